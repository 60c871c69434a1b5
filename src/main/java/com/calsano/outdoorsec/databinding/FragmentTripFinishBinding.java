/*
 * Gives typed access to the fragment_trip_finish layout, a LinearLayout root holding one back
 * button and two TextViews. inflate builds the tree and hands it to bind, which fetches the three
 * children in order and either constructs the binding or throws naming the first id it could not
 * find.
 */
package com.calsano.outdoorsec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

public final class FragmentTripFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinishBack;

  @NonNull
  public final TextView tvFinishScene;

  @NonNull
  public final TextView tvFinishStats;

  /**
   * Private, so instances come only from bind after every reference is known to be non-null.
   */
  private FragmentTripFinishBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFinishBack, @NonNull TextView tvFinishScene,
      @NonNull TextView tvFinishStats) {
    this.rootView = rootView;
    this.btnFinishBack = btnFinishBack;
    this.tvFinishScene = tvFinishScene;
    this.tvFinishStats = tvFinishStats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the layout's own root, which bind requires; addView
    // below attaches it on request.
    View root = inflater.inflate(R.layout.fragment_trip_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripFinishBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // findChildViewById searches below the root, not the root itself, so these ids may sit at
      // any depth inside it.
      id = R.id.btn_finish_back;
      Button btnFinishBack = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishBack == null) {
        break missingId;
      }

      id = R.id.tv_finish_scene;
      TextView tvFinishScene = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishScene == null) {
        break missingId;
      }

      id = R.id.tv_finish_stats;
      TextView tvFinishStats = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishStats == null) {
        break missingId;
      }

      // Any other root type throws ClassCastException here.
      return new FragmentTripFinishBinding((LinearLayout) rootView, btnFinishBack, tvFinishScene,
          tvFinishStats);
    }
    // Only a break reaches here; for example, a missing tv_finish_stats yields a message ending in
    // a name such as com.calsano.outdoorsec:id/tv_finish_stats.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_trip_step3_timer layout, a NestedScrollView root with an action Button, a
 * reset TextView and two timer TextViews, to typed fields. bind resolves the four children in
 * order and throws naming the first missing one, so a returned binding always has every field set.
 */
package com.calsano.outdoorsec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

public final class FragmentTripStep3TimerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnTimerAction;

  /**
   * Declared as TextView, so the view under this id must be a TextView or a subclass such as
   * Button; any other type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final TextView btnTimerReset;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTimerUnit;

  private FragmentTripStep3TimerBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnTimerAction, @NonNull TextView btnTimerReset, @NonNull TextView tvTimer,
      @NonNull TextView tvTimerUnit) {
    this.rootView = rootView;
    this.btnTimerAction = btnTimerAction;
    this.btnTimerReset = btnTimerReset;
    this.tvTimer = tvTimer;
    this.tvTimerUnit = tvTimerUnit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripStep3TimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripStep3TimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.fragment_trip_step3_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripStep3TimerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The action button is checked first; if it and tv_timer are both missing, only
      // btn_timer_action is named.
      id = R.id.btn_timer_action;
      Button btnTimerAction = ViewBindings.findChildViewById(rootView, id);
      if (btnTimerAction == null) {
        break missingId;
      }

      id = R.id.btn_timer_reset;
      TextView btnTimerReset = ViewBindings.findChildViewById(rootView, id);
      if (btnTimerReset == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_timer_unit;
      TextView tvTimerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerUnit == null) {
        break missingId;
      }

      return new FragmentTripStep3TimerBinding((NestedScrollView) rootView, btnTimerAction,
          btnTimerReset, tvTimer, tvTimerUnit);
    }
    // Converts the id held at the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

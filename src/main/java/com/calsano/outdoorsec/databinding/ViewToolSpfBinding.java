/*
 * Binds the view_tool_spf layout: inflate builds the layout and passes its root to bind, which
 * looks up ten child ids under that root, stores them in final fields and exposes the root through
 * getRoot. bind either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first missing view, so callers can use every field without null
 * checks. The root must be a NestedScrollView, because bind casts it to that type when building
 * the instance.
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

public final class ViewToolSpfBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSpfCalc;

  @NonNull
  public final TextView btnSpfHour1;

  @NonNull
  public final TextView btnSpfHour2;

  @NonNull
  public final TextView btnSpfHour3;

  @NonNull
  public final TextView btnSpfHour4;

  @NonNull
  public final Button btnSpfScenario;

  @NonNull
  public final TextView tvSpfMain;

  @NonNull
  public final TextView tvSpfSub;

  @NonNull
  public final TextView tvSpfSubtitle;

  @NonNull
  public final TextView tvSpfTip;

  private ViewToolSpfBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSpfCalc,
      @NonNull TextView btnSpfHour1, @NonNull TextView btnSpfHour2, @NonNull TextView btnSpfHour3,
      @NonNull TextView btnSpfHour4, @NonNull Button btnSpfScenario, @NonNull TextView tvSpfMain,
      @NonNull TextView tvSpfSub, @NonNull TextView tvSpfSubtitle, @NonNull TextView tvSpfTip) {
    this.rootView = rootView;
    this.btnSpfCalc = btnSpfCalc;
    this.btnSpfHour1 = btnSpfHour1;
    this.btnSpfHour2 = btnSpfHour2;
    this.btnSpfHour3 = btnSpfHour3;
    this.btnSpfHour4 = btnSpfHour4;
    this.btnSpfScenario = btnSpfScenario;
    this.tvSpfMain = tvSpfMain;
    this.tvSpfSub = tvSpfSub;
    this.tvSpfSubtitle = tvSpfSubtitle;
    this.tvSpfTip = tvSpfTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolSpfBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller is responsible for adding the
    // returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolSpfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params, and the explicit
    // addView below does the attaching, which throws if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.view_tool_spf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolSpfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first null; for example, if both tv_spf_sub
    // and tv_spf_tip are absent, the exception names only tv_spf_sub, because it is checked first.
    missingId: {
      id = R.id.btn_spf_calc;
      Button btnSpfCalc = ViewBindings.findChildViewById(rootView, id);
      if (btnSpfCalc == null) {
        break missingId;
      }

      id = R.id.btn_spf_hour_1;
      TextView btnSpfHour1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSpfHour1 == null) {
        break missingId;
      }

      id = R.id.btn_spf_hour_2;
      TextView btnSpfHour2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSpfHour2 == null) {
        break missingId;
      }

      id = R.id.btn_spf_hour_3;
      TextView btnSpfHour3 = ViewBindings.findChildViewById(rootView, id);
      if (btnSpfHour3 == null) {
        break missingId;
      }

      id = R.id.btn_spf_hour_4;
      TextView btnSpfHour4 = ViewBindings.findChildViewById(rootView, id);
      if (btnSpfHour4 == null) {
        break missingId;
      }

      id = R.id.btn_spf_scenario;
      Button btnSpfScenario = ViewBindings.findChildViewById(rootView, id);
      if (btnSpfScenario == null) {
        break missingId;
      }

      id = R.id.tv_spf_main;
      TextView tvSpfMain = ViewBindings.findChildViewById(rootView, id);
      if (tvSpfMain == null) {
        break missingId;
      }

      id = R.id.tv_spf_sub;
      TextView tvSpfSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSpfSub == null) {
        break missingId;
      }

      id = R.id.tv_spf_subtitle;
      TextView tvSpfSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpfSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_spf_tip;
      TextView tvSpfTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSpfTip == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // passed root is not a NestedScrollView.
      return new ViewToolSpfBinding((NestedScrollView) rootView, btnSpfCalc, btnSpfHour1,
          btnSpfHour2, btnSpfHour3, btnSpfHour4, btnSpfScenario, tvSpfMain, tvSpfSub,
          tvSpfSubtitle, tvSpfTip);
    }
    // The numeric id is turned into its full resource name so the exception message identifies the
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

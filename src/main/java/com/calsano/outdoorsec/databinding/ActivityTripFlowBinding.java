/*
 * Binds the activity_trip_flow layout: a LinearLayout root with a close control, previous and next
 * buttons, a step indicator text, a step container, a row of dots and four separate dot views.
 * bind checks all eleven ids in a fixed order and returns a binding only when every one resolves.
 * Both inflate overloads go through bind, so no field of an instance is null.
 */
package com.calsano.outdoorsec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

public final class ActivityTripFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrev;

  /**
   * Typed as plain View, so any view class at dot1 through dot4 is accepted and none of these four
   * can cause a ClassCastException.
   */
  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final View dot4;

  /**
   * Shares its id with the sunburn flow binding's container. Lookups are confined to this root, so
   * the two do not interfere.
   */
  @NonNull
  public final FrameLayout stepContainer;

  @NonNull
  public final LinearLayout stepDots;

  @NonNull
  public final TextView tvStepIndicator;

  /**
   * Private, and bind calls it only after all eleven lookups succeed.
   */
  private ActivityTripFlowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull TextView btnClose, @NonNull Button btnNext,
      @NonNull Button btnPrev, @NonNull View dot1, @NonNull View dot2, @NonNull View dot3,
      @NonNull View dot4, @NonNull FrameLayout stepContainer, @NonNull LinearLayout stepDots,
      @NonNull TextView tvStepIndicator) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.stepContainer = stepContainer;
    this.stepDots = stepDots;
    this.tvStepIndicator = tvStepIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's layout_ attributes.
   */
  @NonNull
  public static ActivityTripFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the view is added to parent afterwards, so parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityTripFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trip_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order runs bottom_bar, btn_close, btn_next, btn_prev, dot1 to dot4, step_container,
   * step_dots, tv_step_indicator. If dot3 is absent, six lookups have already passed, id still
   * holds R.id.dot3 at the break, the message ends in id/dot3, and dot4 onward are skipped.
   */
  @NonNull
  public static ActivityTripFlowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      Button btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.dot1;
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      View dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot4;
      View dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.step_container;
      FrameLayout stepContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepContainer == null) {
        break missingId;
      }

      id = R.id.step_dots;
      LinearLayout stepDots = ViewBindings.findChildViewById(rootView, id);
      if (stepDots == null) {
        break missingId;
      }

      id = R.id.tv_step_indicator;
      TextView tvStepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvStepIndicator == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new ActivityTripFlowBinding((LinearLayout) rootView, bottomBar, btnClose, btnNext,
          btnPrev, dot1, dot2, dot3, dot4, stepContainer, stepDots, tvStepIndicator);
    }
    // getResourceName turns the failing int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

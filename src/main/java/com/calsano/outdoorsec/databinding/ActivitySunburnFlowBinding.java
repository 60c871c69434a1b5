/*
 * Binds the activity_sunburn_flow layout: a LinearLayout root, a close control typed as TextView
 * and a FrameLayout step container. bind resolves both ids or throws, so a binding never holds a
 * null view.
 */
package com.calsano.outdoorsec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

public final class ActivitySunburnFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Any TextView, or any subclass of it, at btn_close satisfies this field.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final FrameLayout stepContainer;

  private ActivitySunburnFlowBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull FrameLayout stepContainer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.stepContainer = stepContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySunburnFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added after inflation rather than by the inflater, so attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ActivitySunburnFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sunburn_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * btn_close is checked before step_container, so if both are missing only btn_close is reported.
   * The trip flow binding uses the same ids, but these lookups stay within this rootView.
   */
  @NonNull
  public static ActivitySunburnFlowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.step_container;
      FrameLayout stepContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepContainer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivitySunburnFlowBinding((LinearLayout) rootView, btnClose, stepContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

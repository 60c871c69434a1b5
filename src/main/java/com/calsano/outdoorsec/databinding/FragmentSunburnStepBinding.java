/*
 * Holds typed references to the views of the fragment_sunburn_step layout: a NestedScrollView
 * root, two buttons, an options LinearLayout and three step TextViews. Both inflate overloads
 * build the tree and pass it to bind. bind returns a binding only when all six children are found,
 * and otherwise throws naming the first missing one.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

public final class FragmentSunburnStepBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose NestedScrollView return type narrows the View
   * promised by ViewBinding.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrev;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final TextView tvStepIndicator;

  @NonNull
  public final TextView tvStepSubtitle;

  @NonNull
  public final TextView tvStepTitle;

  private FragmentSunburnStepBinding(@NonNull NestedScrollView rootView, @NonNull Button btnNext,
      @NonNull Button btnPrev, @NonNull LinearLayout optionsContainer,
      @NonNull TextView tvStepIndicator, @NonNull TextView tvStepSubtitle,
      @NonNull TextView tvStepTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.optionsContainer = optionsContainer;
    this.tvStepIndicator = tvStepIndicator;
    this.tvStepSubtitle = tvStepSubtitle;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSunburnStepBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater creates no layout params for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSunburnStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, not the parent;
    // attaching is done below by addView.
    View root = inflater.inflate(R.layout.fragment_sunburn_step, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSunburnStepBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order: with btn_next present but btn_prev absent, id holds
      // R.id.btn_prev at the break and the message ends with its full name, such as
      // com.calsano.outdoorsec:id/btn_prev.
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

      id = R.id.options_container;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.tv_step_indicator;
      TextView tvStepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvStepIndicator == null) {
        break missingId;
      }

      id = R.id.tv_step_subtitle;
      TextView tvStepSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a NestedScrollView, even after
      // all six children were found.
      return new FragmentSunburnStepBinding((NestedScrollView) rootView, btnNext, btnPrev,
          optionsContainer, tvStepIndicator, tvStepSubtitle, tvStepTitle);
    }
    // Reached only through a break; getResourceName turns the int id into the readable
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a selectable option row made of a marker view and a text label. The inflate overloads
 * create the row and hand it to bind, which locates the marker and the text in that order and
 * refuses to construct a binding if either is absent. Because optionDot is typed as a plain View,
 * the layout may use any view class for the marker without changing this code.
 */
package com.calsano.outdoorsec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

public final class ItemSunburnOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View optionDot;

  @NonNull
  public final TextView tvOptionText;

  private ItemSunburnOptionBinding(@NonNull LinearLayout rootView, @NonNull View optionDot,
      @NonNull TextView tvOptionText) {
    this.rootView = rootView;
    this.optionDot = optionDot;
    this.tvOptionText = tvOptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSunburnOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSunburnOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row itself rather than the parent, since attachToRoot is false; attaching is
    // handled conditionally afterwards.
    View root = inflater.inflate(R.layout.item_sunburn_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSunburnOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so when it is missing the error names option_dot and tv_option_text is
      // not searched.
      id = R.id.option_dot;
      // Typed as View, so the lookup succeeds for any view class carrying this ID.
      View optionDot = ViewBindings.findChildViewById(rootView, id);
      if (optionDot == null) {
        break missingId;
      }

      id = R.id.tv_option_text;
      TextView tvOptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionText == null) {
        break missingId;
      }

      // Both children were found; the cast requires the row root to be a LinearLayout.
      return new ItemSunburnOptionBinding((LinearLayout) rootView, optionDot, tvOptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_plan_row layout, a LinearLayout with a check ImageView, an icon ImageView and a
 * title TextView, to typed fields for one plan row. inflate creates the row unattached, attaches
 * it when asked, and hands it to bind. bind looks up the three children by id and builds the
 * binding only if all of them are found. Otherwise it throws a NullPointerException naming the
 * first missing one.
 */
package com.calsano.outdoorsec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

public final class ItemPlanRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both image fields are of type ImageView, so only their ids tell them apart. Swapping
   * iv_plan_row_check and iv_plan_row_icon in the layout would bind each field to the other view
   * without raising any error.
   */
  @NonNull
  public final ImageView ivPlanRowCheck;

  @NonNull
  public final ImageView ivPlanRowIcon;

  @NonNull
  public final TextView tvPlanRowTitle;

  private ItemPlanRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlanRowCheck,
      @NonNull ImageView ivPlanRowIcon, @NonNull TextView tvPlanRowTitle) {
    this.rootView = rootView;
    this.ivPlanRowCheck = ivPlanRowCheck;
    this.ivPlanRowIcon = ivPlanRowIcon;
    this.tvPlanRowTitle = tvPlanRowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plan_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanRowBinding bind(@NonNull View rootView) {
    // Any missing child jumps out of the block to report its resource name.
    int id;
    // The check order is iv_plan_row_check, iv_plan_row_icon, tv_plan_row_title. If the icon is
    // missing, the lookup for the title never runs and the message names iv_plan_row_icon.
    missingId: {
      id = R.id.iv_plan_row_check;
      ImageView ivPlanRowCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanRowCheck == null) {
        break missingId;
      }

      id = R.id.iv_plan_row_icon;
      ImageView ivPlanRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanRowIcon == null) {
        break missingId;
      }

      id = R.id.tv_plan_row_title;
      TextView tvPlanRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanRowTitle == null) {
        break missingId;
      }

      return new ItemPlanRowBinding((LinearLayout) rootView, ivPlanRowCheck, ivPlanRowIcon,
          tvPlanRowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

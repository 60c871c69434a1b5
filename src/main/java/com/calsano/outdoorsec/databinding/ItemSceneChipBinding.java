/*
 * Gives typed access to a scene chip's icon and title within a LinearLayout root. inflate creates
 * the chip from its layout and calls bind; bind finds the icon first, then the title, and builds
 * the binding only when both exist. A missing child raises a NullPointerException naming that
 * child's ID, so a layout change that drops or renames either view fails at bind time rather than
 * later.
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

public final class ItemSceneChipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSceneIcon;

  @NonNull
  public final TextView tvSceneTitle;

  private ItemSceneChipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSceneIcon,
      @NonNull TextView tvSceneTitle) {
    this.rootView = rootView;
    this.ivSceneIcon = ivSceneIcon;
    this.tvSceneTitle = tvSceneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView below, so a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_scene_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneChipBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: if the icon is missing, the title is not checked and the
    // message names iv_scene_icon even when both are absent.
    missingId: {
      id = R.id.iv_scene_icon;
      ImageView ivSceneIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSceneIcon == null) {
        break missingId;
      }

      id = R.id.tv_scene_title;
      TextView tvSceneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneTitle == null) {
        break missingId;
      }

      // The chip's root must be a LinearLayout or this cast fails.
      return new ItemSceneChipBinding((LinearLayout) rootView, ivSceneIcon, tvSceneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an option row's view tree so callers reach its icon background, icon, label and
 * description through typed final fields instead of repeated lookups. Either inflate overload
 * builds the row from its layout and passes it to bind, or a caller hands bind a view it already
 * has. bind checks that every required child is present before constructing, so a returned binding
 * never holds a null field. The exposed optionRoot field and the root returned by getRoot are the
 * same LinearLayout.
 */
package com.calsano.outdoorsec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

public final class ItemProtectionOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout iconBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout optionRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLabel;

  private ItemProtectionOptionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout iconBg, @NonNull ImageView ivIcon, @NonNull LinearLayout optionRoot,
      @NonNull TextView tvDesc, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.iconBg = iconBg;
    this.ivIcon = ivIcon;
    this.optionRoot = optionRoot;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProtectionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row is never attached and its root layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProtectionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the row itself; attaching is done
    // by hand below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_protection_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProtectionOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to one shared throw, and id still holds the ID
    // that failed. For example, if icon_bg and iv_icon are found but tv_desc is not, the message
    // names tv_desc and tv_label is never checked.
    missingId: {
      id = R.id.icon_bg;
      FrameLayout iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Not looked up: the root itself serves as optionRoot, and this cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout optionRoot = (LinearLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemProtectionOptionBinding((LinearLayout) rootView, iconBg, ivIcon, optionRoot,
          tvDesc, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

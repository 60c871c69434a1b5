/*
 * Gives typed access to the LinearLayout inflated from item_article_detail_bullet. Both inflate
 * overloads build the view and pass it to bind, which rejects null and casts the root. The root
 * field and layoutBullets hold the same object, so children added through layoutBullets go
 * directly into the root.
 */
package com.calsano.outdoorsec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsano.outdoorsec.R;

public final class ItemArticleDetailBulletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBullets;

  private ItemArticleDetailBulletBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBullets) {
    this.rootView = rootView;
    this.layoutBullets = layoutBullets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDetailBulletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDetailBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching the view,
    // so this returns the new root rather than the parent. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_article_detail_bullet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailBulletBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout layoutBullets = (LinearLayout) rootView;

    return new ItemArticleDetailBulletBinding((LinearLayout) rootView, layoutBullets);
  }
}

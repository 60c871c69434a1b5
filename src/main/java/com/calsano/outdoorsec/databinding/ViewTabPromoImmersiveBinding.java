/*
 * Binds the immersive tab promo layout, a FrameLayout root holding an image, a title and a
 * subtitle, and exposes them as final fields. inflate creates view_tab_promo_immersive and passes
 * its root to bind, which resolves the three children by id. The field names and looked-up ids
 * match the card binding, so code reading one can read the same names from the other. Only the
 * root type, and therefore the type of cardPromoRoot, differs.
 */
package com.calsano.outdoorsec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

/**
 * Tab 沉浸式推广卡片
 */
public final class ViewTabPromoImmersiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind stores the cast root in both.
   */
  @NonNull
  public final FrameLayout cardPromoRoot;

  @NonNull
  public final ImageView ivPromoImage;

  @NonNull
  public final TextView tvPromoSubtitle;

  @NonNull
  public final TextView tvPromoTitle;

  private ViewTabPromoImmersiveBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardPromoRoot, @NonNull ImageView ivPromoImage,
      @NonNull TextView tvPromoSubtitle, @NonNull TextView tvPromoTitle) {
    this.rootView = rootView;
    this.cardPromoRoot = cardPromoRoot;
    this.ivPromoImage = ivPromoImage;
    this.tvPromoSubtitle = tvPromoSubtitle;
    this.tvPromoTitle = tvPromoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabPromoImmersiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attachment; the caller adds getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabPromoImmersiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent would fail at the addView call below, so pass a
    // parent whenever attaching.
    View root = inflater.inflate(R.layout.view_tab_promo_immersive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabPromoImmersiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any id is set; a root that is not a FrameLayout raises ClassCastException, not
      // the missing-view exception.
      FrameLayout cardPromoRoot = (FrameLayout) rootView;

      // Order is image, subtitle, title. For example, if subtitle and title are both absent, id
      // holds tv_promo_subtitle at the break, so only that name is reported.
      id = R.id.iv_promo_image;
      ImageView ivPromoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoImage == null) {
        break missingId;
      }

      id = R.id.tv_promo_subtitle;
      TextView tvPromoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_promo_title;
      TextView tvPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoTitle == null) {
        break missingId;
      }

      return new ViewTabPromoImmersiveBinding((FrameLayout) rootView, cardPromoRoot, ivPromoImage,
          tvPromoSubtitle, tvPromoTitle);
    }
    // Only reached via a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

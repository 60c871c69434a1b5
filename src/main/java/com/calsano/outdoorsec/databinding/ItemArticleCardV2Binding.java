/*
 * Binds the item_article_card_v2 layout, a LinearLayout root with an arrow ImageView and five
 * TextViews for badge, category, duration, summary and title. inflate creates the tree and bind
 * resolves the six children in order, returning a binding only when every one is found. A missing
 * child makes bind throw a NullPointerException whose message carries that child's resource name.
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

public final class ItemArticleCardV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the fields below it, the arrow is an ImageView, so bind expects an ImageView or
   * subclass under iv_article_arrow.
   */
  @NonNull
  public final ImageView ivArticleArrow;

  @NonNull
  public final TextView tvArticleBadge;

  @NonNull
  public final TextView tvArticleCategory;

  @NonNull
  public final TextView tvArticleDuration;

  @NonNull
  public final TextView tvArticleSummary;

  @NonNull
  public final TextView tvArticleTitle;

  /**
   * Called only from bind, with arguments in the same order as its lookups.
   */
  private ItemArticleCardV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArticleArrow, @NonNull TextView tvArticleBadge,
      @NonNull TextView tvArticleCategory, @NonNull TextView tvArticleDuration,
      @NonNull TextView tvArticleSummary, @NonNull TextView tvArticleTitle) {
    this.rootView = rootView;
    this.ivArticleArrow = ivArticleArrow;
    this.tvArticleBadge = tvArticleBadge;
    this.tvArticleCategory = tvArticleCategory;
    this.tvArticleDuration = tvArticleDuration;
    this.tvArticleSummary = tvArticleSummary;
    this.tvArticleTitle = tvArticleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleCardV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so the card root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleCardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card root, not parent; addView below
    // attaches it, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_article_card_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleCardV2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Example: if only tv_article_duration is missing, the first three lookups succeed, id is
      // left at R.id.tv_article_duration and the message ends in a name such as
      // com.calsano.outdoorsec:id/tv_article_duration.
      id = R.id.iv_article_arrow;
      ImageView ivArticleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleArrow == null) {
        break missingId;
      }

      id = R.id.tv_article_badge;
      TextView tvArticleBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleBadge == null) {
        break missingId;
      }

      id = R.id.tv_article_category;
      TextView tvArticleCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleCategory == null) {
        break missingId;
      }

      id = R.id.tv_article_duration;
      TextView tvArticleDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleDuration == null) {
        break missingId;
      }

      id = R.id.tv_article_summary;
      TextView tvArticleSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleSummary == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemArticleCardV2Binding((LinearLayout) rootView, ivArticleArrow, tvArticleBadge,
          tvArticleCategory, tvArticleDuration, tvArticleSummary, tvArticleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

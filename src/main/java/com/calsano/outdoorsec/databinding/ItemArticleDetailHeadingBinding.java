/*
 * Gives typed access to the single TextView that makes up the whole item_article_detail_heading
 * layout. Either inflate overload builds the view without attaching it, adds it to the parent if
 * asked, and then calls bind. bind casts the root itself to TextView, so getRoot and
 * tvDetailHeading return the same view.
 */
package com.calsano.outdoorsec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsano.outdoorsec.R;

public final class ItemArticleDetailHeadingBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDetailHeading;

  private ItemArticleDetailHeadingBinding(@NonNull TextView rootView,
      @NonNull TextView tvDetailHeading) {
    this.rootView = rootView;
    this.tvDetailHeading = tvDetailHeading;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDetailHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDetailHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_article_detail_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailHeadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This layout has no separate children: the root is the heading. A root of any other type
    // fails this cast with ClassCastException.
    TextView tvDetailHeading = (TextView) rootView;

    return new ItemArticleDetailHeadingBinding((TextView) rootView, tvDetailHeading);
  }
}

/*
 * Gives typed access to the single TextView that makes up the whole item_article_detail_subtitle
 * layout. The inflate overloads create the view unattached, add it to the parent on request and
 * pass it to bind. bind casts the root to TextView and uses it both as the root and as
 * tvDetailSubtitle.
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

public final class ItemArticleDetailSubtitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDetailSubtitle;

  private ItemArticleDetailSubtitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvDetailSubtitle) {
    this.rootView = rootView;
    this.tvDetailSubtitle = tvDetailSubtitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDetailSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDetailSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false takes its layout params but returns the subtitle view
    // itself. A null parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_article_detail_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailSubtitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvDetailSubtitle = (TextView) rootView;

    return new ItemArticleDetailSubtitleBinding((TextView) rootView, tvDetailSubtitle);
  }
}

/*
 * Gives typed access to the single TextView that makes up the whole item_article_detail_paragraph
 * layout. The inflate overloads create the view unattached, attach it on request and delegate to
 * bind. bind casts the root to TextView, so getRoot and tvDetailParagraph refer to one object.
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

public final class ItemArticleDetailParagraphBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDetailParagraph;

  private ItemArticleDetailParagraphBinding(@NonNull TextView rootView,
      @NonNull TextView tvDetailParagraph) {
    this.rootView = rootView;
    this.tvDetailParagraph = tvDetailParagraph;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDetailParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDetailParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_article_detail_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailParagraphBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView, before it reaches the cast. A non-null
    // view that is not a TextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvDetailParagraph = (TextView) rootView;

    return new ItemArticleDetailParagraphBinding((TextView) rootView, tvDetailParagraph);
  }
}

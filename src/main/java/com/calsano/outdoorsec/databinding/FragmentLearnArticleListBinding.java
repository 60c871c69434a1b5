/*
 * Binds the single required LinearLayout of the fragment_learn_article_list layout, held inside a
 * NestedScrollView root. inflate inflates the layout without attaching it, attaches it by hand if
 * asked, and passes the root to bind. bind throws a NullPointerException naming
 * layout_article_list if that view is absent.
 */
package com.calsano.outdoorsec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

public final class FragmentLearnArticleListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The only child the binding exposes. Other views in the layout are not bound.
   */
  @NonNull
  public final LinearLayout layoutArticleList;

  private FragmentLearnArticleListBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutArticleList) {
    this.rootView = rootView;
    this.layoutArticleList = layoutArticleList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so bind gets the layout root rather than parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_learn_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnArticleListBinding bind(@NonNull View rootView) {
    int id;
    // Uses the same labeled-block pattern as the larger bindings. With only one lookup, a break
    // here always means layout_article_list was not found.
    missingId: {
      id = R.id.layout_article_list;
      LinearLayout layoutArticleList = ViewBindings.findChildViewById(rootView, id);
      if (layoutArticleList == null) {
        break missingId;
      }

      // The cast to NestedScrollView throws ClassCastException if bind was handed a root of
      // another type.
      return new FragmentLearnArticleListBinding((NestedScrollView) rootView, layoutArticleList);
    }
    // getResourceName maps the failed id back to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

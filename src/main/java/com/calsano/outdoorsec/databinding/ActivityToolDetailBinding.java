/*
 * Binds the activity_tool_detail layout: a LinearLayout root with a back image, a FrameLayout
 * content container and two header text views. Instances are made only by bind. Both inflate
 * overloads call bind, which throws on the first id it cannot find.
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

public final class ActivityToolDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field's type is ImageView, so the element at btn_tool_back must be an ImageView or a
   * subclass of it.
   */
  @NonNull
  public final ImageView btnToolBack;

  @NonNull
  public final FrameLayout toolContentContainer;

  @NonNull
  public final TextView tvToolHeaderSubtitle;

  @NonNull
  public final TextView tvToolTitle;

  private ActivityToolDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnToolBack, @NonNull FrameLayout toolContentContainer,
      @NonNull TextView tvToolHeaderSubtitle, @NonNull TextView tvToolTitle) {
    this.rootView = rootView;
    this.btnToolBack = btnToolBack;
    this.toolContentContainer = toolContentContainer;
    this.tvToolHeaderSubtitle = tvToolHeaderSubtitle;
    this.tvToolTitle = tvToolTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes are dropped and the tree is not attached.
   */
  @NonNull
  public static ActivityToolDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and then calls addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityToolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tool_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btn_tool_back, tool_content_container, tv_tool_header_subtitle and tv_tool_title in
   * that order. If tv_tool_header_subtitle is missing, id stays on that resource at the break, so
   * the message names it and tv_tool_title is never searched.
   */
  @NonNull
  public static ActivityToolDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_tool_back;
      ImageView btnToolBack = ViewBindings.findChildViewById(rootView, id);
      if (btnToolBack == null) {
        break missingId;
      }

      id = R.id.tool_content_container;
      FrameLayout toolContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolContentContainer == null) {
        break missingId;
      }

      id = R.id.tv_tool_header_subtitle;
      TextView tvToolHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_tool_title;
      TextView tvToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Any other root type throws ClassCastException, and
      // only after all four lookups have passed.
      return new ActivityToolDetailBinding((LinearLayout) rootView, btnToolBack,
          toolContentContainer, tvToolHeaderSubtitle, tvToolTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

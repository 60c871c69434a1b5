/*
 * Binds the theme sheet layout, whose root is a NestedScrollView, to three option rows and three
 * check icons. inflate creates sheet_theme and passes the root to bind, which looks up all six
 * children by id and stops at the first one absent. Callers read the public final fields to wire
 * row clicks and to show or hide the checks. Nothing in this class links a row to its icon or
 * keeps the three checks consistent; marking one option and clearing the others is left to the
 * caller.
 */
package com.calsano.outdoorsec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

/**
 * 外观设置 BottomSheet，三个主题选项行
 */
public final class SheetThemeBinding implements ViewBinding {
  /**
   * Scroll container at the top of the layout, exposed only through getRoot.
   */
  @NonNull
  private final androidx.core.widget.NestedScrollView rootView;

  /**
   * One check icon per theme option; the row fields below are separate views, each found by its
   * own id.
   */
  @NonNull
  public final ImageView ivCheckDark;

  @NonNull
  public final ImageView ivCheckLight;

  @NonNull
  public final ImageView ivCheckSystem;

  @NonNull
  public final LinearLayout rowThemeDark;

  @NonNull
  public final LinearLayout rowThemeLight;

  @NonNull
  public final LinearLayout rowThemeSystem;

  private SheetThemeBinding(@NonNull androidx.core.widget.NestedScrollView rootView,
      @NonNull ImageView ivCheckDark, @NonNull ImageView ivCheckLight,
      @NonNull ImageView ivCheckSystem, @NonNull LinearLayout rowThemeDark,
      @NonNull LinearLayout rowThemeLight, @NonNull LinearLayout rowThemeSystem) {
    this.rootView = rootView;
    this.ivCheckDark = ivCheckDark;
    this.ivCheckLight = ivCheckLight;
    this.ivCheckSystem = ivCheckSystem;
    this.rowThemeDark = rowThemeDark;
    this.rowThemeLight = rowThemeLight;
    this.rowThemeSystem = rowThemeSystem;
  }

  @Override
  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, a parent must be passed, since the branch below calls addView on
    // it.
    View root = inflater.inflate(R.layout.sheet_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetThemeBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is the three icons, then the three rows. For example, if both iv_check_light
    // and row_theme_dark are absent, id still holds iv_check_light when the break fires, so only
    // that name appears in the exception.
    missingId: {
      id = R.id.iv_check_dark;
      ImageView ivCheckDark = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckDark == null) {
        break missingId;
      }

      id = R.id.iv_check_light;
      ImageView ivCheckLight = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckLight == null) {
        break missingId;
      }

      id = R.id.iv_check_system;
      ImageView ivCheckSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckSystem == null) {
        break missingId;
      }

      id = R.id.row_theme_dark;
      LinearLayout rowThemeDark = ViewBindings.findChildViewById(rootView, id);
      if (rowThemeDark == null) {
        break missingId;
      }

      id = R.id.row_theme_light;
      LinearLayout rowThemeLight = ViewBindings.findChildViewById(rootView, id);
      if (rowThemeLight == null) {
        break missingId;
      }

      id = R.id.row_theme_system;
      LinearLayout rowThemeSystem = ViewBindings.findChildViewById(rootView, id);
      if (rowThemeSystem == null) {
        break missingId;
      }

      // The root is never searched for by id but cast, so bind must receive the layout's
      // NestedScrollView root or a ClassCastException follows.
      return new SheetThemeBinding((androidx.core.widget.NestedScrollView) rootView, ivCheckDark,
          ivCheckLight, ivCheckSystem, rowThemeDark, rowThemeLight, rowThemeSystem);
    }
    // Reached only via a break, with id pointing at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the aftercare checklist layout under a NestedScrollView root. It exposes eight numbered
 * ImageViews, eight numbered rows, a reset button and a progress text. inflate creates
 * view_tool_aftercare and passes its root to bind, which resolves all eighteen children by id in a
 * fixed order and then calls the private constructor with them. Icons and rows carry matching
 * index suffixes 0 to 7, so a caller pairs btnAftercareN with rowAftercareN by index. The binding
 * holds no checklist state itself; the progress text and what reset does are set by whoever uses
 * it.
 */
package com.calsano.outdoorsec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

/**
 * 晒后护理工具视图，8 项确认清单
 */
public final class ViewToolAftercareBinding implements ViewBinding {
  /**
   * Scroll container at the top of the layout, returned by getRoot and cast from the view given to
   * bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The eight numbered fields starting here are typed ImageView, so only ImageView and View
   * methods are available on them without a cast.
   */
  @NonNull
  public final ImageView btnAftercare0;

  @NonNull
  public final ImageView btnAftercare1;

  @NonNull
  public final ImageView btnAftercare2;

  @NonNull
  public final ImageView btnAftercare3;

  @NonNull
  public final ImageView btnAftercare4;

  @NonNull
  public final ImageView btnAftercare5;

  @NonNull
  public final ImageView btnAftercare6;

  @NonNull
  public final ImageView btnAftercare7;

  /**
   * A plain Button, looked up separately from the numbered ImageView fields above it.
   */
  @NonNull
  public final Button btnAftercareReset;

  /**
   * Rows indexed 0 to 7, in the same order as the numbered icons; bind requires every one of them.
   */
  @NonNull
  public final LinearLayout rowAftercare0;

  @NonNull
  public final LinearLayout rowAftercare1;

  @NonNull
  public final LinearLayout rowAftercare2;

  @NonNull
  public final LinearLayout rowAftercare3;

  @NonNull
  public final LinearLayout rowAftercare4;

  @NonNull
  public final LinearLayout rowAftercare5;

  @NonNull
  public final LinearLayout rowAftercare6;

  @NonNull
  public final LinearLayout rowAftercare7;

  /**
   * The single progress TextView; bind fails if it is absent, as it does for every other field
   * here.
   */
  @NonNull
  public final TextView tvAftercareProgress;

  /**
   * Takes all eighteen views in the same order bind passes them. Because the icons share one type
   * and the rows another, swapping two same-typed arguments would still compile but bind the wrong
   * views.
   */
  private ViewToolAftercareBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView btnAftercare0, @NonNull ImageView btnAftercare1,
      @NonNull ImageView btnAftercare2, @NonNull ImageView btnAftercare3,
      @NonNull ImageView btnAftercare4, @NonNull ImageView btnAftercare5,
      @NonNull ImageView btnAftercare6, @NonNull ImageView btnAftercare7,
      @NonNull Button btnAftercareReset, @NonNull LinearLayout rowAftercare0,
      @NonNull LinearLayout rowAftercare1, @NonNull LinearLayout rowAftercare2,
      @NonNull LinearLayout rowAftercare3, @NonNull LinearLayout rowAftercare4,
      @NonNull LinearLayout rowAftercare5, @NonNull LinearLayout rowAftercare6,
      @NonNull LinearLayout rowAftercare7, @NonNull TextView tvAftercareProgress) {
    this.rootView = rootView;
    this.btnAftercare0 = btnAftercare0;
    this.btnAftercare1 = btnAftercare1;
    this.btnAftercare2 = btnAftercare2;
    this.btnAftercare3 = btnAftercare3;
    this.btnAftercare4 = btnAftercare4;
    this.btnAftercare5 = btnAftercare5;
    this.btnAftercare6 = btnAftercare6;
    this.btnAftercare7 = btnAftercare7;
    this.btnAftercareReset = btnAftercareReset;
    this.rowAftercare0 = rowAftercare0;
    this.rowAftercare1 = rowAftercare1;
    this.rowAftercare2 = rowAftercare2;
    this.rowAftercare3 = rowAftercare3;
    this.rowAftercare4 = rowAftercare4;
    this.rowAftercare5 = rowAftercare5;
    this.rowAftercare6 = rowAftercare6;
    this.rowAftercare7 = rowAftercare7;
    this.tvAftercareProgress = tvAftercareProgress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView that bind received.
    return rootView;
  }

  @NonNull
  public static ViewToolAftercareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolAftercareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attachToParent true needs a non-null parent,
    // because the branch below calls addView on it.
    View root = inflater.inflate(R.layout.view_tool_aftercare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolAftercareBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is icons 0 to 7, the reset button, rows 0 to 7, then the progress text. For
    // example, if btn_aftercare_3 and row_aftercare_0 are both missing, the block breaks at the
    // fourth lookup with id set to btn_aftercare_3. Only that name reaches the exception; the
    // missing row is reported after the first one is restored.
    missingId: {
      id = R.id.btn_aftercare_0;
      ImageView btnAftercare0 = ViewBindings.findChildViewById(rootView, id);
      if (btnAftercare0 == null) {
        break missingId;
      }

      id = R.id.btn_aftercare_1;
      ImageView btnAftercare1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAftercare1 == null) {
        break missingId;
      }

      id = R.id.btn_aftercare_2;
      ImageView btnAftercare2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAftercare2 == null) {
        break missingId;
      }

      id = R.id.btn_aftercare_3;
      ImageView btnAftercare3 = ViewBindings.findChildViewById(rootView, id);
      if (btnAftercare3 == null) {
        break missingId;
      }

      id = R.id.btn_aftercare_4;
      ImageView btnAftercare4 = ViewBindings.findChildViewById(rootView, id);
      if (btnAftercare4 == null) {
        break missingId;
      }

      id = R.id.btn_aftercare_5;
      ImageView btnAftercare5 = ViewBindings.findChildViewById(rootView, id);
      if (btnAftercare5 == null) {
        break missingId;
      }

      id = R.id.btn_aftercare_6;
      ImageView btnAftercare6 = ViewBindings.findChildViewById(rootView, id);
      if (btnAftercare6 == null) {
        break missingId;
      }

      id = R.id.btn_aftercare_7;
      ImageView btnAftercare7 = ViewBindings.findChildViewById(rootView, id);
      if (btnAftercare7 == null) {
        break missingId;
      }

      // The reset button is looked up between the icons and the rows, so a missing reset button is
      // reported before any missing row.
      id = R.id.btn_aftercare_reset;
      Button btnAftercareReset = ViewBindings.findChildViewById(rootView, id);
      if (btnAftercareReset == null) {
        break missingId;
      }

      id = R.id.row_aftercare_0;
      LinearLayout rowAftercare0 = ViewBindings.findChildViewById(rootView, id);
      if (rowAftercare0 == null) {
        break missingId;
      }

      id = R.id.row_aftercare_1;
      LinearLayout rowAftercare1 = ViewBindings.findChildViewById(rootView, id);
      if (rowAftercare1 == null) {
        break missingId;
      }

      id = R.id.row_aftercare_2;
      LinearLayout rowAftercare2 = ViewBindings.findChildViewById(rootView, id);
      if (rowAftercare2 == null) {
        break missingId;
      }

      id = R.id.row_aftercare_3;
      LinearLayout rowAftercare3 = ViewBindings.findChildViewById(rootView, id);
      if (rowAftercare3 == null) {
        break missingId;
      }

      id = R.id.row_aftercare_4;
      LinearLayout rowAftercare4 = ViewBindings.findChildViewById(rootView, id);
      if (rowAftercare4 == null) {
        break missingId;
      }

      id = R.id.row_aftercare_5;
      LinearLayout rowAftercare5 = ViewBindings.findChildViewById(rootView, id);
      if (rowAftercare5 == null) {
        break missingId;
      }

      id = R.id.row_aftercare_6;
      LinearLayout rowAftercare6 = ViewBindings.findChildViewById(rootView, id);
      if (rowAftercare6 == null) {
        break missingId;
      }

      id = R.id.row_aftercare_7;
      LinearLayout rowAftercare7 = ViewBindings.findChildViewById(rootView, id);
      if (rowAftercare7 == null) {
        break missingId;
      }

      // The last lookup; passing it means all eighteen children were found.
      id = R.id.tv_aftercare_progress;
      TextView tvAftercareProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvAftercareProgress == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after every child check has passed. A root of
      // another type therefore fails here with ClassCastException, not with the missing-view
      // message.
      return new ViewToolAftercareBinding((NestedScrollView) rootView, btnAftercare0,
          btnAftercare1, btnAftercare2, btnAftercare3, btnAftercare4, btnAftercare5,
          btnAftercare6, btnAftercare7, btnAftercareReset, rowAftercare0, rowAftercare1,
          rowAftercare2, rowAftercare3, rowAftercare4, rowAftercare5, rowAftercare6,
          rowAftercare7, tvAftercareProgress);
    }
    // id still holds the lookup that failed. getResourceName gives its package:id/name form, which
    // the NullPointerException carries in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

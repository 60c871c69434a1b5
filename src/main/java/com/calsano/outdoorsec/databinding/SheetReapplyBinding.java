/*
 * Binds a reapply sheet's title text view and done button under a LinearLayout root. The inflate
 * overloads create the sheet and hand it to bind, which finds the done button first and then the
 * title. A binding is built only if both are present; otherwise a NullPointerException names the
 * first missing ID, so callers can use both fields without null checks.
 */
package com.calsano.outdoorsec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

public final class SheetReapplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReapplyDone;

  @NonNull
  public final TextView tvReapplyTitle;

  private SheetReapplyBinding(@NonNull LinearLayout rootView, @NonNull Button btnReapplyDone,
      @NonNull TextView tvReapplyTitle) {
    this.rootView = rootView;
    this.btnReapplyDone = btnReapplyDone;
    this.tvReapplyTitle = tvReapplyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetReapplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetReapplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The sheet is returned unattached because attachToRoot is false; addView below attaches it
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_reapply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetReapplyBinding bind(@NonNull View rootView) {
    int id;
    // Shared exit for both lookups: if the done button is absent, the title is not searched and
    // the message names btn_reapply_done.
    missingId: {
      id = R.id.btn_reapply_done;
      Button btnReapplyDone = ViewBindings.findChildViewById(rootView, id);
      if (btnReapplyDone == null) {
        break missingId;
      }

      id = R.id.tv_reapply_title;
      TextView tvReapplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReapplyTitle == null) {
        break missingId;
      }

      // Both children were found; the cast fails if the sheet's root is not a LinearLayout.
      return new SheetReapplyBinding((LinearLayout) rootView, btnReapplyDone, tvReapplyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

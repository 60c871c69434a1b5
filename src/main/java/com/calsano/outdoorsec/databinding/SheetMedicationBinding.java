package com.calsano.outdoorsec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

/**
 * Binds a scrollable sheet with four numbered buttons, a close button and a tip text view, rooted
 * in a NestedScrollView. inflate creates the sheet and delegates to bind, which looks up all six
 * children in a fixed order: the numbered buttons 0 to 3, then close, then the tip. Only when
 * every lookup succeeds is the binding built, so callers can attach click listeners to every
 * button field without null checks. Unlike most bindings beside it, the root type here is
 * NestedScrollView, which getRoot returns.
 */
public final class SheetMedicationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnMed0;

  @NonNull
  public final Button btnMed1;

  @NonNull
  public final Button btnMed2;

  @NonNull
  public final Button btnMed3;

  @NonNull
  public final Button btnMedClose;

  @NonNull
  public final TextView tvMedTip;

  private SheetMedicationBinding(@NonNull NestedScrollView rootView, @NonNull Button btnMed0,
      @NonNull Button btnMed1, @NonNull Button btnMed2, @NonNull Button btnMed3,
      @NonNull Button btnMedClose, @NonNull TextView tvMedTip) {
    this.rootView = rootView;
    this.btnMed0 = btnMed0;
    this.btnMed1 = btnMed1;
    this.btnMed2 = btnMed2;
    this.btnMed3 = btnMed3;
    this.btnMedClose = btnMedClose;
    this.tvMedTip = tvMedTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false the inflater hands back the NestedScrollView itself, which
    // bind needs; the optional addView below does any attaching.
    View root = inflater.inflate(R.layout.sheet_medication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetMedicationBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share one failure exit. If btn_med_0 through btn_med_2 are found but btn_med_3
    // is not, id holds btn_med_3 at the break, the message names it, and the close button and tip
    // are never searched.
    missingId: {
      id = R.id.btn_med_0;
      Button btnMed0 = ViewBindings.findChildViewById(rootView, id);
      if (btnMed0 == null) {
        break missingId;
      }

      id = R.id.btn_med_1;
      Button btnMed1 = ViewBindings.findChildViewById(rootView, id);
      if (btnMed1 == null) {
        break missingId;
      }

      id = R.id.btn_med_2;
      Button btnMed2 = ViewBindings.findChildViewById(rootView, id);
      if (btnMed2 == null) {
        break missingId;
      }

      id = R.id.btn_med_3;
      Button btnMed3 = ViewBindings.findChildViewById(rootView, id);
      if (btnMed3 == null) {
        break missingId;
      }

      id = R.id.btn_med_close;
      Button btnMedClose = ViewBindings.findChildViewById(rootView, id);
      if (btnMedClose == null) {
        break missingId;
      }

      id = R.id.tv_med_tip;
      TextView tvMedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMedTip == null) {
        break missingId;
      }

      // The cast requires the sheet root to be a NestedScrollView; any other root class fails here
      // even though every child was found.
      return new SheetMedicationBinding((NestedScrollView) rootView, btnMed0, btnMed1, btnMed2,
          btnMed3, btnMedClose, tvMedTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

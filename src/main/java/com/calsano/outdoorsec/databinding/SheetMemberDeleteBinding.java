/*
 * Binds a delete confirmation sheet: a prompt text view plus cancel and confirm buttons under a
 * LinearLayout root. inflate creates the sheet from its layout and passes it to bind, which finds
 * cancel, then confirm, then the prompt. A binding is returned only when all three exist;
 * otherwise a NullPointerException names the first ID not found. Callers can then set the prompt
 * text and wire both buttons directly through the fields.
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

public final class SheetMemberDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeleteCancel;

  @NonNull
  public final Button btnDeleteConfirm;

  @NonNull
  public final TextView tvDeletePrompt;

  private SheetMemberDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDeleteCancel, @NonNull Button btnDeleteConfirm,
      @NonNull TextView tvDeletePrompt) {
    this.rootView = rootView;
    this.btnDeleteCancel = btnDeleteCancel;
    this.btnDeleteConfirm = btnDeleteConfirm;
    this.tvDeletePrompt = tvDeletePrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetMemberDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetMemberDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the sheet is added to parent just
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.sheet_member_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetMemberDeleteBinding bind(@NonNull View rootView) {
    int id;
    // The break target collects all three failures into one throw, with id left at the lookup that
    // failed; a missing confirm button is reported even if the prompt is also missing, since the
    // prompt is searched last.
    missingId: {
      id = R.id.btn_delete_cancel;
      Button btnDeleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete_confirm;
      Button btnDeleteConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteConfirm == null) {
        break missingId;
      }

      id = R.id.tv_delete_prompt;
      TextView tvDeletePrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvDeletePrompt == null) {
        break missingId;
      }

      // Requires a LinearLayout root; the cast runs only after every child was found.
      return new SheetMemberDeleteBinding((LinearLayout) rootView, btnDeleteCancel, btnDeleteConfirm,
          tvDeletePrompt);
    }
    // Converts the failed numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

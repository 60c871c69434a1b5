/*
 * Exposes the status and title text views of a ritual row through typed fields. Callers inflate
 * the row from its layout, optionally adding it to a parent, or pass an existing view to bind.
 * bind verifies both children exist before building the binding, so later code can set text on
 * either field without null checks.
 */
package com.calsano.outdoorsec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

public final class ItemRitualRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRitualStatus;

  @NonNull
  public final TextView tvRitualTitle;

  private ItemRitualRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRitualStatus,
      @NonNull TextView tvRitualTitle) {
    this.rootView = rootView;
    this.tvRitualStatus = tvRitualStatus;
    this.tvRitualTitle = tvRitualTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRitualRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRitualRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself; parent is used only for layout parameters, and
    // the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.item_ritual_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRitualRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives both lookups one failure path; whichever ID was assigned last before
    // the break is the one reported.
    missingId: {
      id = R.id.tv_ritual_status;
      TextView tvRitualStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRitualStatus == null) {
        break missingId;
      }

      id = R.id.tv_ritual_title;
      TextView tvRitualTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRitualTitle == null) {
        break missingId;
      }

      // Reached only when status and title were both found; the cast requires the row's root to be
      // a LinearLayout.
      return new ItemRitualRowBinding((LinearLayout) rootView, tvRitualStatus, tvRitualTitle);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

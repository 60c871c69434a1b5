/*
 * Binds a picker sheet to one inner LinearLayout, layoutPickerMembers, which callers can fill with
 * entries at run time. inflate builds the sheet and calls bind, which returns a binding only if
 * that inner layout exists. Both the root and the found child are typed as LinearLayout, and they
 * are distinct objects because the lookup searches below the root.
 */
package com.calsano.outdoorsec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

public final class SheetMemberPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPickerMembers;

  private SheetMemberPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPickerMembers) {
    this.rootView = rootView;
    this.layoutPickerMembers = layoutPickerMembers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetMemberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetMemberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the sheet root; attaching to parent happens
    // only in the branch below.
    View root = inflater.inflate(R.layout.sheet_member_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetMemberPickerBinding bind(@NonNull View rootView) {
    // Only one required child, so a single null check replaces the labeled block used for multiple
    // lookups.
    int id = R.id.layout_picker_members;
    // The view under this ID must be a LinearLayout, since the result is typed as one.
    LinearLayout layoutPickerMembers = ViewBindings.findChildViewById(rootView, id);
    if (layoutPickerMembers == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Root is cast to LinearLayout after the child check passes.
    return new SheetMemberPickerBinding((LinearLayout) rootView, layoutPickerMembers);
  }
}

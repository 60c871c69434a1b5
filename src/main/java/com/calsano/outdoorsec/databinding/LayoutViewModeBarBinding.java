/*
 * Binds a bar holding a current-member text chip and a ViewModeSwitch, with the bar's own
 * LinearLayout exposed as viewModeBar. inflate creates the bar from its layout and calls bind,
 * which finds the chip, takes the root as the bar, then finds the switch. Any missing child stops
 * construction with a NullPointerException that names its ID. Since viewModeSwitch is a custom
 * widget class, the view carrying that ID must be that class for the typed assignment to hold.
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
import com.calsano.outdoorsec.ui.widget.ViewModeSwitch;

public final class LayoutViewModeBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCurrentMemberChip;

  @NonNull
  public final LinearLayout viewModeBar;

  @NonNull
  public final ViewModeSwitch viewModeSwitch;

  private LayoutViewModeBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCurrentMemberChip, @NonNull LinearLayout viewModeBar,
      @NonNull ViewModeSwitch viewModeSwitch) {
    this.rootView = rootView;
    this.tvCurrentMemberChip = tvCurrentMemberChip;
    this.viewModeBar = viewModeBar;
    this.viewModeSwitch = viewModeSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewModeBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewModeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach; the bar is added to parent only when attachToParent
    // is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_view_mode_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewModeBarBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports exactly the view that was missing; for
    // example, a present chip but absent switch yields a message naming view_mode_switch.
    missingId: {
      id = R.id.tv_current_member_chip;
      TextView tvCurrentMemberChip = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMemberChip == null) {
        break missingId;
      }

      // No lookup is needed here: the bar is the root itself, so viewModeBar and getRoot return
      // one object, and the cast fails if the root is not a LinearLayout.
      LinearLayout viewModeBar = (LinearLayout) rootView;

      id = R.id.view_mode_switch;
      // Assigned to the ViewModeSwitch type, so the view found under this ID must be that widget.
      ViewModeSwitch viewModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewModeSwitch == null) {
        break missingId;
      }

      return new LayoutViewModeBarBinding((LinearLayout) rootView, tvCurrentMemberChip, viewModeBar,
          viewModeSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_member_card layout, a LinearLayout with a SensitivityBar and five text views, to
 * typed fields so callers can fill in one member card. inflate produces the card unattached,
 * attaches it when requested, and hands it to bind. bind resolves all six children by id in a
 * fixed sequence and builds the binding only if each one is found. The first missing child stops
 * the process with a NullPointerException that carries its resource name.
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
import com.calsano.outdoorsec.ui.widget.SensitivityBar;

public final class ItemMemberCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as SensitivityBar, so the view under sensitivity_bar must be of that
   * class. A view of another class there fails with ClassCastException at the lookup in bind.
   */
  @NonNull
  public final SensitivityBar sensitivityBar;

  @NonNull
  public final TextView tvDailyTip;

  @NonNull
  public final TextView tvGuardDays;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvRoleBadge;

  @NonNull
  public final TextView tvTodoStatus;

  private ItemMemberCardBinding(@NonNull LinearLayout rootView,
      @NonNull SensitivityBar sensitivityBar, @NonNull TextView tvDailyTip,
      @NonNull TextView tvGuardDays, @NonNull TextView tvMemberName, @NonNull TextView tvRoleBadge,
      @NonNull TextView tvTodoStatus) {
    this.rootView = rootView;
    this.sensitivityBar = sensitivityBar;
    this.tvDailyTip = tvDailyTip;
    this.tvGuardDays = tvGuardDays;
    this.tvMemberName = tvMemberName;
    this.tvRoleBadge = tvRoleBadge;
    this.tvTodoStatus = tvTodoStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberCardBinding bind(@NonNull View rootView) {
    // Any missing child jumps out of the block to report its resource name.
    int id;
    // The checks run in the order sensitivity_bar, tv_daily_tip, tv_guard_days, tv_member_name,
    // tv_role_badge, tv_todo_status. If both tv_guard_days and tv_role_badge are missing, only
    // tv_guard_days is reported, because the block is left at the first null.
    missingId: {
      id = R.id.sensitivity_bar;
      SensitivityBar sensitivityBar = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityBar == null) {
        break missingId;
      }

      id = R.id.tv_daily_tip;
      TextView tvDailyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTip == null) {
        break missingId;
      }

      id = R.id.tv_guard_days;
      TextView tvGuardDays = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardDays == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_role_badge;
      TextView tvRoleBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleBadge == null) {
        break missingId;
      }

      id = R.id.tv_todo_status;
      TextView tvTodoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoStatus == null) {
        break missingId;
      }

      return new ItemMemberCardBinding((LinearLayout) rootView, sensitivityBar, tvDailyTip,
          tvGuardDays, tvMemberName, tvRoleBadge, tvTodoStatus);
    }
    // getResourceName returns the package-qualified name, such as package:id/tv_todo_status, so
    // the message points to the exact layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the four views of the sunburn-handling sheet layout, so callers don't
 * repeat view lookups. Either inflate overload creates sheet_sunburn_dispose and passes its root
 * to bind. bind finds each required child by id, then builds the instance through the private
 * constructor. bind can also be called directly on a view inflated elsewhere. All fields are final
 * and set once, so a binding stays tied to the one view tree it was built from.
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

/**
 * 晒伤处理 BottomSheet
 */
public final class SheetSunburnDisposeBinding implements ViewBinding {
  /**
   * Root LinearLayout of the sheet, returned by getRoot; bind casts the view it was given rather
   * than looking this one up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSunburnNext;

  @NonNull
  public final LinearLayout layoutSunburnMembers;

  @NonNull
  public final TextView tvSunburnStepBody;

  @NonNull
  public final TextView tvSunburnStepTitle;

  private SheetSunburnDisposeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSunburnNext, @NonNull LinearLayout layoutSunburnMembers,
      @NonNull TextView tvSunburnStepBody, @NonNull TextView tvSunburnStepTitle) {
    this.rootView = rootView;
    this.btnSunburnNext = btnSunburnNext;
    this.layoutSunburnMembers = layoutSunburnMembers;
    this.tvSunburnStepBody = tvSunburnStepBody;
    this.tvSunburnStepTitle = tvSunburnStepTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetSunburnDisposeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetSunburnDisposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params; attaching happens solely through addView
    // below, so the tree is added at most once. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.sheet_sunburn_dispose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetSunburnDisposeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so that breaking out of this block leaves the
    // missing view's id for the error message. The checks run in field order, so the first absent
    // view in that order is the one reported.
    missingId: {
      id = R.id.btn_sunburn_next;
      Button btnSunburnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnSunburnNext == null) {
        break missingId;
      }

      id = R.id.layout_sunburn_members;
      LinearLayout layoutSunburnMembers = ViewBindings.findChildViewById(rootView, id);
      if (layoutSunburnMembers == null) {
        break missingId;
      }

      id = R.id.tv_sunburn_step_body;
      TextView tvSunburnStepBody = ViewBindings.findChildViewById(rootView, id);
      if (tvSunburnStepBody == null) {
        break missingId;
      }

      id = R.id.tv_sunburn_step_title;
      TextView tvSunburnStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSunburnStepTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, not the missing-view
      // error.
      return new SheetSunburnDisposeBinding((LinearLayout) rootView, btnSunburnNext,
          layoutSunburnMembers, tvSunburnStepBody, tvSunburnStepTitle);
    }
    // Reached only through a break; getResourceName turns the stored id into its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

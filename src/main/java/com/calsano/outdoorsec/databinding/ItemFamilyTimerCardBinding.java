/*
 * Binds the item_family_timer_card layout, a LinearLayout holding reset and toggle buttons and
 * three text views, to typed fields. inflate creates the card without attaching it, adds it to the
 * parent on request, and passes it to bind. bind fetches the five children by id one after another
 * and builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id. Callers then reach the buttons and text views
 * through public final fields that are set once in the constructor.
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

public final class ItemFamilyTimerCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTimerCardReset;

  @NonNull
  public final Button btnTimerCardToggle;

  @NonNull
  public final TextView tvTimerCardBig;

  @NonNull
  public final TextView tvTimerName;

  @NonNull
  public final TextView tvTimerWeek;

  private ItemFamilyTimerCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTimerCardReset, @NonNull Button btnTimerCardToggle,
      @NonNull TextView tvTimerCardBig, @NonNull TextView tvTimerName,
      @NonNull TextView tvTimerWeek) {
    this.rootView = rootView;
    this.btnTimerCardReset = btnTimerCardReset;
    this.btnTimerCardToggle = btnTimerCardToggle;
    this.tvTimerCardBig = tvTimerCardBig;
    this.tvTimerName = tvTimerName;
    this.tvTimerWeek = tvTimerWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyTimerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyTimerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent provide layout params, and the return
    // value stays the card root. With attachToParent true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_family_timer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyTimerCardBinding bind(@NonNull View rootView) {
    // Any missing child jumps out of the block to report its resource name.
    int id;
    // The lookups run in a fixed order: reset, toggle, big text, name, week. id is overwritten
    // before each one, so if only tv_timer_week is absent, the first four lookups pass and the
    // exception reports tv_timer_week.
    missingId: {
      id = R.id.btn_timer_card_reset;
      Button btnTimerCardReset = ViewBindings.findChildViewById(rootView, id);
      if (btnTimerCardReset == null) {
        break missingId;
      }

      id = R.id.btn_timer_card_toggle;
      Button btnTimerCardToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnTimerCardToggle == null) {
        break missingId;
      }

      id = R.id.tv_timer_card_big;
      TextView tvTimerCardBig = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerCardBig == null) {
        break missingId;
      }

      id = R.id.tv_timer_name;
      TextView tvTimerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerName == null) {
        break missingId;
      }

      id = R.id.tv_timer_week;
      TextView tvTimerWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerWeek == null) {
        break missingId;
      }

      return new ItemFamilyTimerCardBinding((LinearLayout) rootView, btnTimerCardReset,
          btnTimerCardToggle, tvTimerCardBig, tvTimerName, tvTimerWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

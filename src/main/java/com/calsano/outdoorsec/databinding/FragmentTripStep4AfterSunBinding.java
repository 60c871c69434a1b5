/*
 * Binds the fragment_trip_step4_after_sun layout, a NestedScrollView root holding four skin option
 * LinearLayouts plus a tip card container and its TextView. inflate builds the tree and bind looks
 * up the six children in order. It returns a fully populated binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.calsano.outdoorsec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

public final class FragmentTripStep4AfterSunBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The four skin fields share the LinearLayout type; the binding attaches no listeners and
   * records no selection among them.
   */
  @NonNull
  public final LinearLayout skinNone;

  @NonNull
  public final LinearLayout skinPeel;

  @NonNull
  public final LinearLayout skinRed;

  @NonNull
  public final LinearLayout skinSunburn;

  /**
   * tipCard is a LinearLayout container and tvTip a TextView; both are required, so a layout
   * without a tip card cannot be bound.
   */
  @NonNull
  public final LinearLayout tipCard;

  @NonNull
  public final TextView tvTip;

  private FragmentTripStep4AfterSunBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout skinNone, @NonNull LinearLayout skinPeel,
      @NonNull LinearLayout skinRed, @NonNull LinearLayout skinSunburn,
      @NonNull LinearLayout tipCard, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.skinNone = skinNone;
    this.skinPeel = skinPeel;
    this.skinRed = skinRed;
    this.skinSunburn = skinSunburn;
    this.tipCard = tipCard;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripStep4AfterSunBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripStep4AfterSunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; addView
    // below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trip_step4_after_sun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripStep4AfterSunBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Example: with skin_none and skin_peel present but skin_red missing, the break leaves id at
      // R.id.skin_red and the message ends in a name such as com.calsano.outdoorsec:id/skin_red.
      id = R.id.skin_none;
      LinearLayout skinNone = ViewBindings.findChildViewById(rootView, id);
      if (skinNone == null) {
        break missingId;
      }

      id = R.id.skin_peel;
      LinearLayout skinPeel = ViewBindings.findChildViewById(rootView, id);
      if (skinPeel == null) {
        break missingId;
      }

      id = R.id.skin_red;
      LinearLayout skinRed = ViewBindings.findChildViewById(rootView, id);
      if (skinRed == null) {
        break missingId;
      }

      id = R.id.skin_sunburn;
      LinearLayout skinSunburn = ViewBindings.findChildViewById(rootView, id);
      if (skinSunburn == null) {
        break missingId;
      }

      id = R.id.tip_card;
      LinearLayout tipCard = ViewBindings.findChildViewById(rootView, id);
      if (tipCard == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a NestedScrollView.
      return new FragmentTripStep4AfterSunBinding((NestedScrollView) rootView, skinNone, skinPeel,
          skinRed, skinSunburn, tipCard, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the new-user guide dialog's views under a ConstraintLayout root: next and
 * previous buttons, a card, a dots container, a skip TextView and a ViewPager2. The layout can be
 * inflated fresh or bound to an existing view. Either way, bind finds the six children in a fixed
 * order and builds the object only when all of them are present. The first absent child ends the
 * lookup and raises a NullPointerException with its resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.calsano.outdoorsec.R;

public final class DialogNewUserGuideBinding implements ViewBinding {
  /**
   * This is the root that the layout was inflated into, and what getRoot returns. bind requires it
   * to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrev;

  @NonNull
  public final MaterialCardView cardGuide;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager2 vpGuide;

  /**
   * bind is the only caller, so every field here is non-null by the time a caller sees the object.
   */
  private DialogNewUserGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnPrev, @NonNull MaterialCardView cardGuide,
      @NonNull LinearLayout layoutDots, @NonNull TextView tvSkip, @NonNull ViewPager2 vpGuide) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.cardGuide = cardGuide;
    this.layoutDots = layoutDots;
    this.tvSkip = tvSkip;
    this.vpGuide = vpGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the parent's layout params, and
    // makes attachment depend only on the flag. With the flag set, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_new_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The lookup order here (next, prev, card, dots, skip, pager) decides which id is reported
      // when several views are missing.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      Button btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.card_guide;
      MaterialCardView cardGuide = ViewBindings.findChildViewById(rootView, id);
      if (cardGuide == null) {
        break missingId;
      }

      id = R.id.layout_dots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.vp_guide;
      ViewPager2 vpGuide = ViewBindings.findChildViewById(rootView, id);
      if (vpGuide == null) {
        break missingId;
      }

      // This cast comes after all six lookups. A root that is not a ConstraintLayout fails with a
      // ClassCastException, not with the missing-view message.
      return new DialogNewUserGuideBinding((ConstraintLayout) rootView, btnNext, btnPrev, cardGuide,
          layoutDots, tvSkip, vpGuide);
    }
    // Turns the failed int id into its resource name for the message. For example, if the pager is
    // the only view missing, the message ends with the vp_guide entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

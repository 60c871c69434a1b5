/*
 * Gives typed access to the cohesion fragment's views under a NestedScrollView root. These include
 * a segmented toggle, three LinearLayout containers, a progress ring, four goal and title
 * TextViews, a view-mode banner, and a nested binding for a promo card. inflate builds the tree
 * from fragment_cohesion and passes it to bind. bind looks up each child by id in a fixed order,
 * and it wraps the promo card view in its own binding as soon as that view is found. If any lookup
 * returns null, bind throws a NullPointerException naming that id instead of building the object.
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
import com.calsano.outdoorsec.ui.widget.ProgressRingView;
import com.calsano.outdoorsec.ui.widget.SegmentedToggle;

public final class FragmentCohesionBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the very same object as cohesionRoot, because bind passes
   * rootView for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This field is not looked up by id: bind uses the root itself. Code that touches cohesionRoot
   * is therefore changing the fragment's root view.
   */
  @NonNull
  public final NestedScrollView cohesionRoot;

  @NonNull
  public final SegmentedToggle goalToggle;

  @NonNull
  public final LinearLayout layoutCarry;

  @NonNull
  public final LinearLayout layoutContrib;

  @NonNull
  public final LinearLayout layoutRituals;

  @NonNull
  public final ProgressRingView ringGoal;

  /**
   * This field holds a nested binding object, not a raw View. The promo card's own child views are
   * reached through it.
   */
  @NonNull
  public final ViewTabPromoCardBinding tabPromoCard;

  @NonNull
  public final TextView tvContribTitle;

  @NonNull
  public final TextView tvGoalHint;

  @NonNull
  public final TextView tvGoalName;

  @NonNull
  public final TextView tvGoalProgress;

  @NonNull
  public final TextView tvViewModeBanner;

  /**
   * This constructor is only reached from bind, after every lookup has succeeded, so each field is
   * non-null.
   */
  private FragmentCohesionBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView cohesionRoot, @NonNull SegmentedToggle goalToggle,
      @NonNull LinearLayout layoutCarry, @NonNull LinearLayout layoutContrib,
      @NonNull LinearLayout layoutRituals, @NonNull ProgressRingView ringGoal,
      @NonNull ViewTabPromoCardBinding tabPromoCard, @NonNull TextView tvContribTitle,
      @NonNull TextView tvGoalHint, @NonNull TextView tvGoalName, @NonNull TextView tvGoalProgress,
      @NonNull TextView tvViewModeBanner) {
    this.rootView = rootView;
    this.cohesionRoot = cohesionRoot;
    this.goalToggle = goalToggle;
    this.layoutCarry = layoutCarry;
    this.layoutContrib = layoutContrib;
    this.layoutRituals = layoutRituals;
    this.ringGoal = ringGoal;
    this.tabPromoCard = tabPromoCard;
    this.tvContribTitle = tvContribTitle;
    this.tvGoalHint = tvGoalHint;
    this.tvGoalName = tvGoalName;
    this.tvGoalProgress = tvGoalProgress;
    this.tvViewModeBanner = tvViewModeBanner;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCohesionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCohesionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and then added to the parent only when attachToParent is
    // true. That case needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.fragment_cohesion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCohesionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Because the root is cast here, before any lookup, a root that is not a NestedScrollView
      // throws ClassCastException straight away, not the missing-view error. This step never sets
      // id, so it cannot trigger the break.
      NestedScrollView cohesionRoot = (NestedScrollView) rootView;

      // The lookups run in this order: toggle, the three layouts, ring, promo card, then the four
      // TextViews and the banner. That order decides which missing id is reported.
      id = R.id.goal_toggle;
      SegmentedToggle goalToggle = ViewBindings.findChildViewById(rootView, id);
      if (goalToggle == null) {
        break missingId;
      }

      id = R.id.layout_carry;
      LinearLayout layoutCarry = ViewBindings.findChildViewById(rootView, id);
      if (layoutCarry == null) {
        break missingId;
      }

      id = R.id.layout_contrib;
      LinearLayout layoutContrib = ViewBindings.findChildViewById(rootView, id);
      if (layoutContrib == null) {
        break missingId;
      }

      id = R.id.layout_rituals;
      LinearLayout layoutRituals = ViewBindings.findChildViewById(rootView, id);
      if (layoutRituals == null) {
        break missingId;
      }

      id = R.id.ring_goal;
      ProgressRingView ringGoal = ViewBindings.findChildViewById(rootView, id);
      if (ringGoal == null) {
        break missingId;
      }

      id = R.id.tab_promo_card;
      // The promo card is fetched as a plain View, because the next line binds it through its own
      // binding class.
      View tabPromoCard = ViewBindings.findChildViewById(rootView, id);
      if (tabPromoCard == null) {
        break missingId;
      }
      // The nested bind runs as soon as the card is found, before the remaining lookups. It runs
      // even when a later view, such as tv_goal_hint, turns out to be missing.
      ViewTabPromoCardBinding binding_tabPromoCard = ViewTabPromoCardBinding.bind(tabPromoCard);

      id = R.id.tv_contrib_title;
      TextView tvContribTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContribTitle == null) {
        break missingId;
      }

      id = R.id.tv_goal_hint;
      TextView tvGoalHint = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalHint == null) {
        break missingId;
      }

      id = R.id.tv_goal_name;
      TextView tvGoalName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalName == null) {
        break missingId;
      }

      id = R.id.tv_goal_progress;
      TextView tvGoalProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalProgress == null) {
        break missingId;
      }

      id = R.id.tv_view_mode_banner;
      TextView tvViewModeBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvViewModeBanner == null) {
        break missingId;
      }

      // rootView appears twice here. It is both the root and cohesionRoot, so the two fields refer
      // to the same view.
      return new FragmentCohesionBinding((NestedScrollView) rootView, cohesionRoot, goalToggle,
          layoutCarry, layoutContrib, layoutRituals, ringGoal, binding_tabPromoCard, tvContribTitle,
          tvGoalHint, tvGoalName, tvGoalProgress, tvViewModeBanner);
    }
    // id is the last id assigned before the break. For example, if only the banner is missing, all
    // the earlier lookups pass and tv_view_mode_banner is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

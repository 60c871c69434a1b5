/*
 * Binds the views of the fragment_moment layout, including a FamilyTimelineView, a RecyclerView
 * and an included promo card layout, to typed, non-null fields. inflate inflates the layout
 * without attaching it, attaches it when asked, then calls bind on the root. bind checks each id
 * in a fixed order, wraps the included tab_promo_card view in its own ViewTabPromoCardBinding, and
 * either returns a fully filled binding or throws a NullPointerException naming the first missing
 * id. The root NestedScrollView is kept privately and returned by getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;
import com.calsano.outdoorsec.ui.moment.FamilyTimelineView;

public final class FragmentMomentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnMarkAllReapply;

  @NonNull
  public final Button btnViewReport;

  @NonNull
  public final LinearLayout layoutReapplyPeriods;

  @NonNull
  public final RecyclerView rvTimerCards;

  /**
   * Holds the included promo card's own binding, so its inner views are reached through this
   * object and not through direct fields here.
   */
  @NonNull
  public final ViewTabPromoCardBinding tabPromoCard;

  /**
   * FamilyTimelineView is an app class. bind only checks that a view with this id exists and
   * assigns it to this type.
   */
  @NonNull
  public final FamilyTimelineView timelineView;

  @NonNull
  public final TextView tvDaySummary;

  @NonNull
  public final TextView tvTimelineLegend;

  @NonNull
  public final TextView tvViewModeBanner;

  private FragmentMomentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnMarkAllReapply, @NonNull Button btnViewReport,
      @NonNull LinearLayout layoutReapplyPeriods, @NonNull RecyclerView rvTimerCards,
      @NonNull ViewTabPromoCardBinding tabPromoCard, @NonNull FamilyTimelineView timelineView,
      @NonNull TextView tvDaySummary, @NonNull TextView tvTimelineLegend,
      @NonNull TextView tvViewModeBanner) {
    this.rootView = rootView;
    this.btnMarkAllReapply = btnMarkAllReapply;
    this.btnViewReport = btnViewReport;
    this.layoutReapplyPeriods = layoutReapplyPeriods;
    this.rvTimerCards = rvTimerCards;
    this.tabPromoCard = tabPromoCard;
    this.timelineView = timelineView;
    this.tvDaySummary = tvDaySummary;
    this.tvTimelineLegend = tvTimelineLegend;
    this.tvViewModeBanner = tvViewModeBanner;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so bind receives the layout root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error path with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing, the one reported is the
      // first in this sequence, not necessarily the first in the layout.
      id = R.id.btn_mark_all_reapply;
      Button btnMarkAllReapply = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkAllReapply == null) {
        break missingId;
      }

      id = R.id.btn_view_report;
      Button btnViewReport = ViewBindings.findChildViewById(rootView, id);
      if (btnViewReport == null) {
        break missingId;
      }

      id = R.id.layout_reapply_periods;
      LinearLayout layoutReapplyPeriods = ViewBindings.findChildViewById(rootView, id);
      if (layoutReapplyPeriods == null) {
        break missingId;
      }

      id = R.id.rv_timer_cards;
      RecyclerView rvTimerCards = ViewBindings.findChildViewById(rootView, id);
      if (rvTimerCards == null) {
        break missingId;
      }

      id = R.id.tab_promo_card;
      // Looked up as a plain View because tab_promo_card is the root of an included layout, bound
      // separately on the next line.
      View tabPromoCard = ViewBindings.findChildViewById(rootView, id);
      if (tabPromoCard == null) {
        break missingId;
      }
      // An exception from this nested bind propagates straight out of this method and skips the
      // missing-id message below.
      ViewTabPromoCardBinding binding_tabPromoCard = ViewTabPromoCardBinding.bind(tabPromoCard);

      id = R.id.timeline_view;
      // If the layout holds a view with this id of another type, the assignment fails with
      // ClassCastException instead of taking the missing-id path.
      FamilyTimelineView timelineView = ViewBindings.findChildViewById(rootView, id);
      if (timelineView == null) {
        break missingId;
      }

      id = R.id.tv_day_summary;
      TextView tvDaySummary = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySummary == null) {
        break missingId;
      }

      id = R.id.tv_timeline_legend;
      TextView tvTimelineLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvTimelineLegend == null) {
        break missingId;
      }

      id = R.id.tv_view_mode_banner;
      TextView tvViewModeBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvViewModeBanner == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a NestedScrollView fails only after all
      // lookups have succeeded.
      return new FragmentMomentBinding((NestedScrollView) rootView, btnMarkAllReapply,
          btnViewReport, layoutReapplyPeriods, rvTimerCards, binding_tabPromoCard, timelineView,
          tvDaySummary, tvTimelineLegend, tvViewModeBanner);
    }
    // For example, if tv_timeline_legend is absent, id still holds R.id.tv_timeline_legend, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

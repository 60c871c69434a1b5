/*
 * Binds the views of the fragment_family_archive layout to typed, non-null fields, so a fragment
 * can reach them without repeated lookups. Callers either call inflate, which inflates the layout
 * and passes its root to bind, or call bind on a root view they already hold; both paths end in
 * the private constructor. bind looks up each child id in a fixed order and throws on the first
 * one that is absent, so any binding it returns has every field set. The root NestedScrollView is
 * also exposed as archiveScroll, so both fields point at the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

public final class FragmentFamilyArchiveBinding implements ViewBinding {
  /**
   * The layout's root. getRoot returns it, and it is the view a fragment hands back as its
   * content.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Not looked up by id: bind stores the root itself here, so archiveScroll and getRoot() are
   * always the same object.
   */
  @NonNull
  public final NestedScrollView archiveScroll;

  @NonNull
  public final Button btnAddMemberArchive;

  @NonNull
  public final Button btnSunburnDispose;

  @NonNull
  public final LinearLayout layoutDailyLog;

  @NonNull
  public final LinearLayout layoutMembers;

  @NonNull
  public final LinearLayout layoutSettings;

  @NonNull
  public final LinearLayout layoutStats;

  @NonNull
  public final TextView tvFamilyGoalGap;

  @NonNull
  public final TextView tvFamilyHeroSub;

  @NonNull
  public final TextView tvFamilyHeroTitle;

  @NonNull
  public final TextView tvViewModeBanner;

  /**
   * Private, so bind is the only place an instance is built, and only after every lookup has
   * succeeded.
   */
  private FragmentFamilyArchiveBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView archiveScroll, @NonNull Button btnAddMemberArchive,
      @NonNull Button btnSunburnDispose, @NonNull LinearLayout layoutDailyLog,
      @NonNull LinearLayout layoutMembers, @NonNull LinearLayout layoutSettings,
      @NonNull LinearLayout layoutStats, @NonNull TextView tvFamilyGoalGap,
      @NonNull TextView tvFamilyHeroSub, @NonNull TextView tvFamilyHeroTitle,
      @NonNull TextView tvViewModeBanner) {
    this.rootView = rootView;
    this.archiveScroll = archiveScroll;
    this.btnAddMemberArchive = btnAddMemberArchive;
    this.btnSunburnDispose = btnSunburnDispose;
    this.layoutDailyLog = layoutDailyLog;
    this.layoutMembers = layoutMembers;
    this.layoutSettings = layoutSettings;
    this.layoutStats = layoutStats;
    this.tvFamilyGoalGap = tvFamilyGoalGap;
    this.tvFamilyHeroSub = tvFamilyHeroSub;
    this.tvFamilyHeroTitle = tvFamilyHeroTitle;
    this.tvViewModeBanner = tvViewModeBanner;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With attach set to true it would return the parent,
    // not the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_family_archive, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyArchiveBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error path with its id.
    int id;
    missingId: {
      // The cast throws ClassCastException if the view passed to bind is not a NestedScrollView,
      // and this happens before any child lookup runs.
      NestedScrollView archiveScroll = (NestedScrollView) rootView;

      id = R.id.btn_add_member_archive;
      // findChildViewById searches the views below rootView and returns null when the id is
      // absent, which sends control to the error path.
      Button btnAddMemberArchive = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMemberArchive == null) {
        break missingId;
      }

      id = R.id.btn_sunburn_dispose;
      Button btnSunburnDispose = ViewBindings.findChildViewById(rootView, id);
      if (btnSunburnDispose == null) {
        break missingId;
      }

      id = R.id.layout_daily_log;
      LinearLayout layoutDailyLog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDailyLog == null) {
        break missingId;
      }

      id = R.id.layout_members;
      LinearLayout layoutMembers = ViewBindings.findChildViewById(rootView, id);
      if (layoutMembers == null) {
        break missingId;
      }

      id = R.id.layout_settings;
      LinearLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.layout_stats;
      LinearLayout layoutStats = ViewBindings.findChildViewById(rootView, id);
      if (layoutStats == null) {
        break missingId;
      }

      id = R.id.tv_family_goal_gap;
      TextView tvFamilyGoalGap = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyGoalGap == null) {
        break missingId;
      }

      id = R.id.tv_family_hero_sub;
      TextView tvFamilyHeroSub = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyHeroSub == null) {
        break missingId;
      }

      id = R.id.tv_family_hero_title;
      TextView tvFamilyHeroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyHeroTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_mode_banner;
      TextView tvViewModeBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvViewModeBanner == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as archiveScroll.
      return new FragmentFamilyArchiveBinding((NestedScrollView) rootView, archiveScroll,
          btnAddMemberArchive, btnSunburnDispose, layoutDailyLog, layoutMembers, layoutSettings,
          layoutStats, tvFamilyGoalGap, tvFamilyHeroSub, tvFamilyHeroTitle, tvViewModeBanner);
    }
    // id still holds the last id tried. For example, if btn_sunburn_dispose is missing, the break
    // leaves R.id.btn_sunburn_dispose in id, and getResourceName turns it into a readable
    // "package:id/btn_sunburn_dispose" name.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the readable id name rather than returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

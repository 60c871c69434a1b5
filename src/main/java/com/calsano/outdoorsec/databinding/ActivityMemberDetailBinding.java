/*
 * Holds typed references to the fourteen child views of the activity_member_detail layout and to
 * its NestedScrollView root, so callers can reach them without repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. Within this class, bind is the only place an
 * instance is created. bind resolves every id in a fixed order and either returns a complete
 * binding or throws, so a caller never receives a partly filled one. All fields are final, so each
 * instance stays tied to the view tree it was bound to.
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
import com.calsano.outdoorsec.ui.widget.SensitivityBar;

public final class ActivityMemberDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a NestedScrollView rather than
   * a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnEditMember;

  @NonNull
  public final Button btnSaveProfile;

  @NonNull
  public final Button btnSensDown;

  @NonNull
  public final Button btnSensUp;

  @NonNull
  public final TextView chipTagPhotosensitive;

  /**
   * The field's type is SensitivityBar, so the view at detail_sensitivity must be that class or a
   * subclass. Any other class makes the assignment in bind throw ClassCastException instead of the
   * missing-id NullPointerException.
   */
  @NonNull
  public final SensitivityBar detailSensitivity;

  @NonNull
  public final LinearLayout layoutCarryDetail;

  @NonNull
  public final LinearLayout layoutPlanActions;

  @NonNull
  public final LinearLayout layoutSensControls;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final TextView tvDetailRole;

  @NonNull
  public final TextView tvDetailTip;

  @NonNull
  public final TextView tvSensValue;

  @NonNull
  public final TextView tvWeekStat;

  /**
   * Private, so bind is the only caller. It copies the references without checking them and relies
   * on bind having already rejected nulls.
   */
  private ActivityMemberDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnEditMember, @NonNull Button btnSaveProfile, @NonNull Button btnSensDown,
      @NonNull Button btnSensUp, @NonNull TextView chipTagPhotosensitive,
      @NonNull SensitivityBar detailSensitivity, @NonNull LinearLayout layoutCarryDetail,
      @NonNull LinearLayout layoutPlanActions, @NonNull LinearLayout layoutSensControls,
      @NonNull TextView tvDetailName, @NonNull TextView tvDetailRole, @NonNull TextView tvDetailTip,
      @NonNull TextView tvSensValue, @NonNull TextView tvWeekStat) {
    this.rootView = rootView;
    this.btnEditMember = btnEditMember;
    this.btnSaveProfile = btnSaveProfile;
    this.btnSensDown = btnSensDown;
    this.btnSensUp = btnSensUp;
    this.chipTagPhotosensitive = chipTagPhotosensitive;
    this.detailSensitivity = detailSensitivity;
    this.layoutCarryDetail = layoutCarryDetail;
    this.layoutPlanActions = layoutPlanActions;
    this.layoutSensControls = layoutSensControls;
    this.tvDetailName = tvDetailName;
    this.tvDetailRole = tvDetailRole;
    this.tvDetailTip = tvDetailTip;
    this.tvSensValue = tvSensValue;
    this.tvWeekStat = tvWeekStat;
  }

  /**
   * Returns the same view that was passed to bind, already cast to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout_ attributes on the root element
   * and leaves the tree detached.
   */
  @NonNull
  public static ActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, and the view is attached by hand
   * afterwards. A non-null parent still supplies the LayoutParams type for the root. Passing
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id in the order listed, and id always holds the one being tried, so a null
   * result breaks out with id naming the missing view. For example, if tv_detail_role is absent,
   * tv_detail_name has already been found, the lookups from tv_detail_tip onward never run, and
   * the message names tv_detail_role.
   */
  @NonNull
  public static ActivityMemberDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_edit_member;
      Button btnEditMember = ViewBindings.findChildViewById(rootView, id);
      if (btnEditMember == null) {
        break missingId;
      }

      id = R.id.btn_save_profile;
      Button btnSaveProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveProfile == null) {
        break missingId;
      }

      id = R.id.btn_sens_down;
      Button btnSensDown = ViewBindings.findChildViewById(rootView, id);
      if (btnSensDown == null) {
        break missingId;
      }

      id = R.id.btn_sens_up;
      Button btnSensUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSensUp == null) {
        break missingId;
      }

      id = R.id.chip_tag_photosensitive;
      TextView chipTagPhotosensitive = ViewBindings.findChildViewById(rootView, id);
      if (chipTagPhotosensitive == null) {
        break missingId;
      }

      id = R.id.detail_sensitivity;
      SensitivityBar detailSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (detailSensitivity == null) {
        break missingId;
      }

      id = R.id.layout_carry_detail;
      LinearLayout layoutCarryDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutCarryDetail == null) {
        break missingId;
      }

      id = R.id.layout_plan_actions;
      LinearLayout layoutPlanActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanActions == null) {
        break missingId;
      }

      id = R.id.layout_sens_controls;
      LinearLayout layoutSensControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutSensControls == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.tv_detail_role;
      TextView tvDetailRole = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailRole == null) {
        break missingId;
      }

      id = R.id.tv_detail_tip;
      TextView tvDetailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTip == null) {
        break missingId;
      }

      id = R.id.tv_sens_value;
      TextView tvSensValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSensValue == null) {
        break missingId;
      }

      id = R.id.tv_week_stat;
      TextView tvWeekStat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekStat == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a NestedScrollView, so bind needs the layout's own root and not an
      // ancestor of it.
      return new ActivityMemberDetailBinding((NestedScrollView) rootView, btnEditMember,
          btnSaveProfile, btnSensDown, btnSensUp, chipTagPhotosensitive, detailSensitivity,
          layoutCarryDetail, layoutPlanActions, layoutSensControls, tvDetailName, tvDetailRole,
          tvDetailTip, tvSensValue, tvWeekStat);
    }
    // Gives the full resource name, for example "com.calsano.outdoorsec:id/tv_week_stat" when only
    // that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of either inflate overload or of bind see this NullPointerException when the layout
    // lacks any required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

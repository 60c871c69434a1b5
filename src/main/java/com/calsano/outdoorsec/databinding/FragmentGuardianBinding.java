/*
 * Binds the views of the fragment_guardian layout, including one included sub-layout, to typed,
 * non-null fields for a fragment to use. inflate inflates the layout and passes its root to bind;
 * code that already holds a root can call bind directly. bind looks up each id in a fixed order,
 * turns the included tab_promo_card view into its own ViewTabPromoCardBinding, and builds the
 * binding only once every lookup has succeeded. A missing id ends in a NullPointerException that
 * names that id. getRoot returns the root NestedScrollView that bind was given.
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
import com.calsano.outdoorsec.ui.widget.SegmentedToggle;

public final class FragmentGuardianBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAddMember;

  @NonNull
  public final Button btnAddMemberEmpty;

  @NonNull
  public final Button btnPrepFamily;

  @NonNull
  public final LinearLayout familyEmpty;

  @NonNull
  public final LinearLayout layoutGuardianContent;

  @NonNull
  public final LinearLayout layoutTodos;

  @NonNull
  public final RecyclerView rvMemberCards;

  @NonNull
  public final SegmentedToggle sceneToggle;

  /**
   * A nested binding, not a plain view. The included layout's views are reached through it, for
   * example tabPromoCard.getRoot().
   */
  @NonNull
  public final ViewTabPromoCardBinding tabPromoCard;

  @NonNull
  public final TextView tvFamilyAlert;

  @NonNull
  public final TextView tvSceneResult;

  @NonNull
  public final TextView tvUvBig;

  @NonNull
  public final TextView tvViewModeBanner;

  /**
   * Only bind calls this, after every view and the nested binding exist, so no field is ever null.
   */
  private FragmentGuardianBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnAddMember, @NonNull Button btnAddMemberEmpty,
      @NonNull Button btnPrepFamily, @NonNull LinearLayout familyEmpty,
      @NonNull LinearLayout layoutGuardianContent, @NonNull LinearLayout layoutTodos,
      @NonNull RecyclerView rvMemberCards, @NonNull SegmentedToggle sceneToggle,
      @NonNull ViewTabPromoCardBinding tabPromoCard, @NonNull TextView tvFamilyAlert,
      @NonNull TextView tvSceneResult, @NonNull TextView tvUvBig,
      @NonNull TextView tvViewModeBanner) {
    this.rootView = rootView;
    this.btnAddMember = btnAddMember;
    this.btnAddMemberEmpty = btnAddMemberEmpty;
    this.btnPrepFamily = btnPrepFamily;
    this.familyEmpty = familyEmpty;
    this.layoutGuardianContent = layoutGuardianContent;
    this.layoutTodos = layoutTodos;
    this.rvMemberCards = rvMemberCards;
    this.sceneToggle = sceneToggle;
    this.tabPromoCard = tabPromoCard;
    this.tvFamilyAlert = tvFamilyAlert;
    this.tvSceneResult = tvSceneResult;
    this.tvUvBig = tvUvBig;
    this.tvViewModeBanner = tvViewModeBanner;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuardianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind receives the layout root. Passing parent
    // still lets the inflater build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_guardian, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuardianBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error path with its id.
    int id;
    missingId: {
      // Unlike the family archive binding, no lookup here uses the root. The root is cast only at
      // the constructor call, so a root of the wrong type fails with ClassCastException only after
      // every lookup has succeeded.
      id = R.id.btn_add_member;
      Button btnAddMember = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMember == null) {
        break missingId;
      }

      id = R.id.btn_add_member_empty;
      Button btnAddMemberEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMemberEmpty == null) {
        break missingId;
      }

      id = R.id.btn_prep_family;
      Button btnPrepFamily = ViewBindings.findChildViewById(rootView, id);
      if (btnPrepFamily == null) {
        break missingId;
      }

      id = R.id.family_empty;
      LinearLayout familyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (familyEmpty == null) {
        break missingId;
      }

      id = R.id.layout_guardian_content;
      LinearLayout layoutGuardianContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuardianContent == null) {
        break missingId;
      }

      id = R.id.layout_todos;
      LinearLayout layoutTodos = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodos == null) {
        break missingId;
      }

      id = R.id.rv_member_cards;
      RecyclerView rvMemberCards = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberCards == null) {
        break missingId;
      }

      id = R.id.scene_toggle;
      // SegmentedToggle is an app class. The lookup only needs the view with this id to be an
      // instance of that type.
      SegmentedToggle sceneToggle = ViewBindings.findChildViewById(rootView, id);
      if (sceneToggle == null) {
        break missingId;
      }

      id = R.id.tab_promo_card;
      // Looked up as a plain View because it is the root of an included layout, which gets its own
      // binding class below.
      View tabPromoCard = ViewBindings.findChildViewById(rootView, id);
      if (tabPromoCard == null) {
        break missingId;
      }
      // Any exception thrown inside this call leaves bind directly, not through the missing-id
      // path. That path only covers ids looked up in this block.
      ViewTabPromoCardBinding binding_tabPromoCard = ViewTabPromoCardBinding.bind(tabPromoCard);

      id = R.id.tv_family_alert;
      TextView tvFamilyAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyAlert == null) {
        break missingId;
      }

      id = R.id.tv_scene_result;
      TextView tvSceneResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneResult == null) {
        break missingId;
      }

      id = R.id.tv_uv_big;
      TextView tvUvBig = ViewBindings.findChildViewById(rootView, id);
      if (tvUvBig == null) {
        break missingId;
      }

      id = R.id.tv_view_mode_banner;
      TextView tvViewModeBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvViewModeBanner == null) {
        break missingId;
      }

      // The order of the arguments must match the constructor's parameter order, since several
      // neighbours share a type (three Buttons, three LinearLayouts, four TextViews) and a swap
      // would still compile.
      return new FragmentGuardianBinding((NestedScrollView) rootView, btnAddMember,
          btnAddMemberEmpty, btnPrepFamily, familyEmpty, layoutGuardianContent, layoutTodos,
          rvMemberCards, sceneToggle, binding_tabPromoCard, tvFamilyAlert, tvSceneResult, tvUvBig,
          tvViewModeBanner);
    }
    // id holds the id whose lookup failed. For example, a layout without tv_uv_big leaves
    // R.id.tv_uv_big here, and the resource name is built from it.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

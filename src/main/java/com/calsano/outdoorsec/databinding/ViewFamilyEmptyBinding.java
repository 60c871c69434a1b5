/*
 * Binds the family empty-state layout, exposing its add-member button and its root container. bind
 * makes a single id lookup for the button. The second field is filled from the root itself, so
 * only one child can ever be reported missing.
 */
package com.calsano.outdoorsec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

/**
 * 家庭成员空状态视图，包含添加成员按钮
 */
public final class ViewFamilyEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddMemberEmpty;

  /**
   * Same object as getRoot(), not a separate child: bind assigns the cast root to both this field
   * and rootView.
   */
  @NonNull
  public final LinearLayout layoutFamilyEmpty;

  private ViewFamilyEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddMemberEmpty, @NonNull LinearLayout layoutFamilyEmpty) {
    this.rootView = rootView;
    this.btnAddMemberEmpty = btnAddMemberEmpty;
    this.layoutFamilyEmpty = layoutFamilyEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params. attachToParent true needs a non-null parent,
    // because the branch calls addView on it.
    View root = inflater.inflate(R.layout.view_family_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only child lookup; if it returns null, id still names btn_add_member_empty when the
      // exception is built.
      id = R.id.btn_add_member_empty;
      Button btnAddMemberEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMemberEmpty == null) {
        break missingId;
      }

      // The root is reused as this field, so the layout's root must be a LinearLayout or the cast
      // throws ClassCastException.
      LinearLayout layoutFamilyEmpty = (LinearLayout) rootView;

      return new ViewFamilyEmptyBinding((LinearLayout) rootView, btnAddMemberEmpty,
          layoutFamilyEmpty);
    }
    // Only reachable through the single break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

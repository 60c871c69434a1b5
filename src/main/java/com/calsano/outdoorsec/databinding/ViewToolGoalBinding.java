/*
 * Holds typed references to the views of the view_tool_goal layout so callers need no id lookups
 * of their own. An instance comes either from inflate, which builds the layout and hands its root
 * to bind, or from bind on a tree that is already inflated. bind resolves six child ids in a fixed
 * order and either returns a binding with every field set or throws, so no half-filled instance
 * exists.
 */
package com.calsano.outdoorsec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

public final class ViewToolGoalBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnGoal0;

  @NonNull
  public final TextView btnGoal1;

  @NonNull
  public final TextView btnGoal2;

  @NonNull
  public final TextView btnGoal3;

  @NonNull
  public final ProgressBar pbGoal;

  @NonNull
  public final TextView tvGoalProgress;

  private ViewToolGoalBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnGoal0,
      @NonNull TextView btnGoal1, @NonNull TextView btnGoal2, @NonNull TextView btnGoal3,
      @NonNull ProgressBar pbGoal, @NonNull TextView tvGoalProgress) {
    this.rootView = rootView;
    this.btnGoal0 = btnGoal0;
    this.btnGoal1 = btnGoal1;
    this.btnGoal2 = btnGoal2;
    this.btnGoal3 = btnGoal3;
    this.pbGoal = pbGoal;
    this.tvGoalProgress = tvGoalProgress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params from the XML are not applied until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the root's layout params can be built from
    // it; attaching is done by hand below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_tool_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolGoalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is left on the first null lookup with id still holding that view's id, so
    // only the first missing view in this order is named in the error.
    missingId: {
      id = R.id.btn_goal_0;
      TextView btnGoal0 = ViewBindings.findChildViewById(rootView, id);
      if (btnGoal0 == null) {
        break missingId;
      }

      id = R.id.btn_goal_1;
      TextView btnGoal1 = ViewBindings.findChildViewById(rootView, id);
      if (btnGoal1 == null) {
        break missingId;
      }

      id = R.id.btn_goal_2;
      TextView btnGoal2 = ViewBindings.findChildViewById(rootView, id);
      if (btnGoal2 == null) {
        break missingId;
      }

      id = R.id.btn_goal_3;
      TextView btnGoal3 = ViewBindings.findChildViewById(rootView, id);
      if (btnGoal3 == null) {
        break missingId;
      }

      id = R.id.pb_goal;
      ProgressBar pbGoal = ViewBindings.findChildViewById(rootView, id);
      if (pbGoal == null) {
        break missingId;
      }

      id = R.id.tv_goal_progress;
      TextView tvGoalProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalProgress == null) {
        break missingId;
      }

      return new ViewToolGoalBinding((NestedScrollView) rootView, btnGoal0, btnGoal1, btnGoal2,
          btnGoal3, pbGoal, tvGoalProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

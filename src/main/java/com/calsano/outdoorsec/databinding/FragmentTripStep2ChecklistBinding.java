/*
 * Binds the fragment_trip_step2_checklist layout: a NestedScrollView root with four row
 * LinearLayouts, each paired by name with an ImageView, plus a progress TextView. inflate builds
 * the tree and bind looks up all nine children, interleaving each row with its state view, before
 * constructing the binding. If any child is absent, bind throws a NullPointerException naming the
 * first missing id instead of returning a partial binding.
 */
package com.calsano.outdoorsec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

public final class FragmentTripStep2ChecklistBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each checkN row is matched with checkNState only by name; the binding stores them as separate,
   * unrelated fields.
   */
  @NonNull
  public final LinearLayout check0;

  @NonNull
  public final ImageView check0State;

  @NonNull
  public final LinearLayout check1;

  @NonNull
  public final ImageView check1State;

  @NonNull
  public final LinearLayout check2;

  @NonNull
  public final ImageView check2State;

  @NonNull
  public final LinearLayout check3;

  @NonNull
  public final ImageView check3State;

  /**
   * tvProgress is found last, so its absence is reported only when all eight row and state views
   * exist.
   */
  @NonNull
  public final TextView tvProgress;

  /**
   * Takes the views in the same order bind finds them; every argument is expected non-null, as
   * bind checks each one.
   */
  private FragmentTripStep2ChecklistBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout check0, @NonNull ImageView check0State, @NonNull LinearLayout check1,
      @NonNull ImageView check1State, @NonNull LinearLayout check2, @NonNull ImageView check2State,
      @NonNull LinearLayout check3, @NonNull ImageView check3State, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.check0 = check0;
    this.check0State = check0State;
    this.check1 = check1;
    this.check1State = check1State;
    this.check2 = check2;
    this.check2State = check2State;
    this.check3 = check3;
    this.check3State = check3State;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripStep2ChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripStep2ChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind casts to
    // NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_trip_step2_checklist, parent, false);
    // With attachToParent true, parent must be non-null because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripStep2ChecklistBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Example: if check_2_state is absent, check_0 through check_2 are found, id then holds
      // R.id.check_2_state, and the thrown message ends in a name such as
      // com.calsano.outdoorsec:id/check_2_state.
      id = R.id.check_0;
      LinearLayout check0 = ViewBindings.findChildViewById(rootView, id);
      if (check0 == null) {
        break missingId;
      }

      id = R.id.check_0_state;
      ImageView check0State = ViewBindings.findChildViewById(rootView, id);
      if (check0State == null) {
        break missingId;
      }

      id = R.id.check_1;
      LinearLayout check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check_1_state;
      ImageView check1State = ViewBindings.findChildViewById(rootView, id);
      if (check1State == null) {
        break missingId;
      }

      id = R.id.check_2;
      LinearLayout check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.check_2_state;
      ImageView check2State = ViewBindings.findChildViewById(rootView, id);
      if (check2State == null) {
        break missingId;
      }

      id = R.id.check_3;
      LinearLayout check3 = ViewBindings.findChildViewById(rootView, id);
      if (check3 == null) {
        break missingId;
      }

      id = R.id.check_3_state;
      ImageView check3State = ViewBindings.findChildViewById(rootView, id);
      if (check3State == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new FragmentTripStep2ChecklistBinding((NestedScrollView) rootView, check0, check0State,
          check1, check1State, check2, check2State, check3, check3State, tvProgress);
    }
    // Reached only by break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_assess_option row, a LinearLayout holding a dot view and an option TextView, to
 * typed fields. inflate creates the row unattached, attaches it when asked, and passes it to bind.
 * bind must find both children by id before it builds the binding. If either child is missing, it
 * throws a NullPointerException naming that id instead of returning a binding with null fields.
 */
package com.calsano.outdoorsec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

public final class ItemAssessOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View assessOptionDot;

  @NonNull
  public final TextView tvAssessOptionText;

  private ItemAssessOptionBinding(@NonNull LinearLayout rootView,
      @NonNull View assessOptionDot, @NonNull TextView tvAssessOptionText) {
    this.rootView = rootView;
    this.assessOptionDot = assessOptionDot;
    this.tvAssessOptionText = tvAssessOptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssessOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssessOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_assess_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssessOptionBinding bind(@NonNull View rootView) {
    // Any missing child jumps out of the block to report its resource name.
    int id;
    // The single id variable is reassigned before each lookup, so after a break it still holds the
    // id that failed. For example, if the dot is found but tv_assess_option_text is not,
    // getResourceName returns a name of the form package:id/tv_assess_option_text.
    missingId: {
      id = R.id.assess_option_dot;
      View assessOptionDot = ViewBindings.findChildViewById(rootView, id);
      if (assessOptionDot == null) {
        break missingId;
      }

      id = R.id.tv_assess_option_text;
      TextView tvAssessOptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessOptionText == null) {
        break missingId;
      }

      return new ItemAssessOptionBinding((LinearLayout) rootView, assessOptionDot,
          tvAssessOptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

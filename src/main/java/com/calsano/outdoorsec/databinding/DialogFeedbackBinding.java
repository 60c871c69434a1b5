/*
 * Gives typed access to the feedback dialog's layout: a copy button, a dismiss button and a
 * TextView labelled as the email field, under a LinearLayout root. inflate creates the view tree
 * and then hands it to bind. bind checks that each child exists, in a fixed order, before it
 * creates the object. A missing child stops the process with a NullPointerException that names the
 * resource id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFeedbackCopy;

  @NonNull
  public final Button btnFeedbackDismiss;

  @NonNull
  public final TextView tvFeedbackEmail;

  /**
   * The constructor is private, so bind is the only way to get an instance. bind calls it only
   * after all three lookups return non-null.
   */
  private DialogFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnFeedbackCopy,
      @NonNull Button btnFeedbackDismiss, @NonNull TextView tvFeedbackEmail) {
    this.rootView = rootView;
    this.btnFeedbackCopy = btnFeedbackCopy;
    this.btnFeedbackDismiss = btnFeedbackDismiss;
    this.tvFeedbackEmail = tvFeedbackEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so passing a parent only affects its
    // layout params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_feedback_copy;
      Button btnFeedbackCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackCopy == null) {
        break missingId;
      }

      id = R.id.btn_feedback_dismiss;
      Button btnFeedbackDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackDismiss == null) {
        break missingId;
      }

      id = R.id.tv_feedback_email;
      TextView tvFeedbackEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackEmail == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Otherwise this cast throws ClassCastException, even
      // though every child was found.
      return new DialogFeedbackBinding((LinearLayout) rootView, btnFeedbackCopy,
          btnFeedbackDismiss, tvFeedbackEmail);
    }
    // The error reports whichever id was assigned last. If the dismiss button and the email text
    // are both missing, only the dismiss button's id appears, because the lookups stop at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

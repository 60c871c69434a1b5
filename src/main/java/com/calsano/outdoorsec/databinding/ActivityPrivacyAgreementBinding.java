/*
 * Binds the activity_privacy_agreement layout: a LinearLayout root holding a back control, a
 * loading ProgressBar and a WebView. Both inflate overloads end in bind, which returns a binding
 * only when all three ids resolve.
 */
package com.calsano.outdoorsec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

public final class ActivityPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field's type is TextView, so the element at btn_back can be a TextView or any subclass of
   * it, such as Button.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final WebView wvPrivacy;

  private ActivityPrivacyAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBack, @NonNull ProgressBar pbLoading, @NonNull WebView wvPrivacy) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pbLoading = pbLoading;
    this.wvPrivacy = wvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are ignored and nothing is attached.
   */
  @NonNull
  public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the view to parent only when asked. attachToParent true with a
   * null parent fails at addView.
   */
  @NonNull
  public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run btn_back, pb_loading, wv_privacy. If pb_loading is absent, id still equals
   * R.id.pb_loading at the break, so the message names it, and wv_privacy is never searched.
   */
  @NonNull
  public static ActivityPrivacyAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.wv_privacy;
      WebView wvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (wvPrivacy == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Any other root class throws ClassCastException, and
      // only after all three views have been found.
      return new ActivityPrivacyAgreementBinding((LinearLayout) rootView, btnBack, pbLoading,
          wvPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

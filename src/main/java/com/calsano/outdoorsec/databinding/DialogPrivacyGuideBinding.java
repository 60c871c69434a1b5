/*
 * Gives typed access to the privacy guide dialog under a ScrollView root. It covers agree and
 * disagree buttons, an agreement CheckBox, and three TextViews for the body text, the privacy
 * policy and the user agreement. inflate builds the view tree from dialog_privacy_guide and passes
 * it to bind. bind confirms all six children in order before it calls the constructor, and throws
 * a NullPointerException naming the first one not found.
 */
package com.calsano.outdoorsec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

public final class DialogPrivacyGuideBinding implements ViewBinding {
  /**
   * This field holds the root ScrollView that getRoot returns. It is the same object that was
   * passed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDisagree;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * This constructor is only called from bind, once every child has been found, so no field is
   * ever null.
   */
  private DialogPrivacyGuideBinding(@NonNull ScrollView rootView, @NonNull Button btnAgree,
      @NonNull Button btnDisagree, @NonNull CheckBox cbAgree, @NonNull TextView tvContent,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.cbAgree = cbAgree;
    this.tvContent = tvContent;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately through addView, so the parent passed to inflate is used only
    // for layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      Button btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      // The CheckBox is looked up between the buttons and the text views. If both cb_agree and
      // tv_content are missing, cb_agree is the one named.
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // The ScrollView cast is the last step. A root of another type throws ClassCastException
      // after the lookups have already passed.
      return new DialogPrivacyGuideBinding((ScrollView) rootView, btnAgree, btnDisagree, cbAgree,
          tvContent, tvPrivacyPolicy, tvUserAgreement);
    }
    // At this point id equals the id whose lookup returned null, because each id is assigned just
    // before its lookup and the break skips all later ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_splash layout, keeping its ConstraintLayout root and five children: two
 * images and three text views. Both inflate overloads delegate to bind. bind resolves the children
 * in a fixed order and either returns a full binding or throws, naming the first missing id.
 */
package com.calsano.outdoorsec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSplashHero;

  @NonNull
  public final TextView tvAppName;

  /**
   * Looked up by R.id.tv_skip, the same id the onboarding binding uses. Each binding searches only
   * under its own root, so the two do not clash.
   */
  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSplashTagline;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSplashHero, @NonNull TextView tvAppName, @NonNull TextView tvSkip,
      @NonNull TextView tvSplashTagline) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivSplashHero = ivSplashHero;
    this.tvAppName = tvAppName;
    this.tvSkip = tvSkip;
    this.tvSplashTagline = tvSplashTagline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are ignored and the tree is not attached.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Apart from attaching, the parent is used only for the root's LayoutParams. attachToParent true
   * requires a non-null parent, since the view is added with addView.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is iv_logo, iv_splash_hero, tv_app_name, tv_skip, tv_splash_tagline. If tv_app_name
   * is absent, the two images have already been found and are discarded, and the message names
   * tv_app_name. A view of the wrong class at any id throws ClassCastException instead.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_splash_hero;
      ImageView ivSplashHero = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashHero == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_splash_tagline;
      TextView tvSplashTagline = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashTagline == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ActivitySplashBinding((ConstraintLayout) rootView, ivLogo, ivSplashHero, tvAppName,
          tvSkip, tvSplashTagline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the protection profile setup dialog under a ConstraintLayout root. It
 * exposes a save button, a card, four GridLayouts and five TextViews: a progress text and four
 * hints. The layout is inflated from dialog_protection_profile_setup or supplied by the caller,
 * and bind resolves all eleven children in a fixed order. Only when every lookup succeeds is the
 * object built. Otherwise bind throws a NullPointerException naming the first missing id, so the
 * object never holds a null view.
 */
package com.calsano.outdoorsec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calsano.outdoorsec.R;

public final class DialogProtectionProfileSetupBinding implements ViewBinding {
  /**
   * This field holds the dialog's root view, which getRoot returns. bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnProfileSave;

  @NonNull
  public final MaterialCardView cardSetupRoot;

  /**
   * The four GridLayouts are found separately by id. Nothing in this class links a row to a hint
   * TextView, so any pairing is up to the caller.
   */
  @NonNull
  public final GridLayout rowIntensity;

  @NonNull
  public final GridLayout rowSkin;

  @NonNull
  public final GridLayout rowTime;

  @NonNull
  public final GridLayout rowWeather;

  /**
   * Each TextView is matched only by its own id. Changing an id in the layout without updating the
   * lookup in bind makes every bind call throw.
   */
  @NonNull
  public final TextView tvIntensityHint;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSkinHint;

  @NonNull
  public final TextView tvTimeHint;

  @NonNull
  public final TextView tvWeatherHint;

  /**
   * The constructor is private and takes all eleven views. bind is its only caller, and it passes
   * only non-null values.
   */
  private DialogProtectionProfileSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnProfileSave, @NonNull MaterialCardView cardSetupRoot,
      @NonNull GridLayout rowIntensity, @NonNull GridLayout rowSkin, @NonNull GridLayout rowTime,
      @NonNull GridLayout rowWeather, @NonNull TextView tvIntensityHint,
      @NonNull TextView tvProgress, @NonNull TextView tvSkinHint, @NonNull TextView tvTimeHint,
      @NonNull TextView tvWeatherHint) {
    this.rootView = rootView;
    this.btnProfileSave = btnProfileSave;
    this.cardSetupRoot = cardSetupRoot;
    this.rowIntensity = rowIntensity;
    this.rowSkin = rowSkin;
    this.rowTime = rowTime;
    this.rowWeather = rowWeather;
    this.tvIntensityHint = tvIntensityHint;
    this.tvProgress = tvProgress;
    this.tvSkinHint = tvSkinHint;
    this.tvTimeHint = tvTimeHint;
    this.tvWeatherHint = tvWeatherHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtectionProfileSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtectionProfileSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attach set to false, then attaches through addView only when asked.
    // Giving a parent without attaching still applies its layout params. The flag set with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_protection_profile_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtectionProfileSetupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The button and card are checked before the rows and hints. This order fixes which id the
      // error names when several are absent.
      id = R.id.btn_profile_save;
      Button btnProfileSave = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileSave == null) {
        break missingId;
      }

      id = R.id.card_setup_root;
      MaterialCardView cardSetupRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardSetupRoot == null) {
        break missingId;
      }

      // The rows are checked in alphabetical order of their field names, not in the order the
      // fields are declared. intensity comes before skin, time and weather.
      id = R.id.row_intensity;
      GridLayout rowIntensity = ViewBindings.findChildViewById(rootView, id);
      if (rowIntensity == null) {
        break missingId;
      }

      id = R.id.row_skin;
      GridLayout rowSkin = ViewBindings.findChildViewById(rootView, id);
      if (rowSkin == null) {
        break missingId;
      }

      id = R.id.row_time;
      GridLayout rowTime = ViewBindings.findChildViewById(rootView, id);
      if (rowTime == null) {
        break missingId;
      }

      id = R.id.row_weather;
      GridLayout rowWeather = ViewBindings.findChildViewById(rootView, id);
      if (rowWeather == null) {
        break missingId;
      }

      // The hint and progress TextViews are checked last. A missing tv_progress is reported only
      // if every view checked before it was found.
      id = R.id.tv_intensity_hint;
      TextView tvIntensityHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIntensityHint == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_skin_hint;
      TextView tvSkinHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinHint == null) {
        break missingId;
      }

      id = R.id.tv_time_hint;
      TextView tvTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHint == null) {
        break missingId;
      }

      id = R.id.tv_weather_hint;
      TextView tvWeatherHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherHint == null) {
        break missingId;
      }

      // All eleven views are now known to be non-null. The ConstraintLayout cast is the only step
      // left that can still fail, with a ClassCastException.
      return new DialogProtectionProfileSetupBinding((ConstraintLayout) rootView, btnProfileSave,
          cardSetupRoot, rowIntensity, rowSkin, rowTime, rowWeather, tvIntensityHint, tvProgress,
          tvSkinHint, tvTimeHint, tvWeatherHint);
    }
    // id still holds the failing lookup's id. For example, if only rowTime is missing, the lookups
    // stop after row_time, and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a record row's three text views (meta, scene, time) to final fields so callers can fill
 * them without searching the tree. inflate creates the row from its layout and delegates to bind;
 * bind can also wrap a view inflated elsewhere. Construction only happens once all three children
 * are found, otherwise a NullPointerException names the first missing ID.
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

public final class ItemProtectionRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRecMeta;

  @NonNull
  public final TextView tvRecScene;

  @NonNull
  public final TextView tvRecTime;

  private ItemProtectionRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRecMeta,
      @NonNull TextView tvRecScene, @NonNull TextView tvRecTime) {
    this.rootView = rootView;
    this.tvRecMeta = tvRecMeta;
    this.tvRecScene = tvRecScene;
    this.tvRecTime = tvRecTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProtectionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProtectionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated row as the return value; parent, if
    // given, only supplies layout parameters until addView runs.
    View root = inflater.inflate(R.layout.item_protection_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProtectionRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order (meta, scene, time), and the first miss jumps past the
    // constructor with id naming that view. If tv_rec_scene is absent, tv_rec_time is never
    // searched and the error cites tv_rec_scene.
    missingId: {
      id = R.id.tv_rec_meta;
      TextView tvRecMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvRecMeta == null) {
        break missingId;
      }

      id = R.id.tv_rec_scene;
      TextView tvRecScene = ViewBindings.findChildViewById(rootView, id);
      if (tvRecScene == null) {
        break missingId;
      }

      id = R.id.tv_rec_time;
      TextView tvRecTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast after all lookups
      // have succeeded.
      return new ItemProtectionRecordBinding((LinearLayout) rootView, tvRecMeta, tvRecScene,
          tvRecTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_trip_step1_scene layout, a NestedScrollView root holding five scene
 * LinearLayouts, to typed fields. inflate produces the tree and bind resolves the five children in
 * a fixed order. It builds the binding only when every one exists, and otherwise throws with the
 * resource name of the first missing id.
 */
package com.calsano.outdoorsec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

public final class FragmentTripStep1SceneBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * All five scene fields are plain LinearLayouts; the binding sets no listeners or state on them,
   * leaving that to its callers.
   */
  @NonNull
  public final LinearLayout sceneBeach;

  @NonNull
  public final LinearLayout sceneCamping;

  @NonNull
  public final LinearLayout sceneCommute;

  @NonNull
  public final LinearLayout sceneDrive;

  @NonNull
  public final LinearLayout sceneHike;

  private FragmentTripStep1SceneBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout sceneBeach, @NonNull LinearLayout sceneCamping,
      @NonNull LinearLayout sceneCommute, @NonNull LinearLayout sceneDrive,
      @NonNull LinearLayout sceneHike) {
    this.rootView = rootView;
    this.sceneBeach = sceneBeach;
    this.sceneCamping = sceneCamping;
    this.sceneCommute = sceneCommute;
    this.sceneDrive = sceneDrive;
    this.sceneHike = sceneHike;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripStep1SceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripStep1SceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's top view for bind; addView below attaches it
    // when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trip_step1_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripStep1SceneBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Checked in declaration order, so if both scene_drive and scene_hike are missing the error
      // names scene_drive.
      id = R.id.scene_beach;
      LinearLayout sceneBeach = ViewBindings.findChildViewById(rootView, id);
      if (sceneBeach == null) {
        break missingId;
      }

      id = R.id.scene_camping;
      LinearLayout sceneCamping = ViewBindings.findChildViewById(rootView, id);
      if (sceneCamping == null) {
        break missingId;
      }

      id = R.id.scene_commute;
      LinearLayout sceneCommute = ViewBindings.findChildViewById(rootView, id);
      if (sceneCommute == null) {
        break missingId;
      }

      id = R.id.scene_drive;
      LinearLayout sceneDrive = ViewBindings.findChildViewById(rootView, id);
      if (sceneDrive == null) {
        break missingId;
      }

      id = R.id.scene_hike;
      LinearLayout sceneHike = ViewBindings.findChildViewById(rootView, id);
      if (sceneHike == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a NestedScrollView.
      return new FragmentTripStep1SceneBinding((NestedScrollView) rootView, sceneBeach, sceneCamping,
          sceneCommute, sceneDrive, sceneHike);
    }
    // getResourceName gives the full package:type/entry name of the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_assess_tip layout, a LinearLayout with one tip TextView, to a typed field.
 * inflate creates the view unattached, adds it to parent only when attachToParent is true, and
 * delegates to bind. bind looks up the child by id and builds the binding only if that child is
 * found.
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

public final class ItemAssessTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAssessTip;

  private ItemAssessTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAssessTip) {
    this.rootView = rootView;
    this.tvAssessTip = tvAssessTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssessTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssessTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_assess_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssessTipBinding bind(@NonNull View rootView) {
    // Any missing child jumps out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.tv_assess_tip;
      TextView tvAssessTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessTip == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds. A missing child is therefore
      // reported first, and a root that is not a LinearLayout fails later with ClassCastException.
      return new ItemAssessTipBinding((LinearLayout) rootView, tvAssessTip);
    }
    // This is reached only through the break above. The message carries the package-qualified
    // name, in the form package:id/tv_assess_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

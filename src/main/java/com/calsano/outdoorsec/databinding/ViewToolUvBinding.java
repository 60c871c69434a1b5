/*
 * Gives code typed access to the twenty-two child views of the view_tool_uv layout through public
 * final fields. A caller obtains an instance by inflate, which builds the layout and forwards its
 * root to bind, or by calling bind on a root it already has. bind looks up each id in a fixed
 * order under that root and builds the instance only when all are found; otherwise it throws a
 * NullPointerException naming the first id that came back null. Since the fields are assigned once
 * in the private constructor, a binding never changes which views it refers to.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsano.outdoorsec.R;

public final class ViewToolUvBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it receives to this type, so passing any other root
   * class ends in ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * btnUvA0 through btnUvA4 and btnUvB0 through btnUvB4 form two sets of five, all typed TextView
   * rather than Button.
   */
  @NonNull
  public final TextView btnUvA0;

  @NonNull
  public final TextView btnUvA1;

  @NonNull
  public final TextView btnUvA2;

  @NonNull
  public final TextView btnUvA3;

  @NonNull
  public final TextView btnUvA4;

  @NonNull
  public final TextView btnUvB0;

  @NonNull
  public final TextView btnUvB1;

  @NonNull
  public final TextView btnUvB2;

  @NonNull
  public final TextView btnUvB3;

  @NonNull
  public final TextView btnUvB4;

  /**
   * btnUvCompare is the only Button field in this binding.
   */
  @NonNull
  public final Button btnUvCompare;

  /**
   * cardUvLeft, cardUvRight and layoutUvResult are LinearLayout fields, so callers can reach their
   * children and layout settings through them.
   */
  @NonNull
  public final LinearLayout cardUvLeft;

  @NonNull
  public final LinearLayout cardUvRight;

  @NonNull
  public final LinearLayout layoutUvResult;

  @NonNull
  public final TextView tvUvLeftLabel;

  @NonNull
  public final TextView tvUvLeftLevel;

  @NonNull
  public final TextView tvUvLeftUv;

  @NonNull
  public final TextView tvUvPriority;

  @NonNull
  public final TextView tvUvRightLabel;

  @NonNull
  public final TextView tvUvRightLevel;

  @NonNull
  public final TextView tvUvRightUv;

  @NonNull
  public final TextView tvUvSummary;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private ViewToolUvBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnUvA0,
      @NonNull TextView btnUvA1, @NonNull TextView btnUvA2, @NonNull TextView btnUvA3,
      @NonNull TextView btnUvA4, @NonNull TextView btnUvB0, @NonNull TextView btnUvB1,
      @NonNull TextView btnUvB2, @NonNull TextView btnUvB3, @NonNull TextView btnUvB4,
      @NonNull Button btnUvCompare, @NonNull LinearLayout cardUvLeft,
      @NonNull LinearLayout cardUvRight, @NonNull LinearLayout layoutUvResult,
      @NonNull TextView tvUvLeftLabel, @NonNull TextView tvUvLeftLevel,
      @NonNull TextView tvUvLeftUv, @NonNull TextView tvUvPriority,
      @NonNull TextView tvUvRightLabel, @NonNull TextView tvUvRightLevel,
      @NonNull TextView tvUvRightUv, @NonNull TextView tvUvSummary) {
    this.rootView = rootView;
    this.btnUvA0 = btnUvA0;
    this.btnUvA1 = btnUvA1;
    this.btnUvA2 = btnUvA2;
    this.btnUvA3 = btnUvA3;
    this.btnUvA4 = btnUvA4;
    this.btnUvB0 = btnUvB0;
    this.btnUvB1 = btnUvB1;
    this.btnUvB2 = btnUvB2;
    this.btnUvB3 = btnUvB3;
    this.btnUvB4 = btnUvB4;
    this.btnUvCompare = btnUvCompare;
    this.cardUvLeft = cardUvLeft;
    this.cardUvRight = cardUvRight;
    this.layoutUvResult = layoutUvResult;
    this.tvUvLeftLabel = tvUvLeftLabel;
    this.tvUvLeftLevel = tvUvLeftLevel;
    this.tvUvLeftUv = tvUvLeftUv;
    this.tvUvPriority = tvUvPriority;
    this.tvUvRightLabel = tvUvRightLabel;
    this.tvUvRightLevel = tvUvRightLevel;
    this.tvUvRightUv = tvUvRightUv;
    this.tvUvSummary = tvUvSummary;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolUvBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no layout params from a container
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolUvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while always using false lets the inflater build layout params from
    // parent without adding the view; the manual addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_tool_uv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a caller-supplied root, so both
    // paths fail the same way on a missing view.
    return bind(root);
  }

  @NonNull
  public static ViewToolUvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup first stores its id, then breaks out of this block on null, so id always holds
    // the id of the view that was missing; for example, with card_uv_right and tv_uv_summary both
    // absent, the error names card_uv_right because it comes earlier in this order.
    missingId: {
      id = R.id.btn_uv_a_0;
      TextView btnUvA0 = ViewBindings.findChildViewById(rootView, id);
      if (btnUvA0 == null) {
        break missingId;
      }

      id = R.id.btn_uv_a_1;
      TextView btnUvA1 = ViewBindings.findChildViewById(rootView, id);
      if (btnUvA1 == null) {
        break missingId;
      }

      id = R.id.btn_uv_a_2;
      TextView btnUvA2 = ViewBindings.findChildViewById(rootView, id);
      if (btnUvA2 == null) {
        break missingId;
      }

      id = R.id.btn_uv_a_3;
      TextView btnUvA3 = ViewBindings.findChildViewById(rootView, id);
      if (btnUvA3 == null) {
        break missingId;
      }

      id = R.id.btn_uv_a_4;
      TextView btnUvA4 = ViewBindings.findChildViewById(rootView, id);
      if (btnUvA4 == null) {
        break missingId;
      }

      id = R.id.btn_uv_b_0;
      TextView btnUvB0 = ViewBindings.findChildViewById(rootView, id);
      if (btnUvB0 == null) {
        break missingId;
      }

      id = R.id.btn_uv_b_1;
      TextView btnUvB1 = ViewBindings.findChildViewById(rootView, id);
      if (btnUvB1 == null) {
        break missingId;
      }

      id = R.id.btn_uv_b_2;
      TextView btnUvB2 = ViewBindings.findChildViewById(rootView, id);
      if (btnUvB2 == null) {
        break missingId;
      }

      id = R.id.btn_uv_b_3;
      TextView btnUvB3 = ViewBindings.findChildViewById(rootView, id);
      if (btnUvB3 == null) {
        break missingId;
      }

      id = R.id.btn_uv_b_4;
      TextView btnUvB4 = ViewBindings.findChildViewById(rootView, id);
      if (btnUvB4 == null) {
        break missingId;
      }

      id = R.id.btn_uv_compare;
      Button btnUvCompare = ViewBindings.findChildViewById(rootView, id);
      if (btnUvCompare == null) {
        break missingId;
      }

      id = R.id.card_uv_left;
      LinearLayout cardUvLeft = ViewBindings.findChildViewById(rootView, id);
      if (cardUvLeft == null) {
        break missingId;
      }

      id = R.id.card_uv_right;
      LinearLayout cardUvRight = ViewBindings.findChildViewById(rootView, id);
      if (cardUvRight == null) {
        break missingId;
      }

      id = R.id.layout_uv_result;
      LinearLayout layoutUvResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutUvResult == null) {
        break missingId;
      }

      id = R.id.tv_uv_left_label;
      TextView tvUvLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUvLeftLabel == null) {
        break missingId;
      }

      id = R.id.tv_uv_left_level;
      TextView tvUvLeftLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUvLeftLevel == null) {
        break missingId;
      }

      id = R.id.tv_uv_left_uv;
      TextView tvUvLeftUv = ViewBindings.findChildViewById(rootView, id);
      if (tvUvLeftUv == null) {
        break missingId;
      }

      id = R.id.tv_uv_priority;
      TextView tvUvPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvUvPriority == null) {
        break missingId;
      }

      id = R.id.tv_uv_right_label;
      TextView tvUvRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUvRightLabel == null) {
        break missingId;
      }

      id = R.id.tv_uv_right_level;
      TextView tvUvRightLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUvRightLevel == null) {
        break missingId;
      }

      id = R.id.tv_uv_right_uv;
      TextView tvUvRightUv = ViewBindings.findChildViewById(rootView, id);
      if (tvUvRightUv == null) {
        break missingId;
      }

      id = R.id.tv_uv_summary;
      TextView tvUvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvUvSummary == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned a view; the argument order here must
      // match the constructor's parameter order, since several neighbouring parameters share a
      // type and a swap would still compile.
      return new ViewToolUvBinding((NestedScrollView) rootView, btnUvA0, btnUvA1, btnUvA2, btnUvA3,
          btnUvA4, btnUvB0, btnUvB1, btnUvB2, btnUvB3, btnUvB4, btnUvCompare, cardUvLeft,
          cardUvRight, layoutUvResult, tvUvLeftLabel, tvUvLeftLevel, tvUvLeftUv, tvUvPriority,
          tvUvRightLabel, tvUvRightLevel, tvUvRightUv, tvUvSummary);
    }
    // Turns the numeric id into its full resource name, which is then appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

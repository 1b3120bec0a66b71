/*
 * Binds the range_question_view layout: a RulerPicker plus four text views under a LinearLayout
 * root. inflate creates the views and hands them to bind. bind resolves each child by id in a
 * fixed order and constructs the binding only when all five are present; otherwise it throws with
 * the first missing id. The view passed to bind must itself be a LinearLayout, since the final
 * cast fails for any other root type.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.views.ruler.RulerPicker;

/**
 * Typed references to the views of range_question_view.
 */
public final class RangeQuestionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom picker from the presentation views package, typed as RulerPicker so its own API is
   * available without casting.
   */
  @NonNull
  public final RulerPicker rulerPicker;

  @NonNull
  public final TextView tvLeftLabel;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvRangeValue;

  @NonNull
  public final TextView tvRightLabel;

  private RangeQuestionViewBinding(@NonNull LinearLayout rootView, @NonNull RulerPicker rulerPicker, @NonNull TextView tvLeftLabel, @NonNull TextView tvPercentage, @NonNull TextView tvRangeValue, @NonNull TextView tvRightLabel) {
    this.rootView = rootView;
    this.rulerPicker = rulerPicker;
    this.tvLeftLabel = tvLeftLabel;
    this.tvPercentage = tvPercentage;
    this.tvRangeValue = tvRangeValue;
    this.tvRightLabel = tvRightLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.range_question_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeQuestionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rulerPicker;
      RulerPicker rulerPicker = ViewBindings.findChildViewById(rootView, id);
      if (rulerPicker == null) {
        break missingId;
      }

      id = R.id.tvLeftLabel;
      TextView tvLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLabel == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvRangeValue;
      TextView tvRangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeValue == null) {
        break missingId;
      }

      id = R.id.tvRightLabel;
      TextView tvRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel == null) {
        break missingId;
      }

      return new RangeQuestionViewBinding((LinearLayout) rootView, rulerPicker, tvLeftLabel, tvPercentage, tvRangeValue, tvRightLabel);
    }
    // Reached only through a break. getResourceName turns the int id into its package:id/name
    // form, so a missing tvPercentage yields a message ending in id/tvPercentage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds item_call_scheduling and exposes eight child views of its ConstraintLayout
 * root: an ImageView, a LinearLayout, a Button and five TextViews. bind looks up each one by id in
 * a fixed order and stops at the first that is absent, so the constructor runs only when all eight
 * were found and no public field is ever null. Both inflate overloads create the view tree and
 * then hand its root to bind. bind can also be called on a view that was inflated elsewhere.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * Instances do not change after creation: each field is final and set once in the private
 * constructor.
 */
public final class ItemCallSchedulingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callStatusImg;

  @NonNull
  public final TextView callStatusLabel;

  @NonNull
  public final LinearLayout callStatusLinLay;

  @NonNull
  public final Button reScheduleBtn;

  @NonNull
  public final TextView tvCallDate;

  @NonNull
  public final TextView tvCallNoDay;

  @NonNull
  public final TextView tvCallRescheduleTimeRange;

  @NonNull
  public final TextView tvCallTimeRange;

  /**
   * The constructor is private, so the only way in is through bind, which has already checked
   * every argument for null.
   */
  private ItemCallSchedulingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callStatusImg, @NonNull TextView callStatusLabel,
      @NonNull LinearLayout callStatusLinLay, @NonNull Button reScheduleBtn,
      @NonNull TextView tvCallDate, @NonNull TextView tvCallNoDay,
      @NonNull TextView tvCallRescheduleTimeRange, @NonNull TextView tvCallTimeRange) {
    this.rootView = rootView;
    this.callStatusImg = callStatusImg;
    this.callStatusLabel = callStatusLabel;
    this.callStatusLinLay = callStatusLinLay;
    this.reScheduleBtn = reScheduleBtn;
    this.tvCallDate = tvCallDate;
    this.tvCallNoDay = tvCallNoDay;
    this.tvCallRescheduleTimeRange = tvCallRescheduleTimeRange;
    this.tvCallTimeRange = tvCallTimeRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation runs with attach set to false so that the result is the layout's root; passing
    // parent still lets its layout params apply to that root.
    View root = inflater.inflate(R.layout.item_call_scheduling, parent, false);
    if (attachToParent) {
      // This needs a non-null parent: with attachToParent true and parent null, addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallSchedulingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Eight lookups run in order. For a layout lacking both reScheduleBtn and tvCallDate, the
      // first break happens at reScheduleBtn, so the message names it and tvCallDate is never
      // searched.
      id = R.id.callStatusImg;
      ImageView callStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (callStatusImg == null) {
        break missingId;
      }

      id = R.id.callStatusLabel;
      TextView callStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (callStatusLabel == null) {
        break missingId;
      }

      id = R.id.callStatusLinLay;
      // The generic result is cast to the declared type on assignment. A view of another class
      // with the id callStatusLinLay therefore fails with ClassCastException rather than the
      // missing-view error.
      LinearLayout callStatusLinLay = ViewBindings.findChildViewById(rootView, id);
      if (callStatusLinLay == null) {
        break missingId;
      }

      id = R.id.reScheduleBtn;
      Button reScheduleBtn = ViewBindings.findChildViewById(rootView, id);
      if (reScheduleBtn == null) {
        break missingId;
      }

      id = R.id.tvCallDate;
      TextView tvCallDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDate == null) {
        break missingId;
      }

      id = R.id.tvCallNoDay;
      TextView tvCallNoDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCallNoDay == null) {
        break missingId;
      }

      id = R.id.tvCallRescheduleTimeRange;
      TextView tvCallRescheduleTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvCallRescheduleTimeRange == null) {
        break missingId;
      }

      id = R.id.tvCallTimeRange;
      TextView tvCallTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTimeRange == null) {
        break missingId;
      }

      // All eight views are non-null here; only the root cast can still fail, if rootView is not a
      // ConstraintLayout.
      return new ItemCallSchedulingBinding((ConstraintLayout) rootView, callStatusImg,
          callStatusLabel, callStatusLinLay, reScheduleBtn, tvCallDate, tvCallNoDay,
          tvCallRescheduleTimeRange, tvCallTimeRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

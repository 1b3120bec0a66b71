/*
 * Inflates or binds item_medication and exposes eleven children of its ConstraintLayout root: two
 * ImageViews, eight TextViews and one plain View. bind searches for each id in a fixed order and
 * leaves at the first one not found. The eleven-argument constructor therefore runs only after
 * every lookup has succeeded, and no public field can be null. Each inflate overload builds the
 * view tree, adds it to a parent if asked, and then passes its root to bind.
 */
package com.teltezo.claimit.databinding;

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

import com.teltezo.claimit.R;

public final class ItemMedicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvMedicineName;

  @NonNull
  public final TextView tvMedicineQuantity;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTimePerDay;

  /**
   * viewDivider is typed as a plain View, so a view of any class with this id is accepted; only
   * absence makes bind fail.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Eight of the arguments are TextViews, so swapping two of them still compiles and silently
   * mislabels fields. Keep this order matched with the call in bind.
   */
  private ItemMedicationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEdit,
      @NonNull ImageView ivRemove, @NonNull TextView tvEndDate, @NonNull TextView tvMedicineName,
      @NonNull TextView tvMedicineQuantity, @NonNull TextView tvNotify, @NonNull TextView tvReason,
      @NonNull TextView tvRoute, @NonNull TextView tvStartDate, @NonNull TextView tvTimePerDay,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivRemove = ivRemove;
    this.tvEndDate = tvEndDate;
    this.tvMedicineName = tvMedicineName;
    this.tvMedicineQuantity = tvMedicineQuantity;
    this.tvNotify = tvNotify;
    this.tvReason = tvReason;
    this.tvRoute = tvRoute;
    this.tvStartDate = tvStartDate;
    this.tvTimePerDay = tvTimePerDay;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item root carries no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the method returns the layout root. Attaching happens
    // below, only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_medication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Eleven lookups run in a fixed order. If a layout lacked both tvReason and viewDivider, the
      // break would happen at tvReason, the seventh lookup, and the message would name it without
      // the rest being searched.
      id = R.id.ivEdit;
      // Each typed assignment casts the found view, so an id attached to a view of another class
      // raises ClassCastException rather than the missing-view message.
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvMedicineName;
      TextView tvMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineName == null) {
        break missingId;
      }

      id = R.id.tvMedicineQuantity;
      TextView tvMedicineQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineQuantity == null) {
        break missingId;
      }

      id = R.id.tvNotify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvRoute;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvTimePerDay;
      TextView tvTimePerDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePerDay == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Every child is non-null here; the only failure left is the root cast, when rootView is not
      // a ConstraintLayout.
      return new ItemMedicationBinding((ConstraintLayout) rootView, ivEdit, ivRemove, tvEndDate,
          tvMedicineName, tvMedicineQuantity, tvNotify, tvReason, tvRoute, tvStartDate, tvTimePerDay,
          viewDivider);
    }
    // getResourceName turns the int id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

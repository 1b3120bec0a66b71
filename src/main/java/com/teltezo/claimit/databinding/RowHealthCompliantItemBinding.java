/*
 * Holds the six child views of row_health_compliant_item, two image views and four text views,
 * together with its LinearLayout root. Both inflate overloads inflate that layout and delegate to
 * bind, so a view built by either path passes through the same checks. bind fetches the children
 * in declaration order, stops at the first null result and reports that id. Only a fully resolved
 * tree reaches the private constructor.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltezo.claimit.R;

/**
 * Typed references to the views of row_health_compliant_item.
 */
public final class RowHealthCompliantItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are public and final, so callers read the views directly and can never swap one for
   * another after bind.
   */
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvUpdatedOn;

  @NonNull
  public final TextView txtCompliant;

  @NonNull
  public final TextView txtReportDate;

  @NonNull
  public final TextView txtViewDetails;

  /**
   * Stores the references unchanged and does no null checks of its own; it relies on bind having
   * rejected every missing view.
   */
  private RowHealthCompliantItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit, @NonNull ImageView ivRemove, @NonNull TextView tvUpdatedOn, @NonNull TextView txtCompliant, @NonNull TextView txtReportDate, @NonNull TextView txtViewDetails) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivRemove = ivRemove;
    this.tvUpdatedOn = tvUpdatedOn;
    this.txtCompliant = txtCompliant;
    this.txtReportDate = txtReportDate;
    this.txtViewDetails = txtViewDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHealthCompliantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHealthCompliantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false here whatever the argument says, so the view is added at
    // most once, by the explicit addView below.
    View root = inflater.inflate(R.layout.row_health_compliant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHealthCompliantItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tvUpdatedOn;
      TextView tvUpdatedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedOn == null) {
        break missingId;
      }

      id = R.id.txtCompliant;
      TextView txtCompliant = ViewBindings.findChildViewById(rootView, id);
      if (txtCompliant == null) {
        break missingId;
      }

      id = R.id.txtReportDate;
      TextView txtReportDate = ViewBindings.findChildViewById(rootView, id);
      if (txtReportDate == null) {
        break missingId;
      }

      id = R.id.txtViewDetails;
      TextView txtViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtViewDetails == null) {
        break missingId;
      }

      // Each lookup is typed by the variable it lands in. If a view with one of these ids exists
      // but has another class, the assignment fails with ClassCastException rather than the
      // missing-view error.
      return new RowHealthCompliantItemBinding((LinearLayout) rootView, ivEdit, ivRemove, tvUpdatedOn, txtCompliant, txtReportDate, txtViewDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

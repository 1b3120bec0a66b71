/*
 * Inflates or binds the item_add_phone_calls layout, whose ConstraintLayout root holds two text
 * views, and exposes those text views as final fields. The one-argument inflate passes through the
 * three-argument one to bind. bind looks up both text views by id before building the object, so a
 * layout lacking either one never yields an instance.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class ItemAddPhoneCallsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPhoneIndex;

  @NonNull
  public final TextView txtReportDate;

  /**
   * Only bind calls this, after both lookups succeeded, so the fields are never null.
   */
  private ItemAddPhoneCallsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPhoneIndex, @NonNull TextView txtReportDate) {
    this.rootView = rootView;
    this.tvPhoneIndex = tvPhoneIndex;
    this.txtReportDate = txtReportDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPhoneCallsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPhoneCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true, so the returned view is
    // the layout root rather than parent; it is attached by hand just after.
    View root = inflater.inflate(R.layout.item_add_phone_calls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPhoneCallsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvPhoneIndex;
      // The assignment casts the found view to TextView, so a view of another type with this id
      // raises ClassCastException instead of the missing-view error.
      TextView tvPhoneIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneIndex == null) {
        break missingId;
      }

      id = R.id.txtReportDate;
      TextView txtReportDate = ViewBindings.findChildViewById(rootView, id);
      if (txtReportDate == null) {
        break missingId;
      }

      return new ItemAddPhoneCallsBinding((ConstraintLayout) rootView, tvPhoneIndex,
          txtReportDate);
    }
    // getResourceName gives the full name, e.g. "com.teltezo.claimit:id/txtReportDate", so the
    // message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_appointment_time layout, a LinearLayout root holding one TextView, giving callers
 * the root through getRoot and the text view as a field. Inflation always runs through bind, which
 * requires that text view to be present below the root and throws otherwise.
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

public final class ItemAppointmentTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTimeSlot;

  private ItemAppointmentTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTimeSlot) {
    this.rootView = rootView;
    this.tvTimeSlot = tvTimeSlot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the root element are dropped and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_appointment_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvTimeSlot;
      TextView tvTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSlot == null) {
        break missingId;
      }

      // Reaching this line means the lookup succeeded; the cast still fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ItemAppointmentTimeBinding((LinearLayout) rootView, tvTimeSlot);
    }
    // This line is reachable only when the lookup above returned null, so id still holds
    // R.id.tvTimeSlot here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

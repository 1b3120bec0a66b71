/*
 * Binds one task row: inflate builds item_task, and bind looks up the completed label, the
 * flipper, the start button and the title under a LinearLayout root, in that order. Missing any of
 * them aborts with a NullPointerException naming the first absent id. The flipper and its two
 * children are separate fields, so callers can change a child directly or switch which one the
 * flipper shows.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * Binding for R.layout.item_task. flipperVF holds startBTN as child 0 and completedTV as child 1.
 */
public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView completedTV;

  @NonNull
  public final ViewFlipper flipperVF;

  @NonNull
  public final Button startBTN;

  @NonNull
  public final TextView titleTV;

  private ItemTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView completedTV,
      @NonNull ViewFlipper flipperVF, @NonNull Button startBTN, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.completedTV = completedTV;
    this.flipperVF = flipperVF;
    this.startBTN = startBTN;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // completedTV is searched before its parent flipper. The lookup covers every view below the
      // root, so nesting inside flipperVF does not hide it.
      id = R.id.completedTV;
      TextView completedTV = ViewBindings.findChildViewById(rootView, id);
      if (completedTV == null) {
        break missingId;
      }

      id = R.id.flipperVF;
      ViewFlipper flipperVF = ViewBindings.findChildViewById(rootView, id);
      if (flipperVF == null) {
        break missingId;
      }

      id = R.id.startBTN;
      Button startBTN = ViewBindings.findChildViewById(rootView, id);
      if (startBTN == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // For example, if startBTN is missing, completedTV and flipperVF were found, id holds
      // R.id.startBTN at the break, and titleTV is never looked up.
      return new ItemTaskBinding((LinearLayout) rootView, completedTV, flipperVF, startBTN,
          titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

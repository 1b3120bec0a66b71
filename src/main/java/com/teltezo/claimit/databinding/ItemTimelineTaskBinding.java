/*
 * Binds one timeline task row on a ConstraintLayout root: inflate builds item_timeline_task, and
 * bind uses the root as rootCL. bind then finds the description, icon and title text views beneath
 * it in that order. A missing one stops binding with a NullPointerException naming the first
 * absent id.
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

/**
 * Binding for R.layout.item_timeline_task. rootCL and the root are the same ConstraintLayout.
 */
public final class ItemTimelineTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same ConstraintLayout as rootView, exposed under the layout's id name; both come from one cast
   * in bind.
   */
  @NonNull
  public final ConstraintLayout rootCL;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvTitle;

  private ItemTimelineTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootCL, @NonNull TextView tvDescription, @NonNull TextView tvIcon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rootCL = rootCL;
    this.tvDescription = tvDescription;
    this.tvIcon = tvIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the row's own root; the later
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_timeline_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root has to be a ConstraintLayout, since the lookups below only search under the root.
      // Otherwise this cast throws ClassCastException before any child is searched.
      ConstraintLayout rootCL = (ConstraintLayout) rootView;

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTimelineTaskBinding((ConstraintLayout) rootView, rootCL, tvDescription,
          tvIcon, tvTitle);
    }
    // Only a break reaches here. For example, with tvDescription found and tvIcon absent, id is
    // R.id.tvIcon and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

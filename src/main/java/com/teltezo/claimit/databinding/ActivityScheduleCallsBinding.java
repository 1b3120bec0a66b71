/*
 * Binds the views of the call scheduling layout, which are a container, a list, a toolbar and a
 * description text, to final fields. inflate builds the layout and hands its root to bind. bind
 * finds each required view beneath the root, wraps the toolbar view in its own binding, and
 * returns an instance or throws naming the first missing id.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class ActivityScheduleCallsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvDescriptionMessage;

  /**
   * The constructor is private, so each instance comes from bind with every argument already
   * checked for null.
   */
  private ActivityScheduleCallsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvDescriptionMessage) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvDescriptionMessage = tvDescriptionMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleCallsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and only then added to parent, so bind always gets the layout
   * root; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityScheduleCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedule_calls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in a fixed order, so if both container and toolbar are missing, only
   * container is named.
   */
  @NonNull
  public static ActivityScheduleCallsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error message below.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the toolbar's presence is checked here; its inner views are left to
      // ToolbarBinding.bind, and any failure there leaves this method before tvDescriptionMessage
      // is checked.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvDescriptionMessage;
      TextView tvDescriptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, after all the
      // lookups have succeeded.
      return new ActivityScheduleCallsBinding((ConstraintLayout) rootView, container, recyclerView,
          binding_toolbar, tvDescriptionMessage);
    }
    // For example, a missing container appends "com.teltezo.claimit:id/container" to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to activity_training_media_list under a ConstraintLayout root: a
 * RecyclerView, a description text view and an included toolbar wrapped as a ToolbarBinding.
 * inflate builds the tree and hands it to bind. bind looks up the three views by id and either
 * returns a binding with all of them or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * Typed references to the views of activity_training_media_list.
 */
public final class ActivityTrainingMediaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvDescriptionText;

  /**
   * Called only from bind, once all three views have been found.
   */
  private ActivityTrainingMediaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvDescriptionText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvDescriptionText = tvDescriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach; the addView below does it only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_training_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingMediaListBinding bind(@NonNull View rootView) {
    // The first absent view ends the search, and only its id goes into the error.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar view exists, and before tvDescriptionText is searched.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvDescriptionText;
      TextView tvDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionText == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails with a
      // ClassCastException only after all three lookups succeed.
      return new ActivityTrainingMediaListBinding((ConstraintLayout) rootView, recyclerView, binding_toolbar, tvDescriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the three text views of one training media list item, held next to the
 * ConstraintLayout root. Either inflate overload builds the layout and passes it to bind. bind can
 * also be called on a view tree that was inflated elsewhere. It looks up each required child by id
 * and builds the instance only once all of them are found. The private constructor leaves bind as
 * the only way to get an instance, and every field is final.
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
 * Typed references to the views of item_training_media_list.
 */
public final class ItemTrainingMediaListBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot and set once from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvVideoPlayIcon;

  @NonNull
  public final TextView txtMediaDescription;

  @NonNull
  public final TextView txtMediaTitle;

  private ItemTrainingMediaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvVideoPlayIcon,
      @NonNull TextView txtMediaDescription,
      @NonNull TextView txtMediaTitle) {
    this.rootView = rootView;
    this.tvVideoPlayIcon = tvVideoPlayIcon;
    this.txtMediaDescription = txtMediaDescription;
    this.txtMediaTitle = txtMediaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view. Attaching is then done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_training_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingMediaListBinding bind(@NonNull View rootView) {
    // The first absent view ends the search, and only its id goes into the error.
    int id;
    missingId: {
      id = R.id.tvVideoPlayIcon;
      TextView tvVideoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlayIcon == null) {
        break missingId;
      }

      id = R.id.txtMediaDescription;
      TextView txtMediaDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtMediaDescription == null) {
        break missingId;
      }

      id = R.id.txtMediaTitle;
      TextView txtMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMediaTitle == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ItemTrainingMediaListBinding((ConstraintLayout) rootView, tvVideoPlayIcon, txtMediaDescription, txtMediaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

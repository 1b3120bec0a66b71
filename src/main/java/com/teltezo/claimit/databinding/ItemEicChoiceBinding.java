/*
 * Inflates or binds item_eic_choice and exposes its label TextView, its CheckBox and its
 * ConstraintLayout root; the root also appears as layoutChoiceButton. bind finds the two children
 * by id before constructing, so every field is set on a returned instance. Both inflate overloads
 * route through bind.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class ItemEicChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkBoxLabel;

  @NonNull
  public final CheckBox choiceCheckBox;

  @NonNull
  public final ConstraintLayout layoutChoiceButton;

  /**
   * layoutChoiceButton and rootView refer to one view, so changes made through layoutChoiceButton
   * also affect what getRoot returns.
   */
  private ItemEicChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkBoxLabel, @NonNull CheckBox choiceCheckBox,
      @NonNull ConstraintLayout layoutChoiceButton) {
    this.rootView = rootView;
    this.checkBoxLabel = checkBoxLabel;
    this.choiceCheckBox = choiceCheckBox;
    this.layoutChoiceButton = layoutChoiceButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEicChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEicChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is kept detached during inflation so that the call returns the item root; it is
    // added to parent afterward only when requested.
    View root = inflater.inflate(R.layout.item_eic_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEicChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkBoxLabel;
      TextView checkBoxLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLabel == null) {
        break missingId;
      }

      id = R.id.choiceCheckBox;
      // If the view with this id is not a CheckBox, the assignment throws ClassCastException, not
      // the missing-view error.
      CheckBox choiceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (choiceCheckBox == null) {
        break missingId;
      }

      // layoutChoiceButton is taken from the root rather than looked up. The cast runs only after
      // both children were found, so a missing child is reported before a wrong root type.
      ConstraintLayout layoutChoiceButton = (ConstraintLayout) rootView;

      return new ItemEicChoiceBinding((ConstraintLayout) rootView, checkBoxLabel, choiceCheckBox,
          layoutChoiceButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

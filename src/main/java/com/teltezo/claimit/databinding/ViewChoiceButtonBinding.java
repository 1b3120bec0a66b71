/*
 * Gives typed access to the child views of the view_choice_button layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind. bind looks up each required child by id
 * and either builds the binding or throws, naming the first id it could not find. The root view is
 * exposed twice, through getRoot and through layoutChoiceButton.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltezo.claimit.R;

/**
 * Typed references to the views of view_choice_button.
 */
public final class ViewChoiceButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkBoxLabel;

  @NonNull
  public final ImageView checkmarkIV;

  @NonNull
  public final CheckBox choiceCheckBox;

  @NonNull
  public final TextView labelTV;

  @NonNull
  public final ConstraintLayout layoutChoiceButton;

  @NonNull
  public final TextView letterTV;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is ever
   * null.
   */
  private ViewChoiceButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView checkBoxLabel, @NonNull ImageView checkmarkIV, @NonNull CheckBox choiceCheckBox, @NonNull TextView labelTV, @NonNull ConstraintLayout layoutChoiceButton, @NonNull TextView letterTV) {
    this.rootView = rootView;
    this.checkBoxLabel = checkBoxLabel;
    this.checkmarkIV = checkmarkIV;
    this.choiceCheckBox = choiceCheckBox;
    this.labelTV = labelTV;
    this.layoutChoiceButton = layoutChoiceButton;
    this.letterTV = letterTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChoiceButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChoiceButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false for attaching, so parent only supplies layout parameters
    // and the view is added by hand below. Passing true with a null parent makes parent.addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.view_choice_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChoiceButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the missing one.
    // Lookups run in field order and only the first gap is reported; for example, a layout lacking
    // both labelTV and letterTV reports labelTV.
    missingId: {
      id = R.id.checkBoxLabel;
      TextView checkBoxLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLabel == null) {
        break missingId;
      }

      id = R.id.checkmarkIV;
      ImageView checkmarkIV = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkIV == null) {
        break missingId;
      }

      id = R.id.choiceCheckBox;
      CheckBox choiceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (choiceCheckBox == null) {
        break missingId;
      }

      id = R.id.labelTV;
      TextView labelTV = ViewBindings.findChildViewById(rootView, id);
      if (labelTV == null) {
        break missingId;
      }

      // This view is not looked up: the root itself is cast, so it needs no missing-id check. A
      // root that is not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout layoutChoiceButton = (ConstraintLayout) rootView;

      id = R.id.letterTV;
      TextView letterTV = ViewBindings.findChildViewById(rootView, id);
      if (letterTV == null) {
        break missingId;
      }

      return new ViewChoiceButtonBinding((ConstraintLayout) rootView, checkBoxLabel, checkmarkIV, choiceCheckBox, labelTV, layoutChoiceButton, letterTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_infant_prompt layout. inflate builds the views and passes the root to bind,
 * which finds ten required children by id and gives them, with the root, to the private
 * constructor. The constraintLayout field is the root itself, so it and getRoot return the same
 * view. The three entry fields are EditText, the two buttons AppCompatButton, and the rest
 * TextView or LinearLayout. A missing child stops bind with a NullPointerException naming the
 * first absent id in check order.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class DialogInfantPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelDialog;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * Same object as rootView; bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText date;

  @NonNull
  public final EditText infantName;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final EditText parentName;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvEnterInfantLabel;

  @NonNull
  public final TextView tvEnterParentLabel;

  @NonNull
  public final TextView tvPopupTitle;

  /**
   * Private, so bind is the only way in and each argument has already passed its null check.
   */
  private DialogInfantPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancelDialog, @NonNull AppCompatButton btnContinue,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText date,
      @NonNull EditText infantName, @NonNull LinearLayout linearBottom,
      @NonNull EditText parentName, @NonNull TextView tvDateLabel,
      @NonNull TextView tvEnterInfantLabel, @NonNull TextView tvEnterParentLabel,
      @NonNull TextView tvPopupTitle) {
    this.rootView = rootView;
    this.btnCancelDialog = btnCancelDialog;
    this.btnContinue = btnContinue;
    this.constraintLayout = constraintLayout;
    this.date = date;
    this.infantName = infantName;
    this.linearBottom = linearBottom;
    this.parentName = parentName;
    this.tvDateLabel = tvDateLabel;
    this.tvEnterInfantLabel = tvEnterInfantLabel;
    this.tvEnterParentLabel = tvEnterParentLabel;
    this.tvPopupTitle = tvPopupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind; a binding from inflate has it attached to the parent only
    // if attachToParent was true.
    return rootView;
  }

  @NonNull
  public static DialogInfantPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfantPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters; attaching is done separately so the returned view is
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_infant_prompt, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfantPromptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in the written order with id updated before each one, so with both date and
    // tvPopupTitle absent the break happens at date.
    missingId: {
      id = R.id.btnCancelDialog;
      AppCompatButton btnCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDialog == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The cast sits between lookups: a missing button is reported first, but a
      // non-ConstraintLayout root throws ClassCastException here before the date lookup runs.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.date;
      EditText date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.infantName;
      EditText infantName = ViewBindings.findChildViewById(rootView, id);
      if (infantName == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.parentName;
      EditText parentName = ViewBindings.findChildViewById(rootView, id);
      if (parentName == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvEnterInfantLabel;
      TextView tvEnterInfantLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterInfantLabel == null) {
        break missingId;
      }

      id = R.id.tvEnterParentLabel;
      TextView tvEnterParentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterParentLabel == null) {
        break missingId;
      }

      id = R.id.tvPopupTitle;
      TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share the EditText or
      // TextView type, so a swap would still compile but bind the wrong view to a field.
      return new DialogInfantPromptBinding((ConstraintLayout) rootView, btnCancelDialog, btnContinue,
          constraintLayout, date, infantName, linearBottom, parentName, tvDateLabel,
          tvEnterInfantLabel, tvEnterParentLabel, tvPopupTitle);
    }
    // The message carries the full resource name, for example "com.teltezo.claimit:id/date" when
    // date is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of inflate to whatever code asked for the dialog's views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

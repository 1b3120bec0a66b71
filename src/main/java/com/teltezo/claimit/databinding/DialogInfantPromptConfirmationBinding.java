/*
 * Binds the dialog_infant_prompt_confirmation layout. inflate builds the views and hands the root
 * to bind, which finds fourteen required children by id and passes them, with the root, to the
 * private constructor. The constraintLayout field is the root itself, so it and getRoot return one
 * view. The name and date fields here are TextView rather than the EditText used by the prompt
 * binding, and each has a separate label TextView and a LinearLayoutCompat container. A missing
 * child gives a NullPointerException naming the first absent id, and a root that is not a
 * ConstraintLayout gives a ClassCastException.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class DialogInfantPromptConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBackDialog;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * Same object as rootView; it comes from casting the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The three container fields are typed as LinearLayoutCompat; a view of another class under one
   * of these ids fails bind with ClassCastException at its lookup.
   */
  @NonNull
  public final LinearLayoutCompat layoutDate;

  @NonNull
  public final LinearLayoutCompat layoutInfantName;

  @NonNull
  public final LinearLayoutCompat layoutParentName;

  @NonNull
  public final LinearLayout linearBottom;

  /**
   * Value and label views are each found on their own anywhere under the root, so bind does not
   * check that they sit inside their containers.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvInfantName;

  @NonNull
  public final TextView tvInfantNameLabel;

  @NonNull
  public final TextView tvParentName;

  @NonNull
  public final TextView tvParentNameLabel;

  @NonNull
  public final TextView tvPopupHeader;

  @NonNull
  public final TextView tvPopupTitle;

  /**
   * Takes sixteen parameters, root first; because the constructor is private, bind is its only
   * caller and each argument has already been checked non-null.
   */
  private DialogInfantPromptConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBackDialog, @NonNull AppCompatButton btnContinue,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayoutCompat layoutDate,
      @NonNull LinearLayoutCompat layoutInfantName, @NonNull LinearLayoutCompat layoutParentName,
      @NonNull LinearLayout linearBottom, @NonNull TextView tvDate, @NonNull TextView tvDateLabel,
      @NonNull TextView tvInfantName, @NonNull TextView tvInfantNameLabel,
      @NonNull TextView tvParentName, @NonNull TextView tvParentNameLabel,
      @NonNull TextView tvPopupHeader, @NonNull TextView tvPopupTitle) {
    this.rootView = rootView;
    this.btnBackDialog = btnBackDialog;
    this.btnContinue = btnContinue;
    this.constraintLayout = constraintLayout;
    this.layoutDate = layoutDate;
    this.layoutInfantName = layoutInfantName;
    this.layoutParentName = layoutParentName;
    this.linearBottom = linearBottom;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvInfantName = tvInfantName;
    this.tvInfantNameLabel = tvInfantNameLabel;
    this.tvParentName = tvParentName;
    this.tvParentNameLabel = tvParentNameLabel;
    this.tvPopupHeader = tvPopupHeader;
    this.tvPopupTitle = tvPopupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind; when the binding came from inflate, this view is attached
    // to the parent only if attachToParent was true.
    return rootView;
  }

  @NonNull
  public static DialogInfantPromptConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfantPromptConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching is done below so that bind receives the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_infant_prompt_confirmation, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfantPromptConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order decides which id is reported: with both tvDate and tvPopupHeader absent, tvDate is
    // named because its check runs first.
    missingId: {
      id = R.id.btnBackDialog;
      AppCompatButton btnBackDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnBackDialog == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Both button lookups run before this cast, so a missing button is reported even when the
      // root has the wrong type; after that, a non-ConstraintLayout root throws ClassCastException
      // here.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.layoutDate;
      LinearLayoutCompat layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutInfantName;
      LinearLayoutCompat layoutInfantName = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfantName == null) {
        break missingId;
      }

      id = R.id.layoutParentName;
      LinearLayoutCompat layoutParentName = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentName == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvInfantName;
      TextView tvInfantName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfantName == null) {
        break missingId;
      }

      id = R.id.tvInfantNameLabel;
      TextView tvInfantNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInfantNameLabel == null) {
        break missingId;
      }

      id = R.id.tvParentName;
      TextView tvParentName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentName == null) {
        break missingId;
      }

      id = R.id.tvParentNameLabel;
      TextView tvParentNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvParentNameLabel == null) {
        break missingId;
      }

      id = R.id.tvPopupHeader;
      TextView tvPopupHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupHeader == null) {
        break missingId;
      }

      id = R.id.tvPopupTitle;
      TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      // The fifteen arguments after the root must follow the constructor's parameter order; nine
      // of them are TextView, so a swapped pair compiles silently.
      return new DialogInfantPromptConfirmationBinding((ConstraintLayout) rootView, btnBackDialog,
          btnContinue, constraintLayout, layoutDate, layoutInfantName, layoutParentName,
          linearBottom, tvDate, tvDateLabel, tvInfantName, tvInfantNameLabel, tvParentName,
          tvParentNameLabel, tvPopupHeader, tvPopupTitle);
    }
    // The message carries the full resource name, for example "com.teltezo.claimit:id/tvDate" when
    // tvDate is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it leaves inflate too when the caller went through that path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

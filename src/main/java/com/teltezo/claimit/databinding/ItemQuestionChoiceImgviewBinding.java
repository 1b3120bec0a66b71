/*
 * Inflates or binds item_question_choice_imgview and exposes its RadioButton, its ImageView and
 * its ConstraintLayout root, which also serves as itemView. bind finds both children by id and
 * only then builds the instance, so every field is non-null on a returned binding. Either inflate
 * overload reaches bind after creating the view tree.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class ItemQuestionChoiceImgviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnRadio;

  @NonNull
  public final ImageView imgViewRadio;

  /**
   * itemView holds the same object as rootView; it is set from the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout itemView;

  private ItemQuestionChoiceImgviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btnRadio, @NonNull ImageView imgViewRadio,
      @NonNull ConstraintLayout itemView) {
    this.rootView = rootView;
    this.btnRadio = btnRadio;
    this.imgViewRadio = imgViewRadio;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionChoiceImgviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionChoiceImgviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the return value is the item root, with parent only
    // supplying layout params; attachment, when requested, follows.
    View root = inflater.inflate(R.layout.item_question_choice_imgview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionChoiceImgviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnRadio;
      // btnRadio is searched before imgViewRadio, so when both are absent the message names
      // btnRadio only.
      RadioButton btnRadio = ViewBindings.findChildViewById(rootView, id);
      if (btnRadio == null) {
        break missingId;
      }

      id = R.id.imgViewRadio;
      ImageView imgViewRadio = ViewBindings.findChildViewById(rootView, id);
      if (imgViewRadio == null) {
        break missingId;
      }

      // The cast happens after both lookups, so a missing child is reported before a root that is
      // not a ConstraintLayout can cause ClassCastException.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      return new ItemQuestionChoiceImgviewBinding((ConstraintLayout) rootView, btnRadio,
          imgViewRadio, itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_question_choice: inflate creates the layout and bind finds one ChoiceButton,
 * choiceTV, under the LinearLayout root. bind returns the binding, or throws a
 * NullPointerException naming the id when the button is absent.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.questionnaire.views.ChoiceButton;

/**
 * Typed references to the views of item_question_choice.
 */
public final class ItemQuestionChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChoiceButton choiceTV;

  private ItemQuestionChoiceBinding(@NonNull LinearLayout rootView, @NonNull ChoiceButton choiceTV) {
    this.rootView = rootView;
    this.choiceTV = choiceTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the inflater returns this layout's own root for bind;
    // if attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_question_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.choiceTV;
      // The result is assigned as ChoiceButton, so a view with this id of another class fails with
      // ClassCastException here rather than with the missing-view message.
      ChoiceButton choiceTV = ViewBindings.findChildViewById(rootView, id);
      if (choiceTV == null) {
        break missingId;
      }

      return new ItemQuestionChoiceBinding((LinearLayout) rootView, choiceTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

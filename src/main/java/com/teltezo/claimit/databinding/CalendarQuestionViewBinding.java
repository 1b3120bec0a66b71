/*
 * Binds the calendar_question_view layout. inflate builds the views and hands the root to bind,
 * which requires a MaterialCalendarView child with id calendarView and a ConstraintLayout root.
 * The constraintLayout field is the root itself, not a looked-up child.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.teltezo.claimit.R;

public final class CalendarQuestionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCalendarView calendarView;

  /**
   * Holds the same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  private CalendarQuestionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull ConstraintLayout constraintLayout) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.constraintLayout = constraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters are applied and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done by hand below, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.calendar_question_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarQuestionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // Takes the root directly instead of doing a child lookup, so no missing-id error can arise
      // for this field, only a ClassCastException for a root of another type.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      return new CalendarQuestionViewBinding((ConstraintLayout) rootView, calendarView,
          constraintLayout);
    }
    // Reached only when calendarView is missing, since that is the single lookup in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

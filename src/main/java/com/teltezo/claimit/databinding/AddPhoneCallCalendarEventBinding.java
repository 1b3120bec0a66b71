/*
 * Wraps the add_phone_call_calendar_event layout in a typed holder. Either inflate overload turns
 * the layout into views and then calls bind. bind looks up eleven required child views by id under
 * the root and passes them to the private constructor, which stores them in final fields. A
 * binding therefore exists only once every child has been found; otherwise bind throws a
 * NullPointerException naming the first absent id. The root must be a ConstraintLayout because
 * bind casts it, and the view references never change after construction.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class AddPhoneCallCalendarEventBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which hands the root back with its ConstraintLayout
   * type rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddEvent;

  @NonNull
  public final TextView dpEnd;

  @NonNull
  public final TextView dpStart;

  @NonNull
  public final TextView dpTimeZone;

  @NonNull
  public final EditText etEventTitle;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTZName;

  /**
   * Typed as a plain View, so anything beyond the View API needs a cast by the caller.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after each reference has been checked for null.
   */
  private AddPhoneCallCalendarEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddEvent, @NonNull TextView dpEnd, @NonNull TextView dpStart,
      @NonNull TextView dpTimeZone, @NonNull EditText etEventTitle,
      @NonNull TextView tvAccountName, @NonNull TextView tvEndTime, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartTime, @NonNull TextView tvTZName, @NonNull View view) {
    this.rootView = rootView;
    this.btnAddEvent = btnAddEvent;
    this.dpEnd = dpEnd;
    this.dpStart = dpStart;
    this.dpTimeZone = dpTimeZone;
    this.etEventTitle = etEventTitle;
    this.tvAccountName = tvAccountName;
    this.tvEndTime = tvEndTime;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.tvTZName = tvTZName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPhoneCallCalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without a container's layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPhoneCallCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs; parent here only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.add_phone_call_calendar_event, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPhoneCallCalendarEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup and the checks run in a fixed order, so when several views are
    // missing the earliest one is reported: with both dpStart and tvTZName absent, the break
    // happens at dpStart.
    missingId: {
      id = R.id.btnAddEvent;
      AppCompatButton btnAddEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEvent == null) {
        break missingId;
      }

      id = R.id.dpEnd;
      TextView dpEnd = ViewBindings.findChildViewById(rootView, id);
      if (dpEnd == null) {
        break missingId;
      }

      id = R.id.dpStart;
      TextView dpStart = ViewBindings.findChildViewById(rootView, id);
      if (dpStart == null) {
        break missingId;
      }

      id = R.id.dpTimeZone;
      TextView dpTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (dpTimeZone == null) {
        break missingId;
      }

      id = R.id.etEventTitle;
      EditText etEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (etEventTitle == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTZName;
      TextView tvTZName = ViewBindings.findChildViewById(rootView, id);
      if (tvTZName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast still throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AddPhoneCallCalendarEventBinding((ConstraintLayout) rootView, btnAddEvent, dpEnd,
          dpStart, dpTimeZone, etEventTitle, tvAccountName, tvEndTime, tvStartDate, tvStartTime,
          tvTZName, view);
    }
    // getResourceName gives the full name, for example "com.teltezo.claimit:id/dpEnd" when dpEnd is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so it propagates out of inflate to its
    // caller unless caught there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

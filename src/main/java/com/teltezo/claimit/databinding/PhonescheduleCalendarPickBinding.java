/*
 * Holds the views of the phoneschedule_calendar_pick layout: a ConstraintLayout root with a
 * button, a CompactCalendarView from the compactcalendarview library, and two TextViews. inflate
 * creates the layout and delegates to bind. bind resolves the four children by id in a fixed order
 * and returns an immutable holder. A missing child stops the lookup and raises a
 * NullPointerException with that child's resource name.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.teltezo.claimit.R;

public final class PhonescheduleCalendarPickBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnNext;

    /**
     * Declared as the library class, so the view with this id must be a CompactCalendarView. A
     * view of another type fails with ClassCastException in bind rather than with the missing-view
     * exception.
     */
    @NonNull
    public final CompactCalendarView calendarView;

    @NonNull
    public final TextView currentMonth;

    @NonNull
    public final TextView tvTitleDate;

    private PhonescheduleCalendarPickBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnNext,
            @NonNull CompactCalendarView calendarView, @NonNull TextView currentMonth, @NonNull TextView tvTitleDate) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.calendarView = calendarView;
        this.currentMonth = currentMonth;
        this.tvTitleDate = tvTitleDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhonescheduleCalendarPickBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, root layout attributes from the XML are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhonescheduleCalendarPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to true would return parent rather than this layout's root, so
        // attaching is done separately below. parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.phoneschedule_calendar_pick, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhonescheduleCalendarPickBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before its lookup, so a break reports btnNext, calendarView,
        // currentMonth or tvTitleDate, whichever is first absent in that order. Views after the
        // first missing one are never checked.
        missingId: {
            id = R.id.btnNext;
            AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.calendarView;
            CompactCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.currentMonth;
            TextView currentMonth = ViewBindings.findChildViewById(rootView, id);
            if (currentMonth == null) {
                break missingId;
            }

            id = R.id.tvTitleDate;
            TextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDate == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException
            // even though every child was found.
            return new PhonescheduleCalendarPickBinding((ConstraintLayout) rootView, btnNext, calendarView,
                    currentMonth, tvTitleDate);
        }
        // getResourceName gives the full name, for example "com.teltezo.claimit:id/btnNext", so the
        // message identifies the view without a raw id number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

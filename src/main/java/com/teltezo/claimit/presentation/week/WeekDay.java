/*
 * Builds one tappable day cell: two centred black TextViews, a day label over a day number, with
 * 6dp padding at top and bottom. setData stores the position and date that a tap hands to the
 * WeekDayListener; a tap before setData sends position 0 and a null date. The style setters each
 * change only their own colours and never reset what another setter changed, so the order of calls
 * decides the look.
 */
package com.teltezo.claimit.presentation.week;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teltezo.claimit.R;

import java.util.Date;

/**
 * One day cell of the week strip: the short day name above the day of the month.
 */
public class WeekDay extends LinearLayout {

    private final TextView tvDayLetter;
    private final TextView tvDayNumber;
    private int position;
    private Date date;
    private WeekDayListener listener;

    public WeekDay(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Converts 6dp to pixels with the screen density, e.g. 6 × 2.0 = 12 px.
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        tvDayLetter = new TextView(context);
        tvDayNumber = new TextView(context);
        tvDayLetter.setGravity(Gravity.CENTER);
        tvDayNumber.setGravity(Gravity.CENTER);
        tvDayLetter.setTextColor(Color.BLACK);
        tvDayNumber.setTextColor(Color.BLACK);
        addView(tvDayLetter);
        addView(tvDayNumber);
        // The listener is read at tap time, so setListener may come after construction; with no
        // listener a tap does nothing.
        setOnClickListener(v -> {
            if (listener != null) {
                listener.dayClicked(position, date);
            }
        });
    }

    public void setData(String dayLetter, String dayNumber, int position, Date date) {
        tvDayLetter.setText(dayLetter);
        tvDayNumber.setText(dayNumber);
        this.position = position;
        this.date = date;
    }

    public void setListener(WeekDayListener listener) {
        this.listener = listener;
    }

    /**
     * Changes only the text colour, leaving any background set by the other setters.
     */
    public void setViewBeforeToday() {
        tvDayLetter.setTextColor(Color.GRAY);
        tvDayNumber.setTextColor(Color.GRAY);
    }

    /**
     * Same tint as the event days of the month calendar.
     */
    public void setTasksExistsColor() {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.window_bg));
    }

    /**
     * Sets both background and white text; a later setViewBeforeToday would grey the text again.
     */
    public void setViewActive() {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        tvDayLetter.setTextColor(Color.WHITE);
        tvDayNumber.setTextColor(Color.WHITE);
    }
}

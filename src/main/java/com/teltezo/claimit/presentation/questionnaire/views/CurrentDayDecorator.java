/*
 * Marks only the calendar cell for the current day, colouring and bolding its text; the colour is
 * resolved from the context once, at construction.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.teltezo.claimit.R;

/**
 * Shows today's date in bold accent colour.
 */
public class CurrentDayDecorator implements DayViewDecorator {

    private final int color;

    public CurrentDayDecorator(Context context) {
        color = ContextCompat.getColor(context, R.color.color_pink2);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Compares against today's date as of this call.
        return day.equals(CalendarDay.today());
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Both spans go on the same facade, so the day's text gets the colour and the bold style
        // together.
        view.addSpan(new ForegroundColorSpan(color));
        view.addSpan(new StyleSpan(Typeface.BOLD));
    }
}

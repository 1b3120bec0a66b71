/*
 * Disables every calendar day outside the range from first to last. CalendarDay.isInRange counts
 * both ends, so the boundary days stay selectable.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class DayDisableDecorator implements DayViewDecorator {

    private final CalendarDay first;
    private final CalendarDay last;

    public DayDisableDecorator(CalendarDay first, CalendarDay last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return !day.isInRange(first, last);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Applied to each day for which shouldDecorate returned true.
        view.setDaysDisabled(true);
    }
}

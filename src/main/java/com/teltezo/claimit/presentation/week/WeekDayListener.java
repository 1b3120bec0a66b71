package com.teltezo.claimit.presentation.week;

import java.util.Date;

/**
 * Told when one day cell of the week strip is tapped.
 */
public interface WeekDayListener {

    void dayClicked(int position, Date date);
}

/*
 * Horizontal strip that gets its presenter on construction by building a WeekSubComponent around a
 * WeekModule holding this view, so the presenter is bound to this instance. reinit passes stage
 * dates to the presenter; the WeekContract.View methods let the presenter clear the strip, add day
 * cells and report a tapped date. A tapped date goes on to the DateChangedListener only if one is
 * set.
 */
package com.teltezo.claimit.presentation.week;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.teltezo.claimit.presentation.App;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Week strip of the dashboard: one WeekDay cell per day, Monday to Sunday, built by the presenter.
 */
public class WeekView extends LinearLayout implements WeekContract.View {

    @Inject
    WeekContract.Presenter presenter;

    private DateChangedListener listener;

    public interface DateChangedListener {
        void dateChanged(Date date);
    }

    public WeekView(Context context) {
        super(context);
        init();
    }

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Runs in every constructor, so the presenter is set before any other call and each
        // WeekView gets its own module and presenter.
        App.getAppComponent().plus(new WeekModule(this)).inject(this);
        setOrientation(HORIZONTAL);
    }

    public void setListener(DateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds the week, marking the days of the given stage.
     */
    public void reinit(List<Date> dates) {
        presenter.getDaysOfTheWeek(dates);
    }

    @Override
    public void removeDays() {
        removeAllViews();
    }

    @Override
    public Context getCurrentContext() {
        return getContext();
    }

    @Override
    public void addDayView(WeekDay weekDay) {
        // Zero width with weight 1 gives every day cell an equal share of the strip's width.
        addView(weekDay, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    @Override
    public void dateChanged(Date date) {
        // Without a listener the tapped date is dropped.
        if (listener != null) listener.dateChanged(date);
    }
}

/*
 * Lets the user pick one or several days on a MaterialCalendarView and reports the picks as
 * comma-joined year-month-day strings. Each constructor inflates the layout and installs a
 * date-change listener. addListener then stores the ResultListener, marks today, sets single or
 * multiple selection, restores the saved answer and disables days outside a window counted from
 * today. The listener calls resultListener, so addListener must run before the user can tap a day.
 * The dates set is filled when restoring and rebuilt from the widget on every change.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.teltezo.claimit.databinding.CalendarQuestionViewBinding;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class CalendarQView extends ConstraintLayout implements QuestionListener {

    private ResultListener resultListener;
    /**
     * A HashSet, so a day that appears twice is stored once, and the joined result has no
     * guaranteed order.
     */
    private final Set<String> dates = new HashSet<>();
    private CalendarQuestionViewBinding binding;
    /**
     * Locale.US keeps the digits ASCII whatever the device locale. The same format parses saved
     * answers and formats new picks, so both sides agree on a four-digit year, a two-digit month
     * and a two-digit day.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public CalendarQView(Context context) {
        super(context);
        initView();
    }

    public CalendarQView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CalendarQView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    public void addListener(Question mQuestion, ResultListener mResultListener) {
        resultListener = mResultListener;
        highlightCurrentDate();
        setCalendarSelectionMode(mQuestion.isMultiSelect());
        if (!TextUtils.isEmpty(mQuestion.getResult())) {
            // A saved answer is split on commas and every piece goes into dates as it is. Only the
            // pieces that parse are selected on the calendar; a bad piece is logged and skipped.
            String[] focussedDates = mQuestion.getResult().split(",");
            dates.addAll(Arrays.asList(focussedDates));
            for (String focussedDate : focussedDates) {
                Date date = null;
                try {
                    date = dateFormat.parse(focussedDate);
                    binding.calendarView.setDateSelected(date, true);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        // Both bounds are day offsets from today, and a negative value means the past.
        enableDays(mQuestion.getMinSelectableDate(), mQuestion.getMaxSelectableDate());
    }

    private void setCalendarSelectionMode(boolean isMultiSelect) {
        if (isMultiSelect)
            binding.calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE);
        else
            binding.calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = CalendarQuestionViewBinding.inflate(inflater, this, true);
        binding.calendarView.setOnDateChangedListener((widget, date, selected) -> {
            // Clearing and rebuilding from getSelectedDates keeps the set equal to the widget's
            // selection. This includes single mode, where a new pick drops the old one.
            dates.clear();
            for (CalendarDay d : binding.calendarView.getSelectedDates()) {
                dates.add(dateFormat.format(d.getDate()));
            }
            // An empty selection is reported as an empty string, and two selected days are
            // reported as both strings joined by one comma.
            if (dates.isEmpty())
                resultListener.onResult("");
            else
                resultListener.onResult(StringUtils.join(dates, ","));
        });
    }

    private void highlightCurrentDate() {
        CurrentDayDecorator currentDayDecorator = new CurrentDayDecorator(getContext());
        binding.calendarView.addDecorator(currentDayDecorator);
    }

    private void enableDays(int minSelectableDate, int maxSelectableDate) {
        Calendar minDate = Calendar.getInstance();
        // The offsets are added to the current instant, so the time of day is kept, but
        // CalendarDay.from keeps only the day. Example: min -7 and max 0 make the past week
        // through today selectable.
        minDate.add(Calendar.DATE, minSelectableDate);
        Date minimumDate = minDate.getTime();

        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.DATE, maxSelectableDate);
        Date maximumDate = maxDate.getTime();
        // Reversed bounds are swapped, so min 5 and max -2 give today minus 2 through today plus
        // 5.
        if (minSelectableDate > maxSelectableDate) {
            addDecorator(maximumDate, minimumDate);
        } else {
            addDecorator(minimumDate, maximumDate);
        }
    }

    private void addDecorator(Date minimumDate, Date maximumDate) {
        //Disable the days outside the selectable range
        DayDisableDecorator dayDisableDecorator = new DayDisableDecorator(CalendarDay.from(minimumDate), CalendarDay.from(maximumDate));
        binding.calendarView.addDecorator(dayDisableDecorator);
        // Re-runs all decorators over the shown days, so the new range takes effect at once.
        binding.calendarView.invalidateDecorators();
    }
}

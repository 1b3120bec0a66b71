/*
 * A read-only text field for date-and-time questions that runs a date picker, then a time picker,
 * and reports the combined value as text. addListener sets the hint and fills the text from a
 * pre-populated value, a dynamic tag or the saved answer. It also computes a range from the first
 * validation rule and wires the tap to the date picker unless editing is disabled.
 * calendarDateTime is the state the two dialogs share: the date dialog writes the day, the time
 * dialog the hour and minute, and getDateTimeString formats the result with the question's own
 * pattern. When all-day is off, a time later than now is rejected with an error instead of being
 * shown.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.questionnaire.Validation;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.datepicker.ShowDatePickerDialog;
import com.teltezo.claimit.presentation.common.timepicker.ShowTimePickerDialog;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class DateTimeQView extends AppCompatEditText implements QuestionListener {

    /**
     * Sent to the date picker, and used to look up the stage task for stage_start_Date rules.
     */
    private final long taskID;
    /**
     * Keeps the picked date between the two dialogs. Seconds and milliseconds are reset to zero
     * when a time is picked.
     */
    Calendar calendarDateTime = Calendar.getInstance();
    /**
     * Holds the most recently opened time picker.
     */
    ShowTimePickerDialog showTimePickerDialog;
    private Question mQuestion;
    private ResultListener mResultListener;
    /**
     * A range bound in epoch milliseconds, written by setMinMaxDate.
     */
    private long minMilli;
    private long maxMilli;
    private int displayYear;

    public DateTimeQView(Context context, long taskID) {
        super(context);
        this.taskID = taskID;
        init();
    }


    @Override
    public void addListener(Question mQuestion, ResultListener mResultListener) {
        this.mQuestion = mQuestion;
        this.mResultListener = mResultListener;

        if (this.mQuestion.getPlaceholder() != null) {
            setHint(this.mQuestion.getPlaceholder());

        } else {
            // The default hint shows only a date, although the text later holds the question's
            // date-time pattern.
            setHint("DD-MM-YYYY");
        }

        // Applies only when there is no saved answer, and validate reports the filled text at
        // once.
        if (this.mQuestion.getPrePopulatedValue() != null && this.mQuestion.getResult().isEmpty()) {

            String populatedValue = Utils.getTextForDynamicTag(this.mQuestion.getPrePopulatedValue());
            setText(populatedValue);
            validate();
        }
        // Runs after the pre-populated step, so a dynamic tag overwrites that text. A saved answer
        // is shown again without being reported.
        if (this.mQuestion.getDynamicTag() != null && this.mQuestion.getResult().isEmpty()) {
            String dynamicTagValue = Utils.getDynamicTag(this.mQuestion.getDynamicTag());
            setText(dynamicTagValue);
            mResultListener.onResult(dynamicTagValue);
        } else {
            if (!TextUtils.isEmpty(this.mQuestion.getResult()))
                this.setText(this.mQuestion.getResult());
        }
        setMinMaxDate();

        if (!mQuestion.isDisableEdit()) {
            setOnClickListener(v -> showDateDialog());
        }

    }

    private void init() {
        // No cursor and no focus, so a tap fires the click listener rather than the keyboard.
        setCursorVisible(false);
        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    private void validate() {
        // Reports the current text, including the empty text left by a rejected time.
        if (mQuestion != null)
            mResultListener.onResult(Objects.requireNonNull(getText()).toString());
    }


    private void showDateDialog() {
        // Needs an AppCompatActivity context, because any other context makes this cast throw.
        FragmentManager supportFragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
        ShowDatePickerDialog myDialog = new ShowDatePickerDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("question", mQuestion);
        bundle.putLong("taskID", taskID);
        myDialog.setArguments(bundle);

        myDialog.show(supportFragmentManager, myDialog.getClass().getCanonicalName());
        myDialog.setUpListener(new ShowDatePickerDialog.OnClickListener() {
            @Override
            public void onOkClick(DialogFragment dialog, int year, int month, int day) {
                dialog.dismiss();
                // Only the date fields change here; hour and minute keep their earlier values
                // until the time picker returns.
                calendarDateTime.set(Calendar.YEAR, year);
                calendarDateTime.set(Calendar.MONTH, month);
                calendarDateTime.set(Calendar.DAY_OF_MONTH, day);

                // The time picker opens only after a date is confirmed. Cancelling either dialog
                // leaves the text unchanged, though a confirmed date stays in calendarDateTime.
                showTimeDialog();

            }

            @Override
            public void onCancelClick(DialogFragment dialog) {
                dialog.dismiss();

            }
        });
    }


    private void setMinMaxDate() {
        List<Validation> validationList = mQuestion.getValidationList();
        if (validationList != null && !validationList.isEmpty()) {
            Validation validation = validationList.get(0);
            // Only the first validation rule counts, and its type is matched ignoring case.
            if (validation.getType().equalsIgnoreCase("date")) {
                int minMonth = validation.getMinMonths();
                int maxMonth = validation.getMaxMonths();

                Calendar cal = Calendar.getInstance();
                //Rounding off to Minimum Year Date
                Calendar minDate = Calendar.getInstance();
                // One test on maxMonth picks the branch for both bounds: under 12 months either
                // way the offsets shift the month field, otherwise they shift whole years.
                // Example: min -24 and max 6 take the month branch, giving a min 24 months back
                // and a max 6 months ahead.
                if (Math.abs(maxMonth) < 12) {
                    minDate.set(Calendar.MONTH, cal.get(Calendar.MONTH) + minMonth);
                } else {
                    minDate.set(Calendar.YEAR, cal.get(Calendar.YEAR) + minMonth / 12);
                }
                minMilli = minDate.getTimeInMillis();
                // The midpoint in whole years, truncated toward zero: -24 and 6 give -18 / 2 / 12
                // = 0.
                int currentYear = (minMonth + maxMonth) / 2 / 12;
                displayYear = currentYear;
                //Rounding off to Maximum Year Date
                Calendar maxDate = Calendar.getInstance();
                if (Math.abs(maxMonth) < 12) {
                    maxDate.set(Calendar.MONTH, cal.get(Calendar.MONTH) + maxMonth);
                } else {
                    maxDate.set(Calendar.YEAR, cal.get(Calendar.YEAR) + maxMonth / 12);
                }
                maxMilli = maxDate.getTimeInMillis();
            } else if (validation.getType().equalsIgnoreCase("stage_start_Date")) {
                // blockingGet waits on the calling thread, and both bounds then become the current
                // instant.
                TaskTable taskTable = DatabaseHelper.getStageTask(taskID).blockingGet();
                minMilli = new DateTime().getMillis();
                maxMilli = System.currentTimeMillis();
            } else if (validation.getType().equalsIgnoreCase("days")) {
                LocalDate now = LocalDate.now();
                // These values count days from today. toDate gives the start of that day in the
                // default zone.
                minMilli = now.plusDays(validation.getMinMonths()).toDate().getTime();
                maxMilli = now.plusDays(validation.getMaxMonths()).toDate().getTime();
            }
        }
    }

    private void showTimeDialog() {
        FragmentManager fm = ((AppCompatActivity) getContext()).getSupportFragmentManager();
        showTimePickerDialog = new ShowTimePickerDialog();

        Bundle bundle = new Bundle();
        // The question decides whether the picker shows a 24-hour clock.
        bundle.putBoolean("is24Hour", mQuestion.isIs24Hour());
        showTimePickerDialog.setArguments(bundle);
        showTimePickerDialog.show(fm, showTimePickerDialog.getClass().getCanonicalName());
        showTimePickerDialog.setUpListener(new ShowTimePickerDialog.OnClickListener() {
            @Override
            public void onOkClick(DialogFragment dialog, int hour, int min) {
                dialog.dismiss();
                // Sets or clears the text before validate reports it, so a rejected time is
                // reported as an empty answer right after the error.
                getDateTimeString(hour, min);
                validate();
            }

            @Override
            public void onCancelClick(DialogFragment dialog) {
                dialog.dismiss();
            }
        });

    }


    private void getDateTimeString(int hourOfDay, int minute) {
        calendarDateTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendarDateTime.set(Calendar.MINUTE, minute);
        // Zeroing seconds and milliseconds makes the check compare whole minutes, so a pick of the
        // current minute lies at or before now and is accepted.
        calendarDateTime.set(Calendar.SECOND, 0);
        calendarDateTime.set(Calendar.MILLISECOND, 0);
        DateTime dateTime = new DateTime(calendarDateTime.getTimeInMillis());

        if (mQuestion.isAllowAllDay()) {
            // All-day questions skip the future-time check. The pattern comes from the question,
            // and Locale.ENGLISH keeps month and day names in English whatever the device
            // language.
            setText(new SimpleDateFormat(mQuestion.getTimeFormatter(), Locale.ENGLISH).format(calendarDateTime.getTime()));
        } else {
            // A time in the future clears the text and reports an error through the listener.
            if (dateTime.isBeforeNow() || dateTime.isEqualNow()) {
                setText(new SimpleDateFormat(mQuestion.getTimeFormatter(), Locale.ENGLISH).format(calendarDateTime.getTime()));
            } else {
                setText("");
                // The resource text is passed through Utils.getStringKeyValue, and its result is
                // what onError receives.
                mResultListener.onError(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.error_choose_proper_time)));
            }

        }
    }
}

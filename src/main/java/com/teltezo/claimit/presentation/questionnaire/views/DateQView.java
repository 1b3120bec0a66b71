/*
 * A read-only text field for date questions that opens a date picker on tap and reports the chosen
 * date as text. addListener sets the hint and fills the text from a pre-populated value, a dynamic
 * tag or the saved answer. It also computes a selectable range from the first validation rule and,
 * unless editing is disabled, wires the tap to the picker. The picker gets the question and task
 * ID through Bundle arguments. It calls back with the date, which is written as zero-padded
 * day-month-year and passed through validate to the ResultListener.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.questionnaire.Validation;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.datepicker.ShowDatePickerDialog;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class DateQView extends AppCompatEditText implements QuestionListener {

    /**
     * Sent to the picker, and used to look up the stage task for stage_start_Date rules.
     */
    private final long taskID;
    private Question mQuestion;
    private ResultListener mResultListener;
    /**
     * A range bound in epoch milliseconds, written by setMinMaxDate.
     */
    private long minMilli;
    private long maxMilli;
    private int displayYear;

    public DateQView(Context context, long taskID) {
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
            // With editing disabled no listener is set, so the field only displays its value.
            setOnClickListener(v -> showDateDialog());
        }

    }

    private void init() {
        // No cursor and no focus, so a tap fires the click listener instead of bringing up the
        // keyboard.
        setCursorVisible(false);
        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    private void validate() {

        if (mQuestion != null) {
            // Reports the current text, empty or not, whenever a question is bound.
            mResultListener.onResult(Objects.requireNonNull(getText()).toString());

        }
    }


    private void showDateDialog() {
        // The view must be created with an AppCompatActivity context, or this cast throws.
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
                // The month arrives zero-based, hence the +1: day 5 with month 2 becomes "05-03-"
                // followed by the year.
                setText(String.format(Locale.US, "%02d-%02d-%d", day, (month + 1), year));
                validate();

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
            // Only the first rule is read, and its type is matched ignoring case.
            Validation validation = validationList.get(0);
            if (validation.getType().equalsIgnoreCase("date")) {
                int minMonth = validation.getMinMonths();
                int maxMonth = validation.getMaxMonths();

                Calendar cal = Calendar.getInstance();
                //Rounding off to Minimum Year Date
                Calendar minDate = Calendar.getInstance();
                // One test on maxMonth picks the branch for both bounds. Under 12 months either
                // way, the offsets move the month field; otherwise each offset is cut to whole
                // years. Example: min -240 and max -216 give bounds 20 and 18 years back. Min -120
                // and max 0 move the month back 120, which Calendar rolls into ten years, and
                // leave the max at now.
                if (Math.abs(maxMonth) < 12) {
                    minDate.set(Calendar.MONTH, cal.get(Calendar.MONTH) + minMonth);
                } else {
                    minDate.set(Calendar.YEAR, cal.get(Calendar.YEAR) + minMonth / 12);
                }
                minMilli = minDate.getTimeInMillis();
                // The midpoint in whole years, truncated toward zero: -240 and -216 give -456 / 2
                // / 12 = -19.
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

                // blockingGet waits on the calling thread for the query, and both bounds then
                // become the current instant.
                TaskTable taskTable = DatabaseHelper.getStageTask(taskID).blockingGet();
                minMilli = new DateTime().getMillis();
                maxMilli = System.currentTimeMillis();
            } else if (validation.getType().equalsIgnoreCase("days")) {
                LocalDate now = LocalDate.now();
                // Here the min and max values count days from today. LocalDate.toDate gives the
                // start of that day in the default zone.
                minMilli = now.plusDays(validation.getMinMonths()).toDate().getTime();
                maxMilli = now.plusDays(validation.getMaxMonths()).toDate().getTime();
            }
        }
    }
}

/*
 * Read-only text field that answers a time question: tapping it opens a time picker, and the
 * chosen hour and minute go through getTimeString, which either writes the formatted time or
 * clears the field and reports an error. addListener must run before the first tap, because it
 * stores the Question and ResultListener that every later step reads. It also seeds the text from
 * a dynamic tag, a saved result or the current time. validate then forwards whatever text the
 * field holds to the listener.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.questionnaire.Validation;
import com.teltezo.claimit.presentation.common.timepicker.ShowTimePickerDialog;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;

public class TimeQView extends AppCompatEditText implements QuestionListener {

    /**
     * Holds the most recently shown picker; a new one is created on every tap.
     */
    ShowTimePickerDialog showTimePickerDialog;
    private ResultListener mResultListener;
    private Question mQuestion;

    public TimeQView(Context context) {
        super(context);
        init();
    }

    public TimeQView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeQView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void addListener(Question question, ResultListener resultListener) {
        mQuestion = question;
        mResultListener = resultListener;

        if (mQuestion.getPlaceholder() != null)
            setHint(mQuestion.getPlaceholder());
        else
            setHint("HH:mm");
        // A dynamic tag fills the field only when there is no saved result, and it is reported at
        // once because no picker run will report it.
        if (mQuestion.getDynamicTag() != null && mQuestion.getResult().isEmpty()) {
            String dynamicTag = Utils.getDynamicTag(mQuestion.getDynamicTag());
            setText(dynamicTag);
            mResultListener.onResult(dynamicTag);
        } else if (!TextUtils.isEmpty(mQuestion.getResult()))
            setText(mQuestion.getResult());
        else if (this.mQuestion.isShowCurrentTime()) {
            // The current time passes the same checks as a picked time, so validate reports an
            // empty string if it is rejected.
            DateTime date = new DateTime();
            getTimeString(date.getHourOfDay(), date.getMinuteOfHour());
            validate();

        }
    }

    private void init() {

        // The field is not focusable, so tapping never opens a keyboard and the click listener is
        // the only way to change the value.
        setCursorVisible(false);
        setFocusable(false);
        setFocusableInTouchMode(false);
        setOnClickListener(view -> showTimeDialog());
    }

    private void validate() {
        if (mQuestion != null)
            mResultListener.onResult(Objects.requireNonNull(getText()).toString());
    }

    private void showTimeDialog() {
        // The context must be an AppCompatActivity, or this cast throws ClassCastException.
        FragmentManager fm = ((AppCompatActivity) getContext()).getSupportFragmentManager();
        showTimePickerDialog = new ShowTimePickerDialog();

        Bundle bundle = new Bundle();
        // Passes the question's 24-hour flag to the picker under the key is24Hour.
        bundle.putBoolean("is24Hour", mQuestion.isIs24Hour());
        showTimePickerDialog.setArguments(bundle);

        showTimePickerDialog.show(fm, showTimePickerDialog.getClass().getCanonicalName());

        showTimePickerDialog.setUpListener(new ShowTimePickerDialog.OnClickListener() {
            @Override
            public void onOkClick(DialogFragment dialogFragment, int selectedHour, int selectedMinute) {

                dialogFragment.dismiss();
                // validate runs after getTimeString so the listener receives the text as left by
                // any rejection, which may be empty.
                getTimeString(selectedHour, selectedMinute);
                validate();
            }

            @Override
            public void onCancelClick(DialogFragment dialogFragment) {
                dialogFragment.dismiss();
            }
        });
    }

    private void getTimeString(int selectedHour, int selectedMinute) {
        // Starts from now so the picked time falls on today's date; seconds and milliseconds keep
        // their current values.
        Calendar mcurrentTime = Calendar.getInstance();
        mcurrentTime.set(Calendar.HOUR_OF_DAY, selectedHour);
        mcurrentTime.set(Calendar.MINUTE, selectedMinute);
        DateTime dateTime = new DateTime(mcurrentTime.getTimeInMillis());
        // Three rules apply: allowAllDay accepts any time, a validation list limits the time to an
        // hour window, and otherwise only times not later than now pass.
        if (mQuestion.isAllowAllDay()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(mQuestion.getTimeFormatter(), Locale.ENGLISH);
            setText(simpleDateFormat.format(mcurrentTime.getTime()));
        } else if (mQuestion.getValidationList() != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(mQuestion.getTimeFormatter(), Locale.ENGLISH);
            List<Validation> mlist = mQuestion.getValidationList();
            Date min_date = null, max_date, selected_date;
            if (mlist != null && !mlist.isEmpty()) {
                Validation v1 = mlist.get(0);
                if (v1.getType() != null && v1.getType().equalsIgnoreCase("hours")) {

                    Calendar calendar = Calendar.getInstance();
                    // Example: at 14:00 with minTime -3 the window is 11:00 to 14:00; at 01:00
                    // with minTime -3 it is 22:00 to 01:00, so 23:00 is accepted and 12:00 is
                    // rejected.
                    calendar.add(Calendar.HOUR, v1.getMinTime());
                    Date dateAfter = calendar.getTime();
                    // A window that starts on the previous day runs from its start through midnight to now.
                    boolean wrapsMidnight = v1.getMinTime() < 0 && calendar.get(Calendar.DAY_OF_YEAR) != Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                    try {
                        // Formatting and then parsing with timeFormatter drops every field the
                        // pattern lacks, so the three values compare only by what the pattern
                        // keeps; with HH:mm, 09:15 today and 09:15 yesterday parse equal.
                        min_date = simpleDateFormat.parse(simpleDateFormat.format(dateAfter));
                        max_date = simpleDateFormat.parse(simpleDateFormat.format(System.currentTimeMillis()));
                        selected_date = simpleDateFormat.parse(simpleDateFormat.format(mcurrentTime.getTime()));
                        if (selected_date != null && (wrapsMidnight
                                ? selected_date.before(min_date) && selected_date.after(max_date)
                                : selected_date.before(min_date) || selected_date.after(max_date))) {
                            setText("");
                            mResultListener.onError(Utils.getStringKeyValue(getContext(), v1.getValidationAlert()));
                        } else {
                            setText(simpleDateFormat.format(mcurrentTime.getTime()));
                        }


                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (dateTime.isBeforeNow() || dateTime.isEqualNow()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(mQuestion.getTimeFormatter(), Locale.ENGLISH);
            setText(simpleDateFormat.format(mcurrentTime.getTime()));
        } else {
            setText("");
            mResultListener.onError(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.error_choose_proper_time)));
        }
    }
}

package com.teltezo.claimit.presentation.common.datepicker;

import static com.teltezo.claimit.presentation.ScreenSteps.idle;
import static org.junit.Assert.assertEquals;

import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.presentation.questionnaire.views.DateQView;
import com.teltezo.claimit.presentation.questionnaire.views.ResultListener;

import java.util.Calendar;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J17: the date picker a date question opens limits the dates to the question's first validation.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowDatePickerDialogTest {

    @Test
    public void pickerAppliesTheQuestionsLimits() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        DatePicker days = openPicker(activity, "{\"type\":\"days\",\"minMonths\":-7,\"maxMonths\":2}");
        assertEquals(LocalDate.now().minusDays(7), new LocalDate(days.getMinDate()));
        assertEquals(LocalDate.now().plusDays(2), new LocalDate(days.getMaxDate()));

        DatePicker months = openPicker(activity, "{\"type\":\"date\",\"minMonths\":-240,\"maxMonths\":-216}");
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(year - 20, new LocalDate(months.getMinDate()).getYear());
        assertEquals(year - 18, new LocalDate(months.getMaxDate()).getYear());
    }

    private DatePicker openPicker(AppCompatActivity activity, String validation) {
        Question question = new Gson().fromJson("{\"validations\":[" + validation + "]}", Question.class);
        question.setResult("");
        DateQView view = new DateQView(activity, 1);
        view.addListener(question, new ResultListener() {
            @Override
            public void showZoomImage(String imagePath, boolean shouldZoom) {
            }

            @Override
            public void onResult(String result) {
            }

            @Override
            public void onDone() {
            }

            @Override
            public void onError(String rowErrorString) {
            }
        });
        view.performClick();
        idle();
        ShowDatePickerDialog dialog = (ShowDatePickerDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(ShowDatePickerDialog.class.getCanonicalName());
        DatePicker picker = dialog.getView().findViewById(R.id.datePicker);
        dialog.dismiss();
        idle();
        return picker;
    }
}

/*
 * Opens a questionnaire through the support class for each question type, answers through that
 * type's view, moves on and saves. The stored answers JSON is then parsed and the answer to
 * question "1" is compared with the expected text. saved performs the Next-then-Finish sequence
 * and the read-back, and answerViewOf opens a one-question questionnaire. The date test adds a
 * second date question to check the day-based limits.
 */
package com.teltezo.claimit.presentation.questionnaire;

import static com.teltezo.claimit.presentation.ScreenSteps.datePicker;
import static com.teltezo.claimit.presentation.ScreenSteps.idle;
import static com.teltezo.claimit.presentation.ScreenSteps.pickDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.hbb20.CountryCodePicker;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.common.datepicker.ShowDatePickerDialog;
import com.teltezo.claimit.presentation.common.timepicker.ShowTimePickerDialog;
import com.teltezo.claimit.presentation.questionnaire.views.YesNoQView;
import com.teltezo.claimit.presentation.views.verticalseekbar.RangeSeekBar;

import java.lang.reflect.Method;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * One test per question type: a one-question questionnaire is answered through the type's view,
 * accepted by Next and saved; the test reads the stored answer.
 */
public class QuestionTypesTest extends QuestionnaireTestSupport {

    /** Opens a questionnaire holding only this question (id "1") and returns its answer view. */
    private <T extends View> T answerViewOf(String question) {
        ask(question);
        // The cast is unchecked, so the caller's view type must match the question type, or a
        // ClassCastException follows at the caller.
        return answer();
    }

    /** Next, then Finish on the finish page; returns the saved answer. */
    private String saved() {
        next();
        // Next is expected to accept the answer and reach the finish page; otherwise the message
        // "finish page" fails the test.
        assertTrue("finish page", onFinishPage());
        activity.binding.finishBTN.performClick();
        idle();
        // Answers are stored as a JSON array, and answerOf finds the entry for question "1".
        return QuestionnaireActivityTest.answerOf(JsonParser.parseString(stored(QUESTIONNAIRE_ID).getAnswers()).getAsJsonArray(), "1");
    }

    /** The picker limits the dates to the question's first validation, in whole years from 12 months up, or in days. */
    @Test
    public void date() {
        // -240 and -216 months are whole years, 20 and 18 years back, so the first picker spans
        // year - 20 to year - 18. The second question counts in days, from 7 days back to 2 days
        // ahead.
        ask("{'id':'1','type':'date','question':'Born?','required':true,'validations':[{'type':'date','minMonths':-240,'maxMonths':-216}]}",
                "{'id':'2','type':'date','question':'When?','required':true,'validations':[{'type':'days','minMonths':-7,'maxMonths':2}]}");
        answer().performClick();
        DatePicker years = datePicker(activity);
        int year = LocalDate.now().getYear();
        assertEquals(year - 20, new LocalDate(years.getMinDate()).getYear());
        assertEquals(year - 18, new LocalDate(years.getMaxDate()).getYear());
        // Month 0 is January, so the saved answer for question 1 is 5 January of year - 19.
        pickDate(activity, year - 19, 0, 5);
        next();

        answer().performClick();
        DatePicker days = datePicker(activity);
        assertEquals(LocalDate.now().minusDays(7), new LocalDate(days.getMinDate()));
        assertEquals(LocalDate.now().plusDays(2), new LocalDate(days.getMaxDate()));
        // Question 2 is accepted with the picker's preset date, which lies within its limits.
        pickerOk(ShowDatePickerDialog.class);
        // The date is saved day first: day 05, month 01, then the year.
        assertEquals("05-01-" + (year - 19), saved());
    }

    @Test
    public void time() {
        answerViewOf("{'id':'1','type':'time','question':'When?','required':true,'time_formatter':'HH:mm'}").performClick();
        pickerOk(ShowTimePickerDialog.class);
        // The HH:mm formatter gives two digits, a colon and two digits, whatever time the picker
        // holds.
        assertTrue(saved().matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void dateTime() {
        answerViewOf("{'id':'1','type':'datetime','question':'When?','required':true,'time_formatter':'yyyy-MM-dd HH:mm'}").performClick();
        // The date dialog comes first and the time dialog follows; the saved text starts with the
        // date in the question's yyyy-MM-dd format.
        pickDate(activity, 2026, 0, 5);
        pickerOk(ShowTimePickerDialog.class);
        assertTrue(saved().startsWith("2026-01-05 "));
    }

    /** Also opened the way the bladder diary does, with no finish text (null msg). */
    @Test
    public void statement() {
        storeQuestionnaire(QUESTIONNAIRE_ID, "{}", "[{\"id\":\"1\",\"type\":\"statement\",\"question\":\"Thank you.\"}]");
        // A null finish text must still open the questionnaire and allow saving.
        open(QUESTIONNAIRE_ID, null);
        // A statement collects nothing, so its saved answer is the empty string.
        assertEquals("", saved());
    }

    @Test
    public void rating() {
        RatingBar rating = answerViewOf("{'id':'1','type':'rating','question':'Rate it','required':true}");
        rating.setRating(4);
        assertEquals("4", saved());
    }

    @Test
    public void yesNo() {
        YesNoQView yesNo = answerViewOf("{'id':'1','type':'yes-no','question':'Napped?','required':true}");
        // The first child is the Yes option.
        yesNo.getChildAt(0).performClick();
        assertEquals("Yes", saved());
    }

    @Test
    public void list() {
        RecyclerView list = answerViewOf("{'id':'1','type':'list','question':'Pick','required':true,'multiple':false,"
                + "'choices':[{'label':'Red'},{'label':'Blue'}]}");
        // Position 1 is the second choice, Blue.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.choiceTV).performClick();
        assertEquals("Blue", saved());
    }

    @Test
    public void number() {
        ((EditText) answerViewOf("{'id':'1','type':'number','question':'Hours?','required':true}")).setText("7");
        assertEquals("7", saved());
    }

    @Test
    public void textArea() {
        ((EditText) answerViewOf("{'id':'1','type':'textarea','question':'Tell us','required':true}")).setText(" Slept badly ");
        // Surrounding spaces are trimmed before saving.
        assertEquals("Slept badly", saved());
    }

    @Test
    public void textField() {
        ((EditText) answerViewOf("{'id':'1','type':'textfield','question':'Name?','required':true}")).setText("Ann");
        assertEquals("Ann", saved());
    }

    @Test
    public void address() {
        // With the image above the title, the answer view must stay in place.
        ((EditText) answerViewOf("{'id':'1','type':'address','question':'Address?','required':true,'imageAlignTop':true,"
                + "'imageURL':'" + server.getBaseUrl() + "files/choice-good.png'}")).setText("1 Main Street");
        assertEquals("1 Main Street", saved());
    }

    @Test
    public void email() {
        ((EditText) answerViewOf("{'id':'1','type':'email','question':'E-mail?','required':true}")).setText("ann@example.org");
        assertEquals("ann@example.org", saved());
    }

    @Test
    public void phone() {
        ViewGroup phone = answerViewOf("{'id':'1','type':'phone','question':'Phone?','required':true}");
        ((CountryCodePicker) phone.getChildAt(0)).setCountryForNameCode("US");
        ((EditText) phone.getChildAt(1)).setText("2015550123");
        assertTrue(saved().startsWith("US +1 "));
    }

    @Test
    public void dynamicTextField() {
        ViewGroup fields = answerViewOf("{'id':'1','type':'dynamic_textfield','question':'Zip code?','required':true,"
                + "'no_of_textfields':2,'input_type':'number','placeHolders':[{'placeHolder':'first'},{'placeHolder':'last'}]}");
        // Field hints come from placeHolders in order.
        assertEquals("first", ((EditText) fields.getChildAt(0)).getHint().toString());
        ((EditText) fields.getChildAt(0)).setText("123");
        ((EditText) fields.getChildAt(1)).setText("45");
        // The fields' values are joined with a single space.
        assertEquals("123 45", saved());
    }

    @Test
    public void range() {
        View range = answerViewOf("{'id':'1','type':'range','question':'How rested?','required':true,'minValue':0,'maxValue':10,"
                + "'currentValue':3,'interval':1,'leftDetail':'Not at all','rightDetail':'Fully'}");
        // Without any touch the range shows currentValue, and that value is also what gets saved.
        assertEquals("3", ((TextView) range.findViewById(R.id.tvRangeValue)).getText().toString());
        assertEquals("3", saved());
    }

    @Test
    public void dropDown() {
        ((EditText) answerViewOf("{'id':'1','type':'drop_down','question':'Fruit?','required':true,'isEditable':true,"
                + "'choices':[{'label':'Apple'},{'label':'Pear'}]}")).setText("Pear");
        assertEquals("Pear", saved());
    }

    @Test
    public void yearDropDown() {
        ((EditText) answerViewOf("{'id':'1','type':'year_drop_down','question':'Year?','required':true,"
                + "'validations':[{'type':'range','minYears':2000,'maxYears':0}]}")).setText("2010");
        assertEquals("2010", saved());
    }

    @Test
    public void measurement() {
        ViewGroup measurement = answerViewOf("{'id':'1','type':'measurement','question':'Your size','required':true,"
                + "'textfields':[{'label':'Weight','minValue':1,'maxValue':300,'validationMessage':'Out of range'}]}");
        ((EditText) measurement.getChildAt(1)).setText("80");
        assertEquals("Weight 80", saved());
    }

    @Test
    public void painScale() {
        View scale = answerViewOf("{'id':'1','type':'pain_scale','question':'Pain?','required':true}");
        ((RangeSeekBar) scale.findViewById(R.id.verticalRangeSeekBar)).setProgress(6);
        assertEquals("6", saved());
    }

    @Test
    public void adHocPopup() {
        YesNoQView popup = answerViewOf("{'id':'1','type':'adhoc_popup','question':'Any pain?','required':true,"
                + "'choices':[{'label':'Yes'},{'label':'No'}],'adHocQuestionDetails':{'title':'Note','message':'Call the site.','answer':'Yes'}}");
        // Yes matches the popup's trigger answer, so a dialog with the popup's title and message
        // is expected to show.
        popup.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The popup must be dismissed before Next, which then saves the chosen choice.
        dialog.dismiss();
        assertEquals("Yes", saved());
    }

    @Test
    public void imageSelection() {
        RecyclerView images = answerViewOf("{'id':'1','type':'image_selection','question':'Which?','required':true,"
                + "'choices':[{'label':'Good night','imageURL':'" + server.getBaseUrl() + "files/choice-good.png'},"
                + "{'label':'Poor night','imageURL':'" + server.getBaseUrl() + "files/choice-poor.png'}]}");
        // The radio button of position 1 selects the second image's label.
        images.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnRadio).performClick();
        assertEquals("Poor night", saved());
    }

    @Test
    public void calendar() throws Exception {
        View calendar = answerViewOf("{'id':'1','type':'calendar','question':'Which day?','required':true}");
        MaterialCalendarView view = calendar.findViewById(R.id.calendarView);
        // A tap on a day reaches the view as onDateClicked.
        Method onDateClicked = MaterialCalendarView.class.getDeclaredMethod("onDateClicked", CalendarDay.class, boolean.class);
        onDateClicked.setAccessible(true);
        // Invoked with today's date and selected set to true; the answer is saved as yyyy-MM-dd.
        onDateClicked.invoke(view, CalendarDay.today(), true);
        assertEquals(LocalDate.now().toString("yyyy-MM-dd"), saved());
    }
}

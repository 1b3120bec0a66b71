/*
 * Each test builds a small questionnaire from inline JSON with ask(), taps Next, and checks one of
 * two things: that the position moved on, or, through refused(), which snackbar text held it back.
 * next() always raises the support class's position counter. Tests that go back with Previous
 * therefore lower it by hand, so that answer() keeps reading the question on screen. Messages come
 * either from string resources or from the validationAlert and validationMessage fields of the
 * question JSON. The last two tests store questionnaires with a dynamicTag and check which answer
 * the {{tag}} text shows.
 */
package com.teltezo.claimit.presentation.questionnaire;

import static com.teltezo.claimit.presentation.ScreenSteps.idle;
import static com.teltezo.claimit.presentation.ScreenSteps.pickDate;
import static com.teltezo.claimit.presentation.ScreenSteps.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.hbb20.CountryCodePicker;
import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import org.junit.Test;

/**
 * The checks Next makes before it moves on, the conditional questions it opens and prunes, and
 * the {{tag}} texts it fills in from earlier answers.
 */
public class QuestionnaireRulesTest extends QuestionnaireTestSupport {

    /** Next that is refused: the position stays and the snackbar tells why. */
    private String refused() {
        // Unlike next(), position is left alone, because a refused question stays on screen.
        activity.binding.nextQuestionBTN.performClick();
        idle();
        return snackbar(activity);
    }

    private void tapChoice(int row) {
        RecyclerView choices = answer();
        // Taps the choice text of one row; idle lets the adapter apply the selection before the
        // next step.
        choices.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.choiceTV).performClick();
        idle();
    }

    @Test
    public void requiredAnswerIsNeeded() {
        ask("{'id':'1','type':'textfield','question':'Name?','required':true}",
                "{'id':'2','type':'list','question':'Pick','required':true,'choices':[{'label':'A'}]}");
        assertEquals(activity.getString(R.string.user_input_required), refused());
        ((EditText) answer()).setText("Ann");
        next();
        // A required list with no tapped choice gives a different message from an empty required
        // text answer.
        assertEquals(activity.getString(R.string.selection_error), refused());
    }

    @Test
    public void numberLengthRegexAndRangeAreChecked() {
        ask("{'id':'1','type':'number','question':'Months?','required':true,"
                + "'validations':[{'type':'range','minMonths':1,'maxMonths':12,'regex':'[0-9]+','validationAlert':'1 to 12 please'}]}",
                "{'id':'2','type':'textfield','question':'Code?','required':true,"
                + "'validations':[{'regex':'[A-Z]{3}','validationAlert':'Three capitals'}]}");
        EditText number = answer();
        // All three wrong inputs produce the question's one validationAlert, so this shows that
        // each is refused, not which rule catches it.
        number.setText("12345678901");
        assertEquals("1 to 12 please", refused());
        number.setText("1.5x");
        assertEquals("1 to 12 please", refused());
        number.setText("13");
        assertEquals("1 to 12 please", refused());
        // 12, the top of the 1 to 12 range, is accepted and the code question follows.
        number.setText("12");
        next();
        EditText code = answer();
        code.setText("ab");
        // Lower-case "ab" does not match [A-Z]{3} and is refused; "ABC" passes.
        assertEquals("Three capitals", refused());
        code.setText("ABC");
        next();
        assertTrue(onFinishPage());
    }

    @Test
    public void emailMustBeValidAndConfirmed() {
        ask("{'id':'1','type':'email','question':'E-mail?','required':true}",
                "{'id':'2','type':'email','question':'Repeat e-mail','required':true}");
        EditText email = answer();
        // "ann@" has no domain and fails the address check.
        email.setText("ann@");
        assertEquals(activity.getString(R.string.error_wrong_email), refused());
        email.setText("ann@example.org");
        next();
        EditText confirmation = answer();
        confirmation.setText("bob@example.org");
        assertEquals(activity.getString(R.string.error_confirm_wrong_email), refused());
        confirmation.setText("ANN@example.org");
        next();
        assertTrue(onFinishPage());
    }

    /** A measurement that is no number, such as a lone ".", is refused with its message. */
    @Test
    public void measurementMustBeANumber() {
        ask("{'id':'1','type':'measurement','question':'Your size','required':true,"
                + "'textfields':[{'label':'Weight','minValue':1,'maxValue':300,'validationMessage':'Out of range'}]}");
        ((EditText) ((ViewGroup) answer()).getChildAt(1)).setText(".");
        assertEquals("Out of range", refused());
    }

    /** A number the phone field rejects is refused; the question can be shown again and answered. */
    @Test
    public void invalidPhoneIsRefusedAndShownAgain() {
        ask("{'id':'1','type':'textfield','question':'Name?'}",
                "{'id':'2','type':'phone','question':'Phone?','required':true}");
        next();
        ViewGroup phone = answer();
        ((CountryCodePicker) phone.getChildAt(0)).setCountryForNameCode("US");
        EditText number = (EditText) phone.getChildAt(1);
        number.setText("123");
        // The keyboard's Next action on the number field runs the phone check and shows its
        // snackbar without the Next button.
        number.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertEquals(activity.getString(R.string.phone_validation), snackbar(activity));
        activity.binding.previousQuestionBTN.performClick();
        idle();
        // Previous moved back one question, so the counter is lowered by hand before next() shows
        // the phone question again.
        position--;
        next();
        ((EditText) ((ViewGroup) answer()).getChildAt(1)).setText("2015550123");
        next();
        assertTrue(onFinishPage());
    }

    /** Two DATE questions in a row; the second must be later (answers are dd-MM-yyyy). */
    @Test
    public void secondDateMustBeLater() {
        ask("{'id':'1','type':'date','question':'From?','required':true}",
                "{'id':'2','type':'date','question':'To?','required':true}");
        answer().performClick();
        pickDate(activity, 2025, 5, 10);
        next();
        answer().performClick();
        // Day 1 lies before the first answer's day 10 in the same month and is refused; day 20 is
        // then accepted.
        pickDate(activity, 2025, 5, 1);
        assertEquals(activity.getString(R.string.error_valid_date), refused());
        // A refused date can be picked again on the same question without going back.
        answer().performClick();
        pickDate(activity, 2025, 5, 20);
        next();
        assertTrue(onFinishPage());
    }

    @Test
    public void conditionalQuestionIsOpenedAndPruned() {
        ask("{'id':'1','type':'list','question':'Slept well?','required':true,'choices':[{'label':'Yes'},{'label':'No'}],"
                + "'conditions':[{'conditionalId':'2','conditionalValue':'No','conditionalType':'choice'}]}",
                "{'id':'2','type':'textfield','question':'Why not?','required':true,'isConditional':true}",
                "{'id':'3','type':'textfield','question':'Anything else?'}");
        // Row 1 is "No", the conditionalValue of question 1, so Next opens question 2.
        tapChoice(1);
        next();
        ((EditText) answer()).setText("Noise");
        activity.binding.previousQuestionBTN.performClick();
        idle();
        position--;
        // Choosing "Yes" on question 1 closes question 2 again, so two Next taps now reach the
        // finish page.
        tapChoice(0);
        next();
        next();
        assertTrue(onFinishPage());
        activity.binding.finishBTN.performClick();
        idle();
        // The typed "Noise" is dropped: the pruned question is saved with an empty answer, while
        // question 1 keeps "Yes".
        assertEquals("", QuestionnaireActivityTest.answerOf(JsonParser.parseString(stored(QUESTIONNAIRE_ID).getAnswers()).getAsJsonArray(), "2"));
        assertEquals("Yes", QuestionnaireActivityTest.answerOf(JsonParser.parseString(stored(QUESTIONNAIRE_ID).getAnswers()).getAsJsonArray(), "1"));
    }

    @Test
    public void listSelectionLimits() {
        ask("{'id':'1','type':'list','question':'Symptoms?','required':true,'multiple':true,'checkLimit':'2',"
                + "'choices':[{'label':'A'},{'label':'B'},{'label':'C'}],"
                + "'validations':[{'type':'selection','minSelection':2,'maxSelection':2,'validationAlert':'Pick two'}]}");
        tapChoice(0);
        assertEquals("Pick two", refused());
        tapChoice(1);
        tapChoice(2);
        // A third tap goes past checkLimit 2 and gets its own snackbar. It leaves row 2
        // unselected, so the two rows already chosen meet minSelection and maxSelection and pass
        // Next.
        assertEquals(activity.getString(R.string.check_select_error), snackbar(activity));
        View third = ((RecyclerView) answer()).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.choiceTV);
        assertFalse(third.isSelected());
        next();
        assertTrue(onFinishPage());
    }

    /** Opens a mood questionnaire under a row id other than its server task id and answers its first question. */
    private void answerMood(long rowId, String mood) {
        // Quotes are swapped as in ask(). Question 1 stores its answer under the tag s9_mood, and
        // question 2's text shows that tag.
        TaskTable task = storeQuestionnaire(rowId, "{}", ("[{'id':'1','type':'textfield','question':'Mood?','dynamicTag':'s9_mood'},"
                + "{'id':'2','type':'statement','question':'Your mood: {{s9_mood}}'}]").replace('\'', '"'));
        // The task id is set to the row id plus 9000 so that the two ids differ. The row is
        // written back before the activity reads it.
        task.setTaskId(rowId + 9000);
        task.update().blockingGet();
        // open looks the questionnaire up by row id, not by task id.
        open(rowId);
        ((EditText) answer()).setText(mood);
        next();
    }

    /** A later questionnaire of the session shows its own answer in {{tag}}, not the one of an earlier save. */
    @Test
    public void tagTextShowsTheLatestAnswer() {
        answerMood(301, "Calm");
        // This second Next moves past the statement to the finish page, so finish() saves "Calm"
        // first.
        next();
        finish();
        answerMood(302, "Tense");
        // The statement's text is child 0 of the question view, reached through the parent of its
        // answer view; the tag value follows a bullet.
        TextView text = (TextView) ((ViewGroup) answer().getParent()).getChildAt(0);
        assertEquals("Your mood: \u2022 Tense", text.getText().toString());
    }

    /** An answer left unsent with Back is not shown as the last answer when the questionnaire is opened again. */
    @Test
    public void unsentAnswerIsForgottenOnLeaving() {
        ask("{'id':'1','type':'textfield','question':'Mood? last answer: {{s12_mood}}','dynamicTag':'s12_mood'}",
                "{'id':'2','type':'statement','question':'Thanks'}");
        ((EditText) answer()).setText("Calm");
        next();
        // Back leaves without Finish, and the controller tears the activity down before the same
        // questionnaire is opened anew.
        activity.onBackPressed();
        controller.pause().stop().destroy();
        open(QUESTIONNAIRE_ID);
        TextView text = (TextView) ((ViewGroup) answer().getParent()).getChildAt(0);
        assertFalse(text.getText().toString().contains("Calm"));
    }
}

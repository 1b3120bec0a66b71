/*
 * Drives one full run of server task 103: it stores the task, opens it, and answers or skips each
 * question through the helpers of QuestionnaireTestSupport. It then finishes, runs the queued
 * upload and reads the answers back from the server's copy of the task. next() raises the support
 * class's position counter on every call, so each question that moves on is followed by exactly
 * one next(). answerOf is also called from the rules test to pick one answer out of a saved or
 * uploaded array.
 */
package com.teltezo.claimit.presentation.questionnaire;

import static com.teltezo.claimit.presentation.ScreenSteps.idle;
import static com.teltezo.claimit.presentation.ScreenSteps.runQueuedUpload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.teltezo.claimit.presentation.common.timepicker.ShowTimePickerDialog;
import com.teltezo.claimit.presentation.questionnaire.views.YesNoQView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The sleep questionnaire from the study server is taken question by question, its
 * conditional question is opened by the answer "No", and the answers are saved, uploaded and
 * confirmed.
 */
public class QuestionnaireActivityTest extends QuestionnaireTestSupport {

    @Test
    public void takeQuestionnaireSavesUploadsAndConfirms() throws Exception {
        server.storeServerTask(103);
        open(103);

        RecyclerView choices = answer();                      // q1 list
        // Row 1 of the choice list is tapped; the upload later holds "No" for q1, which is the
        // answer that opens q2.
        choices.findViewHolderForAdapterPosition(1).itemView.findViewById(com.teltezo.claimit.R.id.choiceTV).performClick();
        next();
        ((EditText) answer()).setText("Street noise");        // q2, opened by "No"
        next();
        ((EditText) answer()).setText("6");                   // q3 number
        next();
        next();                                               // q4 optional date
        answer().performClick();                              // q5 time
        // pickerOk only taps OK, so the saved answer is whatever time the picker starts on.
        pickerOk(ShowTimePickerDialog.class);
        next();
        next();                                               // q6 range keeps its default
        ((YesNoQView) answer()).getChildAt(1).performClick(); // q7 yes-no: "No"
        next();
        next();                                               // q8 optional text
        next();                                               // q9 optional image
        next();                                               // q10 statement
        assertTrue(onFinishPage());

        activity.binding.finishBTN.performClick();
        // idle lets the save finish before the stored row is checked; the answers reach the server
        // only when runQueuedUpload runs the queued work.
        idle();
        assertTrue(stored(103).isCompleted());
        runQueuedUpload();

        // The server keeps the answers as a JSON string, so that string is parsed a second time
        // into an array of objects with questionID and answer fields.
        JsonArray answers = JsonParser.parseString(server.serverTask(103).get("answers").getAsString()).getAsJsonArray();
        assertEquals("No", answerOf(answers, "q1"));
        assertEquals("Street noise", answerOf(answers, "q2"));
        assertEquals("6", answerOf(answers, "q3"));
        assertEquals("No", answerOf(answers, "q7"));
        // The latest dialog is the success message; its positive button closes the activity once
        // idle has run.
        Dialog success = ShadowDialog.getLatestDialog();
        ((AlertDialog) success).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Linear search by questionID where the first match wins; a missing id fails the test instead
     * of returning null.
     */
    static String answerOf(JsonArray answers, String id) {
        for (JsonElement answer : answers) {
            if (answer.getAsJsonObject().get("questionID").getAsString().equals(id)) {
                return answer.getAsJsonObject().get("answer").getAsString();
            }
        }
        throw new AssertionError("no answer for " + id);
    }
}

/*
 * Drives DisplayMessageActivity with the bundle keys the timeline uses, then follows task 101 from
 * its button through its popup chain to completion in the local database and an upload to the test
 * server. completeWelcome and messageBundle are public and static so other tests can reuse the
 * welcome flow. show builds and starts the activity from a bundle through getCallingIntent. The
 * last test opens the terms of use with the unchanged intent the sign-in screen starts.
 */
package com.teltezo.claimit.presentation.displaymessage;

import static com.teltezo.claimit.presentation.ScreenSteps.awaitStarted;
import static com.teltezo.claimit.presentation.ScreenSteps.confirmDialog;
import static com.teltezo.claimit.presentation.ScreenSteps.runQueuedUpload;
import static com.teltezo.claimit.presentation.ScreenSteps.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.StudyServerRule;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The welcome message of task 101, its popup, completion and upload; the terms of use
 * opened from the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayMessageActivityTest {
    @Rule
    public final StudyServerRule server = new StudyServerRule().signedIn();

    @Test
    public void popupAnswerCompletesAndUploadsTheTask() throws Exception {
        DisplayMessageActivity activity = completeWelcome(server);

        // Completion is written asynchronously, so the stored row is polled before the upload is
        // triggered.
        waitUntil(() -> DatabaseHelper.getTaskFromTaskTablePrimaryID(101).blockingGet().isCompleted());
        // The upload is queued work, and running it here sends the completed task; the activity is
        // expected to finish only after that.
        runQueuedUpload();
        waitUntil(activity::isFinishing);
        // Reads the task back from the test server, so the check covers what reached the server
        // and not only the local row.
        assertTrue(server.serverTask(101).get("completed").getAsBoolean());
    }

    /** A single-button popup, which only moves the chain on, completes the task as the last one. */
    @Test
    public void lastSingleButtonPopupCompletesTheTask() throws Exception {
        Bundle bundle = messageBundle(server.storeServerTask(101, null));
        // One popup with only a successButton, so confirming it ends the chain and completion is
        // expected.
        bundle.putString("POPUP_JSON", "[{\"title\":\"Thanks\",\"body\":\"All done.\",\"successButton\":\"OK\"}]");
        DisplayMessageActivity activity = show(bundle);
        activity.findViewById(R.id.btnOk).performClick();
        confirmDialog();

        waitUntil(() -> DatabaseHelper.getTaskFromTaskTablePrimaryID(101).blockingGet().isCompleted());
    }

    /** Opens the welcome message of task 101 as the timeline does and answers its popup. */
    public static DisplayMessageActivity completeWelcome(StudyServerRule server) throws Exception {
        TaskTable task = server.storeServerTask(101, null);
        Bundle bundle = messageBundle(task);
        // show_button and the task's own popup JSON are the two extras the timeline adds on top of
        // messageBundle.
        bundle.putBoolean("show_button", true);
        bundle.putString("POPUP_JSON", task.getPopups());
        DisplayMessageActivity activity = show(bundle);

        activity.findViewById(R.id.btnOk).performClick();
        // The popup appears after the click rather than during it, so the test waits for an
        // AlertDialog before confirming it.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        confirmDialog();
        return activity;
    }

    private static DisplayMessageActivity show(Bundle bundle) {
        return Robolectric.buildActivity(DisplayMessageActivity.class,
                DisplayMessageActivity.getCallingIntent(RuntimeEnvironment.getApplication(), bundle)).setup().get();
    }

    /** The bundle the timeline builds for a display-message task, before its button and popup. */
    public static Bundle messageBundle(TaskTable task) {
        Bundle bundle = new Bundle();
        // These key names must match what DisplayMessageActivity reads: msg carries the completion
        // message and text carries the button title.
        bundle.putLong("id", task.getId());
        bundle.putString("title", task.getTaskTitle());
        bundle.putString("msg", task.getCompletionMessage());
        bundle.putString("text", task.getCompletionButtonTitle());
        return bundle;
    }

    @Test
    public void termsOfUseFromSignInShowNoHelpRow() {
        // The participant ID is stored, as the sign-in screen's first step does.
        LoginPassCodeActivity login = Robolectric.buildActivity(LoginPassCodeActivity.class).setup().get();
        login.findViewById(R.id.tvTerms).performClick();
        // awaitStarted returns the intent the login screen started, which then builds the message
        // screen as the terms page.
        Intent eula = awaitStarted(login);
        DisplayMessageActivity activity = Robolectric.buildActivity(DisplayMessageActivity.class, eula).setup().get();

        // isShown is false if the view or any of its parents is hidden.
        assertFalse(activity.findViewById(R.id.linearHelp).isShown());
    }
}

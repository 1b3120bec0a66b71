/*
 * Exercises the consent signing screen for task 102. Each test stores the server task under a
 * chosen row id, starts the activity through getCallingIntent, and waits until the PDF view
 * reports pages, because the document is downloaded and rendered asynchronously. Agree stays
 * disabled until the last page is reached; it then opens the name prompt or, in button mode,
 * completes the task directly. Disagree goes through OnDocumentDisagreeDialog to a rejection on
 * the server. The controller field keeps the last built activity so that a test can recreate it.
 * Other tests cover a failed download and the date check in the name prompt.
 */
package com.teltezo.claimit.presentation.documentsign;

import static com.teltezo.claimit.presentation.ScreenSteps.idle;
import static com.teltezo.claimit.presentation.ScreenSteps.snackbar;
import static com.teltezo.claimit.presentation.ScreenSteps.waitUntil;
import static com.teltezo.claimit.presentation.StudyServerRule.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.JsonObject;
import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.StudyServerRule;
import com.teltezo.claimit.presentation.documentsign.documentsignchoices.DocumentSignChoicesActivity;
import com.teltezo.claimit.presentation.documentsign.fragments.OnDocumentDisagreeDialog;

import java.util.function.Consumer;

import org.joda.time.DateTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Reviewing the consent document of task 102 and what Agree and Disagree lead to.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentSignActivityTest {
    @Rule
    public final StudyServerRule server = new StudyServerRule().signedIn();
    /**
     * Set by open, so open must run before recreate or controller.get is used.
     */
    private ActivityController<DocumentSignActivity> controller;

    private DocumentSignActivity open(long primaryId, Consumer<JsonObject> edit) throws Exception {
        // primaryId becomes the local row id while 102 stays the server task id. When edit is not
        // null, it changes the task's JSON before the task is stored.
        server.storeServerTask(102, primaryId, edit);
        Intent intent = DocumentSignActivity.getCallingIntent(RuntimeEnvironment.getApplication(), primaryId, 102);
        controller = Robolectric.buildActivity(DocumentSignActivity.class, intent).setup();
        return shown(controller.get());
    }

    private static DocumentSignActivity shown(DocumentSignActivity activity) {
        PDFView pdfView = activity.findViewById(R.id.pdfView);
        // The page count stays 0 until the PDF is loaded, so every step that reads pages waits
        // here first.
        waitUntil(() -> pdfView.getPageCount() > 0);
        return activity;
    }

    private void readToLastPage(DocumentSignActivity activity) {
        PDFView pdfView = activity.findViewById(R.id.pdfView);
        // Pages are indexed from zero, so a 3-page document jumps to index 2, its last page.
        pdfView.jumpTo(pdfView.getPageCount() - 1);
    }

    /** Taps Disagree on the last page; returns the confirmation dialog it opens. */
    private static DialogFragment disagree(DocumentSignActivity activity) {
        activity.findViewById(R.id.btnDisagree).performClick();
        // The dialog fragment is committed asynchronously, so idling the main looper lets the
        // lookup by tag find it.
        idle();
        return (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(OnDocumentDisagreeDialog.class.getCanonicalName());
    }

    @Test
    public void documentIsShownAndAgreeOnLastPageAsksForTheNames() throws Exception {
        DocumentSignActivity activity = open(102, null);
        Button agree = activity.findViewById(R.id.btnAgree);
        assertFalse(agree.isEnabled());

        readToLastPage(activity);
        assertTrue(agree.isEnabled());
        // Reaching the last page also stores the PDF rectangle in settings, which is checked here
        // along with the button.
        assertNotNull(settings().getPdfFileRectangleObject());

        agree.performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The parentName field tells the name prompt apart from other dialogs.
        assertNotNull(prompt.findViewById(R.id.parentName));
    }

    @Test
    public void disagreeRejectsTheDocumentOnTheServer() throws Exception {
        DocumentSignActivity activity = open(102, null);
        readToLastPage(activity);
        disagree(activity).getDialog().findViewById(R.id.btnConfirm).performClick();

        waitUntil(activity::isFinishing);
        assertTrue(server.serverTask(102).get("isRejected").getAsBoolean());
    }

    /** The Disagree confirmation open when the screen is recreated closes, and Disagree opens it again. */
    @Test
    public void disagreeDialogOpenOnRecreationClosesAndOpensAgain() throws Exception {
        readToLastPage(open(102, null));
        disagree(controller.get());
        // Recreation builds a new activity whose PDF must load again, so shown() waits for it.
        DocumentSignActivity activity = shown(controller.recreate().get());
        // No dialog is expected after recreation, so the test has to open it again through
        // Disagree.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(OnDocumentDisagreeDialog.class.getCanonicalName()));

        readToLastPage(activity);
        disagree(activity).getDialog().findViewById(R.id.btnCancel).performClick();
        // Cancel must leave the screen open, unlike Confirm in the rejection test.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void buttonModeKeepsThePdfAndCompletesTheTaskRow() throws Exception {
        // The row's own id differs from the server's task id, as after a real sync.
        DocumentSignActivity activity = open(9102, d -> {
            // Button mode with the email prompt off makes Agree complete the task without the name
            // prompt.
            d.addProperty("eICButtonMode", true);
            d.addProperty("promptForEmail", false);
        });
        readToLastPage(activity);
        activity.findViewById(R.id.btnAgree).performClick();

        waitUntil(activity::isFinishing);
        TaskTable row = DatabaseHelper.getTaskFromTaskTablePrimaryID(9102).blockingGet();
        assertTrue(row.isCompleted());
        // After completion the row keeps the path of the downloaded file; only its .pdf suffix is
        // checked.
        assertTrue(row.getPath().endsWith(".pdf"));
    }

    @Test
    public void failedDownloadClosesTheProgressDialog() throws Exception {
        TaskTable row = server.storeServerTask(102);
        // Points the row at a file the test server is not expected to serve, so the download
        // fails; update() stores this change before the screen opens.
        row.setDocumentContent(server.getBaseUrl() + "files/missing.pdf");
        row.update().blockingGet();
        DocumentSignActivity activity = Robolectric.buildActivity(DocumentSignActivity.class,
                DocumentSignActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 102, 102)).setup().get();

        waitUntil(() -> snackbar(activity) != null);
        assertEquals(activity.getString(R.string.file_not_found), snackbar(activity));
        // The latest dialog is the progress dialog from the download, and it is expected to be
        // closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void namePromptAcceptsOnlyTodaysDate() throws Exception {
        DocumentSignActivity activity = open(102, null);
        readToLastPage(activity);
        activity.findViewById(R.id.btnAgree).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.parentName)).setText("Sam Morgan");
        EditText date = prompt.findViewById(R.id.date);

        // Yesterday's date, in the same pattern the test uses for today, must be refused with
        // dateSelectionError.
        date.setText(new DateTime().minusDays(1).toString("dd-MMM-YYYY"));
        prompt.findViewById(R.id.btnContinue).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.dateSelectionError),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.dismiss();

        // Today's date in the same pattern is accepted and later expected back unchanged as the
        // stored eIC date.
        String today = new DateTime().toString("dd-MMM-YYYY");
        date.setText(today);
        prompt.findViewById(R.id.btnContinue).performClick();
        Dialog confirmation = ShadowDialog.getLatestDialog();
        assertEquals("Sam Morgan", ((TextView) confirmation.findViewById(R.id.tvParentName)).getText().toString());
        // Confirming the name dialog saves the name and date in settings and starts the choices
        // screen.
        confirmation.findViewById(R.id.btnContinue).performClick();

        assertEquals("Sam Morgan", settings().getParentName());
        assertEquals(today, settings().getEicDate());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DocumentSignChoicesActivity.class.getName(), next.getComponent().getClassName());
    }
}

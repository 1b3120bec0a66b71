package com.teltezo.claimit.presentation.consent;

import static com.teltezo.claimit.presentation.ScreenSteps.runQueuedUpload;
import static com.teltezo.claimit.presentation.ScreenSteps.snackbar;
import static com.teltezo.claimit.presentation.ScreenSteps.waitUntil;
import static com.teltezo.claimit.presentation.StudyServerRule.PASSWORD;
import static com.teltezo.claimit.presentation.StudyServerRule.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.itextpdf.text.Rectangle;
import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.ClaimItApiModule;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.presentation.StudyServerRule;
import com.teltezo.claimit.presentation.views.signaturepad.views.SignaturePad;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Signing the consent of task 102 (stored under row 12, so the primary id and the task id
 * differ) with the pad, re-authenticating and uploading it, with or without an e-mail copy.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentSignActivityTest {
    @Rule
    public final StudyServerRule server = new StudyServerRule().signedIn().relayed();
    private ConsentSignActivity activity;

    @Before
    public void setUp() throws Exception {
        server.storeServerTask(102, 12);
        // The signed PDF goes to the sub-domain's upload endpoint; here that is the relay.
        JsonObject user = new Gson().toJsonTree(settings().getUser()).getAsJsonObject();
        user.addProperty("subDomain", System.getProperty(ClaimItApiModule.API_URL_PROPERTY).replace("api/", ""));
        settings().setUser(new Gson().fromJson(user, User.class));
        // Stored by the document screen from the PDF's first page.
        settings().setPdfFileRectangleObject(new Rectangle(595, 842));
        activity = Robolectric.buildActivity(ConsentSignActivity.class, ConsentSignActivity.getCallingIntent(
                RuntimeEnvironment.getApplication(), 12, 102,
                "{\"title\":\"Please confirm:\",\"choices\":[{\"label\":\"I have read the form\",\"selected\":true}]}"))
                .setup().get();
    }

    private void sign() {
        SignaturePad pad = activity.findViewById(R.id.signaturePad);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 40, 0));
    }

    private void enterPassword(String password) {
        activity.findViewById(R.id.btnDone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etPassword)).setText(password);
        dialog.findViewById(R.id.btnContinue).performClick();
    }

    /** Signs with the right password and waits for the question whether to mail a copy. */
    private void signUntilAskedToMail() {
        sign();
        enterPassword(PASSWORD);
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnYes) != null);
    }

    @Test
    public void signedDocumentIsSavedAndUploaded() throws Exception {
        // The task asks whether to mail a copy; the participant declines.
        signUntilAskedToMail();
        assertTrue(DatabaseHelper.getTaskFromTaskTablePrimaryID(12).blockingGet().isCompleted());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancelDialog).performClick();

        runQueuedUpload();
        waitUntil(activity::isFinishing);
        assertTrue(server.serverTask(102).get("completed").getAsBoolean());
    }

    @Test
    public void failedUploadLeavesTheScreenUsable() throws Exception {
        signUntilAskedToMail();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancelDialog).performClick();
        server.fail("updateDataV2", "The upload failed.");
        runQueuedUpload();
        assertFalse(activity.isFinishing());

        // A tap on Done reaches the screen again and asks for the password once more.
        View done = activity.findViewById(R.id.btnDone);
        int[] at = new int[2];
        done.getLocationInWindow(at);
        float x = at[0] + done.getWidth() / 2f, y = at[1] + done.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.etPassword) != null);
    }

    @Test
    public void yesUploadsTheSignedCopyAndMailsIt() throws Exception {
        signUntilAskedToMail();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();

        waitUntil(() -> server.calls("sendeICMail") == 1);
        // The reply is handled before the test ends: the screen goes on to upload its result.
        waitUntil(() -> activity.getString(R.string.uploading_sign).equals(snackbar(activity)));
        assertEquals(1, server.calls("fileUploadMultipart"));
        // The mail names the uploaded copy, which the row keeps as its answer.
        assertTrue(DatabaseHelper.getTaskFromTaskTablePrimaryID(12).blockingGet().getAnswers().contains("signed-102-"));
    }

    @Test
    public void doneWithoutSignatureIsRefused() throws Exception {
        activity.findViewById(R.id.btnDone).performClick();
        waitUntil(() -> snackbar(activity) != null);

        assertEquals(activity.getString(R.string.signature_required), snackbar(activity));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() throws Exception {
        sign();
        enterPassword("not-my-password");
        waitUntil(() -> snackbar(activity) != null);

        assertEquals("The password is not correct.", snackbar(activity));
        assertFalse(DatabaseHelper.getTaskFromTaskTablePrimaryID(12).blockingGet().isCompleted());
    }
}

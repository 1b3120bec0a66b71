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
import android.widget.EditText;

import com.itextpdf.text.Rectangle;
import com.teltezo.claimit.R;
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
 * J5: signing the consent of task 102 with the pad, re-authenticating and uploading it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentSignActivityTest {
    @Rule
    public final StudyServerRule server = new StudyServerRule().signedIn();
    private ConsentSignActivity activity;

    @Before
    public void setUp() throws Exception {
        server.storeServerTask(102, null);
        // Stored by the document screen from the PDF's first page.
        settings().setPdfFileRectangleObject(new Rectangle(595, 842));
        activity = Robolectric.buildActivity(ConsentSignActivity.class, ConsentSignActivity.getCallingIntent(
                RuntimeEnvironment.getApplication(), 102, 102,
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

    @Test
    public void signedDocumentIsSavedAndUploaded() throws Exception {
        sign();
        enterPassword(PASSWORD);

        // The task asks whether to mail a copy; the participant declines.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnYes) != null);
        assertTrue(DatabaseHelper.getTaskFromTaskTablePrimaryID(102).blockingGet().isCompleted());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancelDialog).performClick();

        runQueuedUpload();
        waitUntil(activity::isFinishing);
        assertTrue(server.serverTask(102).get("completed").getAsBoolean());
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
        assertFalse(DatabaseHelper.getTaskFromTaskTablePrimaryID(102).blockingGet().isCompleted());
    }
}

package com.teltezo.claimit.presentation.consent;

import static com.teltezo.claimit.presentation.DocsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.itextpdf.text.Rectangle;
import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.presentation.DocsTestSupport;
import com.teltezo.claimit.presentation.views.signaturepad.views.SignaturePad;

import org.junit.After;
import org.junit.Before;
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
    private final DocsTestSupport support = new DocsTestSupport();
    private ConsentSignActivity activity;

    @Before
    public void setUp() throws Exception {
        support.start();
        support.storeTask(102, null);
        // Stored by the document screen from the PDF's first page.
        support.settings.setPdfFileRectangleObject(new Rectangle(595, 842));
        activity = Robolectric.buildActivity(ConsentSignActivity.class, ConsentSignActivity.getCallingIntent(
                RuntimeEnvironment.getApplication(), 102, 102,
                "{\"title\":\"Please confirm:\",\"choices\":[{\"label\":\"I have read the form\",\"selected\":true}]}"))
                .setup().get();
    }

    @After
    public void tearDown() {
        support.stop();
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

    private String snackbarText() {
        TextView text = activity.findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void signedDocumentIsSavedAndUploaded() throws Exception {
        sign();
        enterPassword(DocsTestSupport.PASSWORD);

        // The task asks whether to mail a copy; the participant declines.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnYes) != null);
        assertTrue(DatabaseHelper.getTaskFromTaskTablePrimaryID(102).blockingGet().isCompleted());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancelDialog).performClick();

        DocsTestSupport.runSyncService();
        waitFor(activity::isFinishing);
        assertTrue(support.serverTask(102).get("completed").getAsBoolean());
    }

    @Test
    public void doneWithoutSignatureIsRefused() throws Exception {
        activity.findViewById(R.id.btnDone).performClick();
        waitFor(() -> snackbarText() != null);

        assertEquals(activity.getString(R.string.signature_required), snackbarText());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() throws Exception {
        sign();
        enterPassword("not-my-password");
        waitFor(() -> snackbarText() != null);

        assertEquals("The password is not correct.", snackbarText());
        assertFalse(DatabaseHelper.getTaskFromTaskTablePrimaryID(102).blockingGet().isCompleted());
    }
}

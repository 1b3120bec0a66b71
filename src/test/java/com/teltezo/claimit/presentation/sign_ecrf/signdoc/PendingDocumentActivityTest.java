/*
 * Takes index 1 of the documents of the first data_documents group straight from the server's
 * getIcfFile call. It opens PendingDocumentActivity on that document and walks through re-signing:
 * Agree on the last PDF page, the names prompt, a second dialog, the signature pad and the
 * password dialog. Robolectric only records started activities, so ConsentSignActivity is built by
 * hand from the recorded intent. After the queued upload runs, the test checks the stored
 * updated-PDF URL and calls getIcfFile again to read the document's new status.
 */
package com.teltezo.claimit.presentation.sign_ecrf.signdoc;

import static com.teltezo.claimit.presentation.ScreenSteps.runQueuedUpload;
import static com.teltezo.claimit.presentation.ScreenSteps.waitUntil;
import static com.teltezo.claimit.presentation.StudyServerRule.PASSWORD;
import static com.teltezo.claimit.presentation.StudyServerRule.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.entity.response.DocumentData;
import com.teltezo.claimit.presentation.StudyServerRule;
import com.teltezo.claimit.presentation.consent.ConsentSignActivity;
import com.teltezo.claimit.presentation.views.signaturepad.views.SignaturePad;

import org.joda.time.DateTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Signing the updated consent again; the signed copy's URL is kept for the download that
 * follows.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingDocumentActivityTest {
    @Rule
    public final StudyServerRule server = new StudyServerRule().signedIn();

    private DocumentData amendment() throws Exception {
        // The same request is made again at the end, so the document's state is read fresh from
        // the server each time.
        JsonElement documents = server.post("getIcfFile", "{\"access_token\":\"" + server.accessToken
                + "\",\"trial_id\":\"12\",\"subject_id\":\"123456789\"}")
                .getAsJsonArray("data_documents").get(0).getAsJsonObject().getAsJsonArray("documents").get(1);
        return new Gson().fromJson(documents, DocumentData.class);
    }

    @Test
    public void updatedDocumentIsSignedAgain() throws Exception {
        PendingDocumentActivity pending = Robolectric.buildActivity(PendingDocumentActivity.class,
                PendingDocumentActivity.getCallingIntent(RuntimeEnvironment.getApplication(), amendment())).setup().get();
        PDFView pdfView = pending.findViewById(R.id.pdfView);
        // The page count stays zero until the PDF has loaded, so the jump to the last page must
        // wait for it.
        waitUntil(() -> pdfView.getPageCount() > 0);
        pdfView.jumpTo(pdfView.getPageCount() - 1);
        pending.findViewById(R.id.btnAgree).performClick();

        // The task asks for the names first.
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.parentName)).setText("Sam Morgan");
        ((EditText) prompt.findViewById(R.id.date)).setText(new DateTime().toString("dd-MMM-YYYY"));
        prompt.findViewById(R.id.btnContinue).performClick();
        // A second dialog follows the names prompt and is confirmed with its own Continue button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue).performClick();
        Intent sign = shadowOf(pending).getNextStartedActivity();
        assertEquals(ConsentSignActivity.class.getName(), sign.getComponent().getClassName());

        ConsentSignActivity consent = Robolectric.buildActivity(ConsentSignActivity.class, sign).setup().get();
        SignaturePad pad = consent.findViewById(R.id.signaturePad);
        // A down at (20, 20) and an up at (120, 40) 20 ms later draw one stroke, so the pad is not
        // empty when Done is tapped.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 40, 0));
        consent.findViewById(R.id.btnDone).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.etPassword)).setText(PASSWORD);
        password.findViewById(R.id.btnContinue).performClick();

        // The spinner stays until the signed copy is downloaded; the screen then closes after the
        // upload it starts.
        waitUntil(() -> consent.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // The upload is queued by then but not sent; running it lets the consent screen finish.
        runQueuedUpload();
        waitUntil(consent::isFinishing);
        // The settings keep the signed copy's URL, and the server now reports the document
        // COMPLETE with a .pdf file.
        assertFalse(TextUtils.isEmpty(settings().getUpdatedPdfFileUrl()));
        assertEquals(DocumentData.Status.COMPLETE, amendment().getStatus());
        assertTrue(amendment().getFile().endsWith(".pdf"));
    }
}

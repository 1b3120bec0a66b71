/*
 * Reaches the signed-documents list from the main screen's drawer. First it posts to the study
 * server that consent task 102 was completed, with a PDF named in its answers. Row 0 opens
 * PdfViewerActivity on a downloaded file, and its mail button reports in a snackbar. Row 1 starts
 * PendingDocumentActivity with version 2 of the document. The two helpers are public and static,
 * so other test classes can build the same server state and screen.
 */
package com.teltezo.claimit.presentation.sign_ecrf;

import static com.teltezo.claimit.presentation.ScreenSteps.awaitStarted;
import static com.teltezo.claimit.presentation.ScreenSteps.clickDrawerItem;
import static com.teltezo.claimit.presentation.ScreenSteps.mainScreen;
import static com.teltezo.claimit.presentation.ScreenSteps.snackbar;
import static com.teltezo.claimit.presentation.ScreenSteps.waitUntil;
import static com.teltezo.claimit.presentation.StudyServerRule.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.entity.response.DocumentData;
import com.teltezo.claimit.presentation.StudyServerRule;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.pdfviewer.PdfViewerActivity;
import com.teltezo.claimit.presentation.sign_ecrf.signdoc.PendingDocumentActivity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The signed-documents screen lists the participant's documents, opens a signed one, mails a
 * copy and sends an updated one to be signed again.
 */
@RunWith(RobolectricTestRunner.class)
public class SignedDocViewTest {
    @Rule
    public final StudyServerRule server = new StudyServerRule();

    @Test
    public void documentsAreListedOpenedMailedAndSignedAgain() throws Exception {
        MainActivity main = mainScreen();
        consentSignedEarlier(server);
        SignedDocView view = documents(main);

        view.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent pdf = awaitStarted(main);
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        // The viewer receives a file path extra; a non-empty file shows the PDF was fetched before
        // the viewer started.
        assertTrue(new File(pdf.getStringExtra("filename")).length() > 0);

        view.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnMail).performClick();
        // The mail request completes later, so the snackbar is polled; String.valueOf keeps
        // startsWith from failing on a null text.
        waitUntil(() -> String.valueOf(snackbar(main)).startsWith("The document has been sent"));

        view.findViewHolderForAdapterPosition(1).itemView.performClick();
        // This start is read at once from the recorded intents rather than awaited.
        Intent pending = shadowOf(main).getNextStartedActivity();
        assertEquals(PendingDocumentActivity.class.getName(), pending.getComponent().getClassName());
        DocumentData document = pending.getParcelableExtra("bundle");
        // The document arrives as the parcelable "bundle" extra and carries versions id 2.
        assertEquals(2, document.getTrialDocumentsVersionId());
    }

    /** The consent of task 102 was signed earlier. */
    public static void consentSignedEarlier(StudyServerRule server) throws Exception {
        // The answers field is itself a JSON string, hence the doubled escapes; its file_name
        // points at consent.pdf under the server's base URL. The access token is read from the
        // saved settings, so this runs after mainScreen() has signed in.
        server.post("updateDataV2", "{\"access_token\":\"" + settings().getToken().getAccessToken() + "\",\"version\":1,\"tasks\":[{\"taskID\":102,"
                + "\"completed\":true,\"completed_date\":\"2026-01-02 10:00:00\",\"answers\":\"{\\\"file_name\\\":\\\""
                + server.getBaseUrl() + "files/consent.pdf\\\"}\"}]}");
    }

    /** "My documents" opened from the main screen's drawer, once both of the participant's documents are shown. */
    public static SignedDocView documents(MainActivity main) {
        clickDrawerItem(main, R.string.drawer_eic_document);
        SignedDocView view = main.findViewById(R.id.singedDocView);
        // Waits for both items and for row 1 to have a view holder, because callers click rows by
        // adapter position.
        waitUntil(() -> view.getAdapter().getItemCount() == 2 && view.findViewHolderForAdapterPosition(1) != null);
        return view;
    }
}

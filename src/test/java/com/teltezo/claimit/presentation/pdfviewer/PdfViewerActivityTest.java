package com.teltezo.claimit.presentation.pdfviewer;

import static com.teltezo.claimit.presentation.ScreenSteps.waitUntil;
import static org.junit.Assert.assertEquals;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.JsonObject;
import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.StudyServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Reading the study guide of task 107; the page reached is posted as reading progress, and
 * the progress stored on the server opens the guide at that page.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfViewerActivityTest {
    @Rule
    public final StudyServerRule server = new StudyServerRule().signedIn();

    @Test
    public void pageReachedIsPostedAsReadingProgress() throws Exception {
        server.storeServerTask(107, null);
        PdfViewerActivity activity = Robolectric.buildActivity(PdfViewerActivity.class,
                PdfViewerActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 107)).setup().get();
        PDFView pdfView = activity.findViewById(R.id.pdfView);
        waitUntil(() -> pdfView.getPageCount() == 3);
        assertEquals(0, pdfView.getCurrentPage());

        pdfView.jumpTo(1);
        activity.onBackPressed();

        String get = "{\"access_token\":\"" + server.accessToken + "\"}";
        waitUntil(() -> {
            try {
                JsonObject reply = server.post("media/progress/get/107", get);
                return reply.get("status").getAsBoolean()
                        && "2".equals(reply.getAsJsonObject("data").getAsJsonObject("progress").get("current").getAsString());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void storedReadingProgressOpensThatPage() throws Exception {
        server.post("media/progress/update/107", "{\"access_token\":\"" + server.accessToken
                + "\",\"progress\":{\"current\":\"3\",\"total\":\"3\",\"type\":\"page\"}}");
        // Row 17 holds task 107: the screen takes the row, the server the task.
        server.storeServerTask(107, 17);
        PdfViewerActivity activity = Robolectric.buildActivity(PdfViewerActivity.class,
                PdfViewerActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 17)).setup().get();
        PDFView pdfView = activity.findViewById(R.id.pdfView);
        waitUntil(() -> pdfView.getPageCount() == 3);

        assertEquals(2, pdfView.getCurrentPage());
    }
}

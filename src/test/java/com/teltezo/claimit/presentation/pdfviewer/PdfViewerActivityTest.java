/*
 * Opens the study-guide viewer for task 107 against the test server and waits for the three-page
 * PDF to load. The first test moves to page 2, leaves the screen and polls the server until the
 * progress record shows page 2. The second test serves only part of the file from a local server
 * that stalls, leaves the screen during that download and reopens it. The reopened screen must
 * render all three pages. The third test stores progress on the server first and checks that the
 * guide opens at the stored page.
 */
package com.teltezo.claimit.presentation.pdfviewer;

import static com.teltezo.claimit.presentation.ScreenSteps.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.ProgressDialog;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.JsonObject;
import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.StudyServerRule;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Reading the study guide of task 107; the page reached is posted as reading progress, and
 * the progress stored on the server opens the guide at that page.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfViewerActivityTest {
    /**
     * The rule signs the participant in, and its access token is reused in the raw progress
     * requests below.
     */
    @Rule
    public final StudyServerRule server = new StudyServerRule().signedIn();

    @Test
    public void pageReachedIsPostedAsReadingProgress() throws Exception {
        // A null customizer stores the task's data as the test server provides it.
        server.storeServerTask(107, null);
        PdfViewerActivity activity = Robolectric.buildActivity(PdfViewerActivity.class,
                PdfViewerActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 107)).setup().get();
        PDFView pdfView = activity.findViewById(R.id.pdfView);
        // Loading and rendering run off the test thread, so the page count is polled until the
        // guide's three pages are known.
        waitUntil(() -> pdfView.getPageCount() == 3);
        assertEquals(0, pdfView.getCurrentPage());

        // Pages are zero-based here, so jumping to 1 reaches the second page, which the server is
        // expected to record as "2".
        pdfView.jumpTo(1);
        // Leaving the screen is what triggers the progress upload, so nothing is posted before
        // this call.
        activity.onBackPressed();

        String get = "{\"access_token\":\"" + server.accessToken + "\"}";
        // The upload is asynchronous, so the server's stored progress is polled until it reports
        // page "2".
        waitUntil(() -> {
            try {
                JsonObject reply = server.post("media/progress/get/107", get);
                return reply.get("status").getAsBoolean()
                        && "2".equals(reply.getAsJsonObject("data").getAsJsonObject("progress").get("current").getAsString());
            } catch (Exception e) {
                // An exception from the request fails the test at once instead of being treated as
                // "not yet".
                throw new AssertionError(e);
            }
        });
    }

    /** A download cut off when the screen is left is not taken for the guide: the next visit downloads it again. */
    @Test
    public void interruptedDownloadIsFetchedAgain() throws Exception {
        // This server sends the first part of the guide, then stalls until released.
        CountDownLatch release = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, read back below to build the URL.
        HttpServer stalling = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        stalling.createContext("/", exchange -> {
            // The header promises 100000 bytes but only 1000 are written, so the download is bound
            // to be incomplete while the handler waits.
            exchange.sendResponseHeaders(200, 100000);
            exchange.getResponseBody().write(new byte[1000]);
            exchange.getResponseBody().flush();
            try {
                // Keeps the connection open, so the app sees a download in progress rather than a
                // finished or failed one.
                release.await();
            } catch (InterruptedException ignored) {
            }
            exchange.close();
        });
        stalling.start();
        // The customizer replaces the task's url with the stalling server's address, so only this
        // download goes there.
        server.storeServerTask(107, d -> d.addProperty("url",
                "http://127.0.0.1:" + stalling.getAddress().getPort() + "/files/study-guide.pdf"));
        ActivityController<PdfViewerActivity> first = Robolectric.buildActivity(PdfViewerActivity.class,
                PdfViewerActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 107)).setup();
        // A progress dialog with progress above zero shows that part of the file has arrived
        // before the screen is left.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && ((ProgressDialog) ShadowDialog.getLatestDialog()).getProgress() > 0);
        // Tears the screen down in lifecycle order while the download is still stalled.
        first.pause().stop().destroy();
        // Lets the stalled handler finish, so stopping the server does not hang on it.
        release.countDown();
        // Stops the server, waiting at most one second for open exchanges.
        stalling.stop(1);

        // Restores the task's normal url on the test server for the second visit.
        server.storeServerTask(107, null);
        PdfViewerActivity activity = Robolectric.buildActivity(PdfViewerActivity.class,
                PdfViewerActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 107)).setup().get();
        PDFView pdfView = activity.findViewById(R.id.pdfView);
        // Three pages can only come from a complete file, so a partial file kept from the first
        // visit would keep this wait from ending.
        waitUntil(() -> pdfView.getPageCount() == 3);
    }

    @Test
    public void storedReadingProgressOpensThatPage() throws Exception {
        // Stores progress of page 3 of 3 directly through the API before the screen opens.
        server.post("media/progress/update/107", "{\"access_token\":\"" + server.accessToken
                + "\",\"progress\":{\"current\":\"3\",\"total\":\"3\",\"type\":\"page\"}}");
        // Row 17 holds task 107: the screen takes the row, the server the task.
        server.storeServerTask(107, 17);
        PdfViewerActivity activity = Robolectric.buildActivity(PdfViewerActivity.class,
                PdfViewerActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 17)).setup().get();
        PDFView pdfView = activity.findViewById(R.id.pdfView);
        waitUntil(() -> pdfView.getPageCount() == 3);

        // Stored page "3" maps to the zero-based index 2, the last page.
        assertEquals(2, pdfView.getCurrentPage());
    }
}

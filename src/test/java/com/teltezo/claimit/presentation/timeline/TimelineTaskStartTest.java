/*
 * Robolectric tests that build MainActivity against a study server rule that is signed in and
 * relayed, and check what a tap on a timeline row starts, read from the activity shadow's started
 * intents. Each test calls showTimeline first, which fills the shared controller, activity and
 * timeline fields that row, welcomeFinishedAndBack and tearDown then use. The row helper forces
 * layout so that a row is bound before it is matched by title. welcomeFinishedAndBack completes
 * task 101 while the dashboard is paused, then resumes it and waits until the list is one row
 * shorter.
 */
package com.teltezo.claimit.presentation.timeline;

import static com.teltezo.claimit.presentation.ScreenSteps.awaitStarted;
import static com.teltezo.claimit.presentation.ScreenSteps.runQueuedUpload;
import static com.teltezo.claimit.presentation.ScreenSteps.snackbar;
import static com.teltezo.claimit.presentation.ScreenSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.StudyServerRule;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.questionnaire.QuestionnaireActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A tap on a task of the dashboard timeline opens the screen of its type; the selfie task
 * opens the link the server gives. Back from a task screen, the timeline drops the task finished there.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineTaskStartTest {
    @Rule
    public final StudyServerRule server = new StudyServerRule().signedIn().relayed();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private RecyclerView timeline;

    @After
    public void tearDown() {
        // The controller stays null when a test fails before showTimeline, so only a built
        // activity is taken down.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void tappedTaskOpensItsScreen() throws Exception {
        showTimeline();
        row("Sleep questionnaire").performClick();

        // getNextStartedActivity hands back the oldest recorded intent and removes it from the
        // shadow's queue.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionnaireActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void taskFinishedOnItsScreenLeavesTimelineOnReturn() throws Exception {
        showTimeline();
        // The count is taken before the task is finished so that the wait in
        // welcomeFinishedAndBack can expect exactly one row fewer.
        int shown = timeline.getAdapter().getItemCount();
        row("Welcome").performClick();
        welcomeFinishedAndBack(shown);
        // The count covers every syncDataV2 request the rule has seen, from the first showing of
        // the timeline through the return.
        assertEquals(2, server.calls("syncDataV2"));
    }

    @Test
    public void popupTaskStartsOnceThoughTheListReloads() throws Exception {
        // The sleep questionnaire comes as a popup task, which the timeline starts by itself.
        server.patchData("syncDataV2", data -> {
            // Only task 103, the sleep questionnaire, is changed; all other tasks of the reply
            // pass through as served.
            for (JsonElement task : data.getAsJsonArray("tasks")) {
                JsonObject reply = task.getAsJsonObject();
                if (reply.get("id").getAsLong() != 103) continue;
                // taskDetails is JSON held as a string inside the reply, so it is parsed, given
                // the flag, and written back as a string.
                JsonObject details = JsonParser.parseString(reply.get("taskDetails").getAsString()).getAsJsonObject();
                details.addProperty("showAsPopUp", true);
                reply.addProperty("taskDetails", details.toString());
            }
        });
        showTimeline();
        int shown = timeline.getAdapter().getItemCount();
        // No click here: looking the row up binds it, and binding is what starts a popup task.
        row("Sleep questionnaire");
        // awaitStarted waits for the start the popup triggers on its own and consumes that intent,
        // so the later null check sees only later starts.
        assertEquals(QuestionnaireActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        // Back on the dashboard after the welcome message was finished: the list reloads and binds again.
        welcomeFinishedAndBack(shown);
        // The reloaded list binds the row again; a second start here would leave an intent behind
        // for the assertion below.
        row("Sleep questionnaire");

        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void selfieTaskOpensTheServersLink() throws Exception {
        showTimeline();
        row("Take a selfie").performClick();

        Intent next = awaitStarted(activity);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // Only the end of the link is checked, since the part before it comes from the test
        // server's address.
        assertTrue(next.getDataString().endsWith("pages/selfie-123456789"));
    }

    @Test
    public void selfieTaskWithoutLinkShowsErrorAndAsksOnce() throws Exception {
        // The rule answers createNinaUser with a failure carrying this message, which the screen
        // is expected to show as it is.
        server.fail("createNinaUser", "No selfie account for this study.");
        showTimeline();
        row("Take a selfie").performClick();

        waitUntil(() -> "No selfie account for this study.".equals(snackbar(activity)));
        // Exactly one request shows the tap did not retry after the failure.
        assertEquals(1, server.calls("createNinaUser"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private void showTimeline() throws Exception {
        // setup() takes the activity through create, start and resume; the timeline is then filled
        // asynchronously from the server, hence the wait below.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        timeline = activity.findViewById(R.id.timelineView);
        waitUntil(() -> timeline.getAdapter().getItemCount() > 0);
    }

    /**
     * What the message screen does on completion while the dashboard is paused: the welcome task is
     * marked done and uploaded. Back on the dashboard, the reloaded list has one row fewer.
     */
    private void welcomeFinishedAndBack(int shown) throws Exception {
        // Pausing first mirrors the dashboard sitting behind the message screen while the task is
        // completed there.
        controller.pause();
        TaskTable task = DatabaseHelper.getTaskFromTaskTablePrimaryID(101).blockingGet();
        task.setCompleted(true);
        task.update().blockingGet();
        // Sends the completion queued by the update to the server before the dashboard comes back.
        runQueuedUpload();
        controller.resume();
        // With shown at 5, for example, this waits until the reloaded adapter holds 4 items.
        waitUntil(() -> timeline.getAdapter().getItemCount() == shown - 1);
    }

    /** The bound row of the task with this title, scrolled into view. */
    private View row(String title) {
        for (int position = 0; position < timeline.getAdapter().getItemCount(); position++) {
            // Robolectric lays nothing out by itself, and RecyclerView binds only rows inside its
            // bounds, so each position is scrolled to and laid out at a fixed 800 by 1600 before
            // its holder is looked up.
            timeline.scrollToPosition(position);
            timeline.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            timeline.layout(0, 0, 800, 1600);
            View row = timeline.findViewHolderForAdapterPosition(position).itemView;
            TextView text = row.findViewById(R.id.tvTitle);
            // Rows with no tvTitle view are passed over.
            if (text != null && title.equals(text.getText().toString())) return row;
        }
        // Reached only after every adapter position was bound and none had this title.
        throw new AssertionError("no row " + title);
    }
}

/*
 * Starts MainActivity against StudyServerRule and checks what one sync stores and shows. start
 * keeps the ActivityController in a field so tearDown can pause, stop and destroy the screen after
 * each test. Tests that need other sync data patch the server's syncDataV2 reply before calling
 * start, because the sync runs as soon as the screen is set up. Views fill asynchronously, so each
 * test first waits on a view that is filled late, then asserts.
 */
package com.teltezo.claimit.presentation.dashboard;

import static com.teltezo.claimit.presentation.ScreenSteps.waitUntil;
import static com.teltezo.claimit.presentation.StudyServerRule.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.entity.CurrentTaskModel;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.presentation.StudyServerRule;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.week.WeekDay;
import com.teltezo.claimit.presentation.week.WeekView;

import java.util.Date;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The dashboard syncs with the study server as soon as it is shown, stores the stage, tasks
 * and flags, and shows the tasks in its timeline; the sync flags of a trial on hold and of a
 * completed trial replace the task list with their message, on the dashboard and in the pending
 * tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardSyncTest {
    /**
     * signedIn and relayed prepare the rule so the dashboard's sync reaches the test server
     * without a sign-in step.
     */
    @Rule
    public final StudyServerRule server = new StudyServerRule().signedIn().relayed();
    /**
     * Null until start runs; tearDown then skips it.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void syncStoresStageAndTasksAndShowsThem() throws Exception {
        RecyclerView timeline = start().findViewById(R.id.timelineView);
        // The week strip is filled last, from the days read after the timeline has loaded.
        WeekView week = controller.get().findViewById(R.id.calendarOverview);
        waitUntil(() -> week.getChildCount() == 7);

        // The sync runs exactly once per start.
        assertEquals(1, server.calls("syncDataV2"));
        // The same 17 tasks are stored and listed, one timeline row per stored task.
        assertEquals(17, DatabaseHelper.getTaskFromTaskTable().size());
        assertEquals(17, timeline.getAdapter().getItemCount());
        assertEquals("Baseline", settings().getActiveStageName());
        CurrentTaskModel stage = settings().getCurrentTaskModel();
        assertEquals(1, stage.getStageID());
        // The stage is time dependent and has already started.
        assertTrue(stage.isTimeDependent() && stage.getStartTime() < System.currentTimeMillis());
        assertTrue(settings().hasActiveTask());
        // The section header of the stage.
        TextView sectionTitle = controller.get().findViewById(R.id.itemTaskHeader).findViewById(R.id.tvSectionTitle);
        assertEquals("Baseline", sectionTitle.getText().toString());
        assertEquals(View.GONE, controller.get().findViewById(R.id.linearNoMessage).getVisibility());

        // A tapped day of the week strip is reported with its date.
        Date[] tapped = new Date[1];
        // A one-element array holds the date because the lambda cannot assign a local variable.
        week.setListener(date -> tapped[0] = date);
        // Child 2 is the third day of the seven.
        WeekDay wednesday = (WeekDay) week.getChildAt(2);
        wednesday.performClick();
        // Child 1 of a day holds its day-of-month text, compared with the tapped date read in the
        // default time zone.
        assertEquals(((TextView) wednesday.getChildAt(1)).getText().toString(),
                String.valueOf(new LocalDate(tapped[0]).getDayOfMonth()));
    }

    @Test
    public void trialOnHoldShowsItsMessageInsteadOfTasks() throws Exception {
        // Patched before start, since the sync begins when the screen is set up.
        server.patchData("syncDataV2", data -> {
            data.addProperty("on_hold", true);
            data.addProperty("on_hold_message", "<p>The study is paused for now.</p>");
        });
        MainActivity activity = start();
        View dashboard = activity.findViewById(R.id.dashboardView);
        TextView message = dashboard.findViewById(R.id.tvEndTrialMsg);
        waitUntil(() -> message.getText().toString().contains("The study is paused for now."));

        assertTrue(settings().isTrialOnHold());
        // On hold, the timeline is empty and the no-message panel takes its place.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.timelineView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.linearNoMessage).getVisibility());

        // The pending tasks repeat the message, count zero tasks and hide their list.
        activity.showPendingTasks();
        View tasks = activity.findViewById(R.id.myTasksView);
        waitUntil(() -> ((TextView) tasks.findViewById(R.id.tvEndTrialMsg)).getText().toString().contains("The study is paused for now."));
        assertEquals("0 pending tasks", ((TextView) tasks.findViewById(R.id.pendingTasksTV)).getText().toString());
        assertEquals(View.GONE, tasks.findViewById(R.id.tasksRV).getVisibility());
    }

    @Test
    public void completedTrialShowsEndMessage() throws Exception {
        // A completed trial shows the app's own end text rather than a server message.
        server.patchData("syncDataV2", data -> data.addProperty("is_trial_completed", true));
        MainActivity activity = start();
        TextView message = activity.findViewById(R.id.dashboardView).findViewById(R.id.tvEndTrialMsg);
        waitUntil(() -> activity.getString(R.string.end_trial_msg).equals(message.getText().toString()));

        assertTrue(settings().isAllStageCompleted());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.timelineView)).getAdapter().getItemCount());
    }

    /**
     * setup runs create, start and resume, which triggers the sync.
     */
    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }
}

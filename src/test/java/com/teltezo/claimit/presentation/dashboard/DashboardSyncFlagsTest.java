package com.teltezo.claimit.presentation.dashboard;

import static com.teltezo.claimit.presentation.dashboard.StudyServerProxy.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The sync flags of the study server: a trial on hold and a completed trial replace the task list
 * with their message, on the dashboard and in the pending tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardSyncFlagsTest {
    private final StudyServerProxy server = new StudyServerProxy();
    private final ISettingsRepository repository = SettingsRepository.instance(RuntimeEnvironment.getApplication());
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server.start().signIn();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void trialOnHoldShowsItsMessageInsteadOfTasks() throws Exception {
        server.patchData("syncDataV2", data -> {
            data.addProperty("on_hold", true);
            data.addProperty("on_hold_message", "<p>The study is paused for now.</p>");
        });
        MainActivity activity = start();
        View dashboard = activity.findViewById(R.id.dashboardView);
        TextView message = dashboard.findViewById(R.id.tvEndTrialMsg);
        waitUntil(() -> message.getText().toString().contains("The study is paused for now."));

        assertTrue(repository.isTrialOnHold());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.timelineView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.linearNoMessage).getVisibility());

        activity.showPendingTasks();
        View tasks = activity.findViewById(R.id.myTasksView);
        waitUntil(() -> ((TextView) tasks.findViewById(R.id.tvEndTrialMsg)).getText().toString().contains("The study is paused for now."));
        assertEquals("0 pending tasks", ((TextView) tasks.findViewById(R.id.pendingTasksTV)).getText().toString());
        assertEquals(View.GONE, tasks.findViewById(R.id.tasksRV).getVisibility());
    }

    @Test
    public void completedTrialShowsEndMessage() throws Exception {
        server.patchData("syncDataV2", data -> data.addProperty("is_trial_completed", true));
        MainActivity activity = start();
        TextView message = activity.findViewById(R.id.dashboardView).findViewById(R.id.tvEndTrialMsg);
        waitUntil(() -> activity.getString(R.string.end_trial_msg).equals(message.getText().toString()));

        assertTrue(repository.isAllStageCompleted());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.timelineView)).getAdapter().getItemCount());
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }
}

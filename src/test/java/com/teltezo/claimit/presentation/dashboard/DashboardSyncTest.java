package com.teltezo.claimit.presentation.dashboard;

import static com.teltezo.claimit.presentation.dashboard.StudyServerProxy.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.CurrentTaskModel;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.week.WeekView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * J6: the dashboard syncs with the study server as soon as it is shown, stores the stage, tasks
 * and flags, and shows the tasks in its timeline.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardSyncTest {
    private final StudyServerProxy server = new StudyServerProxy();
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
    public void syncStoresStageAndTasksAndShowsThem() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView timeline = controller.get().findViewById(R.id.timelineView);
        waitUntil(() -> timeline.getAdapter().getItemCount() > 0);

        ISettingsRepository repository = SettingsRepository.instance(RuntimeEnvironment.getApplication());
        assertEquals(1, server.calls("syncDataV2"));
        assertEquals(17, DatabaseHelper.getTaskFromTaskTable().size());
        assertEquals(17, timeline.getAdapter().getItemCount());
        assertEquals("Baseline", repository.getActiveStageName());
        CurrentTaskModel stage = repository.getCurrentTaskModel();
        assertEquals(1, stage.getStageID());
        assertTrue(stage.isTimeDependent() && stage.getStartTime() < System.currentTimeMillis());
        assertTrue(repository.hasActiveTask());
        // The section header of the stage and the week strip of the current week.
        TextView sectionTitle = controller.get().findViewById(R.id.itemTaskHeader).findViewById(R.id.tvSectionTitle);
        assertEquals("Baseline", sectionTitle.getText().toString());
        WeekView week = controller.get().findViewById(R.id.calendarOverview);
        assertEquals(7, week.getChildCount());
        assertEquals(View.GONE, controller.get().findViewById(R.id.linearNoMessage).getVisibility());
    }
}

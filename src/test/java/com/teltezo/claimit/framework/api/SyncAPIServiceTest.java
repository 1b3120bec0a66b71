package com.teltezo.claimit.framework.api;

import static com.teltezo.claimit.presentation.ScreenSteps.runQueuedUpload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import androidx.core.app.JobIntentService;

import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.BaseActivityTest.HostActivity;
import com.teltezo.claimit.presentation.StudyServerRule;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * J4: a screen's startService() queues SyncAPIService, which uploads the completed tasks to the
 * study server and reports the outcome as an UploadEvent.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncAPIServiceTest {
    @Rule
    public final StudyServerRule server = new StudyServerRule().signedIn();
    private final List<UploadEvent> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // JobIntentService keeps its enqueuers (and their JobScheduler) in a static map that
        // outlives Robolectric's per-test application.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onUpload(UploadEvent event) {
        events.add(event);
    }

    @Test
    public void startServiceUploadsCompletedTaskAndPostsSuccess() throws Exception {
        String answers = "[{\"question\":\"How do you feel today?\",\"answer\":\"Well\"}]";
        saveCompletedTask(103, answers);

        runQueuedSyncService();

        assertEquals(1, events.size());
        assertTrue(events.get(0).success);
        assertEquals(answers, server.serverTask(103).get("answers").getAsString());
        assertTrue(server.serverTask(103).get("completed").getAsBoolean());
    }

    @Test
    public void serverErrorPostsFailureWithItsMessage() throws Exception {
        saveCompletedTask(999, "[]");

        runQueuedSyncService();

        assertEquals(1, events.size());
        assertFalse(events.get(0).success);
        assertEquals("Unknown task 999.", events.get(0).error);
    }

    /**
     * Calls startService() on a screen, checks that the job for SyncAPIService was queued and does
     * the system's part: runs the service's work.
     */
    private void runQueuedSyncService() throws Exception {
        ActivityController<HostActivity> screen = Robolectric.buildActivity(HostActivity.class).setup();
        screen.get().startService();
        screen.pause().stop().destroy();
        Context context = RuntimeEnvironment.getApplication();
        JobInfo job = context.getSystemService(JobScheduler.class).getPendingJob(SyncAPIService.JOB_ID);
        assertNotNull(job);
        assertEquals(SyncAPIService.class.getName(), job.getService().getClassName());
        runQueuedUpload();
    }

    private void saveCompletedTask(long id, String answers) {
        TaskTable task = new TaskTable();
        task.setId(id);
        task.setTaskId(id);
        task.setStageId(1);
        task.setTaskTitle("Daily questionnaire");
        task.setTaskType(TaskTable.TaskType.daily_questionnaire);
        task.setActive(true);
        task.setCompleted(true);
        task.setAnswers(answers);
        task.insert().blockingGet();
    }
}

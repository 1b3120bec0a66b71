package com.teltezo.claimit.framework.api;

import static com.teltezo.claimit.presentation.ScreenSteps.runQueuedUpload;
import static com.teltezo.claimit.presentation.ScreenSteps.waitUntil;
import static com.teltezo.claimit.presentation.displaymessage.DisplayMessageActivityTest.completeWelcome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;

import androidx.core.app.JobIntentService;

import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.StudyServerRule;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageActivity;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A screen's startService() queues SyncAPIService, which uploads every completed task to the
 * study server and reports the outcome to the screen: the welcome message closes on success and
 * shows the server's error otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncAPIServiceTest {
    @Rule
    public final StudyServerRule server = new StudyServerRule().signedIn();

    @Before
    public void setUp() throws Exception {
        // JobIntentService keeps its enqueuers (and their JobScheduler) in a static map that
        // outlives Robolectric's per-test application.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
    }

    @Test
    public void startServiceUploadsCompletedTasksAndPostsSuccess() throws Exception {
        String answers = "[{\"question\":\"How do you feel today?\",\"answer\":\"Well\"}]";
        saveCompletedTask(103, answers);
        DisplayMessageActivity screen = completeWelcome(server);

        runQueuedSyncService();

        waitUntil(screen::isFinishing);
        assertTrue(server.serverTask(101).get("completed").getAsBoolean());
        assertEquals(answers, server.serverTask(103).get("answers").getAsString());
        assertTrue(server.serverTask(103).get("completed").getAsBoolean());
    }

    @Test
    public void serverErrorPostsFailureWithItsMessage() throws Exception {
        saveCompletedTask(999, "[]");
        DisplayMessageActivity screen = completeWelcome(server);

        runQueuedSyncService();

        assertEquals("Unknown task 999.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /**
     * Waits for the screen's startService() to queue the job for SyncAPIService and does the
     * system's part: runs the service's work.
     */
    private void runQueuedSyncService() throws Exception {
        JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        waitUntil(() -> scheduler.getPendingJob(SyncAPIService.JOB_ID) != null);
        assertEquals(SyncAPIService.class.getName(), scheduler.getPendingJob(SyncAPIService.JOB_ID).getService().getClassName());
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

package com.teltezo.claimit.framework.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.stubs.StudyServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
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
    private final List<UploadEvent> events = new ArrayList<>();
    private StudyServer server;
    private String accessToken;

    public static class HostActivity extends BaseActivity {
        @Override
        protected void injectView() {
        }
    }

    @Before
    public void setUp() throws Exception {
        // JobIntentService keeps its enqueuers (and their JobScheduler) in a static map that
        // outlives Robolectric's per-test application.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        server = new StudyServer();
        server.start(0);
        System.setProperty(ClaimItApiModule.API_URL_PROPERTY, server.getApiUrl());
        JsonObject login = post("setPassword", "{\"username\":\"123456789\",\"password\":\"Secret#Pass1234\"}");
        Token token = new Gson().fromJson(login.get("data"), Token.class);
        accessToken = token.getAccessToken();
        SettingsRepository.instance(RuntimeEnvironment.getApplication()).saveToken(token);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        System.clearProperty(ClaimItApiModule.API_URL_PROPERTY);
        server.stop();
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
        assertEquals(answers, serverTask(103).get("answers").getAsString());
        assertTrue(serverTask(103).get("completed").getAsBoolean());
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
    private void runQueuedSyncService() {
        ActivityController<HostActivity> screen = Robolectric.buildActivity(HostActivity.class).setup();
        screen.get().startService();
        screen.pause().stop().destroy();
        Context context = RuntimeEnvironment.getApplication();
        JobInfo job = context.getSystemService(JobScheduler.class).getPendingJob(SyncAPIService.JOB_ID);
        assertNotNull(job);
        assertEquals(SyncAPIService.class.getName(), job.getService().getClassName());
        Robolectric.buildService(SyncAPIService.class).create().get().onHandleWork(new Intent());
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

    private JsonObject serverTask(long taskId) throws Exception {
        JsonObject sync = post("syncDataV2", "{\"access_token\":\"" + accessToken + "\",\"versionID\":1}");
        for (JsonElement task : sync.getAsJsonObject("data").getAsJsonArray("tasks")) {
            if (task.getAsJsonObject().get("taskID").getAsLong() == taskId) {
                return task.getAsJsonObject();
            }
        }
        throw new AssertionError("task " + taskId + " not on the server");
    }

    private JsonObject post(String endpoint, String json) throws Exception {
        Request request = new Request.Builder().url(server.getApiUrl() + endpoint)
                .post(RequestBody.create(json, MediaType.parse("application/json"))).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}

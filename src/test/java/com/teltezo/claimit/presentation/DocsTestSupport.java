package com.teltezo.claimit.presentation;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.ClaimItApiModule;
import com.teltezo.claimit.framework.api.SyncAPIService;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.stubs.StudyServer;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Signs the participant in on the study-server stand-in, stores its tasks the way a sync does and
 * waits for the screens' background work.
 */
public class DocsTestSupport {
    public static final String PASSWORD = "Secret#Pass1234";
    public final StudyServer server = new StudyServer();
    public ISettingsRepository settings;
    public String accessToken;

    public void start() throws Exception {
        server.start(0);
        System.setProperty(ClaimItApiModule.API_URL_PROPERTY, server.getApiUrl());
        Application app = RuntimeEnvironment.getApplication();
        settings = SettingsRepository.instance(app);
        JsonObject login = post("setPassword", "{\"username\":\"123456789\",\"password\":\"" + PASSWORD + "\"}");
        Token token = new Gson().fromJson(login.get("data"), Token.class);
        accessToken = token.getAccessToken();
        settings.saveToken(token);
        JsonObject user = post("verifyParticipantID", "{\"participantID\":\"123456789\"}");
        User u = new Gson().fromJson(user.get("data"), User.class);
        u.setPassword(PASSWORD);
        settings.setUser(u);
        settings.saveParticipatePin("123456789");
        // The host grants what the manifest declares once the user agrees.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR);
    }

    public void stop() {
        System.clearProperty(ClaimItApiModule.API_URL_PROPERTY);
        server.stop();
    }

    /**
     * Stores the server's task as the dashboard's sync does; detailsEdit changes its details first.
     */
    public TaskTable storeTask(long taskId, java.util.function.Consumer<JsonObject> detailsEdit) throws Exception {
        return storeTask(taskId, taskId, detailsEdit);
    }

    /**
     * primaryId stands for the row's own id where it differs from the server's task id.
     */
    public TaskTable storeTask(long primaryId, long taskId, java.util.function.Consumer<JsonObject> detailsEdit) throws Exception {
        JsonObject t = serverTask(taskId);
        JsonObject details = JsonParser.parseString(t.get("taskDetails").getAsString()).getAsJsonObject();
        if (detailsEdit != null) detailsEdit.accept(details);
        TaskTable task = new TaskTable();
        task.setId(primaryId);
        task.setTaskId(t.get("taskID").getAsLong());
        task.setStageId(t.get("stageID").getAsInt());
        task.setTaskType(TaskTable.TaskType.valueOf(t.get("taskType").getAsString()));
        task.setTaskTitle(t.get("taskTitle").getAsString());
        task.setTaskDetails(details.toString());
        task.setPopups(t.get("popups").getAsString());
        task.setActive(true);
        task.setCompletionMessage(t.get("completion_message").getAsString());
        task.setCompletionButtonTitle(t.get("completion_button_title").getAsString());
        task.setDocumentContent(t.get("document_content").getAsString());
        task.save().blockingGet();
        // The sync also stores the participant's dynamic tags that messages refer to.
        JsonObject sync = post("syncDataV2", "{\"access_token\":\"" + accessToken + "\",\"versionID\":1}");
        for (JsonElement tag : JsonParser.parseString(sync.getAsJsonObject("data").get("dynamic_variables").getAsString()).getAsJsonArray()) {
            DynamicTags tags = new DynamicTags();
            tags.setDynamicVariable(tag.getAsJsonObject().get("dynamicTag").getAsString());
            tags.setValue(tag.getAsJsonObject().get("value").getAsString());
            tags.setTimestamp(new org.joda.time.DateTime());
            tags.insert().blockingGet();
        }
        return DatabaseHelper.getTaskFromTaskTablePrimaryID(primaryId).blockingGet();
    }

    public JsonObject serverTask(long taskId) throws Exception {
        JsonObject sync = post("syncDataV2", "{\"access_token\":\"" + accessToken + "\",\"versionID\":1}");
        for (JsonElement task : sync.getAsJsonObject("data").getAsJsonArray("tasks")) {
            if (task.getAsJsonObject().get("taskID").getAsLong() == taskId) {
                return task.getAsJsonObject();
            }
        }
        throw new AssertionError("task " + taskId + " not on the server");
    }

    public JsonObject post(String endpoint, String json) throws Exception {
        Request request = new Request.Builder().url(server.getApiUrl() + endpoint)
                .post(RequestBody.create(json, MediaType.parse("application/json"))).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /**
     * Runs the main looper until the condition holds (downloads and API calls finish on other
     * threads).
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }

    /**
     * Taps a row of a list and lets the list bind again.
     */
    public static void clickRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /**
     * Does the system's part of startService(): runs the queued upload.
     */
    public static void runSyncService() throws Exception {
        java.lang.reflect.Method work = SyncAPIService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(Robolectric.buildService(SyncAPIService.class).create().get(), new Intent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}

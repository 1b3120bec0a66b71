package com.teltezo.claimit.presentation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltezo.claimit.framework.api.ClaimItApiModule;
import com.teltezo.claimit.framework.api.SyncAPIService;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.response.TaskResponse;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.squareup.picasso.PicassoProvider;
import com.teltezo.claimit.stubs.StudyServer;

import java.lang.reflect.Method;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shared set-up of the forms tests: the study-server stand-in runs in-process, the participant is
 * signed in (token and user stored as the app stores them) and tasks are taken from the server's
 * sync reply into TaskTable.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FormsTestBase {
    protected StudyServer server;
    protected String accessToken;

    @Before
    public void startServer() throws Exception {
        // Robolectric creates no manifest provider by itself; Picasso gets its context from this one.
        Robolectric.setupContentProvider(PicassoProvider.class);
        server = new StudyServer();
        server.start(0);
        System.setProperty(ClaimItApiModule.API_URL_PROPERTY, server.getApiUrl());
        Token token = new Gson().fromJson(post("setPassword",
                "{\"username\":\"123456789\",\"password\":\"Secret#Pass1234\"}").get("data"), Token.class);
        accessToken = token.getAccessToken();
        User user = new Gson().fromJson(post("verifyParticipantID",
                "{\"participantID\":\"123456789\"}").get("data"), User.class);
        SettingsRepository.instance(RuntimeEnvironment.getApplication()).saveToken(token);
        SettingsRepository.instance(RuntimeEnvironment.getApplication()).setUser(user);
        SettingsRepository.instance(RuntimeEnvironment.getApplication()).setDrugAPI(token.getDrugAPI());
    }

    @After
    public void stopServer() {
        System.clearProperty(ClaimItApiModule.API_URL_PROPERTY);
        server.stop();
    }

    /** Stores the server's task with this id in TaskTable (row id == task id, as the sync does). */
    protected TaskTable storeServerTask(long taskId) throws Exception {
        return storeServerTask(taskId, taskId);
    }

    /** Stores the server's task under another row id. */
    protected TaskTable storeServerTask(long taskId, long rowId) throws Exception {
        TaskResponse task = new Gson().fromJson(serverTask(taskId), TaskResponse.class);
        TaskTable table = new TaskTable();
        table.setId(rowId);
        table.setTaskId(task.getTaskID());
        table.setStageId(task.getStageID());
        table.setTaskType(task.getTaskType());
        table.setTaskTitle(task.getTaskTitle());
        table.setLabel(task.getLabel());
        table.setTaskDetails(task.getTaskDetails());
        table.setTaskFields(task.getTaskFields());
        table.setAnswers(task.getAnswers());
        table.setActive(true);
        table.setPath(task.getPath());
        table.setCompletionMessage(task.getCompletionMessage());
        table.setCompletionButtonTitle(task.getCompleteButton());
        table.insert().blockingGet();
        return table;
    }

    /** Stores a questionnaire task made of the given question fields (JSON array text). */
    protected TaskTable storeQuestionnaire(long id, String taskDetails, String fields) {
        TaskTable table = new TaskTable();
        table.setId(id);
        table.setTaskId(id);
        table.setStageId(1);
        table.setTaskType(TaskTable.TaskType.daily_questionnaire);
        table.setTaskTitle("Test questionnaire");
        table.setTaskDetails(taskDetails);
        table.setTaskFields(fields);
        table.setActive(true);
        table.setCompletionMessage("Done");
        table.setCompletionButtonTitle("Submit");
        table.insert().blockingGet();
        return table;
    }

    protected static TaskTable stored(long id) {
        return DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();
    }

    /** Does the system's part of BaseActivity.startService(): runs the queued upload. */
    protected static void runUpload() throws Exception {
        Method onHandleWork = SyncAPIService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        onHandleWork.invoke(Robolectric.buildService(SyncAPIService.class).create().get(), new Intent());
        idle();
    }

    /** Taps the positive button of the dialog shown last. */
    protected static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The text of the snackbar shown last on this screen, or null. */
    protected static String snackbar(Activity activity) {
        idle();
        return lastSnackbar(activity.getWindow().getDecorView());
    }

    private static String lastSnackbar(View view) {
        String found = null;
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            found = ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = lastSnackbar(((ViewGroup) view).getChildAt(i));
                found = text != null ? text : found;
            }
        }
        return found;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected JsonObject serverTask(long taskId) throws Exception {
        JsonObject sync = post("syncDataV2", "{\"access_token\":\"" + accessToken + "\",\"versionID\":1}");
        for (JsonElement task : sync.getAsJsonObject("data").getAsJsonArray("tasks")) {
            if (task.getAsJsonObject().get("taskID").getAsLong() == taskId) {
                return task.getAsJsonObject();
            }
        }
        throw new AssertionError("task " + taskId + " not on the server");
    }

    protected JsonObject post(String endpoint, String json) throws Exception {
        Request request = new Request.Builder().url(server.getApiUrl() + endpoint)
                .post(RequestBody.create(json, MediaType.parse("application/json"))).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}

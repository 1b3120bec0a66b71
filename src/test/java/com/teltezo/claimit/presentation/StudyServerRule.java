package com.teltezo.claimit.presentation;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.ClaimItApiModule;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.response.TaskResponse;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.framework.persistance.db.ConfigModel;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.stubs.StudyServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.joda.time.DateTime;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the study-server stand-in in-process for each test and points the app's API setting and the
 * string service's (ALSDK) at it.
 * signedIn() stores the participant's session as the sign-in screens do; relayed() puts a loopback
 * relay in front of the server that counts the calls per endpoint, keeps the last request of each
 * and can change one endpoint's replies. Tasks are taken from the server's sync reply into TaskTable as the dashboard's sync does.
 */
public class StudyServerRule extends ExternalResource {
    public static final String PARTICIPANT_ID = "123-456-789";
    public static final String PASSWORD = "Secret#Pass1234";
    private static final String STRINGS_URL_PROPERTY = "alsdk.url";
    private final StudyServer server = new StudyServer();
    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, Consumer<JsonObject>> patches = new ConcurrentHashMap<>();
    private final Map<String, Integer> calls = new ConcurrentHashMap<>();
    private final Map<String, String> requests = new ConcurrentHashMap<>();
    private boolean signedIn;
    private boolean relayed;
    private HttpServer relay;
    public String accessToken;

    /** Signs the participant in before each test. */
    public StudyServerRule signedIn() {
        signedIn = true;
        return this;
    }

    /** Sends the app's calls through the counting relay. */
    public StudyServerRule relayed() {
        relayed = true;
        return this;
    }

    @Override
    protected void before() throws Throwable {
        // Robolectric creates no manifest provider by itself; Picasso gets its context from this one.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The snackbar queue is a static that outlives Robolectric's per-test application: a
        // snackbar left shown by the previous test would hold back this test's first one.
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        server.start(0);
        String apiUrl = server.getApiUrl();
        if (relayed) {
            relay = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            relay.createContext("/", this::handle);
            relay.start();
            apiUrl = "http://127.0.0.1:" + relay.getAddress().getPort() + "/api/";
        }
        System.setProperty(ClaimItApiModule.API_URL_PROPERTY, apiUrl);
        System.setProperty(STRINGS_URL_PROPERTY, server.getBaseUrl() + "strings/");
        if (signedIn) signIn();
    }

    @Override
    protected void after() {
        System.clearProperty(ClaimItApiModule.API_URL_PROPERTY);
        System.clearProperty(STRINGS_URL_PROPERTY);
        if (relay != null) relay.stop(0);
        server.stop();
    }

    public String getApiUrl() {
        return server.getApiUrl();
    }

    public String getBaseUrl() {
        return server.getBaseUrl();
    }

    public static ISettingsRepository settings() {
        return SettingsRepository.instance(RuntimeEnvironment.getApplication());
    }

    /** Signs the participant in on the server and stores the session as the sign-in screens do. */
    public void signIn() throws Exception {
        String pin = PARTICIPANT_ID.replace("-", "");
        JsonObject login = post("setPassword", "{\"username\":\"" + pin + "\",\"password\":\"" + PASSWORD + "\"}");
        Token token = new Gson().fromJson(login.get("data"), Token.class);
        accessToken = token.getAccessToken();
        settings().saveToken(token);
        settings().setDrugAPI(token.getDrugAPI());
        JsonObject participant = post("verifyParticipantID", "{\"participantID\":\"" + pin + "\"}").getAsJsonObject("data");
        // Behind the relay no sub-domain is stored, so the app's calls keep going through it.
        if (relayed) participant.remove("subDomain");
        User user = new Gson().fromJson(participant, User.class);
        user.setPassword(PASSWORD);
        settings().setUser(user);
        settings().saveParticipatePin(pin);
        ConfigModel config = new ConfigModel(user.getFirstName(), user.getLastName(), user.getParticipantID());
        config.setHelp(login.getAsJsonObject("data").get("helpDesk").toString());
        config.insert().blockingGet();
        // The host grants what the manifest declares once the user agrees.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR);
    }

    /** Stores the server's task with this id in TaskTable (row id == task id, as the sync does). */
    public TaskTable storeServerTask(long taskId) throws Exception {
        return storeServerTask(taskId, taskId, null);
    }

    /** Stores the server's task under another row id. */
    public TaskTable storeServerTask(long taskId, long rowId) throws Exception {
        return storeServerTask(taskId, rowId, null);
    }

    /** detailsEdit changes the task's details before they are stored. */
    public TaskTable storeServerTask(long taskId, Consumer<JsonObject> detailsEdit) throws Exception {
        return storeServerTask(taskId, taskId, detailsEdit);
    }

    /**
     * Stores the server's task under the row id as the dashboard's sync does, with the
     * participant's dynamic tags that messages refer to; detailsEdit (may be null) changes the
     * task's details first.
     */
    public TaskTable storeServerTask(long taskId, long rowId, Consumer<JsonObject> detailsEdit) throws Exception {
        TaskResponse task = new Gson().fromJson(serverTask(taskId), TaskResponse.class);
        JsonObject details = JsonParser.parseString(task.getTaskDetails()).getAsJsonObject();
        if (detailsEdit != null) detailsEdit.accept(details);
        TaskTable table = new TaskTable();
        table.setId(rowId);
        table.setTaskId(task.getTaskID());
        table.setStageId(task.getStageID());
        table.setTaskType(task.getTaskType());
        table.setTaskTitle(task.getTaskTitle());
        table.setLabel(task.getLabel());
        table.setTaskDetails(details.toString());
        table.setTaskFields(task.getTaskFields());
        table.setPopups(task.getPopups());
        table.setAnswers(task.getAnswers());
        table.setActive(true);
        table.setPath(task.getPath());
        table.setCompletionMessage(task.getCompletionMessage());
        table.setCompletionButtonTitle(task.getCompleteButton());
        table.setDocumentContent(task.getDocumentContent());
        table.save().blockingGet();
        JsonObject sync = post("syncDataV2", "{\"access_token\":\"" + accessToken + "\",\"versionID\":1}");
        for (JsonElement tag : JsonParser.parseString(sync.getAsJsonObject("data").get("dynamic_variables").getAsString()).getAsJsonArray()) {
            DynamicTags tags = new DynamicTags();
            tags.setDynamicVariable(tag.getAsJsonObject().get("dynamicTag").getAsString());
            tags.setValue(tag.getAsJsonObject().get("value").getAsString());
            tags.setTimestamp(new DateTime());
            tags.insert().blockingGet();
        }
        return DatabaseHelper.getTaskFromTaskTablePrimaryID(rowId).blockingGet();
    }

    /** The task with this id in the server's sync reply. */
    public JsonObject serverTask(long taskId) throws Exception {
        JsonObject sync = post("syncDataV2", "{\"access_token\":\"" + accessToken + "\",\"versionID\":1}");
        for (JsonElement task : sync.getAsJsonObject("data").getAsJsonArray("tasks")) {
            if (task.getAsJsonObject().get("taskID").getAsLong() == taskId) {
                return task.getAsJsonObject();
            }
        }
        throw new AssertionError("task " + taskId + " not on the server");
    }

    /** Calls the server directly, past the relay. */
    public JsonObject post(String endpoint, String json) throws Exception {
        Request request = new Request.Builder().url(server.getApiUrl() + endpoint)
                .post(RequestBody.create(json, MediaType.parse("application/json"))).build();
        try (Response response = client.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Changes the "data" object of every later reply of the endpoint (relayed only). */
    public void patchData(String endpoint, Consumer<JsonObject> patch) {
        patches.put(endpoint, reply -> patch.accept(reply.getAsJsonObject("data")));
    }

    /** Replaces every later reply of the endpoint with a failure carrying the message (relayed only). */
    public void fail(String endpoint, String message) {
        patches.put(endpoint, reply -> {
            reply.addProperty("status", false);
            reply.remove("data");
            JsonObject error = new JsonObject();
            error.addProperty("message", message);
            JsonArray errors = new JsonArray();
            errors.add(error);
            reply.add("errors", errors);
        });
    }

    /** Changes every later reply of the endpoint as a whole (relayed only). */
    public void patch(String endpoint, Consumer<JsonObject> patch) {
        patches.put(endpoint, patch);
    }

    /** How many calls of the endpoint went through the relay. */
    public int calls(String endpoint) {
        return calls.getOrDefault(endpoint, 0);
    }

    /** The JSON body of the endpoint's last call through the relay. */
    public JsonObject lastRequest(String endpoint) {
        return JsonParser.parseString(requests.get(endpoint)).getAsJsonObject();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().toString().substring(1);
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        calls.merge(endpoint, 1, Integer::sum);
        byte[] body = exchange.getRequestBody().readAllBytes();
        requests.put(endpoint, new String(body, StandardCharsets.UTF_8));
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Request.Builder request = new Request.Builder().url(server.getBaseUrl() + path);
        if ("POST".equals(exchange.getRequestMethod())) {
            request.post(RequestBody.create(body, type == null ? null : MediaType.parse(type)));
            // MediaType.parse gives null for a boundary such as "===123===", so the header goes as is.
            if (type != null) request.header("Content-Type", type);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            byte[] reply = response.body().bytes();
            Consumer<JsonObject> patch = patches.get(endpoint);
            if (patch != null) {
                JsonObject json = JsonParser.parseString(new String(reply, StandardCharsets.UTF_8)).getAsJsonObject();
                patch.accept(json);
                reply = json.toString().getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(response.code(), reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        }
    }
}

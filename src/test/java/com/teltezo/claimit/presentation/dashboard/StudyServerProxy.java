package com.teltezo.claimit.presentation.dashboard;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.ClaimItApiModule;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.framework.persistance.db.ConfigModel;
import com.teltezo.claimit.stubs.StudyServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;

/**
 * Test fixture: starts the study-server stand-in behind a loopback relay that passes every call on
 * unchanged, counts the calls per endpoint and lets a test change the data of one endpoint's reply.
 * The app's API setting points at the relay and the participant is signed in.
 */
public class StudyServerProxy {
    private final StudyServer server = new StudyServer();
    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, Consumer<JsonObject>> patches = new ConcurrentHashMap<>();
    private final Map<String, Integer> calls = new ConcurrentHashMap<>();
    private HttpServer relay;

    public StudyServerProxy start() throws IOException {
        server.start(0);
        relay = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        relay.createContext("/", this::handle);
        relay.start();
        System.setProperty(ClaimItApiModule.API_URL_PROPERTY, "http://127.0.0.1:" + relay.getAddress().getPort() + "/api/");
        return this;
    }

    public void stop() {
        System.clearProperty(ClaimItApiModule.API_URL_PROPERTY);
        relay.stop(0);
        server.stop();
    }

    /** Signs the participant in on the server and stores the token, as the sign-in screens do. */
    public void signIn() throws IOException {
        Request request = new Request.Builder().url(server.getApiUrl() + "setPassword")
                .post(RequestBody.create("{\"username\":\"123456789\",\"password\":\"Secret#Pass1234\"}",
                        MediaType.parse("application/json"))).build();
        try (Response response = client.newCall(request).execute()) {
            JsonObject login = JsonParser.parseString(response.body().string()).getAsJsonObject();
            Token token = new Gson().fromJson(login.get("data"), Token.class);
            ISettingsRepository repository = SettingsRepository.instance(RuntimeEnvironment.getApplication());
            repository.saveToken(token);
            // No sub-domain is stored, so the app's calls keep going through the relay.
            User user = new User();
            user.setFirstName(token.getFirstName());
            user.setLastName(token.getLastName());
            user.setParticipantID("123456789");
            repository.setUser(user);
            ConfigModel config = new ConfigModel(user.getFirstName(), user.getLastName(), user.getParticipantID());
            config.setHelp(login.getAsJsonObject("data").get("helpDesk").toString());
            config.insert().blockingGet();
        }
    }

    /** Changes the "data" object of every later reply of the endpoint. */
    public void patchData(String endpoint, Consumer<JsonObject> patch) {
        patches.put(endpoint, reply -> patch.accept(reply.getAsJsonObject("data")));
    }

    /** Replaces every later reply of the endpoint with a failure carrying the message. */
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

    public int calls(String endpoint) {
        return calls.getOrDefault(endpoint, 0);
    }

    /** Runs the main looper until the condition holds, while the server answers on its threads. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().toString().substring(1);
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        calls.merge(endpoint, 1, Integer::sum);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Request.Builder request = new Request.Builder().url(server.getBaseUrl() + path);
        if ("POST".equals(exchange.getRequestMethod())) {
            request.post(RequestBody.create(body, type == null ? null : MediaType.parse(type)));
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

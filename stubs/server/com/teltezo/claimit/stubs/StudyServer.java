/*
 * Stand-in for the study server, for local runs and tests only (the real server cannot be reached here).
 * A small HTTP server (JDK com.sun.net.httpserver + Gson) on a loopback port that answers, from state kept in memory:
 * every IClaimITApi call under "api/", "api/fileUploadMultipart", the drug dictionary of IWhoAPI under "drugs/", the texts
 * of the string service (the ALSDK stand-in, system property alsdk.url = base + "strings/") under "strings/", and GET
 * of the files it stores or serves under "files/" (PDFs made with iText, images, a video placeholder) and "pages/".
 * Access tokens expire after an hour by joda-time's clock, the one the app reads, so a test can move both on.
 * The state starts from study-server.json (stubs/server-resources, read from the class path); "{base}" in it becomes
 * this server's base URL, which it also answers as User.subDomain and Token.drugAPI so every later call reaches it.
 * Start: new StudyServer().start(0) returns "http://127.0.0.1:PORT/"; the app's API base (claimit.api.url) is that
 * plus "api/". main(port) starts it on its own and prints the base URL.
 */
package com.teltezo.claimit.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.joda.time.DateTimeUtils;

/**
 * Serves files/ and pages/ outside the lock; every other route is parsed into one JsonObject (a
 * JSON body, or form and multipart fields, then query fields) and answered under
 * synchronized(this), so the in-memory state sees one request at a time. Replies use the ok/fail
 * envelope, with 404 for an unknown route and 500 for anything thrown. Under api/, all but the
 * first switch's six calls need an unexpired access token made by setPassword. Most changes raise
 * the counter version and stamp it on the tasks they touch. syncDataV2 sends only tasks of started
 * stages stamped at or above the asked versionID, or all when it is 1 or less.
 */
public class StudyServer {
    private static final String INVALID_TOKEN = "Access token provided is not valid.";
    private static final String LOCAL = "yyyy-MM-dd HH:mm:ss";
    private static final String ZONED = "yyyy-MM-dd HH:mm:ss Z";
    private static final long DAY = 24L * 3600 * 1000;
    private static final long TOKEN_LIFETIME = 3600L * 1000;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer server;
    private ExecutorService executor;
    private String base;
    private JsonObject data;
    private JsonObject participant;
    private final Map<String, byte[]> files = new HashMap<>();
    /** Access token to its expiration, refresh token to its access token. */
    private final Map<String, Long> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<Long, JsonObject> tasks = new LinkedHashMap<>();
    private final Map<Long, JsonObject> progress = new HashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> diaryEntries = new ArrayList<>();
    private final List<JsonObject> mails = new ArrayList<>();
    private final List<JsonObject> activityLog = new ArrayList<>();
    private int version = 1;
    private int nextId = 1;

    public static void main(String[] args) throws Exception {
        StudyServer studyServer = new StudyServer();
        String url = studyServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Study server stand-in: " + url + " (app API base: " + url + "api/, alsdk.url: " + url + "strings/)");
        Thread.currentThread().join();
    }

    /** Binds 127.0.0.1:port (0 = a free port), loads the start state and returns the base URL. */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        load();
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "study-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return base;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
    }

    public String getBaseUrl() {
        return base;
    }

    /** The value for the app's setting claimit.api.url. */
    public String getApiUrl() {
        return base + "api/";
    }

    // ---------------------------------------------------------------- start state

    private void load() throws IOException {
        String text;
        try (InputStream in = StudyServer.class.getResourceAsStream("/study-server.json")) {
            text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : new String(Files.readAllBytes(Paths.get("stubs/server-resources/study-server.json")), StandardCharsets.UTF_8);
        }
        data = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        participant = data.getAsJsonObject("participant");
        for (Map.Entry<String, JsonElement> file : data.getAsJsonObject("files").entrySet())
            files.put(file.getKey(), makeFile(file.getKey(), file.getValue().getAsJsonObject()));
        long now = System.currentTimeMillis();
        JsonObject first = data.getAsJsonArray("stages").get(0).getAsJsonObject();
        first.addProperty("start", midnight(now) + first.get("startDay").getAsLong() * DAY);
        for (JsonElement e : data.getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject();
            task.addProperty("version", 1);
            tasks.put(task.get("taskID").getAsLong(), task);
        }
        for (JsonElement e : data.getAsJsonArray("appointments")) {
            JsonObject call = e.getAsJsonObject();
            call.addProperty("date", format(midnight(now) + call.remove("dayOffset").getAsLong() * DAY, "yyyy-MM-dd"));
            for (String key : new String[]{"prevoiusStartTime", "prevoiusEndTime", "previousDate"}) call.addProperty(key, "");
        }
        for (JsonElement e : data.getAsJsonArray("messages"))
            addMessage(e.getAsJsonObject().get("coordinator_type").getAsString(), e.getAsJsonObject().get("sender").getAsString(),
                    e.getAsJsonObject().get("message").getAsString(), "", "", false, now - DAY);
    }

    private byte[] makeFile(String name, JsonObject spec) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (spec.has("pages")) {
            try {
                Document document = new Document();
                PdfWriter.getInstance(document, out);
                document.open();
                JsonArray pages = spec.getAsJsonArray("pages");
                for (int i = 0; i < pages.size(); i++) {
                    if (i > 0) document.newPage();
                    document.add(new Paragraph(spec.get("title").getAsString()));
                    document.add(new Paragraph(pages.get(i).getAsString()));
                    document.add(new Paragraph("Page " + (i + 1) + " of " + pages.size()));
                }
                document.close();
            } catch (Exception e) {
                throw new IOException(e);
            }
        } else if (spec.has("color")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = image.getGraphics();
            g.setColor(Color.decode(spec.get("color").getAsString()));
            g.fillRect(0, 0, 64, 64);
            ImageIO.write(image, "png", out);
        } else {
            // Video placeholder: an MP4 "ftyp" box and an empty "mdat" box (no frames).
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1',
                    0, 0, 0, 8, 'm', 'd', 'a', 't'});
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        try {
            if (path.startsWith("/files/") || path.startsWith("/pages/")) {
                serveFile(exchange, path);
                return;
            }
            Map<String, Part> parts = new HashMap<>();
            JsonObject params = parse(exchange, body, parts);
            JsonElement reply;
            synchronized (this) {
                if (path.startsWith("/drugs/")) reply = drugs(path.substring(7), params);
                else if (path.startsWith("/strings/")) reply = strings(path.substring(9), params);
                else if (path.startsWith("/api/")) reply = api(path.substring(5), params, parts);
                else reply = null;
            }
            if (reply == null) send(exchange, 404, "application/json", gson.toJson(fail("Not found: " + path)).getBytes(StandardCharsets.UTF_8));
            else send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception | Error e) {
            send(exchange, 500, "application/json", gson.toJson(fail("Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        String name = URLDecoder.decode(path.substring(path.lastIndexOf('/') + 1), "UTF-8");
        if (path.startsWith("/pages/")) {
            String html = "<html><body><h3>" + name + "</h3><p>" + data.getAsJsonObject("study").get("trialName").getAsString()
                    + "</p></body></html>";
            send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] bytes;
        synchronized (this) {
            bytes = files.get(name);
        }
        if (bytes == null) {
            send(exchange, 404, "text/plain", ("No file " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : name.endsWith(".mp4") ? "video/mp4"
                : "application/octet-stream";
        send(exchange, 200, type, "HEAD".equals(exchange.getRequestMethod()) ? new byte[0] : bytes);
    }

    private static class Part {
        final String fileName;
        final byte[] bytes;

        Part(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** JSON bodies as they are; form, multipart and query fields as string members; multipart files into parts. */
    private JsonObject parse(HttpExchange exchange, byte[] body, Map<String, Part> parts) throws IOException {
        JsonObject params = new JsonObject();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            parseMultipart(type, body, params, parts);
        } else if (text.startsWith("{")) {
            params = JsonParser.parseString(text).getAsJsonObject();
        } else {
            addFields(text, params);
        }
        addFields(exchange.getRequestURI().getRawQuery(), params);
        return params;
    }

    private static void addFields(String query, JsonObject params) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(String type, byte[] body, JsonObject params, Map<String, Part> parts) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!m.find()) return;
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) parts.put(name, new Part(fileName, content));
            else if (name != null) params.addProperty(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- helpers

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long num(JsonObject o, String key, long fallback) {
        try {
            return Long.parseLong(str(o, key).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static boolean bool(JsonObject o, String key) {
        return "true".equalsIgnoreCase(str(o, key)) || "1".equals(str(o, key));
    }

    private static String digits(String s) {
        return s.replaceAll("\\D", "");
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(millis));
    }

    private static long midnight(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static long parseTime(String s) {
        for (String pattern : new String[]{ZONED, LOCAL}) {
            try {
                return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(s).getTime();
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return -1;
    }

    private static JsonObject ok(String message, JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", message);
        if (payload != null) o.add("data", payload);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("message", message);
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        o.add("errors", errors);
        return o;
    }

    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v instanceof JsonElement) o.add((String) keyValues[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) keyValues[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) keyValues[i], (Boolean) v);
            else o.addProperty((String) keyValues[i], v == null ? "" : v.toString());
        }
        return o;
    }

    private boolean isParticipant(String id) {
        return !digits(id).isEmpty() && digits(id).equals(digits(str(participant, "participantID")));
    }

    // ---------------------------------------------------------------- api/

    private JsonElement api(String endpoint, JsonObject p, Map<String, Part> parts) throws Exception {
        switch (endpoint) {
            case "verifyParticipantID":
                if (!isParticipant(str(p, "participantID"))) return fail("The participant ID is not valid.");
                return ok("Participant found.", user());
            case "setPassword":
                return login(p);
            case "refreshToken": {
                String access = refreshTokens.get(str(p, "refresh_token"));
                if (access == null || !accessTokens.containsKey(access)) return fail("Refresh token provided is not valid.");
                return ok("Token refreshed.", obj("expiration", expiration(access)));
            }
            case "participantforgotPassword":
                if (!str(p, "email").equalsIgnoreCase(str(participant, "email")))
                    return fail("No participant is registered with this e-mail address.");
                mails.add(obj("to", str(p, "email"), "subject", "Password reset"));
                return ok("We have sent you an e-mail to reset your password.", null);
            case "getEULAContent":
                if (!isParticipant(str(p, "participantID"))) return fail("The participant ID is not valid.");
                return ok("", data.get("eula"));
            case "getAppVersion":
                if (p.has("access_token") && !validToken(p)) return fail(INVALID_TOKEN);
                return ok("", data.get("appVersion"));
            default:
                break;
        }
        if (!validToken(p)) return fail(INVALID_TOKEN);
        Matcher progressPath = Pattern.compile("media/progress/(get|update)/(\\d+)").matcher(endpoint);
        if (progressPath.matches()) return progress(progressPath.group(1), Long.parseLong(progressPath.group(2)), p);
        Matcher mailPath = Pattern.compile("questionnaires/(\\d+)/sendQuestionnaireCMail").matcher(endpoint);
        if (mailPath.matches()) {
            JsonObject task = tasks.get(Long.parseLong(mailPath.group(1)));
            if (task == null || !bool(task, "completed")) return fail("The questionnaire has not been completed yet.");
            mails.add(obj("to", str(participant, "email"), "subject", str(task, "taskTitle"), "body", str(task, "answers")));
            return ok("A copy of your answers has been sent to your e-mail address.", null);
        }
        switch (endpoint) {
            case "logOut":
                accessTokens.remove(str(p, "access_token"));
                return ok("You have been logged out.", null);
            case "createNinaUser":
                return ok("", obj("link", base + "pages/selfie-" + digits(str(participant, "participantID"))));
            case "storeActivity":
                activityLog.add(p);
                return ok("Activity stored.", null);
            case "syncDataV2":
                return sync((int) num(p, "versionID", 1), bool(p, "isAppInstalled"));
            case "updateDataV2":
                return update(p);
            case "eicReject": {
                JsonObject task = tasks.get(num(p, "task_id", -1));
                if (task == null || !"document_sign".equals(str(task, "taskType"))) return fail("Unknown document task.");
                task.addProperty("isRejected", true);
                task.addProperty("rejectReason", "Refused by the participant on " + str(p, "current_time"));
                task.addProperty("version", ++version);
                return ok("You have refused the document. The study team will contact you.", null);
            }
            case "reAuth":
                if (!str(p, "password").equals(str(participant, "password"))) return fail("The password is not correct.");
                return ok("Password confirmed.", null);
            case "getCallAppointmentDetails":
                return ok("", data.get("appointments"));
            case "getAvailableCallAppointment":
                return ok("", freeSlots(str(p, "callNo")));
            case "rescheduleCurrentCallByParticipant":
                return reschedule(p);
            case "documentUpdate":
                for (JsonElement e : data.getAsJsonArray("documents")) {
                    JsonObject document = e.getAsJsonObject();
                    if (num(document, "trial_documents_versions_id", 0) != num(p, "subject_document_id", -1)) continue;
                    if (str(p, "url").isEmpty()) return fail("The signed document is missing.");
                    document.addProperty("status", "complete");
                    document.addProperty("file", str(p, "url"));
                    document.addProperty("signed_date", str(p, "signed_date"));
                    return ok("The document has been updated.", null);
                }
                return fail("Unknown document.");
            case "clearNotifications": {
                String action = str(p, "action");
                for (JsonObject m : messages)
                    if (action.isEmpty() || coordinatorType(action).equals(str(m, "coordinator_type"))) m.addProperty("read", true);
                return ok("Notifications cleared.", null);
            }
            case "participantchangePassword":
                if (!isParticipant(str(p, "uuid"))) return fail("The participant ID is not valid.");
                if (!str(p, "old_password").equals(str(participant, "password"))) return fail("The old password is not correct.");
                if (str(p, "new_password").isEmpty()) return fail("Please enter a new password.");
                participant.addProperty("password", str(p, "new_password"));
                return ok("Your password has been changed.", null);
            case "sendeICMail":
                if (!files.containsKey(str(p, "file_name"))) return fail("The document was not found.");
                mails.add(obj("to", str(p, "email"), "subject", "Your signed document", "file", base + "files/" + str(p, "file_name")));
                return ok("The document has been sent to " + str(p, "email") + ".", null);
            case "getIcfFile": {
                if (!str(p, "trial_id").equals(str(data.getAsJsonObject("study"), "trialId")) || !isParticipant(str(p, "subject_id")))
                    return fail("No documents for this participant.");
                JsonObject reply = ok("", null);
                JsonArray containers = new JsonArray();
                containers.add(obj("title", "Consent documents", "documents", documents()));
                reply.add("data_documents", containers);
                return reply;
            }
            case "getHelpdeskData":
                return ok("", chat(str(p, "coordinator_type"), true));
            case "updateHelpdeskData": {
                Part attachment = parts.get("attachment");
                if (str(p, "message").isEmpty() && attachment == null) return fail("Please enter a message.");
                String url = "";
                String fileName = str(p, "file_name");
                if (attachment != null) {
                    String extension = fileName.startsWith(".") ? fileName : "";
                    fileName = "chat-" + nextId + "-" + attachment.fileName.replaceAll("[^\\w.-]", "_");
                    if (!fileName.endsWith(extension)) fileName += extension;
                    files.put(fileName, attachment.bytes);
                    url = base + "files/" + fileName;
                }
                addMessage(str(p, "coordinator_type"), participant.get("firstName").getAsString(), str(p, "message"), url, fileName, true,
                        System.currentTimeMillis());
                return ok("Message sent.", chat(str(p, "coordinator_type"), false));
            }
            case "deleteHelpdeskData":
                for (JsonObject m : messages)
                    if (bool(m, "own") && num(m, "id", -1) == num(p, "delete_id", -2)) {
                        messages.remove(m);
                        return ok("Message deleted.", chat(str(p, "coordinator_type"), false));
                    }
                return fail("The message was not found.");
            case "getBladderDiaryEntries":
                return diary(p);
            case "fileUploadMultipart":
                return upload(p);
            default:
                return null;
        }
    }

    private JsonObject login(JsonObject p) {
        if (!isParticipant(str(p, "username"))) return fail("The participant ID is not valid.");
        String password = str(p, "password");
        if (password.isEmpty()) return fail("Please enter your password.");
        if (str(participant, "password").isEmpty()) participant.addProperty("password", password);
        else if (!password.equals(str(participant, "password"))) return fail("The password is not correct.");
        participant.addProperty("deviceToken", str(p, "device_token"));
        participant.addProperty("timezone", str(p, "timezone"));
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        refreshTokens.put(refresh, access);
        JsonObject study = data.getAsJsonObject("study");
        JsonObject token = data.getAsJsonObject("token").deepCopy();
        for (String key : new String[]{"firstName", "lastName", "fatherLastName", "participantID", "email", "dateOfBirth", "phone", "screeningId"})
            token.add(key, participant.get(key));
        token.add("trialID", study.get("trialId"));
        token.add("trialName", study.get("trialName"));
        token.add("language", study.get("language"));
        token.add("site", study.get("site"));
        token.addProperty("access_token", access);
        token.addProperty("refresh_token", refresh);
        token.addProperty("expiration", expiration(access));
        token.addProperty("drugAPI", base + "drugs/");
        token.add("helpDesk", data.get("helpDesk"));
        return ok("Logged in.", token);
    }

    private JsonObject user() {
        JsonObject study = data.getAsJsonObject("study");
        boolean first = str(participant, "password").isEmpty();
        return obj("participantID", str(participant, "participantID"), "firstName", str(participant, "firstName"),
                "lastName", str(participant, "lastName"), "email", str(participant, "email"), "trialId", str(study, "trialId"),
                "trialName", str(study, "trialName"), "language", str(study, "language"), "subDomain", base,
                "isFirstLogin", first);
    }

    /** Gives the access token an hour from now (whole seconds, as the app reads it) and returns that time in UTC. */
    private String expiration(String access) {
        long expires = (DateTimeUtils.currentTimeMillis() + TOKEN_LIFETIME) / 1000 * 1000;
        accessTokens.put(access, expires);
        SimpleDateFormat utc = new SimpleDateFormat(LOCAL, Locale.ENGLISH);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utc.format(new Date(expires));
    }

    private boolean validToken(JsonObject p) {
        Long expires = accessTokens.get(str(p, "access_token"));
        return expires != null && DateTimeUtils.currentTimeMillis() <= expires;
    }

    // ---------------------------------------------------------------- stages and tasks

    private List<JsonObject> startedStages() {
        List<JsonObject> started = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("stages"))
            if (e.getAsJsonObject().has("start")) started.add(e.getAsJsonObject());
        return started;
    }

    private boolean stageComplete(JsonObject stage) {
        for (JsonElement id : stage.getAsJsonObject("stageDetails").getAsJsonArray("stageCompletionTasks")) {
            JsonObject task = tasks.get(id.getAsLong());
            if (task != null && !bool(task, "completed")) return false;
        }
        return true;
    }

    /** A stage starts once the one before it is complete; its tasks then come with the next sync. */
    private void advanceStages() {
        JsonArray stages = data.getAsJsonArray("stages");
        for (int i = 1; i < stages.size(); i++) {
            JsonObject stage = stages.get(i).getAsJsonObject();
            if (stage.has("start") || !stages.get(i - 1).getAsJsonObject().has("start") || !stageComplete(stages.get(i - 1).getAsJsonObject()))
                continue;
            stage.addProperty("start", System.currentTimeMillis());
            for (JsonObject task : tasks.values())
                if (num(task, "stageID", 0) == num(stage, "stageID", -1)) task.addProperty("version", version);
        }
    }

    private JsonObject stageOf(JsonObject task) {
        for (JsonElement e : data.getAsJsonArray("stages"))
            if (num(e.getAsJsonObject(), "stageID", -1) == num(task, "stageID", -2)) return e.getAsJsonObject();
        return null;
    }

    private long stageEnd(JsonObject stage) {
        return midnight(stage.get("start").getAsLong()) + stage.get("days").getAsLong() * DAY - 1000;
    }

    private JsonObject sync(int versionID, boolean appInstalled) {
        if (appInstalled) {
            for (JsonObject task : tasks.values())
                if ("install_application".equals(str(task, "taskType")) && !bool(task, "completed")) {
                    task.addProperty("completed", true);
                    task.addProperty("active", false);
                    task.addProperty("completed_date", format(System.currentTimeMillis(), ZONED));
                    task.addProperty("version", ++version);
                }
            advanceStages();
        }
        List<JsonObject> started = startedStages();
        JsonArray stageList = new JsonArray();
        boolean allComplete = true;
        for (JsonObject stage : started) {
            allComplete &= stageComplete(stage);
            stageList.add(obj("stageID", stage.get("stageID"), "stageName", str(stage, "stageName"),
                    "stageDetails", gson.toJson(stage.get("stageDetails")), "startTime", format(stage.get("start").getAsLong(), LOCAL),
                    "endTime", format(stageEnd(stage), LOCAL), "active", stage == started.get(started.size() - 1)));
        }
        allComplete &= started.size() == data.getAsJsonArray("stages").size();
        JsonArray taskList = new JsonArray();
        int unreadTasks = 0;
        for (JsonObject task : tasks.values()) {
            JsonObject stage = stageOf(task);
            if (stage == null || !stage.has("start")) continue;
            if (!bool(task, "completed")) unreadTasks++;
            if (versionID <= 1 || num(task, "version", 1) >= versionID) taskList.add(taskReply(task, stage));
        }
        JsonObject reply = new JsonObject();
        reply.add("tasks", taskList);
        reply.add("stages", stageList);
        reply.addProperty("dynamic_variables", gson.toJson(data.get("dynamicVariables")));
        reply.addProperty("helpDesk", gson.toJson(data.get("helpDesk")));
        reply.addProperty("variableData", gson.toJson(data.get("variableData")));
        reply.addProperty("currentDataVersion", version);
        reply.addProperty("on_hold", bool(participant, "on_hold"));
        reply.addProperty("on_hold_message", str(participant, "on_hold_message"));
        reply.addProperty("is_trial_completed", allComplete);
        reply.addProperty("task_unread_count", unreadTasks);
        reply.addProperty("chat_unread_count", unread("2"));
        reply.addProperty("unreadITHelpDeskChat", unread("1"));
        reply.addProperty("showWebView", str(participant, "showWebView"));
        JsonArray stages = data.getAsJsonArray("stages");
        reply.addProperty("trialCompletionMessage", allComplete
                ? str(stages.get(stages.size() - 1).getAsJsonObject().getAsJsonObject("stageDetails"), "completionMessage") : "");
        boolean rejected = false;
        for (JsonObject task : tasks.values()) rejected |= bool(task, "isRejected");
        reply.addProperty("isDocumentRedirect", rejected);
        reply.addProperty("eicDocumentMessage", rejected ? "You have refused a study document. The study team will contact you." : "");
        reply.addProperty("externalSite", bool(data.getAsJsonObject("token").getAsJsonObject("chat"), "externalSite"));
        return ok("", reply);
    }

    /** The task as the app stores it: the TaskRequest keys, JSON parts as strings, plus display fields. */
    private JsonObject taskReply(JsonObject task, JsonObject stage) {
        JsonObject o = task.deepCopy();
        o.remove("version");
        o.remove("fields");
        o.add("id", task.get("taskID"));
        o.addProperty("stageName", str(stage, "stageName"));
        o.addProperty("label", str(task, "taskTitle"));
        o.addProperty("taskTitleAL", str(task, "taskTitle"));
        o.addProperty("taskDescAL", str(task.getAsJsonObject("taskDetails"), "taskDescription"));
        o.addProperty("taskDetails", gson.toJson(task.get("taskDetails")));
        o.addProperty("taskFields", task.has("fields") ? gson.toJson(task.get("fields")) : "[]");
        o.addProperty("popups", task.has("popups") ? gson.toJson(task.get("popups")) : "");
        // The diary's answers as the app reads them: an array whose first item holds the times and entries.
        if (str(task, "taskType").equals("daily_reminder")) o.addProperty("answers", "[" + gson.toJson(diaryModel(task)) + "]");
        o.addProperty("activeStartTime", format(stage.get("start").getAsLong(), ZONED));
        o.addProperty("activeEndTime", format(stageEnd(stage), ZONED));
        if (!o.has("active")) o.addProperty("active", true);
        for (String key : new String[]{"completed", "mustComplete", "stageCompletion", "timeDependent", "taskDate", "approval_required",
                "approved", "isRejected", "isArchived", "isExpired"})
            if (!o.has(key)) o.addProperty(key, false);
        for (String key : new String[]{"timesCompleted", "groupID", "dependencyGroupID", "dependencyTaskID"})
            if (!o.has(key)) o.addProperty(key, 0);
        for (String key : new String[]{"answers", "document_content", "completion_message", "completion_button_title", "rejectReason",
                "path", "submittedAt", "completed_date"})
            if (!o.has(key)) o.addProperty(key, "");
        return o;
    }

    private JsonObject update(JsonObject p) {
        JsonArray uploaded = p.has("tasks") && p.get("tasks").isJsonArray() ? p.getAsJsonArray("tasks") : new JsonArray();
        for (JsonElement e : uploaded)
            if (!tasks.containsKey(num(e.getAsJsonObject(), "taskID", -1))) return fail("Unknown task " + str(e.getAsJsonObject(), "taskID") + ".");
        version++;
        for (JsonElement e : uploaded) {
            JsonObject in = e.getAsJsonObject();
            JsonObject task = tasks.get(num(in, "taskID", -1));
            // Every upload sends each answered task again; only a higher count is a new completion.
            boolean newCompletion = num(in, "timesCompleted", 0) > num(task, "timesCompleted", 0);
            for (String key : new String[]{"answers", "completed", "active", "timesCompleted", "path", "submittedAt", "completed_date", "isExpired"})
                if (in.has(key)) task.add(key, in.get(key));
            task.addProperty("version", version);
            String type = str(task, "taskType");
            if ((type.equals("daily_questionnaire_adhoc") || type.equals("daily_reminder")) && !str(in, "path").isEmpty()
                    && str(in, "answers").startsWith("[") && newCompletion) {
                diaryEntries.add(obj("taskID", task.get("taskID"), "path", str(in, "path"), "title", str(task, "taskTitle"),
                        "eventDateTime", str(in, "completed_date"), "answers", JsonParser.parseString(str(in, "answers"))));
                if (tasks.containsKey(num(in, "path", -1))) tasks.get(num(in, "path", -1)).addProperty("version", version);
            }
            // The diary's "no further episode" sends {"acknowledge":true}.
            if (type.equals("daily_reminder") && str(in, "answers").startsWith("{"))
                task.addProperty("acknowledge", bool(JsonParser.parseString(str(in, "answers")).getAsJsonObject(), "acknowledge"));
        }
        if (p.has("dynamic_tags") && p.get("dynamic_tags").isJsonArray())
            for (JsonElement e : p.getAsJsonArray("dynamic_tags")) mergeTag(e.getAsJsonObject());
        advanceStages();
        return ok("Data updated.", obj("version", version, "needToSync", true));
    }

    private void mergeTag(JsonObject tag) {
        JsonArray tags = data.getAsJsonArray("dynamicVariables");
        for (JsonElement e : tags) {
            JsonObject old = e.getAsJsonObject();
            if (str(old, "dynamicTag").equals(str(tag, "dynamicTag")) && num(old, "taskID", 0) == num(tag, "taskID", 0)) {
                old.add("value", tag.get("value"));
                return;
            }
        }
        tags.add(tag);
    }

    private JsonObject progress(String action, long taskId, JsonObject p) {
        if (!tasks.containsKey(taskId)) return fail("Unknown task.");
        if (action.equals("update")) {
            if (!p.has("progress") || !p.get("progress").isJsonObject()) return fail("No progress given.");
            progress.put(taskId, p.getAsJsonObject("progress"));
            return ok("Progress saved.", null);
        }
        if (!progress.containsKey(taskId)) return fail("No progress stored for this task.");
        return ok("", obj("progress", progress.get(taskId)));
    }

    // ---------------------------------------------------------------- documents

    private JsonArray documents() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("documents")) {
            JsonObject document = e.getAsJsonObject().deepCopy();
            JsonObject task = tasks.get(num(document, "taskID", -1));
            document.addProperty("content", base + "files/" + str(document, "name"));
            document.addProperty("taskDetails", task == null ? "{}" : gson.toJson(task.get("taskDetails")));
            if (!document.has("status") && task != null) {
                JsonObject answers = str(task, "answers").startsWith("{") ? JsonParser.parseString(str(task, "answers")).getAsJsonObject() : null;
                boolean signed = bool(task, "completed") && answers != null;
                document.addProperty("status", bool(task, "isRejected") ? "rejected" : signed ? "complete" : "incomplete");
                document.addProperty("file", signed ? str(answers, "file_name") : "");
                document.addProperty("signed_date", signed ? str(task, "completed_date") : "");
            }
            for (String key : new String[]{"file", "signed_date", "updated_date"}) if (!document.has(key)) document.addProperty(key, "");
            list.add(document);
        }
        return list;
    }

    /** Stores the signed copy of the document: the document with a signature page (printed name, signature image, date). */
    private JsonObject upload(JsonObject p) throws Exception {
        String file = str(p, "file");
        byte[] source = file.startsWith(base + "files/") ? files.get(file.substring((base + "files/").length())) : null;
        if (source == null) return fail("The document could not be read.");
        String name = "signed-" + num(p, "task_id", 0) + "-" + nextId++ + ".pdf";
        PdfReader reader = new PdfReader(source);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PdfStamper stamper = new PdfStamper(reader, out);
        Rectangle size = reader.getPageSize(1);
        if (str(p, "page_size").startsWith("{")) {
            JsonObject pageSize = JsonParser.parseString(str(p, "page_size")).getAsJsonObject();
            if (num(pageSize, "width", 0) > 0) size = new Rectangle((float) pageSize.get("width").getAsDouble(), (float) pageSize.get("height").getAsDouble());
        }
        int page = reader.getNumberOfPages() + 1;
        stamper.insertPage(page, size);
        ColumnText column = new ColumnText(stamper.getOverContent(page));
        column.setSimpleColumn(36, 36, size.getWidth() - 36, size.getHeight() - 36);
        column.addElement(new Paragraph("Signature page"));
        if (!str(p, "parent_name").replace("null", "").isEmpty()) column.addElement(new Paragraph("Parent: " + str(p, "parent_name")));
        if (!str(p, "infant_name").replace("null", "").isEmpty()) column.addElement(new Paragraph("Child: " + str(p, "infant_name")));
        if (str(p, "checklistData").startsWith("{")) {
            JsonObject checklist = JsonParser.parseString(str(p, "checklistData")).getAsJsonObject();
            column.addElement(new Paragraph(str(checklist, "title")));
            if (checklist.has("choices"))
                for (JsonElement choice : checklist.getAsJsonArray("choices"))
                    column.addElement(new Paragraph((bool(choice.getAsJsonObject(), "selected") ? "[x] " : "[ ] ") + str(choice.getAsJsonObject(), "label")));
        }
        PdfPTable table = new PdfPTable(3);
        table.addCell("Printed Name of\n Subject");
        table.addCell("Signature of the\n Subject");
        table.addCell("Date");
        table.addCell(str(participant, "firstName") + " " + str(participant, "lastName"));
        String sign = str(p, "pi_sign_app");
        Image signature = null;
        try {
            signature = sign.isEmpty() || sign.equals("null") ? null : Image.getInstance(Base64.getMimeDecoder().decode(sign));
        } catch (Exception e) {
            signature = null;
        }
        if (signature != null) table.addCell(signature);
        else table.addCell("(no signature)");
        table.addCell(str(p, "date").replace("null", "").isEmpty() ? format(System.currentTimeMillis(), "dd-MMM-yyyy") : str(p, "date"));
        column.addElement(table);
        column.go();
        stamper.close();
        files.put(name, out.toByteArray());
        return ok("File uploaded.", obj("url", base + "files/" + name));
    }

    // ---------------------------------------------------------------- calls

    private JsonArray freeSlots(String callNo) {
        JsonObject config = data.getAsJsonObject("callSlots");
        JsonArray days = new JsonArray();
        Set<String> booked = new HashSet<>();
        for (JsonElement e : data.getAsJsonArray("appointments"))
            booked.add(str(e.getAsJsonObject(), "date") + " " + str(e.getAsJsonObject(), "startTime"));
        long today = midnight(System.currentTimeMillis());
        for (int d = 1; d <= config.get("days").getAsInt(); d++) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(today + d * DAY + 2 * 3600 * 1000);
            if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) continue;
            String date = format(c.getTimeInMillis(), "yyyy-MM-dd");
            JsonArray slots = new JsonArray();
            JsonArray times = config.getAsJsonArray("times");
            for (int t = 0; t < times.size(); t++) {
                String start = times.get(t).getAsJsonArray().get(0).getAsString();
                if (booked.contains(date + " " + start)) continue;
                int id = 1000 + d * 10 + t;
                slots.add(obj("id", id, "day", d, "date", date, "startTime", start, "endTime", times.get(t).getAsJsonArray().get(1).getAsString(),
                        "status", "", "callNo", callNo, "prevoiusStartTime", "", "prevoiusEndTime", "", "previousDate", "", "blocks", 1,
                        "meta_call_id", id));
            }
            if (slots.size() > 0) days.add(obj("date", date, "timeSlots", slots));
        }
        return days;
    }

    private JsonObject reschedule(JsonObject p) {
        for (JsonElement e : data.getAsJsonArray("appointments")) {
            JsonObject call = e.getAsJsonObject();
            if (num(call, "id", -1) != num(p, "appointment_id", -2)) continue;
            if (!"TXT_TASK_APPOINTMENT_PENDING".equals(str(call, "status"))) return fail("This call can no longer be rescheduled.");
            for (JsonElement day : freeSlots(str(call, "callNo"))) {
                if (!str(day.getAsJsonObject(), "date").equals(str(p, "date"))) continue;
                for (JsonElement s : day.getAsJsonObject().getAsJsonArray("timeSlots")) {
                    JsonObject slot = s.getAsJsonObject();
                    if (!str(slot, "meta_call_id").equals(str(p, "meta_call_id"))) continue;
                    call.addProperty("previousDate", str(call, "date"));
                    call.addProperty("prevoiusStartTime", str(call, "startTime"));
                    call.addProperty("prevoiusEndTime", str(call, "endTime"));
                    call.addProperty("date", str(slot, "date"));
                    call.addProperty("startTime", str(slot, "startTime"));
                    call.addProperty("endTime", str(slot, "endTime"));
                    call.addProperty("meta_call_id", num(slot, "meta_call_id", 0));
                    return ok("Your call has been rescheduled.", null);
                }
            }
            return fail("The chosen time is no longer available.");
        }
        return fail("Unknown appointment.");
    }

    // ---------------------------------------------------------------- chat, diary, drugs

    private static String coordinatorType(String action) {
        return action.equals("chatIT") ? "1" : action.equals("chatSC") ? "2" : action;
    }

    private void addMessage(String type, String sender, String text, String url, String fileName, boolean own, long time) {
        messages.add(obj("id", nextId++, "message", text, "attachment", url, "file_name", fileName, "created_at", format(time, LOCAL),
                "coordinator_type", type, "sender", sender, "own", own, "read", own));
    }

    private JsonArray chat(String type, boolean markRead) {
        JsonArray list = new JsonArray();
        for (JsonObject m : messages)
            if (str(m, "coordinator_type").equals(type)) {
                list.add(m.deepCopy());
                if (markRead) m.addProperty("read", true);
            }
        return list;
    }

    private int unread(String type) {
        int count = 0;
        for (JsonObject m : messages) if (str(m, "coordinator_type").equals(type) && !bool(m, "read")) count++;
        return count;
    }

    /** Keeps the diary's sleep and wake times given (the next sync brings them) and answers its model. */
    private JsonObject diary(JsonObject p) {
        JsonObject task = tasks.get(num(p, "taskID", -1));
        if (task == null) return fail("Unknown task.");
        for (String key : new String[]{"sleepDateTime", "wakeUpDateTime"})
            if (!str(p, key).isEmpty() && !str(p, key).equals(str(task, key))) {
                task.addProperty(key, str(p, key));
                task.addProperty("version", ++version);
            }
        return diaryModel(task);
    }

    /** The diary's times, acknowledgement and episodes (sub-task answers uploaded with path = the diary task) since the sleep or wake time. */
    private JsonObject diaryModel(JsonObject task) {
        long from = parseTime(!str(task, "sleepDateTime").isEmpty() ? str(task, "sleepDateTime") : str(task, "wakeUpDateTime"));
        JsonArray entries = new JsonArray();
        for (JsonObject entry : diaryEntries)
            if (str(entry, "path").equals(str(task, "taskID")) && (from < 0 || parseTime(str(entry, "eventDateTime")) >= from))
                entries.add(obj("title", str(entry, "title"), "eventDateTime", str(entry, "eventDateTime"), "answers", entry.get("answers")));
        return obj("sleepDateTime", str(task, "sleepDateTime"), "wakeUpDateTime", str(task, "wakeUpDateTime"),
                "acknowledge", bool(task, "acknowledge"), "entries", entries);
    }

    /** The texts of the string service for the study's reference, when the asked text version is older than the table's. */
    private JsonObject strings(String refId, JsonObject p) {
        if (!refId.equals(str(data.getAsJsonObject("study"), "trialId"))) return fail("No texts for this reference.");
        JsonObject strings = data.getAsJsonObject("strings");
        boolean newer = num(p, "version", 0) < num(strings, "version", 0);
        return ok("", obj("version", strings.get("version"), "texts", newer ? strings.get("texts") : new JsonObject()));
    }

    private JsonObject drugs(String path, JsonObject p) {
        Matcher id = Pattern.compile("drug/(\\d+)").matcher(path);
        if (id.matches()) {
            for (JsonElement e : data.getAsJsonArray("drugs"))
                if (num(e.getAsJsonObject(), "id", -1) == Long.parseLong(id.group(1))) {
                    JsonObject reply = ok("", null);
                    reply.add("drug", e);
                    return reply;
                }
            return fail("Drug not found.");
        }
        String text = str(p, "text");
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("drugs"))
            if (!text.isEmpty() && str(e.getAsJsonObject(), "name").toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) found.add(e);
        return ok("", found);
    }
}

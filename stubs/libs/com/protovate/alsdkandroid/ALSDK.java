// Stand-in for the vendor's localisation SDK (ALSDK; proprietary, not served). getStrings downloads,
// on its own thread, the texts of a reference (the trial id) newer than a text version from the
// string service at the system property alsdk.url (the study-server stand-in in the start example
// and the tests; with none set nothing is fetched), and keeps them with the service's text version
// in private preferences. getStringForKey answers from what was kept: every language and site
// entry of the key, among which the app chooses.
package com.protovate.alsdkandroid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.protovate.alsdkandroid.database.model.Language;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class ALSDK {

    private static final String URL_PROPERTY = "alsdk.url";
    private static final String PREFS = "alsdk";
    private static final String KEY_TC = "tc";
    private static final String TEXT = "text:";

    private ALSDK() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void getStrings(Context context, int refId, int version, String lang) {
        String service = System.getProperty(URL_PROPERTY);
        if (service == null) return;
        SharedPreferences prefs = prefs(context);
        new Thread(() -> {
            JsonObject reply;
            try (Reader in = new InputStreamReader(new URL(service + refId + "?version=" + version + "&lang=" + lang).openStream(),
                    StandardCharsets.UTF_8)) {
                reply = JsonParser.parseReader(in).getAsJsonObject();
            } catch (IOException e) {
                // Out of reach: the texts kept so far stay.
                return;
            }
            if (!reply.get("status").getAsBoolean()) return;
            JsonObject data = reply.getAsJsonObject("data");
            SharedPreferences.Editor editor = prefs.edit();
            for (Map.Entry<String, JsonElement> text : data.getAsJsonObject("texts").entrySet())
                editor.putString(TEXT + text.getKey(), text.getValue().toString());
            editor.putInt(KEY_TC, data.get("version").getAsInt()).apply();
        }, "alsdk").start();
    }

    /**
     * The kept texts of the key, or null when none were downloaded for it.
     */
    public static Language getStringForKey(String key, Context context) {
        String text = prefs(context).getString(TEXT + key, null);
        return text == null ? null : new Gson().fromJson(text, Language.class);
    }

    public static Integer getTc(Context context) {
        SharedPreferences prefs = prefs(context);
        return prefs.contains(KEY_TC) ? prefs.getInt(KEY_TC, 0) : null;
    }

    public static void setTc(Context context, int tc) {
        prefs(context).edit().putInt(KEY_TC, tc).apply();
    }

    public static void clearPreferences(Context context) {
        prefs(context).edit().clear().apply();
    }
}

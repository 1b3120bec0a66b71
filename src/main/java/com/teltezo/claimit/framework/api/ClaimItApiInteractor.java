/*
 * Wraps each call that passes through this OkHttp interceptor. Before sending, it refreshes an
 * expired token for a logged-in user, moves the URL onto the user's subdomain when one is set, and
 * adds JSON headers. After the call, it reads the body, checks it for an invalid-token error, and
 * returns a rebuilt response carrying the same text. An invalid-token error clears the login state
 * and opens the login screen through restartApp.
 */
package com.teltezo.claimit.framework.api;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.ErrorObj;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.login.LoginActivity;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONException;
import org.json.JSONObject;

public class ClaimItApiInteractor implements Interceptor {

    private final Context context;

    @Inject
    ISettingsRepository appSettings;

    public ClaimItApiInteractor() {
        this.context = App.getAppContext();
        App.getAppComponent().inject(this);
    }

    /**
     * Clears the session, consent and login flags, saves a timeout of 0, stops the sync service,
     * then opens LoginActivity. NEW_TASK lets the activity start from the application context, and
     * CLEAR_TASK drops the existing back stack.
     */
    private void restartApp() {
        appSettings.setSessionTimeOut(false);
        appSettings.setConsentGiven(false);
        appSettings.setLoggedIn(false);
        appSettings.saveTimeout(0L);
        App.stopSyncService();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Token token = appSettings.getToken();
        // The refresh runs synchronously before the request is sent; if the refresh reply cannot
        // be parsed, NoConnectivityException is thrown and the request never goes out.
        if (token != null && appSettings.isLoggedIn()) saveToken(token);
        String originalUrl = chain.request().url().toString();
        String baseUrl = originalUrl;
        if (!TextUtils.isEmpty(appSettings.getUser().getSubDomain())) {
            // Strips the scheme, deletes the host, then swaps the leading slash for the subdomain.
            // A URL with path api/tasks therefore becomes the subdomain followed by api/tasks, so
            // the subdomain must hold its own scheme and trailing slash.
            baseUrl = originalUrl.replaceFirst("(?i:http|https|rtsp)://", "").replaceFirst(Patterns.DOMAIN_NAME.toString(), "").replaceFirst("^[^/]*/", appSettings.getUser().getSubDomain());
        }

        Response response = chain.proceed(chain.request()
                .newBuilder()
                .url(baseUrl)
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json")
                .build());
        ResponseBody responseBody = response.body();
        String string = null;
        // A body can be read only once, so its text is kept for both the token check and a
        // replacement body with the original content type.
        if (responseBody != null) string = responseBody.string();
        if (!TextUtils.isEmpty(string)) isTokenValid(string);
        if (responseBody != null)
            return response.newBuilder().body(ResponseBody.create(string, responseBody.contentType())).build();
        return response;
    }

    /**
     * Returns false when status is false and an error message matches the invalid-token text
     * ignoring case, or when the text is not JSON or has no errors array; otherwise true.
     */
    private boolean isTokenValid(String responseString) {
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("status")) {
                boolean status = jsonObject.optBoolean("status");
                if (!status) {
                    Type type = new TypeToken<List<ErrorObj>>() {
                    }.getType();
                    List<ErrorObj> list = new Gson().fromJson(jsonObject.getJSONArray("errors").toString(), type);
                    for (ErrorObj object : list)
                        if (object.getMessage().equalsIgnoreCase("Access token provided is not valid.")) {
                            // Turns off offline login in addition to the flags that restartApp
                            // resets. A signed-out app is not restarted again.
                            appSettings.setAllowOfflineLogin(false);
                            if (appSettings.isLoggedIn()) restartApp();
                            return false;

                        }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private void saveToken(Token token) throws IOException {
        String isoDate = token.getExpiration();
        // The expiration must be yyyy-MM-dd HH:mm:ss in UTC; any other format makes Joda throw
        // IllegalArgumentException.
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZoneUTC();
        DateTime dateTime = formatter.parseDateTime(isoDate);
        // Only a past expiration triggers a refresh. TokenRequest uses its own client without this
        // interceptor, so the refresh does not loop back here.
        if (new DateTime().toDateTime(DateTimeZone.UTC).isAfter(dateTime)) {
            TokenRequest tokenRequest = new TokenRequest(token, appSettings);
            String refreshToken = tokenRequest.getRefreshToken();
            if (!TextUtils.isEmpty(refreshToken)) {
                try {
                    JSONObject jsonObject = new JSONObject(refreshToken);
                    boolean status = jsonObject.optBoolean("status");
                    // Only the new expiration from data is copied onto the token before saving; an
                    // empty refresh reply leaves the token unchanged.
                    if (status) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        token.setExpiration(object.getString("expiration"));
                        appSettings.saveToken(token);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // As an IOException, the failure passes out of intercept through OkHttp to the
                    // caller.
                    throw new NoConnectivityException(e);
                }
            }
        }
    }

    public static class NoConnectivityException extends IOException {
        private final JSONException e;

        NoConnectivityException(JSONException e) {
            this.e = e;
        }

        @Override
        public String getMessage() {
            // Uses the wrapped JSON error's message, falling back to a connectivity hint when none
            // was given.
            if (e != null)
                return e.getMessage();
            return "Please check your connection.";
        }
    }
}

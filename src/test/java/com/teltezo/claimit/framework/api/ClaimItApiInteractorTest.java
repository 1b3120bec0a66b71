package com.teltezo.claimit.framework.api;

import static com.teltezo.claimit.presentation.ScreenSteps.snackbar;
import static com.teltezo.claimit.presentation.ScreenSteps.waitUntil;
import static com.teltezo.claimit.presentation.StudyServerRule.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.presentation.BaseActivityTest.HostActivity;
import com.teltezo.claimit.presentation.StudyServerRule;
import com.teltezo.claimit.presentation.sign_ecrf.SignedDocView;

import org.joda.time.DateTimeUtils;
import org.joda.time.format.DateTimeFormat;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J5: the interceptor every call of a screen goes through refreshes an expired token first, which
 * the server refuses until then, and hands the screen the reply it read, also a failure without an
 * errors array.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimItApiInteractorTest {
    @Rule
    public final StudyServerRule server = new StudyServerRule().signedIn().relayed();

    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void expiredTokenIsRefreshedBeforeTheCall() throws Exception {
        settings().setLoggedIn(true);
        // The refresh goes to the user's sub-domain, here the relay.
        JsonObject user = new Gson().toJsonTree(settings().getUser()).getAsJsonObject();
        user.addProperty("subDomain", System.getProperty(ClaimItApiModule.API_URL_PROPERTY).replace("api/", ""));
        settings().setUser(new Gson().fromJson(user, User.class));
        // Two hours on, for the app and the server, the token of an hour is refused.
        DateTimeUtils.setCurrentMillisOffset(2 * 3600 * 1000L);
        String call = "{\"access_token\":\"" + server.accessToken + "\"}";
        assertFalse(server.post("getCallAppointmentDetails", call).get("status").getAsBoolean());

        SignedDocView view = signedDocuments();
        waitUntil(() -> view.getAdapter() != null && view.getAdapter().getItemCount() == 2);
        assertEquals(1, server.calls("refreshToken"));
        assertTrue(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZoneUTC()
                .parseDateTime(settings().getToken().getExpiration()).isAfterNow());
        assertTrue(server.post("getCallAppointmentDetails", call).get("status").getAsBoolean());
    }

    @Test
    public void failureWithoutErrorsReachesTheScreen() throws Exception {
        // The consent of task 102 was signed earlier, so there is a document to mail.
        server.post("updateDataV2", "{\"access_token\":\"" + server.accessToken + "\",\"version\":1,\"tasks\":[{\"taskID\":102,"
                + "\"completed\":true,\"completed_date\":\"2026-01-02 10:00:00\",\"answers\":\"{\\\"file_name\\\":\\\"" + server.getBaseUrl() + "files/consent.pdf\\\"}\"}]}");
        server.patch("sendeICMail", reply -> {
            reply.addProperty("status", false);
            reply.addProperty("message", "No mail can be sent today.");
        });
        SignedDocView view = signedDocuments();
        waitUntil(() -> view.getAdapter().getItemCount() == 2 && view.findViewHolderForAdapterPosition(1) != null);

        view.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnMail).performClick();
        waitUntil(() -> "No mail can be sent today.".equals(snackbar((HostActivity) view.getContext())));
    }

    /** The signed-documents list, shown as the main screen's flipper shows it. */
    private static SignedDocView signedDocuments() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        SignedDocView view = new SignedDocView(host);
        view.setVisibility(View.GONE);
        host.setContentView(view);
        view.setVisibility(View.VISIBLE);
        return view;
    }
}

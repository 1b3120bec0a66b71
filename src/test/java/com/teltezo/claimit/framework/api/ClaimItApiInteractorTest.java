package com.teltezo.claimit.framework.api;

import static com.teltezo.claimit.presentation.ScreenSteps.mainScreen;
import static com.teltezo.claimit.presentation.ScreenSteps.snackbar;
import static com.teltezo.claimit.presentation.ScreenSteps.waitUntil;
import static com.teltezo.claimit.presentation.StudyServerRule.settings;
import static com.teltezo.claimit.presentation.sign_ecrf.SignedDocViewTest.consentSignedEarlier;
import static com.teltezo.claimit.presentation.sign_ecrf.SignedDocViewTest.documents;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.presentation.StudyServerRule;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.sign_ecrf.SignedDocView;

import org.joda.time.DateTimeUtils;
import org.joda.time.format.DateTimeFormat;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The interceptor every call of a screen goes through refreshes an expired token first, which
 * the server refuses until then, and hands the screen the reply it read, also a failure without an
 * errors array.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimItApiInteractorTest {
    @Rule
    public final StudyServerRule server = new StudyServerRule().relayed();

    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void expiredTokenIsRefreshedBeforeTheCall() throws Exception {
        MainActivity main = relayedMainScreen();
        // Two hours on, for the app and the server, the token of an hour is refused.
        DateTimeUtils.setCurrentMillisOffset(2 * 3600 * 1000L);
        String call = "{\"access_token\":\"" + settings().getToken().getAccessToken() + "\"}";
        assertFalse(server.post("getCallAppointmentDetails", call).get("status").getAsBoolean());

        documents(main);
        assertEquals(1, server.calls("getIcfFile"));
        assertEquals(1, server.calls("refreshToken"));
        assertTrue(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZoneUTC()
                .parseDateTime(settings().getToken().getExpiration()).isAfterNow());
        assertTrue(server.post("getCallAppointmentDetails", call).get("status").getAsBoolean());
    }

    @Test
    public void failureWithoutErrorsReachesTheScreen() throws Exception {
        MainActivity main = relayedMainScreen();
        consentSignedEarlier(server);
        server.patch("sendeICMail", reply -> {
            reply.addProperty("status", false);
            reply.addProperty("message", "No mail can be sent today.");
        });
        SignedDocView view = documents(main);

        view.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnMail).performClick();
        waitUntil(() -> "No mail can be sent today.".equals(snackbar(main)));
    }

    /** The main screen, with the calls after it going to the user's sub-domain, here the relay. */
    private static MainActivity relayedMainScreen() {
        MainActivity main = mainScreen();
        JsonObject user = new Gson().toJsonTree(settings().getUser()).getAsJsonObject();
        user.addProperty("subDomain", System.getProperty(ClaimItApiModule.API_URL_PROPERTY).replace("api/", ""));
        settings().setUser(new Gson().fromJson(user, User.class));
        return main;
    }
}

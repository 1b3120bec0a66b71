/*
 * Robolectric tests that start LoginActivity, the launcher, against a StudyServerRule study server
 * and check where it routes. Each test first sets up state through the rule (signIn, fail,
 * patchData) or through the shared settings. It then builds the activity and waits with waitUntil
 * for asynchronous work to finish. The result is read from the next started intent, from the
 * latest dialog, or from the ViewFlipper's shown child. Child 0 goes with a first start; child 1
 * is the password form.
 */
package com.teltezo.claimit.presentation.login;

import static com.teltezo.claimit.presentation.ScreenSteps.activate;
import static com.teltezo.claimit.presentation.ScreenSteps.awaitStarted;
import static com.teltezo.claimit.presentation.ScreenSteps.click;
import static com.teltezo.claimit.presentation.ScreenSteps.confirmDialog;
import static com.teltezo.claimit.presentation.ScreenSteps.snackbar;
import static com.teltezo.claimit.presentation.ScreenSteps.type;
import static com.teltezo.claimit.presentation.ScreenSteps.waitUntil;
import static com.teltezo.claimit.presentation.StudyServerRule.PARTICIPANT_ID;
import static com.teltezo.claimit.presentation.StudyServerRule.PASSWORD;
import static com.teltezo.claimit.presentation.StudyServerRule.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;

import com.teltezo.claimit.MyFirebaseMessagingService;
import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.presentation.StudyServerRule;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeActivity;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.password_reset.PasswordResetActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The launcher's version check and routing, and returning sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * JUnit makes a new test instance for each method, so every test gets its own rule. Among the
     * tests shown, only this file builds the rule with relayed().
     */
    @Rule
    public final StudyServerRule server = new StudyServerRule().relayed();

    /**
     * Returns the index of the launcher's visible ViewFlipper panel. The tests expect 0 on a first
     * start and 1 when the password form is up.
     */
    private static int shownChild(LoginActivity activity) {
        return ((ViewFlipper) activity.findViewById(R.id.viewFlipper)).getDisplayedChild();
    }

    @Test
    public void firstStartOpensActivation() {
        // Nothing is set up on the rule here, so the launcher sees a device where no one has
        // signed in.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The launcher is labelled with the app's name.
        assertEquals("Study participant", activity.getTitle().toString());
        assertEquals(0, shownChild(activity));
        // awaitStarted waits for the next intent the activity starts and returns it. The first
        // start hands over to activation.
        assertEquals(LoginPassCodeActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
    }

    /** A failed version check of a signed-in participant still lets the launcher route on. */
    @Test
    public void failedVersionCheckStillRoutes() throws Exception {
        // Signs in before the launcher is built, so the version check runs for a signed-in
        // participant.
        server.signIn();
        // Makes the server answer getAppVersion with an error carrying this message.
        server.fail("getAppVersion", "The version is not known.");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The route is the same activation screen as on a first start. The last test clears the
        // first-time flag itself before it expects the password form.
        assertEquals(LoginPassCodeActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        // Exactly one version request was made, so the failure was not followed by another request
        // before routing.
        assertEquals(1, server.calls("getAppVersion"));
    }

    /** A server version above the app's stops the launcher at a dialog that opens the store. */
    @Test
    public void newerServerVersionForcesUpdate() throws Exception {
        server.signIn();
        // Sets the version_no field of the getAppVersion answer to "3". The tests treat this as a
        // version above the app's own.
        server.patchData("getAppVersion", data -> data.addProperty("version_no", "3"));
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The dialog appears only after the asynchronous version check, so the test waits for it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("A new version of the app is available.", message.getText().toString());
        assertEquals("Update", ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // Presses the dialog's positive Update button.
        confirmDialog();
        Intent store = awaitStarted(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is opened with ACTION_VIEW, and its URI ends in pages/update.
        assertTrue(store.getDataString().endsWith("pages/update"));
    }

    /** With no app on the device to open the store link, the update button does not crash the launcher. */
    @Test
    public void updateWithoutStoreAppDoesNotCrash() throws Exception {
        server.signIn();
        server.patchData("getAppVersion", data -> data.addProperty("version_no", "3"));
        // With checkActivities(true), Robolectric throws ActivityNotFoundException from
        // startActivity when no activity resolves the intent. This stands for a device with no
        // store app.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);

        confirmDialog();
        // The launcher is still alive, and no intent was recorded as started.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    /**
     * After a logout the form asks for the password; each wrong entry gets its own message, and a
     * signed-in participant's next start goes straight on, handing on a chat notification.
     */
    @Test
    public void signInKeepsSessionForNextStart() {
        // activate() runs the activation so that a participant ID and password exist. Clearing the
        // logged-in flag afterwards stands for a logout.
        activate();
        settings().setLoggedIn(false);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The form switches to panel 1 only after asynchronous work, so the test waits for it.
        waitUntil(() -> shownChild(activity) == 1);
        assertEquals(PARTICIPANT_ID, ((TextView) activity.findViewById(R.id.tvParticipantID)).getText().toString());

        // An empty password is refused on the device with error_wrong_password, before anything is
        // sent.
        click(activity, R.id.btnLogin);
        assertEquals(activity.getString(R.string.error_wrong_password), snackbar(activity));
        // "short" fails the length rule, which gives a different message.
        type(activity, R.id.etPassword, "short");
        click(activity, R.id.btnLogin);
        assertEquals(activity.getString(R.string.password_length_error), snackbar(activity));
        // A password of the right form but the wrong value reaches the server. The server's
        // message arrives later, hence the waitUntil.
        type(activity, R.id.etPassword, PASSWORD + "x");
        click(activity, R.id.btnLogin);
        waitUntil(() -> "The password is not correct.".equals(snackbar(activity)));
        click(activity, R.id.tvForgotPassword);
        assertEquals(PasswordResetActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());

        // The real password is entered in the same form, after the reset screen was opened.
        type(activity, R.id.etPassword, PASSWORD);
        click(activity, R.id.btnLogin);
        assertEquals(MainActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());

        // An intent shaped like one from a chat notification, carrying mess_type and
        // coordinator_type extras.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("mess_type", "chat").putExtra("coordinator_type", "2");
        // The participant is still logged in, so this new launcher goes straight on without
        // showing the form.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class, push).setup().get();
        Intent main = awaitStarted(next);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // coordinator_type "2" reaches MainActivity as a HelpDeskModel with id 2, under the
        // "bundle" extra.
        assertEquals(2, ((HelpDeskModel) main.getParcelableExtra("bundle")).getHelpDeskID());
    }

    /**
     * A token the server no longer accepts ends the session: the app restarts once at the
     * launcher, whose password form signs the participant in again.
     */
    @Test
    public void invalidTokenLeadsToSignIn() throws Exception {
        activate();
        // Builds a logOut request body carrying the app's current access token. It is sent
        // directly, so the server drops the token while the app still thinks it is signed in.
        String body = "{\"access_token\":\"" + settings().getToken().getAccessToken() + "\"}";
        new OkHttpClient().newCall(new Request.Builder().url(server.getApiUrl() + "logOut")
                .post(RequestBody.create(body, MediaType.parse("application/json"))).build()).execute().close();

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitUntil(() -> shownChild(activity) == 1);
        // The server's refusal of the token has cleared the logged-in flag.
        assertFalse(settings().isLoggedIn());
        // The restart intent is read from the application, where the started activity was
        // recorded.
        Intent restart = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(restart);
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());

        LoginActivity restarted = Robolectric.buildActivity(LoginActivity.class, restart).setup().get();
        waitUntil(() -> shownChild(restarted) == 1);
        // The restarted launcher starts nothing further, so the restart happens only once.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        type(restarted, R.id.etPassword, PASSWORD);
        click(restarted, R.id.btnLogin);
        assertEquals(MainActivity.class.getName(), awaitStarted(restarted).getComponent().getClassName());
    }

    /** Sign-in sends the device token Firebase handed over, or "" while there is none. */
    @Test
    public void signInSendsTheStoredDeviceToken() throws Exception {
        // signIn plus a cleared first-time flag sends the launcher to the password form, not to
        // activation.
        server.signIn();
        settings().setUserFirstTime(false);
        // The order matters. The first pass runs before any token exists and expects "". At its
        // end, onNewToken stores "device-token-1", which the second pass then expects.
        for (String deviceToken : new String[]{"", "device-token-1"}) {
            settings().setLoggedIn(false);
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            waitUntil(() -> shownChild(activity) == 1);
            type(activity, R.id.etPassword, PASSWORD);
            click(activity, R.id.btnLogin);
            assertEquals(MainActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
            // Reads device_token from the body of the last setPassword request the server
            // received.
            assertEquals(deviceToken, server.lastRequest("setPassword").get("device_token").getAsString());
            // Delivers a new Firebase token by calling the service's onNewToken directly. In the
            // second pass it stores the same value again.
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("device-token-1");
        }
    }
}

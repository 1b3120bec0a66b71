/*
 * Robolectric tests of first-time activation in LoginPassCodeActivity against a StudyServerRule
 * server. A fresh activity is built before each test. The tests then move through its ViewFlipper
 * panels, which by their assertions are: 0 for ID entry, 1 once the ID is accepted, 2 for a
 * failure message and 3 for the password form. The last step checks the settings that the
 * activation leaves behind.
 */
package com.teltezo.claimit.presentation.login.loginpasscode;

import static com.teltezo.claimit.presentation.ScreenSteps.awaitStarted;
import static com.teltezo.claimit.presentation.ScreenSteps.click;
import static com.teltezo.claimit.presentation.ScreenSteps.snackbar;
import static com.teltezo.claimit.presentation.ScreenSteps.type;
import static com.teltezo.claimit.presentation.ScreenSteps.waitUntil;
import static com.teltezo.claimit.presentation.StudyServerRule.PARTICIPANT_ID;
import static com.teltezo.claimit.presentation.StudyServerRule.PASSWORD;
import static com.teltezo.claimit.presentation.StudyServerRule.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.StudyServerRule;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageActivity;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * First-time activation, from the participant ID to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPassCodeActivityTest {
    @Rule
    public final StudyServerRule server = new StudyServerRule();
    private LoginPassCodeActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(LoginPassCodeActivity.class).setup().get();
    }

    private int shownPanel() {
        return ((ViewFlipper) activity.findViewById(R.id.viewFlipper)).getDisplayedChild();
    }

    @Test
    public void activationSetsPasswordAndOpensMainScreen() {
        // An ID the server refuses. The reply moves the screen to panel 2 with the server's
        // message.
        type(activity, R.id.etPin, "999-999-999");
        click(activity, R.id.btnSubmitPin);
        waitUntil(() -> shownPanel() == 2);
        assertEquals("The participant ID is not valid.", ((TextView) activity.findViewById(R.id.tvFailMessage)).getText().toString());
        // Try again goes back to ID entry without any waiting.
        click(activity, R.id.btnTryAgain);
        assertEquals(0, shownPanel());

        type(activity, R.id.etPin, PARTICIPANT_ID);
        click(activity, R.id.btnSubmitPin);
        // A valid ID leads to panel 1 once the server has answered.
        waitUntil(() -> shownPanel() == 1);
        click(activity, R.id.btnEnterPassword);
        // The password panel opens synchronously, so no wait is needed.
        assertEquals(3, shownPanel());

        click(activity, R.id.tvTerms);
        Intent eula = awaitStarted(activity);
        assertEquals(DisplayMessageActivity.class.getName(), eula.getComponent().getClassName());
        // The terms link opens DisplayMessageActivity with a "bundle" extra whose eula flag is
        // true.
        assertTrue(eula.getBundleExtra("bundle").getBoolean("eula"));

        type(activity, R.id.etPassword, PASSWORD);
        type(activity, R.id.etConfirmPassword, PASSWORD);
        ((CheckBox) activity.findViewById(R.id.cbFingerprint)).setChecked(true);
        click(activity, R.id.btnLogin);
        assertEquals(MainActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        // A successful activation clears first-time, marks the participant logged in and keeps the
        // fingerprint choice.
        assertFalse(settings().isUserFirstTime());
        assertTrue(settings().isLoggedIn());
        assertTrue(settings().isFingerPrintLoginEnable());
        // The participant ID is stored in digit-only form.
        assertEquals("123456789", settings().getParticipantIDNoFormat());
    }

    /**
     * A first password must follow the rules and be confirmed before anything is sent.
     */
    @Test
    public void weakOrUnconfirmedPasswordIsNotSent() {
        type(activity, R.id.etPin, PARTICIPANT_ID);
        click(activity, R.id.btnSubmitPin);
        waitUntil(() -> shownPanel() == 1);
        click(activity, R.id.btnEnterPassword);

        // "secretpass" has no uppercase letter and breaks the length rule. Both messages appear
        // together in tvPasswordRules.
        type(activity, R.id.etPassword, "secretpass");
        type(activity, R.id.etConfirmPassword, "secretpass");
        click(activity, R.id.btnLogin);
        String rules = ((TextView) activity.findViewById(R.id.tvPasswordRules)).getText().toString();
        assertTrue(rules, rules.contains(activity.getString(R.string.ERR_PWD_UPPERCASE_REQUIRED)));
        assertTrue(rules, rules.contains(activity.getString(R.string.ERR_PWD_PASSWORD_LENGTH)));

        type(activity, R.id.etPassword, PASSWORD);
        // A valid password with a mismatched confirmation gives password_unmatch as a snackbar.
        type(activity, R.id.etConfirmPassword, PASSWORD + "x");
        click(activity, R.id.btnLogin);
        assertEquals(activity.getString(R.string.password_unmatch), snackbar(activity));
        // Nothing was started and first-time is still set, so neither bad attempt was sent.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(settings().isUserFirstTime());
    }
}

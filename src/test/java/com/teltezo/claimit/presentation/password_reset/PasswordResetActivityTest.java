/*
 * Drives the forgot-password screen through three submissions in one test. An empty address is
 * rejected on the device with the invalid-email message. An unknown address reaches the server and
 * its error is shown while the screen stays open. A registered address makes the screen finish
 * with a confirmation toast.
 */
package com.teltezo.claimit.presentation.password_reset;

import static com.teltezo.claimit.presentation.ScreenSteps.click;
import static com.teltezo.claimit.presentation.ScreenSteps.snackbar;
import static com.teltezo.claimit.presentation.ScreenSteps.type;
import static com.teltezo.claimit.presentation.ScreenSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.StudyServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Forgot password. The address is checked here, then the server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetActivityTest {
    /**
     * No sign-in is set up, since a password reset is asked for while signed out.
     */
    @Rule
    public final StudyServerRule server = new StudyServerRule();

    @Test
    public void resetMailIsRequestedForTheParticipantsAddress() {
        PasswordResetActivity activity = Robolectric.buildActivity(PasswordResetActivity.class).setup().get();
        // Submitting with the field still empty must be caught locally; the expected snackbar text
        // comes from the app's own string resource, not from the server.
        click(activity, R.id.btnSubmit);
        assertEquals(activity.getString(R.string.invalid_email), snackbar(activity));

        type(activity, R.id.etEmail, "someone@example.org");
        click(activity, R.id.btnSubmit);
        // The server's reply arrives asynchronously, so the snackbar is polled until it holds the
        // server's message.
        waitUntil(() -> "No participant is registered with this e-mail address.".equals(snackbar(activity)));
        // A rejected address must leave the screen open so the participant can correct it.
        assertFalse(activity.isFinishing());

        // This address belongs to the participant the test server knows, so this request succeeds.
        type(activity, R.id.etEmail, "alex.morgan@example.org");
        click(activity, R.id.btnSubmit);
        waitUntil(activity::isFinishing);
        // The confirmation is shown as a toast because the screen has already finished and cannot
        // show a snackbar.
        assertEquals("We have sent you an e-mail to reset your password.", ShadowToast.getTextOfLatestToast());
    }
}

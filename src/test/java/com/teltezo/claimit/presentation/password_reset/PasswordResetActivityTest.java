package com.teltezo.claimit.presentation.password_reset;

import static com.teltezo.claimit.presentation.ShellTestSupport.await;
import static com.teltezo.claimit.presentation.ShellTestSupport.click;
import static com.teltezo.claimit.presentation.ShellTestSupport.snackbar;
import static com.teltezo.claimit.presentation.ShellTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.ShellTestSupport;
import com.teltezo.claimit.stubs.StudyServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J4: forgot password. The address is checked here, then the server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetActivityTest {
    private StudyServer server;

    @Before
    public void setUp() throws Exception {
        server = ShellTestSupport.startServer();
    }

    @After
    public void tearDown() {
        ShellTestSupport.stopServer(server);
    }

    @Test
    public void resetMailIsRequestedForTheParticipantsAddress() {
        PasswordResetActivity activity = Robolectric.buildActivity(PasswordResetActivity.class).setup().get();
        click(activity, R.id.btnSubmit);
        assertEquals(activity.getString(R.string.invalid_email), snackbar(activity));

        type(activity, R.id.etEmail, "someone@example.org");
        click(activity, R.id.btnSubmit);
        await(() -> "No participant is registered with this e-mail address.".equals(snackbar(activity)));
        assertFalse(activity.isFinishing());

        type(activity, R.id.etEmail, "alex.morgan@example.org");
        click(activity, R.id.btnSubmit);
        await(activity::isFinishing);
        assertEquals("We have sent you an e-mail to reset your password.", ShadowToast.getTextOfLatestToast());
    }
}

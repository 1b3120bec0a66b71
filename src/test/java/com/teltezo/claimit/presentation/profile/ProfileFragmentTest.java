/*
 * Opens the main screen, switches to the profile page through the drawer and checks the
 * participant's details shown there. It then flips to the change-password view and back. The
 * flipper indexes asserted are 2 for the profile page in the main view flipper, and 1 and 0 for
 * the password and detail views inside the profile.
 */
package com.teltezo.claimit.presentation.profile;

import static com.teltezo.claimit.presentation.ScreenSteps.click;
import static com.teltezo.claimit.presentation.ScreenSteps.clickDrawerItem;
import static com.teltezo.claimit.presentation.ScreenSteps.mainScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import android.widget.ViewFlipper;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.StudyServerRule;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The drawer's profile page shows the participant's details and leads to changing the
 * password.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    @Rule
    public final StudyServerRule server = new StudyServerRule();

    @Test
    public void profileShowsParticipantDetails() {
        MainActivity activity = mainScreen();
        clickDrawerItem(activity, R.string.drawer_profile);
        // The drawer item must switch the main flipper to its third child, the profile page.
        assertEquals(2, ((ViewFlipper) activity.findViewById(R.id.viewFlipper)).getDisplayedChild());

        // Each field shows the test server's participant data with a label prefix, except the
        // name, which is shown bare.
        assertEquals("Alex Morgan", text(activity, R.id.tvName));
        assertEquals("Participant ID: 123-456-789", text(activity, R.id.tvParticipantID));
        assertEquals("Study: Sleep Health Study", text(activity, R.id.tvTrialName));
        assertEquals("E-mail: alex.morgan@example.org", text(activity, R.id.tvEmail));
        assertEquals("Phone: +1 555 0100", text(activity, R.id.tvPhone));
        assertEquals("Date of birth: 1990-04-12", text(activity, R.id.tvDateOfBirth));

        // Change password stays on the same page and only flips the inner profile flipper to its
        // second child.
        click(activity, R.id.btnChangePassword);
        ViewFlipper profile = activity.findViewById(R.id.profileFlipper);
        assertEquals(1, profile.getDisplayedChild());
        click(activity, R.id.tvBackProfile);
        assertEquals(0, profile.getDisplayedChild());
        // Back to the details must show the change-password button again.
        assertTrue(activity.findViewById(R.id.btnChangePassword).isShown());
    }

    private static String text(MainActivity activity, int id) {
        // Searches only inside the profile view, so a view with the same id elsewhere on the main
        // screen cannot be read by mistake.
        return ((TextView) activity.findViewById(R.id.profileView).findViewById(id)).getText().toString();
    }
}

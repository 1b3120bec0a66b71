/*
 * Drives the profile page's password form against the rule's test server, checking each refusal in
 * turn and then the accepted change. One MainActivity serves the whole test, so each attempt
 * overwrites the three fields before tapping update. The local checks come first and are read
 * straight from the screen. The last two attempts are awaited because their replies arrive
 * asynchronously: a wrong current password first, then the correct one, which leaves the stored
 * user password at the new value.
 */
package com.teltezo.claimit.presentation.changepassword;

import static com.teltezo.claimit.presentation.ScreenSteps.click;
import static com.teltezo.claimit.presentation.ScreenSteps.clickDrawerItem;
import static com.teltezo.claimit.presentation.ScreenSteps.mainScreen;
import static com.teltezo.claimit.presentation.ScreenSteps.snackbar;
import static com.teltezo.claimit.presentation.ScreenSteps.type;
import static com.teltezo.claimit.presentation.ScreenSteps.waitUntil;
import static com.teltezo.claimit.presentation.StudyServerRule.PASSWORD;
import static com.teltezo.claimit.presentation.StudyServerRule.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.StudyServerRule;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Changing the password from the profile page; each local rule and the server's refusal get
 * their message, and only a valid, confirmed change is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordViewTest {
    /**
     * Long and mixed in case, unlike the refused samples below, so attempts using it get past the
     * local length and uppercase checks.
     */
    private static final String NEW_PASSWORD = "NewSecret#Pass99";
    @Rule
    public final StudyServerRule server = new StudyServerRule();
    private MainActivity activity;

    /**
     * Types all three fields on every call, replacing what the previous attempt left, then taps
     * update; an empty string leaves a field blank.
     */
    private void fill(String current, String password, String confirm) {
        type(activity, R.id.etCurrentPassword, current);
        type(activity, R.id.etNewPassword, password);
        type(activity, R.id.etConfirmPassword, confirm);
        click(activity, R.id.tvUpdatePassword);
    }

    @Test
    public void passwordChangeFollowsTheRules() {
        activity = mainScreen();
        clickDrawerItem(activity, R.string.drawer_profile);
        click(activity, R.id.btnChangePassword);

        // A blank current password is refused before any other rule.
        fill("", NEW_PASSWORD, NEW_PASSWORD);
        assertEquals(activity.getString(R.string.fill_field), snackbar(activity));
        // Seven characters with an uppercase letter, so only the length message is expected.
        fill(PASSWORD, "Short#1", "Short#1");
        assertEquals(activity.getString(R.string.password_length_error), snackbar(activity));
        // All lower case; this rule's message appears in the dynamic rules text view rather than
        // the snackbar, so the test reads that view.
        fill(PASSWORD, "nouppercase#123", "nouppercase#123");
        String rules = ((TextView) activity.findViewById(R.id.tvInvalidPasswordMessageDynamic)).getText().toString();
        assertTrue(rules, rules.contains(activity.getString(R.string.ERR_PWD_UPPERCASE_REQUIRED)));
        // The confirmation differs by one trailing character.
        fill(PASSWORD, NEW_PASSWORD, NEW_PASSWORD + "x");
        assertEquals(activity.getString(R.string.password_unmatch), snackbar(activity));

        // A wrong current password passes every local check, so the refusal text comes from the
        // server.
        fill(PASSWORD + "x", NEW_PASSWORD, NEW_PASSWORD);
        waitUntil(() -> "The old password is not correct.".equals(snackbar(activity)));
        fill(PASSWORD, NEW_PASSWORD, NEW_PASSWORD);
        waitUntil(() -> "Your password has been changed.".equals(snackbar(activity)));
        // A successful change clears the new-password field.
        assertEquals("", ((TextView) activity.findViewById(R.id.etNewPassword)).getText().toString());
        // Fingerprint sign-in sends the stored password, which follows the change.
        assertEquals(NEW_PASSWORD, settings().getUser().getPassword());
    }
}

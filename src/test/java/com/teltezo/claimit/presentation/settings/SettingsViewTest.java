/*
 * Opens the main screen, moves to settings through the drawer and flips the fingerprint switch
 * twice, reading the stored setting after each step. The confirmation is a FingerPrintDialog,
 * looked up by its class's canonical name as the fragment tag.
 */
package com.teltezo.claimit.presentation.settings;

import static com.teltezo.claimit.presentation.ScreenSteps.clickDrawerItem;
import static com.teltezo.claimit.presentation.ScreenSteps.idle;
import static com.teltezo.claimit.presentation.ScreenSteps.mainScreen;
import static com.teltezo.claimit.presentation.StudyServerRule.settings;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.StudyServerRule;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings page turns fingerprint sign-in on (after a confirmation) and off.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsViewTest {
    @Rule
    public final StudyServerRule server = new StudyServerRule();

    @Test
    public void fingerprintSwitchIsSavedAfterConfirmation() {
        MainActivity activity = mainScreen();
        clickDrawerItem(activity, R.string.drawer_settings);
        SwitchCompat fingerprint = activity.findViewById(R.id.switchFingerPrint);
        assertFalse(fingerprint.isChecked());

        fingerprint.performClick();
        idle();
        SettingsView.FingerPrintDialog dialog = (SettingsView.FingerPrintDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(SettingsView.FingerPrintDialog.class.getCanonicalName());
        // With the dialog still open the setting is off, so the click alone saves nothing.
        assertFalse(settings().isFingerPrintLoginEnable());
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(settings().isFingerPrintLoginEnable());
        // The switch shows checked only after the positive button.
        assertTrue(fingerprint.isChecked());

        fingerprint.performClick();
        idle();
        // The second click turns the setting off at once, with no dialog.
        assertFalse(settings().isFingerPrintLoginEnable());
    }
}

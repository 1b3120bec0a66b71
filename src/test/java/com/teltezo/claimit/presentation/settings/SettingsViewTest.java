package com.teltezo.claimit.presentation.settings;

import static com.teltezo.claimit.presentation.ShellTestSupport.clickDrawerItem;
import static com.teltezo.claimit.presentation.ShellTestSupport.repository;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.ShellTestSupport;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.stubs.StudyServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J11: the settings page turns fingerprint sign-in on (after a confirmation) and off.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsViewTest {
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
    public void fingerprintSwitchIsSavedAfterConfirmation() {
        MainActivity activity = ShellTestSupport.mainScreen();
        clickDrawerItem(activity, R.string.drawer_settings);
        SwitchCompat fingerprint = activity.findViewById(R.id.switchFingerPrint);
        assertFalse(fingerprint.isChecked());

        fingerprint.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsView.FingerPrintDialog dialog = (SettingsView.FingerPrintDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(SettingsView.FingerPrintDialog.class.getCanonicalName());
        assertFalse(repository().isFingerPrintLoginEnable());
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(repository().isFingerPrintLoginEnable());
        assertTrue(fingerprint.isChecked());

        fingerprint.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(repository().isFingerPrintLoginEnable());
    }
}

/*
 * Robolectric test of MainActivity for a signed-in participant. It checks the drawer's items and
 * header, that drawer items switch the ViewFlipper page and toolbar title together, and that
 * logging out closes the screen, clears the logged-in flag and returns to LoginActivity.
 */
package com.teltezo.claimit.presentation.main;

import static com.teltezo.claimit.presentation.ScreenSteps.awaitStarted;
import static com.teltezo.claimit.presentation.ScreenSteps.click;
import static com.teltezo.claimit.presentation.ScreenSteps.clickDrawerItem;
import static com.teltezo.claimit.presentation.ScreenSteps.mainScreen;
import static com.teltezo.claimit.presentation.StudyServerRule.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.StudyServerRule;
import com.teltezo.claimit.presentation.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's drawer switches its pages and titles, and logs out to the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final StudyServerRule server = new StudyServerRule();

    @Test
    public void drawerNavigatesAndLogsOut() {
        // mainScreen() returns a MainActivity that is already signed in.
        MainActivity activity = mainScreen();
        // Every item the token enables: pending tasks, training video, documents and both chats.
        assertEquals(8, ((RecyclerView) activity.findViewById(R.id.rvDrawer)).getAdapter().getItemCount());
        // The drawer header shows the participant's name and the study's name.
        assertEquals("Alex Morgan", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Sleep Health Study", ((TextView) activity.findViewById(R.id.tvTrialID)).getText().toString());
        ViewFlipper pages = activity.findViewById(R.id.viewFlipper);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        clickDrawerItem(activity, R.string.drawer_pending_tasks);
        // Pending tasks is page 1. Its toolbar title comes from a different string resource than
        // the drawer label.
        assertEquals(1, pages.getDisplayedChild());
        assertEquals(activity.getString(R.string.pending_tasks), toolbar.getTitle().toString());
        clickDrawerItem(activity, R.string.drawer_settings);
        // Settings is page 4.
        assertEquals(4, pages.getDisplayedChild());
        assertEquals(activity.getString(R.string.settings), toolbar.getTitle().toString());

        click(activity, R.id.tvLogOut);
        Intent launcher = awaitStarted(activity);
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());
        // Logout finishes the main screen as well as starting the launcher, and it clears the
        // logged-in flag.
        assertTrue(activity.isFinishing());
        assertFalse(settings().isLoggedIn());
    }
}

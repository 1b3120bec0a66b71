/*
 * Opens the training media list for a stored server task through the row id that the timeline
 * passes, and checks that two media are listed. It then taps the first one and follows the started
 * intent into the player screen. There it checks that the media item loaded into the player points
 * at the training video under the test server's base URL.
 */
package com.teltezo.claimit.presentation.participatetrainingmodule;

import static com.teltezo.claimit.presentation.ScreenSteps.clickRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.StudyServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The media of training task 109, and playing one of them.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingMediaListActivityTest {
    /**
     * Signs the participant in before each test, so the list screen can fetch the task's media
     * from the test server.
     */
    @Rule
    public final StudyServerRule server = new StudyServerRule().signedIn();

    @Test
    public void tappedMediaIsPlayed() throws Exception {
        // The timeline passes the row's own id, which differs from the server's task id.
        server.storeServerTask(109, 9109, null);
        // The intent carries the row id 9109, not the task id 109, so a screen that looked the
        // task up under 109 would show nothing.
        TrainingMediaListActivity list = Robolectric.buildActivity(TrainingMediaListActivity.class,
                TrainingMediaListActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 9109, null)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The stored task is expected to list exactly two media.
        assertEquals(2, rows.getAdapter().getItemCount());

        clickRow(rows, 0);
        // The tap does not open the player directly; the intent it started is taken from the
        // shadow and used to build the player below.
        Intent play = shadowOf(list).getNextStartedActivity();
        MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, play).setup().get();
        Player exoPlayer = ((StyledPlayerView) player.findViewById(R.id.playerView)).getPlayer();
        // The player's current item must resolve to the server's base URL plus the file path, so a
        // relative path from the server is expected to be joined to that base.
        assertEquals(server.getBaseUrl() + "files/training.mp4",
                exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }
}

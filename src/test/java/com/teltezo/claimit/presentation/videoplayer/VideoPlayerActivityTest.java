/*
 * Robolectric test that opens VideoPlayerActivity once with the calling intent for task 108 and
 * once with a bare intent, and checks that both set the player to the same file on the test
 * server.
 */
package com.teltezo.claimit.presentation.videoplayer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.teltezo.claimit.presentation.StudyServerRule;

import org.joda.time.DateTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The video of task 108, and the drawer's training video.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    @Rule
    public final StudyServerRule server = new StudyServerRule().signedIn();

    /**
     * Builds the activity through resume and reads the URI of the media item its player field
     * currently holds.
     */
    private String playing(Intent intent) {
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        return activity.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void taskVideoAndTrainingVideoArePlayed() throws Exception {
        server.storeServerTask(108, null);
        String video = server.getBaseUrl() + "files/training.mp4";
        assertEquals(video, playing(VideoPlayerActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 108, new DateTime())));
        // An intent with no task extras falls back to the same training file.
        assertEquals(video, playing(new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)));
    }
}

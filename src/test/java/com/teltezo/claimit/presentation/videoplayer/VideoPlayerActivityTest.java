package com.teltezo.claimit.presentation.videoplayer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.teltezo.claimit.presentation.DocsTestSupport;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J16: the video of task 108, and the drawer's training video.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    private final DocsTestSupport support = new DocsTestSupport();

    @Before
    public void setUp() throws Exception {
        support.start();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private String playing(Intent intent) {
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        return activity.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void taskVideoAndTrainingVideoArePlayed() throws Exception {
        support.storeTask(108, null);
        String video = support.server.getBaseUrl() + "files/training.mp4";
        assertEquals(video, playing(VideoPlayerActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 108, new DateTime())));
        assertEquals(video, playing(new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)));
    }
}

package com.teltezo.claimit.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teltezo.claimit.framework.api.entity.event.UploadEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * J14: the upload result reaches only the screen on top, not one hidden below it (the diary under
 * its questionnaire).
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class HostActivity extends BaseActivity {
        final List<UploadEvent> events = new ArrayList<>();

        @Override
        protected void injectView() {
        }

        @Override
        public void onEvent(UploadEvent event) {
            super.onEvent(event);
            events.add(event);
        }
    }

    @Test
    public void uploadEventReachesOnlyTheVisibleScreen() {
        ActivityController<HostActivity> below = Robolectric.buildActivity(HostActivity.class).setup();
        ActivityController<HostActivity> top = Robolectric.buildActivity(HostActivity.class).setup();
        below.pause().stop();

        EventBus.getDefault().post(new UploadEvent(true, ""));

        assertEquals(1, top.get().events.size());
        assertTrue(below.get().events.isEmpty());
        top.pause().stop().destroy();
        below.destroy();
    }
}

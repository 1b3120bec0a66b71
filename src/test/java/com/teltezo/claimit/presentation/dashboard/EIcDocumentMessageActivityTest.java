package com.teltezo.claimit.presentation.dashboard;

import static com.teltezo.claimit.presentation.ScreenSteps.click;
import static com.teltezo.claimit.presentation.StudyServerRule.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.entity.event.EICDocEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J15: the stored document message is shown, and its button asks the main screen to open the
 * signed documents.
 */
@RunWith(RobolectricTestRunner.class)
public class EIcDocumentMessageActivityTest {
    private final List<EICDocEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EICDocEvent event) {
        events.add(event);
    }

    @Test
    public void messageLeadsToSignedDocuments() {
        settings().setEICDocumentMessage("<p>A new version of your consent is ready to sign.</p>");
        EIcDocumentMessageActivity activity = Robolectric.buildActivity(EIcDocumentMessageActivity.class).setup().get();
        assertEquals("A new version of your consent is ready to sign.",
                ((TextView) activity.findViewById(R.id.tvMessage)).getText().toString().trim());

        EventBus.getDefault().register(this);
        try {
            click(activity, R.id.btnDocuments);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, events.size());
        assertTrue(events.get(0).navigate);
        assertTrue(activity.isFinishing());
    }
}

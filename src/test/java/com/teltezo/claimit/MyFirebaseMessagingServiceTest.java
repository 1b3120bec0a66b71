/*
 * Drives MyFirebaseMessagingService with hand-built RemoteMessage bundles under Robolectric,
 * alongside StudyServerRule, and checks in one test, in order, that a new token is stored, that a
 * notification message posts a notification whose tap intent opens LoginActivity with the message
 * extras, that a silent message posts an EventTypeNotification on the EventBus, and that
 * force_logout resets the user and starts LoginActivity. The test object subscribes itself to the
 * default EventBus around each test and collects the events in a list, so the later checks depend
 * on the earlier messages.
 */
package com.teltezo.claimit;

import static com.teltezo.claimit.presentation.ScreenSteps.activate;
import static com.teltezo.claimit.presentation.StudyServerRule.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.teltezo.claimit.framework.api.entity.event.EventTypeNotification;
import com.teltezo.claimit.presentation.StudyServerRule;
import com.teltezo.claimit.presentation.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push messages: a new token is stored, a notification opens the launcher with the chat
 * extras, a silent message reaches the dashboard, and force_logout clears the participant's data.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * Filled by onEvent; with EventBus's default thread mode the event is added on the posting
     * thread before the post returns, so the counts can be checked right after each call.
     */
    private final List<EventTypeNotification> events = new ArrayList<>();
    @Rule
    public final StudyServerRule server = new StudyServerRule();

    @Before
    public void setUp() throws Exception {
        // Registering per test and unregistering after keeps the default bus, a singleton, from
        // holding a finished test's subscriber.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventTypeNotification event) {
        events.add(event);
    }

    /**
     * Every message carries the type and a coordinator_type of "2"; with notification true it also
     * gets entries with a title and body.
     */
    private static RemoteMessage message(String messageType, boolean notification) {
        Bundle data = new Bundle();
        data.putString("mess_type", messageType);
        data.putString("coordinator_type", "2");
        if (notification) {
            data.putString("gcm.n.e", "1");
            data.putString("gcm.n.title", "New message");
            data.putString("gcm.n.body", "The study team wrote to you.");
        }
        return new RemoteMessage(data);
    }

    @Test
    public void pushMessagesReachTheApp() throws Exception {
        activate();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onNewToken("device-token-1");
        assertEquals("device-token-1", settings().getDeviceToken());

        // Posts the first notification, hence index 0 below.
        service.onMessageReceived(message("chat", true));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("chat", tap.getStringExtra("mess_type"));
        assertEquals("2", tap.getStringExtra("coordinator_type"));

        service.onMessageReceived(message("task_update", false));
        // Two events mean an earlier call in this test also posted one; the second, from the
        // silent message, carries its type.
        assertEquals(2, events.size());
        assertEquals("task_update", events.get(1).mNotificationType);

        service.onMessageReceived(message("force_logout", false));
        // force_logout resets the settings to the first-time state.
        assertTrue(settings().isUserFirstTime());
        // Returns the oldest started activity not yet consumed; the notification's tap intent was
        // never started, so this is the activity started by force_logout.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Receives push messages from Firebase Cloud Messaging and turns each one into a visible
 * notification, a forced logout or an in-app event. The constructor injects the settings
 * repository, and onNewToken stores each refreshed device token through it. onMessageReceived
 * first copies the coordinator_type and mess_type data fields into instance fields. Both
 * notification helpers read those fields, so the fields must be set before either helper runs.
 * Messages with a notification payload are shown and, unless they are reminders, also posted on
 * the default EventBus; data-only messages are only posted as events.
 */
package com.teltezo.claimit;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.event.EventTypeNotification;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.login.LoginActivity;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Filled by the injection in the constructor; onNewToken depends on it being set by then.
     */
    @Inject
    ISettingsRepository mISettingsRepository;
    /**
     * Starts as "-1" but is replaced on every message by the data map's value, which Map.get
     * returns as null when the key is absent.
     */
    private String coordinatorType = "-1";
    private String messageType = "";

    public MyFirebaseMessagingService() {
        // Injection runs in the constructor, so the App component must already exist when the
        // system creates this service.
        App.getAppComponent().inject(this);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        mISettingsRepository.saveDeviceToken(token);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Map<String, String> map = remoteMessage.getData();
        // Manage navigation for  chat and document_update
        coordinatorType = map.get("coordinator_type");
        messageType = map.get("mess_type");
        // A missing or empty mess_type becomes "", so the equals and equalsIgnoreCase calls below
        // always have a string to work on.
        if (TextUtils.isEmpty(messageType)) {
            messageType = "";
        }
        // The order of the branches matters: a notification payload wins even when mess_type is
        // force_logout, so only data-only messages can trigger the logout.
        if (remoteMessage.getNotification() != null) {
            sendNotification(remoteMessage.getNotification().getTitle(),
                    remoteMessage.getNotification().getBody());
        }else if(messageType.equals("force_logout")){
            App app1=(App)getApplication();
            // Stored app data is cleared before login starts. FLAG_ACTIVITY_NEW_TASK is required
            // because the start goes through the application context, not an activity.
            app1.clearApplicationData();
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.getApplication().startActivity(intent);
        } else {
            sendSilentNotification();
        }
    }

    private void sendSilentNotification() {
        // Casting the millisecond clock to int keeps only its low 32 bits, and that number becomes
        // the event's count.
        int count = (int) System.currentTimeMillis();
        EventBus.getDefault().post(new EventTypeNotification(coordinatorType, count, messageType));
    }

    private void sendNotification(String messageTitle, String messageBody) {
        Intent notificationIntent = new Intent(this, LoginActivity.class);
        // A distinct action makes each Intent differ under Intent.filterEquals. Because of that,
        // PendingIntent.getActivity with request code 0 creates a new PendingIntent instead of
        // returning an earlier one that holds the old extras.
        notificationIntent.setAction(Long.toString(System.currentTimeMillis()));

        // Add parameters for  chat and document_update
        if (messageType.equalsIgnoreCase("chat") || messageType.equalsIgnoreCase("document_update")) {
            notificationIntent.putExtra("mess_type", messageType);
            notificationIntent.putExtra("coordinator_type", coordinatorType);
        }

        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        // The same channel id goes to the builder and to the channel created below; on Oreo and
        // later the two must match for the notification to show.
        String channelId = Utils.getStringKeyValue(getApplicationContext(), getString(R.string.default_notification_channel_id));
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_notification_round)
                .setColor(ContextCompat.getColor(this, R.color.color_pink2))
                .setContentTitle(messageTitle)
                .setContentText(messageBody).setStyle(
                        new NotificationCompat.BigTextStyle()
                                .bigText(messageBody))
                .setAutoCancel(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSound(defaultSoundUri)
                .setContentIntent(contentIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Default",
                    NotificationManager.IMPORTANCE_DEFAULT);
            Uri uriSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            channel.setSound(uriSound, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build());
            if (notificationManager != null)
                notificationManager.createNotificationChannel(channel);
        }
        if (notificationManager != null) {
            // The notification id is the truncated clock, so successive notifications usually get
            // different ids and don't replace one another. The same number travels in the event.
            int count = (int) System.currentTimeMillis();
            notificationManager.notify(/*notificationId*/count, notificationBuilder.build());
            // Reminders are displayed but never broadcast as events.
            if (!messageType.equalsIgnoreCase("reminder_notification"))
                EventBus.getDefault().post(new EventTypeNotification(coordinatorType, count, messageType));
        }
    }
}

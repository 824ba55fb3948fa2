/*
 * Posts notifications through a lazily created singleton. For each call it makes sure the channel
 * exists on API 26 and above, builds an intent to the target activity with optional extras, and
 * wraps it in a PendingIntent. It then posts the notification under a fresh id from nextId. The
 * same id is the PendingIntent request code, so each notification keeps its own extras.
 */
package com.zallato.shop.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

/**
 * Posts a notification whose tap opens the given screen (with the given extras); each
 * notification gets its own id, so a later one does not replace an earlier one.
 */
public class NotificationHelper {

    public static final String CHANNEL_ID = "push";
    private static final String CHANNEL_NAME = "推送消息";

    private static NotificationHelper instance;
    /**
     * Counts up from 1 for the life of the process; after a restart the same ids and request codes
     * come back.
     */
    private int nextId = 1;

    private NotificationHelper() {
    }

    public static synchronized NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    public void showNotification(Context context, Class<?> target, int icon, String title, String text) {
        showNotificationWithExtras(context, target, icon, title, text, null);
    }

    /**
     * Synchronized so that concurrent callers never take the same id.
     */
    public synchronized void showNotificationWithExtras(Context context, Class<?> target, int icon, String title,
                                                        String text, Bundle extras) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel that already exists does not reset it, so this runs on every
            // call.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // NEW_TASK lets the activity start from a non-activity context, such as a service.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The distinct request code keeps PendingIntents apart; otherwise intents that differ only
        // in extras would match, and FLAG_UPDATE_CURRENT would overwrite the extras of earlier
        // notifications.
        int id = nextId++;
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists from API 23, and newer platforms require a mutability flag.
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent, flags);
        // setAutoCancel removes the notification when it is tapped; DEFAULT_ALL applies the
        // default sound, vibration and lights.
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(title)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();
        manager.notify(id, notification);
    }
}

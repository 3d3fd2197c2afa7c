/*
 * Builds a notification with a title, text, small icon, tap intent and the default sound,
 * vibration and lights, and posts it through the application's NotificationManager. Posting again
 * with the same notificationID replaces the earlier one.
 */
package com.pelverix.lazycat.util;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.pelverix.lazycat.BaseApplication;

public class NotificationHelper {

    public static void showNotification(Context context, int notificationID, String title, String content, int resId, PendingIntent pendingIntent) {
        Notification notification = new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setSmallIcon(resId)
                .setAutoCancel(true)
                .build();
        // Flags are ORed onto the built notification: FLAG_AUTO_CANCEL removes it when tapped, and
        // FLAG_SHOW_LIGHTS enables the LED.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        BaseApplication.getInstance().getNotificationManager().notify(notificationID, notification);
    }
}

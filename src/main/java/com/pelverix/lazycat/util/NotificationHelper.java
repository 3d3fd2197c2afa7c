package com.pelverix.lazycat.util;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.pelverix.lazycat.BaseApplication;

public class NotificationHelper {

    public static void showNotification(Context context, int notificationID, String title, String content, int resId, PendingIntent pendingIntent) {
        Notification notification = new NotificationCompat.a_2(context)
                .a(title)
                .b(-1)
                .b(content)
                .a(pendingIntent)
                .a(resId)
                .a(true)
                .a();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        BaseApplication.a().b().notify(notificationID, notification);
    }
}

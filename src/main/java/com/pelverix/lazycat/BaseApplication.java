/*
 * Sets up process-wide state when the app starts: a static handle to the Application, the screen
 * size in pixels and the reminder service, plus a NotificationManager fetched only when first
 * asked for.
 */
package com.pelverix.lazycat;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;

import com.pelverix.lazycat.service.LocalNotifyService;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * Screen width and height in pixels, sent with the registration.
     */
    public static int screenWidth;
    public static int screenHeight;

    private NotificationManager notificationManager;

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // The daily reminder runs while the app lives.
        startService(new Intent(this, LocalNotifyService.class));
    }

    public NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            // Fetched on the first call and cached, so later calls return the same manager.
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }
}

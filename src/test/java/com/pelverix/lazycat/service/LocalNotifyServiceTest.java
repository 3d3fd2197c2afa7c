/*
 * Checks that the minute-by-minute reminder check posts a notification only when the stored time
 * matches the current minute. Each run stores a time, creates the service, waits for the first
 * check on the shared pool and destroys the service, so exactly one check runs per call. The test
 * calls it twice: first with a time that cannot match, then with the current minute.
 */
package com.pelverix.lazycat.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.pelverix.lazycat.ui.MainActivity;
import com.pelverix.lazycat.util.DateUtil;
import com.pelverix.lazycat.util.ThreadPools;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LocalNotifyServiceTest {

    /** Creates the service, waits for its first check, and destroys it. */
    private static void runServiceOnce(String notifyTime) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(OnlineConfigAgent.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString("local_notify_time", notifyTime).commit();
        ServiceController<LocalNotifyService> service = Robolectric.buildService(LocalNotifyService.class).create();
        // the pool has one thread: this runs after the check that create() scheduled at once
        ThreadPools.getScheduledPool().submit(() -> { }).get();
        // Destroying cancels the repeating schedule, so the next call starts with only its own
        // check.
        service.destroy();
    }

    @Test
    public void remindsOnlyAtTheConfiguredMinute() throws Exception {
        // If the minute turned between the two runs, the second run would not match now. From
        // second 58 on, the test waits three seconds into the next minute.
        if (Calendar.getInstance().get(Calendar.SECOND) >= 58) {
            Thread.sleep(3000); // keep the check inside one minute
        }
        long now = System.currentTimeMillis();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // A time one hour ahead never matches: at 09:30 the stored time is 10:30, and at 23:30 it
        // is 00:30, so nothing is posted.
        runServiceOnce(DateUtil.formatDate(now + 3600_000, "HH:mm"));
        assertEquals(0, shadowOf(manager).size());

        runServiceOnce(DateUtil.formatDate(now, "HH:mm"));
        // The reminder is posted under id 1, with auto-cancel and an intent that opens
        // MainActivity.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("懒猫试玩", shadowOf(notification).getContentTitle().toString());
        assertEquals("又有新任务啦！快来吧！", shadowOf(notification).getContentText().toString());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}

/*
 * Runnable that shows a local notification when the current time, formatted as HH:mm, equals the
 * time in the Umeng online config key local_notify_time, or 20:00 when that value is empty. The
 * owning LocalNotifyService is the Context for the config lookup, the MainActivity intent and the
 * notification.
 */
package com.pelverix.lazycat.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;

import com.pelverix.lazycat.R;
import com.pelverix.lazycat.ui.MainActivity;
import com.pelverix.lazycat.util.Logger;
import com.pelverix.lazycat.util.NotificationHelper;
import com.pelverix.lazycat.util.DateUtil;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.Date;

/**
 * TODO(提醒任务)
 */
class NotifyCheckTask implements Runnable {
    final LocalNotifyService service;

    NotifyCheckTask(LocalNotifyService service) {
        this.service = service;
    }

    @Override
    public void run() {
        String configStr = OnlineConfigAgent.getInstance().getConfigParams(
                service,
                "local_notify_time");
        String currentTime = DateUtil.formatDate(new Date().getTime(), "HH:mm");
        configStr = TextUtils.isEmpty(configStr) ? "20:00" : configStr;
        Logger.log("notifyRunable", configStr + " " + currentTime);
        // The match is by exact string, so it fires only when run is called within that minute.
        // With "20:00", a run at 20:00:45 notifies and a run at 20:01 does not.
        if (configStr.equals(currentTime)) {
            Intent intent = new Intent(service, MainActivity.class);
            PendingIntent contentIntent = PendingIntent.getActivity(service,
                    0, intent, 0);
            NotificationHelper.showNotification(service, 1, "懒猫试玩",
                    "又有新任务啦！快来吧！", R.drawable.ic_launcher, contentIntent);
        }
    }
}

/*
 * Is started, not bound: onBind returns null. onCreate schedules NotifyCheckTask on the shared
 * pool to run at once and then every minute, and onDestroy cancels it.
 */
package com.pelverix.lazycat.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.pelverix.lazycat.util.ThreadPools;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs NotifyCheckTask once a minute while the service lives.
 */
public class LocalNotifyService extends Service {

    private ScheduledFuture<?> checkFuture;

    @Override
    public void onCreate() {
        super.onCreate();
        checkFuture = ThreadPools.getScheduledPool().scheduleAtFixedRate(new NotifyCheckTask(this), 0, 1, TimeUnit.MINUTES);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // false lets a check that is already running finish; only later runs are dropped.
        checkFuture.cancel(false);
        super.onDestroy();
    }
}

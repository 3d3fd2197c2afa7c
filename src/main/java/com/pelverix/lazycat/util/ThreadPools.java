/*
 * Shared executors created at class load: an unbounded cached pool, a ten-thread fixed pool, a
 * single thread that runs tasks in submission order, and a one-thread scheduler.
 */
package com.pelverix.lazycat.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ThreadPools {
    public static Executor cachedPool = Executors.newCachedThreadPool();
    public static Executor fixedPool = Executors.newFixedThreadPool(10);
    public static Executor singlePool = Executors.newSingleThreadExecutor();
    public static ScheduledExecutorService scheduledPool = Executors.newScheduledThreadPool(1);

    public static ScheduledExecutorService getScheduledPool() {
        return scheduledPool;
    }
}

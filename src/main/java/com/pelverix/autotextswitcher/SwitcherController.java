/*
 * Drives an AutoTextSwitcher from a Handler on the main looper. start posts this Runnable after
 * one interval, and run advances the switcher and posts itself again. stop removes the pending
 * post, which ends the loop.
 */
package com.pelverix.autotextswitcher;

import android.content.Context;
import android.os.Handler;

/**
 * Moves an AutoTextSwitcher to its next line every interval, from start() until stop().
 */
public class SwitcherController implements Runnable {

    private final Handler handler;
    private final long interval;
    private AutoTextSwitcher switcher;

    public SwitcherController(Context context, AutoTextSwitcher switcher, long interval) {
        // Bound to the main looper, so run, and with it the view change, always happens on the UI
        // thread.
        this.handler = new Handler(context.getMainLooper());
        this.switcher = switcher;
        this.interval = interval;
    }

    public void setSwitcher(AutoTextSwitcher switcher) {
        // The next tick uses the new switcher; the schedule is left as it is.
        this.switcher = switcher;
    }

    public void start() {
        // A second start does not add a second timer.
        handler.removeCallbacks(this);
        handler.postDelayed(this, interval);
    }

    public void stop() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        switcher.nextText();
        // Reposting here is what keeps the loop going. The interval is in milliseconds.
        handler.postDelayed(this, interval);
    }
}

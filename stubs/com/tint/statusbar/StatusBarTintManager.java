// Stand-in for the status bar tint library; the real one is not served. It colours the window's
// status bar directly.
package com.tint.statusbar;

import android.app.Activity;
import android.os.Build;

public class StatusBarTintManager {

    private final Activity activity;
    private boolean tintEnabled;

    public StatusBarTintManager(Activity activity) {
        this.activity = activity;
    }

    public void setTintEnabled(boolean enabled) {
        tintEnabled = enabled;
    }

    public void setTintResource(int colorId) {
        if (tintEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorId));
        }
    }
}

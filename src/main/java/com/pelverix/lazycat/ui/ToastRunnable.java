/*
 * Runs on the UI thread for BaseActivity.showToast. The first call creates the activity's Toast
 * with the application context and LENGTH_LONG; later calls only change its text and show it
 * again.
 */
package com.pelverix.lazycat.ui;

import android.widget.Toast;

/**
 * TODO(提示任务)
 */
class ToastRunnable implements Runnable {
    final BaseActivity activity;
    final String       message;

    ToastRunnable(BaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        if (activity.toast == null) {
            activity.toast = Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG);
        } else {
            activity.toast.setText(message);
        }
        activity.toast.show();
    }
}

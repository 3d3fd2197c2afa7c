/*
 * Checks for an active, available network through ConnectivityManager. checkNetwork, which
 * ApiClient calls before each request, also shows a fixed long toast message and returns false
 * when offline.
 */
package com.pelverix.lazycat.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.pelverix.lazycat.BaseApplication;

public class NetworkUtil {

    /**
     * A single Toast is reused so repeated failures re-show it instead of stacking new ones;
     * makeText needs a thread with a Looper, so the first offline call should come from the main
     * thread.
     */
    static Toast toast;

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        // With no active network, for example in airplane mode, this is null and counts as
        // unavailable.
        if (networkInfo == null) {
            return false;
        }
        return networkInfo.isAvailable();
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    public static boolean checkNetwork() {
        if (!isNetworkAvailable(BaseApplication.getInstance())) {
            if(toast == null) {
                toast = Toast.makeText(BaseApplication.getInstance(), "网络异常！", Toast.LENGTH_LONG);
            } else {
                toast.setText("网络异常！");
            }
            toast.show();
            return false;
        }
        return true;
    }
}

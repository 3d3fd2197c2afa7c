// Stand-in for Umeng's auto-update check; there is no update server here, so nothing is found.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {

    /**
     * Only logs, unlike Umeng's real agent, which asks Umeng's server for a newer version.
     */
    public static void update(Context context) {
        Log.i("Update", "update check: no update server, app is current");
    }
}

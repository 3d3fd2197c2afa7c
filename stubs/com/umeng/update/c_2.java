// Stand-in for Umeng's auto-update check; there is no update server here, so nothing is found.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class c_2 {

    public static void a(Context context) {
        Log.i("Update", "update check: no update server, app is current");
    }
}

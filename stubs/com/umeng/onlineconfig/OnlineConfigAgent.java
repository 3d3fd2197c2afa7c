// Stand-in for Umeng's online config; there is no config server here. The values are kept in the
// app's SharedPreferences file "online_config", where a try or a test sets them.
package com.umeng.onlineconfig;

import android.content.Context;

public class OnlineConfigAgent {

    public static final String PREFS_NAME = "online_config";

    private static final OnlineConfigAgent instance = new OnlineConfigAgent();

    public static OnlineConfigAgent getInstance() {
        return instance;
    }

    public void updateOnlineConfig(Context context) {
        // No server to fetch from: the stored values stay as they are.
    }

    public String getConfigParams(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}

// Stand-in for the Youmi (有米) ad SDK; the real SDK is not served. It shows no ads.
package net.youmi.android;

import android.content.Context;

public class AdManager {

    private static AdManager instance;

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * All three arguments are ignored here, whereas the real Youmi init registers the app keys.
     */
    public void init(String appId, String appSecret, boolean testMode) {
    }
}

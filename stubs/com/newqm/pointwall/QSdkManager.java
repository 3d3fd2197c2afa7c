// Stand-in for the Quanmin (全民) offer-wall SDK; the real SDK is not served. It shows no ads.
package com.newqm.pointwall;

import android.content.Context;

public class QSdkManager {

    private static QSdkManager instance;

    public static void init(Context context, String appId, String appSecret) {
    }

    public static QSdkManager getsdkInstance(Context context) {
        if (instance == null) {
            instance = new QSdkManager();
        }
        return instance;
    }

    public void initOfferAd(Context context) {
    }
}

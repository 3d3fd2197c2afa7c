// Stand-in for the Dianru (点入) offer-wall SDK; the real SDK is not served. It shows no ads:
// opening the wall logs one line.
package com.yql.dr.sdk;

import android.content.Context;
import android.util.Log;

public class DRSdk {

    public static void initialize(Context context, boolean debug, String userId) {
    }

    public static void showOfferWall(Context context) {
        Log.i("OfferWall", "dianru offer wall opened");
    }
}

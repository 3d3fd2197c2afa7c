// Stand-in for the Dianle (点乐) offer-wall SDK; the real SDK is not served. It shows no ads:
// opening the wall logs one line.
package com.ireaderci;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class DevInit {

    public static void initGoogleContext(Activity activity, String appId) {
    }

    public static void showOffers(Context context) {
        Log.i("OfferWall", "dianle offer wall opened");
    }
}

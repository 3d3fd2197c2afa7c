// Stand-in for the Zhimeng (指盟) offer-wall SDK; the real SDK is not served. It shows no ads:
// opening the wall logs one line.
package com.ZMAD.conne;

import android.content.Context;
import android.util.Log;

public class AdManager {

    public AdManager(Context context, String appKey, String userId) {
    }

    public void init() {
    }

    public static void showOffers(Context context) {
        Log.i("OfferWall", "zhimeng offer wall opened");
    }
}

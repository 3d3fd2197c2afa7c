// Stand-in for the Youmi (有米) offer-wall SDK; the real SDK is not served. It shows no ads:
// opening the wall logs one line.
package net.youmi.android.offers;

import android.content.Context;
import android.util.Log;

public class OffersManager {

    private static OffersManager instance;

    public static void setUsingServerCallBack(boolean usingServerCallBack) {
    }

    public static OffersManager getInstance(Context context) {
        if (instance == null) {
            instance = new OffersManager();
        }
        return instance;
    }

    public void onAppLaunch() {
    }

    public void onAppExit() {
    }

    public void showOffersWall() {
        Log.i("OfferWall", "youmi offer wall opened");
    }
}

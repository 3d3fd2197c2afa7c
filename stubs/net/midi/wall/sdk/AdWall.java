// Stand-in for the Midi (米迪) offer-wall SDK; the real SDK is not served. It shows no ads:
// opening the wall logs one line.
package net.midi.wall.sdk;

import android.app.Activity;
import android.util.Log;

public class AdWall {

    public static void init(Activity activity, String appId, String appSecret) {
    }

    public static void showAppOffers(Activity activity) {
        Log.i("OfferWall", "midi offer wall opened");
    }
}

// Stand-in for the Waps (万普) offer-wall SDK; the real SDK is not served. It shows no ads: opening
// the wall logs one line, and as there is no wall to stay on, it is closed again at once.
package cn.waps;

import android.content.Context;
import android.util.Log;

public class AppConnect {

    private static AppConnect instance;

    private AppListener offersCloseListener;

    public static AppConnect getInstance(Context context) {
        if (instance == null) {
            instance = new AppConnect();
        }
        return instance;
    }

    public void setOffersCloseListener(AppListener listener) {
        offersCloseListener = listener;
    }

    public void showOffers(Context context) {
        Log.i("OfferWall", "waps offer wall opened");
        if (offersCloseListener != null) {
            offersCloseListener.onOffersClose();
        }
    }

    public void close() {
    }
}

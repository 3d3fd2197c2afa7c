// Stand-in for the Waps (万普) offer-wall SDK's listener; the real SDK is not served.
package cn.waps;

public abstract class AppListener {
    public void onOffersClose() {
    }
}

// Stand-in for the Youmi (有米) offer-wall look settings; the real SDK is not served.
package net.youmi.android.offers;

/**
 * Every setter ignores its argument here, so the offer-wall title, colour and points bar never
 * change.
 */
public class OffersBrowserConfig {

    public static void setBrowserTitleText(String text) {
    }

    public static void setBrowserTitleBackgroundColor(int color) {
    }

    public static void setPointsLayoutVisibility(boolean visible) {
    }
}

// Stand-in for the Quanmin (全民) offer-wall SDK's points callback; the real SDK is not served.
package com.newqm.pointwall;

public interface QEarnNotifier {
    void getPoints(int points);

    void getPointsFailed(String message);

    void earnedPoints(int points, int total);
}

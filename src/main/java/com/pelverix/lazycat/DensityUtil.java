/*
 * Converts dip to pixels with the system density, rounding half up: 5 dip at density 1.5 is (int)
 * (7.5 + 0.5) = 8.
 */
package com.pelverix.lazycat;

import android.content.res.Resources;

public class DensityUtil {
    public static int dipToPx(float dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

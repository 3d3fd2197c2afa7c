/*
 * Formats money with exactly two decimals and half-even rounding, e.g. 5 gives "5.00" and 0.125
 * gives "0.12".
 */
package com.pelverix.lazycat.util;

import java.text.DecimalFormat;

public class NumberFormatter {
    public static String formatMoney(double money) {
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(money);
    }
}

/*
 * Formats a millisecond epoch timestamp with a caller-supplied SimpleDateFormat pattern, using a
 * new formatter per call in the default time zone and locale.
 */
package com.pelverix.lazycat.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtil {
    private static SimpleDateFormat formatter = new SimpleDateFormat();

    public static String formatDate(long timeStamp, String pattern){
        return new SimpleDateFormat(pattern).format(new Date(timeStamp));
    }
}

/*
 * Reads device identifiers for API requests: the IMEI from the telephony service, the Wi-Fi MAC,
 * and a root flag based on whether su binaries exist. The get methods cache the first non-empty
 * value in static fields; the read methods query the system on every call.
 */
package com.pelverix.lazycat.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;

public class DeviceInfo {

    private static String rootFlag;

    private static String imei;

    private static String mac;

    public static String getImei(Context context) {
        // A null device ID arrives from readImei as the non-empty text "null", so that text is
        // cached and never re-read.
        if (TextUtils.isEmpty(imei)) {
            imei = readImei(context);
        }
        return imei;
    }

    public static String getMac(Context context) {
        if (TextUtils.isEmpty(mac)) {
            mac = readMac(context);
        }
        return mac;
    }

    public static String getRootFlag() {
        if (TextUtils.isEmpty(rootFlag)) {
            // Stored as "1" or "0" so it can go straight into a query parameter; the file check
            // runs once per process.
            rootFlag = checkRoot() ? "1" : "0";
        }
        return rootFlag;
    }

    public static String readImei(Context context){
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Concatenating with "" turns a null device ID into the string "null" rather than
        // returning null.
        return "" + tm.getDeviceId();
    }

    public static String readMac(Context context){
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wi = wm.getConnectionInfo();
        // Same null-to-"null" conversion; the MAC comes from the current Wi-Fi connection info.
        return "" + wi.getMacAddress();
    }

    public static boolean checkRoot() {
        boolean rootFlag = false;
        try {
            // Only these two fixed paths are probed; a SecurityException from exists() is caught
            // and reported as not rooted.
            rootFlag = new File("/system/bin/su").exists()
                    || new File("/system/xbin/su").exists();
        } catch (Exception e){
            e.printStackTrace();
        }
        return rootFlag;
    }
}

/*
 * Hashes the string's bytes (platform default charset) with MD5 and returns 32 lowercase hex
 * characters, or null if any exception occurs.
 */
package com.pelverix.lazycat.crypto;

import java.security.MessageDigest;

public class Md5Util {
    public static String md5(String info) {
        char[] md5String = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f' };
        String md5sum = null;
        try {
            byte[] buffer = info.getBytes();
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(buffer);
            byte[] bytes = messageDigest.digest();
            char str[] = new char[16 * 2];
            int i = 0;
            for (byte b : bytes) {
                // Each byte gives two chars, high nibble first; the mask drops the sign-extended
                // bits, so byte 0xA7 (-89) gives indexes 10 and 7, i.e. "a7".
                str[i++] = md5String[b >>> 4 & 0xf];
                str[i++] = md5String[b & 0xf];
            }
            md5sum = new String(str);
        } catch (Exception e) {
        }
        return md5sum;
    }
}

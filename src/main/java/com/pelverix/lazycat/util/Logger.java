/*
 * Called by the response callbacks with a tag and a message; the body discards both.
 */
package com.pelverix.lazycat.util;

public class Logger {
    // Logging is disabled; calls have no effect
    public static void log(String tag, String content) {
    }
}

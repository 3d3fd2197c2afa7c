/*
 * A JUnit rule around BackendServer: before starts the server and sets the api.base system
 * property, and after stops it. credit and get call the running server for this device, which is
 * identified by the IMEI and MAC that DeviceInfo reads. waitFor lets the main looper deliver the
 * app's replies while it polls a condition. before must run before credit or get, because base is
 * set there.
 */
package com.pelverix.lazycat;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import backend.BackendServer;

import com.pelverix.lazycat.util.DeviceInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the backend stand-in on 127.0.0.1 for a test (as a rule) or the start, points the app's
 * api.base at it, and funds this device's account through its credit path.
 */
public class Backend extends ExternalResource {

    private final BackendServer server = new BackendServer();
    private String base;

    @Override
    protected void before() throws IOException {
        // Port 0 lets the server pick a free port. The returned base is the URL prefix that get
        // uses.
        base = server.start(0);
        System.setProperty("api.base", base);
    }

    @Override
    protected void after() {
        stop();
    }

    public void stop() {
        server.stop();
    }

    /** Credits this device as an offer wall's server would on a finished task. */
    public void credit(String money, String description) throws IOException {
        get("/callback", "&money=" + money + "&description=" + URLEncoder.encode(description, "UTF-8"));
    }

    /** Calls a path for this device; the reply's body. */
    public String get(String path, String moreQuery) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        // moreQuery is appended as it is, so it must start with & and already be encoded. The
        // money passed to credit is not encoded.
        URL url = new URL(base + path + "?imei=" + URLEncoder.encode(DeviceInfo.readImei(app), "UTF-8")
                + "&mac=" + URLEncoder.encode(DeviceInfo.readMac(app), "UTF-8") + moreQuery);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // For an error status HttpURLConnection throws an IOException here, so a failing path
        // fails the caller.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the condition holds, as replies come in; fails after 5 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Runs the replies and callbacks already posted to the main looper before the
            // condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which ends the loop.
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

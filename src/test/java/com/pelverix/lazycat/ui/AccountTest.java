/*
 * Drives MainActivity against a fresh Backend in each test. Credits go through the backend's
 * callback before the activity starts, and waitFor runs the main looper until the score text shows
 * the reply. The third test turns the network off and listens on EventBus for the error event the
 * app posts.
 */
package com.pelverix.lazycat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.GridView;
import android.widget.TextView;

import com.pelverix.autotextswitcher.AutoTextSwitcher;
import com.pelverix.lazycat.Backend;
import com.pelverix.lazycat.R;
import com.pelverix.lazycat.event.HttpErrorEvent;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * As a rule, the server is started and api.base set before each test, and the server is
     * stopped after it.
     */
    @Rule
    public final Backend backend = new Backend();
    private HttpErrorEvent httpError;

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // The account on the score page, with the ticker
    @Test
    public void scorePageShowsAccountAndTicker() throws Exception {
        backend.credit("12.5", "万普任务");
        backend.credit("3", "点乐任务");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 12.5 + 3 = 15.5, shown with two decimals as 15.50.
        Backend.waitFor(() -> "15.50".equals(text(activity, R.id.tv_current_score)));
        assertEquals("(100积分 = 1元现金)", text(activity, R.id.tv_des));

        AutoTextSwitcher ticker = (AutoTextSwitcher) activity.findViewById(R.id.ts_event);
        // The most recent credit is shown first, and the money 3 is shown as 3.0.
        assertEquals("用户1   点乐任务3.0元", ((TextView) ticker.getCurrentView()).getText().toString());
        // Moves the main looper's clock five seconds, so the switcher's posted tick runs and shows
        // the next line.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("用户1   万普任务12.5元", ((TextView) ticker.getCurrentView()).getText().toString());
    }

    @Test
    public void closingWapWallRefreshesAccount() throws Exception {
        backend.credit("1", "任务");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.waitFor(() -> "1.00".equals(text(activity, R.id.tv_current_score)));
        // Only the server knows about this credit. The screen still shows 1.00 until the app asks
        // again.
        backend.credit("2", "任务");

        GridView grid = (GridView) activity.findViewById(R.id.gridview);
        grid.performItemClick(null, 0, 0); // 万普, whose wall closes at once
        // 1 + 2 = 3 appears only if closing the wall fetched the account again.
        Backend.waitFor(() -> "3.00".equals(text(activity, R.id.tv_current_score)));
    }

    @Test
    public void noNetworkToastsAndSendsNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app must send nothing; the last assertion checks this on the
        // server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Registering this test makes EventBus call onEventMainThread, on the main thread, with
        // the event the app posts.
        EventBus.getDefault().register(this);
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            ShadowLooper.idleMainLooper();
        } finally {
            // Unregistering in finally means the default bus holds no reference to this test
            // afterwards.
            EventBus.getDefault().unregister(this);
        }
        assertEquals("网络异常！", ShadowToast.getTextOfLatestToast());
        assertTrue(httpError != null);
        assertNull(httpError.getKey());
        // /reg never came: the backend opened no account for this device
        assertEquals("{\"status\":0}", backend.get("/get_my_income", "&page=1"));
    }

    /**
     * EventBus finds this method by its name and its public access. It only records the last
     * event.
     */
    public void onEventMainThread(HttpErrorEvent event) {
        httpError = event;
    }
}

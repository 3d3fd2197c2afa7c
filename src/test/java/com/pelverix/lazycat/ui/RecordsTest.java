package com.pelverix.lazycat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelverix.lazycat.Backend;
import com.pelverix.lazycat.R;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Rule
    public final Backend backend = new Backend();

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its end and pulls up past the footer's threshold. */
    private static void pullUp(ExchangeRecordsActivity activity, boolean release) {
        ListView list = (ListView) activity.findViewById(R.id.swipe_target);
        list.setSelection(list.getCount() - 1);
        ShadowLooper.idleMainLooper();
        touch(activity.swipeLayout, MotionEvent.ACTION_DOWN, 400);
        touch(activity.swipeLayout, MotionEvent.ACTION_MOVE, 100);
        if (release) {
            touch(activity.swipeLayout, MotionEvent.ACTION_UP, 100);
        }
    }

    @Test
    public void refreshLoadMoreAndStepBackOnEmptyPage() throws Exception {
        for (int i = 1; i <= 11; i++) {
            backend.credit("1", "任务" + i);
        }
        backend.get("/get_money", "&money=5&account=13800000000&account_name=&type=2");
        ExchangeRecordsActivity activity = Robolectric.buildActivity(ExchangeRecordsActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.swipe_target);
        Backend.waitFor(() -> list.getCount() == 10);
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("话费充值 13800000000", text(newest, R.id.tv_description));
        assertEquals("-5.00元", text(newest, R.id.tv_money));
        assertEquals("提现", text(newest, R.id.tv_type));
        assertEquals("处理中", text(newest, R.id.tv_state));
        assertEquals("收入", text(list.getAdapter().getView(1, null, list), R.id.tv_type));

        pullUp(activity, false);
        assertEquals("松开加载", text(activity.swipeLayout, R.id.tvLoadMore));
        touch(activity.swipeLayout, MotionEvent.ACTION_UP, 100);
        assertEquals("正在加载", text(activity.swipeLayout, R.id.tvLoadMore));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressbar).getVisibility());
        Backend.waitFor(() -> list.getCount() == 12);
        assertFalse(activity.swipeLayout.isLoadingMore());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivSuccess).getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, activity.findViewById(R.id.ivSuccess).getVisibility());

        // page 3 is empty: the list stays, and page 3 is asked again next time
        pullUp(activity, true);
        Backend.waitFor(() -> !activity.swipeLayout.isLoadingMore());
        assertEquals(12, list.getCount());
        for (int i = 1; i <= 9; i++) {
            backend.credit("1", "新任务" + i);
        }
        pullUp(activity, true);
        Backend.waitFor(() -> list.getCount() == 13);
    }

    @Test
    public void failedLoadToasts() {
        backend.stop();
        ExchangeRecordsActivity activity = Robolectric.buildActivity(ExchangeRecordsActivity.class).setup().get();
        Backend.waitFor(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.swipeLayout.isRefreshing());
    }
}

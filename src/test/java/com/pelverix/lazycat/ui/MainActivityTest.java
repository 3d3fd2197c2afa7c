package com.pelverix.lazycat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelverix.lazycat.BaseApplication;
import com.pelverix.lazycat.R;
import com.pelverix.lazycat.service.LocalNotifyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startShowsTabsOverPagerAndStartsReminder() {
        MainActivity activity = start();
        assertEquals("狂赚积分", ((TextView) activity.findViewById(R.id.page1)).getText().toString());
        assertEquals("快速提现", ((TextView) activity.findViewById(R.id.page2)).getText().toString());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(activity.getResources().getColor(R.color.color_theme_dark), activity.getWindow().getStatusBarColor());
        Intent service = shadowOf(BaseApplication.getInstance()).getNextStartedService();
        assertEquals(LocalNotifyService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void tabsAndPagerFollowEachOther() {
        MainActivity activity = start();
        View scoreTab = activity.findViewById(R.id.page1);
        View exchangeTab = activity.findViewById(R.id.page2);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);

        exchangeTab.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(exchangeTab.isSelected());
        assertFalse(scoreTab.isSelected());

        pager.setCurrentItem(0);
        assertTrue(scoreTab.isSelected());
        assertFalse(exchangeTab.isSelected());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        MainActivity activity = start();
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void headerBackClosesSubScreen() {
        ExchangeRecordsActivity records = Robolectric.buildActivity(ExchangeRecordsActivity.class).setup().get();
        ViewGroup header = (ViewGroup) records.findViewById(R.id.common_actionbar);
        assertEquals("收支明细", ((TextView) header.getChildAt(1)).getText().toString());
        header.getChildAt(0).performClick();
        assertTrue(records.isFinishing());
    }
}

package com.pelverix.lazycat.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.pelverix.lazycat.Backend;
import com.pelverix.lazycat.R;
import com.pelverix.lazycat.ui.MainActivity;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScoreFragmentTest {

    @Rule
    public final Backend backend = new Backend();

    @After
    public void tearDown() {
        // the order is static: put the default back for the other tests
        ScoreFragment.platformOrder = new int[]{1, 2, 3, 4, 5, 0};
    }

    private static void config(String key, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences(OnlineConfigAgent.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }

    /** Opens the app on an account of 1 yuan and waits for the reply that shows it. */
    private MainActivity start() throws Exception {
        backend.credit("1", "任务");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView score = (TextView) activity.findViewById(R.id.tv_current_score);
        Backend.waitFor(() -> !"0.00".equals(score.getText().toString()));
        return activity;
    }

    private static List<String> cells(GridView grid, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            texts.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static int wallsOpened() {
        return ShadowLog.getLogsForTag("OfferWall").size();
    }

    @Test
    public void gridShowsPlatformsAndOpensTheirWalls() throws Exception {
        MainActivity activity = start();
        GridView grid = (GridView) activity.findViewById(R.id.gridview);
        assertEquals(List.of("万普", "点乐", "有米", "米迪", "点入", ""), cells(grid, R.id.tv_name));
        assertEquals("量大质优,推荐!", cells(grid, R.id.tv_sub_title).get(0));
        for (int i = 0; i < 5; i++) {
            grid.performItemClick(null, i, i);
            assertEquals(i + 1, wallsOpened());
        }
        grid.performItemClick(null, 5, 5); // the empty cell
        assertEquals(5, wallsOpened());
    }

    @Test
    public void onlineConfigOverridesDefaults() throws Exception {
        config("announcement", "今日加倍");
        config("ratio", "150.7");
        config("platforms", "6,5,4,3,2,1");
        config("platforms_sub_title", "@a@b@c@d@e@f");
        MainActivity activity = start();
        assertEquals("今日加倍", ((TextView) activity.findViewById(R.id.tv_announcement)).getText().toString());
        assertEquals("(150积分 = 1元现金)", ((TextView) activity.findViewById(R.id.tv_des)).getText().toString());
        GridView grid = (GridView) activity.findViewById(R.id.gridview);
        assertEquals(List.of("指盟", "点入", "米迪", "有米", "点乐", "万普"), cells(grid, R.id.tv_name));
        assertEquals(List.of("f", "e", "d", "c", "b", "a"), cells(grid, R.id.tv_sub_title));
        grid.performItemClick(null, 0, 0);
        assertTrue(ShadowLog.getLogsForTag("OfferWall").get(0).msg.startsWith("zhimeng"));
    }

    @Test
    public void badOnlineConfigKeepsDefaults() throws Exception {
        config("ratio", "abc");
        config("platforms", "1,2,3,x,5,0");
        MainActivity activity = start();
        assertEquals("(100积分 = 1元现金)", ((TextView) activity.findViewById(R.id.tv_des)).getText().toString());
        GridView grid = (GridView) activity.findViewById(R.id.gridview);
        assertEquals("米迪", cells(grid, R.id.tv_name).get(3));

        config("platforms", "5,4,3,2,1");
        config("platforms_sub_title", "a@b@c");
        grid = (GridView) start().findViewById(R.id.gridview);
        assertEquals("万普", cells(grid, R.id.tv_name).get(0));
        assertEquals("量大质优,推荐!", cells(grid, R.id.tv_sub_title).get(0));
    }
}

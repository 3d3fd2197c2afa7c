/*
 * Earn-points page: it shows an announcement, the current score with its cash ratio, a grid of
 * task platforms and a rotating feed of recent income. onActivityCreated finds the views first,
 * because the online config writes into announcementView, and loads the config before building the
 * grid so that a configured order and subtitles apply. AccountInfoEvents, received from onCreate
 * until onDestroy, update the score and the feed. The feed's SwitcherController runs only between
 * onResume and onPause.
 */
package com.pelverix.lazycat.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelverix.autotextswitcher.AutoTextSwitcher;
import com.pelverix.autotextswitcher.SwitcherController;
import com.pelverix.lazycat.R;
import com.pelverix.lazycat.adapter.TaskPlatformAdapter;
import com.pelverix.lazycat.event.AccountInfoEvent;
import com.pelverix.lazycat.model.TaskPlatform;
import com.pelverix.lazycat.model.TaskShow;
import com.pelverix.lazycat.util.ApiClient;
import com.pelverix.lazycat.util.Logger;
import com.pelverix.lazycat.util.NumberFormatter;
import com.pelverix.lazycat.view.NoScrollGridView;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class ScoreFragment extends BaseFragment {

    /**
     * Names, descriptions and icons are parallel arrays indexed by platform number, with index 0
     * an entry that has an empty name and no icon.
     */
    private static final String[] platformNames = new String[]{"", "万普", "点乐", "有米", "米迪", "点入", "指盟"};
    private static String[] platformDescriptions = new String[]{"", "量大质优,推荐!", "积分普遍偏高", "多追加奖励", "任务好做钱好赚", "任性的土豪", "做任务，赚积分"};
    /**
     * Grid order as indices into the platform arrays; it is static, so an order loaded from config
     * stays in effect for later instances in the same process.
     */
    static int[] platformOrder = new int[]{1, 2, 3, 4, 5, 0};
    static final int[] platformIcons = new int[]{0, R.drawable.ic_wanpu, R.drawable.ic_dianle, R.drawable.ic_youmi, R.drawable.ic_midi, R.drawable.ic_dianru, R.drawable.ic_zhimeng};

    private TextView announcementView, currentScoreView, descView;
    private NoScrollGridView gridView;
    private AutoTextSwitcher eventSwitcher;

    private SwitcherController switcherController;
    private TaskPlatformAdapter taskAdapter;
    /**
     * Points per one yuan, shown in descView; the default shows as 100积分 = 1元.
     */
    private float scoreRatio = 100.0f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_score, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        loadOnlineConfig();
        initGrid();

    }

    private void initViews() {
        announcementView = (TextView) findViewById2(R.id.tv_announcement);
        currentScoreView = (TextView) findViewById2(R.id.tv_current_score);
        descView = (TextView) findViewById2(R.id.tv_des);
        gridView = (NoScrollGridView) findViewById2(R.id.gridview);
        eventSwitcher = (AutoTextSwitcher) findViewById2(R.id.ts_event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent every time onResume() runs, not only the first time.
        ApiClient.requestRegister();
        if (switcherController != null) {
            switcherController.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (switcherController != null) {
            switcherController.stop();
        }
    }

    // online config may override the announcement, score ratio, platform order and subtitles
    private void loadOnlineConfig() {
        String newAnnouncement = OnlineConfigAgent.getInstance().getConfigParams(getActivity(), "announcement");
        String newRatio = OnlineConfigAgent.getInstance().getConfigParams(getActivity(), "ratio");
        String newOrder = OnlineConfigAgent.getInstance().getConfigParams(getActivity(), "platforms");
        String newDescriptions = OnlineConfigAgent.getInstance().getConfigParams(getActivity(), "platforms_sub_title");
        if (!TextUtils.isEmpty(newAnnouncement)) {
            announcementView.setText(newAnnouncement);
        }
        if (!TextUtils.isEmpty(newRatio)) {
            try {
                // An unparsable value keeps the previous ratio.
                scoreRatio = Float.parseFloat(newRatio);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(newOrder)) {
            String[] items = newOrder.split(",");
            // Only a list of exactly six entries is used; e.g. "2,1,3,4,5,6" is accepted and
            // "1,2,3" is ignored. Each value becomes an index into the seven-entry platform arrays
            // in initGrid.
            if (items.length == 6) {
                Logger.log("platforms", newOrder);
                try {
                    int[] temp = new int[items.length];
                    for (int i = 0; i < items.length; i++) {
                        temp[i] = Integer.parseInt(items[i]);
                    }
                    // Parsing into temp means a bad entry leaves the old order whole rather than
                    // half replaced.
                    platformOrder = temp;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (!TextUtils.isEmpty(newDescriptions)) {
            // The split must give exactly seven parts, one per platform index including 0; e.g.
            // "@a@b@c@d@e@f" gives an empty first part followed by six subtitles.
            String[] items = newDescriptions.split("@");
            if (items.length == platformNames.length) {
                platformDescriptions = items;
            }
        }
    }

    private void initGrid() {
        List<TaskPlatform> tasks = new ArrayList<>();
        for (int i : platformOrder) {
            tasks.add(new TaskPlatform(platformIcons[i], platformNames[i], platformDescriptions[i]));
        }
        taskAdapter = new TaskPlatformAdapter(getActivity(), tasks);
        gridView.setAdapter(taskAdapter);
        gridView.setOnItemClickListener(new ScoreItemClickListener(this));
    }

    public void onEventMainThread(AccountInfoEvent event) {
        if (event.getBalance_info() != null) {
            // The score changes only when balance info is present, but the income list is always
            // passed on.
            showScore(event.getBalance_info().getBalance());
        }
        showNewIncome(event.getNew_income_list());
    }

    public void showNewIncome(List<TaskShow> incomeList) {
        // A null list leaves the current feed and controller untouched.
        if (incomeList != null) {
            String[] items = new String[incomeList.size()];
            for (int i = 0; i < incomeList.size(); i++) {
                // Each line is the name, three spaces, then the description, amount and 元 run
                // together.
                items[i] = incomeList.get(i).getName() + "   " + incomeList.get(i).getDescription() + incomeList.get(i).getMoney() + "元";
            }
            eventSwitcher.setTexts(items);
            if (switcherController == null) {
                // The controller is created on the first list and reused after that; onResume()
                // and onPause() start and stop it only once it exists.
                switcherController = new SwitcherController(getActivity(), eventSwitcher, 5000);
            } else {
                switcherController.setSwitcher(eventSwitcher);
            }
            // Ticks only while resumed; onResume() starts it again.
            if (isResumed()) {
                switcherController.start();
            }
        }
    }

    private void showScore(float score) {
        currentScoreView.setText(NumberFormatter.formatMoney(score));
        // The cast drops the fraction; e.g. a ratio of 99.9 shows as 99.
        descView.setText("(" + (int) scoreRatio + "积分 = 1元现金)");
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}

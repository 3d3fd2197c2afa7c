/*
 * Shows the paged income and expense records with pull-to-refresh and load-more. Refresh and
 * load-more call ApiClient.requestIncome with a page number. Results arrive on the main thread as
 * ExchangeRecordsEvent, which replaces the list for page 1 and appends for later pages. An
 * HttpErrorEvent keyed "ExchangeRecordsActivity" stops the spinners and shows a toast. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy. initViews posts a
 * RefreshRunnable that puts the layout into its refreshing state.
 */
package com.pelverix.lazycat.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelverix.lazycat.R;
import com.pelverix.lazycat.adapter.ExchangeRecordAdapter;
import com.pelverix.lazycat.event.ExchangeRecordsEvent;
import com.pelverix.lazycat.event.HttpErrorEvent;
import com.pelverix.lazycat.model.ExchangeRecord;
import com.pelverix.lazycat.util.ApiClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ExchangeRecordsActivity extends BaseActivity implements
        OnLoadMoreListener, OnRefreshListener {

    /**
     * Last page number applied from an event. At 0 nothing is loaded yet, and a load-more asks for
     * page 1.
     */
    private int currentPage = 0;

    private ExchangeRecordAdapter adapter;
    private ListView listView;
    SwipeToLoadLayout swipeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_records);
        EventBus.getDefault().register(this);
        initViews();
        initData();
    }

    private void initViews() {
        initHeader("收支明细");
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeLayout.setOnLoadMoreListener(this);
        swipeLayout.setOnRefreshListener(this);
        listView = (ListView) findViewById(R.id.swipe_target);
        adapter = new ExchangeRecordAdapter(this, new ArrayList<ExchangeRecord>());
        listView.setAdapter(adapter);
        // Posted to the view's queue, so the refreshing state is set after onCreate has finished.
        swipeLayout.post(new RefreshRunnable(this));
    }

    private void initData() {
    }

    public void onEventMainThread(ExchangeRecordsEvent event) {
        // Both spinners are cleared, because either a refresh or a load-more may have produced
        // this event.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        if (swipeLayout.isLoadingMore()) {
            swipeLayout.setLoadingMore(false);
        }
        // The page number comes from the event, not from this activity's request, so paging
        // follows whatever page the response reports.
        currentPage = event.getCurrentPage();
        if (event.getExchangeRecordList() != null && event.getExchangeRecordList().size() > 0) {
            if (currentPage == 1) {
                adapter.setData(event.getExchangeRecordList());
            } else {
                adapter.addData(event.getExchangeRecordList());
            }
        } else {
            // An empty or null page undoes the advance. Example: page 3 comes back empty,
            // currentPage drops to 2, and the next load-more asks for 3 again. An empty page 1
            // clears the list and leaves currentPage at 0.
            if (currentPage == 1) {
                adapter.setData(new ArrayList<ExchangeRecord>());
            }
            currentPage--;
        }
    }

    public void onEventMainThread(HttpErrorEvent event) {
        // The key filter ignores errors posted for other screens, and null keys.
        if (event.getKey() != null && "ExchangeRecordsActivity".equals(event.getKey())) {
            showToast("加载失败");
            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
            if (swipeLayout.isLoadingMore()) {
                swipeLayout.setLoadingMore(false);
            }
        }
    }

    // 下拉刷新，重新加载第一页
    @Override
    public void onRefresh() {
        // Page 1 is always requested, and the response with page 1 replaces the whole list.
        ApiClient.requestIncome(1);
    }

    // 上拉加载下一页
    @Override
    public void onLoadMore() {
        // After page 2 has loaded, currentPage is 2 and this requests page 3.
        ApiClient.requestIncome(currentPage + 1);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching this activity's views
        // after destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

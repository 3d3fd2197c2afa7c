/*
 * Runnable posted by ExchangeRecordsActivity.initViews. It switches the activity's package-private
 * swipeLayout into the refreshing state.
 */
package com.pelverix.lazycat.ui;

/**
 * TODO(刷新任务)
 */
class RefreshRunnable implements Runnable {
    final ExchangeRecordsActivity activity;

    RefreshRunnable(ExchangeRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.swipeLayout.setRefreshing(true);
    }
}

/*
 * waps AppListener registered by MainActivity.initSdks. When the offers screen closes, it calls
 * ApiClient.requestRegister.
 */
package com.pelverix.lazycat.ui;

import cn.waps.AppListener;

import com.pelverix.lazycat.util.ApiClient;

/**
 * TODO(关闭wap推广)
 */
class OffersCloseListener extends AppListener {
    final MainActivity activity;

    OffersCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffersClose() {
        ApiClient.requestRegister();
    }
}

/*
 * Run on the main thread via ApiClient.postResult; passes the converted result unchecked to
 * onSuccess, and does nothing if the callback is null.
 */
package com.pelverix.lazycat.util;

final class SuccessRunnable implements Runnable {
    final Object result;

    final ApiClient.ResultCallback callback;

    SuccessRunnable(ApiClient.ResultCallback callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}

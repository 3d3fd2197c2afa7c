/*
 * Carries a failed request and its exception to the main thread. There, run posts a generic
 * HttpErrorEvent on the default EventBus and then calls the callback's onError.
 */
package com.pelverix.lazycat.util;

import com.squareup.okhttp.Request;
import com.pelverix.lazycat.event.HttpErrorEvent;

final class ErrorRunnable implements Runnable {
    final Request request;

    final Exception exception;

    final ApiClient.ResultCallback callback;

    ErrorRunnable(ApiClient.ResultCallback callback, Request request, Exception exception) {
        this.callback = callback;
        this.request = request;
        this.exception = exception;
    }

    @Override
    public void run() {
        de.greenrobot.event.EventBus.getDefault().post(new HttpErrorEvent());
        // The event is posted even without a callback; a null callback only skips onError.
        if (callback != null) {
            callback.onError(request, exception);
        }
    }
}

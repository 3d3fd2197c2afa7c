package com.pelverix.lazycat.util;

import com.e.a.ai;
import com.pelverix.lazycat.event.HttpErrorEvent;

final class ErrorRunnable implements Runnable {
    final ai request;

    final Exception exception;

    final ApiClient.ResultCallback callback;

    ErrorRunnable(ApiClient.ResultCallback callback, ai request, Exception exception) {
        this.callback = callback;
        this.request = request;
        this.exception = exception;
    }

    @Override
    public void run() {
        de.greenrobot.event.c_2.a().c(new HttpErrorEvent());
        if (callback != null) {
            callback.onError(request, exception);
        }
    }
}

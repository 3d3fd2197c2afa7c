/*
 * Broadcast receiver that reads the integer extras "result" and "type" from each intent. It falls
 * back to an empty Bundle when the intent has no extras.
 */
package com.pelverix.lazycat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * TODO(推送)
 */
public class MyReceiver extends BroadcastReceiver {
    public MyReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Starting from an empty Bundle keeps the getInt calls off a null extras object.
        Bundle bundle = new Bundle();
        if (intent.getExtras() != null) {
            bundle = intent.getExtras();
        }
        // getInt returns 0 when the key is absent, so a missing extra reads as 0.
        int result = bundle.getInt("result");
        int type = bundle.getInt("type");
    }
}

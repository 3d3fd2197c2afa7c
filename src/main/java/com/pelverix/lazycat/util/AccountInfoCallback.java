/*
 * Handles the registration response, delivered as a JSONObject on the main thread. When its status
 * field is 1, Gson re-parses the whole body into an AccountInfoEvent and posts it on the default
 * EventBus; other statuses and errors are only logged.
 */
package com.pelverix.lazycat.util;

import com.squareup.okhttp.Request;
import com.pelverix.lazycat.event.AccountInfoEvent;

import org.json.JSONObject;

final class AccountInfoCallback extends ApiClient.ResultCallback<JSONObject> {

    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.log("AccountInfo", jsonObject.toString());
        if (jsonObject.optInt("status") == 1) {
            AccountInfoEvent event = ApiClient.getGson().fromJson(jsonObject.toString(), AccountInfoEvent.class);
            de.greenrobot.event.EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onError(Request request, Exception exception) {
        Logger.log("AccountInfo", "onError");
    }
}

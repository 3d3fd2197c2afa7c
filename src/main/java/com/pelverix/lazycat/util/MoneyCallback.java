/*
 * Handles the withdrawal response from requestWithdraw. Every successful response posts a
 * GetCashEvent carrying the status code. Status 1 also parses balance_info into AccountInfo and
 * posts it as an AccountInfoEvent. Errors post an HttpErrorEvent tagged UseScoreFragment.
 */
package com.pelverix.lazycat.util;

import com.squareup.okhttp.Request;
import com.pelverix.lazycat.event.AccountInfoEvent;
import com.pelverix.lazycat.event.GetCashEvent;
import com.pelverix.lazycat.event.HttpErrorEvent;
import com.pelverix.lazycat.model.AccountInfo;

import org.json.JSONObject;

final class MoneyCallback extends ApiClient.ResultCallback<JSONObject> {

    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.log("getMoney", jsonObject.toString());
        // optInt gives 0 when status is absent or not numeric, so subscribers then receive a
        // status of 0.
        de.greenrobot.event.EventBus.getDefault().post(new GetCashEvent(jsonObject.optInt("status")));
        if (jsonObject.optInt("status") == 1) {
            AccountInfo accountInfo = ApiClient.getGson().fromJson(jsonObject.optString("balance_info"), AccountInfo.class);
            AccountInfoEvent event = new AccountInfoEvent(accountInfo);
            de.greenrobot.event.EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onError(Request request, Exception exception) {
        de.greenrobot.event.EventBus.getDefault().post(new HttpErrorEvent("UseScoreFragment"));
        Logger.log("getMoney", "onError");
    }
}

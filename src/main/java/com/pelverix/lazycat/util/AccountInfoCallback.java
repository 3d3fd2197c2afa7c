package com.pelverix.lazycat.util;

import com.e.a.ai;
import com.pelverix.lazycat.event.AccountInfoEvent;

import org.json.JSONObject;

final class AccountInfoCallback extends ApiClient.ResultCallback<JSONObject> {

    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.log("AccountInfo", "" + jsonObject.toString());
        if (jsonObject.optInt("status") == 1) {
            AccountInfoEvent event = ApiClient.getGson().a(jsonObject.toString(), AccountInfoEvent.class);
            de.greenrobot.event.c_2.a().c(event);
        }
    }

    @Override
    public void onError(ai request, Exception exception) {
        Logger.log("AccountInfo", "onError");
    }
}

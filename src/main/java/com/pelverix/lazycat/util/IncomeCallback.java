/*
 * Handles the paged income-history response. On status 1 it parses the item field as a list of
 * ExchangeRecord and posts it with the requested page in an ExchangeRecordsEvent. On failure it
 * posts an HttpErrorEvent tagged with ExchangeRecordsActivity.
 */
package com.pelverix.lazycat.util;

import com.squareup.okhttp.Request;
import com.pelverix.lazycat.event.ExchangeRecordsEvent;
import com.pelverix.lazycat.event.HttpErrorEvent;
import com.pelverix.lazycat.model.ExchangeRecord;

import java.util.List;

import org.json.JSONObject;

final class IncomeCallback extends ApiClient.ResultCallback<JSONObject> {
    final int page;

    IncomeCallback(int page) {
        this.page = page;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.log("getIncomeDetail", jsonObject.toString());
        if (jsonObject.optInt("status") == 1) {
            // optString gives "" when item is missing, and Gson returns null for empty input, so
            // the event may carry a null list.
            List<ExchangeRecord> info = ApiClient.getGson().fromJson(jsonObject.optString("item"), new ExchangeRecordListType(this).getType());
            de.greenrobot.event.EventBus.getDefault().post(new ExchangeRecordsEvent(info, page));
        }
    }

    @Override
    public void onError(Request request, Exception exception) {
        de.greenrobot.event.EventBus.getDefault().post(new HttpErrorEvent("ExchangeRecordsActivity"));
        Logger.log("getIncomeDetail", "onError");
    }
}

/*
 * Event wrapping the raw JSONObject returned for a redemption request, handed to subscribers as it
 * arrived.
 */
package com.pelverix.lazycat.event;

import org.json.JSONObject;

/**
 * 兑现返回事件
 */
public class CashCompoteEvent {

    private JSONObject response;

    public CashCompoteEvent(JSONObject response){
        this.response = response;
    }

    public JSONObject getResponse() {
        return response;
    }

}

/*
 * Event carrying the integer result code of a withdrawal request.
 */
package com.pelverix.lazycat.event;

/**
 * 提现返回事件
 */
public class GetCashEvent {

    private int resCode;

    public GetCashEvent(int resCode){
        this.resCode = resCode;
    }

    public int getResCode() {
        return resCode;
    }
}

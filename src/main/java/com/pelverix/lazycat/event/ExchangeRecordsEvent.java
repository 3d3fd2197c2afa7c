/*
 * Event carrying one page of ExchangeRecord entries and its page number. ExchangeRecordsActivity
 * replaces its list when the page is 1 and appends otherwise. The page-only constructor leaves the
 * list null, which that activity treats like an empty page.
 */
package com.pelverix.lazycat.event;

import com.pelverix.lazycat.model.ExchangeRecord;

import java.util.List;

/**
 * 收支明细事件
 */
public class ExchangeRecordsEvent {

    private List<ExchangeRecord> exchangeRecordList;

    private int currentPage;

    public ExchangeRecordsEvent(List<ExchangeRecord> exchangeRecordList, int currentPage){
        this.exchangeRecordList = exchangeRecordList;
        this.currentPage = currentPage;
    }

    public ExchangeRecordsEvent(int currentPage){
        this.currentPage = currentPage;
    }
    public List<ExchangeRecord> getExchangeRecordList() {
        return exchangeRecordList;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}

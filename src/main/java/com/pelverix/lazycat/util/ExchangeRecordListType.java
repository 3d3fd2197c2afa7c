/*
 * Gson TypeToken whose getType() yields List<ExchangeRecord>, used by IncomeCallback to parse the
 * item array; the owner is only stored.
 */
package com.pelverix.lazycat.util;

import com.pelverix.lazycat.model.ExchangeRecord;

import java.util.List;

class ExchangeRecordListType extends com.google.gson.reflect.TypeToken<List<ExchangeRecord>> {
    final IncomeCallback owner;

    ExchangeRecordListType(IncomeCallback owner) {
        this.owner = owner;
    }
}

/*
 * Adapts a list of ExchangeRecord to item_record rows. The list belongs to the caller: setData
 * empties it and refills it from the given list, addData appends, and both notify the view.
 * getView reuses convertView and fills all five labels each time, choosing the sign, the type word
 * and the paid state by the record's type.
 */
package com.pelverix.lazycat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelverix.lazycat.R;
import com.pelverix.lazycat.model.ExchangeRecord;
import com.pelverix.lazycat.util.DateUtil;
import com.pelverix.lazycat.util.NumberFormatter;

import java.util.List;

/**
 * Rows of the records screen. Type 1 is an income, type 2 a cash-out, which is_compote marks as
 * paid out.
 */
public class ExchangeRecordAdapter extends BaseAdapter {

    public static final int TYPE_INCOME = 1;
    public static final int TYPE_CASH = 2;

    private final LayoutInflater inflater;
    private final List<ExchangeRecord> records;

    public ExchangeRecordAdapter(Context context, List<ExchangeRecord> records) {
        this.inflater = LayoutInflater.from(context);
        this.records = records;
    }

    public void setData(List<ExchangeRecord> data) {
        // data must be a different list from the one held here, because clear runs before the
        // copy.
        records.clear();
        addData(data);
    }

    public void addData(List<ExchangeRecord> data) {
        records.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public ExchangeRecord getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is given. Every label is set again below, so a reused
        // row keeps no old text.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_record, parent, false);
        }
        ExchangeRecord record = records.get(position);
        // Only type 2 counts as a cash-out. Any other value is shown as an income, with +, 收入 and
        // an empty state. A type-2 record with is_compote true shows 已到账; one with is_compote
        // false shows 处理中.
        boolean cash = record.getType() == TYPE_CASH;
        ((TextView) convertView.findViewById(R.id.tv_description)).setText(record.getDescription());
        ((TextView) convertView.findViewById(R.id.tv_money)).setText((cash ? "-" : "+") + NumberFormatter.formatMoney(record.getMoney()) + "元");
        ((TextView) convertView.findViewById(R.id.tv_type)).setText(cash ? "提现" : "收入");
        ((TextView) convertView.findViewById(R.id.tv_state)).setText(cash ? (record.is_compote() ? "已到账" : "处理中") : "");
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(DateUtil.formatDate(record.getCreated_at(), "yyyy-MM-dd HH:mm"));
        return convertView;
    }
}

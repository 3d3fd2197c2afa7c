/*
 * Lists cash-out amounts as text cells in item_money, whose root must be a TextView because
 * getView casts it. selectedIndex starts at 0, so the first amount is selected until
 * setSelectedIndex, called from MoneyItemClickListener, picks another one and redraws the grid.
 */
package com.pelverix.lazycat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelverix.lazycat.R;

import java.util.List;

/**
 * The cash-out amounts; the chosen one is shown selected.
 */
public class MoneyOptionAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<String> options;
    private final int cashType;
    private int selectedIndex;

    public MoneyOptionAdapter(Context context, List<String> options, int cashType) {
        this.inflater = LayoutInflater.from(context);
        this.options = options;
        this.cashType = cashType;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Redraws every cell, so the old selection is cleared along with the new one being set.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public String getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_money, parent, false);
        }
        // Type 0 tops up a phone, so its amounts are call credit.
        ((TextView) convertView).setText(options.get(position) + (cashType == 0 ? "元话费" : "元"));
        // Every cell's selected state is set again here, so a reused view never keeps an old
        // highlight.
        convertView.setSelected(position == selectedIndex);
        return convertView;
    }
}

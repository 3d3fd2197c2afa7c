/*
 * When an amount is tapped, keeps the fragment's selectedIndex and the grid's highlight in step by
 * writing both UseScoreFragment fields directly.
 */
package com.pelverix.lazycat.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class MoneyItemClickListener implements OnItemClickListener {
  final UseScoreFragment fragment;

  MoneyItemClickListener(UseScoreFragment fragment) {
    this.fragment=fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    fragment.selectedIndex=position;
    fragment.moneyAdapter.setSelectedIndex(position);
  }
}

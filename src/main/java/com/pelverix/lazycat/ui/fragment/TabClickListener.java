/*
 * Tab click handler for MainFragment: a tap on an unselected tab pages the pager to it with
 * animation and makes it the only selected tab, while a tap on the already-selected tab is
 * ignored.
 */
package com.pelverix.lazycat.ui.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import com.pelverix.lazycat.R;

class TabClickListener implements OnClickListener {
  final MainFragment fragment;

  TabClickListener(MainFragment fragment) {
    this.fragment=fragment;
  }

  @Override
  public void onClick(View v) {
    if (!v.isSelected()) {
      if (v.getId()==R.id.page1) {
        fragment.pager.setCurrentItem(0, true);
        fragment.scoreTab.setSelected(true);
        fragment.exchangeTab.setSelected(false);
      } else if (v.getId()==R.id.page2) {
        fragment.pager.setCurrentItem(1, true);
        fragment.scoreTab.setSelected(false);
        fragment.exchangeTab.setSelected(true);
      }
    } 
    
  }
}

/*
 * Page 0 selects the score tab and page 1 the exchange tab. Each call sets both tabs, so exactly
 * one of them is marked for these two pages.
 */
package com.pelverix.lazycat.ui.fragment;

import android.support.v4.view.ViewPager;

/**
 * Marks the tab of the page the pager has moved to.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
  final MainFragment fragment;

  PageChangeListener(MainFragment fragment) {
    this.fragment=fragment;
  }

  @Override
  public void onPageSelected(int position) {
    fragment.scoreTab.setSelected(position==0);
    fragment.exchangeTab.setSelected(position==1);
  }
}

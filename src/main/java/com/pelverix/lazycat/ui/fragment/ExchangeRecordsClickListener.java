/*
 * Click handler for ExchangeFragment's records button: it logs an analytics event against the
 * fragment's activity, then opens ExchangeRecordsActivity through openActivity.
 */
package com.pelverix.lazycat.ui.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import com.pelverix.lazycat.ui.ExchangeRecordsActivity;
import com.umeng.analytics.MobclickAgent;

class ExchangeRecordsClickListener implements OnClickListener {
  final ExchangeFragment fragment;

  ExchangeRecordsClickListener(ExchangeFragment fragment) {
    this.fragment=fragment;
  }

  @Override
  public void onClick(View v) {
    MobclickAgent.onEvent(fragment.getActivity(), "exchange_records");
    fragment.openActivity(ExchangeRecordsActivity.class);
  }
}

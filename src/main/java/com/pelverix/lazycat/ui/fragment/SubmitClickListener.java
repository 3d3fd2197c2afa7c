/*
 * Passes a click to UseScoreFragment.submit, which does the checking and the sending.
 */
package com.pelverix.lazycat.ui.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class SubmitClickListener implements OnClickListener {
  final UseScoreFragment fragment;

  SubmitClickListener(UseScoreFragment fragment) {
    this.fragment=fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.submit();
  }
}

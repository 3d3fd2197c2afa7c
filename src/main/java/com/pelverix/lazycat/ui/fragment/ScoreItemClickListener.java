/*
 * Turns a tap in the platform grid into a call to one SDK's offer wall, using the fragment's host
 * activity.
 */
package com.pelverix.lazycat.ui.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cn.waps.AppConnect;

import com.ireaderci.DevInit;
import com.yql.dr.sdk.DRSdk;

import net.midi.wall.sdk.AdWall;
import net.youmi.android.offers.OffersManager;

/**
 * Opens the offer wall of the tapped platform; the ids are those of ScoreFragment's arrays.
 */
class ScoreItemClickListener implements OnItemClickListener {
  final ScoreFragment fragment;

  ScoreItemClickListener(ScoreFragment fragment) {
    this.fragment=fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Activity activity=fragment.getActivity();
    // The position is first mapped through ScoreFragment.platformOrder, so ids 1 to 6 choose the
    // SDK whatever order the cells are in. For example, if platformOrder[0] is 1, tapping the
    // first cell opens AppConnect's offers. Any id outside 1 to 6 does nothing.
    switch (ScoreFragment.platformOrder[position]) {
      case 1:
        AppConnect.getInstance(activity).showOffers(activity);
        break;
      case 2:
        DevInit.showOffers(activity);
        break;
      case 3:
        OffersManager.getInstance(activity).showOffersWall();
        break;
      case 4:
        AdWall.showAppOffers(activity);
        break;
      case 5:
        DRSdk.showOfferWall(activity);
        break;
      case 6:
        com.ZMAD.conne.AdManager.showOffers(activity);
        break;
      default:
        // 0 is the empty cell
        break;
    }
  }
}

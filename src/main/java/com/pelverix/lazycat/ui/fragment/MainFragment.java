/*
 * Top-level screen with two tabs over a ViewPager, where page 0 is ScoreFragment and page 1 is
 * ExchangeFragment. Tab clicks go through TabClickListener, which moves the pager and the selected
 * state, and page changes go to a PageChangeListener. Tabs and pager are wired in
 * onActivityCreated, once the view exists.
 */
package com.pelverix.lazycat.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelverix.lazycat.R;

public class MainFragment extends BaseFragment{
	/**
	 * The length of this array sets the page count. Each title needs a matching case in
	 * MyPagerAdapter.getItem(int).
	 */
	private static final String[] tabTitles={"狂赚积分","快速提现"};
	private static final int buttonIds[] = new int[]{ R.id.button_left,R.id.button_right};
	/**
	 * Package-private so TabClickListener can switch the pager and toggle the tabs' selected
	 * state.
	 */
	TextView scoreTab,exchangeTab;
	ViewPager pager;
	private MyPagerAdapter pagerAdapter;
	private OnClickListener tabClickListener=new TabClickListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_main,container,false);		
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	private void initViews(){
		initTabs();
		initPager();
	}
	
	private void initTabs(){
		scoreTab=(TextView) findViewById2(R.id.page1);
		exchangeTab=(TextView) findViewById2(R.id.page2);
		// The pager starts on page 0, so the score tab is marked selected to match.
		scoreTab.setSelected(true);
		scoreTab.setOnClickListener(tabClickListener);
		exchangeTab.setOnClickListener(tabClickListener);
		
		
	}
	private void initPager(){
		pager=(ViewPager) findViewById2(R.id.pager);
		// The child fragment manager ties the page fragments to this fragment's lifecycle instead
		// of the activity's.
		pagerAdapter=new MyPagerAdapter(getChildFragmentManager());
		pager.setAdapter(pagerAdapter);
		pager.addOnPageChangeListener(new PageChangeListener(this));
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}



	public class MyPagerAdapter extends FragmentPagerAdapter{

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tabTitles[position];
		}

		@Override
		public int getCount() {
			return tabTitles.length;
		}

		/**
		 * FragmentPagerAdapter calls this only when it has no fragment stored for the position, so
		 * each page is built once per fragment manager state.
		 */
		@Override
		public Fragment getItem(int position) {
			BaseFragment fragment=null;
			switch (position) {
			case 0:
				fragment=new ScoreFragment();
				break;
			case 1:
				fragment=new ExchangeFragment();
				break;
			default:
				break;
			}
			return fragment;
		}
		
	}



	


	
}

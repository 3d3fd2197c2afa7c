/*
 * Exchange page: three cards show available, withdrawn and total balance, and one button per entry
 * in buttonIndexes opens UseScoreActivity for that exchange type. The fragment is subscribed to
 * EventBus from onCreate until onDestroy, and each AccountInfoEvent with balance info refreshes
 * both the cards and the balance field. Views are wired in onActivityCreated and start out showing
 * zeros. A button click passes the last received balance along with its type.
 */
package com.pelverix.lazycat.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelverix.lazycat.R;
import com.pelverix.lazycat.event.AccountInfoEvent;
import com.pelverix.lazycat.model.AccountInfo;
import com.pelverix.lazycat.ui.UseScoreActivity;
import com.pelverix.lazycat.util.NumberFormatter;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class ExchangeFragment extends BaseFragment{
	private static final String[] buttonTexts={"话费充值","Q币充值","支付宝提现"};
	private static final int[] buttonIcons={R.drawable.ic_phone,R.drawable.ic_qq,R.drawable.ic_alipay};
	/**
	 * The three button arrays are parallel and indexed the same way; the type value becomes the
	 * key_use_score_type extra that UseScoreFragment reads.
	 */
	private static final int[] buttonTypes={0,1,2};
	// only the phone and alipay buttons are shown
	private static final int[] buttonIndexes={0,2};
	
	private View balanceCard,withdrawnCard,totalCard,recordsButton;
	private LinearLayout buttonContainer;
	/**
	 * Last balance from an AccountInfoEvent; it stays 0 until the first event and is sent as the
	 * key_use_score_money float extra.
	 */
	private float balance;
	private OnClickListener recordsClickListener=new ExchangeRecordsClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the unregister in onDestroy(). Events are delivered until then.
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return  inflater.inflate(R.layout.fragment_exchange,container,false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		initExtras();
	}

	private void initViews() {
		balanceCard=findViewById2(R.id.layout_m1);
		withdrawnCard=findViewById2(R.id.layout_m2);
		totalCard=findViewById2(R.id.layout_m3);
		recordsButton=findViewById2(R.id.btn_records);
		buttonContainer=(LinearLayout) findViewById2(R.id.container);
		
		
		// A null info fills every card with 0 until the first account event arrives.
		showAccountInfo(null);
		setupButton(recordsButton, R.drawable.ic_exchangerecords, "收支明细",recordsClickListener);
		addButtons();
	}
	
	private void initExtras(){
		
	}

	public void onEventMainThread(AccountInfoEvent event) {
		// Events without balance info are ignored, so the cards keep their previous values.
		if (event.getBalance_info()!=null) {
			balance=event.getBalance_info().getBalance();
			showAccountInfo(event.getBalance_info());
		} 
	}
	
	private void showAccountInfo(AccountInfo info){
		if (info==null) {
			info=new AccountInfo(0.0F,0.0F);
		}
		
		fillCard(balanceCard, "可用余额", NumberFormatter.formatMoney(info.getBalance()), "元");
		// Withdrawn is derived as total minus available; e.g. total 35.5 and balance 10 show 25.5.
		fillCard(withdrawnCard, "已提现", NumberFormatter.formatMoney(info.getTotal_balance()-info.getBalance()), "元");
		fillCard(totalCard, "总计", NumberFormatter.formatMoney(info.getTotal_balance()), "元");
	}
	
	/**
	 * Each card view must contain tips_name, tips_value and tips_des children.
	 */
	private void fillCard(View card,String title,String value,String description){
		((TextView)card.findViewById(R.id.tips_name)).setText(title);
		((TextView)card.findViewById(R.id.tips_value)).setText(value);
		((TextView)card.findViewById(R.id.tips_des)).setText(description);
	}
	
	private void setupButton(View container,int iconId,String text,OnClickListener onClickListener){
		((ImageView)container.findViewById(R.id.btn_icon)).setImageResource(iconId);
		((TextView)container.findViewById(R.id.btn_name)).setText(text);
		// A null listener leaves any click listener already on the view in place.
		if (onClickListener!=null) {
			container.setOnClickListener(onClickListener);	
		}
	}
	
	private void addButtons(){
		for (int i = 0; i < buttonIndexes.length; i++) {
			// Uses the inflater set in BaseFragment.onCreate(Bundle).
			View button=inflater.inflate(R.layout.item_button, null);
			// The loop index goes through buttonIndexes first; e.g. i = 1 gives index 2, so the
			// button gets the alipay icon, the alipay text and type 2.
			setupButton(button, buttonIcons[buttonIndexes[i]], buttonTexts[buttonIndexes[i]], new ExchangeItemClickListener(buttonTypes[buttonIndexes[i]]));
			buttonContainer.addView(button);
		}
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	private class ExchangeItemClickListener implements OnClickListener{
		private int itemType;
		
		public ExchangeItemClickListener(int itemType) {
			super();
			this.itemType=itemType;
		}
		
		@Override
		public void onClick(View v) {
			// Type 1 sends no analytics event but still opens the activity.
			if(itemType==0){
				MobclickAgent.onEvent(getActivity(),"exchange_phone");
			} else if (itemType==2) {
				MobclickAgent.onEvent(getActivity(),"exchange_alipay");
			}
			Intent intent=new Intent(getActivity(),UseScoreActivity.class);
			intent.putExtra("key_use_score_type", itemType);
			intent.putExtra("key_use_score_money",balance);
			startActivity(intent);
		}
		
	}
}

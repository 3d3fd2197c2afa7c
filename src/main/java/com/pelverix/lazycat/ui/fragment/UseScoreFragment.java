/*
 * Redemption form: in onCreate it reads the cash type and available balance from the host
 * activity's intent, and the type chooses the header title and which input fields are shown.
 * Submitting validates the input and the balance, shows a progress dialog and calls
 * ApiClient.requestWithdraw. The outcome arrives on the main thread as a GetCashEvent, or as an
 * HttpErrorEvent keyed to this fragment, and each path dismisses the dialog. The host activity
 * must be a BaseActivity.
 */
package com.pelverix.lazycat.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelverix.lazycat.R;
import com.pelverix.lazycat.adapter.MoneyOptionAdapter;
import com.pelverix.lazycat.event.GetCashEvent;
import com.pelverix.lazycat.event.HttpErrorEvent;
import com.pelverix.lazycat.ui.BaseActivity;
import com.pelverix.lazycat.util.ApiClient;
import com.pelverix.lazycat.util.NumberFormatter;
import com.pelverix.lazycat.view.NoScrollGridView;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.Arrays;

import de.greenrobot.event.EventBus;

public class UseScoreFragment extends BaseFragment {
    /**
     * Static and replaced whole by the money_value config; the entries stay strings and are parsed
     * as floats only at submit time.
     */
    public static String[] moneyOptions = new String[]{"10", "20", "30", "40", "50", "60"};
    private View phoneLayout, alipayAccountLayout, alipayNameLayout;
    MoneyOptionAdapter moneyAdapter;
    private TextView moneyView;
    private NoScrollGridView gridView;
    private EditText phoneEdit, alipayAccountEdit, alipayNameEdit;
    /**
     * Defaults to -1 when the extra is missing; then no header is set, the phone field shows and
     * requestCash fails at once.
     */
    private int cashType;
    private float money;
    /**
     * Index into moneyOptions; it starts at 0, so the first option is used until it is changed.
     */
    int selectedIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        cashType = getActivity().getIntent().getIntExtra("key_use_score_type", -1);
        money = getActivity().getIntent().getFloatExtra("key_use_score_money", 0.0F);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_use_score, container, false);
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

    private void initViews() {
        // Runs before the adapter is built below, so the grid shows the configured options.
        loadMoneyOptions();
        if (cashType == 0) {
            initHeader("话费充值");
        } else if (cashType == 1) {
            initHeader("Q币充值");
        } else if (cashType == 2) {
            initHeader("支付宝提现");
        }
        moneyView = (TextView) findViewById2(R.id.tv_money);
        phoneEdit = (EditText) findViewById2(R.id.et_phone);
        phoneLayout = findViewById2(R.id.layout_phone);
        alipayAccountEdit = (EditText) findViewById2(R.id.et_alipay_account);
        alipayNameEdit = (EditText) findViewById2(R.id.et_alipay_name);
        alipayAccountLayout = findViewById2(R.id.layout_alipay_account);
        alipayNameLayout = findViewById2(R.id.layout_alipay_name);
        // Type 2 shows only the alipay fields; every other type, 1 included, shows only the phone
        // field.
        if (cashType == 2) {
            phoneLayout.setVisibility(View.GONE);
        } else {
            alipayAccountLayout.setVisibility(View.GONE);
            alipayNameLayout.setVisibility(View.GONE);
        }
        findViewById2(R.id.btn_submit).setOnClickListener(new SubmitClickListener(this));
        moneyView.setText(NumberFormatter.formatMoney(money));
        gridView = (NoScrollGridView) findViewById2(R.id.gridview);
        moneyAdapter = new MoneyOptionAdapter(getActivity(), Arrays.asList(moneyOptions), cashType);
        gridView.setAdapter(moneyAdapter);
        gridView.setOnItemClickListener(new MoneyItemClickListener(this));
        
    }

    private void loadMoneyOptions() {
        String newConfig = OnlineConfigAgent.getInstance().getConfigParams(getActivity(), "money_value");
        if (!TextUtils.isEmpty(newConfig)) {
            // Entries are not trimmed; e.g. "10,20,50" gives three options.
            moneyOptions = newConfig.split(",");
        }
    }

    final void submit() {
        if (cashType == 2) {
            final String alipayAccount = alipayAccountEdit.getText().toString().trim();
            final String alipayName = alipayNameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(alipayAccount)) {
                showToast("请输入支付宝账号！");
                return;
            }
            if (TextUtils.isEmpty(alipayName)) {
                showToast("请输入真实姓名！");
                return;
            }
        } else if (cashType == 0) {
            final String phone = phoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号码！");
                return;
            }
            // Only the length is checked, so any eleven characters pass.
            if (phone.length() != 11) {
                showToast("手机号码格式错误！");
                return;
            }
        }
        // The chosen option is compared with the balance passed in; e.g. a balance of 25.5 with
        // option "30" shows 余额不足. Type 1 skips field checks and reaches requestCash, which fails
        // it.
        if (money < Float.parseFloat(moneyOptions[selectedIndex])) {
            showToast("余额不足！");
        } else {
            ((BaseActivity) getActivity()).showProgressDialog();
            requestCash();
        }
    }

    public void onEventMainThread(GetCashEvent event) {
        ((BaseActivity) getActivity()).dismissProgressDialog();
        // Code 1 finishes getActivity() and shows success. Code 2 gets its own message, and any other code
        // gets the generic failure text.
        if (event.getResCode() == 1) {
            getActivity().finish();
            showToast("提现成功！");
        } else if (event.getResCode() == 2) {
            showToast("上笔提现未完成，请等待！");
        } else {
            showToast("提现失败！");
        }
    }

    public void onEventMainThread(HttpErrorEvent event) {
        // Every subscriber receives each HttpErrorEvent, so only events keyed to this fragment are
        // handled.
        if (event.getKey() != null && "UseScoreFragment".equals(event.getKey())) {
            ((BaseActivity) getActivity()).dismissProgressDialog();
            showToast("提现失败！");
        }
    }

    private void requestCash() {
        if (cashType == 2) {
            final String alipayAccount = alipayAccountEdit.getText().toString().trim();
            final String alipayName = alipayNameEdit.getText().toString().trim();
            // The request code does not follow cashType: alipay (cashType 2) sends 1 and phone
            // (cashType 0) sends 2.
            ApiClient.requestWithdraw(moneyOptions[selectedIndex], alipayAccount, alipayName, 1);
        } else if (cashType == 0) {
            final String phone = phoneEdit.getText().toString().trim();
            ApiClient.requestWithdraw(moneyOptions[selectedIndex], phone, "", 2);
        } else {
            // No request type exists for other cash types, so they fail at once.
            ((BaseActivity) getActivity()).dismissProgressDialog();
            showToast("提现失败！");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Paired with the register in onCreate(Bundle).
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

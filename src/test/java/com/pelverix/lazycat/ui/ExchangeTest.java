/*
 * Drives the exchange page and UseScoreActivity against a fresh Backend in each test.
 * openExchangePage builds MainActivity, clicks the second tab and waits for its cards, and card
 * reads the value label inside one card. openCashOut builds UseScoreActivity straight from the two
 * extras the exchange page puts in its intent. Checks made before sending are asserted at once,
 * while results that come back as replies need waitFor to run the main looper.
 */
package com.pelverix.lazycat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.pelverix.lazycat.Backend;
import com.pelverix.lazycat.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {

    @Rule
    public final Backend backend = new Backend();

    private static String card(View root, int cardId) {
        // The lookup is limited to one card, because each card holds its own tips_value label
        // under the same id.
        return ((TextView) root.findViewById(cardId).findViewById(R.id.tips_value)).getText().toString();
    }

    private static MainActivity openExchangePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.page2).performClick();
        // layout_m1 is absent until the second page is built, so the wait stops when it appears.
        Backend.waitFor(() -> activity.findViewById(R.id.layout_m1) != null);
        return activity;
    }

    private static UseScoreActivity openCashOut(int type, float money) {
        // The keys and types must match what UseScoreActivity reads: an int type and a float
        // money.
        Intent intent = new Intent().putExtra("key_use_score_type", type).putExtra("key_use_score_money", money);
        return Robolectric.buildActivity(UseScoreActivity.class, intent).setup().get();
    }

    private static void type(UseScoreActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void cardsShowAccountAndButtonsOpenScreens() throws Exception {
        backend.credit("20", "任务");
        // A cash-out of 5 is made directly on the server, so the expected cards are 15 left, 5
        // cashed out and 20 credited.
        backend.get("/get_money", "&money=5&account=13800000000&account_name=&type=2");
        MainActivity activity = openExchangePage();
        // getRootView reaches the whole window, so cards outside the container are found too.
        View root = activity.findViewById(R.id.container).getRootView();
        Backend.waitFor(() -> "15.00".equals(card(root, R.id.layout_m1)));
        assertEquals("5.00", card(root, R.id.layout_m2));
        assertEquals("20.00", card(root, R.id.layout_m3));

        ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(1).performClick(); // 支付宝提现
        // Robolectric records started activities instead of opening them, so the intent can be
        // inspected.
        Intent cashOut = shadowOf(activity).getNextStartedActivity();
        assertEquals(UseScoreActivity.class.getName(), cashOut.getComponent().getClassName());
        assertEquals(2, cashOut.getIntExtra("key_use_score_type", -1));
        // The cash-out screen receives the balance, 15, not the credited total of 20.
        assertEquals(15f, cashOut.getFloatExtra("key_use_score_money", 0), 0);

        activity.findViewById(R.id.btn_records).performClick();
        assertEquals(ExchangeRecordsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // The checks before anything is sent
    @Test
    public void cashOutChecksInput() {
        UseScoreActivity phone = openCashOut(0, 15);
        // The amount from the intent extra is shown with two decimals.
        assertEquals("15.00", ((TextView) phone.findViewById(R.id.tv_money)).getText().toString());
        phone.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入手机号码！", ShadowToast.getTextOfLatestToast());
        // Ten digits padded with spaces fail the format check.
        type(phone, R.id.et_phone, " 1380000000 ");
        phone.findViewById(R.id.btn_submit).performClick();
        assertEquals("手机号码格式错误！", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.et_phone, "13800000000");
        GridView options = (GridView) phone.findViewById(R.id.gridview);
        options.performItemClick(null, 1, 1); // 20 yuan, more than 15
        phone.findViewById(R.id.btn_submit).performClick();
        assertEquals("余额不足！", ShadowToast.getTextOfLatestToast());
        // With no dialog showing, no request was sent.
        assertFalse(phone.progressDialog.isShowing());

        UseScoreActivity alipay = openCashOut(2, 15);
        alipay.findViewById(R.id.btn_submit).performClick();
        // An Alipay cash-out checks the account before the real name.
        assertEquals("请输入支付宝账号！", ShadowToast.getTextOfLatestToast());
        type(alipay, R.id.et_alipay_account, "a@b.c");
        alipay.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入真实姓名！", ShadowToast.getTextOfLatestToast());
    }

    // A cash-out, one while it is unpaid, and the cards after it
    @Test
    public void cashOutSucceedsThenWaitsForTheFirst() throws Exception {
        backend.credit("20", "任务");
        MainActivity main = openExchangePage();
        View root = main.findViewById(R.id.container).getRootView();
        // Waiting for the card makes sure the first reply has arrived before the cash-out starts.
        Backend.waitFor(() -> "20.00".equals(card(root, R.id.layout_m1)));

        // No option is tapped, so the first amount, at selectedIndex 0, is used; the cards below
        // show that it is 10.
        UseScoreActivity first = openCashOut(0, 20);
        type(first, R.id.et_phone, "13800000000");
        first.findViewById(R.id.btn_submit).performClick();
        // The dialog is up while the request is in flight, and the activity finishes on success.
        assertTrue(first.progressDialog.isShowing());
        Backend.waitFor(first::isFinishing);
        assertEquals("提现成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(first.progressDialog.isShowing());
        // 20 - 10 = 10 left, and 10 in cash-outs. Both update on the main screen without reopening
        // it.
        assertEquals("10.00", card(root, R.id.layout_m1));
        assertEquals("10.00", card(root, R.id.layout_m2));

        UseScoreActivity second = openCashOut(0, 10);
        type(second, R.id.et_phone, "13800000000");
        second.findViewById(R.id.btn_submit).performClick();
        // The first cash-out is still unpaid on the server, so this one is refused with the
        // waiting message and the screen stays open.
        Backend.waitFor(() -> "上笔提现未完成，请等待！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
    }

    // A refusal, a cash type with no request, a request that fails, and no network
    @Test
    public void cashOutFailures() throws Exception {
        UseScoreActivity refused = openCashOut(2, 50); // the backend knows no such balance
        type(refused, R.id.et_alipay_account, "a@b.c");
        type(refused, R.id.et_alipay_name, "张三");
        refused.findViewById(R.id.btn_submit).performClick();
        // The refusal comes back as a reply, so waitFor runs the looper until its toast appears.
        Backend.waitFor(() -> "提现失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.progressDialog.isShowing());

        // Cleared so that the next assertion cannot pass on the earlier toast.
        ShadowToast.reset();
        UseScoreActivity qCoins = openCashOut(1, 50);
        qCoins.findViewById(R.id.btn_submit).performClick();
        // Type 1 fails at once, with no dialog and no request, so there is no wait.
        assertEquals("提现失败！", ShadowToast.getTextOfLatestToast());
        assertFalse(qCoins.progressDialog.isShowing());

        // With the server stopped, the request fails to connect.
        backend.stop();
        UseScoreActivity failed = openCashOut(0, 50);
        type(failed, R.id.et_phone, "13800000000");
        failed.findViewById(R.id.btn_submit).performClick();
        // The failure is delivered only when waitFor runs the main looper, so resetting after the
        // click clears only earlier toasts.
        ShadowToast.reset();
        Backend.waitFor(() -> "提现失败！".equals(ShadowToast.getTextOfLatestToast()));
        Backend.waitFor(() -> !failed.progressDialog.isShowing());
        // A failed request leaves the screen open for another try.
        assertFalse(failed.isFinishing());

        // With no active network, the cash-out fails at once without sending a request.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        UseScoreActivity offline = openCashOut(0, 50);
        type(offline, R.id.et_phone, "13800000000");
        offline.findViewById(R.id.btn_submit).performClick();
        assertEquals("提现失败！", ShadowToast.getTextOfLatestToast());
        assertFalse(offline.progressDialog.isShowing());
    }
}

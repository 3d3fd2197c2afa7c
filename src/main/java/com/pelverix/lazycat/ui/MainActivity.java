/*
 * Entry screen. On create it clears leftover fragments, refreshes Umeng online config, initialises
 * the third-party SDKs, adds a fresh MainFragment and checks for updates. Back needs two presses
 * within 2000 ms to exit, tracked in a static timestamp. On destroy it closes the waps connection
 * and tells the Youmi OffersManager the app is exiting. The QEarnNotifier callbacks have empty
 * bodies.
 */
package com.pelverix.lazycat.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import cn.waps.AppConnect;

import com.ireaderci.DevInit;
import com.pelverix.lazycat.R;
import com.pelverix.lazycat.ui.fragment.MainFragment;
import com.newqm.pointwall.QEarnNotifier;
import com.newqm.pointwall.QSdkManager;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.update.UmengUpdateAgent;
import com.yql.dr.sdk.DRSdk;

import java.util.List;

import net.midi.wall.sdk.AdWall;
import net.youmi.android.AdManager;
import net.youmi.android.offers.OffersBrowserConfig;
import net.youmi.android.offers.OffersManager;

public class MainActivity extends BaseActivity implements QEarnNotifier {

    /**
     * Static, so the timestamp outlives a single activity instance. It starts at 0, so the first
     * press in a process always shows the toast.
     */
    private static long lastBackPressTime;

    private MainFragment mainFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Removes fragments the manager restored from saved state before showMainFragment adds a
        // new one. Without this, a recreated activity would hold two MainFragments in the
        // container.
        removeFragments();
        OnlineConfigAgent.getInstance().updateOnlineConfig(this); // 友盟配置
        initSdks();
        showMainFragment();
        UmengUpdateAgent.update(this); //友盟自动更新
    }

    private void removeFragments(){
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // getFragments can return null or hold null entries, hence both checks.
        if(fragments != null){
            for(Fragment fragment : fragments){
                if(fragment != null){
                    getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                }
            }
        }
    }

    private void initSdks() {
        // Closing the waps offers screen triggers OffersCloseListener, which calls
        // ApiClient.requestRegister.
        AppConnect.getInstance(this).setOffersCloseListener(new OffersCloseListener(this));  // wap
        DRSdk.initialize(this, false, "");
        DevInit.initGoogleContext(this, "YOUR_DEVINIT_APP_ID");
        QSdkManager.init(this, "YOUR_QSDK_APP_ID", "YOUR_QSDK_APP_SECRET"); // 全民
        QSdkManager.getsdkInstance(this).initOfferAd(this); //全民
        AdManager.getInstance(this).init("YOUR_YOUMI_APP_ID", "YOUR_YOUMI_APP_SECRET", false); // 有米
        OffersManager.setUsingServerCallBack(true); // 有米
        OffersManager.getInstance(this).onAppLaunch(); // 有米
        OffersBrowserConfig.setBrowserTitleText("秒取积分"); //有米
        OffersBrowserConfig.setBrowserTitleBackgroundColor(ContextCompat.getColor(this, R.color.text_red));
        OffersBrowserConfig.setPointsLayoutVisibility(true);
        AdWall.init(MainActivity.this, "YOUR_ADWALL_APP_ID", "YOUR_ADWALL_APP_SECRET");
        new com.ZMAD.conne.AdManager(this,
                "YOUR_ZMAD_APP_KEY",
                ""
        ).init();
    }

    private void showMainFragment() {
        mainFragment = new MainFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, mainFragment)
                .show(mainFragment)
                .commit();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    @Override
    public void onBackPressed() {
        // Presses at t=10000 and t=11500 exit, since 10000 + 2000 > 11500. A second press at
        // t=12500 only shows the toast again.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            showToast("再按一次退出程序");
        }
        // Updated on every press, including the one that exits, so each toast restarts the 2000 ms
        // window.
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        AppConnect.getInstance(this).close();
        OffersManager.getInstance(this).onAppExit();
        super.onDestroy();
    }

    /**
     * 全民
     */
    @Override
    public void getPoints(int i) {

    }

    @Override
    public void getPointsFailed(String s) {

    }

    @Override
    public void earnedPoints(int i, int i2) {

    }
}

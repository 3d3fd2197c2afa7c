/*
 * Shared base for the app's activities. On create it builds a non-cancelable progress dialog and
 * tints the status bar; it also reports resume and pause to Umeng analytics. It offers a
 * back-button header, keyboard hiding and a toast helper. Subclasses must call initHeader after
 * setContentView, because it looks up R.id.common_actionbar in the inflated layout. showToast
 * posts a ToastRunnable to the UI thread, and that runnable reuses the single toast field, so
 * repeated calls update one Toast.
 */
package com.pelverix.lazycat.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.pelverix.lazycat.HeaderLayout;
import com.pelverix.lazycat.R;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class BaseActivity extends FragmentActivity {

    /**
     * Created in onCreate, so showProgressDialog and dismissProgressDialog do nothing before then.
     */
    public AlertDialog progressDialog;
    protected     HeaderLayout header;
    /**
     * Package-private so ToastRunnable can create it once and reuse it on later calls.
     */
    Toast toast;

    public void showProgressDialog() {
        if (progressDialog != null) {
            progressDialog.show();
            // Background and content view are applied after show(), on every show, so the custom
            // progress_dialog layout sits on a transparent background in place of the dialog's own
            // content.
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            progressDialog.getWindow().setContentView(R.layout.progress_dialog);
            WindowManager.LayoutParams params = progressDialog.getWindow().getAttributes();
            // A dimAmount of 0.2 dims the screen behind the dialog lightly, on the 0 (none) to 1
            // (fully dark) scale.
            params.dimAmount = 0.2f;
            progressDialog.getWindow().setAttributes(params);
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new AlertDialog.Builder(this).setCancelable(false).create();
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        // enable status bar tint
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lollipop and later get the dark theme color; older versions get the regular theme
            // color.
            tintManager.setTintResource(R.color.color_theme_dark);
        } else {
            tintManager.setTintResource(R.color.color_theme);
        }
    }

    //公共标题栏
    public void initHeader(String title) {
        header = (HeaderLayout) findViewById(R.id.common_actionbar);
        header.setHeaderStyle(HeaderLayout.HeaderStyle.TITLE_LIFT_IMAGEBUTTON);
        header.setTitleAndLeftImageButton(title, R.drawable.base_action_bar_back_bg_selector, new BackClickListener());
    }

    //隐藏键盘
    public void hideKeyboard() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skips the call when the window's soft input mode is already SOFT_INPUT_STATE_HIDDEN. It
        // also skips when nothing has focus, because the window token comes from the focused view.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public class BackClickListener implements HeaderLayout.HeaderClickListener {
        @Override
        public void onBackClick() {
            // The keyboard is hidden before going back, then the activity's own onBackPressed
            // runs, including any subclass override.
            hideKeyboard();
            BaseActivity.this.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    public void showToast(String msg) {
        // Empty or null messages are dropped. runOnUiThread lets this be called from background
        // threads.
        if (!TextUtils.isEmpty(msg)) {
            runOnUiThread(new ToastRunnable(this, msg));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

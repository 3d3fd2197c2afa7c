/*
 * Hosts a UseScoreFragment in R.id.fragment_container, on top of BaseActivity's status bar tint
 * and progress dialog setup.
 */
package com.pelverix.lazycat.ui;

import android.os.Bundle;

import com.pelverix.lazycat.R;
import com.pelverix.lazycat.ui.fragment.UseScoreFragment;

public class UseScoreActivity extends BaseActivity {

    private UseScoreFragment useScoreFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_score);
        initFragment(savedInstanceState);
    }

    private void initFragment(Bundle savedInstanceState) {
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the earlier one, and adding again would stack a second copy. In that case the
        // useScoreFragment field stays null.
        if (savedInstanceState == null) {
            useScoreFragment = new UseScoreFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, useScoreFragment)
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

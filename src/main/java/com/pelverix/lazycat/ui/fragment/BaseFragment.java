/*
 * Shared helpers for the app's fragments: cached app and inflater references, a reused Toast, view
 * lookup inside the fragment's own root view, the common header with a back button, and starting
 * activities. findViewById2 and therefore initHeader read getView(), so subclasses call them from
 * onActivityCreated or later, once onCreateView has returned a view.
 */
package com.pelverix.lazycat.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.pelverix.lazycat.BaseApplication;
import com.pelverix.lazycat.HeaderLayout;
import com.pelverix.lazycat.R;

/**
 * Base for the app's fragments. Subclasses rely on app and inflater being set in onCreate(Bundle) before
 * they build their views.
 */
public abstract class BaseFragment extends Fragment {

    public BaseApplication app;
    public LayoutInflater inflater;
    public HeaderLayout headerLayout;
    /**
     * Created on the first showToast() call and reused after that, so each later message replaces
     * the text of one Toast instead of stacking a new toast per call.
     */
    Toast toast;

    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = BaseApplication.getInstance();
        inflater = LayoutInflater.from(getActivity());
    }


    public void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }

        toast.show();
    }

    public View findViewById2(int id) {
        // Searches the view returned by getView(). If getView() returns null, this throws.
        return this.getView().findViewById(id);
    }

    public void initHeader(String title) {
        // The fragment's layout must include R.id.common_actionbar as a HeaderLayout; otherwise
        // the lookup gives null and the next line throws.
        headerLayout = (HeaderLayout) findViewById2(R.id.common_actionbar);
        headerLayout.setHeaderStyle(HeaderLayout.HeaderStyle.TITLE_LIFT_IMAGEBUTTON);
        headerLayout.setTitleAndLeftImageButton(title, R.drawable.base_action_bar_back_bg_selector, new BackClickListener());
    }

    public void openActivity(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        getActivity().startActivity(intent);
    }

    public class BackClickListener implements HeaderLayout.HeaderClickListener {

        @Override
        public void onBackClick() {
            // Back finishes the whole host activity rather than popping this fragment.
            getActivity().finish();
        }
    }

}

/*
 * Builds the title bar in code. The constructor styles the bar itself, setHeaderStyle rebuilds its
 * children, and setTitleAndLeftImageButton fills them in. setTitleAndLeftImageButton needs
 * setHeaderStyle to have run with TITLE_LIFT_IMAGEBUTTON first, because only that style creates
 * backButton; any other style gives a title only.
 */
package com.pelverix.lazycat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The common title bar: a back button on the left and the title.
 */
public class HeaderLayout extends LinearLayout {

    public enum HeaderStyle {
        TITLE_LIFT_IMAGEBUTTON
    }

    public interface HeaderClickListener {
        void onBackClick();
    }

    private Button backButton;
    private TextView titleView;

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.color.color_theme);
    }

    public void setHeaderStyle(HeaderStyle style) {
        // Clears the children first, so a second call does not stack a second button and title.
        removeAllViews();
        if (style == HeaderStyle.TITLE_LIFT_IMAGEBUTTON) {
            backButton = new Button(getContext());
            backButton.setText("返回");
            backButton.setTextColor(getResources().getColor(R.color.text_light));
            addView(backButton);
        }
        titleView = new TextView(getContext());
        titleView.setTextColor(getResources().getColor(R.color.text_light));
        // setTextSize with no unit takes scaled pixels.
        titleView.setTextSize(18);
        titleView.setPadding(DensityUtil.dipToPx(12), 0, 0, 0);
        addView(titleView);
    }

    public void setTitleAndLeftImageButton(String title, int backgroundId, final HeaderClickListener listener) {
        titleView.setText(title);
        // The given drawable replaces the button's background, and its 返回 text stays on top of it.
        backButton.setBackgroundResource(backgroundId);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBackClick();
            }
        });
    }
}

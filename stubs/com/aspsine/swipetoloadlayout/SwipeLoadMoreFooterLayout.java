// Stand-in for SwipeToLoadLayout's load-more footer base; the library is not served.
// SwipeToLoadLayout calls these as a pull up and its load go on.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class SwipeLoadMoreFooterLayout extends LinearLayout {

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The pull moved: y is negative for a pull up; isComplete is true once released. */
    public abstract void onSwipe(int y, boolean isComplete);

    /** A pull is starting. */
    public abstract void onPrepare();

    /** Loading has started. */
    public abstract void onLoadMore();

    /** The pull was released. */
    public abstract void onRelease();

    /** Loading is done. */
    public abstract void complete();

    /** Back to rest. */
    public abstract void onReset();
}

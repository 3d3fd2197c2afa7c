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

    /** The pull moved: distance is negative for a pull up; hasSwipe is true once released. */
    public abstract void a(int distance, boolean hasSwipe);

    /** A pull is starting. */
    public abstract void b();

    /** Loading has started. */
    public abstract void a();

    /** The pull was released. */
    public abstract void c();

    /** Loading is done. */
    public abstract void d();

    /** Back to rest. */
    public abstract void e();
}

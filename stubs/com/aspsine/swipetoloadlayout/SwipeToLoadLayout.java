// Stand-in for SwipeToLoadLayout (pull down to refresh, pull up to load more); the library is not
// served. It holds a target list and an optional SwipeLoadMoreFooterLayout child. A pull down at
// the list's top, or setRefreshing(true), starts the refresh listener; a pull up at the list's end,
// or setLoadingMore(true), starts the load-more listener and drives the footer.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class SwipeToLoadLayout extends LinearLayout {

    private static final int PULL_NONE = 0, PULL_DOWN = 1, PULL_UP = -1;
    private static final long COMPLETE_SHOW_MS = 300;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private SwipeLoadMoreFooterLayout footer;
    private View target;
    private boolean refreshing, loadingMore;
    private final int triggerDistance;
    private float downY;
    private int pull = PULL_NONE;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeLoadMoreFooterLayout) {
                footer = (SwipeLoadMoreFooterLayout) child;
            } else if (target == null) {
                target = child;
            }
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setRefreshing(boolean refreshing) {
        boolean start = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        if (start && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        boolean was = this.loadingMore;
        this.loadingMore = loadingMore;
        if (loadingMore && !was) {
            if (footer != null) {
                footer.onLoadMore();
            }
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        } else if (!loadingMore && was && footer != null) {
            footer.complete();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    footer.onReset();
                }
            }, COMPLETE_SHOW_MS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float distance = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pull = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull == PULL_NONE && !refreshing && !loadingMore && target != null) {
                    if (distance > 0 && !target.canScrollVertically(-1)) {
                        pull = PULL_DOWN;
                    } else if (distance < 0 && !target.canScrollVertically(1)) {
                        pull = PULL_UP;
                        if (footer != null) {
                            footer.onPrepare();
                        }
                    }
                }
                if (pull == PULL_UP && footer != null) {
                    footer.onSwipe((int) distance, false);
                }
                if (pull != PULL_NONE) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int released = pull;
                pull = PULL_NONE;
                if (released == PULL_DOWN) {
                    if (distance >= triggerDistance) {
                        setRefreshing(true);
                    }
                    return true;
                }
                if (released == PULL_UP) {
                    if (footer != null) {
                        footer.onRelease();
                    }
                    if (-distance >= triggerDistance) {
                        setLoadingMore(true);
                    } else if (footer != null) {
                        footer.onReset();
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}

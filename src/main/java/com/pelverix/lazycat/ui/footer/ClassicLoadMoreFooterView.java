/*
 * Footer view for a swipe-to-load-more list: while it is dragged it shows a pull-up or release
 * label, while loading it shows a progress bar, and on completion it shows a success icon. The
 * callbacks come from the SwipeLoadMoreFooterLayout contract and all share the three child views.
 * Those views are found in onFinishInflate, so the layout must contain tvLoadMore, ivSuccess and
 * progressbar before any callback runs.
 */
package com.pelverix.lazycat.ui.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout;
import com.pelverix.lazycat.DensityUtil;
import com.pelverix.lazycat.R;

public class ClassicLoadMoreFooterView extends SwipeLoadMoreFooterLayout {

    private ProgressBar progressBar;
    private ImageView successIcon;
    private TextView loadMoreText;

    // distance the footer must be pulled up before releasing triggers loading
    private int pullThreshold;

    public ClassicLoadMoreFooterView(Context context) {
        this(context, null);
    }

    public ClassicLoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicLoadMoreFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The 60 dp threshold becomes pixels here, so the pull distance needed to trigger a load
        // scales with screen density.
        pullThreshold=DensityUtil.dipToPx(60.0F);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loadMoreText = (TextView) findViewById(R.id.tvLoadMore);
        successIcon = (ImageView) findViewById(R.id.ivSuccess);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    public void onPrepare() {
        successIcon.setVisibility(GONE);
    }

    @Override
    public void onSwipe(int swipeToPushDistance, boolean hasSwipe) {
        // When hasSwipe is true nothing is changed, so the label and progress bar set by
        // onLoadMore() stay as they are.
        if (!hasSwipe) {
            successIcon.setVisibility(GONE);
            progressBar.setVisibility(GONE);
            // An upward pull arrives as a negative distance, so it is negated before the
            // comparison; e.g. a distance of -150 against a threshold of 120 passes and shows the
            // release label.
            if (-swipeToPushDistance >= pullThreshold) {
                loadMoreText.setText("松开加载");
            } else {
                loadMoreText.setText("上拉加载");
            }
        }
    }

    @Override
    public void onLoadMore() {
        // The progress bar stays visible until complete() swaps it for the success icon.
        loadMoreText.setText("正在加载");
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void complete() {
        progressBar.setVisibility(GONE);
        successIcon.setVisibility(VISIBLE);
    }

    @Override
    public void onReset() {
        // Only the success icon is hidden here; the progress bar was already hidden by complete()
        // and is hidden again on the next onSwipe().
        successIcon.setVisibility(GONE);
    }
}

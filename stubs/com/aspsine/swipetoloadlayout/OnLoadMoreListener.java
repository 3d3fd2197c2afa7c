// Stand-in for SwipeToLoadLayout's load-more listener; the library is not served.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    /** Loads the next page. */
    void onLoadMore();
}

// Stand-in for SwipeToLoadLayout's refresh listener; the library is not served.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    /** Reloads from the first page. */
    void onRefresh();
}

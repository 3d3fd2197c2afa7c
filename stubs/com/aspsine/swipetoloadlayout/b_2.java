// Stand-in for SwipeToLoadLayout's refresh listener; the library is not served.
package com.aspsine.swipetoloadlayout;

public interface b_2 {
    /** Reloads from the first page. */
    void b();
}

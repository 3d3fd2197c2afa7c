// Stand-in for SwipeToLoadLayout's load-more listener; the library is not served.
package com.aspsine.swipetoloadlayout;

public interface a_2 {
    /** Loads the next page. */
    void a();
}

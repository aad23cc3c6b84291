// Stand-in for the jingchen pull-to-refresh library (com.jingchen.pulltorefresh): PullInterceptor, lets a page veto
// a pull on its list.
package com.jingchen.pulltorefresh;

public interface PullInterceptor {
    boolean allowPull();
}

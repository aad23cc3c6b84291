// Stand-in for the jingchen pull-to-refresh library (com.jingchen.pulltorefresh): Pullable, a content view that says
// whether it stands at its top (pull down allowed) or bottom (pull up allowed).
package com.jingchen.pulltorefresh;

public interface Pullable {
    boolean canPullUp();

    boolean canPullDown();
}

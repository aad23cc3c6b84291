/*
 * Lets a caller scroll a list so a given position sits at an offset.
 */
package cn.galvizo.acg.act.multistock.callback;

public interface PositionScroller {
    void scrollToOffset(int position, float offset);
}

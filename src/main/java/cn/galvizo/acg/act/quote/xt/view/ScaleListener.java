/*
 * Callback that takes one float scale value and returns nothing.
 */
package cn.galvizo.acg.act.quote.xt.view;

public interface ScaleListener {
    void onScale(float scale);

}

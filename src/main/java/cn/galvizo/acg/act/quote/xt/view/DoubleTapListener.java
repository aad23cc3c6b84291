/*
 * Callback for a double-tap, given the MotionEvent and returning a boolean.
 */
package cn.galvizo.acg.act.quote.xt.view;

import android.view.MotionEvent;

public interface DoubleTapListener {
    boolean onDoubleTap(MotionEvent event);
}

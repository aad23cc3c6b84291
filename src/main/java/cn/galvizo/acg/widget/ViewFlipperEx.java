package cn.galvizo.acg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * ViewFlipper whose detach does not crash when the framework finds its screen-state receiver
 * already unregistered, a known failure on some systems.
 */
public class ViewFlipperEx extends ViewFlipper {

    public ViewFlipperEx(Context context) {
        super(context);
    }

    public ViewFlipperEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException e) {
            stopFlipping();
        }
    }
}

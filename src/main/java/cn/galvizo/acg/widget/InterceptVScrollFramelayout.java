/*
 * Frame that claims vertical drags for itself. On down it asks its parent not to intercept. On a
 * move that is more vertical than horizontal and over 5 px, it takes the gesture from its
 * children. On up or cancel it lets the parent intercept again. onTouchEvent() consumes every
 * event it receives, so those touches stop at this frame.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InterceptVScrollFramelayout extends FrameLayout {
    private float downX = 0, downY = 0;

    public InterceptVScrollFramelayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptVScrollFramelayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                super.onInterceptTouchEvent(ev);
                // Blocks interception by the parent for the whole gesture, until up or cancel.
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                this.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                float diffX = x - downX;
                float diffY = y - downY;
                // E.g. a move of dx 3, dy 8 intercepts, while dx 10, dy 8 does not and falls
                // through to default, which returns false.
                if (Math.abs(diffY) > Math.abs(diffX) && Math.abs(diffY) > 5) {
                    return true;
                }
            default:
                return false;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps receiving the rest of the gesture after it has been intercepted.
        return true;
    }
}

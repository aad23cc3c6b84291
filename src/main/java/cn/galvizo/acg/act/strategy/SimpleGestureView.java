/*
 * Plain View that routes its touch events to a GestureDetector once setGestureListener has been
 * called. Until then it uses the default View handling.
 */
package cn.galvizo.acg.act.strategy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class SimpleGestureView extends View {

    private GestureDetector gestureDetector;

    public SimpleGestureView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleGestureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's return value decides whether the event is consumed, so a listener must
        // return true from onDown to receive the rest of a gesture.
        if (this.gestureDetector != null)
            return gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public void setGestureListener(GestureDetector.SimpleOnGestureListener gestureListener) {
        // Each call builds a new detector, replacing any earlier listener.
        this.gestureDetector = new GestureDetector(getContext(), gestureListener);
    }
}

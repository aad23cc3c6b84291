/*
 * A view that routes its touches through a GestureDetector once setGestureListener has supplied a
 * listener; until then touches get the default View handling.
 */
package cn.galvizo.acg.act.value;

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
        if (gestureDetector != null)
            return gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Each call builds a new detector from the view's context, replacing any earlier one. The
     * detector's result becomes this view's onTouchEvent return value, so a listener whose onDown
     * returns true keeps getting the rest of the gesture.
     */
    public void setGestureListener(GestureDetector.SimpleOnGestureListener gestureListener) {
        gestureDetector = new GestureDetector(getContext(), gestureListener);
    }
}

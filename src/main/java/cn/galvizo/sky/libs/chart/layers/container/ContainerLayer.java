package cn.galvizo.sky.libs.chart.layers.container;

import android.graphics.Color;
import android.view.MotionEvent;

/**
 * Base of the layers that hold a row of items: their colour, the paint callback run for each item
 * drawn, and the item gesture and drag listeners, fed from the layer's touch and drag listeners.
 */
public abstract class ContainerLayer extends ChartLayer {

    /**
     * Item gestures: the index is that of the item under the touch.
     */
    public interface GestureListener {
        boolean onDown(MotionEvent e);

        boolean onItemTouchUp(int index, MotionEvent e);

        boolean onItemMove(int index, MotionEvent e);

        boolean onItemDoubleTap(int index, MotionEvent e);

        boolean onGestureEnd(MotionEvent e);
    }

    /**
     * Items are drawn in black until setColor is called.
     */
    protected int color = Color.BLACK;
    protected DrawCallback paintListener = null;
    protected GestureListener gestureListener = null;
    protected DragListener itemTouchListener = null;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    @Override
    public void setDrawCallback(DrawCallback callback) {
        super.setDrawCallback(callback);
        // The callback is kept both in the base layer and here, so subclasses can read it as
        // paintListener.
        this.paintListener = callback;
    }

    @Override
    public void setDragListener(DragListener listener) {
        super.setDragListener(listener);
        // The drag listener is kept in the same two places as the draw callback.
        this.itemTouchListener = listener;
    }

    /**
     * The touch listener gets the item gestures as PointLayer hands them on: the finger down (onDown), a long press
     * on an item (onSwipe), a move over an item (onPress), a tap up on an item (onRelease) and the finger's lift
     * (onMove).
     */
    @Override
    public void setTouchListener(final TouchListener listener) {
        super.setTouchListener(listener);
        // Passing null clears the adapter too, so after this call gestureListener is null exactly
        // when the touch listener is.
        this.gestureListener = listener == null ? null : new GestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return listener.onDown(e);
            }

            @Override
            public boolean onItemTouchUp(int index, MotionEvent e) {
                return listener.onSwipe(index, e);
            }

            @Override
            public boolean onItemMove(int index, MotionEvent e) {
                return listener.onPress(index, e);
            }

            @Override
            public boolean onItemDoubleTap(int index, MotionEvent e) {
                return listener.onRelease(index, e);
            }

            @Override
            public boolean onGestureEnd(MotionEvent e) {
                return listener.onMove(e);
            }
        };
    }
}

package cn.galvizo.myapplication;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose selected child is drawn above its siblings, so overlapping tab
 * backgrounds show the selected tab on top; the others keep their layout order.
 */
public class ZOrderLinearLayout extends LinearLayout {

    public ZOrderLinearLayout(Context context) {
        this(context, null);
    }

    public ZOrderLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        int selected = -1;
        for (int i = 0; i < childCount; i++) {
            if (getChildAt(i).isSelected()) {
                selected = i;
            }
        }
        if (selected < 0) {
            return drawingPosition;
        }
        if (drawingPosition == childCount - 1) {
            return selected;
        }
        return drawingPosition < selected ? drawingPosition : drawingPosition + 1;
    }
}

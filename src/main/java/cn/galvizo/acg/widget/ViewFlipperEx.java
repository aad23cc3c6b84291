package cn.galvizo.acg.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ViewFlipperEx extends android.widget.ViewFlipper {

    public ViewFlipperEx(Context context) {
        super(context);
    }

    public ViewFlipperEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

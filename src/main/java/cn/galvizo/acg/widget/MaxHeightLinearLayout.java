/*
 * LinearLayout that caps its height at a maxHeight read from XML; with no attribute, or a value of
 * 0 or less, it measures like a plain LinearLayout.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.galvizo.emstock.R;

public class MaxHeightLinearLayout extends LinearLayout {

    private int maxHeight = 0;

    public MaxHeightLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightLinearLayout);
            // Index 0 is the first attribute in the MaxHeightLinearLayout styleable; the default
            // of 0 leaves the cap off.
            maxHeight = attr.getDimensionPixelSize(0, maxHeight);
            attr.recycle();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (maxHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Only the size is compared, whatever the mode. E.g. with a 300 px cap, a 500 px spec
        // becomes EXACTLY 300, while 200 passes unchanged, as does an UNSPECIFIED spec of size 0.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (height <= maxHeight) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // EXACTLY forces the height to the cap even when the children need less.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}

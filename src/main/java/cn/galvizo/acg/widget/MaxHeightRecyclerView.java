/*
 * RecyclerView that can cap its height: the cap is read from the MaxHeightRecyclerView styleable
 * when inflated and, when positive, replaces the parent's height spec with an AT_MOST spec of that
 * size during measuring.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.emstock.R;

/**
 * 可以限制最大高度的列表
 * 设置了限高时，onMeasure 中把高度限制在限高以内（AT_MOST）
 */

public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Reads index 0 of the styleable; the current maxHeight, 0, is the default, which leaves
        // height uncapped.
        maxHeight = array.getLayoutDimension(0, maxHeight);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int maxHeightSpec;
        // A cap of 0 or below, including the default and the negative match_parent and
        // wrap_content constants getLayoutDimension can return, passes the parent spec through
        // unchanged.
        if (maxHeight > 0) {
            maxHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        } else {
            maxHeightSpec = heightSpec;
        }
        super.onMeasure(widthSpec, maxHeightSpec);
    }
}

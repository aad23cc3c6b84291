/*
 * View whose measured width is capped at maxWidth when the parent supplies a width; with no width
 * or no positive cap, it measures as a plain View.
 */
package cn.galvizo.acg.widget.extendedtabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 通用指标线
 */
public class IndicatorLineView extends View {
    private int maxWidth;

    public IndicatorLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width == 0 || maxWidth <= 0) {
            //如果宽度未定，那么父容器可能设置为wrap_content；需要走自身大小检测，方便后面LinearLayout的计算
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Example: a spec size of 300 and a maxWidth of 120 give a width of 120; height follows
        // the usual default.
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(Math.min(width, maxWidth), MeasureSpec.EXACTLY),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        postInvalidate();
    }
}

/*
 * Digital text view that shrinks its font until the measured text fits the width less horizontal
 * padding. Each fit starts again from the size captured at construction and steps down by
 * shrinkStep, never below minSize. A fit runs when the width changes and when the text changes.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;

/**
 * 根据字符内容，自动缩小字体 -数字格式
 */
public class AutoShrinkDigitalTextView extends DigitalTextView {

    /**
     * 9dp converted to pixels; used when the styleable gives no minimum.
     */
    private final int defaultMinSize = ResUtil.dip2px(9f);

    private final int fallbackMinSize = 1;

    /**
     * 最小字体
     */
    private int minSize = defaultMinSize;

    /**
     * 缩小步伐，每次缩小的数值
     */
    private int shrinkStep = 1;

    private Paint measurePaint;

    /**
     * Captured once, truncated to whole pixels; because every fit starts here, the text grows back
     * when shorter text arrives.
     */
    private int originalTextSize;


    public AutoShrinkDigitalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public AutoShrinkDigitalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        measurePaint = new Paint();
        // A separate copy, so trial sizes are measured without altering the paint that draws the
        // view.
        measurePaint.set(getPaint());

        originalTextSize = (int) getTextSize();
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AutoShrinkDigitalTextView, 0, defStyleAttr);
            // Index 0 is the minimum size and index 1 the step, both in pixels.
            minSize = a.getDimensionPixelSize(0, defaultMinSize);
            shrinkStep = a.getDimensionPixelSize(1, 1);
            a.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw) {
            shrinkTextToFit(getText().toString(), w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The viewWidth > 0 guard means nothing is measured until layout has given the view a
        // width.
        shrinkTextToFit(text.toString(), getWidth());
    }


    private void shrinkTextToFit(String text, int viewWidth) {
        if (viewWidth > 0) {
            int availableWidth = viewWidth - this.getPaddingLeft() - this.getPaddingRight();
            int trySize = originalTextSize;
            measurePaint.setTextSize(trySize);
            // Example: original 40, min 27, step 5. A text that fits at 30 stops at 40→35→30. One
            // that never fits goes 40→35→30→27, because Math.max clamps the last step and the loop
            // ends at minSize.
            while (trySize > minSize && measurePaint.measureText(text) > availableWidth) {
                trySize = Math.max(minSize, trySize - shrinkStep);
                measurePaint.setTextSize(trySize);
            }
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
        }
    }
}

/*
 * Radio button that shrinks its label font until the measured text fits the width less horizontal
 * padding. It starts each time from the size read at construction, drops by shrinkStep per try and
 * stops at minSize. It refits on width changes and on every text change.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RadioButton;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;

/**
 * 根据字符内容，自动缩小字体的RadioButton
 */
public class AutoShrinkRadioButton extends RadioButton {

    /**
     * Public and static: computed as 12.6dp in pixels when the class loads, and read by each new
     * instance as its minimum.
     */
    public static int defaultTextSize = ResUtil.dip2px(12.6f);

    private int minSize = defaultTextSize;

    private final int defaultStep = 1;

    /**
     * 缩小步伐，每次缩小的数值
     */
    private int shrinkStep = 1;

    private Paint measurePaint;

    /**
     * Kept as a float so that a fractional starting size is not truncated; later fits restart from
     * it, letting the label grow back.
     */
    private float originalTextSize;

    public AutoShrinkRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }


    public AutoShrinkRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        measurePaint = new Paint();
        // Measuring uses this copy so trial sizes never touch the paint that draws the label.
        measurePaint.set(getPaint());

        this.originalTextSize = this.getTextSize();
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AutoShrinkRadioButton, 0, defStyleAttr);
            // Index 0 overrides the minimum and index 1 the step; both are read as pixel
            // dimensions.
            minSize = a.getDimensionPixelSize(0, defaultTextSize);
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
        // Before layout the width is 0, so the guard in shrinkTextToFit skips measuring.
        shrinkTextToFit(text.toString(), getWidth());
    }


    private void shrinkTextToFit(String text, int viewWidth) {
        if (viewWidth > 0) {
            int availableWidth = viewWidth - this.getPaddingLeft() - this.getPaddingRight();
            float trySize = originalTextSize;
            measurePaint.setTextSize(trySize);
            // Example: original 30.5, min 20, step 4. A label that does not fit goes
            // 30.5→26.5→22.5→20, with the last step clamped to minSize.
            while (trySize > minSize && measurePaint.measureText(text) > availableWidth) {
                trySize = Math.max(minSize, trySize - shrinkStep);
                measurePaint.setTextSize(trySize);
            }
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
        }
    }
}

/*
 * Text view that shrinks its font so the measured text fits the width less horizontal padding. The
 * search starts from maxTextSizePx (the size at construction unless set), steps down by shrinkStep
 * and stops at minSize. It is re-run on width changes and text changes, and the public setters
 * tune these three values.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;

/**
 * 根据字符内容，自动缩小字体
 */
public class AutoShrinkTextView extends TextView {

    /**
     * Public static value computed as 12.6dp in pixels at class load; each instance copies it as
     * its default minimum.
     */
    public static int defaultTextSize = ResUtil.dip2px(12.6f);
    /**
     * 最小字体
     */
    private int minSize = defaultTextSize;

    /**
     * 缩小步伐，每次缩小的数值
     */
    private int shrinkStep = 1;

    private Paint measurePaint;

    /**
     * The starting point of every fit, so the size rises again to this value when the text gets
     * shorter.
     */
    private float maxTextSizePx;

    public AutoShrinkTextView(Context context) {
        this(context, null);
    }

    public AutoShrinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public AutoShrinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        measurePaint = new Paint();
        // Trial sizes go to this copy, leaving the drawing paint alone until the final size is
        // chosen.
        measurePaint.set(getPaint());

        maxTextSizePx = getTextSize();
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AutoShrinkTextView, 0, defStyleAttr);
            // Index 0 is the minimum size and index 1 the step, both pixel dimensions.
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
        // shrinkTextToFit measures nothing while the view has no width yet.
        shrinkTextToFit(text.toString(), getWidth());
    }


    private void shrinkTextToFit(String text, int viewWidth) {
        if (viewWidth > 0) {
            int availableWidth = viewWidth - this.getPaddingLeft() - this.getPaddingRight();
            float trySize = maxTextSizePx;
            measurePaint.setTextSize(trySize);
            // Example: max 36, min 24, step 5. A text too wide at every size goes 36→31→26→24 and
            // stops there.
            while (trySize > minSize && measurePaint.measureText(text) > availableWidth) {
                trySize = Math.max(minSize, trySize - shrinkStep);
                measurePaint.setTextSize(trySize);
            }
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
        }
    }

    //======================================== API ======================================================

    public void setMaxTextSizePx(float maxTextSizePx) {
        // Only stored: the new bounds apply at the next text or width change, not immediately.
        this.maxTextSizePx = maxTextSizePx;
    }

    public void setMinSize(int minSize) {
        this.minSize = minSize;
    }

    public void setShrinkStep(int shrinkStep) {
        this.shrinkStep = shrinkStep;
    }
}

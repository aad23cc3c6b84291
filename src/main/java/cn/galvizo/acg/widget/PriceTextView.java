/*
 * Draws a price as two runs on one baseline: the text up to and including the last dot at the
 * view's text size, then the rest at a separate decimal size and optionally a separate color.
 * onMeasure splits the current text and computes the split x position and baseline, and onDraw
 * only reads those values, so drawing reflects the most recent measure pass.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.galvizo.emstock.R;

/**
 * 整数部分和小数部分分别绘制的价格文本
 */
public class PriceTextView extends AppCompatTextView {


    /**
     * These, with decimalX and textBaseline, are recomputed in each onMeasure and read by onDraw.
     */
    private String integerText;
    private String decimalText;
    private float integerTextSize;
    private float decimalTextSize;
    private int decimalColor;

    private final String decimalSeparator = ".";

    private float textBaseline = 0;
    private float decimalX = 0;
    private Rect textBounds = new Rect();

    public PriceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        integerTextSize = getTextSize();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PriceTextView);
        // Default decimal size is three quarters of the text size, e.g. 40 px gives 30 px.
        decimalTextSize = a.getDimension(R.styleable.PriceTextView_decimal_text_size, getTextSize() - getTextSize() / 4);
        // 0 means no decimal color was set, so onDraw falls back to the current text color.
        decimalColor = a.getColor(R.styleable.PriceTextView_decimal_color, 0);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //整数
        if (integerText != null) {
            // super.onDraw is not called, so only these two runs appear, the first starting at x
            // 0.
            getPaint().setTextSize(integerTextSize);
            getPaint().setColor(getCurrentTextColor());
            canvas.drawText(integerText, 0, textBaseline, getPaint());
        }

        //小数部分
        if (decimalText != null) {
            getPaint().setTextSize(decimalTextSize);
            getPaint().setColor(decimalColor == 0 ? getCurrentTextColor() : decimalColor);
            canvas.drawText(decimalText, decimalX, textBaseline, getPaint());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        String text = getText().toString();
        if (text != null) {
            if (text.contains(decimalSeparator)) {
                // The dot stays with the integer part: "12.50" gives "12." and "50".
                int dotIndex = text.lastIndexOf(decimalSeparator) + 1;
                integerText = text.substring(0, dotIndex);
                decimalText = text.substring(dotIndex, text.length());
            } else {
                integerText = text;
                decimalText = null;
            }
            getPaint().setTextSize(integerTextSize);
            // Bounds and decimalX are measured at the integer size, so a non-exact width covers
            // the whole text at that size.
            getPaint().getTextBounds(text, 0, text.length(), textBounds);
            decimalX = getPaint().measureText(integerText);
        }

        if (widthMode != MeasureSpec.EXACTLY) {
            width = getPaddingLeft() + textBounds.width() + getPaddingRight();
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            height = getPaddingTop() + textBounds.height() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);

        getPaint().setTextSize(integerTextSize);
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        // fm.top is negative, so this centres the integer font's top-to-bottom span in the
        // measured height.
        textBaseline = (getMeasuredHeight() - fm.bottom - fm.top) / 2;
    }

    /**
     * Only stores the value; it takes effect on the next draw.
     */
    public void setDecimalTextColor(int color) {
        this.decimalColor = color;
    }

    public void setDecimalTextSize(float size) {
        this.decimalTextSize = size;
    }
}

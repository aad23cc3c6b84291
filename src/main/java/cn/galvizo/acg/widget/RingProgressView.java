/*
 * Draws a circular progress indicator: a full ring in a background colour and, over it, an arc
 * that starts at the top and sweeps clockwise by 360 * progress / max degrees. Colours, ring
 * width, max and draw style come from the RingProgressView styleable at construction. setProgress
 * clamps the value and redraws from any thread. Style 0 strokes the arc; style 1 fills a pie wedge
 * from the centre.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;

/**
 * 环形进度条
 */

public class RingProgressView extends View {

    /**
     * The same grey at 0x33 alpha, about 20% opacity.
     */
    private final int defaultRoundColor = 0x33a0a0a0; // 进度条背景色
    private final int defaultProgressColor = 0xffa0a0a0; // 进度条颜色
    private int roundColor; // 进度条背景色
    private int roundProgressColor; // 进度条的颜色
    private float roundWidth;// 圆环的宽度
    /**
     * The constructor replaces this with the attribute at index 0, whose default is 1.
     */
    private float max = 100; // 总进度
    private float progress = 0; // 当前进度

    private Paint paint;

    /**
     * 绘制风格 0,只有外环，1，内环填充
     */
    private int drawStyle;

    public RingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Attributes are read by index in the styleable: 0 max, 1 background colour, 2 progress
        // colour, 3 ring width, 4 draw style.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RingProgressView);

        roundColor = mTypedArray.getColor(1, defaultRoundColor);
        roundProgressColor = mTypedArray.getColor(2, defaultProgressColor);
        roundWidth = mTypedArray.getDimension(3, ResUtil.dip2px(2.0F));// 默认为2dp

        max = mTypedArray.getFloat(0, 1);
        drawStyle = mTypedArray.getInt(4, 0);
        mTypedArray.recycle();

    }

    public float getMax() {
        return max;
    }

    public float getProgress() {
        return progress;
    }

    public int getRoundColor() {
        return roundColor;
    }

    public int getRoundProgressColor() {
        return roundProgressColor;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /**
         * 画大圆形
         */
        int centre = getWidth() / 2; // 获取圆心的x坐标
        // The centre is (width/2, width/2), so placement depends on width alone. Half the stroke
        // is subtracted to keep it inside: width 100 and roundWidth 4 give radius 48, with the
        // stroke spanning 46 to 50 from the centre.
        int radius = (int) (centre - roundWidth / 2); // 圆环的半径
        paint.setColor(roundColor); // 设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); // 设置空心
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        canvas.drawCircle(centre, centre, radius, paint); // 画出圆环

        paint.setColor(roundProgressColor);

        /**
         * 画圆弧 ，画圆环的进度
         */
        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius); // 用于定义的圆弧的形状和大小的界限

        switch (drawStyle) {
            case 0:
                paint.setStyle(Paint.Style.STROKE);
                // Starts at 270 degrees, the top. For example, progress 25 of max 100 sweeps 90
                // degrees clockwise.
                canvas.drawArc(oval, 270, 360 * progress / max, false, paint); // 根据进度画圆弧
                break;
            case 1:
                // Filling with useCenter true draws a wedge from the centre; nothing is drawn at
                // zero progress.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (progress != 0) {
                    canvas.drawArc(oval, 270, 360 * progress / max, true, paint); // 根据进度画圆弧
                }

                break;

            default:
                break;
        }
    }


    public void setMax(float max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * 设置进度，超过max时取max。刷新界面调用postInvalidate()，能在非UI线程调用
     *
     * @param progress 进度
     */
    public void setProgress(float progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped; for example, 150 with max 100 stores 100.
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            // postInvalidate makes this callable from a non-UI thread.
            postInvalidate();
        }

    }


    public void setRingProgressColor(@ColorInt int color) {
        roundProgressColor = color;
        // invalidate must run on the UI thread. The plain setters below do not redraw at all.
        invalidate();
    }

    public void setRoundColor(int roundColor) {
        this.roundColor = roundColor;
    }

    public void setRoundProgressColor(int roundProgressColor) {
        this.roundProgressColor = roundProgressColor;
    }


    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }
}

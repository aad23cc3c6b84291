/*
 * Draws one full ring whose colour sweeps around the centre through shaderColors, white to grey by
 * default. The ring width comes from the RingProgressView styleable, index 3, default 2 dp. Each
 * draw builds a fresh SweepGradient from the current array.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;

/**
 * 渐变环形控件
 */

public class RingShaderView extends View {


    private float roundWidth;// 圆环的宽度


    private Paint paint = new Paint();

    /**
     * Gradient colours; setShaderColor replaces the array, and the change shows on the next draw.
     */
    private int[] shaderColors = null;

    public RingShaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingShaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setAntiAlias(true);//抗锯齿
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        shaderColors = new int[]{
                Color.WHITE, 0xFFA0A0A0
        };

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RingProgressView);
        roundWidth = mTypedArray.getDimension(3, ResUtil.dip2px(2.0F));// 默认为2dp
        mTypedArray.recycle();

    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public int[] getShaderColor() {
        return shaderColors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /**
         * 画大圆形
         */
        int centre = getWidth() / 2; // 获取圆心的x坐标
        // Same geometry as RingProgressView: centred at (width/2, width/2) with half the stroke
        // kept inside.
        int radius = (int) (centre - roundWidth / 2); // 圆环的半径

        if (shaderColors != null && shaderColors.length > 0) {
            // The gradient centre matches the ring centre. With null positions, the colours spread
            // evenly around the circle, starting at the 3 o'clock angle.
            SweepGradient sweepGradient = new SweepGradient(getWidth() / 2, getWidth() / 2, shaderColors, null);
            paint.setShader(sweepGradient);
        } else {
            paint.setColor(Color.BLACK);
        }

        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        canvas.drawCircle(centre, centre, radius, paint); // 画出圆环
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    /**
     * There is no invalidate here; the new colours appear on the next redraw.
     */
    public void setShaderColor(int[] colors) {
        this.shaderColors = colors;
    }

}

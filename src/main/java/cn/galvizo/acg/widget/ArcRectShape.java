/*
 * Frame layout that paints a filled, pill-like outline behind its children. The colour comes from
 * the ArcRectShape styleable or from setShapeColor. onSizeChanged rebuilds the path for the new
 * size, and dispatchDraw fills it before the children draw, so they appear on top of it.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import cn.galvizo.emstock.R;

/**
 * @description 一个弧形视图
 */
public class ArcRectShape extends FrameLayout {

    private Paint paint;
    private Path path;

    @ColorInt
    private int shapeColor;

    public ArcRectShape(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ArcRectShape(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ArcRectShape);
            // Index 0 is the colour; when it is absent, or attrs is null, shapeColor stays 0,
            // which is fully transparent.
            shapeColor = ta.getColor(0, 0);
            ta.recycle();
        }
        initPaint();
    }


    private void initPaint() {
        path = new Path();
        paint = new Paint();
        paint.setColor(shapeColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Before the first size change the path is empty, so nothing is filled.
        canvas.drawPath(path, paint);
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buildArcPath(w, h);
    }

    /**
     * Example with w=300, h=100: start at (100,0), line to (250,0), half circle in (200,0,300,100)
     * from top to bottom, line to (50,100), half circle in (0,0,100,100) from bottom to top ending
     * at (50,0). close then returns along the top edge.
     */
    private void buildArcPath(int w, int h) {
        path.reset();
        path.moveTo(h, 0);
        path.lineTo(w - h / 2, 0);
        RectF arcRect = new RectF(w - h, 0, w, h);
        path.arcTo(arcRect, -90, 180);

        path.lineTo(h / 2, h);
        arcRect = new RectF(0, 0, h, h);
        path.arcTo(arcRect, 90, 180);
        path.close();
    }

    /**
     * The path is kept; only the paint colour changes before the redraw is requested.
     */
    public void setShapeColor(@ColorInt int shapeColor) {
        this.shapeColor = shapeColor;
        paint.setColor(shapeColor);
        postInvalidate();
    }
}

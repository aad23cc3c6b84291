/*
 * View that draws a horizontal or vertical percentage bar: a full background rectangle, then a
 * progress rectangle sized by progress out of 100, then two cleared shapes that cut rounded caps
 * at both ends. Direction, colours and starting progress come from XML. onSizeChanged rebuilds the
 * two clearing paths for the new size, and onDraw depends on them. The colour and progress setters
 * update state and repaint through postInvalidate.
 */
package cn.galvizo.video.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import cn.galvizo.video.R;

public class ParamsProgrossBar extends View {
    private boolean vertical;
    private Paint bgPaint;
    private int bgColor = Color.BLUE;
    private int progressColor = Color.RED;
    private Paint progressPaint;
    /**
     * The value 52 holds only when the view is built without attributes; with attributes a missing
     * value reads as 0.
     */
    private int progress = 52; //当前进度百分比
    private Path leftPath;
    private Path rightPath;
    private Paint clearPaint;

    public ParamsProgrossBar(Context context, @Nullable AttributeSet attrs) {
        // Delegates to the three-argument constructor, which runs initPaints.
        this(context, attrs, 0);
    }

    private void initPaints(Context context, @Nullable AttributeSet attrs) {
        // The software layer gives the view its own offscreen bitmap, so the CLEAR paint in onDraw
        // erases the view's pixels to transparency.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ParamsProgrossBar);
            vertical = array.getBoolean(R.styleable.ParamsProgrossBar_vertical, false);
            // Missing colours fall back to 0, fully transparent, replacing the blue and red field
            // defaults.
            bgColor = array.getColor(R.styleable.ParamsProgrossBar_bgColor, 0);
            progressColor = array.getColor(R.styleable.ParamsProgrossBar_progressColor, 0);
            // Not clamped here, unlike setProgress.
            progress = array.getInt(R.styleable.ParamsProgrossBar_progress, 0);
            array.recycle();
        }
        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bgPaint.setColor(bgColor);
        bgPaint.setAntiAlias(true);
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        progressPaint.setColor(progressColor);
        progressPaint.setAntiAlias(true);
        //创建使用清除功能画笔
        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);//设置抗锯齿。
        clearPaint.setDither(true);//设置图像的抖动处理
        clearPaint.setStyle(Paint.Style.FILL_AND_STROKE);//设置画笔样式
        clearPaint.setAlpha(0);//设置是否透明
        clearPaint.setColor(0x00000000);//设置颜色
        // With CLEAR, whatever this paint covers becomes transparent, whatever its colour and
        // alpha are.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));//设置混合模式;

        //实例化path对象
        leftPath = new Path();
        rightPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //水平
        if (!vertical) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), bgPaint);
            // Integer arithmetic fills from the left: width 300 and progress 52 give 300*52/100 =
            // 156 pixels.
            canvas.drawRect(0, 0, getWidth() * progress / 100, getHeight(), progressPaint);
        } else {
            //垂直
            canvas.drawRect(0,0, getWidth(),  getHeight(), bgPaint);
            // Fills from the bottom up: height 200 and progress 25 give a top of 200 - 50 = 150.
            canvas.drawRect(0, getHeight() - getHeight() * progress/100 , getWidth(), getHeight(), progressPaint);
        }

        // 以下两句是实现背景图片的圆角功能
        canvas.drawPath(leftPath, clearPaint);
        // Drawn after both rectangles, so the caps erase progress and background alike.
        canvas.drawPath(rightPath, clearPaint);
    }


    /**
     * Every construction path ends here; paints and paths stay null until initPaints runs.
     */
    public ParamsProgrossBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context, attrs);
    }


    //尺寸变化时重建两端圆角的清除路径
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Horizontal caps: each path covers the two corner pieces outside a semicircle of diameter
        // h; for h 40 the left circle sits in 0..40 with radius 20.
        if (!vertical) {
            leftPath.reset();
            // Goes down the left edge to (h/2, h), then arcs 180 degrees clockwise from the bottom
            // of the circle through its leftmost point to its top; closing back to (0, 0) leaves
            // only the corners.
            leftPath.moveTo(0, 0);
            leftPath.lineTo(0, h);
            leftPath.lineTo(h/2f, h);
            //设置一个矩形区域，椭圆根据这个矩形的宽等比率的截取
            RectF re1 = new RectF(0, 0, h, h);
            re1.set(0, 0, h, h);
            //画椭圆的弧，以indegree=180为分界线，在其左边和右边分别画圆。
            leftPath.arcTo(re1, 90, 180);
            leftPath.close();

            //同上，在最右侧画椭圆，大体和画左边中间的圆形一致
            rightPath.reset();
            // Mirror of the left cap: the arc sweeps -180 degrees from the bottom through the
            // rightmost point to the top of the circle in w-h..w.
            rightPath.moveTo(w, 0);
            rightPath.lineTo(w, h);
            rightPath.lineTo(w - h/2f, h);
            RectF re2 = new RectF(w - h, 0, w, h);
            rightPath.arcTo(re2, 90, -180);
        } else {
            // Vertical caps use diameter w: the top path goes along the top edge to (w, w/2), then
            // arcs from the right of the circle over its top to its left, and closing leaves the
            // two top corners.
            leftPath.reset();
            leftPath.moveTo(0, 0);
            leftPath.lineTo(w, 0);
            leftPath.lineTo(w, w/2f);
            //设置一个矩形区域，椭圆根据这个矩形的宽等比率的截取
            RectF re1 = new RectF(0, 0, w, w);
            re1.set(0, 0, w, w);
            leftPath.arcTo(re1, 0, -180);
            leftPath.close();

            //同上
            rightPath.reset();
            // The bottom path runs along the bottom edge, up to (w, h - w/2), then arcs from the
            // right of the circle under its bottom to its left.
            rightPath.moveTo(0, h);
            rightPath.lineTo(w, h);
            rightPath.lineTo(w, h -  w/2f);
            RectF re2 = new RectF(0, h - w, w, h);
            rightPath.arcTo(re2, 0, 180);
        }
    }

    /**
     * postInvalidate lets these setters be called from any thread.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        this.bgPaint.setColor(bgColor);
        postInvalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        this.progressPaint.setColor(progressColor);
        postInvalidate();
    }


    /**
     * Clamps into 0..100 at runtime, since IntRange is only a lint hint: 130 becomes 100 and -5
     * becomes 0.
     */
    public void setProgress(@IntRange(from = 0, to = 100) int progress) {
        this.progress = Math.min(100, Math.max(0, progress));
        postInvalidate();
    }
}

/*
 * Draws a gauge made of scaleLineCount arc segments around a square taken from the view's height,
 * with a gap of bottomOpenAngle degrees at the bottom. Every segment is stroked in bgColor, and
 * the share covered by percent is stroked over it in fgColor. rebuildArcs precomputes the arcs
 * into two Paths when onSizeChanged or a geometry setter runs, and onDraw only strokes them and
 * then asks the optional DrawingCallback for a centred percent string and a bottom label. Nothing
 * is built until onSizeChanged stores a non-zero size, and the setters do not redraw, so callers
 * use refresh() to rebuild and redraw.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ResUtil;

public class PanelboardPercentView extends View
{

    /**
     * Each text is drawn only when its getter returns a non-empty string; the style method then
     * receives a fresh paint already set to fgColor, fake bold and a default size, and may change
     * any of these except alignment.
     */
    public interface DrawingCallback
    {
        String getBottomLabel();

        void styleBottomLabel(Paint labelPaint);

        String getPercentText();

        void stylePercentText(Paint paint);
        
    }

    /***
     * 进度
     */
    private int percent;
    /***
     * 轨道颜色
     */
    @ColorInt
    private int bgColor;
    /***
     * 进度颜色
     */
    @ColorInt
    private int fgColor;
    /***
     * 刻度线间隔
     */
    private int dividerAngle;
    /***
     * 底部开口角度
     */
    private float bottomOpenAngle;
    /***
     * 刻度线的数目
     */
    private int scaleLineCount;
    /***
     * 刻度线宽度
     */
    private int scaleLineWidth;
    /**
     * One paint strokes both paths, and onDraw switches its colour between them.
     */
    private Paint arcPaint;
    /**
     * trackPath holds every segment; progressPath holds only the filled part, down to a fraction
     * of one segment.
     */
    private Path trackPath;
    private Path progressPath;
    /**
     * -1 means no size is known yet, which makes rebuildArcs return without building anything.
     */
    private int viewWidth = -1, viewHeight = -1;
    /***
     * 画 百分比文本的 偏移
     */
    private int offsetTopPercent;
    private int offsetLeftPercent;
    private int offsetBottomLabel;
    public DrawingCallback drawingCallback;


    public PanelboardPercentView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }




    public PanelboardPercentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initDefaultValues();
        initPaints(context);
    }

    
    private void initDefaultValues()
    {
        // With these defaults the gauge has ten 18° segments split by 10° gaps, and 55 fills five
        // and a half of them.
        percent = 55;

        bgColor = ResUtil.getRColor(cn.galvizo.emstock.R.color.category_bg);
        fgColor = ResUtil.getRColor(cn.galvizo.emstock.R.color.c_FF702E);
        dividerAngle = 10;
        bottomOpenAngle = 90;
        scaleLineCount = 10;
        scaleLineWidth = 20;

        offsetTopPercent = 0;
        offsetLeftPercent = 0;
        offsetBottomLabel = 0;


        drawingCallback = null;


    }

    private void initPaints(Context context)
    {
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);// 圆角

        arcPaint.setStrokeWidth(scaleLineWidth);

        trackPath = new Path();
        progressPath = new Path();
    }

    /***
     * 创建 画弧用的 path
     */
    private void rebuildArcs()
    {
        // Setters can run before layout, so paths are only built once onSizeChanged has stored a
        // real size.
        if (viewWidth < 0 || viewHeight < 0) return;

        progressPath.reset();
        trackPath.reset();

        // Android measures arc angles clockwise from 3 o'clock, so 90 is straight down; with a 90°
        // opening the first segment starts at 135°, the lower-left edge of the gap.
        float startAngle = bottomOpenAngle / 2 + 90; // 从底部开口的左侧开始

        // The square's side is the view height, anchored at the top-left, and the inset of half a
        // stroke keeps the stroke inside the view.
        RectF bounds = new RectF(0, 0, viewHeight, viewHeight);// 正方形
        bounds.inset(scaleLineWidth / 2, scaleLineWidth / 2);
        
        // The arc left after the opening and the count-1 gaps is split evenly: (360 - 90 - 9 * 10)
        // / 10 = 18° per segment with the defaults.
        float angle = (360 - bottomOpenAngle - (scaleLineCount - 1) * dividerAngle) * 1.0f / scaleLineCount;

        // Turns percent into a count of filled segments: 55 / (100 / 10) = 5.5.
        float angleWithPercent = percent / (100.0f / scaleLineCount);
        for (int i = 0; i < scaleLineCount; i++)
        {
            // Segment i starts at startAngle + i * (angle + gap): 135°, 163°, 191°…; the tenth
            // ends at 135 + 9 * 28 + 18 = 405°, i.e. 45°, the right edge of the gap.
            trackPath.addArc(bounds, startAngle + i * (angle + dividerAngle), angle);

            // For 5.5, segments 0–4 are added whole, segment 5 gets 0.5 * 18 = 9°, and later ones
            // get nothing. Above 100 every segment fills, and at or below 0 none does.
            if ((int) angleWithPercent > i)
            {
                progressPath.addArc(bounds, startAngle + i * (angle + dividerAngle), angle);
            }
            else if ((int) angleWithPercent == i)
            {
                float remain = angleWithPercent - i;
                // At an exact multiple such as 60 (6.0), segment 6 has remain 0 and adds no arc.
                if (remain > 0)
                    progressPath.addArc(bounds, startAngle + i * (angle + dividerAngle), remain * angle);

            }
        }

    }

    private void drawPercentText(Canvas canvas)
    {
        // A new paint per draw keeps one draw's callback styling from carrying into the next.
        Paint percentTextPaint = new Paint();
        // 画笔初始化
        percentTextPaint.setAntiAlias(true);
        percentTextPaint.setColor(fgColor);
        percentTextPaint.setFakeBoldText(true);
        percentTextPaint.setTextSize(120f);
        if (drawingCallback != null)
        {
            String percentText = drawingCallback.getPercentText();
            if (!TextUtils.isEmpty(percentText))
            {
                drawingCallback.stylePercentText(percentTextPaint);
                // Alignment is set after the callback, so the x passed to drawText is always the
                // horizontal centre of the text.
                percentTextPaint.setTextAlign(Paint.Align.CENTER);
                // 在 x轴和 y轴的中心点 画文本
                // 修正 y偏移量
                Paint.FontMetrics fm = percentTextPaint.getFontMetrics();
                // Moves the baseline so the text's vertical midpoint sits on the y given: with top
                // -30 and bottom 10 it is (40 / 2) - 10 = 10 below centre, so the glyph box spans
                // centre-20 to centre+20.
                float baseline = (fm.bottom - fm.top) / 2 - fm.bottom;
                canvas.drawText(percentText, viewWidth / 2 + offsetLeftPercent, viewHeight / 2 + baseline + offsetTopPercent, percentTextPaint);
            }
        }
    }

    private void drawBottomLabel(Canvas canvas)
    {
        Paint bottomLabelPaint = new Paint();
        // 画笔初始化
        bottomLabelPaint.setAntiAlias(true);
        bottomLabelPaint.setColor(fgColor);
        bottomLabelPaint.setFakeBoldText(true);
        bottomLabelPaint.setTextSize(100f);

        if (drawingCallback != null)
        {
            String bottomLabel = drawingCallback.getBottomLabel();
            if (!TextUtils.isEmpty(bottomLabel))
            {
                drawingCallback.styleBottomLabel(bottomLabelPaint);
                // The baseline is half a stroke above the bottom edge (10 px with the default
                // width 20, by integer division) and raised further by offsetBottomLabel.
                bottomLabelPaint.setTextAlign(Paint.Align.CENTER);

                // 修正 y偏移量 测量标语底部与 组件底部 的距离
                // 文本的绘制 y值代表 baseline

                canvas.drawText(bottomLabel, viewWidth / 2, viewHeight - scaleLineWidth/ 2 - offsetBottomLabel, bottomLabelPaint);
            }
        }
    }

    /**
     * Geometry setters rebuild the paths but do not redraw, so this follows them; postInvalidate
     * may be called off the UI thread.
     */
    public void refresh()
    {
        rebuildArcs();
        postInvalidate();
    }

    /**
     * Redraws without rebuilding paths, which is enough after colour, offset or callback changes.
     */
    public void invalidateView()
    {
        postInvalidate();
    }

    public DrawingCallback getDrawingCallback()
    {
        return drawingCallback;
    }

    /***
     * 操作画布 绘制
     *
     * @param canvas 画布
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Stroke width is set on each draw, so the paint always matches scaleLineWidth.
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(scaleLineWidth);

        // The track is drawn first so the progress arcs cover it.
        arcPaint.setColor(bgColor);
        canvas.drawPath(trackPath, arcPaint);

        arcPaint.setColor(fgColor);
        canvas.drawPath(progressPath, arcPaint);


        drawPercentText(canvas);

        drawBottomLabel(canvas);


    }

    /***
     * 当视图的大小指定或发生变化时会调用
     *
     * @param w    宽度
     * @param h    高度
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size keeps the previous dimensions, or -1 before the first real size.
        if (w == 0 || h == 0) return; // 避免了奇怪的情况
        viewHeight = h;
        viewWidth = w;
        rebuildArcs();
    }

    public void setPercent(int percent)
    {
        this.percent = percent;
        rebuildArcs();
    }

    /**
     * The colour setters neither rebuild nor redraw; the new colour shows on the next draw.
     */
    public void setBgColor(int bgColor)
    {
        this.bgColor = bgColor;
    }

    public void setFgColor(int fgColor)
    {
        this.fgColor = fgColor;
    }

    public void setDividerAngle(int dividerAngle)
    {
        this.dividerAngle = dividerAngle;
        rebuildArcs();
    }

    public void setBottomOpenAngle(float bottomOpenAngle)
    {
        this.bottomOpenAngle = bottomOpenAngle;
        rebuildArcs();
    }

    public void setScaleLineCount(int scaleLineCount)
    {
        this.scaleLineCount = scaleLineCount;
        rebuildArcs();
    }

    public void setScaleLineWidth(int scaleLineWidth)
    {
        this.scaleLineWidth = scaleLineWidth;
        arcPaint.setStrokeWidth(scaleLineWidth);
        rebuildArcs();
    }


    public void setDrawingCallback(DrawingCallback drawingCallback)
    {
        this.drawingCallback = drawingCallback;
    }


    // large 偏移 in 画 圆中心位置
    public void setOffsetLeft_percent(int value)
    {
        // Positive values move the percent text right of the view's centre.
        offsetLeftPercent = value;


    }

    // large 偏上 in 画 圆中心位置
    public void setOffsetTop_percent(int value)
    {
        // Positive values move the percent text down, since canvas y grows downwards.
        offsetTopPercent = value;

    }

    public void setOffsetBottom_bottomLabel(int value)
    {
        // Positive values raise the bottom label's baseline.
        offsetBottomLabel = value;
    }


}

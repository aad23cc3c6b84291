/*
 * Draws a golden section tool on the chart: two horizontal lines at the stored values valueT and
 * valueB, dashed lines at the 0.191, 0.382, 0.5 and 0.618 fractions between them, and a price
 * label on each dashed line. draw maps the stored values to pixels and also rebuilds the two
 * handle rectangles. findDragTarget, handleTouch and applyDrag hit-test those rectangles, so touch
 * handling relies on the positions from the last draw. onDragTo places the pair of lines at a
 * touch point. handleTouch picks a target on the down event, sends down and move events to
 * applyDrag, which rewrites the values, and widens a too-narrow gap on release.
 */
package cn.galvizo.acg.act.quote.xt.drawing;

import cn.galvizo.acg.act.quote.xt.drawing.GeometryUtil;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;

import app.chart.Viewport;
import chart.util.DisplayUtils;
import cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata.GoldenSectionPaintData;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.FontUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;

/**
 * 黄金分割线
 */
public class GoldenSectionDrawer extends BaseDragPainter<GoldenSectionPaintData> {

    /**
     * Pixel height of the band that onDragTo opens between the two lines; both sizes are read once
     * from dimension resources.
     */
    public static final float handleSize = ResUtil.getRDimensionPixelSize(2131166822);
    public static final float labelHeight = ResUtil.getRDimensionPixelSize(2131166810);

    /**
     * Fractions of the distance from the top line to the bottom line, measured down from the top
     * line, at which the dashed grid lines and their labels sit.
     */
    private static final float[] goldenRatios = new float[]{0.191f, 0.382f, 0.5f, 0.618f};

    private Path linePath = new Path();
    private Path gridPath = new Path();

    private Paint linePaint = new Paint();
    private Paint textPaint = new Paint();

    private RectF labelRect = new RectF();
    private RectF topHandleRect = new RectF();
    private RectF bottomHandleRect = new RectF();

    /**
     * Dash pattern for the grid lines: 6 px drawn and 5 px gap, starting 2 px into the pattern.
     */
    private DashPathEffect dashEffect = new DashPathEffect(new float[]{6.0f, 5.0f, 6.0f, 5.0f}, 2);
    /**
     * Digits and scale passed to DataUtils.formatPrice for the label prices.
     */
    private int decimalDigits = 0;
    private long scale = 2;

    /**
     * Drag target chosen on the down event: -1 none, 1 top line, 2 bottom line, 3 both lines
     * together; any value other than -1 lets later events through handleTouch.
     */
    private int activeHandle = -1;
    private float[] dragStart = new float[2];
    /**
     * For a whole-band drag these hold the value under the finger at the down event and the two
     * line values at that moment, so each move is measured from the start of the drag rather than
     * from the previous move.
     */
    private float dragAnchor = 0;
    float startValueT = 0;
    float startValueB = 0;

    public GoldenSectionDrawer(Context context, int layer) {
        this(context, layer, null);
    }

    public GoldenSectionDrawer(Context context, int layer, String groupId) {
        super(context, new GoldenSectionPaintData(), layer, groupId);
        linePaint.setAntiAlias(true);
        textPaint.setAntiAlias(true);
    }

    @Override
    public float[] computeRange() {
        return null;
    }

    /**
     * Returns 0 when a handle of a selected drawing is under the finger, 19.89 when the finger's y
     * lies between the two lines at any x, and null otherwise; handleTouch accepts results up to
     * 20, so both hit cases can start a drag.
     */
    @Override
    public Float findDragTarget(MotionEvent event) {
        if (!containsEvent(event)) {
            return null;
        }

        if (selected) {
            if (GeometryUtil.distance(topHandleRect.centerX(), topHandleRect.centerY(), event.getX(), event.getY()) < BaseDragPainter.getHitRadius()) {
                return 0f;
            }

            if (GeometryUtil.distance(bottomHandleRect.centerX(), bottomHandleRect.centerY(), event.getX(), event.getY()) < BaseDragPainter.getHitRadius()) {
                return 0f;
            }
        }

        // 判断是否位于两条线之间
        if ((topHandleRect.centerY() <= event.getY() && event.getY() <= bottomHandleRect.centerY())
                || (topHandleRect.centerY() >= event.getY() && event.getY() >= bottomHandleRect.centerY())) {
            return 19.89f;
        }

        return null;
    }


    @Override
    public void onDragTo(float x, float y) {

        // The base class gets the clamped point, and the value at the touch is then read back with
        // hitTest.
        super.onDragTo(clampX(x), clampY(y));

        BaseDragPainter.HitInfo info = hitTest(getModel().viewport, clampX(x), clampY(y));
        if (info != null) {
            // Opens a band handleSize tall whose top sits half a handle above the touch, kept
            // below the plot top and, because the min comes last, never ending below the bounds
            // bottom; e.g. touch y 300 and handleSize 40 give a top at 280 and a bottom at 320.
            float dy = Math.max(info.touchY - handleSize / 2, getPlotRect().top);
            dy = Math.min(getBounds().bottom - handleSize, dy);

            GoldenSectionPaintData data = getData();
            // Each pixel y is mapped back through the value matrix and converted to a price; the
            // lower pixel, dy + handleSize, becomes valueB.
            data.valueB = getModel().viewport.toValueY(Viewport.invertPoint(getModel().valueMatrix, 0, dy + handleSize)[1]);
            data.valueT = getModel().viewport.toValueY(Viewport.invertPoint(getModel().valueMatrix, 0, dy)[1]);
        }
    }

    @Override
    public void draw(Canvas canvas) {

        if (getModel() == null || getBounds().isEmpty()) {
            return;
        }

        GoldenSectionPaintData data = getData();
        //计算线位置
        linePath.reset();

        float centerX = (getBounds().left + getBounds().right) / 2f;
        // Values are negated before mapping, matching the inverse used in onDragTo; each line's
        // pixel y also centres its handle rectangle at the middle of the bounds.
        float valueT = viewport.negateY(data.valueT);
        float pixelT = Viewport.mapPoint(getModel().valueMatrix, 0, valueT)[1];
        linePath.moveTo(getBounds().left, pixelT);
        linePath.lineTo(getBounds().right, pixelT);
        BaseDragPainter.setTouchRect(topHandleRect, centerX, pixelT);

        float valueB = viewport.negateY(data.valueB);
        float pixelB = Viewport.mapPoint(getModel().valueMatrix, 0, valueB)[1];
        linePath.moveTo(getBounds().left, pixelB);
        linePath.lineTo(getBounds().right, pixelB);
        BaseDragPainter.setTouchRect(bottomHandleRect, centerX, pixelB);

        //计算网格
        gridPath.reset();
        // Both spans are signed, so the grid still falls between the lines when the top line is
        // below the bottom one.
        float valuePixelSpan = pixelB - pixelT;
        float valueSpan = data.valueT - data.valueB;
        for (float i : goldenRatios) {
            float y = pixelT + valuePixelSpan * i;
            gridPath.moveTo(getBounds().left, y);
            gridPath.lineTo(getBounds().right, y);
        }

        canvas.save();
        // Clip so that lines, labels and handles stay inside the drawing bounds; the restore at
        // the end undoes it.
        canvas.clipRect(getBounds(), Region.Op.INTERSECT);

        // 绘制出指标线
        linePaint.setPathEffect(null);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(getData().lineColor());
        linePaint.setStrokeWidth(getData().lineWidth());
        canvas.drawPath(linePath, linePaint);

        linePaint.setPathEffect(dashEffect);
        canvas.drawPath(gridPath, linePaint);

        // 绘制网格上的数值
        textPaint.setTextSize(ResUtil.getRDimensionPixelSize(2131167632));
        for (float i : goldenRatios) {
            float y = pixelT + valuePixelSpan * i;
            // Label value for each fraction, e.g. valueT 110, valueB 100 and 0.382 give 110 - 10 *
            // 0.382 = 106.18, shown after the fraction times 100 as a percent.
            float v = data.valueT - valueSpan * i;
            String str = DataUtils.mDecimalFormat1.format(i * 100) + "% (" + DataUtils.formatPrice(v, decimalDigits, scale) + ")";
            int width = FontUtils.getTextWidth(str, textPaint);
            // The label box runs from the left edge to width + 20 and ends at the grid line, then
            // shifts 5 px right and 5 px up so it sits just above the line.
            labelRect.set(getBounds().left, y - labelHeight, width + 20, y);
            labelRect.offset(5, -5);
            textPaint.setColor(ThemeUtil.getTheme().D);
            canvas.drawRoundRect(labelRect, 5, 5, textPaint);
            textPaint.setColor(ThemeUtil.getTheme().x);
            DisplayUtils.drawText(canvas, str, textPaint, labelRect, 4352, false);
        }

        // 绘制拖动click
        if (selected) {
            // linePath is reused for the handle squares once the lines are drawn, so draw rebuilds
            // it each time.
            linePath.reset();
            linePath.addRect(topHandleRect, Path.Direction.CCW);
            linePath.addRect(bottomHandleRect, Path.Direction.CCW);
            linePaint.setPathEffect(null);
            linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            linePaint.setColor(getData().lineColor());
            canvas.drawPath(linePath, linePaint);
        }

        canvas.restore();
    }

    @Override
    public boolean handleTouch(MotionEvent event) {

        if (getModel() == null || getBounds().isEmpty()) {
            return false;
        }

        // Without a target from a down event, move, up and cancel events are not consumed.
        if (event.getAction() != MotionEvent.ACTION_DOWN && activeHandle == -1) {
            return false;
        }

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                //判断手指是否落在可拖拽的区域
                Float idx = findDragTarget(event);
                // Hit results over 20 are rejected; findDragTarget gives only 0 or 19.89 when it
                // does not return null.
                if (idx == null || idx > 20.0f) {
                    activeHandle = -1;
                    return false;
                } else {

                    dragStart[0] = event.getX();
                    dragStart[1] = event.getY();

                    // Same tests as findDragTarget, repeated to tell the top, the bottom and the
                    // band apart; here the handles are tested even when the drawing is not
                    // selected.
                    if (GeometryUtil.distance(topHandleRect.centerX(), topHandleRect.centerY(), event.getX(), event.getY()) < BaseDragPainter.getHitRadius()) {
                        activeHandle = 1;
                    } else if (GeometryUtil.distance(bottomHandleRect.centerX(), bottomHandleRect.centerY(), event.getX(), event.getY()) < BaseDragPainter.getHitRadius()) {
                        activeHandle = 2;
                    } else if ((topHandleRect.centerY() <= event.getY() && event.getY() <= bottomHandleRect.centerY())
                            || (topHandleRect.centerY() >= event.getY() && event.getY() >= bottomHandleRect.centerY())) {
                        activeHandle = 3;
                        // The band drag records the value under the finger and both line values as
                        // the baseline for applyDrag.
                        dragAnchor = hitTest(viewport, event.getX(), event.getY()).upper;
                        startValueT = getData().valueT;
                        startValueB = getData().valueB;
                    } else {
                        activeHandle = -1;
                        return false;
                    }
                }
            }
            // The break leads to applyDrag, so the down event itself is applied and a dragged
            // handle jumps to the finger's value at once.
            break;

            // Move events also leave the switch and reach applyDrag.
            case MotionEvent.ACTION_MOVE: {

            }
            break;

            case MotionEvent.ACTION_UP: {

                // 两条线的间距不小于可见价格区间的1/20
                GoldenSectionPaintData data = getData();
                // On release the gap is widened to at least a twentieth of the visible kprice
                // range, moving only valueT: e.g. a range of 100 to 120 gives 1, so valueT 105.5
                // above valueB 105 becomes 106 and stays on its side of valueB.
                float[] range = viewport.getMinMax("kprice");
                float minimalUnit = (range[1] - range[0]) / 20.0f;
                if (Math.abs(data.valueT - data.valueB) - minimalUnit < 0) {
                    if (data.valueT < data.valueB) {
                        data.valueT = data.valueB - minimalUnit;
                    } else {
                        data.valueT = data.valueB + minimalUnit;
                    }
                }

                activeHandle = -1;
                return true;
            }

            case MotionEvent.ACTION_CANCEL: {
                activeHandle = -1;
                return true;
            }

            // Other actions are consumed without any change.
            default:
                return true;
        }

        return applyDrag(event);
    }

    /**
     * Writes the dragged value into the paint data and returns true when it changed; false means
     * nothing moved because the value was the same, there was no vertical movement, or there was
     * no target.
     */
    private boolean applyDrag(MotionEvent event) {

        float canvasX = clampXOfEvent(event);
        float canvasY = clampYOfEvent(event);

        BaseDragPainter.HitInfo info = hitTest(viewport, canvasX, canvasY);
        GoldenSectionPaintData data = getData();
        if (activeHandle == 1) {
            if (data.valueT == info.upper) {
                return false;
            }
            data.valueT = info.upper;
        } else if (activeHandle == 2) {
            if (data.valueB == info.upper) {
                return false;
            }
            data.valueB = info.upper;
        } else if (activeHandle == 3) {
            // dy compares the clamped y with the raw down y; any vertical movement shifts both
            // lines by the finger's value change, e.g. anchor 105 now reading 107 moves lines at
            // 110 and 100 to 112 and 102.
            float dy = canvasY - dragStart[1];
            if (Math.abs(dy) > 0) {

                float valueChanged = info.upper - dragAnchor;
                data.valueT = startValueT + valueChanged;
                data.valueB = startValueB + valueChanged;
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

}

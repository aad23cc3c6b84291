/*
 * Draws a one-sided ray on the chart: it starts at point p0, passes through p1 and runs on to the
 * edge of the drawing bounds. Each point is stored as a candle's reserved date plus a price value,
 * so draw finds the candle index with findIndex, maps both points through the value matrix and
 * rebuilds the two handle rectangles. findDragTarget, handleTouch and applyDrag hit-test those
 * rectangles. onDragTo creates a ray at a touch point. handleTouch chooses a handle or the whole
 * ray on the down event and sends down and move events to applyDrag, which rewrites dates and
 * values.
 */
package cn.galvizo.acg.act.quote.xt.drawing;

import cn.galvizo.acg.act.quote.xt.drawing.GeometryUtil;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;

import app.chart.Viewport;
import app.chart.renderer.CandleRenderer;
import cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata.OneSideRayPaintData;

/**
 * 一边射线
 */
public class OneSideRayDrawer extends BaseDragPainter<OneSideRayPaintData> {

    private Path linePath = new Path();

    private Paint linePaint = new Paint();

    private RectF startRect = new RectF();
    private RectF endRect = new RectF();

    /**
     * Reused probe whose reserved field is set to a stored date before each findIndex call.
     */
    private CandleRenderer.Candle pointIndex = new CandleRenderer.Candle();

    /**
     * -1 none, 1 the p0 handle, 2 the p1 handle, 3 the whole ray.
     */
    private int activeHandle = -1;

    private float[] touchStart = new float[2];
    private float dragAnchor = 0;
    /**
     * Whole-ray snapshot from the down event: candle indexes and values of both points, to which
     * applyDrag adds the finger's offsets.
     */
    int startIndex = 0;
    int endIndex = 0;
    float startValue = 0;
    float endValue = 0;

    public OneSideRayDrawer(Context context, int layer) {
        this(context, layer, null);
    }

    public OneSideRayDrawer(Context context, int layer, String groupId) {
        super(context, new OneSideRayPaintData(), layer, groupId);
        linePaint.setAntiAlias(true);
    }

    @Override
    public float[] computeRange() {
        return null;
    }

    /**
     * A selected handle under the finger gives 0. Otherwise a point ahead of p0 in the ray's
     * direction (positive cosine) gives its perpendicular distance to the line through both
     * points, and a point behind p0 gives null.
     */
    @Override
    public Float findDragTarget(MotionEvent event) {
        if (!containsEvent(event)) {
            return null;
        }

        if (selected) {
            if (GeometryUtil.distance(startRect.centerX(), startRect.centerY(), event.getX(), event.getY()) < BaseDragPainter.getHitRadius()) {
                return 0f;
            }

            if (GeometryUtil.distance(endRect.centerX(), endRect.centerY(), event.getX(), event.getY()) < BaseDragPainter.getHitRadius()) {
                return 0f;
            }
        }

        // 判断是否位于射线方向上
        double cosA = GeometryUtil.cosAngle(startRect.centerX(), startRect.centerY(), endRect.centerX(), endRect.centerY(), event.getX(), event.getY());
        if (cosA > 0) {
            double d = GeometryUtil.distanceToLine(event.getX(), event.getY(), startRect.centerX(), startRect.centerY(), endRect.centerX(), endRect.centerY());
            return (float) d;
        }

        return null;
    }

    @Override
    public void onDragTo(float x, float y) {

        x = clampX(x);
        y = clampY(y);
        super.onDragTo(x, y);

        OneSideRayPaintData data = getData();
        BaseDragPainter.HitInfo info = hitTest(getModel().viewport, x, y);

        //改变p0点
        data.p0Date = getModel().getEntry(info.index).reserved;
        data.p0Value = info.upper;

        //改变p1点
        int rightIndex = getModel().viewport.getLastIndex();
        int leftIndex = getModel().viewport.getFirstIndex();
        int centerIndex = (leftIndex + rightIndex) / 2;
        int p1Index;
        if (info.index <= centerIndex) {
            p1Index = Math.min(info.index + 10, rightIndex);
        } else {
            p1Index = Math.max(info.index - 10, leftIndex);
        }

        data.p1Date = getModel().getEntry(p1Index).reserved;

        // 按点击位置相对可见区间中值的上下，决定p1点的偏移方向
        float[] minMax = getModel().viewport.getMinMax(getModel().getKey());
        float half = (minMax[0] + minMax[1]) / 2f;
        // s is the pixel slope of the new ray; its sign flips for a touch value in the upper half
        // of the visible range when p1 is not earlier than p0, or in the lower half when p1 is
        // earlier.
        float s = 0.5f;
        if ((info.upper >= half && data.p0Date <= data.p1Date)
                || (info.upper < half && data.p0Date > data.p1Date)) {
            s = -0.5f;
        }

        float[] pixelPoint = Viewport.mapPoint(getModel().valueMatrix, getModel().viewport.getCenterX(p1Index), 0);
        // These two lines reduce to p1PixelY = touchY - s * (p1 x - pixelX): with s 0.5 and p1 40
        // px right of pixelX, p1 gets a pixel y 20 less than the touch.
        float touchPixelPoint = info.touchY - info.pixelX * s;
        float p1PixelY = info.touchY - (pixelPoint[0] * s + touchPixelPoint - info.touchY);
        // The pixel point is converted back to a price with hitTest.
        data.p1Value = hitTest(getModel().viewport, pixelPoint[0], p1PixelY).upper;
    }

    @Override
    public void draw(Canvas canvas) {

        if (getModel() == null || getBounds().isEmpty()) {
            return;
        }

        OneSideRayPaintData data = getData();
        //计算线位置
        pointIndex.reserved = data.p0Date;
        // Local indexes; the fields of the same names hold only the drag snapshot.
        int startIndex = findIndex(pointIndex);
        float[] pPixel = Viewport.mapPoint(getModel().valueMatrix, viewport.getCenterX(startIndex), viewport.negateY(data.p0Value));
        float pPixelX = pPixel[0];
        float pPixelY = pPixel[1];

        pointIndex.reserved = data.p1Date;
        int endIndex = findIndex(pointIndex);
        float[] qPixel = Viewport.mapPoint(getModel().valueMatrix, viewport.getCenterX(endIndex), viewport.negateY(data.p1Value));
        float qPixelX = qPixel[0];
        float qPixelY = qPixel[1];

        BaseDragPainter.setTouchRect(startRect, pPixelX, pPixelY);
        BaseDragPainter.setTouchRect(endRect, qPixelX, qPixelY);

        linePath.reset();
        linePath.moveTo(pPixelX, pPixelY);

        // The path is extended from p0 to the bounds edge the ray heads for, and the slope decides
        // whether the side edges or the top and bottom edges are used.
        double slope = GeometryUtil.slope(pPixelX, pPixelY, qPixelX, qPixelY);
        // In the vertical case the ray runs to the bottom or the top depending on whether p1 is
        // below or above p0, and nothing is added when p0 is already past that edge.
        if (Double.isNaN(slope)) {
            // 竖线
            if (pPixelY < qPixelY && pPixelY < getBounds().bottom) {
                // 正向
                linePath.lineTo(pPixelX, getBounds().bottom);
            } else if (pPixelY > qPixelY && pPixelY > getBounds().top) {
                // 负向
                linePath.lineTo(pPixelX, getBounds().top);
            }
        } else if (Math.abs(slope) > 5) {
            // 近垂直线
            float topX = (float) GeometryUtil.xForY(pPixelX, pPixelY, qPixelX, qPixelY, getBounds().top);
            float bottomX = (float) GeometryUtil.xForY(pPixelX, pPixelY, qPixelX, qPixelY, getBounds().bottom);
            if (Math.abs(GeometryUtil.cosAngle(pPixelX, pPixelY, qPixelX, qPixelY, topX, getBounds().top) - 1) < 0.1f) {
                linePath.lineTo(topX, getBounds().top);
            }
            if (Math.abs(GeometryUtil.cosAngle(pPixelX, pPixelY, qPixelX, qPixelY, bottomX, getBounds().bottom) - 1) < 0.1f) {
                linePath.lineTo(bottomX, getBounds().bottom);
            }
        } else {
            // Otherwise the crossings with the left and right edges are used, filtered the same
            // way.
            float leftY = (float) GeometryUtil.yForX(pPixelX, pPixelY, qPixelX, qPixelY, getBounds().left);
            float rightY = (float) GeometryUtil.yForX(pPixelX, pPixelY, qPixelX, qPixelY, getBounds().right);

            if (Math.abs(GeometryUtil.cosAngle(pPixelX, pPixelY, qPixelX, qPixelY, getBounds().left, leftY) - 1) < 0.1f) {
                linePath.lineTo(getBounds().left, leftY);
            }
            if (Math.abs(GeometryUtil.cosAngle(pPixelX, pPixelY, qPixelX, qPixelY, getBounds().right, rightY) - 1) < 0.1f) {
                linePath.lineTo(getBounds().right, rightY);
            }
        }

        canvas.save();
        // Clip so the ray and handles stay inside the drawing bounds until the restore.
        canvas.clipRect(getBounds(), Region.Op.INTERSECT);

        // 绘制出指标线
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(getData().lineColor());
        linePaint.setStrokeWidth(getData().lineWidth());
        canvas.drawPath(linePath, linePaint);

        // 绘制拖动click
        if (selected) {
            // linePath is reused for the handle squares, so draw rebuilds it each time.
            linePath.reset();
            linePath.addRect(startRect, Path.Direction.CCW);
            linePath.addRect(endRect, Path.Direction.CCW);
            linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            linePaint.setColor(getData().lineColor());
            linePaint.setStrokeWidth(getData().lineWidth());
            canvas.drawPath(linePath, linePaint);
        }

        canvas.restore();
    }

    @Override
    public boolean handleTouch(MotionEvent event) {

        if (getModel() == null || getBounds().isEmpty()) {
            return false;
        }

        // Without a target from a down event, later events are not consumed.
        if (event.getAction() != MotionEvent.ACTION_DOWN && activeHandle == -1) {
            return false;
        }

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                touchStart[0] = event.getX();
                touchStart[1] = event.getY();

                // Unlike findDragTarget, the handles are tested whether or not the drawing is
                // selected, and a body hit needs a distance below 20 ahead of p0.
                if (GeometryUtil.distance(startRect.centerX(), startRect.centerY(), event.getX(), event.getY()) < BaseDragPainter.getHitRadius()) {
                    activeHandle = 1;
                } else if (GeometryUtil.distance(endRect.centerX(), endRect.centerY(), event.getX(), event.getY()) < BaseDragPainter.getHitRadius()) {
                    activeHandle = 2;
                } else {
                    float d = (float) GeometryUtil.distanceToLine(event.getX(), event.getY(), startRect.centerX(), startRect.centerY(), endRect.centerX(), endRect.centerY());
                    double cosA = GeometryUtil.cosAngle(startRect.centerX(), startRect.centerY(), endRect.centerX(), endRect.centerY(), event.getX(), event.getY());
                    if (d < 20.0f && cosA > 0) {
                        activeHandle = 3;
                        // Body drag snapshot: the value under the finger, the candle indexes of
                        // both dates and both values.
                        BaseDragPainter.HitInfo info = hitTest(viewport, event.getX(), event.getY());
                        dragAnchor = info.upper;
                        pointIndex.reserved = getData().p0Date;
                        startIndex = findIndex(pointIndex);

                        pointIndex.reserved = getData().p1Date;
                        endIndex = findIndex(pointIndex);

                        startValue = getData().p0Value;
                        endValue = getData().p1Value;
                    } else {
                        activeHandle = -1;
                        return false;
                    }
                }
            }
            // The down event also runs applyDrag, so a dragged handle snaps to the touched candle
            // at once.
            break;

            case MotionEvent.ACTION_MOVE: {

            }
            break;

            // Release ends the drag with no further adjustment.
            case MotionEvent.ACTION_UP: {
                activeHandle = -1;
                return true;
            }

            case MotionEvent.ACTION_CANCEL: {
                activeHandle = -1;
                return true;
            }

            default:
                return true;
        }

        return applyDrag(event);
    }

    private boolean applyDrag(MotionEvent event) {

        if (activeHandle == -1) {
            return false;
        }

        float canvasX = clampXOfEvent(event);
        float canvasY = clampYOfEvent(event);

        BaseDragPainter.HitInfo info = hitTest(viewport, canvasX, canvasY);
        OneSideRayPaintData data = getData();
        // A handle moves to the candle and value under the finger; when that pair is unchanged,
        // false is returned.
        if (activeHandle == 1) {
            if (data.p0Date == getModel().getEntry(info.index).reserved && data.p0Value == info.upper) {
                return false;
            }
            data.p0Date = getModel().getEntry(info.index).reserved;
            data.p0Value = info.upper;
        } else if (activeHandle == 2) {
            if (data.p1Date == getModel().getEntry(info.index).reserved && data.p1Value == info.upper) {
                return false;
            }
            data.p1Date = getModel().getEntry(info.index).reserved;
            data.p1Value = info.upper;
        } else if (activeHandle == 3) {

            float dx = canvasX - touchStart[0];
            float dy = canvasY - touchStart[1];

            boolean dataChanged = false;
            // Horizontal movement is counted in whole candle widths and truncated toward zero: 2.7
            // widths moves 2 candles.
            int offset = (int) (dx / viewport.getScaleWidth());

            // 整体平移时两点都不能越出数据范围
            if (Math.abs(offset) > 0) {
                int p0Index;
                int p1Index;
                // The offset is trimmed so both points stay inside the entries: with startIndex 3,
                // endIndex 10 and 50 entries, -5 becomes -3 and +45 becomes +39.
                if (startIndex < endIndex) {
                    if (offset < 0) {
                        offset = -Math.min(startIndex, -offset);
                    } else {
                        offset = Math.min(offset, getModel().entries.size() - 1 - endIndex);
                    }

                    p0Index = startIndex + offset;
                    p1Index = endIndex + offset;

                    data.p0Date = getModel().entries.get(p0Index).reserved;
                    data.p1Date = getModel().entries.get(p1Index).reserved;
                } else {

                    // Same trimming with the roles of the two indexes swapped when p1 comes first.
                    if (offset < 0) {
                        offset = -Math.min(endIndex, -offset);
                    } else {
                        offset = Math.min(offset, getModel().entries.size() - 1 - startIndex);
                    }

                    p0Index = startIndex + offset;
                    p1Index = endIndex + offset;

                    data.p0Date = getModel().entries.get(p0Index).reserved;
                    data.p1Date = getModel().entries.get(p1Index).reserved;
                }
                if (Math.abs(offset) > 0) {
                    dataChanged = true;
                }
            }

            // Vertical movement adds the finger's value change to both snapshot values, shifting
            // the ray in parallel.
            if (Math.abs(dy) > 0) {
                float valueChanged = info.upper - dragAnchor;
                data.p0Value = startValue + valueChanged;
                data.p1Value = endValue + valueChanged;
                dataChanged = true;
            }

            return dataChanged;
        } else {
            return false;
        }
        return true;
    }

}

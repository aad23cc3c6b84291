/*
 * Draws a straight segment between two chart points, each stored as a candle date plus a value,
 * and lets the user move either end or the whole segment. draw resolves each date to an index with
 * findIndex, maps both points to pixels and records a handle square at each end. findDragTarget
 * and handleTouch measure touches against those handle centres, so they use the geometry of the
 * last draw. onDragTo creates the segment from one point and derives the second point itself.
 * handleTouch picks the drag mode on ACTION_DOWN and saves the starting indices and values, and
 * applyDrag offsets these on every later event.
 */
package cn.galvizo.acg.act.quote.xt.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;

import app.chart.Viewport;
import app.chart.renderer.CandleRenderer;
import cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata.SegmentLinePaintData;

/**
 * 线段
 */
public class SegmentLineTool extends BaseDragPainter<SegmentLinePaintData> {
    private Path path = new Path();
    private Paint paint = new Paint();
    /**
     * Touch squares at the two ends; draw rebuilds them and they are the only end positions touch
     * handling reads.
     */
    private RectF startHandle = new RectF();
    private RectF endHandle = new RectF();
    /**
     * Scratch candle used only as a lookup key: its reserved field is set to a stored date before
     * each findIndex call.
     */
    private CandleRenderer.Candle tempEntry = new CandleRenderer.Candle();

    public SegmentLineTool(Context context, int style) {
        this(context, style, null);
    }

    public SegmentLineTool(Context context, int style, String name) {
        super(context, new SegmentLinePaintData(), style, name);
        this.paint.setAntiAlias(true);
    }

    @Override
    public float[] computeRange() {
        return null;
    }

    @Override
    public Float findDragTarget(MotionEvent e) {
        if (!containsEvent(e)) return null;

        // Handle hits count only while the segment is selected, and they score 0, the best
        // distance.
        if (this.selected) {
            if (GeometryUtil.distance(this.startHandle.centerX(), this.startHandle.centerY(), e.getX(), e.getY()) < BaseDragPainter.getHitRadius())
                return 0.0f;
            if (GeometryUtil.distance(this.endHandle.centerX(), this.endHandle.centerY(), e.getX(), e.getY()) < BaseDragPainter.getHitRadius())
                return 0.0f;
        }

        // cosAngle is taken once from each end towards the other end and the touch; unless both
        // results are positive the touch is rejected with null before any distance is measured.
        double angle1 = GeometryUtil.cosAngle(this.startHandle.centerX(), this.startHandle.centerY(), this.endHandle.centerX(), this.endHandle.centerY(), e.getX(), e.getY());
        double angle2 = GeometryUtil.cosAngle(this.endHandle.centerX(), this.endHandle.centerY(), this.startHandle.centerX(), this.startHandle.centerY(), e.getX(), e.getY());
        if (!(angle1 > 0 && angle2 > 0)) return null;

        // The score is the distance from the touch to the line through the two handle centres.
        return (float) GeometryUtil.distanceToLine(e.getX(), e.getY(), this.startHandle.centerX(), this.startHandle.centerY(), this.endHandle.centerX(), this.endHandle.centerY());
    }

    @Override
    public void onDragTo(float x, float y) {
        // The clamped coordinates feed both the base class and the hit test, so the first point
        // lands inside the plot.
        x = clampX(x);
        y = clampY(y);
        super.onDragTo(x, y);

        SegmentLinePaintData item = getData();
        BaseDragPainter.HitInfo info = hitTest(getModel().viewport, x, y);

        // The first point takes the date of the hit candle and the value at the touch.
        item.p0Date = getModel().getEntry(info.index).reserved;
        item.p0Value = info.upper;

        //计算第二个点的日期值和坐标
        int lastIndex = getModel().viewport.getLastIndex();
        int firstIndex = getModel().viewport.getFirstIndex();

        //第二个点默认在第一个点的左右都可以
        int newIndex;
        // The second point goes 10 candles towards the middle of the visible range, clipped to
        // that range: with visible indices 0 to 99, mi is 49, so a hit at 30 gives 40 and a hit at
        // 95 gives 85.
        int mi = (firstIndex + lastIndex) / 2;
        if (info.index <= mi)
            newIndex = Math.min(info.index + 10, lastIndex);
        else newIndex = Math.max(info.index - 10, firstIndex);
        item.p1Date = getModel().getEntry(newIndex).reserved;

        float valueX = newIndex;

        float[] rr = getModel().viewport.getMinMax(getModel().getKey());
        float mid = (rr[0] + rr[1]) / 2;
        float y2 = 0.5f;
        // y2 sets the sign of the slope: it becomes -0.5 when the first value is at or above the
        // midpoint of rr and the second date is not earlier, or when it is below the midpoint and
        // the second date is earlier; otherwise it stays 0.5.
        if (info.upper >= mid && item.p0Date <= item.p1Date || info.upper < mid && item.p0Date > item.p1Date) {
            y2 = -0.5f;
        }
        // Pixel X of the second candle's centre.
        float[] mp = Viewport.mapPoint(getModel().valueMatrix, getModel().viewport.getCenterX((int) valueX), 0);
        // Together these steps give y3 = touchY - (mp[0] - pixelX) * y2, half a pixel of height
        // per pixel of width: with pixelX 100, mp[0] 200 and y2 0.5, centerY is touchY + 50 and y3
        // is touchY - 50.
        float y3 = info.touchY - info.pixelX * y2;
        float centerY = y3 + mp[0] * y2;
        y3 = info.touchY - (centerY - info.touchY);
        // The second point's value is read back by hit-testing that derived pixel.
        info = hitTest(getModel().viewport, mp[0], y3);
        item.p1Value = info.upper;
    }

    @Override
    public void draw(Canvas canvas) {
        if (getModel() == null || getBounds().isEmpty()) return;
        SegmentLinePaintData item = getData();

        // Each stored date is resolved to its current candle index, so the segment follows the
        // data rather than fixed pixels.
        tempEntry.reserved = item.p0Date;
        int f0Index = findIndex(tempEntry);
        float[] mapped = Viewport.mapPoint(getModel().valueMatrix,
                this.viewport.getCenterX(f0Index),
                this.viewport.negateY(item.p0Value));

        tempEntry.reserved = item.p1Date;
        int f1Index = findIndex(tempEntry);
        float[] mapped2 = Viewport.mapPoint(getModel().valueMatrix,
                this.viewport.getCenterX(f1Index),
                this.viewport.negateY(item.p1Value));

        BaseDragPainter.setTouchRect(this.startHandle, mapped[0], mapped[1]);
        BaseDragPainter.setTouchRect(this.endHandle, mapped2[0], mapped2[1]);

        this.path.reset();
        this.path.moveTo(mapped[0], mapped[1]);
        this.path.lineTo(mapped2[0], mapped2[1]);

        canvas.save();
        canvas.clipRect(getBounds(), Region.Op.INTERSECT);

        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(getData().lineColor());
        this.paint.setStrokeWidth(getData().lineWidth());
        canvas.drawPath(this.path, this.paint);

        // When selected, both handle squares go into one path and are filled in the line colour.
        if (this.selected) {
            this.path.reset();
            this.path.addRect(this.startHandle, Path.Direction.CCW);
            this.path.addRect(this.endHandle, Path.Direction.CCW);

            this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.paint.setColor(getData().lineColor());
            this.paint.setStrokeWidth(getData().lineWidth());
            canvas.drawPath(this.path, this.paint);
        }

        canvas.restore();
    }

    //移动整个线段
    private int dragState = -1;
    /**
     * Touch position at ACTION_DOWN; whole-segment moves are measured from it, not from the
     * previous event.
     */
    private float[] downPoint = new float[2];
    /**
     * Candle indices of the two ends when a whole-segment move began.
     */
    int startIndex = 0;
    int endIndex = 0;
    /**
     * Value under the touch at ACTION_DOWN, taken from the same hitTest used during the move.
     */
    private float grabValue = 0;
    /**
     * Values of both ends when the move began; each move adds one shared delta to these.
     */
    float p0StartValue = 0.0f;
    float p1StartValue = 0.0f;

    @Override
    public boolean handleTouch(MotionEvent event) {
        if (getModel() == null || getBounds().isEmpty()) return false;
        // Only ACTION_DOWN can start a gesture; later events run only while dragState is not -1.
        if (event.getAction() == MotionEvent.ACTION_DOWN || dragState != -1) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downPoint[0] = event.getX();
                    downPoint[1] = event.getY();
                    // The handle tests do not check selection, so either end can be grabbed at any
                    // time; state 1 drags the start and state 2 the end.
                    if (GeometryUtil.distance(this.startHandle.centerX(), this.startHandle.centerY(), event.getX(), event.getY()) < BaseDragPainter.getHitRadius()) {
                        dragState = 1;
                    } else if (GeometryUtil.distance(this.endHandle.centerX(), this.endHandle.centerY(), event.getX(), event.getY()) < BaseDragPainter.getHitRadius()) {
                        dragState = 2;
                    } else {

                        float distance = (float) GeometryUtil.distanceToLine(event.getX(), event.getY(), this.startHandle.centerX(), this.startHandle.centerY(), this.endHandle.centerX(), this.endHandle.centerY());

                        double angle1 = GeometryUtil.cosAngle(this.startHandle.centerX(), this.startHandle.centerY(), this.endHandle.centerX(), this.endHandle.centerY(), event.getX(), event.getY());
                        double angle2 = GeometryUtil.cosAngle(this.endHandle.centerX(), this.endHandle.centerY(), this.startHandle.centerX(), this.startHandle.centerY(), event.getX(), event.getY());
                        // A whole-segment grab (state 3) needs the touch within 20 pixels of the
                        // line and accepted by the same cosAngle test as findDragTarget; it then
                        // saves the starting indices and values.
                        if (distance < 20.0f && angle1 > 0 && angle2 > 0) {
                            dragState = 3;
                            BaseDragPainter.HitInfo grabInfo = hitTest(viewport, event.getX(), event.getY());
                            grabValue = grabInfo.upper;
                            tempEntry.reserved = getData().p0Date;
                            startIndex = findIndex(tempEntry);
                            tempEntry.reserved = getData().p1Date;
                            endIndex = findIndex(tempEntry);
                            p0StartValue = getData().p0Value;
                            p1StartValue = getData().p1Value;
                        } else {
                            dragState = -1;
                            return false;
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragState = -1;
                    return true;
                default:
                    return true;
            }

            // This also runs on ACTION_DOWN, so a handle grab moves that end to the touch at once.
            return applyDrag(event);
        } else {
            return false;
        }
    }

    private boolean applyDrag(MotionEvent e) {
        if (dragState == -1) return false;
        float touchX = clampXOfEvent(e);
        float touchY = clampYOfEvent(e);
        BaseDragPainter.HitInfo touchInfo = hitTest(viewport, touchX, touchY);
        SegmentLinePaintData item = getData();
        // A dragged end takes the date and value under the clamped touch; the method returns false
        // when both are unchanged.
        if (dragState == 1) {
            if (item.p0Date == getModel().getEntry(touchInfo.index).reserved
                    && item.p0Value == touchInfo.upper)
                return false;
            item.p0Date = getModel().getEntry(touchInfo.index).reserved;
            item.p0Value = touchInfo.upper;
        } else if (dragState == 2) {
            if (item.p1Date == getModel().getEntry(touchInfo.index).reserved
                    && item.p1Value == touchInfo.upper)
                return false;
            item.p1Date = getModel().getEntry(touchInfo.index).reserved;
            item.p1Value = touchInfo.upper;
        } else if (dragState == 3) {
            float x = touchX - downPoint[0];
            float y = touchY - downPoint[1];
            // Horizontal shift in whole candles, truncated toward zero: a 25-pixel drag with a
            // scale width of 10 gives xSel 2.
            int xSel = (int) ((x) / this.viewport.getScaleWidth());
            boolean redraw = false;
            if (Math.abs(xSel) > 0) {
                int offset = 0;
                // The offset is clipped so the earlier end stays at or above index 0 and the later
                // end at or below the last entry: start 5, end 15, 20 entries and xSel 8 give
                // offset 4 (ends 9 and 19), while xSel -7 gives -5 (ends 0 and 10).
                if (startIndex < endIndex) {
                    if (xSel < 0) {
                        offset = -Math.min(startIndex, -xSel);
                    } else {
                        offset = Math.min(xSel, getModel().entries.size() - 1 - endIndex);
                    }
                    int newStart = startIndex + offset;
                    int newEnd = endIndex + offset;
                    item.p0Date = getModel().entries.get(newStart).reserved;
                    item.p1Date = getModel().entries.get(newEnd).reserved;
                } else {
                    if (xSel < 0) {
                        offset = -Math.min(endIndex, -xSel);
                    } else {
                        offset = Math.min(xSel, getModel().entries.size() - 1 - startIndex);
                    }
                    int newStart = startIndex + offset;
                    int newEnd = endIndex + offset;
                    item.p0Date = getModel().entries.get(newStart).reserved;
                    item.p1Date = getModel().entries.get(newEnd).reserved;
                }
                if (Math.abs(offset) > 0) {
                    redraw = true;
                }
            }
            if (Math.abs(y) > 0) {
                // Both values move by the same delta, the touched value minus grabValue, so the
                // difference between the two ends is kept.
                float yV = touchInfo.upper - grabValue;
                item.p0Value = p0StartValue + yV;
                item.p1Value = p1StartValue + yV;
                redraw = true;
            }
            // Returns false when neither a candle offset nor a Y change occurred.
            if (!redraw) return false;
        } else {
            return false;
        }

        return true;
    }
}

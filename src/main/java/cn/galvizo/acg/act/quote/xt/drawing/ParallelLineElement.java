/*
 * Draws and edits a parallel channel on the chart. The channel is two lines: the first runs
 * through points p0 and p1, and the second runs through p2 with the same slope, with the band
 * between them filled. Each point is stored in ParallelPaintData as a date key (an entry's
 * reserved field) plus a value. On every pass, draw maps these points to screen pixels and caches
 * the handle rectangles and clipped line ends in fields. findDragTarget and handleTouch hit-test
 * against those cached fields, so their answers follow the most recent draw. onDragTo seeds a
 * default channel around a touch, and handleTouch then moves one point or shifts the whole channel
 * by writing back into the paint data.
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
import cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata.ParallelPaintData;
import cn.galvizo.acg.util.ColorUtils;

public class ParallelLineElement extends BaseDragPainter<ParallelPaintData> {
    /**
     * Reused for the band fill, the two strokes and the handle squares; it is reset before each
     * use.
     */
    private Path path = new Path();
    private Paint paint = new Paint();

    public ParallelLineElement(Context context, int attachTo) {
        this(context, attachTo, null);
    }

    public ParallelLineElement(Context context, int attachTo, String name) {
        super(context, new ParallelPaintData(), attachTo, name);
        paint.setAntiAlias(true);
    }

    @Override
    public float[] computeRange() {
        return null;
    }

    /**
     * Touch areas around the three points, set by setTouchRect during draw; their centers are the
     * points' screen positions, which every hit test measures from.
     */
    private RectF handleRect1 = new RectF();
    private RectF handleRect2 = new RectF();
    private RectF handleRect3 = new RectF();
    /**
     * Ends of the first line (through p0 and p1) and the second line (through p2) after extension
     * to the bounds. They are written by draw and read by the band hit tests, so they only hold
     * meaningful values after a draw.
     */
    float lineTopX1;
    float lineTopY1;
    float lineBottomX1;
    float lineBottomY1;
    float lineTopX2;
    float lineTopY2;
    float lineBottomX2;
    float lineBottomY2;

    /**
     * Reused lookup key for findIndex; only its reserved field is set before each call.
     */
    private CandleRenderer.Candle tempItem = new CandleRenderer.Candle();

    /**
     * -1 when no drag is active; 1 to 3 move a single point, and 4 moves the whole channel.
     */
    private int dragIndex = -1;
    private float[] touchDownPos = new float[2];
    private float dragValueOffset = 0f;
    /**
     * Bar indexes and values of the three points, captured at touch-down for a channel drag. Each
     * move offsets from this snapshot rather than from the current data, so the offsets do not
     * accumulate across move events.
     */
    int pointIndex0 = 0;
    int pointIndex1 = 0;
    int pointIndex2 = 0;
    float startValue0 = 0f;
    float startValue1 = 0f;
    float startValue2 = 0f;

    @Override
    public Float findDragTarget(MotionEvent event) {
        if (!containsEvent(event) || getBounds().isEmpty()) {
            return null;
        }
        // Handles only count while the element is selected, and a hit on any of them returns 0.
        if (selected) {
            if (GeometryUtil.distance(handleRect1.centerX(), handleRect1.centerY(), event.getX(), event.getY()) < getHitRadius()) {
                return 0f;
            }
            if (GeometryUtil.distance(handleRect2.centerX(), handleRect2.centerY(), event.getX(), event.getY()) < getHitRadius()) {
                return 0f;
            }
            if (GeometryUtil.distance(handleRect3.centerX(), handleRect3.centerY(), event.getX(), event.getY()) < getHitRadius()) {
                return 0f;
            }
        }
        // the third point lies (almost) on the first line: only the first line can be hit
        double d = GeometryUtil.distanceToLine(handleRect3.centerX(), handleRect3.centerY(), handleRect1.centerX(), handleRect1.centerY(), handleRect2.centerX(), handleRect2.centerY());
        // d is the pixel distance from the third point to the first line. Below 20, the result is
        // the touch's distance to the first line, returned whatever its size.
        if (d < 20) {
            float d1 = (float) GeometryUtil.distanceToLine(event.getX(), event.getY(), lineTopX1, lineTopY1, lineBottomX1, lineBottomY1);
            return d1;
        }
        // Otherwise, a touch anywhere inside the band returns a fixed 20.
        if (GeometryUtil.isInsideQuad(event.getX(), event.getY(), lineTopX1, lineTopY1, lineBottomX1, lineBottomY1, lineBottomX2, lineBottomY2, lineTopX2, lineTopY2)) {
            return (20f);
        }
        return null;
    }

    @Override
    public void onDragTo(float touchX, float touchY) {
        // Clamp first so that the base class and the hit test both see a position inside the plot.
        touchX = clampX(touchX);
        touchY = clampY(touchY);
        super.onDragTo(touchX, touchY);

        ParallelPaintData d = getData();

        // spread the first two points around the touched bar, the third between them
        HitInfo hit = hitTest(getModel().viewport, touchX, touchY);
        int middleIndex = hit.index;
        int maxIndex = getModel().viewport.getLastIndex();
        int minIndex = getModel().viewport.getFirstIndex();
        // With the touched bar at 50 and a visible range of 0 to 100, the points span bars 42 to
        // 58; near the edges, each side is cut at the visible limit.
        int leftIndex = Math.max(middleIndex - 8, minIndex);
        int rightIndex = Math.min(middleIndex + 8, maxIndex);

        // When the left side was clamped to the first visible bar and there is room, it moves in
        // by one. For example, middle 3 with range 0 to 100 gives left 0 and right 11, and left
        // becomes 1.
        if(leftIndex==minIndex && leftIndex <rightIndex-1 && rightIndex<maxIndex-1){
            leftIndex += 1;
        }

        d.p0Date = getModel().getEntry(leftIndex).reserved;
        d.p1Date = getModel().getEntry(rightIndex).reserved;
        // p2 sits on the middle bar, with integer division rounding down: 42 and 58 give 50.
        d.p2Date = getModel().getEntry((leftIndex + rightIndex) / 2).reserved;

        float[] minMax = getModel().viewport.getMinMax(getModel().getKey());
        // Values are spread over the visible value range: with min 10 and max 70, the height is
        // 60, p0 is 30 and p1 is 50.
        float height = minMax[1] - minMax[0];

        d.p0Value = minMax[0] + height / 6 * 2;
        d.p1Value = minMax[0] + height / 6 * 4;
        // p2 goes a third of the range below the midpoint but never under the visible minimum: (30
        // + 50) / 2 - 20 = 20, which stays above 10.
        d.p2Value = Math.max((d.p0Value + d.p1Value) / 2 - height / 6 * 2, minMax[0]);
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing can be mapped without a model or with an empty area.
        if (getModel() == null || getBounds().isEmpty()) {
            return;
        }

        ParallelPaintData d = getData();
        // For each point, findIndex turns the date into a bar, x is that bar's center, y comes
        // through viewport.negateY, and valueMatrix maps the pair to screen pixels.
        tempItem.reserved = d.p0Date;
        int index1 = findIndex(tempItem);
        float y1 = viewport.negateY(d.p0Value);
        float[] point1 = Viewport.mapPoint(getModel().valueMatrix, viewport.getCenterX(index1), y1);

        tempItem.reserved = d.p1Date;
        int index2 = findIndex(tempItem);
        float y2 = viewport.negateY(d.p1Value);
        float[] point2 = Viewport.mapPoint(getModel().valueMatrix, viewport.getCenterX(index2), y2);

        tempItem.reserved = d.p2Date;
        int index3 = findIndex(tempItem);
        float y3 = viewport.negateY(d.p2Value);
        float[] point3 = Viewport.mapPoint(getModel().valueMatrix, viewport.getCenterX(index3), y3);

        // Handles are refreshed here, which is what keeps hit testing in step with the drawn
        // frame.
        setTouchRect(handleRect1, point1[0], point1[1]);
        setTouchRect(handleRect2, point2[0], point2[1]);
        setTouchRect(handleRect3, point3[0], point3[1]);

        double slope = GeometryUtil.slope(point1[0], point1[1], point2[0], point2[1]);
        // A NaN slope is handled as vertical lines: each runs the full bounds height, at the x of
        // p0 and at the x of p2.
        if (Double.isNaN(slope)) {
            lineTopX1 = point1[0];
            lineTopY1 = getBounds().top;
            lineBottomX1 = point1[0];
            lineBottomY1 = getBounds().bottom;
            lineTopX2 = point3[0];
            lineTopY2 = getBounds().top;
            lineBottomX2 = point3[0];
            lineBottomY2 = getBounds().bottom;
        } else if (Math.abs(slope) > 5) {
            // steep lines are clipped against the top and bottom edges
            lineTopY1 = getBounds().top;
            // Ends of the first line are where it crosses the top and bottom edges.
            lineTopX1 = (float) GeometryUtil.xForY(point1[0], point1[1], point2[0], point2[1], lineTopY1);
            lineBottomY1 = getBounds().bottom;
            lineBottomX1 = (float) GeometryUtil.xForY(point1[0], point1[1], point2[0], point2[1], lineBottomY1);

            // The second line shares the slope and passes through p2, with b = y3 - slope·x3. For
            // example, slope 6 through (100, 200) gives b = -400, so at top edge y 0 the line's x
            // is (0 + 400) / 6 ≈ 66.7.
            double yIntercept = (float) (point3[1] - slope * point3[0]);
            lineTopY2 = getBounds().top;
            lineTopX2 = (float) GeometryUtil.xForYBySlope(slope, yIntercept, lineTopY2);
            lineBottomY2 = getBounds().bottom;
            lineBottomX2 = (float) GeometryUtil.xForYBySlope(slope, yIntercept, lineBottomY2);
        } else {
            // flat lines are clipped against the left and right edges
            lineTopX1 = getBounds().left;
            // Ends of the first line are where it crosses the left and right edges.
            lineTopY1 = (float) GeometryUtil.yForX(point1[0], point1[1], point2[0], point2[1], lineTopX1);
            lineBottomX1 = getBounds().right;
            lineBottomY1 = (float) GeometryUtil.yForX(point1[0], point1[1], point2[0], point2[1], lineBottomX1);

            // With slope 0.5 through (100, 200), b is 150, so at left edge x 0 the second line's y
            // is 150.
            double yIntercept = (float) (point3[1] - slope * point3[0]);
            lineTopX2 = getBounds().left;
            lineTopY2 = (float) GeometryUtil.yForXBySlope(slope, yIntercept, lineTopX2);
            lineBottomX2 = getBounds().right;
            lineBottomY2 = (float) GeometryUtil.yForXBySlope(slope, yIntercept, lineBottomX2);
        }
        canvas.save();
        // Clipping keeps the edge-to-edge lines and the handles inside the element's bounds; the
        // canvas is restored after the handles.
        canvas.clipRect(getBounds(), Region.Op.INTERSECT);
        path.reset();

        // The band is walked top1 → bottom1 → bottom2 → top2, traversing the two lines in opposite
        // directions so the outline does not cross itself.
        path.moveTo(lineTopX1, lineTopY1);
        path.lineTo(lineBottomX1, lineBottomY1);
        path.lineTo(lineBottomX2, lineBottomY2);
        path.lineTo(lineTopX2, lineTopY2);
        path.close();

        // The fill is drawn first so that the strokes below paint over its edges.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ColorUtils.formatColor(0x14, getData().lineColor()));
        canvas.drawPath(path, paint);

        // The stroke path holds only the two lines as separate subpaths, without the joining ends
        // of the band.
        path.reset();
        path.moveTo(lineTopX1, lineTopY1);
        path.lineTo(lineBottomX1, lineBottomY1);

        path.moveTo(lineTopX2, lineTopY2);
        path.lineTo(lineBottomX2, lineBottomY2);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getData().lineColor());
        paint.setStrokeWidth(getData().lineWidth());
        canvas.drawPath(path, paint);

        // Handle squares are shown only when selected, which matches findDragTarget testing them
        // only then.
        if (selected) {
            path.reset();
            path.addRect(handleRect1, Path.Direction.CCW);
            path.addRect(handleRect2, Path.Direction.CCW);
            path.addRect(handleRect3, Path.Direction.CCW);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(getData().lineColor());
            paint.setStrokeWidth(getData().lineWidth());
            canvas.drawPath(path, paint);
        }

        canvas.restore();
    }

    @Override
    public boolean handleTouch(MotionEvent event) {
        if (getModel() == null) {
            return false;
        }
        // Only a touch-down can start a drag; any other event is ignored unless a drag is in
        // progress.
        if (event.getAction() != MotionEvent.ACTION_DOWN && dragIndex == -1) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the drag; the event still counts as handled.
                dragIndex = -1;
                break;
            case MotionEvent.ACTION_DOWN:
                // The down position is recorded so that a channel move can measure dx and dy from
                // it.
                touchDownPos[0] = event.getX();
                touchDownPos[1] = event.getY();
                // Handles are tried in order 1, 2, 3, so where they overlap the earlier one wins.
                // Unlike findDragTarget, this test does not depend on selection.
                if (GeometryUtil.distance(handleRect1.centerX(), handleRect1.centerY(), event.getX(), event.getY()) < getHitRadius()) {
                    dragIndex = 1;
                } else if (GeometryUtil.distance(handleRect2.centerX(), handleRect2.centerY(), event.getX(), event.getY()) < getHitRadius()) {
                    dragIndex = 2;
                } else if (GeometryUtil.distance(handleRect3.centerX(), handleRect3.centerY(), event.getX(), event.getY()) < getHitRadius()) {
                    dragIndex = 3;
                } else if (GeometryUtil.isInsideQuad(event.getX(), event.getY(), lineTopX1, lineTopY1, lineBottomX1, lineBottomY1, lineBottomX2, lineBottomY2, lineTopX2, lineTopY2)) {
                    // Whole-channel drag: snapshot each point's bar index and value, and take the
                    // value under the finger as the vertical reference.
                    dragIndex = 4;
                    dragValueOffset = hitTest(viewport, event.getX(), event.getY()).upper;
                    tempItem.reserved = getData().p0Date;
                    pointIndex0 = findIndex(tempItem);
                    tempItem.reserved = getData().p1Date;
                    pointIndex1 = findIndex(tempItem);
                    tempItem.reserved = getData().p2Date;
                    pointIndex2 = findIndex(tempItem);
                    startValue0 = getData().p0Value;
                    startValue1 = getData().p1Value;
                    startValue2 = getData().p2Value;
                } else {
                    dragIndex = -1;
                    return false;
                }
            // There is no break above, so a down that starts a drag falls through and its own
            // position is applied at once. For a channel drag, dx and dy are then normally 0, so
            // nothing moves and the down returns false.
            case MotionEvent.ACTION_MOVE:
                if (dragIndex == -1) {
                    return false;
                }
                float x = clampXOfEvent(event);
                float y = clampYOfEvent(event);
                HitInfo hit = hitTest(viewport, x, y);
                ParallelPaintData d = getData();
                switch (dragIndex) {
                    case 1:
                        // A point drag snaps to the bar and value under the finger; if both
                        // already match, false reports that nothing changed.
                        if (d.p0Date == getModel().getEntry(hit.index).reserved && d.p0Value == hit.upper) {
                            return false;
                        }
                        d.p0Date = getModel().getEntry(hit.index).reserved;
                        d.p0Value = hit.upper;
                        break;
                    case 2:
                        if (d.p1Date == getModel().getEntry(hit.index).reserved && d.p1Value == hit.upper) {
                            return false;
                        }
                        d.p1Date = getModel().getEntry(hit.index).reserved;
                        d.p1Value = hit.upper;
                        break;
                    case 3:
                        if (d.p2Date == getModel().getEntry(hit.index).reserved && d.p2Value == hit.upper) {
                            return false;
                        }
                        d.p2Date = getModel().getEntry(hit.index).reserved;
                        d.p2Value = hit.upper;
                        break;
                    case 4:
                        // offsets are measured from the touch-down position and applied to the start state
                        float dx = x - touchDownPos[0];
                        float dy = y - touchDownPos[1];
                        // Whole bars moved, truncated toward zero: dx 37 with scale width 10 gives
                        // 3, while dx -9 gives 0.
                        int offset = (int) (dx / viewport.getScaleWidth());
                        boolean moved = false;
                        if (Math.abs(offset) > 0) {
                            int minIndex = Math.min(Math.min(pointIndex0, pointIndex1), pointIndex2);
                            int maxIndex = Math.max(Math.max(pointIndex0, pointIndex1), pointIndex2);
                            // The offset is clamped so no point leaves the entries. With points at
                            // 2, 5 and 9 and an offset of -3, the offset becomes -2 and the
                            // leftmost point lands on 0. To the right, maxIndex + offset stays
                            // within size - 1.
                            if (offset < 0) {
                                offset = -Math.min(minIndex, -offset);
                            } else {
                                offset = Math.min(offset, getModel().entries.size() - 1 - maxIndex);
                            }

                            // Dates are rebuilt from the snapshot indexes, so dragging back
                            // returns the channel to where it started.
                            d.p0Date = getModel().entries.get(pointIndex0 + offset).reserved;
                            d.p1Date = getModel().entries.get(pointIndex1 + offset).reserved;
                            d.p2Date = getModel().entries.get(pointIndex2 + offset).reserved;
                            if (Math.abs(offset) > 0) {
                                moved = true;
                            }
                        }
                        // With no vertical motion, the values are kept and the result only reports
                        // whether bars moved.
                        if (!(Math.abs(dy) > 0)) {
                            return moved;
                        }
                        // The value shift is the value now under the finger minus the one at
                        // touch-down. Adding the same shift to all three start values keeps the
                        // slope and the gap between the lines.
                        float valueoffset = hit.upper - dragValueOffset;
                        d.p0Value = startValue0 + valueoffset;
                        d.p1Value = startValue1 + valueoffset;
                        d.p2Value = startValue2 + valueoffset;
                        break;
                    default:
                        return false;
                }
                break;
            default:
                break;
        }
        return true;
    }
}

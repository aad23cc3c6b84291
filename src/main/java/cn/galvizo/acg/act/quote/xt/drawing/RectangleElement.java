/*
 * Draws and edits a rectangle given by two opposite corners, each stored as a date key plus a
 * value (dateLB/valueLB and dateRT/valueRT). draw maps both corners to screen pixels, fills and
 * outlines the rectangle, and places four corner handles. findDragTarget and handleTouch hit-test
 * against those handles, so they follow the last draw. onDragTo creates a rectangle about
 * handleSize pixels on each side around the first touch. handleTouch starts a drag on touch-down,
 * and dragPoint then either moves one corner's date and value or shifts the whole rectangle from a
 * touch-down snapshot.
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
import cn.galvizo.acg.R;
import cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata.RectangePaintData;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ResUtil;

public class RectangleElement extends BaseDragPainter<RectangePaintData> {
    /**
     * Side length in pixels of the default rectangle created by onDragTo, read once from a
     * dimension resource.
     */
    public static final float handleSize = ResUtil.getRDimensionPixelSize(R.dimen.x2);

    private Path path = new Path();
    private Paint paint = new Paint();

    public RectangleElement(Context context, int attachTo) {
        this(context, attachTo, null);
    }

    public RectangleElement(Context context, int attachTo, String name) {
        super(context, new RectangePaintData(), attachTo, name);
        paint.setAntiAlias(true);
    }

    @Override
    public float[] computeRange() {
        return null;
    }

    /**
     * Corner handles set in draw: 1 at (x of LB, y of LB), 2 at (x of LB, y of RT), 3 at (x of RT,
     * y of LB), and 4 at (x of RT, y of RT). Handles 1 and 4 are opposite corners, so their
     * centers bound the body.
     */
    private RectF handleRect1 = new RectF();
    private RectF handleRect2 = new RectF();
    private RectF handleRect3 = new RectF();
    private RectF handleRect4 = new RectF();

    /**
     * Reused lookup key for findIndex; only its reserved field is set before each call.
     */
    private CandleRenderer.Candle tempItem = new CandleRenderer.Candle();

    /**
     * -1 when idle; 1 to 4 move a corner and 5 moves the whole rectangle. dragIndex 3 belongs to
     * handleRect4, and 4 belongs to handleRect3.
     */
    private int dragIndex = -1;
    private float[] touchDownPos = new float[2];
    private float dragValueOffset = 0f;
    /**
     * Bar indexes of the two corners and their values, captured at touch-down for a
     * whole-rectangle drag.
     */
    int pointIndex0 = 0;
    int pointIndex1 = 0;
    float startValueRT = 0f;
    float startValueLB = 0f;

    @Override
    public Float findDragTarget(MotionEvent event) {
        if (!containsEvent(event)) {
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
            if (GeometryUtil.distance(handleRect4.centerX(), handleRect4.centerY(), event.getX(), event.getY()) < getHitRadius()) {
                return 0f;
            }
        }

        // The body is the box spanned by the centers of handles 1 and 4, whichever way the corners
        // lie.
        float left = Math.min(handleRect1.centerX(), handleRect4.centerX());
        float top = Math.min(handleRect4.centerY(), handleRect1.centerY());
        float right = Math.max(handleRect1.centerX(), handleRect4.centerX());
        float bottom = Math.max(handleRect4.centerY(), handleRect1.centerY());
        RectF rect = new RectF(left,top,right,bottom);
        // widen very thin rectangles so they stay hittable
        if(rect.width()<20){
            // A negative inset grows the box. A width of 6 gives an inset of -7 on each side,
            // widening the box to 20 pixels; height is treated the same way.
            rect.inset((rect.width() - 20) / 2,0);
        }

        if(rect.height()<20){
            rect.inset(0,(rect.height() - 20) / 2);
        }

        // A touch inside the body returns the fixed value 19.9.
        if(rect.contains(event.getX(), event.getY())){
            return 19.9f;
        }

        return null;
    }

    @Override
    public void onDragTo(float touchX, float touchY) {
        super.onDragTo(clampX(touchX), clampY(touchY));
        HitInfo hit = hitTest(getModel().viewport, clampX(touchX), clampY(touchY));
        if (hit == null) {
            return;
        }

        // a default-sized rectangle around the touch point, kept inside the visible range
        int xSize = (int) (handleSize / getModel().viewport.getScaleWidth());
        int left = hit.index - xSize / 2;
        left = Math.max(getModel().viewport.getFirstIndex(), left);
        // If the box would run past the last visible bar, it is shifted left to keep its width. A
        // hit on 99 with last bar 100 gives left 97, then right = min(95, 97) = 95, so the box
        // covers bars 95 to 100.
        int right = Math.min(getModel().viewport.getLastIndex() - xSize, left);
        // left is floored at 0 and right is capped at the last entry.
        left = Math.max(0, right);
        right = Math.min(getModel().entries.size() - 1, right + xSize);

        // Vertically, the box is handleSize pixels tall and centered on the touch y. It is pushed
        // down to stay below the plot top, then up so it ends above the bounds bottom.
        float hitX = hit.touchY;
        float top = hitX - handleSize / 2;
        top = Math.max(top, getPlotRect().top);
        top = Math.min(getBounds().bottom - handleSize, top);
        float bottom = top + handleSize;

        RectangePaintData d = getData();
        d.dateLB = getModel().entries.get(left).reserved;
        // The screen y of the lower edge is turned back into a value through the inverted matrix
        // and toValueY, giving the LB value; the top edge gives the RT value.
        float[] upperleft = Viewport.invertPoint(getModel().valueMatrix, 0, bottom);
        d.valueLB = getModel().viewport.toValueY(upperleft[1]);

        d.dateRT = getModel().entries.get(right).reserved;
        float[] bottomright = Viewport.invertPoint(getModel().valueMatrix, 0, top);
        d.valueRT = getModel().viewport.toValueY(bottomright[1]);
    }

    @Override
    public void draw(Canvas canvas) {
        if (getModel() == null || getBounds().isEmpty()) {
            return;
        }

        RectangePaintData d = getData();
        // For each corner, findIndex gives the bar, x is that bar's center, y comes through
        // viewport.negateY, and valueMatrix maps the pair to screen pixels.
        tempItem.reserved = d.dateLB;
        int index1 = findIndex(tempItem);
        float y1 = viewport.negateY(d.valueLB);
        float[] point1 = Viewport.mapPoint(getModel().valueMatrix, viewport.getCenterX(index1), y1);

        tempItem.reserved = d.dateRT;
        int index2 = findIndex(tempItem);
        float y2 = viewport.negateY(d.valueRT);
        float[] point2 = Viewport.mapPoint(getModel().valueMatrix, viewport.getCenterX(index2), y2);

        // The outline visits LB, (x1, y2), RT and (x2, y1), which forms an axis-aligned rectangle
        // whichever way the corners lie.
        path.reset();
        path.moveTo(point1[0], point1[1]);
        path.lineTo(point1[0], point2[1]);

        path.lineTo(point2[0], point2[1]);
        path.lineTo(point2[0], point1[1]);
        path.close();

        // Handles are refreshed on each draw, so hit testing uses the last drawn frame.
        setTouchRect(handleRect1, point1[0], point1[1]);
        setTouchRect(handleRect2, point1[0], point2[1]);
        setTouchRect(handleRect3, point2[0], point1[1]);
        setTouchRect(handleRect4, point2[0], point2[1]);

        canvas.save();
        canvas.clipRect(getBounds(), Region.Op.INTERSECT);
        // The same path is filled first and then outlined, so the stroke paints over the fill's
        // edge.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ColorUtils.formatColor(0x14, getData().lineColor()));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getData().lineColor());
        paint.setStrokeWidth(getData().lineWidth());
        canvas.drawPath(path, paint);

        // Handle squares are drawn only when selected, and the stroke width set for the outline is
        // still in effect.
        if (selected) {
            path.reset();
            path.addRect(handleRect1, Path.Direction.CCW);
            path.addRect(handleRect2, Path.Direction.CCW);
            path.addRect(handleRect3, Path.Direction.CCW);
            path.addRect(handleRect4, Path.Direction.CCW);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(getData().lineColor());
            canvas.drawPath(path, paint);
        }

        canvas.restore();
    }

    @Override
    public boolean handleTouch(MotionEvent event) {
        if (getModel() == null || getBounds().isEmpty()) {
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
                dragIndex = -1;
                // The down position is reset when the drag ends; the next down overwrites it.
                touchDownPos[0] = Float.MIN_VALUE;
                touchDownPos[1] = Float.MIN_VALUE;
                break;
            case MotionEvent.ACTION_DOWN:
                touchDownPos[0] = event.getX();
                touchDownPos[1] = event.getY();
                // Handles are tried in the order 1, 2, 4, 3, and the first one within the hit
                // radius wins; this does not depend on selection.
                if (GeometryUtil.distance(handleRect1.centerX(), handleRect1.centerY(), event.getX(), event.getY()) < getHitRadius()) {
                    dragIndex = 1;
                } else if (GeometryUtil.distance(handleRect2.centerX(), handleRect2.centerY(), event.getX(), event.getY()) < getHitRadius()) {
                    dragIndex = 2;
                } else if (GeometryUtil.distance(handleRect4.centerX(), handleRect4.centerY(), event.getX(), event.getY()) < getHitRadius()) {
                    dragIndex = 3;
                } else if (GeometryUtil.distance(handleRect3.centerX(), handleRect3.centerY(), event.getX(), event.getY()) < getHitRadius()) {
                    dragIndex = 4;
                } else if (new RectF(Math.min(handleRect1.centerX(), handleRect4.centerX()),
                        Math.min(handleRect4.centerY(), handleRect1.centerY()),
                        Math.max(handleRect1.centerX(), handleRect4.centerX()),
                        Math.max(handleRect4.centerY(), handleRect1.centerY())).contains(event.getX(), event.getY())) {
                    // The body test uses the exact box, without the widening that findDragTarget
                    // applies to thin rectangles. On a hit, the corner indexes and values are
                    // snapshotted for the move.
                    dragIndex = 5;
                    tempItem.reserved = getData().dateLB;
                    pointIndex0 = findIndex(tempItem);
                    tempItem.reserved = getData().dateRT;
                    pointIndex1 = findIndex(tempItem);

                    // The touch y, converted to a value, is the vertical reference for the move.
                    float[] point = Viewport.invertPoint(getModel().valueMatrix, 0, event.getY());
                    dragValueOffset = viewport.toValueY(point[1]);

                    startValueRT = getData().valueRT;
                    startValueLB = getData().valueLB;
                } else {
                    dragIndex = -1;
                    return false;
                }
            // There is no break above, so a down that starts a drag falls through into dragPoint,
            // and a grabbed corner jumps to the touch at once.
            case MotionEvent.ACTION_MOVE:
                return dragPoint(event);
            default:
                break;
        }
        return true;
    }

    private boolean dragPoint(MotionEvent event) {
        if (dragIndex == -1) {
            return false;
        }
        float x = clampXOfEvent(event);
        float y = clampYOfEvent(event);
        // Corner drags snap to the bar under the clamped touch and take the value found there.
        HitInfo hit = hitTest(viewport, x, y);
        RectangePaintData d = getData();
        switch (dragIndex) {
            case 1:
                // Case 1 moves both fields of the LB corner; an unchanged position returns false.
                if (d.dateLB == getModel().getEntry(hit.index).reserved && d.valueLB == hit.upper) {
                    return false;
                }
                d.dateLB = getModel().getEntry(hit.index).reserved;
                d.valueLB = hit.upper;
                break;
            case 2:
                // Case 2 is handle2, which pairs the left date with the RT value.
                if (d.dateLB == getModel().getEntry(hit.index).reserved && d.valueRT == hit.upper) {
                    return false;
                }
                d.dateLB = getModel().getEntry(hit.index).reserved;
                d.valueRT = hit.upper;
                break;
            case 3:
                // Case 3 is handle4, the RT corner.
                if (d.dateRT == getModel().getEntry(hit.index).reserved && d.valueRT == hit.upper) {
                    return false;
                }
                d.dateRT = getModel().getEntry(hit.index).reserved;
                d.valueRT = hit.upper;
                break;
            case 4:
                // Case 4 is handle3, which pairs the right date with the LB value.
                if (d.dateRT == getModel().getEntry(hit.index).reserved && d.valueLB == hit.upper) {
                    return false;
                }
                d.dateRT = getModel().getEntry(hit.index).reserved;
                d.valueLB = hit.upper;
                break;
            case 5:
                // offsets are measured from the touch-down position and applied to the start state
                float dx = x - touchDownPos[0];
                float dy = y - touchDownPos[1];
                // Whole bars moved, truncated toward zero: dx 37 with scale width 10 gives 3.
                int offset = (int) (dx / viewport.getScaleWidth());
                boolean moved = false;
                if (Math.abs(offset) > 0) {
                    // The offset is clamped so neither corner leaves the entries. With corners at
                    // 2 and 9 and an offset of -5, the offset becomes -2.
                    int minIndex = Math.min(pointIndex0, pointIndex1);
                    int maxIndex = Math.max(pointIndex0, pointIndex1);
                    if (offset < 0) {
                        offset = -Math.min(minIndex, -offset);
                    } else {
                        offset = Math.min(offset, getModel().entries.size() - 1 - maxIndex);
                    }

                    // Dates are rebuilt from the snapshot indexes, so dragging back restores the
                    // start position.
                    d.dateLB = getModel().entries.get(pointIndex0 + offset).reserved;
                    d.dateRT = getModel().entries.get(pointIndex1 + offset).reserved;
                    if (Math.abs(offset) > 0) {
                        moved = true;
                    }
                }
                // With no vertical motion, the values are kept and the result only reports whether
                // bars moved.
                if (!(Math.abs(dy) > 0)) {
                    return moved;
                }
                // The same value shift is added to both start values, so the rectangle keeps its
                // height while moving.
                float valueoffset = hit.upper - dragValueOffset;
                d.valueLB = startValueLB + valueoffset;
                d.valueRT = startValueRT + valueoffset;
                break;
            default:
                return false;
        }
        return true;
    }
}

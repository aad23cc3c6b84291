/*
 * Draws a user-placed horizontal line across the chart bounds at one stored value and lets the
 * user move it by touch. draw maps the value through viewport.negateY and valueMatrix to a pixel
 * Y, strokes the line and places a square handle at its horizontal midpoint. findDragTarget and
 * handleTouch hit-test against that handle and line, so they rely on the positions from the last
 * draw. handleTouch arms a drag on ACTION_DOWN, and applyDrag turns each later touch Y back into a
 * value through invertPoint and toValueY, while onDragTo sets the value directly from a given
 * point.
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
import cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata.StraightLineHPaintData;

/**
 * 水平直线
 */
public class HorizontalLineTool extends BaseDragPainter<StraightLineHPaintData> {

    /**
     * Reused by draw for both the line and, when selected, the handle square, so it is reset
     * before each shape.
     */
    private Path path = new Path();
    private Paint paint = new Paint();
    /**
     * Touch square around the line's midpoint; it is rebuilt on every draw and read by
     * findDragTarget.
     */
    private RectF handleRect = new RectF();

    public HorizontalLineTool(Context context, int style) {
        this(context, style, null);
    }

    public HorizontalLineTool(Context context, int style, String name) {
        super(context, new StraightLineHPaintData(), style, name);
        paint.setAntiAlias(true);
    }

    @Override
    public float[] computeRange() {
        return null;
    }

    @Override
    public Float findDragTarget(MotionEvent e) {
        if (!containsEvent(e))
            return null;

        if (this.selected) {
            // A touch near the handle scores 0, the best possible distance, so it always passes
            // the 20-pixel limit in handleTouch.
            if (GeometryUtil.distance(handleRect.centerX(), handleRect.centerY(), e.getX(), e.getY()) < BaseDragPainter.getHitRadius())
                return 0.0f;
        }

        StraightLineHPaintData item = getData();
        float y = viewport.negateY(item.value);
        float[] mp = Viewport.mapPoint(getModel().valueMatrix, 0, y);
        // Otherwise the score is the distance from the touch to the full-width line at the value's
        // pixel Y; handleTouch rejects scores above 20.
        return (float) GeometryUtil.distanceToLine(e.getX(), e.getY(), getBounds().left, mp[1], getBounds().right, mp[1]);

    }

    private boolean applyDrag(MotionEvent e) {
        // Only an armed drag (state 1) moves the line.
        if (dragState != 1) return false;
        StraightLineHPaintData item = getData();
        // Pixel Y is inverted to chart space, and toValueY is applied to the Y component.
        float[] mp = Viewport.invertPoint(getModel().valueMatrix, 0.0f, clampYOfEvent(e));
        float y = viewport.toValueY(mp[1]);
        // Returns false when the touch maps to the same value, and handleTouch passes that result
        // on.
        if (item.value == y) return false;
        item.value = y;
        return true;
    }

    @Override
    public void onDragTo(float x, float y) {
        // Both coordinates are clamped before reaching the base class, but only the clamped Y sets
        // the value; X plays no part because the line spans the full width.
        super.onDragTo(clampX(x), clampY(y));

        StraightLineHPaintData item = getData();
        float[] mp = Viewport.invertPoint(getModel().valueMatrix, 0.0f, clampY(y));

        item.value = getModel().viewport.toValueY(mp[1]);
    }

    @Override
    public void draw(Canvas canvas) {
        if (getModel() == null || getBounds().isEmpty()) return;

        StraightLineHPaintData item = getData();
        float y = viewport.negateY(item.value);

        float[] mp = Viewport.mapPoint(getModel().valueMatrix, 0, y);
        this.path.reset();
        this.path.moveTo(getBounds().left, mp[1]);
        this.path.lineTo(getBounds().right, mp[1]);

        // The handle sits half way between the left and right bounds, e.g. bounds 0 to 400 put it
        // at x 200 on the line.
        float x = (getBounds().left + getBounds().right) / 2;
        BaseDragPainter.setTouchRect(this.handleRect, x, mp[1]);

        canvas.save();
        // Clipping keeps the line and handle inside the chart bounds; the matching restore undoes
        // it.
        canvas.clipRect(getBounds(), Region.Op.INTERSECT);

        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(getData().lineColor());
        this.paint.setStrokeWidth(getData().lineWidth());
        canvas.drawPath(this.path, this.paint);

        if (this.selected) {
            this.path.reset();
            this.path.addRect(this.handleRect, Path.Direction.CCW);

            this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.paint.setColor(getData().lineColor());
            canvas.drawPath(this.path, this.paint);
        }

        canvas.restore();
    }

    /**
     * -1 means no drag is in progress, 1 means the line is being dragged.
     */
    private int dragState = -1;

    @Override
    public boolean handleTouch(MotionEvent event) {
        if (getModel() == null || getBounds().isEmpty()) return false;
        // Only ACTION_DOWN can start handling; later events are processed only while a drag is
        // armed.
        if (event.getAction() == MotionEvent.ACTION_DOWN || dragState != -1) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Float dist = findDragTarget(event);
                    // A null score (touch outside) or one over 20 pixels leaves the gesture
                    // unhandled.
                    if (dist == null || dist > 20.0f) {
                        dragState = -1;
                        return false;
                    } else {
                        dragState = 1;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragState = -1;
                    // Ending the gesture disarms the drag but still consumes the event.
                    return true;
                default:
                    return true;
            }

            // This also runs for ACTION_DOWN, so a grab at once moves the line to the touched Y.
            return applyDrag(event);
        } else {
            return false;
        }
    }
}

/*
 * Draws a user-placed vertical line at one candle date across the full chart height and lets the
 * user drag it sideways. computeRange resolves the stored date to a candle index and caches it in
 * dateIndex. draw and findDragTarget read that cached index, so computeRange has to run first
 * after the date changes. draw skips the line when the index lies outside the visible
 * first-to-last range, and otherwise places a handle square at the line's vertical middle.
 * handleTouch arms a drag on ACTION_DOWN, and applyDrag turns each touch X back into a candle
 * index and copies that candle's date.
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
import cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata.StraightLineVPaintData;

/**
 * 垂直直线
 */
public class VerticalLineTool extends BaseDragPainter<StraightLineVPaintData> {

    private Path path = new Path();
    private Paint paint = new Paint();
    /**
     * Scratch candle used as a findIndex key.
     */
    private CandleRenderer.Candle tempEntry = new CandleRenderer.Candle();
    /**
     * Cached candle index of the stored date; it is -1 until computeRange resolves it.
     */
    private int dateIndex = -1;
    private RectF handleRect = new RectF();

    public VerticalLineTool(Context context, int style) {
        this(context, style, null);
        paint.setAntiAlias(true);
    }

    public VerticalLineTool(Context context, int style, String name) {
        super(context, new StraightLineVPaintData(), style, name);
    }

    @Override
    public float[] computeRange() {
        // Returns null in every case; its only effect is to refresh dateIndex.
        if (getModel() == null || getBounds().isEmpty()) return null;

        StraightLineVPaintData item = getData();
        tempEntry.reserved = item.date;
        dateIndex = findIndex(tempEntry);
        return null;
    }

    @Override
    public Float findDragTarget(MotionEvent e) {
        if (!containsEvent(e)) return null;

        if (this.selected) {
            // A touch near the handle scores 0, so it always passes the 20-pixel limit in
            // handleTouch.
            if (GeometryUtil.distance(handleRect.centerX(), handleRect.centerY(), e.getX(), e.getY()) < BaseDragPainter.getHitRadius())
                return 0.0f;
        }

        float x = this.viewport.getCenterX(dateIndex);
        float[] mp = Viewport.mapPoint(getModel().valueMatrix, x, 0);

        // Otherwise the score is the distance from the touch to the full-height line through the
        // centre of candle dateIndex.
        return (float) GeometryUtil.distanceToLine(e.getX(), e.getY(), mp[0], getBounds().top, mp[0], getBounds().bottom);
    }

    private boolean applyDrag(MotionEvent e) {
        if (dragState != 1) return false;
        StraightLineVPaintData item = getData();
        // Only the clamped X matters: it is inverted to chart space, and toValueX's result is
        // truncated to a candle index.
        float[] mp = Viewport.invertPoint(getModel().valueMatrix, this.clampXOfEvent(e), 0.0f);
        int index = (int) viewport.toValueX(mp[0]);

        if (getModel() != null) {
            CandleRenderer.Candle entry = getModel().getEntry(index);
            // A missing entry or an unchanged date leaves the line alone and returns false.
            if (entry != null && item.date != entry.reserved) {
                item.date = entry.reserved;
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDragTo(float x, float y) {
        super.onDragTo(clampX(x), clampY(y));

        StraightLineVPaintData item = getData();
        // This is the same X-to-index path as applyDrag; Y plays no part in where the line goes.
        float[] mp = Viewport.invertPoint(getModel().valueMatrix, this.clampX(x), 0.0f);
        int index = (int) getModel().viewport.toValueX(mp[0]);

        if (getModel() != null) {
            CandleRenderer.Candle entry = getModel().getEntry(index);
            if (entry != null) {
                item.date = entry.reserved;
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (getModel() == null || getBounds().isEmpty()) return;

        int lastIndex = this.viewport.getLastIndex();
        int firstIndex = this.viewport.getFirstIndex();

        this.path.reset();

        // Outside the visible index range nothing is drawn and handleRect keeps its last position.
        if (!(firstIndex <= dateIndex && dateIndex <= lastIndex)) return;

        float x = this.viewport.getCenterX(dateIndex);
        float[] mp = Viewport.mapPoint(getModel().valueMatrix, x, 0);

        this.path.moveTo(mp[0], getBounds().top);
        this.path.lineTo(mp[0], getBounds().bottom);

        // The handle sits half way between the top and bottom bounds, e.g. bounds 100 to 500 put
        // it at y 300.
        float y = (getBounds().top + getBounds().bottom) / 2;
        BaseDragPainter.setTouchRect(this.handleRect, mp[0], y);

        canvas.save();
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
            this.paint.setStrokeWidth(getData().lineWidth());
            canvas.drawPath(this.path, this.paint);
        }
        canvas.restore();
    }

    /**
     * -1 means idle, 1 means the line is being dragged.
     */
    private int dragState = -1;

    @Override
    public boolean handleTouch(MotionEvent event) {
        if (getModel() == null || getBounds().isEmpty()) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN || dragState != -1) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Float dist = findDragTarget(event);
                    // A null score or one over 20 pixels leaves the gesture unhandled.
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
                    return true;
                default:
                    return true;
            }

            // This also runs on ACTION_DOWN, so a grab at once moves the line to the touched
            // candle.
            return applyDrag(event);
        } else {
            return false;
        }
    }
}

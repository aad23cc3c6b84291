/*
 * Draws a user-placed arrow anchored to a candle date and a value, and lets the user drag it
 * across candles and up or down. draw resolves the date to a candle index, maps that point to
 * pixels, strokes the arrow and refreshes hitRect. findDragTarget and handleTouch test against
 * hitRect, so hit testing follows the last drawn frame. handleTouch captures the starting index,
 * value and touch point, and applyDrag turns later finger offsets into a shift of the date by
 * whole candles plus an offset of the value.
 */
package cn.galvizo.acg.act.quote.xt.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;

import app.chart.Viewport;
import app.chart.renderer.CandleRenderer;
import cn.galvizo.acg.R;
import cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata.ArrowPaintData;
import cn.galvizo.acg.util.ThemeUtil;

/**
 * 可拖拽箭头绘制
 */
public class ArrowPainter extends BaseDragPainter<ArrowPaintData> {
    /**
     * The resource sizes are multiplied by the clamped viewport zoom at draw time.
     */
    private static final int arrowWidth = cn.galvizo.acg.util.ResUtil.getRDimensionPixelSize(R.dimen.xt_k_of_tr_ln);
    private static final int arrowHeight = cn.galvizo.acg.util.ResUtil.getRDimensionPixelSize(R.dimen.xt_k_of_tr_rn);
    private static final int strokeWidth = cn.galvizo.acg.util.ResUtil.dip2px(3);

    private Path arrowPath = new Path();
    private Paint paint = new Paint();
    private RectF hitRect = new RectF();

    private CandleRenderer.Candle probe = new CandleRenderer.Candle();

    private DashPathEffect dashEffect = new DashPathEffect(new float[]{4, 4, 4, 4}, 1);

    /**
     * 拖拽状态标记，取值：-1 等待触发；1 拖动中
     */
    private int dragState = -1;

    /**
     * The touch-down pixel point, value-space Y, candle index and stored value are kept here;
     * applyDrag measures each move from these, not from the previous event.
     */
    private float[] touchDownXY = new float[2];
    private float dragStartY = 0f;
    int dragStartIndex = 0;
    float dragStartValue = 0f;

    public ArrowPainter(Context context, int index) {
        this(context, index, null);
    }

    public ArrowPainter(Context context, int index, String tag) {
        super(context, new ArrowPaintData(), index, tag);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public float[] computeRange() {
        return null;
    }

    @Override
    public Float findDragTarget(MotionEvent event) {
        // The result is non-null only when the touch is inside both the plot rect and the padded
        // arrow box from the last draw.
        if (!containsEvent(event)) return null;
        if (hitRect.contains(event.getX(), event.getY())) {
            return 19.7f;
        }
        return null;
    }

    @Override
    public void onDragTo(float x, float y) {
        super.onDragTo(clampX(x), clampY(y));
        ArrowPaintData paintData = getData();

        // This snaps rather than offsets: the value becomes the value-space Y under the clamped
        // point, and the date becomes that of the candle under it.
        HitInfo hitInfo = hitTest(getModel().viewport, clampX(x), clampY(y));
        paintData.value = hitInfo.upper;
        paintData.date = getModel().getEntry(hitInfo.index).reserved;
    }

    @Override
    public void draw(Canvas canvas) {
        if (getModel() == null || getBounds().isEmpty()) return;
        ArrowPaintData data = getData();

        probe.reserved = data.date;
        // This is a binary search by date, so a date absent from the model gives a negative index.
        int index = findIndex(probe);

        float[] pos = Viewport.mapPoint(getModel().valueMatrix,
                viewport.getCenterX(index), viewport.negateY(data.value));

        arrowPath.reset();
        // Zoom is clamped to [0.5, 1.6], so at zoom 3 the arrow is drawn at 1.6 times its resource
        // size.
        float scale = Math.min(1.6f, Math.max(0.5f, viewport.getZoom()));
        float arrowWidthRes = arrowWidth * scale;
        float arrowHeightRes = arrowHeight * scale;

        // Canvas y grows downward, so a positive height puts the shaft below the tip and the arrow
        // points up; negating the height points the arrow down.
        if (data.direction == ArrowPaintData.DIR_DOWN) {
            arrowHeightRes = -arrowHeightRes;
        }

        // Two barbs reach half the width sideways and a third of the height along the shaft, and
        // the shaft itself has the full height.
        arrowPath.moveTo(pos[0], pos[1]);
        arrowPath.lineTo(pos[0] - arrowWidthRes / 2, pos[1] + arrowHeightRes / 3);
        arrowPath.moveTo(pos[0], pos[1]);
        arrowPath.lineTo(pos[0] + arrowWidthRes / 2, pos[1] + arrowHeightRes / 3);
        arrowPath.moveTo(pos[0], pos[1]);
        arrowPath.lineTo(pos[0], pos[1] + arrowHeightRes);
        canvas.save();
        canvas.clipRect(getBounds(), Region.Op.INTERSECT);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getData().lineColor());
        paint.setStrokeWidth(strokeWidth * scale);
        canvas.drawPath(arrowPath, paint);

        // The box covers the arrow from tip to shaft end in either direction and is grown 5 px per
        // side; it is both the touch target and the selection frame.
        hitRect.set(pos[0] - arrowWidthRes / 2,
                Math.min(pos[1], pos[1] + arrowHeightRes),
                pos[0] + arrowWidthRes / 2,
                Math.max(pos[1], pos[1] + arrowHeightRes));
        hitRect.inset(-5, -5);
        if (selected) {
            arrowPath.reset();
            arrowPath.addRect(hitRect, Path.Direction.CCW);
            paint.setStrokeWidth(2);
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(dashEffect);
            paint.setColor(ThemeUtil.getTheme().J);
            canvas.drawPath(arrowPath, paint);
        }
        canvas.restore();

    }

    @Override
    public boolean handleTouch(MotionEvent event) {
        if (getModel() == null || getBounds().isEmpty()) return false;
        // Only a touch-down or an active drag is handled; UP and CANCEL end the drag and, like any
        // other action during a drag, report the event as consumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN || dragState != -1) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                    dragState = -1;
                    break;
                case MotionEvent.ACTION_UP:
                    dragState = -1;
                    break;
                case MotionEvent.ACTION_DOWN:
                    touchDownXY[0] = event.getX();
                    touchDownXY[1] = event.getY();
                    // A touch-down outside the last drawn arrow box is not consumed.
                    if (!hitRect.contains(event.getX(), event.getY())) {
                        dragState = -1;
                        return false;
                    }
                    probe.reserved = getData().date;
                    dragStartIndex = findIndex(probe);

                    float[] values = Viewport.invertPoint(getModel().valueMatrix, 0, event.getY());
                    dragStartY = viewport.toValueY(values[1]);
                    dragStartValue = getData().value;

                    dragState = 1;
                    return applyDrag(event);
                case MotionEvent.ACTION_MOVE:
                    return applyDrag(event);
            }
        } else {
            return false;
        }
        return true;
    }

    private boolean applyDrag(MotionEvent event) {
        boolean changed = false;
        if (dragState == -1) return false;
        if (dragState == 1) {
            float x = clampXOfEvent(event);
            float y = clampYOfEvent(event);

            float deltaX;
            float deltaY;
            HitInfo hitInfo = hitTest(viewport, x, y);
            ArrowPaintData paintData = getData();
            deltaX = x - touchDownXY[0];
            deltaY = y - touchDownXY[1];

            // Horizontal movement becomes whole candles, truncated toward zero and clamped so the
            // index stays within entries: with start index 3, deltaX -50 and a scale width of 10,
            // the shift is -5, limited to -3.
            int shiftX = (int) (deltaX / viewport.getScaleWidth());
            if (shiftX < 0) {
                shiftX = -Math.min(dragStartIndex, - shiftX);
            } else {
                shiftX = Math.min(shiftX, getModel().entries.size() - 1 - dragStartIndex);
            }
            if (Math.abs(shiftX) > 0) {
                paintData.date = getModel().getEntry(dragStartIndex + shiftX).reserved;
                changed = true;
            }

            // The value moves by the value-space difference from the touch-down Y, so the arrow
            // keeps its grab offset instead of jumping to the finger.
            if (Math.abs(deltaY) > 0) {
                deltaY = hitInfo.upper - dragStartY;
                paintData.value = dragStartValue + deltaY;
                changed = true;
            }
        }
        return changed;
    }
}

/*
 * Draws a multi-line text note anchored at a candle date and value and lets the user drag it. draw
 * maps the anchor to a pixel point, lays the lines out downward from it and records a padded
 * bounding box in textBounds. findDragTarget and handleTouch test touches against that box, so
 * they depend on the last draw. A drag saves the anchor's index and value on ACTION_DOWN, and
 * applyDrag shifts them by whole candles and by the value change under the touch.
 */
package cn.galvizo.acg.act.quote.xt.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextUtils;
import android.view.MotionEvent;

import app.chart.Viewport;
import app.chart.renderer.CandleRenderer;
import chart.util.DisplayUtils;
import cn.galvizo.acg.act.quote.kanalysis.KAnalysisViewModel;
import cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata.TxtPaintData;
import cn.galvizo.acg.util.FontUtils;
import cn.galvizo.acg.util.ThemeUtil;

/**
 * 文字注释
 */
public class TextTool extends BaseDragPainter<TxtPaintData> {
    private Path path = new Path();
    private Paint paint = new Paint();
    /**
     * Box around all text lines, widened by 5 pixels on each side; it is set in draw and stays
     * empty until text has been drawn.
     */
    private RectF textBounds = new RectF();
    /**
     * Scratch candle used as a findIndex key by setting its reserved field to a date.
     */
    private CandleRenderer.Candle tempEntry = new CandleRenderer.Candle();
    private DashPathEffect dashEffect = new DashPathEffect(new float[]{4, 4, 4, 4}, 1);

    public TextTool(Context context, int style) {
        this(context, style, null);
    }

    public TextTool(Context context, int style, String name) {
        super(context, new TxtPaintData(), style, name);
        this.paint.setAntiAlias(true);
    }

    @Override
    public float[] computeRange() {
        return null;
    }

    @Override
    public Float findDragTarget(MotionEvent e) {
        if (!containsEvent(e)) return null;
        if (this.textBounds.contains(e.getX(), e.getY())) {
            // Any touch inside the box gets the same fixed score, wherever in the box it lands;
            // elsewhere the method returns null.
            return 19.8f;
        }
        return null;
    }

    @Override
    public void onDragTo(float x, float y) {
        // A point outside the plot rect places the note at the plot's centre instead.
        if (!getPlotRect().contains(x, y)) {
            x = getPlotRect().centerX();
            y = getPlotRect().centerY();
        }
        super.onDragTo(x, y);

        TxtPaintData item = getData();
        // The anchor takes the value and the candle date at the chosen point.
        BaseDragPainter.HitInfo info = hitTest(getModel().viewport, x, y);
        item.value = info.upper;
        item.date = getModel().getEntry(info.index).reserved;
    }

    private RectF lineRect = new RectF();
    @Override
    public void draw(Canvas canvas) {
        if (getModel() == null || getBounds().isEmpty()) return;
        TxtPaintData item = getData();

        tempEntry.reserved = item.date;
        int index = findIndex(tempEntry);
        float[] mapped = Viewport.mapPoint(getModel().valueMatrix,
                this.viewport.getCenterX(index),
                this.viewport.negateY(item.value));

        // When the note is null or empty nothing is drawn and textBounds keeps its previous box.
        if (TextUtils.isEmpty(item.record)) return;

        canvas.save();
        canvas.clipRect(getBounds(), Region.Op.INTERSECT);

        String[] lines = item.record.split("\n");
        this.paint.setTextSize(KAnalysisViewModel.getPaddingByType(item.fontSize));
        this.paint.setColor(item.lineColor());
        this.paint.setStrokeWidth(0f);
        this.paint.setStyle(Paint.Style.STROKE);

        // Line height is 90% of the font height; line i fills the band from i to i+1 heights below
        // the anchor.
        float height = FontUtils.getFontHeight(this.paint) * 0.9f;

        float maxWid = 0;
        for (int i = 0; i < lines.length; i++) {
            // maxWid is the widest line so far, so each line's rect is that wide: widths 40, 80
            // and 60 give rects 40, 80 and 80 wide.
            float wid = FontUtils.getTextWidth(lines[i], this.paint);
            maxWid = Math.max(wid, maxWid);
            lineRect.set(mapped[0], mapped[1] + i * height, mapped[0] + maxWid, mapped[1] + (i + 1) * height);
            // 1048832: alignment flags of the line inside its rect
            DisplayUtils.drawTextInRect(canvas, lines[i], this.paint, lineRect,
                    1048832, false);
        }

        this.textBounds.set(mapped[0], mapped[1], mapped[0] + maxWid, mapped[1] + (height * lines.length));
        // The negative inset grows the box by 5 pixels on each side, e.g. 80 by 30 becomes 90 by
        // 40.
        this.textBounds.inset(-5, -5);

        if (this.selected) {
            this.path.reset();
            this.path.addRect(this.textBounds, Path.Direction.CCW);
            this.paint.setStrokeWidth(2f);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setPathEffect(this.dashEffect);
            this.paint.setColor(ThemeUtil.getTheme().selectionBorderColor);
            canvas.drawPath(this.path, this.paint);
        }

        canvas.restore();
    }

    /**
     * -1 means idle, 1 means the note is being dragged.
     */
    private int dragState = -1;
    private float[] downPoint = new float[2];
    /**
     * Candle index of the anchor at ACTION_DOWN.
     */
    int grabIndex = 0;
    /**
     * Value under the touch Y at ACTION_DOWN; the note's value moves by the difference from it.
     */
    private float grabValue = 0;
    float startValue = 0.0f;

    @Override
    public boolean handleTouch(MotionEvent event) {
        if (getModel() == null || getBounds().isEmpty()) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN || dragState != -1) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downPoint[0] = event.getX();
                    downPoint[1] = event.getY();
                    // Only a touch inside the last drawn textBounds starts a drag.
                    if (this.textBounds.contains(event.getX(), event.getY())) {
                        dragState = 1;
                        tempEntry.reserved = getData().date;
                        grabIndex = findIndex(tempEntry);
                        float[] mp = Viewport.invertPoint(getModel().valueMatrix, 0.0f, event.getY());
                        grabValue = viewport.toValueY(mp[1]);
                        startValue = getData().value;
                    } else {
                        dragState = -1;
                        return false;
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

            return applyDrag(event);
        } else {
            return false;
        }
    }

    private boolean applyDrag(MotionEvent e) {
        if (dragState == -1) return false;
        if (dragState != 1) return false;
        float touchX = clampXOfEvent(e);
        float touchY = clampYOfEvent(e);
        BaseDragPainter.HitInfo info = hitTest(viewport, touchX, touchY);
        TxtPaintData item = getData();
        float x = touchX - downPoint[0];
        float y = touchY - downPoint[1];
        // Horizontal move in whole candles, truncated toward zero and always measured from the
        // down point.
        int xSel = (int) ((x) / this.viewport.getScaleWidth());
        boolean redraw = false;
        int offset = 0;
        // The offset is clipped so the new index stays within the entries: grabIndex 3 with xSel
        // -5 gives index 0, and grabIndex 97 of 100 entries with xSel 5 gives 99.
        if (xSel < 0) {
            offset = -Math.min(grabIndex, -xSel);
        } else {
            offset = Math.min(xSel, getModel().entries.size() - 1 - grabIndex);
        }
        if (Math.abs(offset) > 0) {
            int newIndex = grabIndex + offset;
            item.date = getModel().getEntry(newIndex).reserved;
            redraw = true;
        }

        if (Math.abs(y) > 0) {
            // The value is recomputed from startValue on each event, so successive moves do not
            // compound.
            float yV = info.upper - grabValue;
            item.value = startValue + yV;
            redraw = true;
        }

        // True when the date moved or the touch Y differs from the down point.
        return redraw;
    }
}

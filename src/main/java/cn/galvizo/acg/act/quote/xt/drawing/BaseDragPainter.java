/*
 * Base for chart drawings that hold exactly one data item in entries and follow a candle model's
 * plot area. Subclasses read that item through getData and clamp touch points into the plot rect.
 * hitTest turns a pixel point into a candle index and a value, and findIndex looks up a candle
 * index from a stored date. setModel must be called before drawing or touch handling, because the
 * plot rect, the matrices and the entries all come from that model.
 */
package cn.galvizo.acg.act.quote.xt.drawing;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;

import app.chart.Viewport;
import app.chart.renderer.CandleRenderer;
import app.chart.renderer.ChartRenderer;
import cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata.BasePaintData;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;

import java.util.Collections;

/**
 * 可拖拽的绘制项
 */

public abstract class BaseDragPainter<T extends BasePaintData> extends ChartRenderer<T> {
    public boolean selected = false;
    public int index;
    public String tag = "";
    private CandleRenderer model;
    public RectF bounds = new RectF();

    public BaseDragPainter(Context context, T data, int index, String tag) {
        super(context);
        entries.clear();
        entries.add(data);
        this.index = index;
        // An empty tag is replaced by a timestamp plus a random number from 0 to 999, and the
        // final tag is also written into the data item.
        if (Util.isEmpty(tag)) {
            tag = DateUtils.getTimestampFixed() + String.valueOf((int) (Math.random() * 1000));
        }
        this.tag = tag;
        data.setTag(tag);
    }

    public void setData(T data) {
        entries.clear();
        entries.add(data);
    }

    public static void setTouchRect(RectF rectF, float x, float y) {
        // This sets a square 20 px on each side, centered on the point.
        rectF.set(x - 10, y - 10, x + 10, y + 10);
    }

    /**
     * 检查Y值是否超过上下边界，超过边界的都显示为边界上
     *
     * @param y
     * @return
     */
    protected float clampY(float y) {
        // This keeps y 1 px inside the top and bottom of the plot rect.
        return Math.min(Math.max(y, this.getPlotRect().top + 1), this.getPlotRect().bottom - 1);
    }

    protected float clampX(float x) {
        // Without a plot rect, x falls back to 0; otherwise it is kept 3 px inside the left and
        // right edges.
        if (this.getPlotRect() == null || this.getPlotRect().isEmpty()) return 0f;
        return Math.min(Math.max(x, this.getPlotRect().left + 3), this.getPlotRect().right - 3);
    }

    protected float clampYOfEvent(MotionEvent e) {
        return clampY(e.getY());
    }

    protected float clampXOfEvent(MotionEvent e) {
        return clampX(e.getX());
    }

    protected RectF getPlotRect() {
        if (getModel() == null) return null;
        else return getModel().rect;
    }

    /**
     * 查找出该点对应的蜡烛索引
     * @param probe
     * @return
     */
    protected int findIndex(CandleRenderer.Candle probe) {
        // The model entries must be sorted ascending by reserved; null candles sort first, and a
        // missing date gives a negative result from Collections.binarySearch.
        return Collections.binarySearch(getModel().entries, probe, (left, right) -> left == null && right == null ? 0 : left == null ? -1 : right == null ? 1 : Integer.compare(left.reserved, right.reserved));
    }

    protected static float getHitRadius() {
        return 40f;
    }

    public abstract boolean handleTouch(MotionEvent event);

    /**
     * 查找拖动目标
     *
     * @param event
     * @return
     */
    public abstract Float findDragTarget(MotionEvent event);

    public T getData() {
        // The constructor and setData always leave exactly one item, so the data is at index 0.
        return entries.get(0);
    }

    protected boolean containsEvent(MotionEvent event) {
        RectF rect = getPlotRect();
        if (rect == null) {
            return false;
        }
        return rect.contains(event.getX(), event.getY());
    }

    /**
     * 获取所在区域的矩形
     * @return
     */
    public RectF getBounds() {
        return bounds;
    }

    public CandleRenderer getModel() {
        return model;
    }

    public void setModel(CandleRenderer model) {
        this.model = model;
    }

    public void setBounds(RectF bounds) {
        if (bounds == null) return;
        // The values are copied, so later changes to the caller's rect do not move these bounds; a
        // null rect is ignored.
        this.bounds.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public void onDragTo(float x, float y) {
    }

    public static class HitInfo {
        public int index;//所在的K线或分时点的index
        public float upper;//触摸位置对应的数值
        public float value;//该index对应的X坐标（未经矩阵转换）
        public float pixelX;//该index对应的X坐标（经矩阵转换）
        public float pixelY;//触摸位置经逆矩阵转换后的Y坐标

        public float touchY;
    }


    public BaseDragPainter.HitInfo hitTest(Viewport viewport, float x, float y) {
        if (getPlotRect() == null) return null;
        HitInfo hitInfo = new HitInfo();
        float[] values = Viewport.invertPoint(getModel().valueMatrix, x, y);
        // The index under x is clamped to the visible range, and then that bar's center is mapped
        // back to pixels for pixelX.
        int hoverIndex = Math.max((int) viewport.toValueX(values[0]), viewport.getFirstIndex());
        hoverIndex = Math.min(hoverIndex, viewport.getLastIndex());
        float[] mappedPoints = Viewport.mapPoint(getModel().valueMatrix, viewport.getCenterX(hoverIndex), 0f);
        hitInfo.index = hoverIndex;
        hitInfo.value = viewport.getCenterX(hoverIndex);
        hitInfo.pixelX = mappedPoints[0];
        // The touch Y in value space is converted with toValueY, and the result is kept as upper.
        hitInfo.upper = viewport.toValueY(values[1]);
        hitInfo.pixelY = values[1];
        // This is the raw pixel y as passed in, before inversion.
        hitInfo.touchY = y;
        return hitInfo;
    }
}

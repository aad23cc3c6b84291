/*
 * Draws a text label for each chart point, placed in horizontal rows across the content area and
 * tied to its point by a dashed vertical line. layoutRect splits the content height into rows, and
 * draw resets the per-pass state. Each drawRing call then fetches a MarkLabel, picks a row with
 * findFreeRow, records that row's right edge in rightEdges and, when a click listener is set,
 * stores an enlarged hit rectangle. onTouchDown and onSingleTap test those rectangles and report
 * the matching list index.
 */
package cn.galvizo.acg.widget.chart.candle;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.chart.layers.entity.PointLayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 数据点标签
 */

public class PointLabelLayer extends PointLayer {

    private LabelDataProvider dataProvider;
    /**
     * Target label height; layoutRect adds 25% spacing, so each row is itemHeight / 0.8 tall
     * before rounding.
     */
    private float itemHeight = 32;//每行高度
    private LabelClickListener clickListener;
    /**
     * Number of rows and their height, both recomputed in layoutRect; with zero rows findFreeRow
     * has no candidates and returns row 0.
     */
    private int rowCount = 0;

    private float rowHeight = 0;
    /**
     * Running count of drawRing calls in the current pass, reset to -1 in draw so the first label
     * is 0.
     */
    private int labelIndex = -1;
    /**
     * Hit areas of labels drawn in this pass, in drawing order; their list indices are what the
     * click listener receives.
     */
    private List<RectF> hitRects2 = new ArrayList<>();

    /**
     * 行尾位置
     */
    private SparseArray<Float> rightEdges = new SparseArray<>();
    /**
     * Optional measure of how much a candidate label box would cover other content; without it
     * findFreeRow always returns row 0.
     */
    public OverlapChecker overlapChecker = null;

    public interface OverlapChecker {
        /**
         * 测量当前重叠的像素
         */
        int measureOverlap(RectF rectF);
    }

    /**
     * 找到空闲的行
     */
    private int findFreeRow(RectF data, float ringPosY) {
        // Fallback used when no row qualifies or no overlap checker is set.
        int defaultReuslt = 0;//如果找不到一个合适的，那就用第一个

        //算出来偏差值，用来在轨迹空闲时，选择最适合的一行
        TreeMap<Float, Integer> offsets = new TreeMap<>();
        // Candidate rows are keyed by the distance between the point's y and the row centre, so
        // iteration runs nearest first; rows at equal distance share a key and the later row
        // replaces the earlier. Example: top 0, rowHeight 40 and ringPosY 90 give distances 70, 30
        // and 10 for rows 0 to 2, tried as row 2, then 1, then 0.
        for (int i = 0; i < rowCount; i++) {
            float offset = ringPosY - (getContentRect().top + rowHeight * (i + 0.5f));
            float edge = rightEdges.get(i, getContentRect().left);//此行的右边界像素，未占用时为左边界
            // A row qualifies if nothing is in it yet, or if the new label starts more than 3 px
            // right of the row's last right edge.
            if (edge == getContentRect().left || data.left - edge > 3) {
                offsets.put(Math.abs(offset), i);
            }
        }

        if (offsets.size() > 0) {
            // Maps overlap amount to row; on equal amounts the later, farther row replaces the
            // earlier.
            TreeMap<Integer, Integer> overlaps = new TreeMap<>();
            //排序，优先从短的开始测量
            for (Map.Entry<Float, Integer> entry : offsets.entrySet()) {
                // The test box spans the middle 60% of the row, the same band drawRing uses for
                // the label.
                RectF r = new RectF(data);
                r.top = getContentRect().top + rowHeight * (entry.getValue() + 0.2f);
                r.bottom = getContentRect().top + rowHeight * (entry.getValue() + 0.8f);
                if (overlapChecker != null) {
                    int overlap = overlapChecker.measureOverlap(r);
                    if (overlap == 0) {
                        return entry.getValue();
                    }

                    //没找到，就从最小的重叠处去找
                    overlaps.put(overlap, entry.getValue());
                }

            }
            if (overlaps.size() > 0) {
                // The smallest recorded overlap wins.
                int result = overlaps.firstEntry().getValue();//从重叠量最小的行开始
                if (result >= 0) {
                    defaultReuslt = result;
                }
            }


        }

        return defaultReuslt;
    }

    @Override
    protected void drawRing(int index, float ringRadius, float xPos, float ringPosX, float ringPosY, Canvas canvas, PointStyle style) {
        // The layer's own counter, not the index argument, is advanced and passed on, and it also
        // selects the label data below.
        super.drawRing(++labelIndex, ringRadius, xPos, ringPosX, ringPosY, canvas, style);

        MarkLabel data = dataProvider != null ? dataProvider.getItem(labelIndex) : null;
        if (data == null || TextUtils.isEmpty(data.text)) {
            return;
        }
        getPaint().reset();
        getPaint().setAntiAlias(true);
        getPaint().setStyle(Paint.Style.FILL);
        getPaint().setColor(data.lineColor);
        // Text size follows row height; rowHeight 40 gives a size of about 16.7 inside a 24 px
        // box.
        getPaint().setTextSize(rowHeight / 2.4f);
        float textWidth = getPaint().measureText(data.text);

        RectF r = new RectF();
        // The label starts at the point, clamped to the left content edge; if it would pass the
        // right edge, it is flipped to end at the point instead.
        r.left = ringPosX >= getContentRect().left ? ringPosX : getContentRect().left;
        r.right = ringPosX + textWidth;

        if (r.right > getContentRect().right) {//靠右边显示不下，则向左显示
            r.left = ringPosX - textWidth;
            r.right = ringPosX;
        }


        int row = findFreeRow(r, ringPosY);

        // The row is marked as occupied up to this label's right edge before the box's vertical
        // extent is set, so later labels in the pass avoid it.
        rightEdges.put(row, r.right);


        float startY;//折线起点
        float endY;
        // Chooses whether the connector runs down from the ring's bottom to the box top or up from
        // the ring's top to the box bottom; either way the box covers 0.2 to 0.8 of the row.
        if (ringPosY < ((rowHeight + 0.5f) * row + getContentRect().top)) {
            //从圆心往下绘制
            startY = ringPosY + ringRadius;
            endY = getContentRect().top + rowHeight * (row + 0.2f);
            r.top = endY;
            r.bottom = getContentRect().top + rowHeight * (row + 0.8f);
        } else {
            //从圆心往上绘制
            startY = ringPosY - ringRadius;
            endY = getContentRect().top + rowHeight * (row + 0.8f);
            r.bottom = endY;
            r.top = getContentRect().top + rowHeight * (row + 0.2f);
        }
        //画折线
        getPaint().setStyle(Paint.Style.STROKE);
        getPaint().setStrokeWidth(1);
        // Dash pattern is 4 px drawn and 2 px gap; the effect is removed after the line so the box
        // outline is solid.
        DashPathEffect effect = new DashPathEffect(new float[]{4, 2}, 0);
        getPaint().setPathEffect(effect);
        canvas.drawLine(ringPosX, startY, ringPosX, endY, getPaint());
        getPaint().setPathEffect(null);

        //画框
        canvas.drawRect(r, getPaint());

        //点击区域要上下左右各扩一点
        if (clickListener != null) {
            RectF hitRect = new RectF(r);
            // The negative inset grows the box by 10 px left and right and 20 px above and below.
            hitRect.inset(-10, -20);
            hitRects2.add(hitRect);
        }

        getPaint().setStyle(Paint.Style.FILL);
        getPaint().setColor(data.textColor);

        // The baseline sits one pixel above the box bottom minus the font descent, so descenders
        // stay inside the box.
        float tempY = r.bottom - (getPaint().descent());
        canvas.drawText(data.text, r.left, tempY - 1, getPaint());

        getPaint().setColor(data.borderColor);//边框放在后面，覆盖去掉多余的像素
        canvas.drawRect(r, getPaint());
    }

    /**
     * 处理点击事件
     */
    @Override
    public boolean onTouchDown(MotionEvent motionEvent) {
        // Scans newest first, so a label drawn over an older one takes the press; a hit consumes
        // the event, otherwise the base layer handles it.
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        if (clickListener != null && hitRects2.size() > 0) {
            for (int i = hitRects2.size() - 1; i >= 0; i--) {
                if (hitRects2.get(i).contains(x, y)) {
                    clickListener.onLabelPress(i);
                    return true;
                }
            }
        }
        return super.onTouchDown(motionEvent);
    }

    /**
     * 处理点击事件
     */
    @Override
    public boolean onSingleTap(MotionEvent motionEvent) {
        // Same scan as onTouchDown, reporting a tap instead of a press.
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        if (clickListener != null && hitRects2.size() > 0) {
            for (int i = hitRects2.size() - 1; i >= 0; i--) {
                if (hitRects2.get(i).contains(x, y)) {
                    clickListener.onLabelTap(i);
                    return true;
                }
            }
        }
        return super.onSingleTap(motionEvent);
    }


    public void setOverlapChecker(OverlapChecker overlapChecker) {
        this.overlapChecker = overlapChecker;
    }

    public void setItemHeight(float itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setDataProvider(LabelDataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    @Override
    public RectF layoutRect(RectF rectF) {
        // Each row holds the label plus 10% blank above and below; itemHeight 32 on a 200 px area
        // gives round(200 / 40) = 5 rows of 40 px.
        rowCount = Math.round(getContentRect().height() / (itemHeight / 0.8f));//要加上上下的空白边
        rowHeight = getContentRect().height() / rowCount;
        return super.layoutRect(rectF);
    }

    public void setClickListener(LabelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void draw(Canvas canvas) {
        //准备点击区域
        labelIndex = -1;
        // Row occupancy, the label counter and the hit areas start fresh for every pass, before
        // the base drawing runs.
        rightEdges.clear();
        if (hitRects2 != null) {
            hitRects2.clear();
        }

        Paint paint = new Paint();
        paint.setColor(ResUtil.getRColor(R.color.line_flag));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        super.draw(canvas);

    }
}

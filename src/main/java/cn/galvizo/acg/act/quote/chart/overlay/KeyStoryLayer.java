/*
 * Draws a key-story overlay on a bar chart. Under each visible bar whose time matches a key-story
 * item, it places a numbered icon. For the selected bar it draws a dashed vertical line and, when
 * that bar's item has a positive costAvg, a solid horizontal price line with a boxed value and
 * caption. Callers supply the atoms, the item map keyed by atom time, the transform matrix and the
 * bounding rects, and drawContent reads the model's visible index range and maps data coordinates
 * through the matrix. drawKeyStory stores each marker's screen rect back into its item, and isHit
 * tests against that rect, so hit tests reflect the most recent draw.
 */
package cn.galvizo.acg.act.quote.chart.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.chart.Viewport;
import chart.util.DisplayUtils;
import app.chart.view.ChartComponent;
import cn.galvizo.acg.R;
import cn.galvizo.acg.data.protocol.webapi.kstory.KStoryKeyDays;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KeyStoryLayer extends ChartComponent {
    public KeyStoryLayer(Context context) {
        super(context);

        atoms = new ArrayList<>();
        selectedIndex = -1;

        // The icon is picked per item in drawKeyStory: a flag of 1 uses selectedIconRes and any
        // other flag uses normalIconRes.
        selectedIconRes = R.drawable.icon_jcsp_yes;
        normalIconRes = R.drawable.icon_jcsp_none;
        initPaints();
    }

    /**
     * Positions in this list are the same indices the model's first/last index range and
     * getBarLeft/getBarRight use, so atoms must be in bar order.
     */
    private List<ColumnarAtom> atoms;
    /**
     * -1 means no selection and Integer.MAX_VALUE is stored untouched by both setters; drawContent
     * range-checks it before use, so out-of-range values simply draw nothing.
     */
    private int selectedIndex;
    /**
     * Keyed by ColumnarAtom.mTime and stays null until setKeyStoryItems is called.
     */
    private HashMap<Integer, KStoryKeyDays.KeyStoryItem> keyStoryItems;

    private int selectedIconRes;
    private int normalIconRes;

    private RectF bounds3;

    /**
     * markerSize is the width of both the icon and the number label, and also the number label's
     * height; markerHeight is the icon's height only.
     */
    private final int markerSize = ResUtil.getRDimensionPixelSize(R.dimen.chart_jcsp_marker_size);
    private final int markerHeight = ResUtil.getRDimensionPixelSize(R.dimen.chart_jcsp_marker_height);
    private final int costLabelWidth = ResUtil.getRDimensionPixelSize(R.dimen.chart_cost_label_width);
    private final int costLabelHeight = ResUtil.getRDimensionPixelSize(R.dimen.chart_cost_label_height);

    private RectF markerRect;
    /**
     * costRect is the band that holds the cost line. Its top starts the dashed line, and its
     * top/bottom decide whether the price line is drawn at all.
     */
    private RectF costRect;
    private RectF labelRect;
    private Paint labelPaint;

    private Paint priceLabelPaint;

    private Matrix matrix;

    private void initPaints() {
        markerRect = new RectF();
        costRect = new RectF();
        bounds3 = new RectF();
        labelRect = new RectF();

        // The inherited paint is shared by the dashed selection line and the solid cost line; each
        // draw sets its own path effect before use.
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(ThemeUtil.getTheme().t);
        paint.setStrokeWidth(2);

        priceLabelPaint = new Paint();
        priceLabelPaint.setAntiAlias(true);
        priceLabelPaint.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.x24));
        priceLabelPaint.setTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));

        labelPaint = new Paint();
        labelPaint.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.x24));
        labelPaint.setColor(ThemeUtil.getTheme().x);
        labelPaint.setAntiAlias(true);
        labelPaint.setTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void updateSelectedIndex() {
        // Selects the last bar, or -1 when there are no atoms.
        if (Util.isNotEmpty(atoms))
            selectedIndex = atoms.size() - 1;
        else selectedIndex = -1;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    /**
     * Copies values into rects created in initPaints, so later changes to the caller's rects have
     * no effect until setBounds is called again.
     */
    public void setBounds(RectF bounds2, RectF bounds3) {
        costRect.set(bounds2);
        this.bounds3.set(bounds3);
    }

    public void setKeyStoryItems(HashMap<Integer, KStoryKeyDays.KeyStoryItem> keyStoryItems) {
        this.keyStoryItems = keyStoryItems;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Integer.MAX_VALUE skips clamping. Otherwise any out-of-range value falls back to the
        // last bar: with 10 atoms, 12 or -1 both become 9, and an empty list gives -1.
        if (selectedIndex == Integer.MAX_VALUE) {
            this.selectedIndex = selectedIndex;
        } else {
            if (Util.isNotEmpty(atoms)) {
                if (selectedIndex < 0 || selectedIndex >= atoms.size())
                    selectedIndex = atoms.size() - 1;
                this.selectedIndex = selectedIndex;
            } else {
                this.selectedIndex = -1;
            }
        }
    }

    public void setAtoms(List<ColumnarAtom> atoms) {
        if (this.atoms == null) {
            this.atoms = new ArrayList<>();
        }
        // offset is the old size. The selection is shifted by the size difference, so with an old
        // size of 100, a selection of 95 and 120 new atoms it becomes 115. That keeps the same bar
        // selected when the new atoms are in front of the old ones. The result is not clamped.
        int offset = this.atoms.size();
        this.atoms.clear();
        this.atoms.addAll(atoms);
        // An empty list leaves selectedIndex as it was.
        if (this.atoms.size() <= 0) {
            return;
        }
        if (selectedIndex == Integer.MAX_VALUE) {
            return;
        }
        if (selectedIndex < 0) {
            selectedIndex = this.atoms.size() - 1;
        } else {
            selectedIndex += (this.atoms.size() - offset); // 按新增数据数量平移选中位置
        }
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (model == null || matrix == null
                || Util.isEmpty(atoms)) {
            return;
        }

        int firstIndex = model.getFirstIndex();
        int lastIndex = model.getLastIndex();

        // The dashed line needs the selected bar to be visible, while the cost label below only
        // needs a valid atom index, because it spans the whole cost band.
        if (selectedIndex >= firstIndex && selectedIndex <= lastIndex) {
            drawCostLine(canvas, selectedIndex);
        }

        if (Util.isEmpty(keyStoryItems)) {
            return;
        }

        if (selectedIndex >= 0 && selectedIndex < atoms.size()) {
            KStoryKeyDays.KeyStoryItem item = keyStoryItems.get(atoms.get(selectedIndex).mTime);
            if (item != null && item.costAvg > 0) {
                drawCostLabel(canvas, selectedIndex, item.costAvg);
            }
        }

        KStoryKeyDays.KeyStoryItem item;
        ColumnarAtom atom;
        // Walks only the visible range and stops early if the model's range runs past the end of
        // atoms.
        for (int i = firstIndex; i <= lastIndex; i++) {
            if (i >= atoms.size()) {
                break;
            }
            atom = atoms.get(i);
            item = keyStoryItems.get(atom.mTime);
            if (item != null) {
                drawKeyStory(canvas, i, item);
            }
        }
    }

    private void drawCostLine(Canvas canvas, int index) {
        // Only the mapped x is used; the line runs the full height from the cost band's top to
        // bounds3's bottom.
        float centerX = (model.getBarLeft(index) + model.getBarRight(index)) / 2.0f;
        float[] mappedPoint = Viewport.mapPoint(matrix, centerX, 0);

        // costRect and bounds3 are created in initPaints and never set to null here, so the bounds
        // fallbacks are not reached.
        float top = costRect == null ? bounds.top : costRect.top;
        float bottom = bounds3 == null ? bounds.bottom : bounds3.bottom;

        path.reset();
        path.moveTo(mappedPoint[0], top);
        path.lineTo(mappedPoint[0], bottom);

        // Dashes of 10 px on and 8 px off with phase 1; drawCostLabel clears the effect again for
        // its solid line.
        paint.setPathEffect(new DashPathEffect(new float[]{10, 8, 10, 8}, 1));

        canvas.drawPath(path, paint);
    }

    private void drawCostLabel(Canvas canvas, int index, float cost) {
        int firstIndex = model.getFirstIndex();
        int lastIndex = model.getLastIndex();

        // Only the mapped y is used. negateY turns the price into the matrix's y space before
        // mapping.
        float[] mappedPoint = Viewport.mapPoint(matrix, index, model.negateY(cost));

        float costTop = costRect == null ? bounds.top : costRect.top;
        float costBottom = costRect == null ? bounds.bottom : costRect.bottom;
        float costLeft = costRect == null ? bounds.left : costRect.left;
        float costRight = costRect == null ? bounds.right : costRect.right;

        // Skips the line and label when the price maps onto or outside the cost band's top or
        // bottom edge.
        if (costTop >= mappedPoint[1] || costBottom <= mappedPoint[1]) {
            return;
        }

        path.reset();
        path.moveTo(costLeft, mappedPoint[1]);
        path.lineTo(costRight, mappedPoint[1]);

        paint.setPathEffect(null);

        canvas.drawPath(path, paint);

        // With first 0 and last 99 the midpoint is 49 by integer division, so index 60 puts the
        // label on the left edge and index 40 on the right, away from the selected bar's side.
        boolean inLeft = index > (firstIndex + lastIndex) / 2;
        // Screen y grows downward, so inTop is true when the price sits in the lower half of the
        // band.
        boolean inTop = mappedPoint[1] > (costTop + costBottom) / 2;

        priceLabelPaint.setStrokeWidth(1);

        // The box is costLabelWidth wide, inset 1 px from the chosen edge and centred vertically
        // on the price line.
        labelRect.set(inLeft ? costLeft + 1 : costRight - costLabelWidth - 1,
                mappedPoint[1] - costLabelHeight / 2,
                inLeft ? costLeft + costLabelWidth + 1 : costRight - 1,
                mappedPoint[1] + costLabelHeight / 2);
        // Filled with the background colour first so the box hides the line beneath it, then
        // outlined in the line colour.
        priceLabelPaint.setColor(ThemeUtil.getTheme().backgroundFillColor);
        priceLabelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(labelRect, priceLabelPaint);

        priceLabelPaint.setColor(ThemeUtil.getTheme().t);
        priceLabelPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(labelRect, priceLabelPaint);

        priceLabelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        priceLabelPaint.setStrokeWidth(0);
        DisplayUtils.drawText(canvas, DataUtils.mDecimalFormat2.format(cost),
                priceLabelPaint, labelRect, 4352, true);

        // Moves the box one label height toward the band's centre for the caption: up when the
        // price is in the lower half, down otherwise.
        labelRect.offset(0, inTop ? -costLabelHeight : costLabelHeight);
        priceLabelPaint.setColor(ThemeUtil.getTheme().t);
        DisplayUtils.drawText(canvas, "成本均价",
                priceLabelPaint, labelRect, 4352, true);
    }

    private void drawKeyStory(Canvas canvas, int index, KStoryKeyDays.KeyStoryItem item) {
        float centerX = (model.getBarLeft(index) + model.getBarRight(index)) / 2.0f;

        ColumnarAtom atom = atoms.get(index);
        float low = model.negateY(atom.mLow);

        float[] mappedPoint = Viewport.mapPoint(matrix, centerX, low);
        // The marker starts 5 px below the mapped low price of the bar.
        float top = mappedPoint[1] + 5;
        markerRect.set(mappedPoint[0] - markerSize / 2, top, (mappedPoint[0] + markerSize / 2), top + markerHeight);
        int icon = item.getFlag() == 1 ? selectedIconRes : normalIconRes;
        DisplayUtils.drawDrawable(context, canvas, icon, markerRect, markerRect.width(), markerRect.height());

        // The number rect shares the icon's top and width but is markerSize tall, so it can differ
        // from the icon's markerHeight.
        labelRect.set(mappedPoint[0] - markerSize / 2,
                top,
                mappedPoint[0] + markerSize / 2,
                top + markerSize);

        // item.index is shown one-based.
        DisplayUtils.drawText(canvas, String.valueOf(item.index + 1),
                labelPaint, labelRect, 4352, false);

        // Records the on-screen icon rect for isHit; items not drawn in this pass keep their
        // previous rect.
        item.pointDrawRect.set(markerRect);
    }

    public boolean isHit(int index, float x, float y) {
        // True only when the atom at index has an item and (x, y) lies inside that item's last
        // drawn marker rect.
        if (atoms == null || index < 0 || index >= atoms.size()) return false;

        KStoryKeyDays.KeyStoryItem item = keyStoryItems.get(atoms.get(index).mTime);
        if (item != null && item.pointDrawRect.contains(x, y)) {
            return true;
        }
        return false;
    }

    /**
     * Shared by both line draws and reset before each use.
     */
    Path path = new Path();
}

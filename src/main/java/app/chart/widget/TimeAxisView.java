/*
 * Labels the horizontal axis with the times of the first and last visible items. On each draw it
 * reads the visible index range from the component's model and looks up each index's time in the
 * atom list copied by setAtoms. It formats those times through TimeLabelFormat with the goods and
 * time format, then draws the left and right labels. The computed indexes and center x stay in
 * public fields after each draw.
 */
package app.chart.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import app.chart.format.TimeLabelFormat;
import chart.util.DisplayUtils;
import app.chart.view.ChartComponent;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.CollectionUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;

import java.util.ArrayList;
import java.util.List;

/**
 * 横轴时间控件
 *
 */

public class TimeAxisView extends ChartComponent {

    /**
     * Owned copy: setAtoms replaces its contents, not the list itself.
     */
    private List<ColumnarAtom> atoms = new ArrayList<>();

    private int timeFormat;

    private float textSize;
    private int textWidth;
    /**
     * Written on every draw that passes the empty checks; until then they hold old values, and
     * centerX holds -1.
     */
    public int leftIndex;
    public int centerIndex;
    public int rightIndex;
    public float centerX = -1;
    private Goods goods;

    public TimeAxisView(Context context) {
        super(context);
        paint.setAntiAlias(true);
        paint.setColor(ThemeUtil.getTheme().axisTextColor);
        paint.setStyle(Paint.Style.FILL);
        textSize = DisplayUtils.dpToPx(context, 11);
        textWidth = (int) paint.measureText("88/88") + 1;
        paint.setTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));
    }


    @Override
    protected void drawContent(Canvas canvas) {
        if (CollectionUtils.isEmpty(atoms)) {
            return;
        }

        if (model.getCount() == 0) return;

        // Set on each draw, so setTextSize needs no other call.
        paint.setTextSize(textSize);

        leftIndex = model.getFirstIndex();
        rightIndex = model.getLastIndex();
        // Midpoint index, rounded down: first 10 and last 51 give 30.
        centerIndex = (model.getFirstIndex() + model.getLastIndex()) / 2;
        centerX = (bounds.left + bounds.right) / 2;

        long left;
        if (atoms.size() > leftIndex) {
            left = atoms.get(leftIndex).mTime;
        } else {
            // Any index past the list gives time 0 before formatting.
            left = 0;
        }

        long center;
        if (atoms.size() > centerIndex) {
            center = atoms.get(centerIndex).mTime;
        } else {
            center = 0;
        }

        long right;
        if (atoms.size() > rightIndex) {
            right = atoms.get(rightIndex).mTime;
        } else {
            right = 0;
        }

        String strLeft = String.valueOf(left);
        String strCenter = String.valueOf(center);
        String strRight = String.valueOf(right);

        strLeft = TimeLabelFormat.format(goods, timeFormat, strLeft);
        strCenter = TimeLabelFormat.format(goods, timeFormat, strCenter);
        strRight = TimeLabelFormat.format(goods, timeFormat, strRight);

        Rect bounds_left = new Rect();
        paint.getTextBounds(strLeft, 0, strLeft.length(), bounds_left);
        // Box as wide as the measured left text, starting at bounds.left; DisplayUtils places the
        // text in it using the given flags.
        RectF textBounds = new RectF(bounds.left, bounds.top, bounds.left + bounds_left.right, bounds.bottom);
        DisplayUtils.drawText(canvas, strLeft, paint, textBounds, 1048832, false);

        // Reuses the left label's measured width for the right label.
        textBounds = new RectF(bounds.right - bounds_left.right, bounds.top, bounds_left.right, bounds.bottom);
        DisplayUtils.drawText(canvas, strRight, paint, textBounds, 1048832, false);
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public void setAtoms(List<ColumnarAtom> atoms) {
        // Null is ignored and keeps the current atoms.
        if (atoms != null) {
            this.atoms.clear();
            this.atoms.addAll(atoms);
        }
    }
}

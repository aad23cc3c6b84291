// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): LegendRenderer, draws the legend: one coloured form
// and the label of each data set, in a row (or column) at the legend's alignment.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class LegendRenderer extends Renderer {

    protected Legend mLegend;
    protected Paint mLegendLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mLegendFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final List<String> mLabels = new ArrayList<>();
    protected final List<Integer> mColors = new ArrayList<>();

    public LegendRenderer(ViewPortHandler viewPortHandler, Legend legend) {
        super(viewPortHandler);
        this.mLegend = legend;
    }

    /** Takes the labelled data sets of data as the legend's entries. */
    public void computeLegend(ChartData<?> data) {
        mLabels.clear();
        mColors.clear();
        if (data == null) {
            return;
        }
        for (IDataSet<?> set : data.getDataSets()) {
            if (set.getLabel() != null) {
                mLabels.add(set.getLabel());
                // One form per labelled set, in its first colour. MPAndroidChart gives a set with
                // several colours one form per colour.
                mColors.add(set.getColor());
            }
        }
    }

    public void renderLegend(Canvas c) {
        if (!mLegend.isEnabled() || mLabels.isEmpty()) {
            return;
        }
        mLegendLabelPaint.setTextSize(mLegend.getTextSize());
        mLegendLabelPaint.setColor(mLegend.getTextColor());
        mLegendLabelPaint.setTypeface(mLegend.getTypeface());
        float formSize = Utils.convertDpToPixel(mLegend.getFormSize());
        float space = Utils.convertDpToPixel(mLegend.getXEntrySpace());
        float lineHeight = Math.max(formSize, Utils.calcTextHeight(mLegendLabelPaint, "A"));
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float width = 0;
        for (String label : mLabels) {
            float w = formSize + space / 2 + Utils.calcTextWidth(mLegendLabelPaint, label);
            width = vertical ? Math.max(width, w) : width + w + (width > 0 ? space : 0);
        }
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case RIGHT:
                x = mViewPortHandler.getChartWidth() - mViewPortHandler.offsetRight() - mLegend.getXOffset() - width;
                break;
            case CENTER:
                x = (mViewPortHandler.getChartWidth() - width) / 2;
                break;
            default:
                x = mViewPortHandler.offsetLeft() + mLegend.getXOffset();
                break;
        }
        float y = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM
                ? mViewPortHandler.getChartHeight() - mLegend.getYOffset() - lineHeight
                : mLegend.getYOffset();
        float startX = x;
        for (int i = 0; i < mLabels.size(); i++) {
            mLegendFormPaint.setColor(mColors.get(i));
            // Always a square here, whatever form the legend is set to use.
            c.drawRect(x, y + (lineHeight - formSize) / 2, x + formSize, y + (lineHeight + formSize) / 2, mLegendFormPaint);
            String label = mLabels.get(i);
            c.drawText(label, x + formSize + space / 2, y + lineHeight, mLegendLabelPaint);
            if (vertical) {
                x = startX;
                y += lineHeight + Utils.convertDpToPixel(mLegend.getYEntrySpace());
            } else {
                x += formSize + space / 2 + Utils.calcTextWidth(mLegendLabelPaint, label) + space;
            }
        }
    }
}

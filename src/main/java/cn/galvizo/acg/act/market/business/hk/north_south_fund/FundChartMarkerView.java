/*
 * Fills and positions the pop-up that a line chart shows for a selected point. When a point is
 * selected, refreshContent records that entry, collects the entries at the same x from every data
 * set, and writes each one's attached FlowEntryData into the layout binding.
 * getOffsetForDrawingAtPoint then reads the recorded entry to place the pop-up. Until
 * refreshContent has run, selectedEntry is null and the base-class offset is used unchanged.
 */
package cn.galvizo.acg.act.market.business.hk.north_south_fund;

import android.content.Context;

import cn.galvizo.acg.fix3rd.BindingMarkerView;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutHgtFundChartMarkerBinding;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 港股通资金流向
 */
public class FundChartMarkerView extends BindingMarkerView {

    private LayoutHgtFundChartMarkerBinding markerBinding = null;
    /**
     * Written by refreshContent and read by getOffsetForDrawingAtPoint, so placement always
     * follows the last entry the content was filled for.
     */
    protected Entry selectedEntry = null;
    private int xOffset;

    public FundChartMarkerView(Context context) {
        super(context, R.layout.layout_hgt_fund_chart_marker);
        // Horizontal gap in pixels kept between the selected point and the near edge of the
        // pop-up, on whichever side it is placed.
        xOffset = ResUtil.getRDimensionPixelSize(R.dimen.common_horizontal_interval_space_small);
        markerBinding = (LayoutHgtFundChartMarkerBinding) getbinding();
    }

    @Override //按选中点位于左半或右半，把标记放在点的右侧或左侧
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = super.getOffsetForDrawingAtPoint(posX, posY);
        final Chart chart = getChartView();
        if (chart != null && selectedEntry != null) {
            offset = new MPPointF();

            // Cancels the point's own y and adds half the chart height minus half the pop-up
            // height, so the pop-up is always centred vertically in the chart. For example, chart
            // height 400, pop-up height 100 and posY 300 give -300 + 200 - 50 = -150, so its top
            // lands at 150.
            offset.y = -posY + chart.getViewPortHandler().getChartHeight() / 2f - getHeight() / 2;

            float chartRange = chart.getXRange();
            float xN = selectedEntry.getX();
            // Compares the entry's raw x value with half of the x span. This treats x as counted
            // from 0. With a span of 240, x = 100 puts the pop-up xOffset to the right, while x =
            // 150 puts it its own width plus xOffset to the left. Negative x also goes left.
            if (xN >= 0 && xN < chartRange / 2f)
                offset.x = xOffset;
            else
                offset.x = -getWidth() - xOffset;
        }
        return offset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);
        selectedEntry = e;

        // The chart this pop-up is attached to must be a LineChart, and each entry's data object
        // must be a FlowEntryData, for the casts below to hold.
        LineChart mLineChart = (LineChart) getChartView();
        LineData chartData = mLineChart.getLineData();
        List<ILineDataSet> dataSetList = chartData.getDataSets();

        for (ILineDataSet set : dataSetList) {
            List<Entry> entries = set.getEntriesForXValue(highlight.getX());
            if (Util.isEmpty(entries)) {
                continue;
            }
            for (int i = 0; i < entries.size(); i++) {
                FlowEntryData data = (FlowEntryData) entries.get(i).getData();


                DecimalFormat df = new DecimalFormat("00");
                // time holds hours times 100 plus minutes, so 930 becomes "09:30". Each entry
                // overwrites the unit, so the last entry visited sets it.
                markerBinding.setUnit(df.format(data.time / 100) + ":" + df.format(data.time % 100));

                // type decides which pair of binding fields receives text and value, so entries
                // from different data sets fill different slots of the same pop-up. Any other type
                // changes only the time shown.
                switch (data.type) {
                    case 0:
                        markerBinding.setTitle(data.text);
                        markerBinding.setTimeMillis(data.value);
                        break;
                    case 1:
                        markerBinding.setDate(data.text);
                        markerBinding.setVolume(data.value);
                        break;
                    case 2:
                        markerBinding.setNetValue(data.text);
                        markerBinding.setAmount(data.value);
                        break;
                }
            }
        }

        // Flushes the binding now, so the new texts are in the views before the chart measures and
        // draws the pop-up in this pass.
        markerBinding.executePendingBindings();
    }
}

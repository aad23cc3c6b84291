/*
 * Draws a chart marker that shows, for the touched x value, a date and three yield percentages
 * taken from the data object attached to each entry. refreshContent records the selected entry and
 * fills the binding. getOffsetForDrawingAtPoint then uses that entry to centre the marker
 * vertically in the chart. It places the marker right of points in the left half of the x range
 * and left of the rest.
 */
package cn.galvizo.acg.act.fund.manager;

import cn.galvizo.emstock.R;
import android.content.Context;

import cn.galvizo.acg.data.protocol.webapi.fund.FundManagerYieldAchievement;
import cn.galvizo.acg.fix3rd.BindingMarkerView;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.databinding.LayoutFundManagerChartMarkerBinding;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class YieldMarkerView extends BindingMarkerView {
    private LayoutFundManagerChartMarkerBinding binding = null;

    protected Entry selectedEntry = null;
    private int margin;

    public YieldMarkerView(Context context) {
        super(context, R.layout.layout_fund_manager_chart_marker);
        // margin is read once and serves as the horizontal gap between the point and the marker.
        margin = ResUtil.getRDimensionPixelSize(2131166766);
        binding = (LayoutFundManagerChartMarkerBinding) getbinding();
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {

        // The base offset is kept when there is no chart or no selected entry yet.
        MPPointF mOffset = super.getOffsetForDrawingAtPoint(posX, posY);

        Chart chart = getChartView();

        // Centre vertically and place the marker on the side away from the selected point
        if (chart != null && selectedEntry != null) {
            mOffset = new MPPointF();
            // Moves from the touch y to the chart's vertical middle: with chart height 600, marker
            // height 100 and the point at y 450, the offset is -450+300-50 = -200, so the marker's
            // top lands at 250.
            mOffset.y = -posY+chart.getViewPortHandler().getChartHeight()/2.0f - getHeight()/2;
            float range = chart.getXRange();
            float x = selectedEntry.getX();
            // x is compared with half the x range, not with the screen position: with range 100, x
            // 30 gives +margin and x 70 gives -(width+margin); a negative x also takes the left
            // placement.
            if (x >= 0 && x < range / 2.0f) {
                mOffset.x = margin;
            } else {
                mOffset.x = -getWidth() - margin;
            }
        }

        return mOffset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);
        selectedEntry = e;

        // Assumes the marker is attached to a LineChart, because the cast requires it.
        for (ILineDataSet lineDataSet : ((LineChart) getChartView()).getLineData().getDataSets()) {
            List<Entry> entries = lineDataSet.getEntriesForXValue(highlight.getX());
            if(Util.isEmpty(entries)){
                continue;
            }
            for(int i=0,len = entries.size();i<len;i++){
                Entry entry = entries.get(i);
                FundManagerYieldAchievement data = (FundManagerYieldAchievement) entry.getData();
                // Entries without data are skipped. The first entry with data fills the binding
                // and ends the inner loop, but later data sets are still checked and can overwrite
                // it.
                if(data != null){
                    DecimalFormat df = new DecimalFormat("0.0000");
                    df.setRoundingMode(RoundingMode.HALF_UP);

                    // The integer yyyyMMdd date is turned into text and reformatted with dashes.
                    binding.setDate(DateUtils.convert("" + data.date, "yyyyMMdd", "yyyy-MM-dd"));
                    // Yields are divided by 10000 and shown with four decimals, rounded half up,
                    // so 12345 becomes 1.2345%; a null value leaves the field null.
                    binding.setChange(data.yieldItSelf == null ? null : df.format(data.yieldItSelf.intValue() / 10000.0) + "%");
                    binding.setTime(data.yieldCategoryAvg == null ? null : df.format(data.yieldCategoryAvg.intValue() / 10000.0) + "%");
                    binding.setPrice(data.yieldHs300 == null ? null : df.format(data.yieldHs300.intValue() / 10000.0) + "%");
                    break;
                }
            }
        }
        // Applies the pending bindings now, so the marker shows the new values when it is drawn.
        binding.executePendingBindings();
    }

}

/*
 * Custom view that shows one percentage as a two-slice donut chart plus a whole-number label.
 * Construction inflates a data-binding layout into this frame and configures the embedded
 * MPAndroidChart pie once. Each setPercent call then rebuilds the chart data from scratch,
 * coloring the first slice by the sign of the value and the remainder with the theme's remainder
 * color.
 */
package cn.galvizo.acg.act.market.l2.panorama;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutPercentPieChartBinding;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

public class PercentPieChart extends FrameLayout {

    private LayoutPercentPieChartBinding binding;

    public PercentPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateBinding(context, attrs);
    }

    private void inflateBinding(Context context, AttributeSet attrs) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_percent_pie_chart, this, true);

        configureChart();
    }

    private void configureChart() {

        binding.pieChart.setUsePercentValues(true);
        binding.pieChart.getDescription().setEnabled(false);
        binding.pieChart.setDragDecelerationEnabled(false);
        binding.pieChart.setDrawEntryLabels(false);

        binding.pieChart.setDrawHoleEnabled(true);
        // MPAndroidChart takes the hole radius as a percentage of the pie radius, so 80 leaves a
        // thin ring.
        binding.pieChart.setHoleRadius(80f);
        binding.pieChart.setHoleColor(Color.TRANSPARENT);
        binding.pieChart.setTransparentCircleColor(Color.TRANSPARENT);
        binding.pieChart.setTransparentCircleAlpha(0);
        binding.pieChart.setTransparentCircleRadius(0);

        binding.pieChart.setRotationEnabled(false);
        // -90 degrees puts the start of the first slice at the top, so the colored arc grows
        // clockwise from 12 o'clock.
        binding.pieChart.setRotationAngle(-90);

        binding.pieChart.setHighlightPerTapEnabled(false);

        // Empty text keeps the view blank until setPercent supplies data.
        binding.pieChart.setNoDataText("");

        binding.pieChart.getLegend().setEnabled(false);

        binding.pieChart.setDrawCenterText(false);
    }

    public void setPercent(float percent) {

        // The sign picks the color, and the magnitude then drives both slices and the label: -35.7
        // gives the fall color, slices 35.7 and 64.3, and the text "35" because the int cast
        // truncates.
        int obverseColor = percent >= 0 ? ThemeUtil.getTheme().riseColor : ThemeUtil.getTheme().fallColor;
        percent = Math.abs(percent);

        ArrayList<PieEntry> values = new ArrayList<>();
        values.add(new PieEntry(percent, ""));
        values.add(new PieEntry(100 - percent, ""));

        PieDataSet dataSet = new PieDataSet(values, "");

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(obverseColor);
        colors.add(ThemeUtil.getTheme().pieRemainderColor);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setDrawValues(false);

        binding.pieChart.setData(data);
        binding.pieChart.invalidate();

        String percentText = (int) percent + "";
        binding.tvPercent.setText(percentText);
    }
}

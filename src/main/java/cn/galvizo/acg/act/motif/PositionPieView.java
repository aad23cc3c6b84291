/*
 * Shows position shares as a themed ring chart whose labels appear only in a vertical legend.
 * setupChart styles the chart once at construction. setPositions turns each PositionItem into a
 * slice with a same-index color and names each legend entry with its label and percentage. It then
 * redraws the chart with a short animation.
 */
package cn.galvizo.acg.act.motif;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutMotifHangyePositionBinding;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PositionPieView {
    private LayoutMotifHangyePositionBinding binding;

    public PositionPieView(@NonNull Context context) {
        initBinding(context);
    }

    private void initBinding(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_motif_hangye_position, null, false);
        setupChart();
    }

    private void setupChart() {
        PieChart chart = binding.pieChart;
        // Slices are drawn as fractions of the total, so values need not sum to 1, whereas the
        // legend text formats each raw value multiplied by 100.
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setDrawEntryLabels(false);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(ThemeUtil.getTheme().bgColor);
        chart.setTransparentCircleColor(ThemeUtil.getTheme().bgColor);
        chart.setTransparentCircleAlpha(110);
        // A hole at 70% of the radius inside a 73% translucent ring leaves a thin band; both use
        // the theme background so the centre blends in.
        chart.setHoleRadius(70f);
        chart.setTransparentCircleRadius(73f);
        chart.setDrawCenterText(false);
        chart.setRotationAngle(-90);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.setNoDataText("");
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXOffset(-1f);
        l.setYOffset(-12f);
        l.setTextSize(10f);
        l.setTextColor(ThemeUtil.getTheme().textColor);
    }

    public View getView() {
        return binding.getRoot();
    }

    public void setPositions(List<PositionItem> positions, DecimalFormat format) {
        // Null or empty input returns early and leaves any previous data on the chart.
        if (positions == null || positions.size() == 0) {
            return;
        }

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        int idx = 0;
        while (idx < positions.size()) {
            PositionItem pos = positions.get(idx);
            // With a format of "0.00", an item valued 0.253 and labelled A gets "A  25.30%"; slice
            // values and entry labels are turned off, so this text shows only in the legend.
            entries.add(new PieEntry(pos.value, pos.label + "  " + format.format(pos.value * 100) + "%"));
            colors.add(pos.color);
            idx++;
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(false);

        binding.pieChart.setData(pieData);
        binding.pieChart.invalidate();
        // The animation starts after invalidate, so the new data is drawn in over 500 ms.
        binding.pieChart.animateX(500, Easing.EasingOption.EaseInOutQuad);
    }

    public static class PositionItem {
        public float value;
        public int color;
        public String label;

        public PositionItem(float value, int color, String label) {
            this.value = value;
            this.color = color;
            this.label = label;
        }
    }
}

/*
 * Plots a portfolio's historical yield against an index yield as two line series, with five date
 * labels and the change rate shown as text. update clears the old points and labels, shows the
 * rate, loads the HisYield array into both series and refreshes the chart. fillHisYields sizes the
 * visible window, places the date labels, and fits the vertical range of the axis and the lines
 * with 20% headroom. All layers are created once in setupChart and reused across updates.
 */
package cn.galvizo.acg.act.motif;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutMotifYieldRateBinding;
import cn.galvizo.sky.libs.chart.layers.container.ChartLayer;
import cn.galvizo.sky.libs.chart.layers.container.PairLayer;
import cn.galvizo.sky.libs.chart.layers.entity.AxisLabelLayer2;
import cn.galvizo.sky.libs.chart.layers.entity.LineLayer;
import cn.galvizo.sky.libs.chart.layers.entity.TouchableAxisLayer;
import cn.galvizo.sky.libs.chart.layers.entity.ValueAxisLayer;

import nano.GetPortfolioTrendResponse;

public class YieldRateView {
    private LayoutMotifYieldRateBinding binding;
    private TouchableAxisLayer leftAxis;
    private LineLayer seriesData;
    private AxisLabelLayer2 xAxis;
    /**
     * Series keys for seriesData: the index line uses 0 and the portfolio line uses 1, and date
     * labels are read from the portfolio series.
     */
    private final int indexSeriesId = 0;
    private final int stockSeriesId = 1;

    public YieldRateView(@NonNull Context context) {
        initBinding(context);
    }

    private void clearChart() {
        seriesData.clearData();
        // Five matches the label slots created in setupChart; blanking them keeps old dates from
        // showing when new data yields fewer labels.
        for (int i = 0; i < 5; i++) {
            xAxis.setLabel(i, "");
        }
    }

    private void initBinding(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_motif_yield_rate, null, false);
        setupChart();
    }

    private void setupChart() {
        leftAxis = new TouchableAxisLayer();
        leftAxis.setDefaultColor(ThemeUtil.getTheme().axisTextColor);
        leftAxis.setLabelCount(5);
        leftAxis.setBorderWidth(0);
        leftAxis.onScrolled(0f, 0f);
        leftAxis.setAlign(Paint.Align.LEFT);
        leftAxis.setSampleText("9999.99%");
        leftAxis.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.ft24));
        leftAxis.setPadding(10, 5, 0, 5);
        leftAxis.setDrawCallback(new ChartLayer.DrawCallback() {
            @Override
            public void onDraw(Paint paint, int position) {
                paint.setColor(ThemeUtil.getTheme().axisTextColor);
            }
        });
        leftAxis.setValueFormatter(new ValueAxisLayer.ValueFormatter() {
            @Override
            public String format(float value) {
                // Axis values are divided by 100 before formatting, so a raw 1234 is formatted
                // from 12.34 and followed by a percent sign.
                return DataUtils.mDecimalFormat2.format(value / 100.0) + "%";
            }
        });

        seriesData = new LineLayer();
        seriesData.setDisplayCount(89);
        seriesData.setPadding(0f, 5f, 0f, 5f);
        seriesData.setHighlighted(true);
        seriesData.setBorderColor(ThemeUtil.getTheme().borderColor);
        seriesData.setBorderWidth(1);
        seriesData.setEdgeFlags(21);
        seriesData.setTouchable(false);
        seriesData.setDividerWidth(1);
        seriesData.setDividerColor(ThemeUtil.getTheme().borderColor);
        seriesData.setVisible(true);
        seriesData.setLeftOffset(3);
        seriesData.setRightOffset(3);
        LineLayer.LineStyle style = new LineLayer.LineStyle(ResUtil.getRColor(R.color.IndexLine), ResUtil.dip2px(1f));
        seriesData.setSeriesConfig(indexSeriesId, new LineLayer.LineSeriesConfig(2, style));
        LineLayer.LineStyle style2 = new LineLayer.LineStyle(ResUtil.getRColor(R.color.DAY_LINE), ResUtil.dip2px(1f));
        seriesData.setSeriesConfig(stockSeriesId, new LineLayer.LineSeriesConfig(1, style2));

        // Pairs the value axis with the line layer in one layer; the date labels are added
        // afterwards as a separate layer.
        PairLayer groupLayer = new PairLayer();
        groupLayer.setShowBitmap(false);
        groupLayer.setFirstLayer(leftAxis);
        groupLayer.setSecondLayer(seriesData);
        groupLayer.setMargin(1f);
        binding.chartView.addLayer(groupLayer);

        xAxis = new AxisLabelLayer2();
        xAxis.setDefaultColor(ThemeUtil.getTheme().axisTextColor);
        xAxis.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.ft24));
        xAxis.setPadding(0, 4, 0, 4);
        xAxis.setHighlighted(false);
        xAxis.setBorderWidth(1);
        xAxis.setBorderColor(ThemeUtil.getTheme().borderColor);
        xAxis.setHeight(ResUtil.dip2px(15.4f));
        binding.chartView.addLayer(xAxis);
        // Five empty slots let updateXAxisLabels set labels 0 through 4 by index.
        for (int i = 0; i < 5 ; i++) {
            xAxis.addLabel("");
        }

        binding.chartView.refresh();
        binding.chartView.postInvalidate();

    }

    /**
     * Labels up to five dates at every stepCount-th point; it must run after the display count is
     * set, as fillHisYields does. With the minimum window of 89, stepCount is 88 / 4 = 22, so 89
     * points get labels at 0, 22, 44, 66 and the last point. 30 points get 29 / 22 + 1 = 2 labels,
     * at 0 and 22. With 200 points the window is 200 and stepCount is 49. Since the window is
     * never smaller than the point count, at most five labels result.
     */
    private void updateXAxisLabels() {
        //将可显示的bar分为4段
        int barCount = seriesData.getDisplayCount() - 1;
        int segCount = 4;
        int stepCount = barCount / segCount;
        int labelCount = (seriesData.getPointCount() - 1) / stepCount + 1;
        for (int i = 0; i < labelCount; i++) {
            LineLayer.DataPoint point;
            if (i == 0) {
                point = seriesData.getDataPoint(stockSeriesId, 0);
            } else if (i == 4)  {
                point = seriesData.getLastDataPoint(stockSeriesId);
            } else {
                point = seriesData.getDataPoint(stockSeriesId, i * stepCount);
            }

            String date = DateUtils.formatInfoDate(String.valueOf(point.date), DateUtils.mFormatDay, DateUtils.mFormatDotDay);
            xAxis.setLabel(i, date);
        }
    }

    private void fillHisYields(GetPortfolioTrendResponse.GetPortfolioTrend_Response.HisYield[] hisYields) {
        // Empty input returns before labels or scaling change, leaving the chart as clearChart
        // left it.
        if (hisYields == null || hisYields.length == 0) return;

        for (GetPortfolioTrendResponse.GetPortfolioTrend_Response.HisYield hisYield : hisYields) {
            seriesData.addDataPoint(indexSeriesId, new LineLayer.DataPoint(hisYield.getIndexyield(), hisYield.getTradedate()));
            seriesData.addDataPoint(stockSeriesId, new LineLayer.DataPoint(hisYield.getGlyield(), hisYield.getTradedate()));
        }
        //窗口至少显示89根bar
        if (seriesData.getPointCount() <= 89) {
            seriesData.setDisplayCount(89);
        } else {
            seriesData.setDisplayCount(seriesData.getPointCount());
        }
        updateXAxisLabels();

        float[] extraPoints = seriesData.getExtraPoints();
        // Widens the range by 20% of each bound's magnitude, raising element 1 and lowering
        // element 0, so 500 and -200 become 600 and -240. The absolute value keeps the widening
        // outward for negative bounds, and both layers get the same range so the axis matches the
        // lines.
        leftAxis.onScrolled(extraPoints[1] + Math.abs(extraPoints[1] * 0.2f), extraPoints[0] - Math.abs(extraPoints[0] * 0.2f));
        seriesData.onScrolled(extraPoints[1] + Math.abs(extraPoints[1] * 0.2f), extraPoints[0] - Math.abs(extraPoints[0] * 0.2f));
    }

    private void showChangeRate(int zdf) {
        binding.rateText.setText(DataUtils.formatZDF(zdf));
        // The colour comes from the theme through ColorUtils, which receives the rate as a string.
        int color = ColorUtils.getColorByZD(ThemeUtil.getTheme(), String.valueOf(zdf));
        binding.rateText.setTextColor(color);
    }

    public View getView() {
        return binding.getRoot();
    }

    public void update(int zdf, GetPortfolioTrendResponse.GetPortfolioTrend_Response.HisYield[] hisYields) {
        // Clearing first keeps the new points from being appended to the previous series.
        clearChart();
        showChangeRate(zdf);
        fillHisYields(hisYields);
        binding.chartView.refresh();
        binding.chartView.postInvalidate();
    }
}

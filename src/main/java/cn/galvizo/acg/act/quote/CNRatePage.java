/*
 * Shows a data-bound chart of one rate or net-value series as points and lines with a value y-axis
 * and a start/end date x-axis. onPageCreate builds the layers and the period radio listener. A
 * period change clears the chart and calls requestData, whose successful reply reaches
 * updateChart. The title and y-axis formatter are chosen from QuoteHomeAct.enterChart, and
 * updateChart reads the view model's detail rows (date, then value columns). setGoods and
 * setSyncEnabled should be called before onPageCreate, which hands their values to the new view
 * model.
 */
package cn.galvizo.acg.act.quote;

import android.graphics.Paint;
import android.text.Html;

import cn.galvizo.acg.data.QuoteChartType;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageRateCnBinding;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.chart.ChartView;
import cn.galvizo.sky.libs.chart.layers.container.ChartLayer;
import cn.galvizo.sky.libs.chart.layers.container.PairLayer;
import cn.galvizo.sky.libs.chart.layers.entity.PointLayer;
import cn.galvizo.sky.libs.chart.layers.entity.AxisLabelLayer2;
import cn.galvizo.sky.libs.chart.layers.entity.ValueAxisLayer;
import cn.galvizo.sky.libs.chart.layers.entity.TouchableAxisLayer;

import com.alibaba.fastjson.JSONArray;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 溢价率主图页
 */
public class CNRatePage extends BindingPageImpl implements QuoteChartType {

    /**
     * Static, so every instance shares it; updateChart overwrites it with the last row count, and
     * a page created later starts with that as its point capacity.
     */
    private static int pointCount = 240;//预设点数，数据刷新时调整为数据长度
    //周期，单位为月
    public static int MONTH_1 = 1;
    public static int MONTH_3 = 3;
    public static int MONTH_6 = 6;
    public static int MONTH_12 = 12;
    private ChartView chartView = null;
    private TouchableAxisLayer yAxisLayer = null;
    private AxisLabelLayer2 xAxisLayer = null;
    private PointLayer pointLayer;

    /**
     * A static DataUtils method taking a String, looked up by name in updateTitleAndFormatter and
     * called by reflection from the y-axis formatter; it stays null until a lookup succeeds.
     */
    private Method formatMethod;
    /**
     * Every plotted value is multiplied by this; only the -1000 chart sets it to -1, which flips
     * the sign of the stored values.
     */
    private int valueSign = 1;
    /**
     * Only stored and returned; updateTitleAndFormatter switches on QuoteHomeAct.enterChart, not
     * on this field.
     */
    private int rateType = -1000;
    private PageRateCnBinding binding;
    private StockFundDiscountViewModel viewModel;
    private Goods goods;
    private boolean syncEnabled;

    @Override
    public void onPageCreate() {
        binding = (PageRateCnBinding) inflateBinding(R.layout.page_rate_cn);
        viewModel = new StockFundDiscountViewModel();
        viewModel.setGoods(goods);
        // Seeds the loading flag from a value that setSyncEnabled may have stored before the view
        // model existed.
        viewModel.loading.set(syncEnabled);

        chartView = binding.chart;

        // Runs before any data has loaded, so the -1002 case shows its plain fallback title until
        // updateChart calls this again.
        updateTitleAndFormatter();

        if (chartView != null) {
            yAxisLayer = new TouchableAxisLayer();
            yAxisLayer.setColor(getTheme().axisTextColor);
            yAxisLayer.setLabelCount(5);
            yAxisLayer.setBorderWidth(0);
            // A zero range acts as a placeholder; updateChart replaces it with the data's
            // extremes.
            yAxisLayer.setValueRange(0.0F, 0.0F);
            yAxisLayer.setTextAlign(Paint.Align.LEFT);
            yAxisLayer.setMaxLabelText("99999.99");
            yAxisLayer.setTextSize(ResUtil.getRDimensionPixelSize(2131167631));
            yAxisLayer.setPadding(10.0F, 5.0F, 0.0F, 5.0F);
            yAxisLayer.setDrawCallback(new ChartLayer.DrawCallback() {
                @Override
                public void onDraw(Paint p, int canvashash) {
                }
            });
            yAxisLayer.setValueFormatter(new ValueAxisLayer.ValueFormatter() {
                @Override
                public String format(float v) {
                    // String concatenation of the float, e.g. 12.5f gives "12.5", is what the
                    // reflected method receives.
                    String txt = v + "";
                    if (formatMethod != null) {
                        try {
                            // The null receiver works because the looked-up DataUtils method is
                            // invoked as a static method.
                            return (String) formatMethod.invoke(null, txt);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }

                    // Reached when no method was found or the call threw, so the axis still shows
                    // the raw number.
                    return txt;
                }
            });

            pointLayer = new PointLayer();
            pointLayer.setMaxCount(pointCount);
            pointLayer.setPadding(3.0F, 20.0F, 3.0F, 20.0F);
            pointLayer.setShowBorder(true);
            pointLayer.setBorderColor(getTheme().borderColor);
            pointLayer.setBorderWidth(1);
            pointLayer.setDrawMode(29);
            pointLayer.setTouchEnabled(false);
            pointLayer.setClipEnabled(true);
            pointLayer.setLineVisible(true);
            pointLayer.setPointRadius(6F);
            pointLayer.setColor(getTheme().lineColor);
            pointLayer.setLineWidth(ResUtil.dip2px(1));
            pointLayer.setLeftOffset(3);
            pointLayer.setRightOffset(3);
            pointLayer.setDrawCallback(new ChartLayer.DrawCallback() {
                @Override
                public void onDraw(Paint p, int canvashash) {
                    p.setColor(getTheme().lineColor);
                    p.setStyle(Paint.Style.FILL);
                }
            });

            // Pairs the y-axis with the point layer, so both are laid out together and share the
            // value range set in updateChart.
            PairLayer duLayer = new PairLayer();
            duLayer.setFirstLayer(yAxisLayer);
            duLayer.setSecondLayer(pointLayer);
            duLayer.setMargin(1);
            chartView.addLayer(duLayer);


            xAxisLayer = new AxisLabelLayer2();
            xAxisLayer.setColor(getTheme().axisTextColor);
            xAxisLayer.setLabelTextSize(ResUtil.getRDimensionPixelSize(2131167631));
            xAxisLayer.setPadding(10.0F, 4.0F, 10.0F, 4.0F);
            xAxisLayer.setShowBorder(false);
            xAxisLayer.setBorderWidth(1);
            xAxisLayer.setBorderColor(getTheme().borderColor);
            xAxisLayer.setLabelHeight(ResUtil.dip2px(15.4f));

            chartView.addLayer(xAxisLayer);

            chartView.refresh();

        }
        //radio group listener
        binding.rgPeriod.setOnCheckedChangeListener((radioGroup, i) -> {
            // Only the four period buttons switch; any other checked id does nothing.
            switch (i) {
                case R.id.rb_1:
                    switchPeriod(MONTH_1);
                    break;
                case R.id.rb_3:
                    switchPeriod(MONTH_3);
                    break;
                case R.id.rb_6:
                    switchPeriod(MONTH_6);
                    break;
                case R.id.rb_12:
                    switchPeriod(MONTH_12);
                    break;
            }

        });
    }

    public int getRateType() {
        return rateType;
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onInitData() {
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> models = new ArrayList<>(1);
        models.add(viewModel);
        return models;
    }

    /**
     * Requests only while no rows are loaded, so once data arrives the auto-refresh stops fetching
     * again.
     */
    @Override
    public void onAutoRefresh() {
        if (viewModel.detail == null || viewModel.detail.size() == 0)
            requestData();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Starts auto-refresh only when the page is shown and it is not already running, so
        // resuming never starts it twice.
        if (isPageVisible() && !autoRefreshing) {
            startDefaultAutoRefresh();
        }
    }

    private void setLoadingDone() {
        viewModel.empty.set(false);
    }

    /**
     * Sets the empty flag to true only while the view model's page is zero or below.
     */
    private void markLoadingIfEmpty() {
        if (viewModel.page <= 0)
            viewModel.empty.set(true);
    }

    /**
     * Both onNext and onError clear the empty flag, but only a reply with code 0 redraws; other
     * codes leave the chart unchanged.
     */
    private void requestData() {
        markLoadingIfEmpty();
        viewModel.requestIndicator(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult apiResult) {
                setLoadingDone();
                if (apiResult.code == 0) {
                    updateChart();
                }
            }

            @Override
            public void onError(Throwable e) {
                setLoadingDone();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void updateTitleAndFormatter() {
        if (binding == null) {
            return;
        }
        // Every case picks the title text and formatter; -1000 alone uses a sign of -1, and an
        // unlisted value leaves the previous title, sign and formatter in place.
        switch (QuoteHomeAct.enterChart) {
            case -1004:
                valueSign = 1;
                binding.valueText.setText("转股溢价率(%)");
                try {
                    formatMethod = DataUtils.class.getDeclaredMethod("formatValueRatio", String.class);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
                break;
            case -1003:
                valueSign = 1;
                binding.valueText.setText("税前收益率(%)");
                try {
                    formatMethod = DataUtils.class.getDeclaredMethod("formatValueRatio", String.class);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
                break;
            case -1002:
                valueSign = 1;
                final String valueRatioFormatMethodName = "formatValueDivide10000";
                final String valueRatioTitle;
                StockFundDiscountViewModel model = viewModel;

                // Needs at least two rows, because the daily change compares the last row with the
                // one before it.
                if (model != null && model.detail != null && model.detail.size() >= 2) {
                    JSONArray data = viewModel.detail.getJSONArray(viewModel.detail.size() - 1);
                    String date = DateUtils.formatDateM_D(data.getString(0), "-");
                    int netValue = data.getIntValue(1);
                    String netValue000 = DataUtils.formatValueDivide10000(netValue + "");
                    int preNetValue = viewModel.detail.getJSONArray(viewModel.detail.size() - 2).getIntValue(1);
                    // Change in ten-thousandths, rounded half up for positive changes before the
                    // int cast truncates: net 10500 after 10000 gives (0.05 + 0.00005) * 10000 =
                    // 500.5, so "500".
                    String min = (int) (((netValue - preNetValue) / (1.0f * preNetValue) + 0.00005f) * 10000) + "";
                    String minRatio = DataUtils.formatZDF(min);
                    String colorStr = ColorUtils.getRGBHexStringColorByZD(ThemeUtil.getTheme(), min);
                    valueRatioTitle = String.format("%s 单位净值 %s 日涨幅 <font color=\"%s\">%s</font>", date, netValue000, colorStr, minRatio);
                } else {
                    valueRatioTitle = "净值";
                }
                // The title is parsed as HTML so the font tag can color the change text.
                binding.valueText.setText(Html.fromHtml(valueRatioTitle));
                try {
                    formatMethod = DataUtils.class.getDeclaredMethod(valueRatioFormatMethodName, String.class);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
                break;
            case -1001:
                valueSign = 1;
                binding.valueText.setText("溢价率(%)");
                try {
                    formatMethod = DataUtils.class.getDeclaredMethod("formatValueRatio", String.class);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
                break;
            case -1000:
                binding.valueText.setText("折价率(%)");
                valueSign = -1;
                try {
                    formatMethod = DataUtils.class.getDeclaredMethod("formatValueRatio", String.class);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Stores the type and re-runs the title and formatter choice.
     */
    public void setRateType(int rateType) {
        this.rateType = rateType;
        updateTitleAndFormatter();
    }

    /**
     * Re-selecting the current period is ignored; otherwise the chart is cleared and reloaded.
     */
    private void switchPeriod(int newPeriod) {
        if (newPeriod != viewModel.times) {
            clearChartData();
            // One- and three-month periods show point markers, six and twelve months hide them,
            // and any other value leaves them unchanged.
            if (newPeriod == MONTH_1 || newPeriod == CNRatePage.MONTH_3) {
                if (pointLayer != null) {
                    pointLayer.setPointsVisible(true);
                }
            } else if (newPeriod == MONTH_6 || newPeriod == CNRatePage.MONTH_12) {
                if (pointLayer != null) {
                    pointLayer.setPointsVisible(false);
                }
            }
            // Assigned after clearChartData, so the reset inside it cannot undo the new period
            // before the request is sent.
            viewModel.times = newPeriod;
            requestData();
        }
    }

    /**
     * Checking the default button can fire the radio group's listener, and the chart is cleared
     * either way.
     */
    public void resetSelection() {
        if (binding != null)
            binding.rbDefault.setChecked(true);
        clearChartData();
    }

    /**
     * A null argument is ignored and the earlier goods are kept.
     */
    public void setGoods(Goods goods) {
        if (goods == null)
            return;
        this.goods = goods;
    }

    /**
     * Each part is checked for null, so this can run before onPageCreate.
     */
    private void clearChartData() {
        if (pointLayer != null) {
            pointLayer.clear();
        }
        if (xAxisLayer != null) {
            xAxisLayer.clear();
        }
        if (viewModel != null)
            viewModel.reset();
    }

    /**
     * Rebuilds the chart from viewModel.detail, which must not be null; an empty list leaves the
     * chart blank but still refreshes the view and title.
     */
    public void updateChart() {
        int size = viewModel.detail.size();

        pointLayer.clear();
        xAxisLayer.clear();

        // Capacity is set to exactly the row count, so every row fits as one point.
        pointCount = size;
        pointLayer.setMaxCount(pointCount);
        if (size >= 1) {
            // 折价率与溢价率取第3列，其余取第2列
            int idx = 1;
            // Example: under -1000 a row whose third column is -350 plots as 350 after the sign
            // flip; other charts read the second column.
            if (QuoteHomeAct.enterChart == -1000 || QuoteHomeAct.enterChart == -1001) {
                idx = 2;
            }
            for (int i = 0; i < size; i++) {
                // Read with getIntValue, so the stored column is taken as an integer before it is
                // plotted.
                float v = viewModel.detail.getJSONArray(i).getIntValue(idx);
                pointLayer.addPoint(new PointLayer.PointEntry(v * valueSign));
            }
            // Only the first and last dates become x-axis labels.
            String dateFormatStart = DateUtils.formatDateM_D(viewModel.detail.getJSONArray(0).getIntValue(0) + "", null);
            String dateFormatEnd = DateUtils.formatDateM_D(viewModel.detail.getJSONArray(size - 1).getIntValue(0) + "", null);
            xAxisLayer.addLabel(dateFormatStart);
            xAxisLayer.addLabel(dateFormatEnd);
            // Both layers get the same two bounds from getMaxMin, so the y-axis labels line up
            // with the drawn points.
            float[] maxminL = pointLayer.getMaxMin();
            if (maxminL != null) {
                pointLayer.setValueRange(maxminL[1], maxminL[0]);
                yAxisLayer.setValueRange(maxminL[1], maxminL[0]);
            }
        }
        chartView.refresh();
        chartView.postInvalidate();
        // Repeated after the data changes so the -1002 title can show the newest net value and
        // daily change.
        updateTitleAndFormatter();
    }

    /**
     * Stored for onPageCreate and also pushed to the view model at once if it already exists.
     */
    public void setSyncEnabled(boolean enabled) {
        this.syncEnabled = enabled;
        if (viewModel != null) {
            viewModel.loading.set(enabled);
        }
    }

}

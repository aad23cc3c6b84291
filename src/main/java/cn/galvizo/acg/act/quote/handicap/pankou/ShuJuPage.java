/*
 * Shows the data tab for one security: a layout chosen from the exchange and category in the page
 * arguments, bound to a PankouViewModel built from the same arguments. onPageCreate inflates the
 * layout before creating the view model, and onInitViews binds the two. Each resume reloads the
 * value snapshot, which reaches the layout through the view model's goodsField. For A shares, each
 * resume also loads financing data, turning up to three report entries into year labels and a
 * grouped bar chart. The chart is configured once in initBinding and refilled by fillBarChart on
 * each financing reply, with formatVolume rendering the bar labels.
 */
package cn.galvizo.acg.act.quote.handicap.pankou;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.klinestory.finance.KsFinanceAxisRenderer;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.kstory.FinancingModel;
import cn.galvizo.acg.data.protocol.webapi.kstory.FinancingReportNodeModel;
import cn.galvizo.acg.data.protocol.webapi.kstory.FinancingResponse;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageShujuBinding;
import cn.galvizo.sky.libs.http.ApiResult;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShuJuPage extends BindingPageImpl {

    private PankouViewModel viewModel;
    private ViewDataBinding binding;

    /**
     * Read from the arguments in initBinding and 0 when a key is absent; the view model reads the
     * same keys on its own.
     */
    private int exchange;
    private long category;

    /**
     * Records how long the page stayed, tagged with the goodsId wrapped as a JSON string.
     */
    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration,
                PageId.getInstance().Goods_ShuJu,
                AnalysisUtil.getJsonString("goodsId", viewModel.goodsId));
    }

    @Override
    protected void onInitViews() {
        // 284: binding variable id of the view model
        binding.setVariable(284, viewModel);
    }

    /**
     * Returns a fresh list holding only the view model.
     */
    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

    @Override
    protected void onInitData() {

    }

    /**
     * initBinding runs first because it reads exchange and category and inflates the layout; the
     * view model is then built from the same arguments.
     */
    @Override
    public void onPageCreate() {
        super.onPageCreate();
        setBgColor(-2);

        initBinding();

        viewModel = new PankouViewModel(getArguments());
    }

    @Override
    public void onPageResume() {
        super.onPageResume();

        // Every callback is empty: the result lands in the UI through goodsField inside the view
        // model, and errors are dropped.
        viewModel.loadValueData(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult result) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

        // 跟新财务数据
        if (DataUtils.isA(exchange, category)) {
            // Only A shares request financing, and a reply is used only when its detail has a
            // non-empty profits list.
            viewModel.loadFinancing(new SimpleObserver<FinancingResponse>() {

                @Override
                public void onNext(FinancingResponse response) {
                    FinancingModel detail = response.detail;
                    if (detail != null && !Util.isEmpty(detail.profits)) {
                        List<FinancingReportNodeModel> data = response.detail.profits;
                        // Reverses the response list in place, so the year labels and the chart
                        // both use the reversed order, and fillBarChart takes the first three
                        // entries of it.
                        Collections.reverse(data);
                        // Cleared first so a repeated resume does not append the years a second
                        // time.
                        viewModel.years.clear();
                        for (FinancingReportNodeModel model : data) {
                            viewModel.years.add(model.year + "");
                        }

                        // Only a PageShujuBinding carries the chart; with any other binding only
                        // the year labels are updated.
                        if (binding instanceof PageShujuBinding) {
                            fillBarChart(((PageShujuBinding) binding).chart, data);
                        }
                    }
                }
            });
        }
    }

    ////// 业务逻辑
    private void initBinding() {
        // Layout choice follows the view model's field-id order, with the first match winning and
        // the exchange 2 check before isCNIndex, except that this branch tests isHK_STOCK where
        // the view model tests isHKZB.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("exchange")) {
                exchange = bundle.getInt("exchange");
            }
            if (bundle.containsKey("category")) {
                category = bundle.getLong("category");
            }
        }

        if (DataUtils.isA(exchange, category)) {
            binding = inflateBinding(R.layout.page_shuju_sh);
        } else if (DataUtils.isB(exchange, category)) {
            binding = inflateBinding(R.layout.page_shuju_b);
        } else if (DataUtils.isXSB(exchange, category)) {
            binding = inflateBinding(R.layout.page_shuju_xsb);
        } else if (DataUtils.isHK_STOCK(exchange, category)) {
            binding = inflateBinding(R.layout.page_shuju_hk);
        } else if (exchange == 2) {
            binding = inflateBinding(R.layout.page_shuju_sz);

            // Runs right after the exchange 2 layout is inflated, and shows the shou_lian section
            // only when DataUtils.isCategory(category, 2L) holds.
            if (DataUtils.isCategory(category, 2L)) {
                findViewById(R.id.layout_shou_lian).setVisibility(View.VISIBLE);
            }
        } else if (DataUtils.isCNIndex(exchange, category)) {
            binding = inflateBinding(R.layout.page_shuju_hq);
        } else if (DataUtils.isZGG(exchange)) {
            binding = inflateBinding(R.layout.page_shuju_zgg);
        } else if (DataUtils.isGZQH(exchange, category)
                || DataUtils.isGZQH_ND(exchange, category)) {
            binding = inflateBinding(R.layout.page_shuju_gzqh);
        } else if (DataUtils.isJJ(exchange, category)) {
            if (DataUtils.isFJJJAB(exchange, category)) {
                binding = inflateBinding(R.layout.page_shuju_jjfjab);
            } else if (DataUtils.isETFAll(exchange, category)) {
                binding = inflateBinding(R.layout.page_shuju_etf);
            } else if (DataUtils.isLOFAll(exchange, category)) {
                binding = inflateBinding(R.layout.page_shuju_lof);
            } else {
                binding = inflateBinding(R.layout.page_shuju_jj);
            }
        } else {
            // default
            binding = inflateBinding(R.layout.page_shuju_sh);
        }

        // The chart is set up once here. The KCB divider and top and bottom layouts are shown only
        // when isKCB matches and are set GONE otherwise.
        if (binding instanceof PageShujuBinding) {
            PageShujuBinding shujuBinding = (PageShujuBinding) binding;

            setupChart(shujuBinding.chart);

            if (DataUtils.isKCB(exchange, category)) {
                shujuBinding.dividerView.setVisibility(View.VISIBLE);
                shujuBinding.topLayout.setVisibility(View.VISIBLE);
                shujuBinding.bottomLayout.setVisibility(View.VISIBLE);
            } else {
                shujuBinding.dividerView.setVisibility(View.GONE);
                shujuBinding.topLayout.setVisibility(View.GONE);
                shujuBinding.bottomLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One color per bar: negative values get the theme's down color, and anything else, including
     * NaN since NaN < 0 is false, gets the up color.
     */
    private List<Integer> getBarColors(List<BarEntry> data) {
        List<Integer> colors = new ArrayList<>();
        for (BarEntry entry : data) {
            colors.add(entry.getY() < 0 ? ThemeUtil.getTheme().downColor : ThemeUtil.getTheme().upColor);
        }
        return colors;
    }

    /**
     * Fixed chart look: no touch or pinch zoom, no legend or description, and the right axis
     * turned off. The left axis has no zero line, grid, line or labels, and the x-axis shows only
     * a 1-wide line in the theme line color. X-axis drawing is handed to KsFinanceAxisRenderer,
     * built from the left axis, its transformer and the x12 dimension.
     */
    private void setupChart(BarChart chart) {
        // setup
        chart.setTouchEnabled(false);
        chart.setPinchZoom(false);

        chart.getLegend().setEnabled(false);
        chart.getDescription().setEnabled(false);

        chart.setNoDataText("暂无数据");
        chart.setNoDataTextColor(ResUtil.getRColor(R.color.FC2));

        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setDrawZeroLine(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisLeft().setDrawLabels(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setDrawAxisLine(true);
        chart.getXAxis().setAxisLineColor(ThemeUtil.getTheme().lineColor);
        chart.getXAxis().setAxisLineWidth(1);
        chart.getXAxis().setDrawLabels(false);

        // 特殊绘制和特殊标尺

        KsFinanceAxisRenderer xAxisRenderer = new KsFinanceAxisRenderer(
                chart.getViewPortHandler(),
                chart.getXAxis(),
                chart.getTransformer(YAxis.AxisDependency.LEFT),
                chart.getAxisLeft(),
                ResUtil.getRDimensionPixelSize(R.dimen.x12));
        chart.setXAxisRenderer(xAxisRenderer);
    }

    // 三组数据各4个bar, 组与组之间隔半个位置, x轴范围 0 ~ 14
    private void fillBarChart(BarChart chart, List<FinancingReportNodeModel> data) {
        // Empty data clears the chart so no bars from an earlier reply remain.
        if (Util.isEmpty(data)) {
            chart.clear();
            return;
        }
        List<IBarDataSet> dataSets = new ArrayList<>();

        // There are always three data sets. When data has fewer than three entries the extra sets
        // stay empty, and entries past the third are ignored.
        for (int i = 0; i < 3; i++) {
            dataSets.add(new BarDataSet(new ArrayList<>(), ""));
        }

        // Bars start at x=1 and step by 1, with an extra 0.5 after each group: group 0 sits at
        // 1–4, group 1 at 5.5–8.5 and group 2 at 10–13, inside the 0–14 axis range set below.
        float position = 1;

        for (int i = 0; i < dataSets.size(); i++) {
            BarDataSet dataSet = (BarDataSet) dataSets.get(i);

            dataSet.clear();

            if (data != null && i < data.size()) {
                FinancingReportNodeModel model = data.get(i);

                // Bars go in first, middle, third, total order, and a null value becomes NaN so
                // its slot stays and the formatter prints an empty label.
                dataSet.addEntry(new BarEntry(position++, model.first != null ? model.first.floatValue() : Float.NaN));
                dataSet.addEntry(new BarEntry(position++, model.middle != null ? model.middle.floatValue() : Float.NaN));
                dataSet.addEntry(new BarEntry(position++, model.third != null ? model.third.floatValue() : Float.NaN));
                dataSet.addEntry(new BarEntry(position++, model.total != null ? model.total.floatValue() : Float.NaN));

                position += 0.5f;

                // Value labels reuse the bar colors, so each label matches its bar's sign color.
                List<Integer> colors = getBarColors(dataSet.getValues());
                dataSet.setColors(colors);
                dataSet.setValueTextColors(colors);
            }
        }

        BarData barData = new BarData(dataSets);
        barData.setValueTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));
        barData.setValueTextSize(ResUtil.getRDimensionDp(R.dimen.s10));
        // A width of 0.6 leaves a 0.4 gap between neighbouring bars, which sit 1 apart.
        barData.setBarWidth(0.6f);

        chart.getXAxis().setAxisMinimum(0);
        chart.getXAxis().setAxisMaximum(14);

        barData.setValueFormatter(new IValueFormatter() {

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // NaN values get a blank label; every other value goes through formatVolume.
                if (Float.isNaN(value)) {
                    return "";
                }
                return formatVolume(value);
            }
        });

        // 设置数据
        chart.setData(barData);

        // Each refill replays an 800 ms vertical animation.
        chart.animateY(800);
    }

    /**
     * Magnitudes under 1000 print as the plain float with its sign, e.g. -12.5 gives "-12.5".
     * Larger values get the sign first, then their magnitude divided by 100000000 and passed to
     * DataUtils.formatDecimal with a pattern chosen by size. Below 100000000 the pattern is
     * "0.0#", and below 1000000000 it is "0.#", so 250000000 passes 2.5 with "0.#". From
     * 1000000000 up the pattern is "0", so 12000000000 passes 120 with "0".
     */
    private String formatVolume(float vol) {
        StringBuffer sb = new StringBuffer();
        if (Math.abs(vol) < 1000) {
            if (vol < 0f) {
                sb.append("-");
            }
            sb.append(Math.abs(vol));
        } else {
            if (vol < 0f) {
                sb.append("-");
            }
            // The thresholds compare the absolute value, since the minus sign was already appended
            // above.
            if (Math.abs(vol) < 100000000) { // 1亿
                sb.append(DataUtils.formatDecimal(Math.abs(vol) / 100000000d, "0.0#"));
            } else if (Math.abs(vol) < 1000000000) { // 10亿
                sb.append(DataUtils.formatDecimal(Math.abs(vol) / 100000000d, "0.#"));
            } else if (Math.abs(vol) < 10000000000l) { // 100亿
                sb.append(DataUtils.formatDecimal(Math.abs(vol) / 100000000d, "0"));
            } else if (Math.abs(vol) < 100000000000l) { // 1000亿
                sb.append(DataUtils.formatDecimal(Math.abs(vol) / 100000000d, "0"));
            } else {
                sb.append(DataUtils.formatDecimal(Math.abs(vol) / 100000000d, "0"));
            }
        }
        return sb.toString();
    }
}

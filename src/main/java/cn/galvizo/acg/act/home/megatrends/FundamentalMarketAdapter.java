/*
 * Turns each market model into a data-bound row that shows a history line chart that can be
 * expanded, a PE-TTM progress bar with an indicator, and click targets for the goods, the expand
 * arrow and a valuation popup. A position-keyed sparse array holds each row's expanded flag.
 * convert reads it on every bind, and toggleExpand writes it, so a recycled view reopens in the
 * state the user left it. Expand, collapse and valuation clicks also record analytics events.
 * Goods clicks reach the listener given to setGoodsListener only if one is set.
 */
package cn.galvizo.acg.act.home.megatrends;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.megatrends.JbmdsMarketModel;
import cn.galvizo.acg.data.protocol.webapi.megatrends.ValueReckonModel;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.share.GoodsItemCallback;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemFundamentalMarketInfoBinding;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class FundamentalMarketAdapter extends BaseDatabindingQuickAdapter<JbmdsMarketModel, BaseViewHolder> {

    /**
     * Keys are row positions with header views excluded, and a missing key counts as collapsed.
     * Row 0 is the one exception, because convert marks it expanded on its first bind.
     */
    private SparseArray<Boolean> expandedStates = new SparseArray<>();

    private GoodsItemCallback goodsListener;

    public FundamentalMarketAdapter(@Nullable List<JbmdsMarketModel> data) {
        super(R.layout.item_fundamental_market_info, data);
    }

    /**
     * Collects every row's local goods in adapter order. selectedPosition ends as the last index
     * whose goods id equals the clicked row's, or 0 if none match. With no listener set, nothing
     * is built.
     */
    private void onGoodsClick(JbmdsMarketModel model, View v) {
        if (goodsListener != null) {
            Goods goods;
            List<Goods> list = new ArrayList<>();
            int selectedPosition = 0;
            for (int i = 0; i < getData().size(); i++) {
                goods = getData().get(i).stock.localGoods;
                list.add(goods);
                if (goods.getGoodsId() == model.stock.localGoods.getGoodsId()) {
                    selectedPosition = i;
                }
            }
            goodsListener.onGoodsItemSelected(model, list, selectedPosition);
        }
    }

    private void toggleExpand(ItemFundamentalMarketInfoBinding binding, int position, JbmdsMarketModel model, View v) {
        // The branch is chosen from what is on screen now, not from expandedStates, so both are
        // updated together here. The event's "type" is -1 for collapse and 1 for expand.
        if (binding.layoutChart.isShown()) {
            binding.layoutChart.setVisibility(View.GONE);
            binding.ivArrow.setRotation(0);
            expandedStates.put(position, false);
            AnalysisUtil.addEventRecord(
                    EventId.getInstance().MegaTrend_FundamentalHome_ClickBKExpandChart,
                    PageId.getInstance().MegaTrend_FundamentalHome,
                    AnalysisUtil.getJsonString("type", -1, "goodsId", model.stock.id));

        } else {
            binding.layoutChart.setVisibility(View.VISIBLE);
            binding.ivArrow.setRotation(180);
            // Replays a 1000 ms left-to-right draw each time the chart is opened.
            binding.lineChart.animateX(1000);

            expandedStates.put(position, true);
            AnalysisUtil.addEventRecord(
                    EventId.getInstance().MegaTrend_FundamentalHome_ClickBKExpandChart,
                    PageId.getInstance().MegaTrend_FundamentalHome,
                    AnalysisUtil.getJsonString("type", 1, "goodsId", model.stock.id));
        }
    }

    /**
     * Leaves a bare line that cannot be touched, with no axes, legend or description. The only
     * range setting is the left-axis minimum, so the lowest plotted point sits at the chart's
     * floor instead of at a default start.
     */
    private void styleChart(LineChart chart, float min) {
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);

        // no touch gestures
        chart.setScaleEnabled(false);
        chart.setDragEnabled(false);

        chart.setDrawMarkers(false);
        chart.setTouchEnabled(false);

        chart.setDescription(null);
        chart.getLegend().setEnabled(false);
        chart.getXAxis().setEnabled(false);

        chart.getAxisLeft().setEnabled(false);
        chart.getAxisRight().setEnabled(false);

        chart.getAxisLeft().setAxisMinimum(min);
    }

    private void styleDataSet(LineDataSet dataSet) {
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        dataSet.setColor(ThemeUtil.getTheme().chartLineColor);
        dataSet.setDrawIcons(false);
    }

    private void setChartData(LineChart chart, JbmdsMarketModel model) {

        List<Entry> entries = new ArrayList<>();
        float minValue = Float.MAX_VALUE;
        if (Util.isNotEmpty(model.history)) {
            for (int i = 0; i < model.history.size(); i++) {
                ValueReckonModel data = model.history.get(i);
                // Stored values are scaled down by 100 before plotting, so a value of 2350 plots
                // as 23.5. The source model rides along as the entry's data.
                float drawValue = (float) data.value / 100;
                entries.add(new Entry(i, drawValue, data));

                minValue = Math.min(drawValue, minValue);
            }
        }

        LineDataSet dataSet = new LineDataSet(entries, null);
        styleDataSet(dataSet);

        // without history the left axis starts at 0
        minValue = minValue == Float.MAX_VALUE ? 0 : minValue;
        styleChart(chart, minValue);

        LineData data = new LineData(dataSet);
        chart.setData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JbmdsMarketModel item) {
        ItemFundamentalMarketInfoBinding binding = DataBindingUtil.getBinding(helper.itemView);

        binding.setModel(item);
        setChartData(binding.lineChart, item);

        // Header rows are subtracted so the key matches the item's index in getData(). The lambda
        // below captures this value at bind time.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();

        // 第一个，默认展开
        if (position == 0 && expandedStates.get(position) == null) {
            expandedStates.put(position, true);
        }

        if (expandedStates.get(position) == null ? false : expandedStates.get(position)) {
            binding.layoutChart.setVisibility(View.VISIBLE);
            binding.ivArrow.setRotation(180);
        } else {
            binding.layoutChart.setVisibility(View.GONE);
            binding.ivArrow.setRotation(0);
        }

        // pettm is scaled down by 100 for the bar, so 4500 gives progress 45. The indicator's
        // horizontal bias is then read back from the bar and divided by 100.
        binding.progressPettm.setProgress(item.pettm / 100.0F);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.pettmIndicator.getLayoutParams();
        layoutParams.horizontalBias = binding.progressPettm.getProgress() / 100;

        // The number is turned into a string before ratio formatting.
        String simpleVal = "" + item.pettm;
        binding.tvPettm.setText(DataUtils.formatValueRatio(simpleVal));

        Util.singleClick(binding.layoutGoods, v -> onGoodsClick(item, v));
        Util.singleClick(binding.layoutExpand, v -> toggleExpand(binding, position, item, v));
        // Opens the valuation-history popup centred on screen for this row's model, then logs the
        // goods id.
        Util.singleClick(binding.layoutValuationChart, v -> {
            new SYLHistoryChartPop(helper.itemView.getContext())
                    .setMarketModel(item)
                    .setPopupGravity(Gravity.CENTER)
                    .showPopupWindow();
            AnalysisUtil.addEventRecord(
                    EventId.getInstance().MegaTrend_FundamentalHome_ClickValuationChart,
                    PageId.getInstance().MegaTrend_FundamentalHome,
                    AnalysisUtil.getJsonString("goodsId", item.stock.id));

        });

        // Flushes bindings now, so the recycled row shows this item's model in this pass.
        binding.executePendingBindings();
    }

    public void setGoodsListener(GoodsItemCallback goodsListener) {
        this.goodsListener = goodsListener;
    }
}

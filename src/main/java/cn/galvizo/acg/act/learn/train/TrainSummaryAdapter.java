/*
 * Binds each training row through data binding and lets at most one row be selected; the selected
 * row gets its candle chart drawn with trade levels. selectedItem is the shared state. Row clicks
 * change it, and convert compares it against every item it binds, logging a chart-shown or
 * chart-hidden analytics event for each bind. A click on the sell area passes the item to the
 * SellListener that the owning page registers.
 */
package cn.galvizo.acg.act.learn.train;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.webapi.learn.TrainingItem;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.widget.chart.candle.TradeLayer;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemTrainSummaryBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainSummaryAdapter extends BaseDatabindingQuickAdapter<TrainingItem, BaseViewHolder> {
    private SellListener sellListener;
    private boolean needsRefresh;
    private TrainingItem selectedItem;
    private String pageId;

    public TrainSummaryAdapter(@Nullable List<TrainingItem> data) {
        super(R.layout.item_train_summary, data);
    }

    /**
     * Prices are stored scaled by 10000, so a selectPrice of 123400 becomes 12.34. The fourth
     * level comes from stopRate, which is also in ten-thousandths: selectPrice 100000 and stopRate
     * -500 give 100000 * 0.95 / 10000 = 9.5. The last flag is true for every item whose type is
     * not TYPE_ING.
     */
    private void bindChart(ItemTrainSummaryBinding binding, TrainingItem item) {
        if (item.selectPrice > 0 && item.selectTradeDate > 0) {
            TradeLayer.TradeLevels levels = new TradeLayer.TradeLevels(
                    item.selectTradeDate,
                    item.days,
                    (float) item.getTargetPrice(),
                    item.selectPrice * (1.0f + item.stopRate / 10000f) / 10000f,
                    (float) item.selectPrice / 10000f,
                    item.type != TrainingItem.TYPE_ING
            );
            // The end time is set only once a sell date exists; otherwise the levels keep their
            // default end.
            if (item.sellTradeDate > 0) {
                levels.endTime = item.sellTradeDate;
            }
            binding.klineChart.setData(item.goods, true, false, false, levels);
        } else {
            // Without both a buy price and a buy date, the chart shows the goods with no trade
            // levels.
            binding.klineChart.setData(item.goods, true, false, false, null);
        }
        binding.klineChart.reloadData();
        needsRefresh = false;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TrainingItem item) {
        final ItemTrainSummaryBinding binding = DataBindingUtil.getBinding(helper.itemView);

        item.updateObData();
        binding.setTrainingItem(item);
        // Only the last data row is bound expanded, because the header rows are subtracted first:
        // with one header and 5 items, adapter position 5 maps to 4, which equals size - 1.
        binding.setExpanded(helper.getAdapterPosition() - getHeaderLayoutCount() == getData().size() - 1);

        // The selection is matched by trainingId, not by object identity, so after the list
        // reloads with new objects the same training stays selected and keeps its chart.
        if (null != selectedItem && selectedItem.trainingId == item.trainingId) {
            bindChart(binding, item);
            binding.setSelected(true);
            AnalysisUtil.addEventRecord(EventId.getInstance().Learning_TrainingSummary_ShowChart, pageId, AnalysisUtil.getJsonString("status", 1));
        } else {
            binding.setSelected(false);
            AnalysisUtil.addEventRecord(EventId.getInstance().Learning_TrainingSummary_ShowChart, pageId, AnalysisUtil.getJsonString("status", 2));
        }

        binding.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These clicks cycle through three cases. Selecting a row, or switching to another
                // one, rebinds every row so that the previous row loses its chart. Clicking the
                // selected object again clears the selection and only updates this row's binding.
                // The middle branch compares object identity, so after a reload an equal-id item
                // falls into the last branch and is selected again.
                if (null == selectedItem) {
                    // 如果当前没有高亮的item，仅高亮点击的
                    selectedItem = item;
                    needsRefresh = true;
                    notifyDataSetChanged();
                } else if (selectedItem == item) {
                    // 如果点击的是当前高亮的Item，取消高亮
                    selectedItem = null;
                    binding.setSelected(false);
                } else {
                    // 如果当前是点击了别的Item，则高亮点击的Item
                    selectedItem = item;
                    needsRefresh = true;
                    notifyDataSetChanged();
                }
            }
        });
        binding.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sellListener != null) {
                    sellListener.onSell(item);
                }
            }
        });
        // Applies the binding values at once, so a recycled row does not briefly show the previous
        // item's data.
        binding.executePendingBindings();
    }

    public void requestRefresh() {
        needsRefresh = true;
    }

    public interface SellListener {
        void onSell(TrainingItem item);
    }

    public void setSellListener(SellListener sellListener) {
        this.sellListener = sellListener;
    }
}

/*
 * Binds each Goods into the topic stock-list row through data binding.
 */
package cn.galvizo.acg.act.topic;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemTopicStockListBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopicStocksAdapter extends BaseDatabindingQuickAdapter<Goods, BaseViewHolder> {

    public TopicStocksAdapter(@Nullable List<Goods> data) {
        super(R.layout.item_topic_stock_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Goods item) {
        // The binding comes from the row view; executePendingBindings applies the goods now so
        // recycled rows show no stale stock.
        ItemTopicStockListBinding binding = (ItemTopicStockListBinding) DataBindingUtil.getBinding(helper.itemView);
        binding.setGoods(item);
        binding.executePendingBindings();
    }
}

/*
 * Binds each YeJiExpertNodeModel to an item_quote_ks_yjyg row by handing the whole model to the
 * row's binding, and the layout decides what to show.
 */
package cn.galvizo.acg.act.quote.component.klinestory.other;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.kstory.YeJiExpertNodeModel;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemQuoteKsYjygBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 业绩数据列表
 */
public class QuoteKsYjyqAdapter extends BaseDatabindingQuickAdapter<YeJiExpertNodeModel, BaseViewHolder> {

    public QuoteKsYjyqAdapter(
            @Nullable List<YeJiExpertNodeModel> data) {
        super(R.layout.item_quote_ks_yjyg, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, YeJiExpertNodeModel expertNode) {
        // getBinding finds a binding only if the row view was inflated through data binding.
        ItemQuoteKsYjygBinding binding = DataBindingUtil.getBinding(helper.itemView);
        binding.setExpertNode(expertNode);
        // Forces the binding now so that a recycled row shows this model at once.
        binding.executePendingBindings();
    }
}

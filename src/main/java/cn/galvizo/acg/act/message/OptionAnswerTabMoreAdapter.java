/*
 * Binds each goods item to one button in the more-tabs panel; the adapter only sets the goods on
 * the row's binding and adds no click handling.
 */
package cn.galvizo.acg.act.message;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemOptionAnswerTabsMoreBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 期权问答主页面TAB“更多”面板按钮适配器
 */
public class OptionAnswerTabMoreAdapter extends BaseDatabindingQuickAdapter<Goods, BaseViewHolder> {
    /**
     * @param data 数据列表
     */
    public OptionAnswerTabMoreAdapter(@Nullable List<Goods> data) {
        super(R.layout.item_option_answer_tabs_more, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        // executePendingBindings applies the new goods at once, so a recycled row does not briefly
        // show the previous goods.
        ItemOptionAnswerTabsMoreBinding binding = DataBindingUtil.getBinding(helper.itemView);
        binding.setGoods(item);
        binding.executePendingBindings();
    }
}

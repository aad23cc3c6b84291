/*
 * Fills a row from the shared empty-list item layout for each entry in its Object list. convert
 * gets the row's binding but sets no data on it, so every row looks the same whatever its entry
 * holds.
 */
package cn.galvizo.acg.act.home.megatrends;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemListEmptyItemBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JudgeAdapter extends BaseDatabindingQuickAdapter<Object, BaseViewHolder> {

    public JudgeAdapter(@Nullable List<Object> data) {
        super(R.layout.item_list_empty_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ItemListEmptyItemBinding binding = DataBindingUtil.getBinding(helper.itemView);

    }
}

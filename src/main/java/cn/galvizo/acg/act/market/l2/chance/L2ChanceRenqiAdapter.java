/*
 * Binds StarStock items into a two-column grid, dimming items at even positions (the left column)
 * and highlighting the items in the last row.
 */
package cn.galvizo.acg.act.market.l2.chance;

import cn.galvizo.emstock.R;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.l2.StarStock;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.databinding.ItemL2ChanceRenqiBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class L2ChanceRenqiAdapter extends BaseDatabindingQuickAdapter<StarStock, BaseViewHolder> {

    public L2ChanceRenqiAdapter(@Nullable List<StarStock> data) {
        super(R.layout.item_l2_chance_renqi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StarStock item) {
        ItemL2ChanceRenqiBinding binding = DataBindingUtil.getBinding(helper.itemView);
        // The adapter position alone decides column and row: with 6 items, positions 4 and 5 are
        // highlighted; with 5 items, only position 4 is, since position 3 is odd and shares its
        // row with position 2.
        int index = helper.getAdapterPosition();

        binding.setStarStock(item);

        // 偶数位置（左列）
        binding.setDimmed(index % 2 == 0);

        // 是否处于最后一行
        binding.setHighlighted(index == getData().size() - 1 ||
                (index == getData().size() - 2) && (index % 2 == 0));

        binding.executePendingBindings();
    }
}

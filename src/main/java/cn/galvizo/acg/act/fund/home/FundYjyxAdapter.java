/*
 * Adapter that puts each FundListItem into the row's existing ItemFundYjyxBinding, highlights only
 * the last row, and executes the binding at once.
 */
package cn.galvizo.acg.act.fund.home;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.databinding.ItemFundYjyxBinding;

import com.chad.library.adapter.base.BaseViewHolder;

public class FundYjyxAdapter extends BaseDatabindingQuickAdapter<FundListItem, BaseViewHolder> {

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FundListItem item) {
        ItemFundYjyxBinding b = DataBindingUtil.getBinding(holder.itemView);
        // Only the final position is highlighted; with 3 items that is position 2.
        b.setHighlight(holder.getAdapterPosition() == getItemCount() - 1);
        b.setFundItem(item);

        b.executePendingBindings();
    }

    protected FundYjyxAdapter() {
        super(0, null);
    }
}

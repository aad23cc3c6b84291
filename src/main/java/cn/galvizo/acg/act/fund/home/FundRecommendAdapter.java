/*
 * Adapter that puts each FundListItem into the row's existing ItemFundRecommendBinding and flushes
 * the binding at once, so the row shows the item in the same pass.
 */
package cn.galvizo.acg.act.fund.home;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.databinding.ItemFundRecommendBinding;

import com.chad.library.adapter.base.BaseViewHolder;

public class FundRecommendAdapter extends BaseDatabindingQuickAdapter<FundListItem, BaseViewHolder> {
    @Override
    protected void convert(@NonNull BaseViewHolder holder, FundListItem item) {
        ItemFundRecommendBinding b = DataBindingUtil.getBinding(holder.itemView);
        b.setItem(item);
        b.executePendingBindings();
    }

    /**
     * Passes layout id 0 and no initial list to the base adapter; convert looks up a binding
     * already attached to the item view rather than inflating one.
     */
    protected FundRecommendAdapter() {
        super(0, null);
    }
}

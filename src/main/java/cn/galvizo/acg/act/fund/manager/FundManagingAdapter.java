/*
 * Binds each managing-fund item to its data-binding row layout for the quick-adapter list; the
 * view model fills and refreshes the data list.
 */
package cn.galvizo.acg.act.fund.manager;

import cn.galvizo.emstock.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.fund.ManagerFundItemModel;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.databinding.ItemFundManagingBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FundManagingAdapter extends BaseDatabindingQuickAdapter<ManagerFundItemModel, BaseViewHolder> {
    public FundManagingAdapter(@Nullable List<ManagerFundItemModel> data) {
        super(R.layout.item_fund_managing, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ManagerFundItemModel item) {
        // The row view is expected to carry a binding already created for it, because getBinding
        // returns an existing binding and does not inflate one.
        ItemFundManagingBinding binding = DataBindingUtil.getBinding(helper.itemView);
        binding.setItem(item);
        // Runs the bindings immediately, so a recycled row shows the new item in this pass.
        binding.executePendingBindings();
    }
}

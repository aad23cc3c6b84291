/*
 * Binds each ManagerFundItemModel row to the item_fund_managed layout through data binding, with
 * convert handing the row model to the binding.
 */
package cn.galvizo.acg.act.fund.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.fund.ManagerFundItemModel;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemFundManagedBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FundManagedAdapter extends BaseDatabindingQuickAdapter<ManagerFundItemModel, BaseViewHolder> {

    public FundManagedAdapter(@Nullable List<ManagerFundItemModel> data) {
        super(R.layout.item_fund_managed, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ManagerFundItemModel item) {
        // The binding is taken from the row's existing view, not inflated here.
        // executePendingBindings applies the item at once, so a recycled row doesn't briefly show
        // the previous item.
        ItemFundManagedBinding binding = (ItemFundManagedBinding) DataBindingUtil.getBinding(helper.itemView);
        binding.setItem(item);
        binding.executePendingBindings();
    }
}

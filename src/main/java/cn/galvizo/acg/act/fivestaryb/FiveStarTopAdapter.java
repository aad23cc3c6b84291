/*
 * Binds each ReportIndexModel to its data-bound item view for a list of top reports.
 */
package cn.galvizo.acg.act.fivestaryb;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.fivestar.ReportIndexModel;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemWxybTopListBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FiveStarTopAdapter extends BaseDatabindingQuickAdapter<ReportIndexModel, BaseViewHolder> {

    public FiveStarTopAdapter(@Nullable List<ReportIndexModel> data) {
        super(R.layout.item_wxyb_top_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportIndexModel model) {
        // The binding is fetched from the existing item view rather than inflated, so the item
        // layout must be a data-binding layout; executePendingBindings applies the new report at
        // once, so a recycled row does not keep showing the old one.
        ItemWxybTopListBinding binding = DataBindingUtil.getBinding(helper.itemView);
        binding.setReport(model);
        binding.executePendingBindings();
    }
}

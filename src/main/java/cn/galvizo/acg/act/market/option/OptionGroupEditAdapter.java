/*
 * Adapter for the group edit list: each OptionGroup is bound to its row's data binding, and the
 * row's name view is made clickable so the screen's child-click listener receives its taps.
 */
package cn.galvizo.acg.act.market.option;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.share.BaseDatabindingDraggableQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemOptionalGroupEditBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OptionGroupEditAdapter extends BaseDatabindingDraggableQuickAdapter<OptionGroup, BaseViewHolder> {
    public OptionGroupEditAdapter(List<OptionGroup> data) {
        super(R.layout.item_optional_group_edit, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OptionGroup item) {
        helper.addOnClickListener(R.id.act_group_edit_item_name);
        ItemOptionalGroupEditBinding binding = DataBindingUtil.getBinding(helper.itemView);
        binding.setGroup(item);
        // Applies the new group at once so a recycled row does not briefly show its previous
        // group.
        binding.executePendingBindings();
    }
}

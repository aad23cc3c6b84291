/*
 * Binds option groups, each wrapped as a GroupItem, to tag rows. convert only hands the item to
 * the binding, so the layout itself reads the name and the selected flag.
 */
package cn.galvizo.acg.act.multistock.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.act.market.option.OptionGroup;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemMultiStockGroupTagsBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MultiStockGroupAdapter extends BaseDatabindingQuickAdapter<MultiStockGroupAdapter.GroupItem, BaseViewHolder> {
    public MultiStockGroupAdapter(@Nullable List<GroupItem> groupList) {
        super(R.layout.item_multi_stock_group_tags, groupList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, GroupItem item) {
        ItemMultiStockGroupTagsBinding binding = DataBindingUtil.getBinding(baseViewHolder.itemView);
        binding.setItem(item);
        // Runs the bindings now, so a recycled tag shows its new group at once.
        binding.executePendingBindings();
    }

    public static class GroupItem {
        public long goodsId;
        public String name;
        /**
         * Starts unselected. Because it is an ObservableBoolean, changing it updates any views
         * bound to it without another call to convert.
         */
        public ObservableBoolean selected = new ObservableBoolean(false);
        public GroupItem(OptionGroup group) {
            // The group's id is stored in the field named goodsId.
            this.goodsId = group.groupId;
            this.name = group.groupName;
        }
        public String getName() {
            return name;
        }
    }
}

/*
 * Adapts the editable favorites list. Each row binds a SelectableItem, which pairs a fund list
 * item with an observable selected flag, and the adapter can collect the selected funds or set
 * every flag at once.
 */
package cn.galvizo.acg.act.fund.my.edit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemFundOptionEditBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FundOptionEditAdapter extends BaseDatabindingQuickAdapter<FundOptionEditAdapter.SelectableItem, BaseViewHolder> {

    public FundOptionEditAdapter(@Nullable List<SelectableItem> data) {
        super(R.layout.item_fund_option_edit, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SelectableItem item) {
        ItemFundOptionEditBinding binding = (ItemFundOptionEditBinding) DataBindingUtil.getBinding(helper.itemView);
        binding.setItem(item);
        binding.executePendingBindings();
    }

    /**
     * Returns the wrapped funds in list order, and an empty list, never null, when none is
     * selected.
     */
    public List<FundListItem> getSelectedItems() {
        List<FundListItem> selected = new ArrayList<>();
        for (SelectableItem item : getData()) {
            if (item.selected.get()) {
                selected.add(item.item);
            }
        }
        return selected;
    }

    public void selectAll(boolean selected) {
        for (SelectableItem item : getData()) {
            item.selected.set(selected);
        }
    }

    /**
     * Every wrapper starts unselected.
     */
    public static class SelectableItem {
        public FundListItem item;
        public ObservableBoolean selected;

        public SelectableItem(FundListItem item) {
            this.item = item;
            this.selected = new ObservableBoolean(false);
        }
    }
}

/*
 * Supplies rows for a horizontally scrolled fund list. The rows come from a list of FundOptionItem
 * that the owning model fills and clears directly through getItems. getView inflates a new
 * data-bound row or reuses one, binds the item, its goods, its fund and the adapter's current
 * scroll position, then flushes the bindings so the row is complete when returned. Newly inflated
 * rows are synced to the shared scroll position so they line up with rows already on screen.
 */
package cn.galvizo.acg.act.fund.list.hscroll;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.my.FundOptionItem;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.share.m.DimensionKt;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemFixedheaderFundOptionListviewBinding;
import cn.galvizo.sky.libs.widget.BaseListAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FundOptionAdapter extends BaseListAdapter {
    @NotNull
    private final List<FundOptionItem> items;
    private final boolean showFundType;

    public FundOptionAdapter(@NotNull List<FundOptionItem> list, boolean showFundType) {
        // The base class receives half of the screen width left after the goods column; e.g. a
        // 1080 px screen with a 360 px column gives (1080 - 360) / 2 = 360.
        super((DataModule.SCREEN_WIDTH - DimensionKt.getDimenPixelSize(R.dimen.hscroll_width_goods)) / 2);
        this.items = list;
        this.showFundType = showFundType;
        setScrollMode(1);
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @NotNull
    @Override
    public FundOptionItem getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so an item's id changes when items are inserted at the front of the
        // list.
        return i;
    }

    @NotNull
    public final List<FundOptionItem> getItems() {
        return items;
    }

    @NotNull
    @Override
    public View getView(int i, @Nullable View convertView, @NotNull ViewGroup parent) {
        ItemFixedheaderFundOptionListviewBinding binding;
        if (convertView == null) {
            ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_fixedheader_fund_option_listview, parent, false);
            binding = (ItemFixedheaderFundOptionListviewBinding) inflate;
            // Only freshly inflated rows are synced; a recycled row is reused without this call.
            syncScrollPosition(getScrollPosition(), (ViewGroup) binding.getRoot());
        } else {
            ViewDataBinding binding2 = DataBindingUtil.getBinding(convertView);
            binding = (ItemFixedheaderFundOptionListviewBinding) binding2;
        }
        FundOptionItem item = getItem(i);
        binding.setListItem(item);
        binding.setGoods(item.getGoods());
        binding.setFundItem(item.fund);
        binding.setCellIndex(getScrollPosition());
        // Rows are expanded exactly when the fund type is not shown.
        binding.setExpanded(!this.showFundType);
        // Bindings are executed at once so the returned view already shows this position's data
        // rather than the recycled row's.
        binding.executePendingBindings();
        View root = binding.getRoot();
        return root;
    }
}

/*
 * List adapter for tab rows where each RowItem's type picks one of two layouts: type 0 or type 1.
 * convert binds the item to the row's data binding under variable id 155 and applies it at once.
 * RowItem keeps its selection, subtitle and theme color as observables, so later changes reach the
 * row through the binding.
 */
package cn.galvizo.acg.act.market.business.ashare;

import cn.galvizo.emstock.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter;
import cn.galvizo.acg.util.ThemeUtil;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HuShenTopListMoreTabAdapter extends BaseDatabindingMultiItemQuickAdapter<HuShenTopListMoreTabAdapter.RowItem, BaseViewHolder> {
    public HuShenTopListMoreTabAdapter(@Nullable List<RowItem> data) {
        super(data);
        addItemType(0, R.layout.item_hushen_top_listmore_tab);
        addItemType(1, R.layout.item_hushen_top_listmore_tab_jl);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, RowItem item) {
        // getBinding needs the row view to have been inflated with data binding;
        // executePendingBindings applies the new item now rather than on the next frame.
        ViewDataBinding binding = DataBindingUtil.getBinding(helper.itemView);
        binding.setVariable(155, item);
        binding.executePendingBindings();
    }

    public static class RowItem implements MultiItemEntity {
        public int itemType;
        public String title;
        public ObservableBoolean selected;
        public ObservableField<String> subtitle;
        public ObservableInt themeColor;

        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Defaults to layout type 0, unselected.
         */
        public RowItem(String title) {
            this(0, title, false);
        }

        public RowItem(int itemType, String title, boolean selected) {
            this.itemType = itemType;
            this.title = title;
            this.selected = new ObservableBoolean(selected);
            // The subtitle starts as a " -- " placeholder, and themeColor is read from the theme
            // once at construction.
            this.subtitle = new ObservableField<>(" -- ");
            this.themeColor = new ObservableInt(ThemeUtil.getTheme().themeHolder);
        }
    }
}

package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.widget.FixedHeaderItemView;

/**
 * Binding for layout/item_yyb_income_list: one branch income row, its cells from the item's
 * fields at the adapter's cell width (listField).
 */
public abstract class ItemYybIncomeListBinding extends ViewDataBinding {

    @NonNull
    public final FixedHeaderItemView rowView;

    @Bindable
    protected GoodsListItem mGoodsListItem;

    /**
     * Boxed, so it may be null; the Impl unboxes null to a cell width of 0.
     */
    @Bindable
    protected Integer mListField;

    protected ItemYybIncomeListBinding(Object _bindingComponent, View _root, int _localFieldCount, FixedHeaderItemView rowView) {
        super(_bindingComponent, _root, _localFieldCount);
        // rowView is the layout's root view.
        this.rowView = rowView;
    }

    public abstract void setGoodsListItem(@Nullable GoodsListItem goodsListItem);

    public abstract void setListField(@Nullable Integer listField);

    @Nullable
    public GoodsListItem getGoodsListItem() {
        return mGoodsListItem;
    }

    @Nullable
    public Integer getListField() {
        return mListField;
    }
}

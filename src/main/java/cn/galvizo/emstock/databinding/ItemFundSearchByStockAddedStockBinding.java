package cn.galvizo.emstock.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;

/**
 * Binding for layout/item_fund_search_by_stock_added_stock, with the views its callers read.
 */
public abstract class ItemFundSearchByStockAddedStockBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnClose;

    /**
     * setGoods in the subclass writes this and schedules a rebind. Writing the field directly
     * schedules nothing.
     */
    @Bindable
    protected cn.galvizo.acg.share.model.Goods mGoods;

    protected ItemFundSearchByStockAddedStockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
    }

    /**
     * goods may be null, which shows an empty name.
     */
    public abstract void setGoods(@Nullable cn.galvizo.acg.share.model.Goods goods);

    @Nullable
    public cn.galvizo.acg.share.model.Goods getGoods() {
        return mGoods;
    }

    /**
     * Uses the default binding component. With attachToRoot true, the root is added to the given
     * parent.
     */
    @NonNull
    public static ItemFundSearchByStockAddedStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFundSearchByStockAddedStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFundSearchByStockAddedStockBinding>inflateInternal(inflater, R.layout.item_fund_search_by_stock_added_stock, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller attaches the root.
     */
    @NonNull
    public static ItemFundSearchByStockAddedStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFundSearchByStockAddedStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemFundSearchByStockAddedStockBinding>inflateInternal(inflater, R.layout.item_fund_search_by_stock_added_stock, null, false, component);
    }
}

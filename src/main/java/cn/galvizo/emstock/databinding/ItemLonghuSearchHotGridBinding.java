package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;

/**
 * Binding for layout/item_longhu_search_hot_grid: a recommended goods cell, rank and name.
 */
public abstract class ItemLonghuSearchHotGridBinding extends ViewDataBinding {

    /**
     * Never written by the Impl's executeBindings; callers set its text.
     */
    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView digitalView;

    @NonNull
    public final android.widget.TextView nameText;

    /**
     * Only its goodsName is read, and the Impl observes that field.
     */
    @Bindable
    protected Goods mGoods;

    /**
     * Both views are handed in by the subclass from its mapped bindings.
     */
    protected ItemLonghuSearchHotGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.acg.widget.DigitalTextView digitalView
        , android.widget.TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.digitalView = digitalView;
        this.nameText = nameText;
    }

    public abstract void setGoods(@Nullable Goods goods);

    @Nullable
    public Goods getGoods() {
        return mGoods;
    }
}

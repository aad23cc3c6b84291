package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import cn.galvizo.acg.share.model.Goods;
import common.AdItemListener;

/**
 * Binding for layout/item_page_option_index: one pager page holding a group of index quotes.
 */
public abstract class ItemPageOptionIndexBinding extends ViewDataBinding {

    @Bindable
    protected List<Goods> mGoodsList;

    @Bindable
    protected AdItemListener<Goods> mCallback;

    protected ItemPageOptionIndexBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setGoodsList(@Nullable List<Goods> goodsList);

    /**
     * Returns the stored reference as last set, null until a list is given.
     */
    @Nullable
    public List<Goods> getGoodsList() {
        return mGoodsList;
    }

    public abstract void setCallback(@Nullable AdItemListener<Goods> callback);

    /**
     * Returns the callback as last set, null until one is given.
     */
    @Nullable
    public AdItemListener<Goods> getCallback() {
        return mCallback;
    }
}

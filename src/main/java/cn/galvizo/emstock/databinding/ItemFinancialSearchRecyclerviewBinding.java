/*
 * Declares a search result row binding with two bindable values, the search keyword and the
 * matching goods. It exposes no views. The subclass implements both setters and builds the
 * highlighted texts.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.financial.FinancialListGoods;

public abstract class ItemFinancialSearchRecyclerviewBinding extends ViewDataBinding {
    @Bindable
    protected String keyword;
    @Bindable
    protected FinancialListGoods goods;

    /**
     * No views are passed up: the subclass keeps its own view fields.
     */
    protected ItemFinancialSearchRecyclerviewBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setKeyword(@Nullable String keyword);

    public abstract void setGoods(@Nullable FinancialListGoods goods);
}

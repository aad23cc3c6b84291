/*
 * Declares the binding for one category entry, with a single bindable CategoryItem that the
 * concrete subclass applies in setCategory; setItem is an alias that forwards to it.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.value.custom.StrategyCustomCategoryAdapter;

public abstract class ItemStrategyCustomCatogoryBinding extends ViewDataBinding {

    @Bindable
    protected StrategyCustomCategoryAdapter.CategoryItem mCategory;

    protected ItemStrategyCustomCatogoryBinding(
        Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCategory(@Nullable StrategyCustomCategoryAdapter.CategoryItem category);

    /**
     * Forwards unchanged to setCategory, so both entry points share one code path.
     */
    public void setItem(StrategyCustomCategoryAdapter.CategoryItem value) {
        setCategory(value);
    }
}

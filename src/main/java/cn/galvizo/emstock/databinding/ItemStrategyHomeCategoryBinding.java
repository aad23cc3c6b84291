/*
 * Declares a binding for a strategy-home category item whose only variable is a
 * StrategyHomeCategoryAdapter.CategoryItem, and leaves setItem to a concrete subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.value.strategy.StrategyHomeCategoryAdapter;

public abstract class ItemStrategyHomeCategoryBinding extends ViewDataBinding {
    @Bindable
    protected StrategyHomeCategoryAdapter.CategoryItem mItem;

    protected ItemStrategyHomeCategoryBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The implementing subclass stores the item in mItem; null is allowed.
     */
    public abstract void setItem(@Nullable StrategyHomeCategoryAdapter.CategoryItem item);
}

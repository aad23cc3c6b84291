package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.strategy.list.StrategyListCategoryAdapter;
import androidx.databinding.Bindable;

/**
 * Base of ItemStrategyListCategoryBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemStrategyListCategoryBinding extends ViewDataBinding {

    /**
     * Null until setItem is called. getItem returns it as last set.
     */
    @Bindable
    protected StrategyListCategoryAdapter.StrategyCategoryItem mItem;

    protected ItemStrategyListCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable StrategyListCategoryAdapter.StrategyCategoryItem Item);

    @Nullable
    public StrategyListCategoryAdapter.StrategyCategoryItem getItem() {
        return mItem;
    }
}

package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.strategy.list.StrategyListCategoryAdapter;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyTagModel;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import theme.ThemeColors;
import androidx.databinding.Bindable;

/**
 * Base of ItemStrategyListCategoryBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemStrategyListCategoryBinding extends ViewDataBinding {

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

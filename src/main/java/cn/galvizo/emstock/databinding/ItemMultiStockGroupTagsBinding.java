package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ItemMultiStockGroupTagsBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemMultiStockGroupTagsBinding extends ViewDataBinding {

    @Bindable
    protected cn.galvizo.acg.act.multistock.adapters.MultiStockGroupAdapter.GroupItem groupItem;

    protected ItemMultiStockGroupTagsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setGroupItem(@Nullable cn.galvizo.acg.act.multistock.adapters.MultiStockGroupAdapter.GroupItem GroupItem);

    /**
     * Forwards to setGroupItem, so callers that bind the row under the name "item" set the same
     * groupItem variable.
     */
    public void setItem(@Nullable cn.galvizo.acg.act.multistock.adapters.MultiStockGroupAdapter.GroupItem value) {
        setGroupItem(value);
    }
}

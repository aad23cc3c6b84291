package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ItemTopicStockListBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemTopicStockListBinding extends ViewDataBinding {

    /**
     * Read back through getGoods.
     */
    @Bindable
    protected cn.galvizo.acg.share.model.Goods mGoods;

    protected ItemTopicStockListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The Goods shown by this item.
     */
    public abstract void setGoods(@Nullable cn.galvizo.acg.share.model.Goods Goods);

    @Nullable
    public cn.galvizo.acg.share.model.Goods getGoods() {
        // Returns mGoods as it stands, which is null until it is set.
        return mGoods;
    }
}

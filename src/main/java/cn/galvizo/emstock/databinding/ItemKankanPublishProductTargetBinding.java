/*
 * Abstract base for one selectable product row binding, holding a product view model and a
 * selected flag. The getters return the stored fields directly, while both setters are abstract
 * and must be supplied by a subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.kankan.KankanUserModel;

public abstract class ItemKankanPublishProductTargetBinding extends ViewDataBinding {

    @Bindable
    protected KankanUserModel.ProductViewModel mProduct;
    @Bindable
    protected boolean mSelected;

    protected ItemKankanPublishProductTargetBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setSelected(boolean isSelected);
    /**
     * Returns the stored flag as is; it is false until a setter first assigns it, by Java's
     * default for boolean fields.
     */
    public boolean isSelected() {
        return mSelected;
    }
    @Nullable
    public KankanUserModel.ProductViewModel getProduct() {
        return mProduct;
    }
    public abstract void setProduct(@Nullable KankanUserModel.ProductViewModel product);
}

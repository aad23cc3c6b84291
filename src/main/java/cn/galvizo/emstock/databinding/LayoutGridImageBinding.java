package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/layout_grid_image, with the views its callers read.
 */
public abstract class LayoutGridImageBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView gridList;

    @Bindable
    protected Object mSelected;

    /**
     * Views arrive by position; a subclass must pass gridList in this slot.
     */
    protected LayoutGridImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView gridList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridList = gridList;
    }

    /**
     * The subclass marks the binding dirty on every call, even when the value is unchanged.
     */
    public abstract void setSelected(@Nullable Object selected);
}

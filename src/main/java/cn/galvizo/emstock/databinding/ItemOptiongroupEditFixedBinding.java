/*
 * Declares the fixed group row binding: the dividerView reference and the bindable groupName
 * string, which subclasses store and apply through setGroupName.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOptiongroupEditFixedBinding extends ViewDataBinding {
    @Bindable
    protected String groupName;
    @NonNull
    public final View dividerView;

    protected ItemOptiongroupEditFixedBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View dividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
    }

    /**
     * Takes a plain string, so the row changes only when this setter is called again.
     */
    public abstract void setGroupName(@Nullable String groupName);
}

package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of EmptyViewMinuteThreeLevBindingImpl: the views it maps and the variables it binds.
 */
public abstract class EmptyViewMinuteThreeLevBinding extends ViewDataBinding {

    /**
     * A primitive boolean, so it is false until setSelected is called.
     */
    @Bindable
    protected boolean selected;

    /**
     * No child views are mapped; only the root is bound.
     */
    protected EmptyViewMinuteThreeLevBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSelected(@Nullable boolean Selected);
}

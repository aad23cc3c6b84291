package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ItemPopQuoteLandIndsBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemPopQuoteLandIndsBinding extends ViewDataBinding {

    @Bindable
    protected java.lang.String label;

    @Bindable
    protected boolean enabled;

    protected ItemPopQuoteLandIndsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(@Nullable java.lang.String Text);

    /**
     * Up is a primitive boolean, so it is never null.
     */
    public abstract void setUp(@Nullable boolean Up);
}

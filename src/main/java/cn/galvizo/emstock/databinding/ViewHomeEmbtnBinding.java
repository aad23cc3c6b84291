package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/view_home_embtn, with the views its callers read.
 */
public abstract class ViewHomeEmbtnBinding extends ViewDataBinding {

    /**
     * _localFieldCount is how many observables the binding can watch; the generated subclass
     * passes 0.
     */
    protected ViewHomeEmbtnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

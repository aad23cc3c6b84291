/*
 * Declares the binding type for the header_strategy_custom layout, which has no bindable variable.
 * The static inflate methods build that layout unattached, using the default binding component
 * unless one is supplied.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderStrategyCustomBinding extends ViewDataBinding {

    protected HeaderStrategyCustomBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }


    @NonNull
    public static HeaderStrategyCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HeaderStrategyCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false returns a detached root that the caller must add itself.
        return (HeaderStrategyCustomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_strategy_custom, null, false, component);
    }

}

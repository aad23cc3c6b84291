/*
 * Abstract binding for the empty_view_message_no_data layout. It declares a bindable String text,
 * leaves its setter to the subclass, and inflates the layout through a LayoutInflater.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyViewMessageNoDataBinding extends ViewDataBinding {
    protected EmptyViewMessageNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(@Nullable String Text);

    @Bindable
    protected String text;

    @NonNull
    public static EmptyViewMessageNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates using the default DataBindingComponent set for the application.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmptyViewMessageNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent view and with attachToParent false, so the returned binding's
        // root stays detached until the caller adds it.
        return (EmptyViewMessageNoDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.empty_view_message_no_data, null, false, component);
    }
}

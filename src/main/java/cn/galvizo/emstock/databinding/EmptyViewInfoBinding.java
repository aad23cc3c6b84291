/*
 * Abstract binding for the empty_view_info layout. It holds a bindable text value whose setter the
 * subclass implements, and offers inflate helpers that build the view tree from a LayoutInflater.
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

public abstract class EmptyViewInfoBinding extends ViewDataBinding {
    protected EmptyViewInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(@Nullable String Text);

    @Bindable
    protected String text;

    @NonNull
    public static EmptyViewInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the application-wide default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmptyViewInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and with attachToParent false, so the caller must add the
        // returned root view itself.
        return (EmptyViewInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.empty_view_info, null, false, component);
    }
}

/*
 * Declares a header row binding with one bindable input, a title string, which the concrete
 * subclass applies; null is accepted.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemFocusJiepanHeaderBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected String mTitle;

    protected ItemFocusJiepanHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitle(@Nullable String title);
}

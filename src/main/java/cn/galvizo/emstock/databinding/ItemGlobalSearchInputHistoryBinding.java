/*
 * Declares the binding type for an input-history row: one bindable string, mText, which the
 * concrete binding sets through setText; no view fields are exposed.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGlobalSearchInputHistoryBinding extends ViewDataBinding {
    @Bindable
    protected String mText;

    protected ItemGlobalSearchInputHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(@Nullable String Text);
}

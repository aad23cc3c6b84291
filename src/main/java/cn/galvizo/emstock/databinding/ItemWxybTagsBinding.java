/*
 * Declares the base for a tag row binding with one bindable string, tagName, which a concrete
 * subclass stores and applies to its views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWxybTagsBinding extends ViewDataBinding {
    public abstract void setTagName(@Nullable java.lang.String tagName);

        @Bindable
        protected java.lang.String mTagName;

    protected ItemWxybTagsBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
}

/*
 * Declares a binding holding the layout's single TextView and a bindable title field for
 * subclasses to read.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomePageBinding extends ViewDataBinding {
    @Bindable
    protected String title;
    @NonNull
    public final TextView textView;

    protected ItemHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}

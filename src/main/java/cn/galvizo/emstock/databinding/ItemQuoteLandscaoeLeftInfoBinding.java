/*
 * Declares the two nullable string inputs of an info item, title and value, as @Bindable fields;
 * the setters are left for a subclass to implement along with its own view updates.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemQuoteLandscaoeLeftInfoBinding extends ViewDataBinding {

    @Bindable
    protected String mValue;
    @Bindable
    protected String mTitle;


    protected ItemQuoteLandscaoeLeftInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount
        );

    }

    /**
     * Set the value
     *
     */
    public abstract void setValue( @Nullable String value);

    /**
     * Set the title
     *
     */
    public abstract void setTitle( @Nullable String title);
}

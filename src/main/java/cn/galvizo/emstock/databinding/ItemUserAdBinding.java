/*
 * Declares the binding contract for an ad row: a nullable image URL held in the bindable
 * mImageUrl, which ItemUserAdBindingImpl stores and binds when setImageUrl is called.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemUserAdBinding extends ViewDataBinding {
    // setters
    public abstract void setImageUrl(@Nullable String ImageUrl);

    protected ItemUserAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    @Bindable
    protected String mImageUrl;


}

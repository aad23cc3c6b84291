/*
 * Declares the bindable tag text for a tag item layout whose constructor also receives an
 * ImageView; subclasses bind the text through setTag.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFundPackCreateTagBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected String tag;

    protected ItemFundPackCreateTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView removeImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTag(@Nullable String Tag);

    public String getTag() {
        return tag;
    }
}

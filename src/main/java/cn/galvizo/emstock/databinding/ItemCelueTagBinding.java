/*
 * Holds one bindable string, tagText, for a tag item that exposes no child views; setTagName
 * simply forwards to setTagText.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCelueTagBinding extends ViewDataBinding {

    @Bindable
    protected String tagText;

    protected ItemCelueTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTagText(@Nullable String TagText);

    public void setTagName(@Nullable String tagName) {
        setTagText(tagName);
    }

}

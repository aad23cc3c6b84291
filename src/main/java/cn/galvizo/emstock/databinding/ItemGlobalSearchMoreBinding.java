/*
 * Declares the binding type for a search row with a bindable GlobalSearchResultItem, set through
 * setItem; a subclass supplies the views, and this type keeps no view fields.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.globalsearch.GlobalSearchResultItem;

public abstract class ItemGlobalSearchMoreBinding extends ViewDataBinding {
    @Bindable
    protected GlobalSearchResultItem mItem;

    protected ItemGlobalSearchMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable GlobalSearchResultItem Item);
}

/*
 * Declares the binding type for an empty-result search row: a bindable GlobalSearchResultItem,
 * with no view fields and no setter of its own.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.globalsearch.GlobalSearchResultItem;

public abstract class ItemGlobalSearchNoneBinding extends ViewDataBinding {
    @Bindable
    protected GlobalSearchResultItem mItem;

    protected ItemGlobalSearchNoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

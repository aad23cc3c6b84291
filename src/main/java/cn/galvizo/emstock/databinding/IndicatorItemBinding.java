/*
 * Abstract binding for an item layout that holds a NavItem variable and exposes no views of its
 * own; the subclass binds the item's icon.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.home.NavItem;

public abstract class IndicatorItemBinding extends ViewDataBinding {
    @Bindable
    protected NavItem mNavItem;

    protected IndicatorItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

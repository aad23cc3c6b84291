/*
 * Abstract binding for the suspension content row. It declares the bindable RTSuspensionStockItem
 * mItem, which the subclass's setItem stores and its executeBindings reads.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.l2.rt_sus_analyze.RTSuspensionStockItem;

public abstract class ItemL2RtSuspensionContentBinding extends ViewDataBinding {


    @Bindable
    protected RTSuspensionStockItem mItem;

    protected ItemL2RtSuspensionContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

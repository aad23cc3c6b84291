/*
 * Abstract binding for the expandable suspension row. It declares the bindable
 * RTSuspensionExpandItem mItem, which the subclass's setItem stores and its rebinds read.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.l2.rt_sus_analyze.RTSuspensionExpandItem;

public abstract class ItemL2RtSuspensionExpandBinding extends ViewDataBinding {


    @Bindable
    protected RTSuspensionExpandItem mItem;

    protected ItemL2RtSuspensionExpandBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

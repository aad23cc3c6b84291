/*
 * Abstract binding for the suspension block header row. It declares two bindable values, the
 * RTSuspensionBlockItem mItem and the boolean mExpanded, which a subclass sets and binds to the
 * header's views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.l2.rt_sus_analyze.RTSuspensionBlockItem;

public abstract class ItemL2RtSuspensionHeaderBinding extends ViewDataBinding {


    @Bindable
    protected RTSuspensionBlockItem mItem;
    @Bindable
    protected boolean mExpanded;

    protected ItemL2RtSuspensionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

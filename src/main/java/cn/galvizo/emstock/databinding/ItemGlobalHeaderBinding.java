/*
 * Base for the global market header binding: it holds only a protected bindable Goods value for
 * the implementing class and declares no views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;

public abstract class ItemGlobalHeaderBinding extends ViewDataBinding {
    @Bindable
    protected Goods mGoods;

    protected ItemGlobalHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

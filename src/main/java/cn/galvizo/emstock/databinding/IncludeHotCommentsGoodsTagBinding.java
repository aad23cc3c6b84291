/*
 * Holds the Goods shown by a single tag view. The subclass implements setGoods to store it in
 * mGoods and trigger a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;

public abstract class IncludeHotCommentsGoodsTagBinding extends ViewDataBinding {
    @Bindable
    protected Goods mGoods;

    protected IncludeHotCommentsGoodsTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setGoods(@Nullable Goods goods);
}

package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;

/**
 * Base for a layout bound to one Goods item.
 */
public abstract class IncludeHaoguGoodsInfoBinding extends ViewDataBinding {

    @Bindable
    protected Goods mGoods;

    protected IncludeHaoguGoodsInfoBinding(Object localObject, View view, int viewId) {
        super(localObject, view, viewId);
    }

    public abstract void setGoods(@Nullable Goods Goods);

}

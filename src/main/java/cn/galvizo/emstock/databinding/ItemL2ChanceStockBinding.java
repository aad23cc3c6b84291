/*
 * Abstract base for a stock row. It holds the icon and container views handed in by a subclass,
 * plus the bindable Goods and selected state. ItemL2ChanceStockBindingImpl supplies both views
 * from its mapped array and writes both fields through its setters.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;

public abstract class ItemL2ChanceStockBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @Bindable
    protected Goods mGoods;
    @Bindable
    protected boolean mSelected;
    protected ItemL2ChanceStockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.LinearLayout containerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.containerLayout = containerLayout;
    }
}

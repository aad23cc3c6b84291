/*
 * Declares the abstract binding for a stock-selection detail row. It exposes the root layout and
 * holds the bindable Goods, whose setter the subclass implements.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;

public abstract class ItemL2StockselDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @Bindable
    protected Goods goods;

    /**
     * The subclass passes the layout's root view (binding slot 0) as rootLayout.
     */
    protected ItemL2StockselDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setGoods(@Nullable Goods Goods);

}

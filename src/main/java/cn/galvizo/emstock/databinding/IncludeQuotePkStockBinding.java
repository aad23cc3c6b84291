/*
 * Declares the views and the Goods variable for a comparison slot, which shows either an add area
 * or a stock's name and code; the binding logic is left to the implementation.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;

public abstract class IncludeQuotePkStockBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView codeView;
    //比一比页读取的名称：添加区与移除图标
    @NonNull
    public final LinearLayout layoutAddGoods;
    @NonNull
    public final ImageView ivGoodsRemove;

    /**
     * The implementation shows containerLayout and hides the data area while mGoods is null.
     */
    @Bindable
    protected Goods mGoods;

    protected IncludeQuotePkStockBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconInfo, ImageView iconView, LinearLayout containerLayout, TextView nameView, TextView codeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.nameView = nameView;
        this.codeView = codeView;
        // layoutAddGoods and ivGoodsRemove are the same objects as containerLayout and iconView,
        // so code that uses either name acts on the same view.
        this.layoutAddGoods = containerLayout;
        this.ivGoodsRemove = iconView;
    }

    public abstract void setGoods(@Nullable Goods Goods);
}

/*
 * Declares the binding for a filtered-stock row. The constructor receives the row's price, code,
 * change and name views, its root layout and a divider view, and keeps them as public fields. The
 * shown stock lives in mStock and is set only through the subclass's setGoods.
 */
package cn.galvizo.emstock.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemStrategyFiltBinding extends ViewDataBinding {

    @NonNull
    public final DigitalTextView priceView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final DigitalTextView codeView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final DigitalTextView changeView;
    @NonNull
    public final View divider;

    /**
     * The row holds one stock, set through setGoods.
     */
    @Bindable
    protected Goods mStock;

    protected ItemStrategyFiltBinding(
        Object _bindingComponent, View _root, int _localFieldCount, DigitalTextView priceView,
        LinearLayout rootLayout, DigitalTextView codeView, TextView nameText,
        DigitalTextView changeView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceView = priceView;
        this.rootLayout = rootLayout;
        this.codeView = codeView;
        this.nameText = nameText;
        this.changeView = changeView;
        this.divider = divider;
    }

    /**
     * This is abstract, so the subclass decides how the row's views follow the given Goods,
     * including null.
     */
    public abstract void setGoods(@Nullable Goods goods);
}

/*
 * Declares the views of one stock row: rate, code, name, price, change and a background view, plus
 * the PoolStockItem it shows. The constructor only stores the views it is handed, and they stay
 * fixed for the life of the binding. Filling the views from the item is left to the subclass
 * through setItem.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fivestarband.home.PoolStockItem;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemFivestarbandMainZdgzstockBinding extends ViewDataBinding {
    /**
     * The subclass reads this item on each rebind, and setItem is its only writer.
     */
    @Bindable
    protected PoolStockItem mItem;
    @NonNull
    public final DigitalTextView rateView;
    @NonNull
    public final DigitalTextView codeView;// 代码
    @NonNull
    public final TextView nameView;// 名称
    @NonNull
    public final DigitalTextView priceView;// 现价
    @NonNull
    public final DigitalTextView changeView;// 幅度
    @NonNull
    public final View backgroundView;// 背景色


    protected ItemFivestarbandMainZdgzstockBinding(Object bindingComponent, View root, int localFieldCount
            , DigitalTextView rateView
            , DigitalTextView codeView, TextView nameView, DigitalTextView priceView, DigitalTextView changeView, View backgroundView) {
        super(bindingComponent, root, localFieldCount);
        this.rateView = rateView;
        this.codeView = codeView;
        this.nameView = nameView;
        this.priceView = priceView;
        this.changeView = changeView;
        this.backgroundView = backgroundView;
    }

    /**
     * Implementations record that the item changed and ask for a rebind, rather than touching the
     * views directly.
     */
    public abstract void setItem(@Nullable PoolStockItem item);


}

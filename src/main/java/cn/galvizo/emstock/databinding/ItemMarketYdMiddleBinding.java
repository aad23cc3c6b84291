/*
 * Base binding type for a middle list row. It exposes a DashView, an ImageView, a ConstraintLayout
 * container and two TextViews as public final fields, and holds the bindable MarketYDStockItem
 * that the subclass reads when binding. The constructor only stores the given views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.strategyradar.marketmove.MarketYDStockItem;
import cn.galvizo.acg.widget.DashView;

public abstract class ItemMarketYdMiddleBinding extends ViewDataBinding {

    /**
     * Protected; the subclass setter assigns it, marks it dirty and requests a rebind.
     */
    @Bindable
    protected MarketYDStockItem item;
    @NonNull
    public final DashView dashView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    protected ItemMarketYdMiddleBinding(Object bindingComponent, View root, int localFieldCount, DashView dashView
            , ImageView imageView, ConstraintLayout container, TextView titleText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.dashView = dashView;
        this.imageView = imageView;
        this.container = container;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}

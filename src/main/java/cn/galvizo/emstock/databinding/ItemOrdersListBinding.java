/*
 * Holds the view references for an order list row, each stored once by the constructor, plus the
 * bindable orderInfo field that a subclass fills and binds into those views. The constructor only
 * forwards the binding component, root and local field count to ViewDataBinding and stores the
 * five views; it reads no order data.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.orderlist.OrderInfo;
import cn.galvizo.acg.widget.CountDownTimerView;
import cn.galvizo.acg.widget.PriceTextView;
import cn.galvizo.acg.widget.RadiusTextView;

public abstract class ItemOrdersListBinding extends ViewDataBinding {
    @Bindable
    protected OrderInfo orderInfo;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final PriceTextView priceView;
    @NonNull
    public final CountDownTimerView countDownView;
    @NonNull
    public final RadiusTextView statusView;
    @NonNull
    public final TextView nameView;

    protected ItemOrdersListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout rootLayout
            , PriceTextView priceView
            , CountDownTimerView countDownView
            , RadiusTextView statusView
            , TextView nameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.priceView = priceView;
        this.countDownView = countDownView;
        this.statusView = statusView;
        this.nameView = nameView;
    }
}

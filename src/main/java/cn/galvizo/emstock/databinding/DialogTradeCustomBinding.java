package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of DialogTradeCustomBindingImpl: the views it maps and the variables it binds.
 */
public abstract class DialogTradeCustomBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button cancelButton;

    @NonNull
    public final android.widget.Button confirmButton;

    @NonNull
    public final android.widget.ImageView closeIcon;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final android.widget.TextView priceView;

    @NonNull
    public final android.widget.TextView amountView;

    /**
     * Fields are final and set only here, in argument order. cancelButton and confirmButton are
     * both Button, and titleView, priceView and amountView are all TextView, so swapped arguments
     * compile and wire the wrong view.
     */
    protected DialogTradeCustomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button cancelButton
        , android.widget.Button confirmButton
        , android.widget.ImageView closeIcon
        , android.widget.LinearLayout rootLayout
        , android.view.View divider
        , android.widget.TextView titleView
        , android.widget.TextView priceView
        , android.widget.TextView amountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.closeIcon = closeIcon;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.titleView = titleView;
        this.priceView = priceView;
        this.amountView = amountView;
    }
}

/*
 * Base type of the binding for a trade dialog. It holds three bindable values (a text, a long
 * price and a Goods) and three public views: two buttons and an icon. Subclasses get the views
 * from the layout and implement the setters.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class DialogTrainTradeBinding extends androidx.databinding.ViewDataBinding  {
    // bindings
    @Bindable
    protected String text;
    @Bindable
    protected long price;
    @Bindable
    protected cn.galvizo.acg.share.model.Goods goods;
    // views
    @NonNull
public final cn.galvizo.acg.widget.RadiusTextView buyButton;
    @NonNull
public final android.widget.ImageView icon;
    @NonNull
public final cn.galvizo.acg.widget.RadiusTextView sellButton;

    /**
     * _localFieldCount is passed to ViewDataBinding and sets how many observable slots the
     * subclass may register.
     */
    protected DialogTrainTradeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.acg.widget.RadiusTextView buyButton
        , android.widget.ImageView icon
        , cn.galvizo.acg.widget.RadiusTextView sellButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyButton = buyButton;
        this.icon = icon;
        this.sellButton = sellButton;
    }

    /**
     * Only text and price have abstract setters here. A subclass that binds goods must declare its
     * own setter.
     */
    public abstract void setText(@Nullable String text);

    public  abstract void setPrice(long price);
}

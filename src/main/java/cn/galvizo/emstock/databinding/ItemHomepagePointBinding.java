package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ItemHomepagePointBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemHomepagePointBinding extends ViewDataBinding {

    /**
     * Views are stored in parameter order: icon, container, title.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView iconView;

    @NonNull
    public final android.widget.LinearLayout containerLayout;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Null until set. Only the Impl decides how setItem fills it.
     */
    @Bindable
    protected cn.galvizo.acg.act.home.MarketAnalyseItem pointItem;

    /**
     * Views are stored exactly as passed; the Impl must pass them in this order.
     */
    protected ItemHomepagePointBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView iconView
        , android.widget.LinearLayout containerLayout
        , android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
    }

    public abstract void setItem(@Nullable cn.galvizo.acg.act.home.MarketAnalyseItem Item);
}

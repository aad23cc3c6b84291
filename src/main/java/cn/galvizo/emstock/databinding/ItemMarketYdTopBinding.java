/*
 * Base binding type for the header row. It holds the bindable MarketYDHeaderItem read by the
 * subclass and exposes a DashView, an ImageView and the title TextView as public final fields,
 * stored once in the constructor along with the observed field count passed to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.strategyradar.marketmove.MarketYDHeaderItem;
import cn.galvizo.acg.widget.DashView;

public abstract class ItemMarketYdTopBinding extends ViewDataBinding {

    @Bindable
    protected MarketYDHeaderItem item;
    @NonNull
    public final DashView dashView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;

    protected ItemMarketYdTopBinding(Object bindingComponent, View root, int localFieldCount, DashView dashView, ImageView imageView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.dashView = dashView;
        this.imageView = imageView;
        this.titleText = titleText;
    }
}

package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_multi_k, with the views its callers read.
 */
public abstract class ItemMultiKBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView amplitudeText;

    @NonNull
    public final android.widget.ImageView arrowImage;

    @NonNull
    public final cn.galvizo.acg.act.multistock.kline.MultiKlineContainer klineContainer;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.TextView priceText;

    @NonNull
    public final android.widget.TextView turnoverText;

    @NonNull
    public final android.widget.TextView volumeText;

    /**
     * Must be a GoodsItem or null, because ItemMultiKBindingImpl casts it when binding.
     */
    @Bindable
    protected Object mStockItem;

    /**
     * The view parameters arrive in the order ItemMultiKBindingImpl reads them from
     * bindings[1..7].
     */
    protected ItemMultiKBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView amplitudeText
        , android.widget.ImageView arrowImage
        , cn.galvizo.acg.act.multistock.kline.MultiKlineContainer klineContainer
        , android.widget.TextView nameText
        , android.widget.TextView priceText
        , android.widget.TextView turnoverText
        , android.widget.TextView volumeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amplitudeText = amplitudeText;
        this.arrowImage = arrowImage;
        this.klineContainer = klineContainer;
        this.nameText = nameText;
        this.priceText = priceText;
        this.turnoverText = turnoverText;
        this.volumeText = volumeText;
    }

    public abstract void setStockItem(@Nullable Object stockItem);
}

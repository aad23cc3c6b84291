package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_flow_recommend_ad_small, with the views its callers read.
 */
public abstract class ItemFlowRecommendAdSmallBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageView;

    /**
     * Typed as Object. ItemFlowRecommendAdSmallBindingImpl uses it only when it is an
     * AdvertisementsInfo and treats anything else as no ad.
     */
    @Bindable
    protected Object mAdvertisement;

    protected ItemFlowRecommendAdSmallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    /**
     * Implemented by the subclass, which also requests the rebind.
     */
    public abstract void setAdvertisement(@Nullable Object advertisement);
}

package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import common.AdItemListener;

/**
 * Binding for layout/pager_home_hot_ads: one row of the hot-activity list, two ad images side by
 * side; a tap on either goes to the handler with that ad.
 */
public abstract class PagerHomeHotAdsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstAdImage;
    @NonNull
    public final ImageView secondAdImage;

    /**
     * Either ad may be null. The Impl then hides that slot and drops its click listener.
     */
    @Bindable
    protected AdvertisementsInfo mFirstAd;
    @Bindable
    protected AdvertisementsInfo mSecondAd;
    /**
     * Stored and flagged like the others, but no binding here depends on it.
     */
    @Bindable
    protected int mAdPosition;
    /**
     * Shared by both images. When it is null no click listener is set on either.
     */
    @Bindable
    protected AdItemListener<AdvertisementsInfo> mAdsHandler;

    /**
     * Only the two images are passed in. The Impl keeps the root row itself.
     */
    protected PagerHomeHotAdsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView firstAdImage, ImageView secondAdImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstAdImage = firstAdImage;
        this.secondAdImage = secondAdImage;
    }

    public abstract void setFirstAd(@Nullable AdvertisementsInfo firstAd);

    public abstract void setSecondAd(@Nullable AdvertisementsInfo secondAd);

    public abstract void setAdPosition(int adPosition);

    public abstract void setAdsHandler(@Nullable AdItemListener<AdvertisementsInfo> adsHandler);
}

/*
 * Abstract binding for a layout with an auto-scrolling pager; it exposes the pager and holds the
 * AdClickListener that subclasses push into it through setAdsData.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.vp.AutoScrollVP;

import bindmodel.AdClickListener;

public abstract class IncludeStrategyselAdsBinding extends ViewDataBinding {
    @NonNull
    public final AutoScrollVP adsPager;

    @Bindable
    protected AdClickListener mAdsData;

    protected IncludeStrategyselAdsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AutoScrollVP adsPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsPager = adsPager;
    }
    public abstract void setAdsData(@Nullable AdClickListener adsData);
}

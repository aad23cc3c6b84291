package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/include_market_info_eye: the fengkou (eye) block of the market info page, its entries, list and chart; it shows the market info view model's strong-sector and panorama texts, fengkou list and second headline.
 */
public abstract class IncludeMarketInfoEyeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout entryLayout;

    @NonNull
    public final android.widget.RelativeLayout rlStrong;

    @NonNull
    public final android.view.View entrySeparator;

    @NonNull
    public final android.widget.RelativeLayout rlPanorama;

    @NonNull
    public final android.widget.FrameLayout listLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFengkou;

    @NonNull
    public final android.widget.ImageView moreIndicator;

    @NonNull
    public final android.widget.TextView emptyLayout;

    @NonNull
    public final cn.galvizo.acg.act.home.layout.EyeStareLayout fengkouView;

    /**
     * mMarketInfo supplies every bound value. When it is null, the texts fall back to "--" and the
     * list gets null adapter and data.
     */
    @Bindable
    protected cn.galvizo.acg.act.home.marketinfo.MarketInfoViewModel mMarketInfo;

    /**
     * Views 1–9 of the tagged set are exposed here for callers. The Impl keeps 10–16 private.
     */
    protected IncludeMarketInfoEyeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout entryLayout
        , android.widget.RelativeLayout rlStrong
        , android.view.View entrySeparator
        , android.widget.RelativeLayout rlPanorama
        , android.widget.FrameLayout listLayout
        , androidx.recyclerview.widget.RecyclerView rvFengkou
        , android.widget.ImageView moreIndicator
        , android.widget.TextView emptyLayout
        , cn.galvizo.acg.act.home.layout.EyeStareLayout fengkouView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.entryLayout = entryLayout;
        this.rlStrong = rlStrong;
        this.entrySeparator = entrySeparator;
        this.rlPanorama = rlPanorama;
        this.listLayout = listLayout;
        this.rvFengkou = rvFengkou;
        this.moreIndicator = moreIndicator;
        this.emptyLayout = emptyLayout;
        this.fengkouView = fengkouView;
    }

    /**
     * This is the only way to set the view model; setVariable accepts nothing. Setting it queues a
     * rebind of every model-backed view.
     */
    public abstract void setMarketInfo(@Nullable cn.galvizo.acg.act.home.marketinfo.MarketInfoViewModel marketInfo);
}

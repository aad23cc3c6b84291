package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.market.sort.GoodsClickListener;
import cn.galvizo.acg.act.market.business.sector.SectorViewModel;
import cn.galvizo.acg.share.ValueCallback2;
import cn.galvizo.acg.widget.CircleIndicator;
import androidx.databinding.Bindable;

/**
 * Base of HeaderSectorBindingImpl: the views it maps and the variables it binds.
 */
public abstract class HeaderSectorBinding extends ViewDataBinding {

    /**
     * This is the included layout's binding, not a View. Its views are reached through it.
     */
    @NonNull
    public final IncludeSectionMoreBinding includeMore;

    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final ViewPager2 viewPager;

    @Bindable
    protected GoodsClickListener mMoreInfo;

    /**
     * Callback typed on Integer, for the pager's page index.
     */
    @Bindable
    protected ValueCallback2<Integer> mPageIndex;

    @Bindable
    protected SectorViewModel mSector;

    /**
     * The three views are supplied by the subclass, which finds them in the layout. This class
     * only stores them.
     */
    protected HeaderSectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeSectionMoreBinding includeMore
        , CircleIndicator indicator
        , ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeMore = includeMore;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    /**
     * The setters are left to the subclass. The getters return the last value the subclass stored
     * in the protected fields.
     */
    public abstract void setSector(@Nullable SectorViewModel Sector);

    @Nullable
    public SectorViewModel getSector() {
        return mSector;
    }

    public abstract void setMoreInfo(@Nullable GoodsClickListener MoreInfo);

    @Nullable
    public GoodsClickListener getMoreInfo() {
        return mMoreInfo;
    }

    public abstract void setPageIndex(@Nullable ValueCallback2<Integer> PageIndex);

    @Nullable
    public ValueCallback2<Integer> getPageIndex() {
        return mPageIndex;
    }
}

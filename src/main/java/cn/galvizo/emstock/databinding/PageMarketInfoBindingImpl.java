package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.emstock.R;

/**
 * Binds layout/page_market_info: the root, 6 views and 3 included layouts (trend, eye, footer), found by their binding
 * tags; the market info view model goes on to the trend and eye blocks.
 */
public class PageMarketInfoBindingImpl extends PageMarketInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 0 to 8. The three layouts are included inside the view at slot 8, and
        // their bindings fill slots 7, 1 and 2 in the listed order, so trend lands at 7 though
        // named first. These arrays must stay in step with the casts below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(8,
            new String[] {"include_market_info_trend", "include_market_info_eye", "footer_home_page"},
            new int[] {7, 1, 2},
            new int[] {R.layout.include_market_info_trend, R.layout.include_market_info_eye, R.layout.footer_home_page});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    public PageMarketInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 here must match the slot count given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PageMarketInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (IncludeMarketInfoEyeBinding) bindings[1]
            , (FooterHomePageBinding) bindings[2]
            , (cn.galvizo.acg.act.home.layout.panmian.PanmianLayout) bindings[3]
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[4]
            , (com.jingchen.pulltorefresh.PullableNestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (IncludeMarketInfoTrendBinding) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Registering the included binding routes its rebind requests through this one.
        setContainedBinding(this.eye);
        setContainedBinding(this.footerHomePage);
        this.panmianLayout.setTag(null);
        this.pullToRefreshLayout.setTag(null);
        this.pullableNestedScrollView.setTag(null);
        this.recyclerView.setTag(null);
        setContainedBinding(this.trendJudgement);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included layouts are invalidated as well, so a full rebind redraws them too.
        footerHomePage.invalidateAll();
        eye.invalidateAll();
        trendJudgement.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerHomePage.hasPendingBindings() || eye.hasPendingBindings() || trendJudgement.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    public void setMarketInfo(@Nullable cn.galvizo.acg.act.home.marketinfo.MarketInfoViewModel marketInfo) {
        this.mMarketInfo = marketInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner goes to all three included bindings, so anything they observe follows
        // this page's lifecycle.
        footerHomePage.setLifecycleOwner(lifecycleOwner);
        eye.setLifecycleOwner(lifecycleOwner);
        trendJudgement.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared under the lock. A setter that runs during this pass sets
            // the bit again and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model, null included, goes only to the eye and trend blocks; the footer receives
        // none.
        if ((dirtyFlags & 0x1L) != 0) {
            eye.setMarketInfo(mMarketInfo);
            trendJudgement.setMarketInfo(mMarketInfo);
        }
        // The included bindings run after their model is set, so they show the new value in this
        // same pass.
        executeBindingsOn(footerHomePage);
        executeBindingsOn(eye);
        executeBindingsOn(trendJudgement);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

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
 * Binds layout/page_market_info: the root, 5 views and 3 included layouts (footer, eye, trend), found by their binding tags.
 */
public class PageMarketInfoBindingImpl extends PageMarketInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"footer_home_page", "include_market_info_eye", "include_market_info_trend"},
            new int[] {2, 1, 7},
            new int[] {R.layout.footer_home_page, R.layout.include_market_info_eye, R.layout.include_market_info_trend});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PageMarketInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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

    public void setMarketInfo(@Nullable Object marketInfo) {
        this.mMarketInfo = marketInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(footerHomePage);
        executeBindingsOn(eye);
        executeBindingsOn(trendJudgement);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds an AdClickListener to the ads pager and configures the indicator. Bit 0x1 comes from
 * setAdsData and bit 0x2 from invalidateAll. executeBindings clears both, sets the indicator
 * layout only on a full invalidation, and rebinds the pager when either bit is set.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.indicator.Indicator;
import cn.galvizo.acg.widget.vp.AutoScrollVP;

import bindmodel.AdClickListener;
import cn.galvizo.bind.BasePageAdapter;

public class IncludeStrategyselAdsBindingImpl extends IncludeStrategyselAdsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final cn.galvizo.acg.widget.indicator.Indicator indicatorView;

    public IncludeStrategyselAdsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: the root, the pager handed to the superclass, and the indicator;
        // all are found by tag, since both lookup tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeStrategyselAdsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.galvizo.acg.widget.vp.AutoScrollVP) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.indicatorView = (cn.galvizo.acg.widget.indicator.Indicator) bindings[2];
        this.indicatorView.setTag(null);
        this.adsPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted; any other id returns false.
        if (229 == variableId) {
            setAdsData((AdClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdsData(@Nullable AdClickListener AdsData) {
        this.mAdsData = AdsData;
        synchronized(this) {
            // Only 0x1 is set, so a later setAdsData rebinds the pager without resetting the
            // indicator layout.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdClickListener adsData = mAdsData;
        // 0x3 covers both bits. Example: on the first pass dirty = 0x2, so both blocks run; after
        // setAdsData dirty = 0x1, so only bindPageData runs.
        long adsDataDirty = dirtyFlags & 0x3L;
        if ((dirtyFlags & 0x2L) != 0) {
            this.indicatorView.setLayout(2131493448);
        }
        if (adsDataDirty != 0) {
                // adsData may be null here and is passed to bindPageData unchanged.
                BasePageAdapter.bindPageData(this.adsPager, adsData);
        }
    }
    /**
     * The constructor's invalidateAll replaces this -1 with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

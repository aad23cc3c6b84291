package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.emstock.R;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import cn.galvizo.acg.widget.CircleIndicator;
import cn.galvizo.acg.widget.VScrollConflictContainer;
import viewmodel.StrategySelViewModel;

/**
 * Binds layout/header_strategysel_hscroll: the root and 6 views, found by their binding tags.
 */
public class HeaderStrategyselHscrollBindingImpl extends HeaderStrategyselHscrollBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 7 bindings. The ads layout is included under the root (index 0), and its
        // binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"include_strategysel_ads"},
            new int[] {1},
            new int[] {R.layout.include_strategysel_ads});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderStrategyselHscrollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the ads include and five tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HeaderStrategyselHscrollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, so nothing here is observed and onFieldChange is never asked to rebind.
        super(bindingComponent, root, 0
            , (IncludeStrategyselAdsBinding) bindings[1]
            , (CircleIndicator) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ViewPager2) bindings[5]
            , (VScrollConflictContainer) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers adsInclude as a child of this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.adsInclude);
        this.indicator.setTag(null);
        this.titleLeft.setTag(null);
        this.titleRight.setTag(null);
        this.pager.setTag(null);
        this.scrollContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // A full refresh also marks the include dirty, so the ads are rebound along with the
        // header.
        adsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header counts as pending while the include still has work, even when its own flags
        // are clear.
        if (adsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Rejects every id. The view model is set only through setViewModel.
        return false;
    }

    public void setViewModel(@Nullable StrategySelViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include uses the same lifecycle owner as the header.
        adsInclude.setLifecycleOwner(lifecycleOwner);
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
        StrategySelViewModel viewModel = this.viewModel;
        // Bit 0 is the only flag in use. It is set by setViewModel and invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // the middle ads under the strategy pools (the page fills middleAdModel and shows the include when it has items)
            this.adsInclude.setAdsData(viewModel != null ? viewModel.middleAdModel : null);
        }
        // Runs the include's own pending bindings in this pass, whether or not bit 0 was set.
        executeBindingsOn(adsInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a layout whose root LinearLayout takes its background color from the shared theme holder,
 * and exposes a pull-to-refresh layout and a recycler view found by id. A single long of dirty
 * bits drives it: 0x1 marks a theme change and 0x2 a full invalidation. invalidateAll and
 * onThemeChange set bits and request a rebind. executeBindings then takes and clears the bits
 * under the object's lock, rereads ThemeUtil.themeHolder, re-registers its listener and sets the
 * root background.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class PageTrainSummaryBindingImpl extends PageTrainSummaryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps view ids to slots of the bindings array, so mapBindings places the refresh layout
        // at index 1 and the recycler view at index 2. Index 0 holds the LinearLayout kept as
        // mboundView0.
        sViewsWithIds.put(cn.galvizo.emstock.R.id.refreshLayout, 1);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PageTrainSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, 0 to 2. The local field count of 1 passed to super reserves listener slot 0
        // for the theme holder.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageTrainSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[1]
            , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the background is set even if the theme never changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing into them. The all-ones start value becomes
                // 0x2, which still passes the 0x3 test in executeBindings.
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
        // No variables are declared here, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtil_themeHolder, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme dirty. Any other field id returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps a change that arrives during
            // the bind for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ThemeUtilThemeHolderB2Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeUtilThemeHolderGet = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeHolder = null;

        if ((dirtyFlags & 0x3L) != 0) {

                ThemeUtilThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // Listening on slot 0 routes later holder changes to case 0 of onFieldChange.
                updateRegistration(0, ThemeUtilThemeHolder);

                if (ThemeUtilThemeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    ThemeUtilThemeHolderGet = ThemeUtilThemeHolder.get();
                }

                // If the holder or its value is null, the color stays 0 and the root gets a
                // drawable made from color 0.
                if (ThemeUtilThemeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().b2Color
                    ThemeUtilThemeHolderB2Color = ThemeUtilThemeHolderGet.b2Color;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeUtilThemeHolderB2Color));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}

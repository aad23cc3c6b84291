/*
 * Paints a strategy home page with the theme's b2Color: the FrameLayout in slot 1 and the recycler
 * view passed as topRecyclerView both get it as a background. The constructor maps five slots,
 * clears the tags and calls invalidateAll. executeBindings reads ThemeUtil.themeHolder, registers
 * it as observed field 0 and applies the colour, and later theme changes set a dirty bit through
 * onThemeFieldChange.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableCoordinatorLayout;

public class PageStrategyHomeBindingImpl extends PageStrategyHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray idIndexMap;
    static {
        includedLayouts = null;
        // Views found by id: refreshlayout fills slot 3, passed on as the coordinator layout, and
        // top_recycler_view fills slot 4, passed on as bottomRecyclerView.
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.refreshlayout, 3);
        idIndexMap.put(R.id.top_recycler_view, 4);
    }
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Dirty bits: 0x1 theme changed, 0x2 full rebind; all bits are set until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PageStrategyHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, idIndexMap));
    }

    private PageStrategyHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the PullToRefreshLayout root and slot 2 the tagged recycler view. Slots 3 and
        // 4 were found by id, so their tags are left alone.
        super(bindingComponent, root, 1, (PullableCoordinatorLayout) bindings[3], (PullToRefreshLayout) bindings[0], (RecyclerView) bindings[2], (RecyclerView) bindings[4]);
        this.rootLayout = (FrameLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.topRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, as executeBindings tests against 0x3.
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
        // Reports true for every id but stores nothing, since this binding has no variables to
        // set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChange((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChange(ObservableField<ThemeColors> field, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags | 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors dsGetThemeColors = null;
        int themeB2Color = 0;

        // Example: the first pass sees 0x2 and a theme change sees 0x1; each ANDed with 0x3 is
        // non-zero. If the holder or its ThemeColors is null, the colour stays 0 and both
        // backgrounds become transparent.
        if ((dirtyFlags & 0x3L) != 0) {
                    ObservableField<ThemeColors> ds = ThemeUtil.themeHolder;
                    // observe theme changes as local field 0
                    updateRegistration(0, ds);
                    if (ds != null) {
                        dsGetThemeColors = ds.get();
                    }
                    if (dsGetThemeColors != null) {
                        themeB2Color = dsGetThemeColors.b2Color;
                    }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(themeB2Color));
                ViewBindingAdapter.setBackground(this.topRecyclerView, Converters.convertColorToDrawable(themeB2Color));
        }
    }
}

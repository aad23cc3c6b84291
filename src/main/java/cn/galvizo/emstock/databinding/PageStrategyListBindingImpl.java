/*
 * Keeps the strategy list's refresh layout and recycler view painted with the header background
 * color from ThemeUtil.themeColors. Its one observable slot is that theme holder, whose change
 * callback sets bit 0x1, while invalidateAll sets 0x2. executeBindings consumes both bits under
 * the lock, re-registers the observer and paints both views with the same color. No bindable
 * variables are declared.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.util.ThemeUtil;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.emstock.BR;

public class PageStrategyListBindingImpl extends PageStrategyListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view needs an id lookup; both are reached through their binding tags, so mapBindings
        // fills a 2-slot array with the refresh layout at 0 and the recycler at 1.
        sViewsWithIds = null;
    }

    // dirty flags: 0x1 ThemeUtil.themeColors, 0x2 initial bind
    private long mDirtyFlags = -1L;

    public PageStrategyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PageStrategyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, registered on ThemeUtil.themeColors in executeBindings.
        super(bindingComponent, root, 1
                , (PullToRefreshLayout) bindings[0]
                , (PullableRecyclerView) bindings[1]
        );
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies in the 0x3 mask, so the pass after an invalidation always repaints both
            // views.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no variables declared, nothing is stored and every id, known or not, returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeUtilThemeColors((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeUtilThemeColors(ObservableField<ThemeColors> ThemeUtilThemeColors, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; any other field id returns false and
        // triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared in one locked step, so a theme change that lands mid-pass
        // schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors ThemeUtilThemeColorsGet = null;
        // Stays 0 when the holder or its value is null, which converts to a fully transparent
        // background.
        int themeUtilThemeColorsHeaderBgColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                    // read ThemeUtil.themeColors
                    ObservableField<ThemeColors> ThemeUtilThemeColors = ThemeUtil.themeColors;
                    // Registering on every pass keeps the observer attached to whatever holder
                    // ThemeUtil.themeColors currently refers to.
                    updateRegistration(0, ThemeUtilThemeColors);
                if (ThemeUtilThemeColors != null) {
                    // read ThemeUtil.themeColors.get()
                    ThemeUtilThemeColorsGet = ThemeUtilThemeColors.get();
                }
                if (ThemeUtilThemeColorsGet != null) {
                    // read ThemeUtil.themeColors.get().headerBgColor
                    themeUtilThemeColorsHeaderBgColor = ThemeUtilThemeColorsGet.headerBgColor;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Both views receive the same header color, so the list and its refresh wrapper
                // show no seam between them.
                ViewBindingAdapter.setBackground(this.refreshLayout, Converters.convertColorToDrawable(themeUtilThemeColorsHeaderBgColor));
                ViewBindingAdapter.setBackground(this.recyclerView, Converters.convertColorToDrawable(themeUtilThemeColorsHeaderBgColor));
        }
    }
}

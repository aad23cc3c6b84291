/*
 * Binds the views of one page layout and keeps two of their backgrounds matched to the shared
 * theme colours in ThemeUtil.themeHolder. The constructor sorts the inflated view tree into slots,
 * clears the view tags and marks everything dirty. A later rebind runs executeBindings, which
 * copies and clears the dirty bits, reads the theme, and paints the tab indicator and the
 * coordinator layout. When the theme holder changes, its notice comes through local slot 0, sets
 * bit 0x1, and because onFieldChange returns true the base class schedules the same repaint.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.BannerEx;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableCoordinatorLayout;

public class PageAdvisorOutsideBindingImpl extends PageAdvisorOutsideBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views without binding tags are found by id. The banner goes to slot 3 and the view pager to
     * slot 4. Slots 0 to 2 are filled from the view tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // views
    @NonNull
    private final PullableCoordinatorLayout coordinatorLayout;

    // ThemeUtil.themeHolder
    private boolean onChangeThemeUtilThemeHolder1(ObservableField<ThemeColors> utilThemeHolder, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme bit 0x1. Any other field id returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * All bits start set. The constructor's invalidateAll then narrows this to 0x2. Bit 0x1 means
     * the theme changed and bit 0x2 means redraw everything.
     */
    private long mDirtyFlags = -1L;

    public PageAdvisorOutsideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, numbered 0 to 4, hold the root refresh layout, the coordinator layout, the
        // tab indicator, the banner and the view pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PageAdvisorOutsideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, slot 0, is kept for the theme holder.
        super(bindingComponent, root, 1
            , (BannerEx) bindings[3]
            , (TabPageIndicator) bindings[2]
            , (PageSwitcher) bindings[4]
            , (PullToRefreshLayout) bindings[0]
            );
        // Clears the tag mapBindings used to place this view, so the tag is not read again as a
        // binding marker.
        this.tabIndicator.setTag(null);
        this.coordinatorLayout = (PullableCoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the colours are applied even if the theme never changes.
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
            // Returns true for every variable id, but stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeUtilThemeHolder1((ObservableField<ThemeColors>) object, fieldId);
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
        int b1Color = 0;
        int b3Color = 0;
        ThemeColors themeUtilThemeHolder1 = null;

        // The mask 0x3 covers a theme change (0x1) and a full refresh (0x2). For example, right
        // after construction the flags are 0x2, so 0x2 & 0x3 is nonzero and the theme is read.
        if ((dirtyFlags & 0x3L) != 0) {
                // read ThemeUtil.themeHolder
                ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
                // Registering on every pass keeps slot 0 subscribed to whatever holder is current,
                // so later theme changes call onFieldChange with slot 0.
                updateRegistration(0, themeHolder);
                if (themeHolder != null) {
                    themeUtilThemeHolder1 = themeHolder.get();
                }
                // With no theme object, both colours stay 0, and convertColorToDrawable then gives
                // a fully transparent ColorDrawable.
                if (themeUtilThemeHolder1 != null) {
                    b1Color = themeUtilThemeHolder1.b1Color;
                    b3Color = themeUtilThemeHolder1.b3Color;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.tabIndicator, Converters.convertColorToDrawable(b3Color));
            ViewBindingAdapter.setBackground(this.coordinatorLayout, Converters.convertColorToDrawable(b1Color));
        }
    }
}

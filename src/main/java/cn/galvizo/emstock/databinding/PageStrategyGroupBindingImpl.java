/*
 * Themes a strategy group page: the tab indicator takes the theme's b3Color and the title bar
 * takes its titleBarBgColor. The constructor maps the views, clears their binding tags and calls
 * invalidateAll. executeBindings then reads ThemeUtil.themeHolder, registers it as observed field
 * 0 and sets both backgrounds. A later theme change comes back through onThemeFieldChange and
 * marks the page dirty again, while the repository passed to setViewModel is only stored.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.value.StrategyChosenRepository;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public class PageStrategyGroupBindingImpl extends PageStrategyGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray idIndexMap;
    static {
        includedLayouts = null;
        // Views found by id: spacerView fills slot 3, and streaming_layout fills slot 4, the
        // PageSwitcher.
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.spacerView, 3);
        idIndexMap.put(R.id.streaming_layout, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Dirty bits: 0x1 theme changed, 0x4 full rebind. All bits are set until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PageStrategyGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, idIndexMap));
    }

    private PageStrategyGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the LinearLayout root, slot 1 the TitleBar and slot 2 the TabPageIndicator; a
        // mismatch with the layout fails on these casts.
        super(bindingComponent, root, 1, (View) bindings[3], (TabPageIndicator) bindings[2], (PageSwitcher) bindings[4], (TitleBar) bindings[1]);
        this.tabIndicator.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only id 287 is accepted; other ids return false.
        if (287 == variableId) {
            setViewModel((StrategyChosenRepository) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StrategyChosenRepository ViewModel) {
        // Stores the repository without setting a dirty bit or requesting a rebind.
        this.mViewModel = ViewModel;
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
            // A new theme value sets 0x1 and returns true so the base class schedules a rebind.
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
        int titleBarBgColor = 0;
        ThemeColors dsGetThemeColors = null;
        int themeB3Color = 0;

        // Example: the first pass sees 0x4 and a theme change sees 0x1; either one ANDed with 0x5
        // is non-zero. With no holder or no ThemeColors, both colours stay 0 and give transparent
        // backgrounds.
        if ((dirtyFlags & 0x5L) != 0) {
                    ObservableField<ThemeColors> ds = ThemeUtil.themeHolder;
                    // observe theme changes as local field 0
                    updateRegistration(0, ds);
                    if (ds != null) {
                        dsGetThemeColors = ds.get();
                    }
                    if (dsGetThemeColors != null) {
                        themeB3Color = dsGetThemeColors.b3Color;
                        titleBarBgColor = dsGetThemeColors.titleBarBgColor;
                    }
        }

        if ((dirtyFlags & 0x5L) != 0) {
                ViewBindingAdapter.setBackground(this.tabIndicator, Converters.convertColorToDrawable(themeB3Color));
                ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(titleBarBgColor));
        }
    }
}

/*
 * Applies the app's theme colors to a screen with a title bar, a tab indicator and a page switcher
 * under a root linear layout. The constructor maps four view slots, keeps the root privately,
 * clears binding tags and calls invalidateAll to schedule the first pass. executeBindings reads
 * ThemeUtil.theme, registers on it as local field 0 and writes four of its colors onto the tab
 * indicator and title bar. A later theme notification reaches onChangeTheme through onFieldChange
 * and sets dirty bit 0x1, so the next pass repeats the writes.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class AtySimulateQueryHomeBindingImpl extends AtySimulateQueryHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slot 3, the page switcher, is found by view id; slots 0 to 2 are the views whose
        // tags are cleared below.
        sViewsWithIds.put(R.id.pageSwitcher, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AtySimulateQueryHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AtySimulateQueryHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single theme registration at
        // index 0.
        super(bindingComponent, root, 1
            , (cn.galvizo.sky.libs.widget.TabPageIndicator) bindings[2]
            , (cn.galvizo.sky.libs.widget.PageSwitcher) bindings[3]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabIndicator.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask checked in executeBindings, so after this call the
                // next pass rewrites all four themed attributes whether or not the theme changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Because mDirtyFlags starts as all ones, this reports pending work until the first
            // executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a BR._all notification marks the binding dirty; other property ids return false
        // without scheduling a rebind.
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
            // Reading and clearing together under the lock means a theme change during this pass
            // sets a new bit for the following pass rather than being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int technoStrategyClassLineColor = 0;
        int ocAndHcColor = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme = null;
        int trendStrategyTitleColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;
        int trendStrategySubTitleColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                    Theme = ThemeUtil.theme;


                    // Index 0 connects this field's callbacks to case 0 of onFieldChange;
                    // rereading ThemeUtil.theme each pass follows any replacement of that static
                    // field.
                    updateRegistration(0, Theme);


                    if (Theme != null) {
                        themeColors = Theme.get();
                    }

            if((dirtyFlags & 0x3L) != 0) {
                // If the theme holds no colors, all four ints stay 0: the backgrounds become
                // transparent ColorDrawables and both title setters receive 0.
                if(themeColors != null) {
                    // read ThemeColors.indicatorBackgroundColor
                    technoStrategyClassLineColor = themeColors.indicatorBackgroundColor;
                    // read ThemeColors.bottomBorderColor
                    ocAndHcColor = themeColors.bottomBorderColor;
                    // read ThemeColors.titleBackgroundColor
                    trendStrategyTitleColor = themeColors.titleBackgroundColor;
                    // read ThemeColors.t5Color
                    trendStrategySubTitleColor = themeColors.t5Color;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The tab indicator background comes from indicatorBackgroundColor; the title bar
            // takes its text color from t5Color, its bottom color from bottomBorderColor and its
            // background from titleBackgroundColor.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tabIndicator, androidx.databinding.adapters.Converters.convertColorToDrawable((technoStrategyClassLineColor)));
            this.titleBar.setTitle_txt_color(trendStrategySubTitleColor);
            this.titleBar.setTitle_bottom_color(ocAndHcColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable((trendStrategyTitleColor)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): null
    flag mapping end*/
}

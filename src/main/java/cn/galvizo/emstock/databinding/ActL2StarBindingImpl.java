/*
 * Applies theme colours to the tab indicator, page switcher and title bar, with no data variables.
 * The only observable is ThemeUtil.theme in local slot 0. A whole-object change sets bit 0x1 and
 * invalidateAll sets 0x2, and executeBindings re-registers the theme and applies the colours
 * whenever either bit is set.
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

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

/**
 * ActL2StarBinding 的 DataBinding 实现。
 */
public class ActL2StarBindingImpl extends ActL2StarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null, so every bound view is found through its layout tag and none by
        // id.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout containerLayout;

    private long dirtyFlags = -1L;

    public ActL2StarBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // There are four slots: 0 is the root container, 1 the title bar, 2 the tab indicator and
        // 3 the page switcher.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActL2StarBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 is one observable local field, the theme. The casts follow the superclass
        // parameter order (tab indicator, page switcher, title bar), which differs from slot
        // order.
        super(bindingComponent, root, 1,
                (TabPageIndicator) bindings[2],
                (PageSwitcher) bindings[3],
                (TitleBar) bindings[1]);
        tabIndicator.setTag(null);
        containerLayout = (LinearLayout) bindings[0];
        containerLayout.setTag(null);
        pageSwitcher.setTag(null);
        titleBar.setTag(null);
        setRootTag(root);
        // Sets 0x2, which overlaps the 0x3 mask, so the first pass colours every themed view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 本 Act 无 variable
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0, the theme, is ever registered, so any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTheme(androidx.databinding.ObservableField<ThemeColors> theme,
            int fieldId) {
        // A change reported with any field id other than BR._all is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a theme change arriving during this pass
            // sets the flags again for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int colorB1 = 0;
        int colorB3 = 0;
        int colorL2 = 0;
        int colorT5 = 0;
        int colorTb = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            // The theme is registered before the null check, so slot 0 always follows the current
            // theme object. With no theme value, all five colours stay 0 and are still applied.
            updateRegistration(0, theme);
            ThemeColors themeValue = theme != null ? theme.get() : null;
            if (themeValue != null) {
                colorB1 = themeValue.b1Color;
                colorB3 = themeValue.b3Color;
                colorL2 = themeValue.l2Color;
                colorTb = themeValue.titleBarColor;
                colorT5 = themeValue.t5Color;
            }
        }

        // This uses the same 0x3 mask as the read above, so views are written only in a pass that
        // re-read the colours. containerLayout in slot 0 receives no colour here.
        if ((dirtyFlags & 0x3L) != 0) {
            // TabPageIndicator 背景
            ViewBindingAdapter.setBackground(tabIndicator,
                    Converters.convertColorToDrawable(colorB3));
            // PageSwitcher 容器背景
            ViewBindingAdapter.setBackground(pageSwitcher,
                    Converters.convertColorToDrawable(colorB1));
            // 标题栏 - 设置文字色和底边色，然后用颜色设置背景
            titleBar.setTitle_txt_color(colorT5);
            titleBar.setTitle_bottom_color(colorL2);
            ViewBindingAdapter.setBackground(titleBar,
                    Converters.convertColorToDrawable(colorTb));
        }
    }
}

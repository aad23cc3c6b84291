/*
 * Applies the app theme to a sector ranking page: the tab indicator background, plus the title
 * bar's background, bottom line color and text color. The constructor maps four view slots, clears
 * their binding tags and invalidates everything. Later theme changes arrive through local
 * observable slot 0 and set bit 0x1, and executeBindings repaints from the current ThemeColors.
 * There is no data variable to bind.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public class PageSectorRankBindingImpl extends PageSectorRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts IDS_INCLUDED = null;
    /**
     * The one mapped id lands in slot 3, the FrameLayout container; the other slots come from
     * layout tags.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;

    static {
        VIEW_IDS.put(2131298055, 3);
    }

    /**
     * 0x1 means the theme changed and 0x2 means invalidate all; the constructor replaces -1 with
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public PageSectorRankBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                IDS_INCLUDED, VIEW_IDS));
    }

    private PageSectorRankBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Reserves one local observable slot, for the theme.
        super(bindingComponent, root, 1
                , (TabPageIndicator) bindings[2]
                , (FrameLayout) bindings[3]
                , (TitleBar) bindings[1]
        );
        // Clears the tags that mapBindings used to find views; the container was found by id, so
        // it is left alone.
        this.tabIndicator.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 mask, so the first pass paints all four properties.
            mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeThemeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThemeTheme(ObservableField<ThemeColors> ThemeTheme, int fieldId) {
        // Only BR._all theme changes mark bit 0x1 and request a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes during binding trigger another
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors themeTheme1 = null;
        long themeDirtyFlags = dirtyFlags & 0x3L;
        // Starting at 0 means a missing theme paints the indicator with color 0, the same fallback
        // as the other colors.
        int themeB3Color = 0;
        int themeTitleBarColor;
        int themeL2Color;
        int themeT5Color;

        if (themeDirtyFlags != 0) {
            ObservableField<ThemeColors> themeTheme = ThemeUtil.theme;
            // Registering on each pass keeps slot 0 on the current ThemeUtil.theme object.
            updateRegistration(0, themeTheme);
            if (themeTheme != null) {
                themeTheme1 = themeTheme.get();
            }
            if (themeTheme1 != null) {
                themeB3Color = themeTheme1.b3Color;
                themeTitleBarColor = themeTheme1.titleBarColor;
                themeL2Color = themeTheme1.l2Color;
                themeT5Color = themeTheme1.t5Color;
            } else {
                themeT5Color = 0;
                themeTitleBarColor = 0;
                themeL2Color = 0;
            }
        } else {
            themeT5Color = 0;
            themeTitleBarColor = 0;
            themeL2Color = 0;
        }
        // All four writes share the theme mask, and the tab indicator and title bar are the only
        // views touched.
        if (themeDirtyFlags != 0) {
            ViewBindingAdapter.setBackground(this.tabIndicator, Converters.convertColorToDrawable(themeB3Color));
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(themeTitleBarColor));
            this.titleBar.setTitle_bottom_color(themeL2Color);
            this.titleBar.setTitle_txt_color(themeT5Color);
        }
    }
}

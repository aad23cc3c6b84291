/*
 * Keeps a portrait sector page's title bar and divider in step with the app theme. The constructor
 * maps the layout into four slots, clears the binding tags and marks everything dirty. A theme
 * change reported through local slot 0 sets bit 0x1, and executeBindings then repaints the title
 * bar background, the title text color and the divider from the current ThemeColors.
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

public class PageSectorMorePortraitBindingImpl extends PageSectorMorePortraitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts IDS_INCLUDED = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;

    static {
        VIEW_IDS.put(2131298110, 3);
    }

    /**
     * Bit 0x1 marks a theme change and 0x2 a full invalidate; the constructor's invalidateAll
     * replaces the starting -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public PageSectorMorePortraitBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                IDS_INCLUDED, VIEW_IDS));
    }

    private PageSectorMorePortraitBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        // Reserves one local observable slot, used for the theme field.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[3]
                , (TitleBar) bindings[1]
                , (View) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone meets the 0x3 mask in executeBindings, so the first pass paints every
            // property.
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
        // Only whole-object theme changes (BR._all) schedule a rebind; any other field id returns
        // false.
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
        // Copies and clears the flags under the lock, so a change during binding schedules its own
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors themeTheme1 = null;
        // 0x3 covers both a theme change and invalidate-all; every write below depends on it.
        long themeDirtyFlags = dirtyFlags & 0x3L;
        // Starting at 0 means a missing theme paints the title bar background with color 0, the
        // same fallback as the other two colors.
        int themeTitleBarColor = 0;
        int themeT5Color;
        int themeNav3Color;

        if (themeDirtyFlags != 0) {
            ObservableField<ThemeColors> themeTheme = ThemeUtil.theme;
            // Registering on each pass keeps slot 0 on the current ThemeUtil.theme object.
            updateRegistration(0, themeTheme);
            if (themeTheme != null) {
                themeTheme1 = themeTheme.get();
            }
            if (themeTheme1 != null) {
                themeNav3Color = themeTheme1.nav3Color;
                themeTitleBarColor = themeTheme1.titleBarColor;
                themeT5Color = themeTheme1.t5Color;
            } else {
                themeT5Color = 0;
                themeNav3Color = 0;
            }
        } else {
            themeT5Color = 0;
            themeNav3Color = 0;
        }
        if (themeDirtyFlags != 0) {
            // Colors are wrapped as drawables for backgrounds, while the title text color goes
            // through TitleBar's own setter.
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(themeTitleBarColor));
            this.titleBar.setTitle_txt_color(themeT5Color);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(themeNav3Color));
        }
    }
}

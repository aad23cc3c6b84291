/*
 * Paints the portrait quote page's title bar and background view with colors from the shared
 * ThemeUtil.currentTheme. mDirtyFlags uses bit 0 for a theme change and bit 1 for invalidate-all.
 * Both bits lead to the same repaint in executeBindings, which snapshots and clears them under the
 * object lock. Registering slot 0 on the theme holder during each pass keeps later theme switches
 * triggering a repaint.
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

public class PageQuotePortraitBindingImpl extends PageQuotePortraitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps a view id to slot 3, which the private constructor casts to the FrameLayout passed
        // as containerLayout.
        sViewsWithIds.put(2131298110, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PageQuotePortraitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root LinearLayout, slot 1 the title bar, slot 2 the background view and slot 3
     * the container. Only slots 0 to 2 have their tags cleared because they carry bound
     * expressions.
     */
    private PageQuotePortraitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[3]
            , (TitleBar) bindings[1]
            , (View) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        this.backgroundView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting bit 1 schedules a full repaint, since the 0x3 mask in executeBindings covers it.
     */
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

    /**
     * Stores nothing and reports every variable id as accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) marks bit 0 and triggers a rebind; other field ids are
     * ignored.
     */
    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors Theme = null;
        int themeSeparatorColor = 0;
        int themeTitleBarColor = 0;
        int themeTitleBarTextColor = 0;

        // If the holder or its value is null, the three colors stay 0, giving a transparent title
        // bar background, a transparent background view and title text color 0.
        if ((dirtyFlags & 0x3L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.currentTheme;
            updateRegistration(0, theme);

            if (theme != null) {
                Theme = theme.get();
            }

            if (Theme != null) {
                themeSeparatorColor = Theme.separatorColor;
                themeTitleBarColor = Theme.titleBarColor;
                themeTitleBarTextColor = Theme.titleBarTextColor;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(themeTitleBarColor));
            this.titleBar.setTitle_txt_color(themeTitleBarTextColor);
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(themeSeparatorColor));
        }
    }
    // dirty flags: 0 theme, 1 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

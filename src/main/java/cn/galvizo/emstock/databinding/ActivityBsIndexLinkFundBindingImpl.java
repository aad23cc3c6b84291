/*
 * Keeps the title bar of this layout in step with the app-wide theme. Its only observable,
 * ThemeUtil.theme, is local field 0, and a change sets bit 0x1, while a full invalidation sets
 * 0x2. executeBindings runs only when either bit is set: it re-reads the theme and applies the
 * title bar's background, bottom line color and text color. The layout declares no variables.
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

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.bar.TitleBar;

import cn.galvizo.acg.helper.theme.ThemeColors;

public class ActivityBsIndexLinkFundBindingImpl extends ActivityBsIndexLinkFundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // btn_add has an id but no expressions, so it fills slot 2 of the 3-slot array without
        // being tagged.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_add, 2);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1L;

    public ActivityBsIndexLinkFundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityBsIndexLinkFundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the theme observable handled in onFieldChange.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (TitleBar) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x2 so the next executeBindings re-reads the theme even if it has not changed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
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


    /**
     * Bit 0x1 is set only for whole-object notifications of the theme field; any other id or field
     * is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onchangeViewModelTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onchangeViewModelTheme(ObservableField<ThemeColors> ViewModelTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bits are snapshotted and cleared under the lock, so a theme change during the pass
     * sets a new bit and schedules another run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelThemeBackgroundSurface = 0;
        int viewModelThemeDividerColor = 0;
        int viewModelThemeTextTitle = 0;
        ObservableField<ThemeColors> viewModelTheme = null;
        ThemeColors themeColors = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // read ThemeUtil.theme
            viewModelTheme = ThemeUtil.theme;
            // Registering on each pass keeps the listener on the current ThemeUtil.theme object; a
            // null value removes the listener.
            updateRegistration(0, viewModelTheme);
            if (viewModelTheme != null) {
                themeColors = viewModelTheme.get();
            }
            // A null theme value leaves all three colors at 0.
            if (themeColors != null) {
                viewModelThemeBackgroundSurface = themeColors.titleBarColor;
                viewModelThemeDividerColor = themeColors.dividerColor;
                viewModelThemeTextTitle = themeColors.textTitle;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(viewModelThemeBackgroundSurface));
            this.titleBar.setTitle_bottom_color(viewModelThemeDividerColor);
            this.titleBar.setTitle_txt_color(viewModelThemeTextTitle);
        }
    }
}

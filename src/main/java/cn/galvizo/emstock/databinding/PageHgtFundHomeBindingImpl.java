/*
 * Colours the title bar of the fund home page from the shared ThemeUtil.themeHolder and nothing
 * else. The holder is registered as local field 0. Its whole-object change sets bit 0x1 and
 * invalidateAll sets bit 0x2, and either bit makes executeBindings re-read the theme and apply the
 * background, divider and text colours. The page switcher is located by id and exposed by the base
 * class but never updated here.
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
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;

public class PageHgtFundHomeBindingImpl extends PageHgtFundHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id goes to slot 2 of a three-slot array, the slot cast to
        // PageSwitcher; slot 0 is the root and slot 1 is the tagged title bar.
        sViewsWithIds.put(R.id.pager_hgtfund, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public PageHgtFundHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageHgtFundHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the theme holder.
        super(bindingComponent, root, 1
            , (PageSwitcher) bindings[2]
            , (TitleBar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit; the single mask 0x3 used in executeBindings covers it
                // together with the theme bit.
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
        // The layout has no variables; nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeObj, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the theme dirty; other property ids on the holder are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // Taking and zeroing the flags under the lock keeps bits raised during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<ThemeColors> viewModelTheme = null;
        int androidxDatabindingAdaptersViewBindingAdapterGetColorViewModelThemeI = 0;
        ThemeColors viewModelThemeGet = null;
        int androidxDatabindingAdaptersViewBindingAdapterGetColorViewModelThemeB1 = 0;
        int viewModelThemeX = 0;

        // Both a theme change (0x1) and invalidateAll (0x2) pass this test, so any pass with flags
        // set re-reads the theme.
        if ((dirtyFlags & 0x3L) != 0) {

            viewModelTheme = ThemeUtil.themeHolder;

            // Re-registering on each pass keeps the listener on the current value of the static
            // holder field.
            updateRegistration(0, viewModelTheme);
            if (viewModelTheme != null) {
                viewModelThemeGet = viewModelTheme.get();
            }


            // With no theme, the three colours stay 0 and are still applied.
            if (viewModelThemeGet != null) {
                androidxDatabindingAdaptersViewBindingAdapterGetColorViewModelThemeB1 = viewModelThemeGet.titleBarColor;
                androidxDatabindingAdaptersViewBindingAdapterGetColorViewModelThemeI = viewModelThemeGet.dividerColor;
                viewModelThemeX = viewModelThemeGet.titleTextColor;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The title-bar colour becomes a colour drawable background; the divider and text
            // colours go to the title bar's own setters.
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(androidxDatabindingAdaptersViewBindingAdapterGetColorViewModelThemeB1));
            this.titleBar.setTitle_bottom_color(androidxDatabindingAdaptersViewBindingAdapterGetColorViewModelThemeI);
            this.titleBar.setTitle_txt_color(viewModelThemeX);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}

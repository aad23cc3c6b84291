/*
 * Binds a LinearLayout container holding a tab indicator and a page switcher, painting the
 * container with b1Color and the indicator with b3Color from the shared ThemeUtil.themeHolder. The
 * layout has no variables, so theme changes and invalidateAll are the only causes of a rebind.
 * invalidateAll writes 0x2 and a whole-field theme change ORs in 0x1. executeBindings takes and
 * clears the mask under the lock and repaints both views when either bit is set.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class PageL2BindingImpl extends PageL2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The page switcher is found by id into slot 2; the container fills slot 0 and the
        // indicator slot 1.
        sViewsWithIds.put(2131298050, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mContainer;

    public PageL2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageL2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, used for the theme holder in slot 0.
        super(bindingComponent, root, 1
            , (cn.galvizo.sky.libs.widget.TabPageIndicator) bindings[1]
            , (cn.galvizo.sky.libs.widget.PageSwitcher) bindings[2]
            );
        // Tags of the indicator and container are cleared; the page switcher, found by id, is left
        // alone.
        this.tabIndicator.setTag(null);
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variable bit, the full-refresh bit is 0x2, right after the theme bit
                // 0x1.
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
        // No variables exist, so every id returns true and nothing is stored.
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        switch (fieldId) {
            // 0: the observed field as a whole changed
            case BR._all: {
                synchronized(this) {
                        // Only BR._all sets 0x1; returning true lets ViewDataBinding request a
                        // rebind.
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
            dirtyFlags = mDirtyFlags;
            // Clearing together with the copy under one lock keeps changes that arrive during the
            // update for the next pass.
            mDirtyFlags = 0;
        }
        // Both colors stay 0, a transparent background, when the holder or its value is null.
        int themeB1Color = 0;
        int themeB3Color = 0;

        // 0x3 is 0x1 (theme) plus 0x2 (invalidateAll). A theme change alone gives 0x1 & 0x3 = 0x1,
        // so both colors are read again.
        if ((dirtyFlags & 0x3L) != 0) {
                    androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeThemeHolder = ThemeUtil.themeHolder;
                    // Re-registered on each pass, so slot 0 follows the current holder object.
                    updateRegistration(0, themeThemeHolder);
                    cn.galvizo.acg.helper.theme.ThemeColors themeThemeHolderGet = null;
                if (themeThemeHolder != null) {
                    themeThemeHolderGet = themeThemeHolder.get();
                }


                if (themeThemeHolderGet != null) {
                    // read Theme.holder.b1Color
                    themeB1Color = themeThemeHolderGet.b1Color;
                    // read Theme.holder.b3Color
                    themeB3Color = themeThemeHolderGet.b3Color;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both backgrounds are set together, because both colors come from the same theme
            // read.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tabIndicator, androidx.databinding.adapters.Converters.convertColorToDrawable(themeB3Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(themeB1Color));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a grid cell whose only dynamic input is the shared theme: gridText gets a background
 * resource and a ColorStateList text colour from ThemeUtil.themeHolder. A theme change sets bit
 * 0x1 through onChangeThemeThemeHolder, and invalidateAll sets 0x2. executeBindings clears the
 * bits under the lock and re-applies both properties whenever either bit is present.
 */
package cn.galvizo.emstock.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemAshareMoreGridBindingImpl extends ItemAshareMoreGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemAshareMoreGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns two views: index 0, a RelativeLayout kept privately, and index 1,
        // passed up as gridText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAshareMoreGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, local field 0, for the theme holder.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.gridText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, and it alone passes the 0x3 mask, so the first
                // pass applies the theme.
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
            // The layout declares no variables; every id is accepted, and nothing is stored or
            // rebound.
            return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeThemeHolder, int fieldId) {
        // Only a whole-value change of the holder counts, and returning true requests a rebind.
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
        ThemeColors themeThemeHolderGet = null;
        ColorStateList themeUtilGetColorStateList = null;
        int themeThemeHolderGetSelectorAshareMoreItem = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            ObservableField<ThemeColors> themeThemeHolder = ThemeUtil.themeHolder;
            // Local field 0 is re-registered on every pass so it follows whichever holder
            // ThemeUtil.themeHolder currently refers to.
            updateRegistration(0, themeThemeHolder);
            if (themeThemeHolder != null) {
                themeThemeHolderGet = themeThemeHolder.get();
            }
            // With no theme value, both the selector resource and the colour value stay 0, and
            // ThemeUtil.getColorStateList is still called with 0.
            int themeThemeHolderGetSelectorAshareMoreItemColor = 0;
            if (themeThemeHolderGet != null) {
                themeThemeHolderGetSelectorAshareMoreItemColor = themeThemeHolderGet.selectorAshareMoreItemColor;
                themeThemeHolderGetSelectorAshareMoreItem = themeThemeHolderGet.selectorAshareMoreItem;
            }
            themeUtilGetColorStateList = ThemeUtil.getColorStateList(themeThemeHolderGetSelectorAshareMoreItemColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.gridText.setBackgroundResource(themeThemeHolderGetSelectorAshareMoreItem);
            this.gridText.setTextColor(themeUtilGetColorStateList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): null
    flag mapping end*/
}

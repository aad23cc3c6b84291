/*
 * Sets the root FrameLayout's background from the app-wide theme, and hands the one view with an
 * id, a BannerEx, to the base class. The constructor maps two views and then calls invalidateAll,
 * which sets the construction bit 0x2 and schedules a rebind. executeBindings registers
 * ThemeUtil.themeHolder, so later theme changes come back through onFieldChange, set bit 0x1 and
 * cause another pass. Each pass takes and clears the dirty bits under the lock, then applies the
 * theme's selectorListItem as a background resource when either bit is set.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.emstock.BR;

public class HeaderInfoAdBindingImpl extends HeaderInfoAdBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ad view is given binding slot 1, so mapBindings puts it at bindings[1], which the
        // constructor casts to BannerEx.
        sViewsWithIds.put(cn.galvizo.emstock.R.id.ad, 1);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;

    public HeaderInfoAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 2 is the size of the bindings array: slot 0 holds the root FrameLayout and slot 1 holds
        // the ad banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HeaderInfoAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, index 0, which executeBindings
        // uses for themeHolder.
        super(bindingComponent, root, 1
            , (cn.galvizo.acg.widget.BannerEx) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR leaves only 0x2, and 0x2 is inside the 0x3 mask in
                // executeBindings, so the next pass still reads the theme.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return markFieldDirty((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean markFieldDirty(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> object, int fieldId) {
        // field id 0 stands for any property of the observed object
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
            // Copying and zeroing the bits under the lock means a change that arrives during
            // binding sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderBackgroundBgColor = 0;
        ThemeColors themeHolderGet = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Registration is redone on every pass so that listening continues on the holder
                // that ThemeUtil currently exposes.
                updateRegistration(0, themeHolder);

                if (themeHolder != null) {
                    // read themeHolder.get()
                    themeHolderGet = themeHolder.get();
                }


                if (themeHolderGet != null) {
                    // read themeHolder.get().selectorListItem
                    androidxDatabindingViewDataBindingSafeUnboxThemeHolderBackgroundBgColor = themeHolderGet.selectorListItem;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When the holder or its value is null the id stays 0, and setBackgroundResource(0)
            // clears the background.
            this.mboundView0.setBackgroundResource(androidxDatabindingViewDataBindingSafeUnboxThemeHolderBackgroundBgColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeHolder
        flag 1 (0x2L): null
    flag mapping end*/
}

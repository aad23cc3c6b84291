/*
 * Keeps a banner's title text color in step with the t5Color of the shared theme. The theme holder
 * is observed in slot 0, and its change callback sets bit 0x1 and requests a rebind.
 * executeBindings then clears the bits under the lock, reads the holder again and pushes the color
 * to the banner. The theme is the only input this binding reads.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.BR;

public class HeaderFocusJiepanBannerBindingImpl extends HeaderFocusJiepanBannerBinding {

    /**
     * Both are null, so views are found by binding tags alone and no included layouts are
     * inflated.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public HeaderFocusJiepanBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the FrameLayout root and index 1 the banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HeaderFocusJiepanBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the theme holder.
        super(bindingComponent, root, 1
            , (cn.galvizo.acg.widget.BannerEx) bindings[1]
            );
        this.banner.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; it lies in mask 0x3, so the next pass applies
                // the theme.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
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
        // Slot 0, the theme holder, is the only slot handled; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeField, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification (BR._all) marks bit 0x1 and triggers a rebind.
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
            // The bits are copied and cleared under the lock so changes during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when the holder or its value is null, and 0 is then applied to the banner.
        int androidxDatabindingViewDataBindingSafeUnboxColorT5Color = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeFieldGet = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeFieldGetT = null;

        // 0x3 is a theme change (0x1) or a full invalidate (0x2). Example: a theme swap sets 0x1,
        // and 0x1 & 0x3 = 1, so both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read cn.galvizo.acg.util.ThemeUtil.themeHolder
                    themeFieldGet = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            // Re-registering on each read keeps the listener on the holder's current object; null
            // drops the old one.
            updateRegistration(0, themeFieldGet);


            if (themeFieldGet != null) {
                // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get()
                themeFieldGetT = themeFieldGet.get();
            }

            if (themeFieldGetT != null) {
                // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().t5Color
                androidxDatabindingViewDataBindingSafeUnboxColorT5Color = themeFieldGetT.t5Color;
            }
        }
        // Same mask as the read, so the banner is only touched when the color was just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.banner.setTitle_textcolor(androidxDatabindingViewDataBindingSafeUnboxColorT5Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    */
}

/*
 * Keeps the three text cells of the row coloured from the shared theme holder. The constructor
 * maps the layout's views, clears their tags and marks the binding dirty. When executeBindings
 * runs, it reads ThemeUtil.themeHolder, registers a listener on it in slot 0, and paints the first
 * two cells with t1Color and the third with t2Color. A theme change reaches onFieldChange, which
 * sets dirty bit 0x1 so the next pass repaints. mDirtyFlags is guarded by synchronized(this)
 * because invalidateAll, the theme listener and executeBindings all write it.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class LayoutTickTradeEmptyItemBindingImpl extends LayoutTickTradeEmptyItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutTickTradeEmptyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot view array from the root; no included layouts or id-only
        // views are mapped here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutTickTradeEmptyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the one observable slot used for the theme holder; slot 3
        // goes to firstText and slot 1 to thirdText, so the slot order runs opposite to the
        // parameter names.
        super(bindingComponent, root, 1
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[2]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[1]
            );
        // Resets the tag of each mapped view, the tag mapBindings used to find it, to null.
        this.firstText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // Leaves only the 0x2 bit set, which still falls in mask 0x3, so the first pass reads the
        // theme and colours every cell.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any earlier bits are replaced, but 0x2 alone is enough to
                // trigger the full rebind.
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
     * The layout declares no variables, so nothing is stored; the method reports true whatever id
     * is passed.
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
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the theme bit; a change reported for any other
     * field id returns false, so the framework requests no rebind for it.
     */
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder, int fieldId) {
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
        // Copy and clear the flags under the lock, so marks that arrive during the pass set new
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder = null;
        ThemeColors themeHolderGet = null;
        int themeHolderGetT1Color = 0;
        int themeHolderGetT2Color = 0;

        // Mask 0x3 covers both the theme bit and the full-invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read ThemeUtil.themeHolder
                    ThemeUtilthemeHolder = ThemeUtil.themeHolder;

                    // Registering on each pass keeps the listener attached to whichever holder
                    // instance ThemeUtil currently exposes.
                    updateRegistration(0, ThemeUtilthemeHolder);


                    if (ThemeUtilthemeHolder != null) {
                        // read ThemeUtil.themeHolder.get()
                        themeHolderGet = ThemeUtilthemeHolder.get();
                    }


                    // With no holder or no colours, both ints stay 0 and the cells are still set
                    // to colour value 0 instead of keeping an older colour.
                    if (themeHolderGet != null) {
                        // read themeHolder.get().t2Color
                        themeHolderGetT2Color = themeHolderGet.t2Color;
                        // read themeHolder.get().t1Color
                        themeHolderGetT1Color = themeHolderGet.t1Color;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.firstText.setTextColor(themeHolderGetT1Color);
            this.secondText.setTextColor(themeHolderGetT1Color);
            this.thirdText.setTextColor(themeHolderGetT2Color);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the title row and keeps the title's text colour in step with the shared theme.
 * ThemeUtil.themeColors, an ObservableField, is registered as local field 0. When its value
 * changes, onFieldChange sets bit 0x1 and reports the change, so the parent schedules a rebind.
 * invalidateAll sets bit 0x2 instead. executeBindings tests both bits with the mask 0x3, then
 * reads t5Color and applies it to titleView.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewSectorMoreHomeTitleBindingImpl extends ViewSectorMoreHomeTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two icons are found by id, in slots 2 and 3. Slot 0 (the root) and slot 1 (the
        // title view) are the views whose tags the constructor clears.
        sViewsWithIds.put(cn.galvizo.emstock.R.id.iv_right, 2);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.iv_left, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewSectorMoreHomeTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, title view and the two icons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewSectorMoreHomeTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which executeBindings fills with
        // ThemeUtil.themeColors.
        super(bindingComponent, root, 1
            , (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Only the root and the title view have their tags cleared; the icons, found by id, keep
        // theirs.
        this.titleView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask in executeBindings, so the first pass applies the
                // colour before the theme field has ever changed.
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
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the theme field registered in executeBindings; any other index
                // falls through to false.
                return onChangeThemeHolderThemeColors((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolderThemeColors(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolderThemeColors, int fieldId) {
        // ObservableField.set notifies with BR._all, so only a new value marks bit 0x1; any other
        // field id returns false and causes no rebind.
        if (fieldId == cn.galvizo.emstock.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and reset under the lock, so a change that arrives during the pass sets
        // a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolderThemeColors = null;
        int themeHolderThemeColorsT5Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderThemeColorsGet = null;

        if ((dirtyFlags & 0x3L) != 0) {



                themeHolderThemeColors = cn.galvizo.acg.util.ThemeUtil.themeColors;
                // Registering on every pass keeps the listener on whatever object the static field
                // holds now; if ThemeUtil.themeColors is replaced, the old object is unregistered.
                updateRegistration(0, themeHolderThemeColors);
                if (themeHolderThemeColors != null) {
                    // read ThemeUtil.themeColors
                    themeHolderThemeColorsGet = themeHolderThemeColors.get();
                }


                // With a null field or null value the colour stays 0, and setTextColor(0) makes
                // the title fully transparent.
                if (themeHolderThemeColorsGet != null) {
                    // read ThemeUtil.themeColors.t5Color
                    themeHolderThemeColorsT5Color = themeHolderThemeColorsGet.t5Color;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: theme change only, dirtyFlags 0x1, 0x1 & 0x3 is non-zero, so t5Color is
            // read and applied here.
            this.titleView.setTextColor(themeHolderThemeColorsT5Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeColors
        flag 1 (0x2L): null
        flag mapping end*/
}

/*
 * Applies colors from the shared theme to a layout with three text views and two plain views, and
 * repaints them when that theme changes. The constructor maps the views and calls invalidateAll.
 * executeBindings then reads ThemeUtil.themeHolder, observes it as field 0 and copies four of its
 * colors onto the views. A theme change reaches onFieldChange, which sets bit 0x1 so another pass
 * runs. mDirtyFlags is shared by these paths and is only touched under the instance lock.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class CapturephotoalbumBindingImpl extends CapturephotoalbumBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without a binding expression are found by id rather than by tag: textView5 lands in
     * slot 6 of the bindings array, which is the last view handed to the base constructor below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView5, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView4;

    public CapturephotoalbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: the tagged views in slots 0 to 5 and the id-mapped
        // view in slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CapturephotoalbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the binding tags that mapBindings used to find these views; the slot-6 view had
        // no such tag and is left alone.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.firstView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; the 0x5 mask in executeBindings makes it alone
                // enough to re-apply every color.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any change until an executeBindings pass has cleared every
            // bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 284 is the only variable id taken here; any other id returns false so the caller
            // knows it was not set.
            if (284 == variableId) {
                setFeedback((cn.galvizo.acg.feedback.n.DialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeedback(@Nullable cn.galvizo.acg.feedback.n.DialogViewModel Feedback) {
        // Only stores the model; it sets no dirty bit and requests no rebind, and executeBindings
        // here never reads it.
        this.viewModel = Feedback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
        // Only a whole-object notice, as ObservableField.set sends, marks the theme dirty; a
        // notice for one property id returns false and changes nothing.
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
            // Reading and zeroing the flags in one locked step means a theme change arriving
            // mid-pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolderThemeGet = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderThemeGet1 = null;
        int themeHolderThemeGetCDialogColor = 0;
        int themeHolderThemeGetT1Color = 0;
        int themeHolderThemeGetB2Color = 0;
        int themeHolderThemeGetL2Color = 0;

        if ((dirtyFlags & 0x5L) != 0) {
                    // read ThemeUtil.themeHolder
                    themeHolderThemeGet = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                    // Registers the holder as field 0 so its callbacks reach onFieldChange; a
                    // different holder object replaces the old registration.
                    updateRegistration(0, themeHolderThemeGet);
            if (themeHolderThemeGet != null) {
                themeHolderThemeGet1 = themeHolderThemeGet.get();
            }
            // With a null holder or a null value all four colors stay 0, which is fully
            // transparent for both backgrounds and text.
            if (themeHolderThemeGet1 != null) {
                themeHolderThemeGetT1Color = themeHolderThemeGet1.t1Color;
                themeHolderThemeGetCDialogColor = themeHolderThemeGet1.cDialogColor;
                themeHolderThemeGetB2Color = themeHolderThemeGet1.b2Color;
                themeHolderThemeGetL2Color = themeHolderThemeGet1.l2Color;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView4.setBackgroundColor(themeHolderThemeGetB2Color);
            this.firstText.setBackgroundColor(themeHolderThemeGetCDialogColor);
            this.firstText.setTextColor(themeHolderThemeGetT1Color);
            this.secondText.setBackgroundColor(themeHolderThemeGetCDialogColor);
            this.secondText.setTextColor(themeHolderThemeGetT1Color);
            this.thirdText.setBackgroundColor(themeHolderThemeGetCDialogColor);
            this.thirdText.setTextColor(themeHolderThemeGetT1Color);
            this.firstView.setBackgroundColor(themeHolderThemeGetL2Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 2 (0x4L): null
    flag mapping end*/
}

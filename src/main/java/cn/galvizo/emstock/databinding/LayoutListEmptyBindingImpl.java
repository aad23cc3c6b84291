/*
 * Shows or hides an empty-list state driven by one boolean and colors its text from the shared
 * theme in ThemeUtil.themeHolder. setEmpty and the theme change callback raise bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears the mask, then updates visibility when
 * the empty bit or a full invalidation is set, and the text color when the theme bit or a full
 * invalidation is set.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.BR;

public class LayoutListEmptyBindingImpl extends LayoutListEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.ImageView emptyImage;

    public LayoutListEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutListEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, id 0, which is used for the theme holder.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.emptyImage = (android.widget.ImageView) bindings[3];
        this.emptyImage.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 appears in both masks 0x6 and 0x5, so the next pass updates both visibility
                // and text color.
                mDirtyFlags = 0x4L;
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
        // Only id 177 is accepted; the value must be a non-null Boolean, because the cast unboxes
        // it.
        if (177 == variableId) {
            setEmpty((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmpty(boolean Empty) {
        // The flag is stored before bit 0x2 is raised, so the pass that bit triggers reads the new
        // value.
        this.mEmpty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeObservable((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeObservable(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeObservable, int fieldId) {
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
        boolean empty = false;
        boolean emptyNotEmpty = false;
        cn.galvizo.acg.helper.theme.ThemeColors themeUtilThemeHolderGet = null;
        int themeUtilThemeHolderGetEmptyTextColor = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeUtilThemeHolder = null;

            // read empty
            empty = mEmpty;
        // mEmpty is read on every pass but applied only under 0x6, which is the empty bit or a
        // full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {

                // read !empty
                emptyNotEmpty = !empty;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // read cn.galvizo.acg.util.ThemeUtil.themeHolder
            themeUtilThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            // Re-registering slot 0 each theme pass moves the listener to whatever the static
            // holder currently references.
            updateRegistration(0, themeUtilThemeHolder);


            if (themeUtilThemeHolder != null) {
                // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get()
                themeUtilThemeHolderGet = themeUtilThemeHolder.get();
            }


            // A null holder or value leaves the color at 0.
            if (themeUtilThemeHolderGet != null) {
                themeUtilThemeHolderGetEmptyTextColor = themeUtilThemeHolderGet.emptyTextColor;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // The two views receive opposite booleans, so whenever this runs they end in opposite
            // states. Example: setEmpty(true) raises 0x2; the pass sees 0x2, passes true for
            // contentLayout and false for emptyImage, and skips the 0x5 block, leaving the text
            // color as it was.
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.contentLayout, empty);
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.emptyImage, emptyNotEmpty);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Applied only when the theme or a full invalidation is pending, so an empty-flag
            // change alone does not reset the color.
            this.emptyText.setTextColor(themeUtilThemeHolderGetEmptyTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cn.galvizo.acg.util.ThemeUtil.themeHolder
        flag 1 (0x2L): empty
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}

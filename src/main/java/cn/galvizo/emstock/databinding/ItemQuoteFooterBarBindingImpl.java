/*
 * Binds a plain footer-bar cell: a left drawable and text on one TextView, with the container
 * background and text colour taken from ThemeUtil.themeHolder. Setters and theme changes set bits
 * in mDirtyFlags, and executeBindings applies just the properties whose bits are set. The theme is
 * read only when bit 0x1 or the full-invalidate bit 0x8 is present. The text colour is always
 * t1Color, with no selection state involved.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemQuoteFooterBarBindingImpl extends ItemQuoteFooterBarBinding  {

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
    private final android.widget.TextView mboundView1;

    public ItemQuoteFooterBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemQuoteFooterBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local slot, 0, is used for the theme holder. The two mapped views are the container
        // at index 0 and the label TextView at index 1.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            );
        this.container.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is contained in every mask tested in executeBindings (0x9, 0xa and 0xc).
                // The first pass therefore sets background, colour, drawable and text together,
                // using null and 0 for anything not yet set.
                mDirtyFlags = 0x8L;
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
        // Ids 168 and 164 go to setText and setDrawable. Any other id returns false, and a
        // wrong-typed value fails the cast.
        if (168 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (164 == variableId) {
            setDrawable((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    public void setDrawable(@Nullable android.graphics.drawable.Drawable Drawable) {
        this.drawable = Drawable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<ThemeColors> themeHolder, int fieldId) {
        switch (fieldId) {
            // ObservableField.set reports BR._all, so swapping the theme object sets bit 0x1, and
            // returning true requests a rebind.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a setter called during this pass mark bits
            // for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        // text
        java.lang.String text = this.text;
        // drawable
        android.graphics.drawable.Drawable drawable = this.drawable;
        // ThemeUtil.themeHolder
        androidx.databinding.ObservableField<ThemeColors> themeHolder = null;
        // ThemeUtil.themeHolder.get()
        ThemeColors themeHolderGet = null;
        // ThemeUtil.themeHolder.get().selectorListItem
        int themeHolderGetSelectorListItem = 0;
        // ThemeUtil.themeHolder.get().t1Color
        int themeHolderGetT1Color = 0;

        // Registering slot 0 on every theme read keeps it attached to the object currently in
        // ThemeUtil.themeHolder. If that holder or its value is null, the resource and the colour
        // stay 0 and are applied as such.
        if ((dirtyFlags & 0x9L) != 0) {
            // read ThemeUtil.themeHolder
            themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);

                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeHolderGet = themeHolder.get();
                }

                if (themeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().selectorListItem
                    themeHolderGetSelectorListItem = themeHolderGet.selectorListItem;
                    // read ThemeUtil.themeHolder.get().t1Color
                    themeHolderGetT1Color = themeHolderGet.t1Color;
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.container.setBackgroundResource(themeHolderGetSelectorListItem);
            this.mboundView1.setTextColor(themeHolderGetT1Color);
        }
        // Example: setText sets 0x2. Since 0x2 & 0x9 and 0x2 & 0xc are zero, only the 0xa branch
        // runs, and the theme and drawable are not touched.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView1, drawable);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): text
        flag 2 (0x4L): drawable
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds an alert-style footer-bar cell: a drawable and text on its label, a background from the
 * theme, and a label colour chosen by the selected flag. Two observables are watched:
 * ThemeUtil.themeHolder in slot 0 and the selected ObservableBoolean in slot 1. Their changes and
 * the three setters only set dirty bits. executeBindings turns those bits into view updates and
 * derives two extra local bits, 0x20 and 0x40, from selected.get() to decide whether the t1 or the
 * c1 theme colour is read.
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

public class ItemQuoteFooterBarAlertBindingImpl extends ItemQuoteFooterBarAlertBinding  {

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

    public ItemQuoteFooterBarAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemQuoteFooterBarAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local slots, 0 for the theme holder and 1 for selected. The two mapped
        // views are the container at index 0 and the label TextView at index 1.
        super(bindingComponent, root, 2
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
                // Bit 0x10 is the full-invalidate bit and is contained in every mask tested in
                // executeBindings (0x11, 0x13, 0x14 and 0x18).
                mDirtyFlags = 0x10L;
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
        // Id 164 routes to setDrawable, which is not on the abstract type, so callers holding
        // ItemQuoteFooterBarAlertBinding can set the drawable without a cast only through
        // setVariable.
        if (164 == variableId) {
            setDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (86 == variableId) {
            setSelected((androidx.databinding.ObservableBoolean) variable);
        }
        else if (168 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
    public void setSelected(@Nullable androidx.databinding.ObservableBoolean Selected) {
        // Moving slot 1 to the new ObservableBoolean first stops updates from the old one and
        // starts them from the new one. Passing null just stops observing.
        updateRegistration(1, Selected);
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<ThemeColors> themeHolder, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Toggling the ObservableBoolean notifies with BR._all, which sets bit 0x2 so that the label
     * colour is recomputed on the next pass.
     */
    private boolean onSelectedChanged(androidx.databinding.ObservableBoolean selected, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        // drawable
        android.graphics.drawable.Drawable drawable = this.drawable;
        // selected
        androidx.databinding.ObservableBoolean selected = this.selected;
        // text
        java.lang.String text = this.text;
        // ThemeUtil.themeHolder
        androidx.databinding.ObservableField<ThemeColors> themeHolder = null;
        // ThemeUtil.themeHolder.get()
        ThemeColors themeHolderGet = null;
        // textColor
        int textColor = 0;
        // ThemeUtil.themeHolder.get().selectorListItem
        int themeHolderGetSelectorListItem = 0;
        // selected.get()
        boolean selectedGet = false;
        // ThemeUtil.themeHolder.get().t1Color
        int themeHolderGetT1Color = 0;
        // ThemeUtil.themeHolder.get().c1Color
        int themeHolderGetC1Color = 0;

        // The background needs only the theme (0x1) or a full invalidate. A null holder or null
        // value leaves the resource at 0.
        if ((dirtyFlags & 0x11L) != 0) {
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
                }
        }
        // The label colour depends on both theme and selection, hence mask 0x13. A null selected
        // counts as false. The result is written into the local copy as 0x40 for true or 0x20 for
        // false; these bits never reach mDirtyFlags.
        if ((dirtyFlags & 0x13L) != 0) {

                if (selected != null) {
                    // read selected.get()
                    selectedGet = selected.get();
                }
                if((dirtyFlags & 0x13L) != 0) {
                    if(selectedGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // The theme is read again here because the 0x11 block above is skipped when only selected
        // changed. Only the colour for the current state is read, and the other stays 0.
        if ((dirtyFlags & 0x60L) != 0) {
            // read ThemeUtil.themeHolder
            themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);

                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeHolderGet = themeHolder.get();
                }
            // read ThemeUtil.themeHolder.get().t1Color
            themeHolderGetT1Color = ((dirtyFlags & 0x20L) != 0 && themeHolderGet != null) ? (themeHolderGet.t1Color) : (0);
            // read ThemeUtil.themeHolder.get().c1Color
            themeHolderGetC1Color = ((dirtyFlags & 0x40L) != 0 && themeHolderGet != null) ? (themeHolderGet.c1Color) : (0);
        }
        // Example: after invalidateAll with no selected set, dirty is 0x10, selectedGet is false,
        // 0x20 is added, and t1Color is read and becomes the label colour. A later set(true) on
        // selected gives dirty 0x2: the background is skipped, 0x40 is added, and c1Color is
        // applied.
        if ((dirtyFlags & 0x13L) != 0) {
                // read selected.get() ? c1Color : t1Color
                textColor = ((selectedGet) ? (themeHolderGetC1Color) : (themeHolderGetT1Color));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.container.setBackgroundResource(themeHolderGetSelectorListItem);
        }
        // Drawable and text each have their own bit, 0x14 for drawable and 0x18 for text, so
        // changing one leaves the other untouched.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView1, drawable);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.mboundView1.setTextColor(textColor);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): selected
        flag 2 (0x4L): drawable
        flag 3 (0x8L): text
        flag 4 (0x10L): null
        flag 5 (0x20L): selected.get() is false
        flag 6 (0x40L): selected.get() is true
    flag mapping end*/
}

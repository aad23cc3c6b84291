/*
 * Shows an option label whose text colour follows the theme and whose left drawable follows the
 * selected flag. One theme icon is used when selected is true and another when it is false or
 * null. The theme holder is observed as local field 0 and the selected observable as local field
 * 1, and both their changes and setSelected only set flag bits. executeBindings then adds one of
 * two pass-local bits, 0x8 for false or 0x10 for true, to choose which icon to resolve before
 * writing the label.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemQuoteFooterBarOptionBindingImpl extends ItemQuoteFooterBarOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    @NonNull
    private final android.widget.TextView label;

    public ItemQuoteFooterBarOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped, the FrameLayout root at index 0 and the label at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private ItemQuoteFooterBarOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[0]
            );
        this.root.setTag(null);
        this.label = (android.widget.TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both 0x5 and 0x7, so a full pass re-reads the theme colour and the
                // selection icon.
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
        // 109: variable id of "selected"
        if (109 == variableId) {
            setSelected((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSelected(@Nullable androidx.databinding.ObservableBoolean Selected) {
        // Registering before storing moves the listener from any previous observable to the new
        // one, or to none when null. Flips of an old ObservableBoolean then stop rebinding this
        // label.
        updateRegistration(1, Selected);
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtil_themeHolder, int fieldId) {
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
     * A flip of selected arrives here with BR._all and marks the same bit 0x2 that setSelected
     * uses, so both paths recompute the icon in the same way.
     */
    private boolean onSelectedChanged(androidx.databinding.ObservableBoolean Selected, int fieldId) {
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
        ObservableBoolean selected = this.selected;
        Drawable labelDrawable = null;
        ThemeColors themeColors;
        int themeT1Color;

        // The text colour needs only the theme or invalidate-all (0x1 | 0x4), so a selection
        // change alone, 0x2, skips it.
        if ((dirtyFlags & 0x5L) != 0) {
                ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);
                if (themeHolder != null) {
                    themeColors = themeHolder.get();
                } else {
                    themeColors = null;
                }
                if (themeColors != null) {
                    themeT1Color = themeColors.t1Color;
                } else {
                    themeT1Color = 0;
                }
        } else {
            themeColors = null;
            themeT1Color = 0;
        }
        boolean selectedGet;
        // A null selected counts as false. For example, after setSelected with a true value
        // dirtyFlags is 0x2, 0x2 & 0x7 is nonzero, selectedGet is true, and 0x10 is added to give
        // 0x12.
        if ((dirtyFlags & 0x7L) != 0) {
                if (selected != null) {
                    selectedGet = selected.get();
                } else {
                    selectedGet = false;
                }
                // mark which of the two icons has to be resolved
                if (selectedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
        } else {
            selectedGet = false;
        }
        Drawable selectedDrawable;
        Drawable unselectedDrawable;
        // Bits 0x8 and 0x10 come only from the branch above, so only the icon for the current
        // state is resolved, and the other drawable stays null.
        if ((dirtyFlags & 0x18L) != 0) {
                ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
                // The theme is fetched again because this branch can run when the first one did
                // not. With 0x12, for example, 0x12 & 0x5 is 0, so themeColors would still be null
                // here.
                updateRegistration(0, themeHolder);
                if (themeHolder != null) {
                    themeColors = themeHolder.get();
                }
                selectedDrawable = (dirtyFlags & 0x10L) != 0 ? ThemeUtil.getDrawble((themeColors != null) ? themeColors.imgIconSetOption : 0) : null;
                unselectedDrawable = (dirtyFlags & 0x8L) != 0 ? ThemeUtil.getDrawble((themeColors != null) ? themeColors.imgQuoteAdd : 0) : null;
        } else {
            unselectedDrawable = null;
            selectedDrawable = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Selection picks the drawable, while the text colour is written separately under
                // the theme mask.
                labelDrawable = selectedGet ? selectedDrawable : unselectedDrawable;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.label, labelDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.label.setTextColor(themeT1Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): selected
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): selected.get() is false
        flag 4 (0x10L): selected.get() is true
    flag mapping end*/
}

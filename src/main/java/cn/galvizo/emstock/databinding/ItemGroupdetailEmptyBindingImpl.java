/*
 * Colors the two row views from the shared theme in ThemeUtil.themeHolder. A listener in slot 0
 * sets flag 0x1 when the theme value is replaced, and invalidateAll sets 0x2. On either flag,
 * executeBindings rereads the theme and applies B1Color as the container background and T3Color as
 * the text color.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import cn.galvizo.emstock.BR;

public class ItemGroupdetailEmptyBindingImpl extends ItemGroupdetailEmptyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Maps the two tagged views of the root into an array: index 0 is the container and index 1 is
     * the text.
     */
    public ItemGroupdetailEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemGroupdetailEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives the single listener slot used for the theme.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.containerView.setTag(null);
        this.emptyTextView.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so that the first pass applies the theme colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces all earlier flags with 0x2, which passes the only mask, 0x3,
                // used in executeBindings.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered; any other slot number reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a whole-value change of the theme field counts, and returning true schedules a
        // rebind.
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
        // Copy and clear happen under the lock, so a theme change during the pass raises a new
        // flag for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.helper.theme.ThemeColors theme = null;
        int theme2B1Color = 0;
        int theme2T3Color = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // Re-registered on every pass so that the listener follows the current holder
                // object.
                updateRegistration(0, themeHolder);
                if (themeHolder != null) {
                    // read Theme.get()
                    theme = themeHolder.get();
                }

                // With no theme, both colors stay 0, giving a zero-color background drawable and a
                // text color of 0.
                if (theme != null) {
                    // read Theme.B1Color
                    theme2B1Color = theme.B1Color;
                    // read Theme.T3Color
                    theme2T3Color = theme.T3Color;
                }
        }
        // Uses the same mask as the read above, so the views are written only after the theme was
        // reread.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.containerView, Converters.convertColorToDrawable(theme2B1Color));
            this.emptyTextView.setTextColor(theme2T3Color);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): null
    flag mapping end*/
}

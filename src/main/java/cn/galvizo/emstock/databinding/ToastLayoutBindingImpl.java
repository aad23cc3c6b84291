/*
 * Colours the toast text with t5Color from the ThemeColors held in ThemeUtil.themeHolder. The
 * constructor maps the tagged views and calls invalidateAll, which schedules the first
 * executeBindings. That pass registers the holder as observed field 0. A later whole-value change
 * then comes back through onFieldChange, sets dirty bit 0 and leads to another pass. The dirty
 * bits are the only mutable state, and they are read and written only under the instance lock.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ToastLayoutBindingImpl extends ToastLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    // bit 0: theme changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    public ToastLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of tagged views: index 0 is the root LinearLayout and index 1 the
        // text view handed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ToastLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observed-field slot that executeBindings fills at index 0.
        super(bindingComponent, root, 1, (TextView) bindings[1]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        this.toastText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are set rather than ORed, because bit 1 alone makes executeBindings redo
            // every view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // It accepts any id and stores nothing, since the toast's only input is the static theme
        // holder.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> themeHolder, int fieldId) {
        switch (fieldId) {
            // Only BR._all, the id that a whole-value change such as ObservableField.set reports,
            // marks the theme dirty. Other ids return false and cause no rebind.
            case BR._all: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int themeHolderT5Color = 0;
        ObservableField<ThemeColors> themeHolder = null;
        ThemeColors themeHolderGet = null;
        synchronized (this) {
            // The flags are copied and zeroed under the lock. A theme change that arrives during
            // the pass then sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);


            if (themeHolder != null) {
                // read themeHolder.get()
                themeHolderGet = themeHolder.get();
            }


            // With a null holder or a null value the colour stays 0. For example, dirtyFlags 0x2
            // with get() returning null still calls setTextColor(0), which draws fully transparent
            // text.
            if (themeHolderGet != null) {
                // read themeHolder.get().t5Color
                themeHolderT5Color = themeHolderGet.t5Color;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.toastText.setTextColor(themeHolderT5Color);
        }
    }
}

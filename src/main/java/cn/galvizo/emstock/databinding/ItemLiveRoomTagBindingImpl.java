/*
 * Binds a single tag row whose only dynamic values are theme colours: the tag text view gets a c6
 * background and a t3 text colour from ThemeUtil.themeHolder. A two-bit dirty mask records theme
 * changes (bit 0) and full invalidation (bit 1). executeBindings clears the mask and repaints when
 * either bit is set. No variables are bound, so after the first pass only the theme holder,
 * registered as observable field 0, triggers a repaint.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.BR;

public class ItemLiveRoomTagBindingImpl extends ItemLiveRoomTagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        sIncludedLayouts = null;
        sViewIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemLiveRoomTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots, the root layout at 0 and the tag view at 1, which the
        // private constructor casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewIds));
    }
    private ItemLiveRoomTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1. Both tests in executeBindings use 0x3, so the next pass
                // repaints the tag view.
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
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
        // Only a whole-value change of the theme field sets bit 0 and requests a rebind, and other
        // property ids return false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step keeps a theme change that arrives
        // mid-pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingAdaptersConvertersConvertColorToDrawable = 0;
        int androidxDatabindingViewBindingAdapterViewGetBackgroundColor = 0;
        // With no holder or a null ThemeColors, both colours stay 0 and are still applied to the
        // tag view. For example, a theme change leaves the mask at 0x1, and 0x1 & 0x3 = 0x1, so
        // both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {
                // read ThemeUtil.themeHolder
                final androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeSelf = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, themeSelf);
                final cn.galvizo.acg.helper.theme.ThemeColors themeSelfGet = themeSelf != null ? themeSelf.get() : null;

                if (themeSelfGet != null) {
                    // read ThemeColors.c6Color
                    androidxDatabindingAdaptersConvertersConvertColorToDrawable = themeSelfGet.c6Color;
                    // read ThemeColors.t3Color
                    androidxDatabindingViewBindingAdapterViewGetBackgroundColor = themeSelfGet.t3Color;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tagView, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingAdaptersConvertersConvertColorToDrawable));
            this.tagView.setTextColor(androidxDatabindingViewBindingAdapterViewGetBackgroundColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}

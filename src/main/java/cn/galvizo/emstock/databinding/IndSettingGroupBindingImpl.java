/*
 * Colours a settings group header from ThemeUtil.themeHolder, taking the divider background from
 * l2Color, the container background from b2Color and the title text from t4Color. A change notice
 * on the holder sets bit 0x1 and invalidateAll sets 0x2, each under the object lock.
 * executeBindings clears the flags and reapplies all three colours when either bit is present.
 * There are no bindable variables.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class IndSettingGroupBindingImpl extends IndSettingGroupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public IndSettingGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: index 0 is the root, handed to the base class as
        // frameContainer, then the title at 1 and the divider at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IndSettingGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the theme holder.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the lookup tags mapBindings relied on, now that the fields hold the views.
        this.dividerView.setTag(null);
        this.frameContainer.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a full rebind replaces any partial bits still
                // pending.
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
                // Only slot 0 exists; other slot ids fall through to false.
                return onChangeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // field id 0 means every property of the observed field changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Returning true after marking 0x1 lets the base class schedule the rebind.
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
            // Copy and clear happen together, so a theme change during the pass raises fresh bits
            // and another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> mThemeHolderGet = null;
        cn.galvizo.acg.helper.theme.ThemeColors mThemeHolderT4ColorMThemeHolderGet = null;
        int mThemeHolderT4Color = 0;
        int mThemeHolderL2Color = 0;
        int mThemeHolderB2Color = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // read ThemeUtil.themeHolder
                mThemeHolderGet = ThemeUtil.themeHolder;
                // Re-registering on each pass keeps slot 0 pointed at the current holder object.
                updateRegistration(0, mThemeHolderGet);


                if (mThemeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get()
                    mThemeHolderT4ColorMThemeHolderGet = mThemeHolderGet.get();
                }


                // With a null holder or null value all three colours stay 0, a fully transparent
                // ARGB value.
                if (mThemeHolderT4ColorMThemeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().b2Color
                    mThemeHolderB2Color = mThemeHolderT4ColorMThemeHolderGet.b2Color;
                    // read ThemeUtil.themeHolder.get().t4Color
                    mThemeHolderT4Color = mThemeHolderT4ColorMThemeHolderGet.t4Color;
                    // read ThemeUtil.themeHolder.get().l2Color
                    mThemeHolderL2Color = mThemeHolderT4ColorMThemeHolderGet.l2Color;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(mThemeHolderL2Color));
            ViewBindingAdapter.setBackground(this.frameContainer, Converters.convertColorToDrawable(mThemeHolderB2Color));
            this.titleText.setTextColor(mThemeHolderT4Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

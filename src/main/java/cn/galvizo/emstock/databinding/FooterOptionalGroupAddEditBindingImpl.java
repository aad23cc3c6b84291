/*
 * Colours the background of addEditIcon from the shared ThemeUtil.currentTheme: the theme's
 * imgIconOptionEdit value is turned into a Drawable by ThemeUtil.getDrawble and set on the icon.
 * Theme notifications and invalidateAll set bits in mDirtyFlags and request a rebind, and
 * executeBindings consumes those bits under the lock. Bit 0x1 is the theme, 0x4 a full
 * invalidation.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.act.market.option.OptionGroupEditModel;
import cn.galvizo.acg.util.ThemeUtil;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.emstock.BR;

public class FooterOptionalGroupAddEditBindingImpl extends FooterOptionalGroupAddEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts fully set until the constructor's invalidateAll replaces it with 0x4; non-zero means
     * hasPendingBindings reports true.
     */
    private long mDirtyFlags = -1L;

    public FooterOptionalGroupAddEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has 2 bound views: index 0 is the FrameLayout and index 1 the ImageView
        // passed up as addEditIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FooterOptionalGroupAddEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
        );
        this.addEditIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in the 0x5 mask that executeBindings tests, so the next pass reads the
                // theme and sets the icon background.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 192 accepts an OptionGroupEditModel. The cast throws if an object of another type is passed
        // under this id.
        if (192 == variableId) {
            setViewModel((OptionGroupEditModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OptionGroupEditModel viewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeField((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeField(androidx.databinding.ObservableField<ThemeColors> ThemeField, int fieldId) {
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
        ThemeColors theme = null;
        int themeAddEditIconBackground = 0;
        android.graphics.drawable.Drawable addEdit3 = null;

        if ((dirtyFlags & 0x5L) != 0) {

                androidx.databinding.ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
                // Registering the static theme field in slot 0 on each pass makes a theme switch
                // call onChangeThemeField and redraw this icon.
                updateRegistration(0, themeField);
                if (themeField != null) {
                    theme = themeField.get();
                }
                if (theme != null) {
                    themeAddEditIconBackground = theme.imgIconOptionEdit;
                }

                // With a null theme field or theme, getDrawble receives 0 and its result is still
                // applied as the background.
                addEdit3 = ThemeUtil.getDrawble(themeAddEditIconBackground);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.addEditIcon, addEdit3);
        }
    }
}

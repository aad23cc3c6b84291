/*
 * Keeps a footer TextView's text color in step with the app theme. The colors come from the shared
 * observable ThemeUtil.themeHolder, which executeBindings registers as local field 0. A change to
 * it reaches onFieldChange, which sets bit 0x1 in mDirtyFlags, and the base class then schedules a
 * rebind. invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the
 * lock, then reads the holder and applies its t3Color when either bit is set.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class FooterActCmfbBindingImpl extends FooterActCmfbBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FooterActCmfbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 2 slots: index 0 is the root
        // FrameLayout and index 1 is the TextView. These slots match the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FooterActCmfbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending theme bit. That is harmless: 0x2 alone still
                // passes the 0x3 test in executeBindings, so the theme is read anyway.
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
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeField((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeField(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeField, int fieldId) {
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
        // The flags are copied and cleared in one locked step. A change flagged while this pass
        // runs therefore sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeFieldT3Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeField = null;

        // 0x3 covers bit 0x1 (theme changed) and bit 0x2 (full refresh). For example, right after
        // the constructor the flags are 0x2; 0x2 & 0x3 = 0x2, so the theme is read.
        if ((dirtyFlags & 0x3L) != 0) {



                updateRegistration(0, ThemeUtil.themeHolder);
                if (ThemeUtil.themeHolder != null) {
                    // read ThemeUtil.themeHolder
                    themeField = ThemeUtil.themeHolder.get();
                }


                // With no holder or no ThemeColors, the color stays 0, which as an ARGB int is
                // fully transparent.
                if (themeField != null) {
                    // read themeField.t3Color
                    themeFieldT3Color = themeField.t3Color;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setTextColor(themeFieldT3Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}

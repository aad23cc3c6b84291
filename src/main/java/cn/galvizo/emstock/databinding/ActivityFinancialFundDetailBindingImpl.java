/*
 * Binds the fund-detail layout to the app theme, colouring the title bar's background and text and
 * the footer's background. The constructor maps four views, keeps the root LinearLayout, and calls
 * invalidateAll so the first executeBindings pass reads ThemeUtil.themeHolder. After that, a theme
 * change reaches onChangeThemeField through the registration on local field 0. It sets bit 0x1 in
 * mDirtyFlags, which leads to another pass that repaints the three views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;

public class ActivityFinancialFundDetailBindingImpl extends ActivityFinancialFundDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // frame_container is found by id and placed in slot 3. Slots 1 and 2 hold the title bar
        // and footer view, and slot 0 holds the root.
        sViewsWithIds.put(cn.galvizo.emstock.R.id.frame_container, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFinancialFundDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the views array, one slot per mapped view, indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFinancialFundDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 means rebind everything and overwrites the all-ones start value; it still passes
            // the 0x3 test in executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeField((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeField(ObservableField<ThemeColors> ThemeField, int fieldId) {
        switch (fieldId) {
            // Only the whole-object change id counts. It marks bit 0x1 and returns true so the
            // base class schedules a rebind.
            case cn.galvizo.emstock.BR._all: {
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
        // The flags are snapshotted and then cleared under the lock, so bits set during the pass
        // are kept for the next one rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.helper.theme.ThemeColors themeField = null;
        int bgColortitleBar = 0;
        int t5ColortitleBar = 0;
        int nav3ColorfooterView = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registration is redone each pass so field 0 tracks the holder currently in
            // ThemeUtil.themeHolder.
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeField = themeHolder.get();
            }

            // A null holder or null theme leaves all three colours at 0, so both backgrounds
            // become transparent drawables.
            if (themeField != null) {
                // read themeField.titleBarBgColor
                bgColortitleBar = themeField.titleBarBgColor;
                // read themeField.t5Color
                t5ColortitleBar = themeField.t5Color;
                // read themeField.nav3Color
                nav3ColorfooterView = themeField.nav3Color;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(bgColortitleBar));
            this.titleBar.setTitle_txt_color(t5ColortitleBar);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.footerView, androidx.databinding.adapters.Converters.convertColorToDrawable(nav3ColorfooterView));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the financial screen's layout to the app theme. The constructor maps the view tree into an
 * array, keeps the root layout and title bar, and schedules a first bind. Later theme changes
 * reach onFieldChange through the registration made in executeBindings and set a dirty bit. The
 * next executeBindings pass then recolours the title bar's text, bottom line and background. All
 * pending work is tracked in mDirtyFlags, which is read and cleared under this object's lock.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;

public class ActivityFinancialBindingImpl extends ActivityFinancialBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id head is found by id and stored at slot 2 of the array mapBindings
        // returns, which the private constructor hands to the superclass.
        sViewsWithIds.put(cn.galvizo.emstock.R.id.head, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFinancialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 is the TitleBar and 2 is the head
        // FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFinancialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        // invalidateAll comes last, so the first bind runs only after every field above has been
        // assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the rebind-everything bit. It replaces any earlier value, including the
            // all-ones start value, so the first pass reads the theme even though bit 0x1 was
            // never set.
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
    /**
     * Only a change to the whole field counts. It marks bit 0x1 and returns true so the base class
     * schedules a rebind; other field ids are ignored.
     */
    private boolean onChangeThemeField(ObservableField<ThemeColors> ThemeField, int fieldId) {
        switch (fieldId) {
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
        // Flags are copied and zeroed under the lock, so a theme change that arrives while views
        // are updating sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.helper.theme.ThemeColors themeField = null;
        int l2ColortitleBar = 0;
        int bgColortitleBar = 0;
        int t5ColortitleBar = 0;

        // Runs for a theme change (0x1) or a full rebind (0x2). For example, the first bind has
        // 0x2 & 0x3 = 0x2, so the colours are read.
        if ((dirtyFlags & 0x3L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registration is redone on every pass so local field 0 follows whatever holder
            // ThemeUtil.themeHolder currently refers to.
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeField = themeHolder.get();
            }

            // With no theme object the three colours stay 0, which convertColorToDrawable turns
            // into a fully transparent background.
            if (themeField != null) {
                // read themeField.l2Color
                l2ColortitleBar = themeField.l2Color;
                // read themeField.titleBarBgColor
                bgColortitleBar = themeField.titleBarBgColor;
                // read themeField.t5Color
                t5ColortitleBar = themeField.t5Color;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleBar.setTitle_txt_color(t5ColortitleBar);
            this.titleBar.setTitle_bottom_color(l2ColortitleBar);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(bgColortitleBar));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): null
    flag mapping end*/
}

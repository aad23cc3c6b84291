/*
 * Binds a popup filter row whose only changing property is the text color of filterText, taken
 * from t1Color in the shared ThemeUtil.P_ThemeColorsChange field. executeBindings registers the
 * theme field in slot 0, and a replaced value then sets bit 0x1 and schedules another pass. No
 * variables are stored, so a rebind only ever comes from a theme change or from invalidateAll.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemYybFilterPopBindingImpl extends ItemYybFilterPopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ItemYybFilterPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: 0 is the root FrameLayout and 1 is filterText, which is passed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemYybFilterPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.filterText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask used by executeBindings, so the first pass applies
                // the theme color.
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
            // Returns true for any id and ignores the value, because this binding stores no
            // variables.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeChanged, int fieldId) {
        switch (fieldId) {
            // Only BR._all, which is sent when the field's value is replaced, marks the theme bit;
            // other ids return false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors themecolors = null;
        // Either the theme bit 0x1 or the full-rebind bit 0x2 makes this pass re-read t1Color;
        // with no ThemeColors set, the color stays 0 and is still applied.
        long themeDirtyFlags = dirtyFlags & 0x3L;
            int T1Colortbindcolor = 0;

        if (themeDirtyFlags != 0) {
                ObservableField<ThemeColors> P_ThemeColorsChange = ThemeUtil.P_ThemeColorsChange;
                updateRegistration(0, P_ThemeColorsChange);
                if (P_ThemeColorsChange != null) {
                    themecolors = P_ThemeColorsChange.get();
                }
                if (themecolors != null) {
                    T1Colortbindcolor = themecolors.t1Color;
                }
        }
        if (themeDirtyFlags != 0) {
            this.filterText.setTextColor(T1Colortbindcolor);
        }
    }
    // dirty flag: 0x1 theme colors, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Applies the shared theme to the combat video home screen's tab indicator and title bar. The
 * single observable, ThemeUtil.theme in slot 0, sets bit 0x1 when it changes, and invalidateAll
 * sets the full-rebind bit 0x2. executeBindings reapplies the colors whenever either bit is set
 * (mask 0x3).
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public class AtyLearnCombatVideoHomeBindingImpl extends AtyLearnCombatVideoHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // One resource id maps to slot 3, which the constructor reads as the page switcher; it is
        // found by id, so its tag is not cleared.
        sViewsWithIds.put(2131298055, 3);
    }

    public AtyLearnCombatVideoHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AtyLearnCombatVideoHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // contentLayout is slot 0, the layout's root view.
        super(bindingComponent, root, 1
            , (TabPageIndicator) bindings[2]
            , (LinearLayout) bindings[0]
            , (PageSwitcher) bindings[3]
            , (TitleBar) bindings[1]
            );
        this.tabIndicator.setTag(null);
        this.contentLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit, which matches the 0x3 mask, so the first pass applies
                // all colors.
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
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        // Only whole-object theme changes set bit 0x1 and request a rebind; other field ids return
        // false.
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
            // Taking and clearing the flags under the lock lets a change during the pass start
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<ThemeColors> theme = null;
        int bAndroidColorBackgroundSecondary2 = 0;
        int tAndroidColorTextPrimary5 = 0;
        int bAndroidColorBackgroundPrimary32 = 0;
        ThemeColors themeGet = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Slot 0 routes theme changes to onChangeTheme. If the field or its value is null,
                // the colors stay 0, giving a transparent background and title text color 0.
                theme = ThemeUtil.theme;
                updateRegistration(0, theme);

                if (theme != null) {
                    themeGet = theme.get();
                }

                if (themeGet != null) {
                    bAndroidColorBackgroundPrimary32 = themeGet.b3;
                    bAndroidColorBackgroundSecondary2 = themeGet.titleBg;
                    tAndroidColorTextPrimary5 = themeGet.t5;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.tabIndicator, Converters.convertColorToDrawable(bAndroidColorBackgroundPrimary32));
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(bAndroidColorBackgroundSecondary2));
            this.titleBar.setTitle_txt_color(tAndroidColorTextPrimary5);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

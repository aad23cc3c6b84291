/*
 * Paints a screen's tab indicator and title bar with the shared theme colours held in
 * ThemeUtil.theme. The binding watches that observable field as local field 0. A theme change sets
 * a dirty bit and requests a rebind. executeBindings then reads the current ThemeColors and
 * applies backgrounds and title colours. Dirty flags are read and written only inside synchronized
 * blocks.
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

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import cn.galvizo.acg.helper.theme.ThemeColors;

public class ActFiveStarYbHomeBindingImpl extends ActFiveStarYbHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // page switcher view id
        sViewsWithIds.put(2131298305, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActFiveStarYbHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into an array of 4, with the page switcher
        // placed at index 3 as sViewsWithIds maps it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActFiveStarYbHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, the theme observable watched in slot 0; array entries 2, 3
        // and 1 fill the indicator, the switcher and the title bar.
        super(bindingComponent, root, 1
            , (TabPageIndicator) bindings[2]
            , (PageSwitcher) bindings[3]
            , (TitleBar) bindings[1]
            );
        this.tabIndicator.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh; executeBindings tests the mask 0x3, so this
                // flag alone is enough to make it apply the theme.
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
        // Accepts any id and value without storing anything and reports true.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChanged(ObservableField<ThemeColors> Theme, int fieldId) {
        // Only the catch-all BR._all id marks the theme dirty, with bit 0x1; any other field id
        // returns false.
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
            // Flags are read and reset together under the lock, so a change arriving while the
            // rest of this method runs sets a fresh flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<ThemeColors> theme = null;
        ThemeColors theme2 = null;
        int theme21Colorbgcolor = 0;
        int theme21Colorcolor_dynamic_main = 0;
        int theme21Colorcolor_dynamic_simi = 0;
        int theme21ColorgoodRed = 0;

        // Mask 0x3 covers both the theme-change bit 0x1 and the full-refresh bit 0x2, e.g. after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the theme is read.
        if ((dirtyFlags & 0x3L) != 0) {


                // read theme
                theme = ThemeUtil.theme;
                // Registers local field 0 on the current theme object, so later changes to it
                // arrive through onFieldChange.
                updateRegistration(0, theme);


                if (theme != null) {
                    // read theme.get()
                    theme2 = theme.get();
                }


                // Each local takes the field assigned to it below, whatever its name says: the
                // title bar background comes from titleBarBackgroundColor, its bottom colour from
                // l2Color and its text colour from c1Color. With no theme value all four stay 0
                // and are still applied.
                if (theme2 != null) {
                    // read theme.get().bgColor
                    theme21Colorbgcolor = theme2.bgColor;
                    // read theme.get().color_dynamic_main
                    theme21Colorcolor_dynamic_main = theme2.titleBarBackgroundColor;
                    // read theme.get().color_dynamic_simi
                    theme21Colorcolor_dynamic_simi = theme2.l2Color;
                    // read theme.get().goodRed
                    theme21ColorgoodRed = theme2.c1Color;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Background colours are turned into drawables for the indicator and the title bar,
            // while the title bar's bottom and text colours are passed as plain ints.
            ViewBindingAdapter.setBackground(this.tabIndicator, Converters.convertColorToDrawable(theme21Colorbgcolor));
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(theme21Colorcolor_dynamic_main));
            this.titleBar.setTitle_bottom_color(theme21Colorcolor_dynamic_simi);
            this.titleBar.setTitle_txt_color(theme21ColorgoodRed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Paints a list header row from the shared theme only; the layout declares no variables. Theme
 * changes arrive through observable slot 0 and set flag 0x1, invalidateAll sets flag 0x2, and
 * executeBindings applies all colors whenever either bit is pending, then clears them.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemHaogulistHeaderBindingImpl extends ItemHaogulistHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView6;

    public ItemHaogulistHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped: the root LinearLayout at 0, plain views at 1 and 6, and the four
        // header texts at 2 to 5, handed to the base class in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHaogulistHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the theme.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.headerText1.setTag(null);
        this.headerText2.setTag(null);
        this.headerText3.setTag(null);
        this.headerText4.setTag(null);
        setRootTag(root);
        // A full invalidate at the end of construction makes the first pass apply the colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag; since the colors are the only output, it triggers
                // the same work as a theme change.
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
            // No variables exist for this layout; the method stores nothing and returns true for
            // any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only whole-value theme updates set the flag; other property ids leave the flags
        // unchanged.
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
            // Read-and-clear under the lock, so a theme change during this pass lands in a fresh
            // flag and schedules another pass.
            mDirtyFlags = 0;
        }
        ThemeColors themeColors = null;
        int themeT4Color = 0;
        int themeL2Color = 0;
        int themeB1Color = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            // Registering inside the pass keeps slot 0 pointed at the current ThemeUtil.theme
            // object.
            updateRegistration(0, theme);
            if (theme != null) {
                themeColors = theme.get();
            }
            // With no theme value every color stays 0, so each background becomes a ColorDrawable
            // of color 0 and each text color is 0.
            if (themeColors != null) {
                themeB1Color = themeColors.b1Color;
                themeT4Color = themeColors.t4Color;
                themeL2Color = themeColors.l2Color;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // b1 fills the row background, l2 the two separator views at slots 1 and 6, and t4
                // all four header texts.
                ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(themeB1Color));
                ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(themeL2Color));
                ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(themeL2Color));
                this.headerText1.setTextColor(themeT4Color);
                this.headerText2.setTextColor(themeT4Color);
                this.headerText3.setTextColor(themeT4Color);
                this.headerText4.setTextColor(themeT4Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}

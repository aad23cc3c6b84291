/*
 * Binds the multi-stock settings popup: the header, footer and panel backgrounds, the tabs'
 * background selector and their text colors come from ThemeUtil.themeHolder and the selectedIndex
 * variable. setSelectedIndex, a theme change and invalidateAll each set one bit in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, registers on the theme holder in
 * slot 0, and refreshes only what the bits reach. Theme-only work runs under mask 0x5 and the
 * second and third tab text colors under 0x7.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class PopMultiStockSettingBindingImpl extends PopMultiStockSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public PopMultiStockSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopMultiStockSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seven slots hold the root FrameLayout in 0, the inner LinearLayout in 1, and the
        // header, tabs and footer in 2 to 6; for example, secondTab is slot 2 and firstTab slot 6.
        // The 1 reserves a single observable slot, used for the theme holder.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.headerView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.firstTab.setTag(null);
        this.secondTab.setTag(null);
        this.thirdTab.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 lies inside both the 0x5 theme mask and the 0x7 selection mask, so
                // everything is rebound.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The value is unboxed by an int cast, so null throws NullPointerException and a
        // non-Integer throws ClassCastException.
        if (20 == variableId) {
            setSelectedIndex((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelectedIndex(int SelectedIndex) {
        // Bit 1 is only in the 0x7 mask, so a new index recolors the second and third tabs without
        // redoing backgrounds.
        this.selectedIndex = SelectedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-object notification marks the theme dirty; returning true makes the base
        // class schedule a rebind.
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
        int selectorListItem = 0;
        ThemeColors themeHolderGet = null;
        int colorValue2 = 0;
        int colorValue = 0;
        int colorValue4 = 0;
        int colorValue3 = 0;
        int colorValue5 = 0;
        boolean selectedIndex1 = false;
        boolean selectedIndex2 = false;
        int secondTabColor = 0;
        int thirdTabColor = 0;

        // Copying and clearing under the lock lets changes made during the bind set new bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectedIndex = this.selectedIndex;
        if ((dirtyFlags & 0x5L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeHolderGet = themeHolder.get();
            }
            if (themeHolderGet != null) {
                selectorListItem = themeHolderGet.selectorListItem;
                colorValue = themeHolderGet.c5Color;
                colorValue3 = themeHolderGet.b1Color;
                colorValue5 = themeHolderGet.l2Color;
            }
        }
        // For selectedIndex 1 this sets 0x10 and 0x20, and for 2 it sets 0x8 and 0x40. For 0 or
        // any other value it sets both != bits, 0x8 and 0x20.
        if ((dirtyFlags & 0x7L) != 0) {
                selectedIndex1 = (selectedIndex) == (1);
                selectedIndex2 = (selectedIndex) == (2);
            if ((dirtyFlags & 0x7L) != 0) {
                if(selectedIndex1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(selectedIndex2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x78L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeHolderGet = themeHolder.get();
            }
            // 0x28 holds the two != bits and 0x50 the two == bits, so t1Color is read when a tab
            // is unselected and c1Color when one is selected. For index 0 only t1Color is read,
            // and colorValue2 stays 0 but unused.
            if (((dirtyFlags & 0x28L) != 0) && (themeHolderGet != null)) {
                colorValue4 = themeHolderGet.t1Color;
            }
            if (((dirtyFlags & 0x50L) != 0) && (themeHolderGet != null)) {
                colorValue2 = themeHolderGet.c1Color;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The second tab takes c1Color for index 2 and the third for index 1; any other index,
            // including 0, leaves both at t1Color.
            secondTabColor = selectedIndex2 ? colorValue2 : colorValue4;
            thirdTabColor = selectedIndex1 ? colorValue2 : colorValue4;
        }
        // firstTab's text color depends only on the theme's c5Color, never on selectedIndex, so it
        // is set here with the backgrounds.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.headerView, Converters.convertColorToDrawable(colorValue5));
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(colorValue3));
            this.firstTab.setTextColor(colorValue);
            this.firstTab.setBackgroundResource(selectorListItem);
            this.secondTab.setBackgroundResource(selectorListItem);
            this.thirdTab.setBackgroundResource(selectorListItem);
            ViewBindingAdapter.setBackground(this.footerView, Converters.convertColorToDrawable(colorValue5));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.secondTab.setTextColor(secondTabColor);
            this.thirdTab.setTextColor(thirdTabColor);
        }
    }
    /**
     * All bits start set, so a binding is pending before invalidateAll narrows it to bit 2; bits 3
     * to 6 only appear on the local copy in executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeHolder
        flag 1 (0x2L): selectedIndex
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): selectedIndex != 1
        flag 4 (0x10L): selectedIndex == 1
        flag 5 (0x20L): selectedIndex != 2
        flag 6 (0x40L): selectedIndex == 2
    flag mapping end*/
}

/*
 * Binds a TraderInfo and the shared ThemeUtil.themeHolder to a single text row: the trader's name,
 * plus a text colour and a bordered background taken from the theme. setTraderInfo and theme
 * notifications OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears
 * the bits under the lock and then updates the text, the colour and background, or both. The theme
 * holder is the only observable and uses local slot 0.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ItemTraderListBindingImpl extends ItemTraderListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemTraderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: the root LinearLayout at index 0 and the name TextView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTraderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one observable slot is used for the theme holder.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all bit and is in both masks, 0x5 and 0x6, so the first pass sets the
                // text, colour and background.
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
        // 155 is the variable id for traderInfo; other ids return false.
        if (155 == variableId) {
            setTraderInfo((cn.galvizo.acg.data.protocol.webapi.trade.TraderInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTraderInfo(@Nullable cn.galvizo.acg.data.protocol.webapi.trade.TraderInfo TraderInfo) {
        this.traderInfo = TraderInfo;
        synchronized(this) {
            // traderInfo has no listener, so a change to the name of the same TraderInfo object
            // shows only after setTraderInfo is called again or the binding is invalidated.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder, int fieldId) {
        // Only BR._all notifications mark the theme bit.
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
            // Taking and clearing the flags under the lock keeps changes that arrive mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.data.protocol.webapi.trade.TraderInfo traderInfo = this.traderInfo;
        java.lang.String traderInfoName = null;
        int ThemeUtilthemeHolderT1Color = 0;
        int ThemeUtilthemeHolderShapeBorderL2RadiusPx2 = 0;
        android.graphics.drawable.Drawable ThemeUtilgetDrwbleThemeUtilthemeHolderShapeBorderL2RadiusPx2 = null;

        // 0x5 is the theme bit or the all bit.
        if ((dirtyFlags & 0x5L) != 0) {
                // read ThemeUtil.themeHolder
                androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, ThemeUtilthemeHolder);
                // read ThemeUtil.themeHolder != null ? ThemeUtil.themeHolder.get() : null
                cn.galvizo.acg.helper.theme.ThemeColors ThemeUtilthemeHolderGet = null;

                if (ThemeUtilthemeHolder != null) {
                        // read ThemeUtil.themeHolder.get()
                        ThemeUtilthemeHolderGet = ThemeUtilthemeHolder.get();
                }
            // When the holder or its value is null, T1Color and the radius value stay 0, and
            // getDrawble is still called with 0 below.
            if (ThemeUtilthemeHolderGet != null) {
                    ThemeUtilthemeHolderT1Color = ThemeUtilthemeHolderGet.T1Color;
                    ThemeUtilthemeHolderShapeBorderL2RadiusPx2 = ThemeUtilthemeHolderGet.shapeBorderL2RadiusPx2;
            }

                // read ThemeUtil.getDrawble(shapeBorderL2RadiusPx2)
                ThemeUtilgetDrwbleThemeUtilthemeHolderShapeBorderL2RadiusPx2 = cn.galvizo.acg.util.ThemeUtil.getDrawble(ThemeUtilthemeHolderShapeBorderL2RadiusPx2);
        }
        // 0x6 is the traderInfo bit or the all bit; a null traderInfo leaves the name null, and
        // that null is set as the text.
        if ((dirtyFlags & 0x6L) != 0) {


                if (traderInfo != null) {
                    // read traderInfo.name
                    traderInfoName = traderInfo.name;
                }
        }
        // With a theme change, flags 0x1 pass 0x5 but not 0x6, so the background and colour change
        // while the name text stays.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, ThemeUtilgetDrwbleThemeUtilthemeHolderShapeBorderL2RadiusPx2);
            this.mboundView1.setTextColor(ThemeUtilthemeHolderT1Color);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, traderInfoName);
        }
    }
    // dirty flag

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): traderInfo
        flag 2 (0x4L): null
    flag mapping end*/
}

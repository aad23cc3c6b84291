/*
 * Binds a search row whose looks come only from the theme: the frame gets the theme's list-item
 * selector as background, and the text view gets t3Color. setItem only stores the item, so theme
 * changes and invalidateAll are what lead to a rebind. executeBindings reads
 * ThemeUtil.themeHolder, re-registers it as local field 0, and applies both values when bit 0x1 or
 * bit 0x4 is set.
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

import cn.galvizo.acg.act.globalsearch.GlobalSearchResultItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemGlobalSearchMoreBindingImpl extends ItemGlobalSearchMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemGlobalSearchMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views are collected, the frame at index 0 and the text at 1. Neither is a
        // public field, so the base constructor receives only the observable count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemGlobalSearchMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces a full pass; together with the theme bit 0x1 it forms the mask 0x5
                // checked in executeBindings.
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
        // Id 185 is accepted and reported as set; any other id returns false.
        if (185 == variableId) {
            setItem((GlobalSearchResultItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable GlobalSearchResultItem Item) {
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme bit; other field ids return false.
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
            // The flags are read and zeroed in one locked step, so a theme change during this pass
            // sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<ThemeColors> themeHolder = null;
        int themeHolderT3Color = 0;
        ThemeColors themeHolderGet = null;
        int themeHolderSelectorListItem = 0;

        // Only the theme bit or the full-rebind bit leads into this block.
        if ((dirtyFlags & 0x5L) != 0) {



                // read ThemeUtil.themeHolder
                themeHolder = ThemeUtil.themeHolder;


                // Registering as local field 0 routes later theme changes to onFieldChange case 0.
                updateRegistration(0, themeHolder);


                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeHolderGet = themeHolder.get();
                }


                // With no holder or no colors, both values stay 0: the background resource becomes
                // 0 and the text color becomes 0.
                if (themeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().selectorListItem
                    themeHolderSelectorListItem = themeHolderGet.selectorListItem;
                }


                if (themeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().t3Color
                    themeHolderT3Color = themeHolderGet.t3Color;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setBackgroundResource(themeHolderSelectorListItem);
            this.mboundView1.setTextColor(themeHolderT3Color);
            this.mboundView1.setTextColor(themeHolderT3Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeHolder
        flag 1 (0x2L): Item
        flag 2 (0x4L): null
    flag mapping end*/
}

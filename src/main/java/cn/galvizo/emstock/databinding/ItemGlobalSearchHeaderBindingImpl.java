/*
 * Binds a search-result header row: a frame holding one text view that shows the item's header
 * title in the current theme's t3Color. setItem, or a change to the shared ThemeUtil.themeHolder,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits under the object lock and refreshes only the view properties whose bits are set. The theme
 * holder is watched as local field 0 and re-registered on every theme pass, so its later changes
 * come back through onFieldChange.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.globalsearch.CategoryHeader;
import cn.galvizo.acg.act.globalsearch.GlobalSearchResultItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemGlobalSearchHeaderBindingImpl extends ItemGlobalSearchHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ItemGlobalSearchHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's two tagged views into the array that the private
        // constructor unpacks: the frame at index 0 and the title text at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemGlobalSearchHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observable local fields, which here is only the theme
        // holder.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and it matches both masks in executeBindings (0x6
                // and 0x5), so the next pass redoes the title text and its color.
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
        this.item = Item;
        synchronized(this) {
            // Only bit 0x2 is added, so the next pass redraws the title but not its color: 0x2 &
            // 0x6 is 2, while 0x2 & 0x5 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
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
        // Only a whole-object change of the theme holder (BR._all) marks the theme bit. Any other
        // field id returns false and sets no bit.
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
            // Copying and then zeroing the flags in one locked step means a change made during
            // this pass sets fresh bits and gets its own rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GlobalSearchResultItem Item = item;
        String itemHeaderTitle = null;
        ObservableField<ThemeColors> themeHolder = null;
        int themeHolderT3Color = 0;
        CategoryHeader itemHeader = null;
        ThemeColors themeHolderGet = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null item or a null header leaves the title null, and that null is what
                // setText receives below.
                if (Item != null) {
                    // read Item.header
                    itemHeader = Item.header;
                }


                if (itemHeader != null) {
                    // read Item.header.title
                    itemHeaderTitle = itemHeader.title;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {



                // read ThemeUtil.themeHolder
                themeHolder = ThemeUtil.themeHolder;


                // Re-registering on each theme pass keeps the change listener attached to whatever
                // object ThemeUtil.themeHolder holds at that moment.
                updateRegistration(0, themeHolder);


                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeHolderGet = themeHolder.get();
                }


                // With no holder or no colors, the color stays 0, and 0 is what setTextColor
                // receives.
                if (themeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().t3Color
                    themeHolderT3Color = themeHolderGet.t3Color;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, itemHeaderTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.titleView.setTextColor(themeHolderT3Color);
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

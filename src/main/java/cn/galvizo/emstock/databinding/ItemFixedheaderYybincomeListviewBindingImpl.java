/*
 * Binds a goods list item to a row made of a fixed-header cell view and a text view. The cell gets
 * the item's content and a fixed count of 1, the text shows the goods name, and both take the
 * theme's t1 colour. setItem, the shared theme field and the goods-name field only set bits in
 * mDirtyFlags. executeBindings snapshots those bits and refreshes just the views whose masks
 * match.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemFixedheaderYybincomeListviewBindingImpl extends ItemFixedheaderYybincomeListviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemFixedheaderYybincomeListviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array by tag: slot 0 is the root layout, slot 1 valueText and
        // slot 2 headerView. There are no included layouts or id-located views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFixedheaderYybincomeListviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: the theme in slot 0 and the goods name in slot 1.
        super(bindingComponent, root, 2
                , (cn.galvizo.acg.widget.FixedHeaderItemView) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        this.headerView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask in executeBindings, so it refreshes every view,
                // including the one-time cell count of 1.
                mDirtyFlags = 0x8L;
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
        // Only id 221 is accepted; any other id returns false, and a value of the wrong type
        // throws ClassCastException.
        boolean variableSet = true;
        if (221 == variableId) {
            setItem((cn.galvizo.acg.act.market.listmore.GoodsListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.galvizo.acg.act.market.listmore.GoodsListItem Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x4 is part of masks 0xe and 0xc, so a new item refreshes the name text and cell
            // content but not the colours.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the shared theme field and slot 1 the current goods' name field; returning
        // true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onGoodsNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (BR._all) marks the theme dirty.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onGoodsNameChanged(androidx.databinding.ObservableField<java.lang.String> goodsName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so changes made during the
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsListItem item = this.item;
        int T1Color = 0;
        String goodsNameGet = null;

        // Mask 0x9 covers theme or full invalidate. T1Color stays 0 when the theme field or its
        // value is null.
        if ((dirtyFlags & 0x9L) != 0) {
            ObservableField<ThemeColors> Theme = ThemeUtil.theme;
            updateRegistration(0, Theme);
            ThemeColors ThemeGetValue;
            if (Theme != null) {
                ThemeGetValue = Theme.get();
            } else {
                ThemeGetValue = null;
            }
            if (ThemeGetValue != null) {
                T1Color = ThemeGetValue.t1Color;
            }
        }
        // Mask 0xe covers name, item or full invalidate. updateRegistration moves the slot-1
        // listener to the current goods' name field, so a later set() on it marks 0x2 and
        // refreshes only valueText.
        if ((dirtyFlags & 0xeL) != 0) {
            Goods goods;
            if (item != null) {
                goods = item.getGoods();
            } else {
                goods = null;
            }
            ObservableField<String> goodsName;
            if (goods != null) {
                goodsName = goods.goodsName;
            } else {
                goodsName = null;
            }
            updateRegistration(1, goodsName);
            if (goodsName != null) {
                goodsNameGet = goodsName.get();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.bindCellContent(this.headerView, item);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The cell count is set to 1 only on a full invalidate.
            BindingAdapters.bindFixedCellCount(this.headerView, 1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.headerView.setCellDefaultTextColor(T1Color);
            this.valueText.setTextColor(T1Color);
        }
        // goodsNameGet is null when the item, goods or name field is missing, and it is passed on
        // as is.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.valueText, goodsNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): item.goods2.goodsName
        flag 2 (0x4L): item
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}

package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.option.OptionHotGoodsInfo;
import cn.galvizo.acg.act.market.option.selection.OptionItemState;
import cn.galvizo.acg.util.ThemeUtil;

/**
 * Binds layout/pop_option_hot_goods: item i shows the info's i-th hot stock at position i (an item
 * past the list shows none); the panel takes the theme's background and text colours.
 */
public class PopOptionHotGoodsBindingImpl extends PopOptionHotGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 12 slots. Slot 0 is the root, and slots 1 and 2 each hold three included items
        // (5 to 7 and 8 to 10). Slots 3 and 4 are close and settings, and 11 is confirm.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1
            , new String[] {"include_option_hot_stock_item", "include_option_hot_stock_item", "include_option_hot_stock_item"}
            , new int[] {5, 6, 7}
            , new int[] {cn.galvizo.emstock.R.layout.include_option_hot_stock_item, cn.galvizo.emstock.R.layout.include_option_hot_stock_item, cn.galvizo.emstock.R.layout.include_option_hot_stock_item});
        sIncludes.setIncludes(2
            , new String[] {"include_option_hot_stock_item", "include_option_hot_stock_item", "include_option_hot_stock_item"}
            , new int[] {8, 9, 10}
            , new int[] {cn.galvizo.emstock.R.layout.include_option_hot_stock_item, cn.galvizo.emstock.R.layout.include_option_hot_stock_item, cn.galvizo.emstock.R.layout.include_option_hot_stock_item});
        sViewsWithIds = null;
    }

    public PopOptionHotGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PopOptionHotGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for observing the info's item list.
        super(bindingComponent, root, 1
            , (IncludeOptionHotStockItemBinding) bindings[5]
            , (IncludeOptionHotStockItemBinding) bindings[6]
            , (IncludeOptionHotStockItemBinding) bindings[7]
            , (IncludeOptionHotStockItemBinding) bindings[8]
            , (IncludeOptionHotStockItemBinding) bindings[9]
            , (IncludeOptionHotStockItemBinding) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            );
        // Only plain views are untagged. Slots 5 to 10 hold included bindings, not Views, and
        // casting them would throw ClassCastException.
        for (int i : new int[] {0, 1, 2, 3, 4, 11}) {
            ((View) bindings[i]).setTag(null);
        }
        // Each included binding is attached to this one, so it is driven from this binding's
        // passes.
        setContainedBinding(hotItem1);
        setContainedBinding(hotItem2);
        setContainedBinding(hotItem3);
        setContainedBinding(hotItem4);
        setContainedBinding(hotItem5);
        setContainedBinding(hotItem6);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A new array on each call, in position order: index i is hotItem(i+1).
     */
    private IncludeOptionHotStockItemBinding[] items() {
        return new IncludeOptionHotStockItemBinding[] {hotItem1, hotItem2, hotItem3, hotItem4, hotItem5, hotItem6};
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means full rebind. The children are invalidated too, so they also redraw
                // from scratch.
                mDirtyFlags = 0x4L;
        }
        for (IncludeOptionHotStockItemBinding item : items()) item.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending for the popup.
        for (IncludeOptionHotStockItemBinding item : items()) {
            if (item.hasPendingBindings()) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    public void setInfo(@Nullable OptionHotGoodsInfo info) {
        this.mInfo = info;
        synchronized(this) {
            // Bit 0x2 marks a new info object.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0: the info's item list
        if (localFieldId == 0) {
            // Additions, removals and replacements in the observed list arrive here. They mark 0x1
            // so all six items are reassigned on the next pass.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OptionHotGoodsInfo info = mInfo;
        // Any of the three bits reassigns every item. For example, a list of 4 gives items 0 to 3
        // their stocks and items 4 and 5 null.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableArrayList<OptionItemState> list = info == null ? null : info.items;
            // Observation moves to the current list, so a replaced info stops updates from its old
            // list. A null list leaves nothing observed.
            updateRegistration(0, list);
            IncludeOptionHotStockItemBinding[] items = items();
            for (int i = 0; i < items.length; i++) {
                // Position is set before the stock, so each item knows its index when its stock is
                // bound.
                items[i].setPosition(i);
                items[i].setHotStock(list != null && i < list.size() ? list.get(i) : null);
            }
        }
        // Colours change only on a full rebind. A null theme skips this and keeps the previous
        // colours. The confirm button is never recoloured here.
        if ((dirtyFlags & 0x4L) != 0 && ThemeUtil.getTheme() != null) {
            getRoot().setBackgroundColor(ThemeUtil.getTheme().backgroundColor);
            for (TextView button : new TextView[] {closeButton, settingsButton}) {
                button.setTextColor(ThemeUtil.getTheme().textColor);
            }
        }
        // The children run after their variables are set, in the same pass, so they show this
        // pass's values.
        for (IncludeOptionHotStockItemBinding item : items()) executeBindingsOn(item);
    }
    // dirty flag: 0x1 the item list, 0x2 info, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Shows at most the first two entries of a strategy list in two included item bindings and gives
 * both the same click callback. setStrategyList and setStrategyCallback store their value, OR a
 * bit into mDirtyFlags and request a rebind. executeBindings snapshots the bits, passes entries 0
 * and 1 to the items and hides an item whose entry is missing. It then flushes both children in
 * the same pass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class LayoutHomepageStrategyListBindingImpl extends LayoutHomepageStrategyListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both copies of the item layout are included directly in root view 0 and take slots 1 and
        // 2 of the three-slot array. There are no id-only views, so sViewsWithIds is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_homepage_strategy_list", "item_homepage_strategy_list"},
            new int[] {1, 2},
            new int[] {R.layout.item_homepage_strategy_list, R.layout.item_homepage_strategy_list});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutHomepageStrategyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutHomepageStrategyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives listener slots 0 and 1, which onFieldChange maps to the
        // two item bindings.
        super(bindingComponent, root, 2
            , (cn.galvizo.emstock.databinding.ItemHomepageStrategyListBinding) bindings[1]
            , (cn.galvizo.emstock.databinding.ItemHomepageStrategyListBinding) bindings[2]
            );
        // Registering the items as contained bindings routes their rebind requests through this
        // binding.
        setContainedBinding(this.itemFirst);
        setContainedBinding(this.itemSecond);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in both masks 0x14 and 0x18, so a full pass rebinds both the list and
                // the callback.
                mDirtyFlags = 0x10L;
        }
        itemFirst.invalidateAll();
        itemSecond.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemFirst.hasPendingBindings()) {
            return true;
        }
        if (itemSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 160 selects the list and 17 the callback, the same ids their setters announce; any other
        // id returns false.
        if (160 == variableId) {
            setStrategyList((java.util.List<cn.galvizo.acg.data.protocol.webapi.home.ChosenStockStrategyDto>) variable);
        }
        else if (17 == variableId) {
            setStrategyCallback((cn.galvizo.acg.share.ValueCallback2<cn.galvizo.acg.data.protocol.webapi.home.ChosenStockStrategyDto>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStrategyCallback(@Nullable cn.galvizo.acg.share.ValueCallback2<cn.galvizo.acg.data.protocol.webapi.home.ChosenStockStrategyDto> StrategyCallback) {
        this.strategyCallback = StrategyCallback;
        synchronized(this) {
            // 0x8 only meets mask 0x18, so a new callback reaches both items without the list
            // being re-read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setStrategyList(@Nullable java.util.List<cn.galvizo.acg.data.protocol.webapi.home.ChosenStockStrategyDto> StrategyList) {
        this.strategyList = StrategyList;
        synchronized(this) {
            // 0x4 only meets mask 0x14, so a new list refreshes the entries and their visibility
            // but leaves the callback alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemFirst.setLifecycleOwner(lifecycleOwner);
        itemSecond.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 belongs to itemFirst and slot 1 to itemSecond. Each handler accepts only BR._all
        // and sets bit 0x1 or 0x2.
        switch (localFieldId) {
            case 0 :
                return onItemFirstChanged((cn.galvizo.emstock.databinding.ItemHomepageStrategyListBinding) object, fieldId);
            case 1 :
                return onItemSecondChanged((cn.galvizo.emstock.databinding.ItemHomepageStrategyListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onItemFirstChanged(cn.galvizo.emstock.databinding.ItemHomepageStrategyListBinding ItemFirst, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemSecondChanged(cn.galvizo.emstock.databinding.ItemHomepageStrategyListBinding ItemSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so a setter that runs
            // during the pass sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<cn.galvizo.acg.data.protocol.webapi.home.ChosenStockStrategyDto> strategyList = this.strategyList;
        cn.galvizo.acg.share.ValueCallback2<cn.galvizo.acg.data.protocol.webapi.home.ChosenStockStrategyDto> strategyCallback = this.strategyCallback;
        cn.galvizo.acg.data.protocol.webapi.home.ChosenStockStrategyDto strategyListGet = null;
        cn.galvizo.acg.data.protocol.webapi.home.ChosenStockStrategyDto strategyListGet1 = null;
        boolean strategyListGetNotNull = false;
        boolean strategyListGet1NotNull = false;
        int firstItemVisibility = 0;
        int secondItemVisibility = 0;

        if ((dirtyFlags & 0x14L) != 0) {



                // getFromList yields null for a missing index. A one-entry list gives entry 0 and
                // null for entry 1, so the first item shows its entry while the second gets a null
                // strategy and turns INVISIBLE. A null or empty list hides both items.
                if (strategyList != null) {
                    // read strategyList.get(0)
                    strategyListGet = androidx.databinding.ViewDataBinding.<cn.galvizo.acg.data.protocol.webapi.home.ChosenStockStrategyDto>getFromList(strategyList, 0);
                    // read strategyList.get(1)
                    strategyListGet1 = androidx.databinding.ViewDataBinding.<cn.galvizo.acg.data.protocol.webapi.home.ChosenStockStrategyDto>getFromList(strategyList, 1);
                }


                // The null tests decide visibility, not the list size, so a null element inside
                // the list also hides its item.
                strategyListGetNotNull = (strategyListGet) != (null);
                strategyListGet1NotNull = (strategyListGet1) != (null);
            if((dirtyFlags & 0x14L) != 0) {
                if(strategyListGetNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(strategyListGet1NotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // an item without an entry in the list is hidden but keeps its space
                firstItemVisibility = ((strategyListGetNotNull) ? (View.VISIBLE) : (View.INVISIBLE));
                secondItemVisibility = ((strategyListGet1NotNull) ? (View.VISIBLE) : (View.INVISIBLE));
        }

        if ((dirtyFlags & 0x14L) != 0) {

            // Each item is given its entry before its root visibility is set, and a hidden item
            // still receives null.
            this.itemFirst.setStrategy(strategyListGet);
            this.itemFirst.getRoot().setVisibility(firstItemVisibility);
            this.itemSecond.setStrategy(strategyListGet1);
            this.itemSecond.getRoot().setVisibility(secondItemVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both items share the one callback, null included.
            this.itemFirst.setClickHandler(strategyCallback);
            this.itemSecond.setClickHandler(strategyCallback);
        }
        // Children run their pending bindings now, so the strategy and handler set above appear in
        // this pass.
        executeBindingsOn(itemFirst);
        executeBindingsOn(itemSecond);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemFirst
        flag 1 (0x2L): itemSecond
        flag 2 (0x4L): strategyList
        flag 3 (0x8L): strategyCallback
        flag 4 (0x10L): null
        flag 5 (0x20L): strategyList.get(1) == null
        flag 6 (0x40L): strategyList.get(1) != null
        flag 7 (0x80L): strategyList.get(0) == null
        flag 8 (0x100L): strategyList.get(0) != null
    flag mapping end*/
}

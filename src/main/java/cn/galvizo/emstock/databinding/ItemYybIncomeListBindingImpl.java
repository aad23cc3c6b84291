package cn.galvizo.emstock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.share.binding.BindingAdapters;

/**
 * Binds one branch income row: the cell width, then the cells of the item's fields.
 */
public class ItemYybIncomeListBindingImpl extends ItemYybIncomeListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemYybIncomeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // One slot: the root is the FixedHeaderItemView itself, so no separate root field is kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemYybIncomeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.galvizo.acg.widget.FixedHeaderItemView) bindings[0]
            );
        this.rowView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks, 0x6 and 0x7, so a full pass sets the width and then
                // rebuilds the cells.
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
        if (cn.galvizo.emstock.BR.goodsListItem == variableId) {
            setGoodsListItem((GoodsListItem) variable);
        }
        else if (cn.galvizo.emstock.BR.listField == variableId) {
            // A value that is not an Integer throws ClassCastException here.
            setListField((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoodsListItem(@Nullable GoodsListItem GoodsListItem) {
        this.mGoodsListItem = GoodsListItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.galvizo.emstock.BR.goodsListItem);
        super.requestRebind();
    }

    public void setListField(@Nullable Integer ListField) {
        this.mListField = ListField;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.galvizo.emstock.BR.listField);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared under the lock, so a setter called during the pass counts
        // toward the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsListItem goodsListItem = mGoodsListItem;
        // A null listField unboxes to 0, so the cells are given width 0.
        int listField = androidx.databinding.ViewDataBinding.safeUnbox(mListField);
        // The width is applied to the cells as they are built, so the cells follow it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rowView.setCellFixedWidth(listField);
        }
        // Mask 0x7 includes the listField bit, so a width change alone also rebuilds the cells. A
        // new item alone (0x1) leaves the width unchanged.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.bindCellContent(this.rowView, goodsListItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodsListItem
        flag 1 (0x2L): listField
        flag 2 (0x4L): null
    flag mapping end*/
}

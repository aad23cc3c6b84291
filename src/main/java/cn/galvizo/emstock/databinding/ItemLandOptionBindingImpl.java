package cn.galvizo.emstock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.share.binding.BindingAdapters;

/**
 * Binds one landscape quote row: the fixed cell count, then the cells of the item's fields.
 */
public class ItemLandOptionBindingImpl extends ItemLandOptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemLandOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemLandOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // There are no observed fields. The only view, the row, comes from bindings[0].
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
                // 0x4 is in both masks, 0x6 and 0x7, so a full rebind sets the count and then the
                // cells.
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
        // 221 is sectionData and 63 fixedCount in the mapper's variable table.
        if (221 == variableId) {
            // A value of another type throws ClassCastException at these casts.
            setSectionData((GoodsListItem) variable);
        }
        else if (63 == variableId) {
            setFixedCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSectionData(@Nullable GoodsListItem SectionData) {
        this.mSectionData = SectionData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    public void setFixedCount(@Nullable Integer FixedCount) {
        this.mFixedCount = FixedCount;
        synchronized(this) {
            // 0x2 is in both masks, so a new count also rebuilds the cells. A new sectionData
            // (0x1) misses 0x6 and leaves the count alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a change made during binding marks its bit again
            // and is bound on the next pass.
            mDirtyFlags = 0;
        }
        GoodsListItem sectionData = mSectionData;
        // A null fixedCount binds as 0.
        int fixedCount = androidx.databinding.ViewDataBinding.safeUnbox(mFixedCount);
        // The count decides which cells go to the fixed part, so the cells are rebuilt after it.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindFixedCellCount(this.rowView, fixedCount);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.bindCellContent(this.rowView, sectionData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sectionData
        flag 1 (0x2L): fixedCount
        flag 2 (0x4L): null
    flag mapping end*/
}

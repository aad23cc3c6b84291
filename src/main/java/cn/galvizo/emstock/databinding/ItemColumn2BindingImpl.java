package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.share.binding.BindingAdapters;

/**
 * Binds one quote row of the landscape tab: the cells of the item's fields. The side view is kept
 * as a variable only; the adapter lays it out itself.
 */
public class ItemColumn2BindingImpl extends ItemColumn2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemColumn2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 1 tagged view: the root itself is rowView, at bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemColumn2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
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
                // Flag 2 (0x4) stands for invalidate-all. executeBindings tests 0x5, so both a
                // full rebind and a new sectionData redraw the cells.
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
            setSectionData((GoodsListItem) variable);
        }
        else if (63 == variableId) {
            setFixedCount((View) variable);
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
        // Notifies observers of property 221 (sectionData) before the rebind is scheduled.
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    /**
     * Only stores the view: it sets no dirty flag and requests no rebind, so the row is not
     * redrawn for it.
     */
    public void setFixedCount(@Nullable View FixedCount) {
        this.mFixedCount = FixedCount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs meanwhile schedules
        // its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsListItem sectionData = mSectionData;
        if ((dirtyFlags & 0x5L) != 0) {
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

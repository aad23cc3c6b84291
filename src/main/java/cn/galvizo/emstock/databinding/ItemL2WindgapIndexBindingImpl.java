/*
 * Binds one WindgapSectorData to the row's L2IndexLayout. Setters set bits in mDirtyFlags under
 * the object's lock and request a rebind. executeBindings then takes and clears the bits and calls
 * setData when either bit is set.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.act.market.l2.windgap.WindgapSectorData;

public class ItemL2WindgapIndexBindingImpl extends ItemL2WindgapIndexBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemL2WindgapIndexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view, and slot 0 becomes indexLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemL2WindgapIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.galvizo.acg.act.market.l2.windgap.L2IndexLayout) bindings[0]
            );
        this.indexLayout.setTag(null);
        setRootTag(root);
        // Forces the first pass to push indexData even if setIndexData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 155 is the variable id also passed to notifyPropertyChanged. Any other id is ignored and
        // reported as false.
        if (155 == variableId) {
            setIndexData((WindgapSectorData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndexData(@Nullable WindgapSectorData IndexData) {
        this.mIndexData = IndexData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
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
            // Taking and clearing the flags in one locked step means a setter that runs during
            // binding sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        WindgapSectorData indexData = mIndexData;
        // Mask 0x3 covers both bits. After invalidateAll alone, 0x2 & 0x3 = 2, so setData still
        // runs, with null if nothing was set.
        if ((dirtyFlags & 0x3L) != 0) {

            this.indexLayout.setData(indexData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): indexData
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}

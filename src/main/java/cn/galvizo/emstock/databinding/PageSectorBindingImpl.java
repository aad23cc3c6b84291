/*
 * Connects a SectorViewModel to a single RecyclerView: the model's adapter field supplies the
 * adapter, and its observable items list supplies the data. Setting the model, or a change in
 * either observable, sets bits in mDirtyFlags and requests a rebind. executeBindings clears the
 * bits under the lock and re-applies only the affected parts. When both parts are dirty in the
 * same pass, the adapter is applied before the data.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class PageSectorBindingImpl extends PageSectorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because every view this binding needs is reached through the 2
        // slots mapBindings fills from the layout itself.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public PageSectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PageSectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 for the adapter field and 1 for the items list.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first pass apply the adapter and the items even when
        // no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks, 0xd and 0xe, that executeBindings tests, so both
                // parts are re-read.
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
        boolean variableSet = true;
        // 284 is the binding variable id of the sector model
        if (284 == variableId) {
            setSectorViewModel((cn.galvizo.acg.act.market.business.sector.SectorViewModel) variable);
        }
        else {
            // Any other id is left alone and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSectorViewModel(@Nullable cn.galvizo.acg.act.market.business.sector.SectorViewModel SectorViewModel) {
        this.sectorViewModel = SectorViewModel;
        synchronized(this) {
            // 0x4 lies in 0xd and in 0xe, so a new model re-reads both its adapter and its items
            // and re-registers both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots follow the updateRegistration calls in executeBindings. Unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeAdapter((androidx.databinding.ObservableField<cn.galvizo.acg.act.market.business.sector.SectorAdapter>) object, fieldId);
            case 1 :
                return onChangeList((androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.ExpandableGoodsItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdapter(androidx.databinding.ObservableField<cn.galvizo.acg.act.market.business.sector.SectorAdapter> Adapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeList(androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.ExpandableGoodsItem> List, int fieldId) {
        // Returning true schedules a rebind, which hands the current list to bindRecyclerData
        // again.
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
            dirtyFlags = mDirtyFlags;
            // The bits are snapshotted and cleared under the lock, so changes made during the pass
            // are kept for the next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.ExpandableGoodsItem> sectorViewModelItems = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.act.market.business.sector.SectorAdapter> sectorViewModelAdapter = null;
        cn.galvizo.acg.act.market.business.sector.SectorAdapter sectorViewModelAdapterGet = null;
        cn.galvizo.acg.act.market.business.sector.SectorViewModel sectorViewModel = this.sectorViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // Example: only the items changed, so dirtyFlags is 0x2. Then 0x2 & 0xd is zero and
            // the adapter is untouched, while 0x2 & 0xe is nonzero and bindRecyclerData runs with
            // the current list.
            if ((dirtyFlags & 0xdL) != 0) {

                if (sectorViewModel != null) {
                    // read sectorViewModel.adapter
                    sectorViewModelAdapter = sectorViewModel.adapter;
                }
                // Registering even when the value is null drops the field observed under a
                // previous model.
                updateRegistration(0, sectorViewModelAdapter);


                if (sectorViewModelAdapter != null) {
                    // read sectorViewModel.adapter.get()
                    sectorViewModelAdapterGet = sectorViewModelAdapter.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (sectorViewModel != null) {
                    // read sectorViewModel.items
                    sectorViewModelItems = sectorViewModel.items;
                }
                // The list is registered for change callbacks, and the same instance is then
                // handed to bindRecyclerData below.
                updateRegistration(1, sectorViewModelItems);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null adapter is passed on when the model or its adapter value is absent.
            cn.galvizo.acg.share.binding.BindingAdapters.bindRecyclerAdapter(this.recyclerView, sectorViewModelAdapterGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The items are null when no model is set.
            cn.galvizo.acg.share.binding.BindingAdapters.bindRecyclerData(this.recyclerView, sectorViewModelItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sectorViewModel.adapter
        flag 1 (0x2L): sectorViewModel.items
        flag 2 (0x4L): sectorViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

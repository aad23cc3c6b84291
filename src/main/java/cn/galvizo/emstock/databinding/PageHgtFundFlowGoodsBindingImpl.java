/*
 * Binds a recycler view to an HGTFundFlowViewModel: the view model's goodsAdapter becomes the
 * recycler's adapter and its observable items list becomes its data. Only the list is observed,
 * under local id 0. The adapter is a plain field, so it is re-read only when the view model is
 * replaced or everything is invalidated.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.business.hk.north_south_fund.FundFlowItem;
import cn.galvizo.acg.act.market.business.hk.north_south_fund.HGTFundFlowGoodsAdapter;
import cn.galvizo.acg.act.market.business.hk.north_south_fund.HGTFundFlowViewModel;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.emstock.BR;

public class PageHgtFundFlowGoodsBindingImpl extends PageHgtFundFlowGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;

    public PageHgtFundFlowGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: 0 is the root layout and 1 is the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PageHgtFundFlowGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit, covered by both masks 0x6 and 0x7.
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
        if (284 == variableId) {
            setPageData((HGTFundFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageData(@Nullable HGTFundFlowViewModel PageData) {
        this.pageData = PageData;
        synchronized(this) {
            // 0x2 marks a new view model; it falls in both masks, so the adapter and the list are
            // both rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onListChanged((ObservableArrayList<FundFlowItem>) object, fieldId);
        }
        return false;
    }
    private boolean onListChanged(ObservableArrayList<FundFlowItem> ListObj, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the list dirty; other notification ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<FundFlowItem> viewModelItems = null;
        HGTFundFlowViewModel viewModelPageData = pageData;
        HGTFundFlowGoodsAdapter viewModelGoodsAdapter = null;

        // 0x7 covers every bit, so the list is re-read and re-registered on any pass; the nested
        // 0x6 test limits the adapter read to view-model or full passes.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModelPageData != null) {
                        viewModelGoodsAdapter = viewModelPageData.goodsAdapter;
                    }
            }
            // Example: a list change alone gives 0x1. The block is entered, the adapter read is
            // skipped, and only bindRecyclerData runs below, with the same list.
            if (viewModelPageData != null) {
                viewModelItems = viewModelPageData.items;
            }
            // Registering null when there is no view model removes the listener from the previous
            // list.
            updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With no view model, null is passed as the adapter.
            BindingAdapters.bindRecyclerAdapter(this.recyclerView, viewModelGoodsAdapter);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.bindRecyclerData(this.recyclerView, viewModelItems);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): items
        flag 1 (0x2L): pageData
        flag 2 (0x4L): null
    flag mapping end*/
}

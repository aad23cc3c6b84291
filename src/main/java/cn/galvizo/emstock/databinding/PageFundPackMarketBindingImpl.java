package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.galvizo.acg.act.fund.pack.FundPackMarketVM;

/**
 * Binds layout/page_fund_pack_market: the root and 4 views, found by their binding tags.
 */
public class PageFundPackMarketBindingImpl extends PageFundPackMarketBinding {

    /**
     * Both stay null: there are no included layouts and no id-only views, so all four views come
     * from binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PageFundPackMarketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: 0 is the root, 1 to 3 are the focus, source and sort filter texts,
        // and 4 is the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PageFundPackMarketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 local fields, one per filter ObservableInt, and executeBindings registers
        // them in slots 0 to 2.
        super(bindingComponent, root, 3
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.filterFocus.setTag(null);
        this.filterFrom.setTag(null);
        this.filterSort.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag covers the view model and all three filters, so any change rebinds
                // all three texts.
                mDirtyFlags = 0x1L;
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
        // Other ids return false, meaning the variable is not on this layout.
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.fund.pack.FundPackMarketVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FundPackMarketVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // an observable the views show changed
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under the lock, so a change during binding triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.fund.pack.FundPackMarketVM viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelConcernFilter = null;
        androidx.databinding.ObservableInt viewModelSourceFilter = null;
        androidx.databinding.ObservableInt viewModelSortFilter = null;

        if ((dirtyFlags & 0x1L) != 0) {
            if (viewModel != null) {
                viewModelConcernFilter = viewModel.getConcernFilter();
                viewModelSourceFilter = viewModel.getSourceFilter();
                viewModelSortFilter = viewModel.getSortFilter();
            }
            // Registration follows the current observables. With a null view model all three get
            // null, which drops the listeners to the old ones.
            updateRegistration(0, viewModelConcernFilter);
            updateRegistration(1, viewModelSourceFilter);
            updateRegistration(2, viewModelSortFilter);
            // each filter shows its chosen option (the popup's item i is option i + 1), its caption while on the first
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterFocus, filterText(viewModelConcernFilter, cn.galvizo.acg.act.fund.pack.FundPackMarketVM.concernOptions));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterFrom, filterText(viewModelSourceFilter, cn.galvizo.acg.act.fund.pack.FundPackMarketVM.sourceOptions));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterSort, filterText(viewModelSortFilter, cn.galvizo.acg.act.fund.pack.FundPackMarketVM.sortOptions));
        }
    }
    /**
     * A null filter counts as 0. Index 0 shows entry 0, and any other index i shows entry i + 1,
     * so index 2 shows entry 3.
     */
    private static String filterText(androidx.databinding.ObservableInt filter, java.util.List<String> options) {
        int index = filter != null ? filter.get() : 0;
        return index == 0 ? getFromList(options, 0) : getFromList(options, index + 1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

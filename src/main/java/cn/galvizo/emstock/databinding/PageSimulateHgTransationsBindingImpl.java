package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.em.simulate.transaction.SimulateTransactionViewModel;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.emstock.BR;


/**
 * Binds layout/page_simulate_hg_transations: the root and 22 views, found by their binding tags.
 */
public class PageSimulateHgTransationsBindingImpl extends PageSimulateHgTransationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0
            , new String[]{"include_simulate_search", "include_keyboard_trade_price", "include_keyboard_trade_count"}
            , new int[]{5, 7, 8}
            , new int[]{cn.galvizo.emstock.R.layout.include_simulate_search, cn.galvizo.emstock.R.layout.include_keyboard_trade_price, cn.galvizo.emstock.R.layout.include_keyboard_trade_count});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PageSimulateHgTransationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private PageSimulateHgTransationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (cn.galvizo.emstock.databinding.IncludeSimulateSearchBinding) bindings[5]
            , (android.view.View) bindings[6]
            , (cn.galvizo.emstock.databinding.IncludeKeyboardTradePriceBinding) bindings[7]
            , (cn.galvizo.emstock.databinding.IncludeKeyboardTradeCountBinding) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[22]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNetIncome.setTag(null);
        this.tvOccupyDays.setTag(null);
        this.etCount.setTag(null);
        this.etPrice.setTag(null);
        setContainedBinding(this.searchLayout);
        this.ivFixPriceTip.setTag(null);
        setContainedBinding(this.priceKeyboard);
        setContainedBinding(this.countKeyboard);
        this.btnCountMinus.setTag(null);
        this.btnCountPlus.setTag(null);
        this.goodsSelector.setTag(null);
        this.btnPriceMinus.setTag(null);
        this.btnPricePlus.setTag(null);
        this.btnPositionFirst.setTag(null);
        this.btnPositionSecond.setTag(null);
        this.btnPositionThird.setTag(null);
        this.btnPositionFourth.setTag(null);
        this.tvLastBuybackDate.setTag(null);
        this.tvFirstSettleDate.setTag(null);
        this.tvLastSettleDate.setTag(null);
        this.tvBorrowable.setTag(null);
        this.btnSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        searchLayout.invalidateAll();
        priceKeyboard.invalidateAll();
        countKeyboard.invalidateAll();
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
    public void setViewModel(@Nullable Object viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (284 == variableId) {
            setViewModel(variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // 0x1 goods, 0x2 isLoading (the search overlay)
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the chosen repo in the selector, the search overlay while searching, its result list
        SimulateTransactionViewModel viewModel = (SimulateTransactionViewModel) mViewModel;
        if (viewModel != null) {
            updateRegistration(0, viewModel.goods);
            updateRegistration(1, viewModel.isLoading);
            if ((dirtyFlags & 0x5L) != 0) {
                Goods goods = viewModel.goods.get();
                TextViewBindingAdapter.setText((android.widget.TextView) this.goodsSelector, goods == null ? null : goods.getName() + "  " + goods.getCode());
            }
            if ((dirtyFlags & 0x6L) != 0) {
                this.searchLayout.getRoot().setVisibility(viewModel.isLoading.get() ? View.VISIBLE : View.GONE);
            }
            if ((dirtyFlags & 0x4L) != 0) {
                this.searchLayout.setGoodsList(viewModel.searchResults);
                this.searchLayout.setAdapter(viewModel.searchAdapter);
            }
        }
        executeBindingsOn(searchLayout);
        executeBindingsOn(priceKeyboard);
        executeBindingsOn(countKeyboard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

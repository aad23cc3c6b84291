package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/page_simulate_ag_transations: the root and 33 views, found by their binding tags.
 */
public class PageSimulateAgTransationsBindingImpl extends PageSimulateAgTransationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0
            , new String[]{"include_keyboard_trade_count", "include_keyboard_trade_price", "include_simulate_search"}
            , new int[]{10, 19, 21}
            , new int[]{cn.galvizo.emstock.R.layout.include_keyboard_trade_count, cn.galvizo.emstock.R.layout.include_keyboard_trade_price, cn.galvizo.emstock.R.layout.include_simulate_search});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PageSimulateAgTransationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private PageSimulateAgTransationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (cn.galvizo.emstock.databinding.IncludeKeyboardTradeCountBinding) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (cn.galvizo.emstock.databinding.IncludeKeyboardTradePriceBinding) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (cn.galvizo.emstock.databinding.IncludeSimulateSearchBinding) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (cn.galvizo.acg.act.em.simulate.transaction.TradeTypeTab) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnCountMinus.setTag(null);
        this.btnCountPlus.setTag(null);
        this.btnPositionFirst.setTag(null);
        this.btnPositionFourth.setTag(null);
        this.btnPositionSecond.setTag(null);
        this.btnPositionThird.setTag(null);
        this.btnPriceMinus.setTag(null);
        this.btnPricePlus.setTag(null);
        this.btnSubmit.setTag(null);
        setContainedBinding(this.countKeyboard);
        this.etAmount.setTag(null);
        this.etCount.setTag(null);
        this.etFixedPrice.setTag(null);
        this.etPrice.setTag(null);
        this.etPriceInput.setTag(null);
        this.goodsSelector.setTag(null);
        this.ivFixPriceTip.setTag(null);
        this.ivLimitTip.setTag(null);
        setContainedBinding(this.priceKeyboard);
        this.recyclerView.setTag(null);
        setContainedBinding(this.searchLayout);
        this.tabFixedPrice.setTag(null);
        this.tabLimitPrice.setTag(null);
        this.tabMarketPrice.setTag(null);
        this.tradeTypeTab.setTag(null);
        this.tvAmountLabel.setTag(null);
        this.tvAvailable.setTag(null);
        this.tvDeal.setTag(null);
        this.tvEntrust.setTag(null);
        this.tvHolding.setTag(null);
        this.tvMaxPrice.setTag(null);
        this.tvMinPrice.setTag(null);
        this.tvUnit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    public void setViewModel(@Nullable Object viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(countKeyboard);
        executeBindingsOn(priceKeyboard);
        executeBindingsOn(searchLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.em.simulate.transaction.SimulateTransactionViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;


/**
 * Binds layout/page_simulate_ag_transations: the root and 33 views, found by their binding tags.
 */
public class PageSimulateAgTransationsBindingImpl extends PageSimulateAgTransationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(0
            , new String[]{"include_keyboard_trade_count", "include_keyboard_trade_price", "include_simulate_search"}
            , new int[]{10, 19, 21}
            , new int[]{cn.galvizo.emstock.R.layout.include_keyboard_trade_count, cn.galvizo.emstock.R.layout.include_keyboard_trade_price, cn.galvizo.emstock.R.layout.include_simulate_search});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // the price rows of the three entrust kinds: limit (price and its range), market, fixed
    @NonNull
    private final android.view.View limitPriceRow;
    @NonNull
    private final android.view.View limitRangeRow;
    @NonNull
    private final android.view.View marketPriceText;
    @NonNull
    private final android.view.View fixedPriceRow;

    public PageSimulateAgTransationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private PageSimulateAgTransationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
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
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.limitPriceRow = (android.view.View) bindings[34];
        this.limitRangeRow = (android.view.View) bindings[35];
        this.marketPriceText = (android.view.View) bindings[36];
        this.fixedPriceRow = (android.view.View) bindings[37];
        for (int i = 34; i < 38; i++) ((android.view.View) bindings[i]).setTag(null);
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
                mDirtyFlags = 0x10L;
        }
        countKeyboard.invalidateAll();
        priceKeyboard.invalidateAll();
        searchLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return countKeyboard.hasPendingBindings() || priceKeyboard.hasPendingBindings() || searchLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (284 == variableId) {
            setViewModel(variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable Object viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // 0x1 goods, 0x2 priceType, 0x4 isLoading (the search overlay), 0x8 isHistoryData
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /** The chosen stock, the entrust kind's price row and tab, the search overlay, the submit button's colour. */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SimulateTransactionViewModel viewModel = (SimulateTransactionViewModel) mViewModel;
        if (viewModel != null) {
            ObservableField<Goods> goodsField = viewModel.goods;
            ObservableInt priceTypeField = viewModel.priceType;
            ObservableBoolean loadingField = viewModel.isLoading;
            ObservableBoolean historyField = viewModel.isHistoryData;
            updateRegistration(0, goodsField);
            updateRegistration(1, priceTypeField);
            updateRegistration(2, loadingField);
            updateRegistration(3, historyField);
            if ((dirtyFlags & 0x11L) != 0) {
                Goods goods = goodsField.get();
                TextViewBindingAdapter.setText((android.widget.TextView) this.goodsSelector, goods == null ? null : goods.getName() + "  " + goods.getCode());
                ThemeColors theme = ThemeUtil.getTheme();
                this.btnSubmit.setBackgroundColor(viewModel.isSell() ? theme.fallColor : theme.riseColor);
                this.btnSubmit.setTextColor(0xFFFFFFFF);
            }
            if ((dirtyFlags & 0x12L) != 0) {
                int priceType = priceTypeField.get();
                this.tabLimitPrice.setSelected(priceType == 0);
                this.tabMarketPrice.setSelected(priceType == 20);
                this.tabFixedPrice.setSelected(priceType == 1);
                this.limitPriceRow.setVisibility(priceType == 0 ? View.VISIBLE : View.GONE);
                this.limitRangeRow.setVisibility(priceType == 0 ? View.VISIBLE : View.GONE);
                this.marketPriceText.setVisibility(priceType == 20 ? View.VISIBLE : View.GONE);
                this.fixedPriceRow.setVisibility(priceType == 1 ? View.VISIBLE : View.GONE);
            }
            if ((dirtyFlags & 0x14L) != 0) {
                this.searchLayout.getRoot().setVisibility(loadingField.get() ? View.VISIBLE : View.GONE);
            }
            if ((dirtyFlags & 0x18L) != 0) {
                this.searchLayout.setVisible(historyField.get());
            }
            if ((dirtyFlags & 0x10L) != 0) {
                this.searchLayout.setGoodsList(viewModel.searchResults);
                this.searchLayout.setAdapter(viewModel.searchAdapter);
                BindingAdapters.bindRecyclerAdapter(this.recyclerView, viewModel.queryAdapter);
            }
        }
        executeBindingsOn(countKeyboard);
        executeBindingsOn(priceKeyboard);
        executeBindingsOn(searchLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

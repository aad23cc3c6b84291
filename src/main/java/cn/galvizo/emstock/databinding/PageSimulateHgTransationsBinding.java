package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/page_simulate_hg_transations, with the views its callers read.
 */
public abstract class PageSimulateHgTransationsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvNetIncome;

    @NonNull
    public final android.widget.TextView tvOccupyDays;

    @NonNull
    public final android.widget.EditText etCount;

    @NonNull
    public final android.widget.EditText etPrice;

    @NonNull
    public final cn.galvizo.emstock.databinding.IncludeSimulateSearchBinding searchLayout;

    @NonNull
    public final android.view.View ivFixPriceTip;

    @NonNull
    public final cn.galvizo.emstock.databinding.IncludeKeyboardTradePriceBinding priceKeyboard;

    @NonNull
    public final cn.galvizo.emstock.databinding.IncludeKeyboardTradeCountBinding countKeyboard;

    @NonNull
    public final android.view.View btnCountMinus;

    @NonNull
    public final android.view.View btnCountPlus;

    @NonNull
    public final android.view.View goodsSelector;

    @NonNull
    public final android.view.View btnPriceMinus;

    @NonNull
    public final android.view.View btnPricePlus;

    @NonNull
    public final android.view.View btnPositionFirst;

    @NonNull
    public final android.view.View btnPositionSecond;

    @NonNull
    public final android.view.View btnPositionThird;

    @NonNull
    public final android.view.View btnPositionFourth;

    @NonNull
    public final android.widget.TextView tvLastBuybackDate;

    @NonNull
    public final android.widget.TextView tvFirstSettleDate;

    @NonNull
    public final android.widget.TextView tvLastSettleDate;

    @NonNull
    public final android.widget.TextView tvBorrowable;

    @NonNull
    public final android.view.View btnSubmit;

    protected PageSimulateHgTransationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvNetIncome
        , android.widget.TextView tvOccupyDays
        , android.widget.EditText etCount
        , android.widget.EditText etPrice
        , cn.galvizo.emstock.databinding.IncludeSimulateSearchBinding searchLayout
        , android.view.View ivFixPriceTip
        , cn.galvizo.emstock.databinding.IncludeKeyboardTradePriceBinding priceKeyboard
        , cn.galvizo.emstock.databinding.IncludeKeyboardTradeCountBinding countKeyboard
        , android.view.View btnCountMinus
        , android.view.View btnCountPlus
        , android.view.View goodsSelector
        , android.view.View btnPriceMinus
        , android.view.View btnPricePlus
        , android.view.View btnPositionFirst
        , android.view.View btnPositionSecond
        , android.view.View btnPositionThird
        , android.view.View btnPositionFourth
        , android.widget.TextView tvLastBuybackDate
        , android.widget.TextView tvFirstSettleDate
        , android.widget.TextView tvLastSettleDate
        , android.widget.TextView tvBorrowable
        , android.view.View btnSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNetIncome = tvNetIncome;
        this.tvOccupyDays = tvOccupyDays;
        this.etCount = etCount;
        this.etPrice = etPrice;
        this.searchLayout = searchLayout;
        this.ivFixPriceTip = ivFixPriceTip;
        this.priceKeyboard = priceKeyboard;
        this.countKeyboard = countKeyboard;
        this.btnCountMinus = btnCountMinus;
        this.btnCountPlus = btnCountPlus;
        this.goodsSelector = goodsSelector;
        this.btnPriceMinus = btnPriceMinus;
        this.btnPricePlus = btnPricePlus;
        this.btnPositionFirst = btnPositionFirst;
        this.btnPositionSecond = btnPositionSecond;
        this.btnPositionThird = btnPositionThird;
        this.btnPositionFourth = btnPositionFourth;
        this.tvLastBuybackDate = tvLastBuybackDate;
        this.tvFirstSettleDate = tvFirstSettleDate;
        this.tvLastSettleDate = tvLastSettleDate;
        this.tvBorrowable = tvBorrowable;
        this.btnSubmit = btnSubmit;
    }

    protected Object mViewModel;

    public abstract void setViewModel(@androidx.annotation.Nullable Object viewModel);
}

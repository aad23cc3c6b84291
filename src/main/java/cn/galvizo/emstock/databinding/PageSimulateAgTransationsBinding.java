package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/page_simulate_ag_transations, with the views its callers read.
 */
public abstract class PageSimulateAgTransationsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnCountMinus;

    @NonNull
    public final android.widget.Button btnCountPlus;

    @NonNull
    public final android.widget.Button btnPositionFirst;

    @NonNull
    public final android.widget.Button btnPositionFourth;

    @NonNull
    public final android.widget.Button btnPositionSecond;

    @NonNull
    public final android.widget.Button btnPositionThird;

    @NonNull
    public final android.widget.Button btnPriceMinus;

    @NonNull
    public final android.widget.Button btnPricePlus;

    /**
     * This is a TextView, not a Button. executeBindings sets its background to the theme's fall or
     * rise colour, depending on isSell(), and its text to white.
     */
    @NonNull
    public final android.widget.TextView btnSubmit;

    /**
     * This is the included layout's own binding, not a view. The Impl attaches it with
     * setContainedBinding, and its bindings run at the end of this binding's executeBindings.
     */
    @NonNull
    public final cn.galvizo.emstock.databinding.IncludeKeyboardTradeCountBinding countKeyboard;

    @NonNull
    public final android.widget.EditText etAmount;

    @NonNull
    public final android.widget.EditText etCount;

    @NonNull
    public final android.widget.EditText etFixedPrice;

    @NonNull
    public final android.widget.EditText etPrice;

    @NonNull
    public final android.widget.EditText etPriceInput;

    /**
     * Declared as a View, but executeBindings casts it to TextView to show the goods' name and
     * code. The layout must keep it a TextView.
     */
    @NonNull
    public final android.view.View goodsSelector;

    @NonNull
    public final android.widget.ImageView ivFixPriceTip;

    @NonNull
    public final android.widget.ImageView ivLimitTip;

    @NonNull
    public final cn.galvizo.emstock.databinding.IncludeKeyboardTradePriceBinding priceKeyboard;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final cn.galvizo.emstock.databinding.IncludeSimulateSearchBinding searchLayout;

    /**
     * These three tabs are selected by priceType: this one at 1, tabLimitPrice at 0,
     * tabMarketPrice at 20.
     */
    @NonNull
    public final android.view.View tabFixedPrice;

    @NonNull
    public final android.view.View tabLimitPrice;

    @NonNull
    public final android.view.View tabMarketPrice;

    @NonNull
    public final cn.galvizo.acg.act.em.simulate.transaction.TradeTypeTab tradeTypeTab;

    @NonNull
    public final android.widget.TextView tvAmountLabel;

    @NonNull
    public final android.widget.TextView tvAvailable;

    @NonNull
    public final android.widget.TextView tvDeal;

    @NonNull
    public final android.widget.TextView tvEntrust;

    @NonNull
    public final android.widget.TextView tvHolding;

    @NonNull
    public final android.widget.TextView tvMaxPrice;

    @NonNull
    public final android.widget.TextView tvMinPrice;

    @NonNull
    public final android.widget.TextView tvUnit;

    /**
     * Typed Object, but the Impl casts it to SimulateTransactionViewModel when it binds. Any other
     * non-null value throws ClassCastException on the next rebind.
     */
    @Bindable
    protected Object mViewModel;

    /**
     * The view arguments come in the same order as the Impl's bindings indices 1 to 33. A view
     * added or moved must change both lists together.
     */
    protected PageSimulateAgTransationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCountMinus
        , android.widget.Button btnCountPlus
        , android.widget.Button btnPositionFirst
        , android.widget.Button btnPositionFourth
        , android.widget.Button btnPositionSecond
        , android.widget.Button btnPositionThird
        , android.widget.Button btnPriceMinus
        , android.widget.Button btnPricePlus
        , android.widget.TextView btnSubmit
        , cn.galvizo.emstock.databinding.IncludeKeyboardTradeCountBinding countKeyboard
        , android.widget.EditText etAmount
        , android.widget.EditText etCount
        , android.widget.EditText etFixedPrice
        , android.widget.EditText etPrice
        , android.widget.EditText etPriceInput
        , android.view.View goodsSelector
        , android.widget.ImageView ivFixPriceTip
        , android.widget.ImageView ivLimitTip
        , cn.galvizo.emstock.databinding.IncludeKeyboardTradePriceBinding priceKeyboard
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , cn.galvizo.emstock.databinding.IncludeSimulateSearchBinding searchLayout
        , android.view.View tabFixedPrice
        , android.view.View tabLimitPrice
        , android.view.View tabMarketPrice
        , cn.galvizo.acg.act.em.simulate.transaction.TradeTypeTab tradeTypeTab
        , android.widget.TextView tvAmountLabel
        , android.widget.TextView tvAvailable
        , android.widget.TextView tvDeal
        , android.widget.TextView tvEntrust
        , android.widget.TextView tvHolding
        , android.widget.TextView tvMaxPrice
        , android.widget.TextView tvMinPrice
        , android.widget.TextView tvUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCountMinus = btnCountMinus;
        this.btnCountPlus = btnCountPlus;
        this.btnPositionFirst = btnPositionFirst;
        this.btnPositionFourth = btnPositionFourth;
        this.btnPositionSecond = btnPositionSecond;
        this.btnPositionThird = btnPositionThird;
        this.btnPriceMinus = btnPriceMinus;
        this.btnPricePlus = btnPricePlus;
        this.btnSubmit = btnSubmit;
        this.countKeyboard = countKeyboard;
        this.etAmount = etAmount;
        this.etCount = etCount;
        this.etFixedPrice = etFixedPrice;
        this.etPrice = etPrice;
        this.etPriceInput = etPriceInput;
        this.goodsSelector = goodsSelector;
        this.ivFixPriceTip = ivFixPriceTip;
        this.ivLimitTip = ivLimitTip;
        this.priceKeyboard = priceKeyboard;
        this.recyclerView = recyclerView;
        this.searchLayout = searchLayout;
        this.tabFixedPrice = tabFixedPrice;
        this.tabLimitPrice = tabLimitPrice;
        this.tabMarketPrice = tabMarketPrice;
        this.tradeTypeTab = tradeTypeTab;
        this.tvAmountLabel = tvAmountLabel;
        this.tvAvailable = tvAvailable;
        this.tvDeal = tvDeal;
        this.tvEntrust = tvEntrust;
        this.tvHolding = tvHolding;
        this.tvMaxPrice = tvMaxPrice;
        this.tvMinPrice = tvMinPrice;
        this.tvUnit = tvUnit;
    }

    /**
     * The Impl stores the value, marks the view-model bit dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable Object viewModel);
}

package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.kgame.KGameViewModel;

/**
 * Binding for layout/act_k_game_portrait (KGameAct): the stock, date range and the trade buttons, in the portrait
 * panels and in the landscape bar.
 */
public abstract class ActKGamePortraitBinding extends ViewDataBinding {

    /**
     * These are the portrait views: the stock, the date range, share and the trade buttons.
     */
    @NonNull
    public final android.widget.TextView tvStockName;

    @NonNull
    public final android.widget.TextView tvStockCode;

    @NonNull
    public final android.widget.TextView tvDateRange;

    @NonNull
    public final android.widget.ImageView ivShare;

    @NonNull
    public final android.widget.TextView ivChosen;

    @NonNull
    public final android.widget.TextView tvBuy;

    @NonNull
    public final android.widget.TextView tvSell;

    @NonNull
    public final android.widget.TextView tvNext;

    @NonNull
    public final android.widget.TextView tvRestart;

    /**
     * This is the landscape bar. Each view below has a portrait twin above, except btnCloseLand.
     * The Impl writes text and visibility to both views of a pair together, for example tvBuy and
     * tvBuyLand.
     */
    @NonNull
    public final android.widget.ImageView btnCloseLand;

    @NonNull
    public final android.widget.TextView tvStockNameLand;

    @NonNull
    public final android.widget.TextView tvStockCodeLand;

    @NonNull
    public final android.widget.TextView tvDateRangeLand;

    @NonNull
    public final android.widget.TextView tvBuyLand;

    @NonNull
    public final android.widget.TextView tvSellLand;

    @NonNull
    public final android.widget.TextView tvNextLand;

    @NonNull
    public final android.widget.TextView tvRestartLand;

    @NonNull
    public final android.widget.ImageView ivShareLand;

    @NonNull
    public final android.widget.TextView ivChosenLand;

    /**
     * This is null until setViewModel is called. While it is null, the Impl binds nothing.
     */
    @Bindable
    protected KGameViewModel mViewModel;

    /**
     * The arguments are positional and mostly TextViews, so a swap compiles but binds the wrong
     * view. The order follows the Impl's bindings slots 9 to 27.
     */
    protected ActKGamePortraitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvStockName
        , android.widget.TextView tvStockCode
        , android.widget.TextView tvDateRange
        , android.widget.ImageView ivShare
        , android.widget.TextView ivChosen
        , android.widget.TextView tvBuy
        , android.widget.TextView tvSell
        , android.widget.TextView tvNext
        , android.widget.TextView tvRestart
        , android.widget.ImageView btnCloseLand
        , android.widget.TextView tvStockNameLand
        , android.widget.TextView tvStockCodeLand
        , android.widget.TextView tvDateRangeLand
        , android.widget.TextView tvBuyLand
        , android.widget.TextView tvSellLand
        , android.widget.TextView tvNextLand
        , android.widget.TextView tvRestartLand
        , android.widget.ImageView ivShareLand
        , android.widget.TextView ivChosenLand) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvStockName = tvStockName;
        this.tvStockCode = tvStockCode;
        this.tvDateRange = tvDateRange;
        this.ivShare = ivShare;
        this.ivChosen = ivChosen;
        this.tvBuy = tvBuy;
        this.tvSell = tvSell;
        this.tvNext = tvNext;
        this.tvRestart = tvRestart;
        this.btnCloseLand = btnCloseLand;
        this.tvStockNameLand = tvStockNameLand;
        this.tvStockCodeLand = tvStockCodeLand;
        this.tvDateRangeLand = tvDateRangeLand;
        this.tvBuyLand = tvBuyLand;
        this.tvSellLand = tvSellLand;
        this.tvNextLand = tvNextLand;
        this.tvRestartLand = tvRestartLand;
        this.ivShareLand = ivShareLand;
        this.ivChosenLand = ivChosenLand;
    }

    public abstract void setViewModel(@Nullable KGameViewModel viewModel);
}

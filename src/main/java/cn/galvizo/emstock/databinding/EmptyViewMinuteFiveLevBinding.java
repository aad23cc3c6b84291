package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/empty_view_minute_five_lev, with the views its callers read.
 */
public abstract class EmptyViewMinuteFiveLevBinding extends ViewDataBinding {

    /**
     * Binding of the first included item_bs_multi_lev_empty layout. The Impl passes invalidation,
     * lifecycle owner and binding passes down to it.
     */
    @NonNull
    public final ItemBsMultiLevEmptyBinding buySummary;

    @NonNull
    public final android.widget.ImageView ivZlddClose;

    @NonNull
    public final android.widget.LinearLayout llFiveLevel;

    @NonNull
    public final android.widget.LinearLayout llTradeDetail;

    @NonNull
    public final android.view.View popZlddTip;

    @NonNull
    public final android.view.View rowLevelFive;

    @NonNull
    public final android.view.View rowLevelTen;

    @NonNull
    public final android.view.View rowTabZldd;

    @NonNull
    public final android.widget.EditText rvBigBuy;

    @NonNull
    public final android.widget.EditText rvBigSell;

    @NonNull
    public final android.widget.EditText rvBuyLevels;

    @NonNull
    public final android.widget.EditText rvSellLevels;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTradeList;

    /**
     * Binding of the second include of the same layout. It is a separate instance from buySummary.
     */
    @NonNull
    public final ItemBsMultiLevEmptyBinding sellSummary;

    @NonNull
    public final android.widget.TextView tvCloseDetail;

    @NonNull
    public final android.widget.TextView tvMoreZldd;

    /**
     * Only stored and flagged dirty by the Impl's setters; not observed for later changes.
     */
    @Bindable
    protected Object mSelected;

    @Bindable
    protected Object mUpper;

    /**
     * Argument order must match the Impl's binding indices 1 to 16. Swapping two of the same type
     * would compile but bind the wrong views.
     */
    protected EmptyViewMinuteFiveLevBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemBsMultiLevEmptyBinding buySummary
        , android.widget.ImageView ivZlddClose
        , android.widget.LinearLayout llFiveLevel
        , android.widget.LinearLayout llTradeDetail
        , android.view.View popZlddTip
        , android.view.View rowLevelFive
        , android.view.View rowLevelTen
        , android.view.View rowTabZldd
        , android.widget.EditText rvBigBuy
        , android.widget.EditText rvBigSell
        , android.widget.EditText rvBuyLevels
        , android.widget.EditText rvSellLevels
        , androidx.recyclerview.widget.RecyclerView rvTradeList
        , ItemBsMultiLevEmptyBinding sellSummary
        , android.widget.TextView tvCloseDetail
        , android.widget.TextView tvMoreZldd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buySummary = buySummary;
        this.ivZlddClose = ivZlddClose;
        this.llFiveLevel = llFiveLevel;
        this.llTradeDetail = llTradeDetail;
        this.popZlddTip = popZlddTip;
        this.rowLevelFive = rowLevelFive;
        this.rowLevelTen = rowLevelTen;
        this.rowTabZldd = rowTabZldd;
        this.rvBigBuy = rvBigBuy;
        this.rvBigSell = rvBigSell;
        this.rvBuyLevels = rvBuyLevels;
        this.rvSellLevels = rvSellLevels;
        this.rvTradeList = rvTradeList;
        this.sellSummary = sellSummary;
        this.tvCloseDetail = tvCloseDetail;
        this.tvMoreZldd = tvMoreZldd;
    }

    public abstract void setSelected(@Nullable Object selected);

    public abstract void setUpper(@Nullable Object upper);
}

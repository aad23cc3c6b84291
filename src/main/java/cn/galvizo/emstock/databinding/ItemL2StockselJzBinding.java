package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.market.l2.stockselection.QuickAttackItem;

/**
 * Base of ItemL2StockselJzBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemL2StockselJzBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ItemL2StockselJzStockBinding stockItemOne;

    @NonNull
    public final ItemL2StockselJzStockBinding stockItemTwo;

    @NonNull
    public final ItemL2StockselJzStockBinding stockItemThree;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final View n7f090c67;

    @NonNull
    public final View footerView;

    protected ItemL2StockselJzBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , ItemL2StockselJzStockBinding stockItemOne
        , ItemL2StockselJzStockBinding stockItemTwo
        , ItemL2StockselJzStockBinding stockItemThree
        , TextView emptyText
        , TextView moreText
        , TextView summaryText
        , TextView tagText
        , TextView headerText
        , View n7f090c67
        , View footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.stockItemOne = stockItemOne;
        this.stockItemTwo = stockItemTwo;
        this.stockItemThree = stockItemThree;
        this.emptyText = emptyText;
        this.moreText = moreText;
        this.summaryText = summaryText;
        this.tagText = tagText;
        this.headerText = headerText;
        this.n7f090c67 = n7f090c67;
        this.footerView = footerView;
    }

    @Bindable
    protected QuickAttackItem viewModel;

    public abstract void setViewModel(@Nullable QuickAttackItem viewModel);
}

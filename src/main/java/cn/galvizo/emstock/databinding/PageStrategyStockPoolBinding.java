/*
 * Holds the stock pool page's views and its StockPoolViewModel for a subclass to bind. The
 * constructor stores the fourteen views it is given, then copies several into second fields under
 * other names, so each alias refers to the same view object as its original. The view model
 * reaches the binding through setViewModel, which setStockPool forwards to.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import cn.galvizo.acg.act.value.detail.stockpool.StockPoolViewModel;

public abstract class PageStrategyStockPoolBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected StockPoolViewModel mViewModel;

    /**
     * A binding of an included empty/loading layout rather than a plain view.
     */
    @NonNull
    public final EmptyLoadingStockPoolViewBinding emptyLoadingView;
    public abstract void setViewModel(@Nullable StockPoolViewModel viewModel);
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.ImageView backImage1;
    @NonNull
    public final android.widget.ImageView backImage2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final cn.galvizo.sky.libs.widget.FixedHeaderListview headerListview;
    @NonNull
    public final android.widget.LinearLayout llTab;
    @NonNull
    public final android.widget.LinearLayout ll;
    @NonNull
    public final android.widget.LinearLayout ll2;
    @NonNull
    public final android.widget.RelativeLayout rlEmptyContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView stockRecycler;
    @NonNull
    public final android.widget.TextView textView40;
    @NonNull
    public final android.widget.TextView textView41;
    @NonNull
    public final android.widget.TextView textView42;

    public final android.widget.TextView actionText;
    public final android.widget.ImageView addImage;
    public final android.widget.LinearLayout bottomLayout;
    public final android.widget.TextView btnCcjl;
    public final android.widget.TextView btnSj;
    public final android.widget.LinearLayout layoutDate;
    public final android.widget.LinearLayout layoutHeaderItems;
    /** The three taps StrategyStockPoolPage.onClick tells apart by id: the day picker (tv_select_time), the filter (tv_filter), the pool picker (tv_chuchi, the panel). */
    public final android.widget.TextView listLayout;
    public final android.widget.LinearLayout tabLayout;
    public final cn.galvizo.sky.libs.widget.FixedHeaderListview headerListView;
    /** The first column's header (the name column), set by the Impl from its own view. */
    public android.widget.TextView countText;
    protected PageStrategyStockPoolBinding(Object bindingComponent, View root, int localFieldCount
        , EmptyLoadingStockPoolViewBinding emptyLoadingView
        , android.widget.ImageView backImage
        , android.widget.ImageView backImage1
        , android.widget.ImageView backImage2
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , cn.galvizo.sky.libs.widget.FixedHeaderListview headerListview
        , android.widget.LinearLayout llTab
        , android.widget.LinearLayout ll
        , android.widget.LinearLayout ll2
        , android.widget.RelativeLayout rlEmptyContainer
        , androidx.recyclerview.widget.RecyclerView stockRecycler
        , android.widget.TextView textView40
        , android.widget.TextView textView41
        , android.widget.TextView textView42
        ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLoadingView = emptyLoadingView;
        this.backImage = backImage;
        this.backImage1 = backImage1;
        this.backImage2 = backImage2;
        this.rootLayout = rootLayout;
        this.headerListview = headerListview;
        this.llTab = llTab;
        this.ll = ll;
        this.ll2 = ll2;
        this.rlEmptyContainer = rlEmptyContainer;
        this.stockRecycler = stockRecycler;
        this.textView40 = textView40;
        this.textView41 = textView41;
        this.textView42 = textView42;
        // Aliases are assigned after the originals, so they copy the stored views. btnSj and
        // listLayout both end up as textView42, and layoutDate and tabLayout both as ll, so a
        // change through either name affects the same view.
        this.actionText = this.textView40;
        this.addImage = this.backImage;
        this.bottomLayout = this.llTab;
        this.btnCcjl = this.textView41;
        this.btnSj = this.textView42;
        this.layoutDate = this.ll;
        this.layoutHeaderItems = this.ll2;
        this.listLayout = this.textView42;
        this.tabLayout = this.ll;
        // headerListView differs from headerListview only in the case of one letter; both name the
        // same FixedHeaderListview.
        this.headerListView = this.headerListview;
    }

    /**
     * Another name for setViewModel; what it does depends on the subclass's implementation.
     */
    public void setStockPool(StockPoolViewModel value) {
        setViewModel(value);
    }
}

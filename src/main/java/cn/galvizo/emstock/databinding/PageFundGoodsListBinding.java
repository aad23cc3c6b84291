package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.goodslink.GoodsListViewModel;

/**
 * Binding for layout/page_fund_goods_list (GoodsListPage), with the views the page reads.
 */
public abstract class PageFundGoodsListBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View layoutSummary;

    @NonNull
    public final android.widget.TextView tvHeaderName;

    @NonNull
    public final android.view.View headerMark;

    @NonNull
    public final cn.galvizo.sky.libs.widget.FixedHeaderListview listView;

    @NonNull
    public final cn.galvizo.acg.widget.SideLettersBar letterBar;

    @NonNull
    public final android.widget.TextView tvNotice;

    @NonNull
    public final android.widget.LinearLayout llHeaderSlidetabContent;

    /**
     * Stays null until setVm is called. The class has no getter for it.
     */
    @Bindable
    protected GoodsListViewModel mVm;

    /**
     * Seven views are passed, in this order, with llHeaderSlidetabContent last. Three are plain
     * Views or TextViews, so the order, not the type, picks the field.
     */
    protected PageFundGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View layoutSummary
        , android.widget.TextView tvHeaderName
        , android.view.View headerMark
        , cn.galvizo.sky.libs.widget.FixedHeaderListview listView
        , cn.galvizo.acg.widget.SideLettersBar letterBar
        , android.widget.TextView tvNotice
        , android.widget.LinearLayout llHeaderSlidetabContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSummary = layoutSummary;
        this.tvHeaderName = tvHeaderName;
        this.headerMark = headerMark;
        this.listView = listView;
        this.letterBar = letterBar;
        this.tvNotice = tvNotice;
        this.llHeaderSlidetabContent = llHeaderSlidetabContent;
    }

    public abstract void setVm(@Nullable GoodsListViewModel vm);
}

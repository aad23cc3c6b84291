/*
 * Declares the views a goods-list row exposes and the ExpandableGoodsItem it displays; a binding
 * subclass supplies the inflated views through the constructor and fills them when the item
 * changes.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.ExpandableGoodsItem;

/**
 * The public view fields let callers reach parts of the row directly, such as the left and right
 * layouts, the price text and the divider.
 */
public abstract class ItemAshareRecyclerviewBinding extends ViewDataBinding {
    // views
    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView goodsCodeText;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView priceText;
    @NonNull
    public final android.widget.TextView limitDaysText;
    @NonNull
    public final android.widget.TextView goodsNameText;
    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView marketGroupText;
    @NonNull
    public final android.view.View dividerView;
    // variables
    @Bindable
    protected ExpandableGoodsItem mItem;

    /**
     * Each view is stored exactly as passed, and _localFieldCount tells ViewDataBinding how many
     * observable fields the subclass will register.
     */
    protected ItemAshareRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,cn.galvizo.acg.widget.DigitalTextView goodsCodeText
        ,LinearLayout leftLayout
        ,LinearLayout rightLayout
        ,cn.galvizo.acg.widget.DigitalTextView priceText
        ,android.widget.TextView limitDaysText
        ,android.widget.TextView goodsNameText
        ,cn.galvizo.acg.widget.DigitalTextView marketGroupText
        ,android.view.View dividerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goodsCodeText = goodsCodeText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.priceText = priceText;
        this.limitDaysText = limitDaysText;
        this.goodsNameText = goodsNameText;
        this.marketGroupText = marketGroupText;
        this.dividerView = dividerView;
    }
}

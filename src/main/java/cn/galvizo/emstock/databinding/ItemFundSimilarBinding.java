/*
 * Declares the abstract binding for a similar-fund item, exposing divider, icon and header views
 * and four bindable values: the GoodsListItem, its width and height, and whether the divider
 * shows.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.FixedHeaderItemView;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;

public abstract class ItemFundSimilarBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected GoodsListItem mItem;
    /**
     * Width and height are plain ints, not observables, so new values arrive only through
     * setItemWidth and setItemHeight.
     */
    @Bindable
    protected int mItemWidth;
    @Bindable
    protected int mItemHeight;
    /**
     * Stays false until setShowDivider is called.
     */
    @Bindable
    protected boolean mShowDivider;

    protected ItemFundSimilarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerView
        , ImageView iconView
        , FrameLayout itemView
        , FixedHeaderItemView headerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.iconView = iconView;
        this.headerView = headerView;
    }
    // views
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final FixedHeaderItemView headerView;
    /**
     * The setters are abstract, so the concrete binding decides how each value is stored and when
     * a rebind is scheduled.
     */
    public abstract void setItemWidth(int ItemWidth);
    public abstract void setItemHeight(int ItemHeight);
    public abstract void setShowDivider(boolean ShowDivider);
    public abstract void setItem(@Nullable GoodsListItem Item);
}

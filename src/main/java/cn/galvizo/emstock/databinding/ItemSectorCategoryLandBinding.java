/*
 * Abstract base for the landscape category row binding. It holds the row's GoodsListItem and final
 * references to the name text, arrow image, content layout and header view, all supplied by a
 * subclass through the constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.FixedHeaderItemView;

public abstract class ItemSectorCategoryLandBinding extends ViewDataBinding {

    @Bindable
    protected GoodsListItem mItem;

    @NonNull
    public final AutoShrinkTextView nameView;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FixedHeaderItemView headerView;

    protected ItemSectorCategoryLandBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AutoShrinkTextView nameView, ImageView arrowView, LinearLayout contentLayout, FixedHeaderItemView headerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.arrowView = arrowView;
        this.contentLayout = contentLayout;
        this.headerView = headerView;
    }

    /**
     * Declared here so callers can set the item through this base type. The subclass decides which
     * pending bit it marks and how the rebind follows.
     */
    public abstract void setItem(@Nullable GoodsListItem item);

}

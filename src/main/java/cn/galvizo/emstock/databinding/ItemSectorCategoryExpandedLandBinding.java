/*
 * Abstract base for the expanded landscape category row binding. It holds the row's GoodsListItem
 * and final references to five layout views, which a subclass passes to the constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.FixedHeaderItemView;

public abstract class ItemSectorCategoryExpandedLandBinding extends ViewDataBinding {

    @Bindable
    protected GoodsListItem mItem;

    @NonNull
    public final AutoShrinkTextView nameView;

    @NonNull
    public final DigitalTextView valueView;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FixedHeaderItemView headerView;

    /**
     * _localFieldCount, the subclass's number of observable slots, is passed to ViewDataBinding
     * unchanged.
     */
    protected ItemSectorCategoryExpandedLandBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AutoShrinkTextView nameView, DigitalTextView valueView, ImageView arrowView, LinearLayout contentLayout, FixedHeaderItemView headerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.valueView = valueView;
        this.arrowView = arrowView;
        this.contentLayout = contentLayout;
        this.headerView = headerView;
    }

}

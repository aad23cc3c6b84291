/*
 * Abstract base for the category row binding. It holds the row's GoodsListItem and final
 * references to five layout views, which a concrete subclass supplies through the constructor.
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

public abstract class ItemSectorCategoryBinding extends ViewDataBinding {

    @Bindable
    protected GoodsListItem mItem;

    @NonNull
    public final DigitalTextView digitalValueView;

    @NonNull
    public final AutoShrinkTextView nameView;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FixedHeaderItemView headerView;

    /**
     * _localFieldCount is the number of observable slots the subclass will register. It is passed
     * to ViewDataBinding unchanged.
     */
    protected ItemSectorCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DigitalTextView digitalValueView, AutoShrinkTextView nameView, ImageView arrowView, LinearLayout contentLayout, FixedHeaderItemView headerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.digitalValueView = digitalValueView;
        this.nameView = nameView;
        this.arrowView = arrowView;
        this.contentLayout = contentLayout;
        this.headerView = headerView;
    }

}

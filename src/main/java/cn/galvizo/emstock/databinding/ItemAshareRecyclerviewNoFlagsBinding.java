/*
 * Holds the six views of a row (code, name, price and info text over a container and a background
 * view) and the item they show. The concrete subclass fills these handles from the inflated layout
 * and pushes the item's goods data into them.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemAshareRecyclerviewNoFlagsBinding extends ViewDataBinding {

    @NonNull
    public final DigitalTextView codeView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final DigitalTextView priceView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final DigitalTextView infoView;

    @NonNull
    public final View backgroundView;

    /**
     * Shared by the subclass's setter and binding pass. It may be null; the pass then leaves
     * goods-derived text and colours null or 0.
     */
    @Bindable
    protected ExpandableGoodsItem mItem;

    protected ItemAshareRecyclerviewNoFlagsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DigitalTextView codeView
        , LinearLayout containerLayout
        , DigitalTextView priceView
        , TextView nameView
        , DigitalTextView infoView
        , View backgroundView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeView = codeView;
        this.containerLayout = containerLayout;
        this.priceView = priceView;
        this.nameView = nameView;
        this.infoView = infoView;
        this.backgroundView = backgroundView;
    }

}

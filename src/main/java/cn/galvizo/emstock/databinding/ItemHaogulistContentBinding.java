/*
 * Declares the views and the bindable goodsItem of a goods list row: name, code, change and price
 * texts plus a divider line, filled in by a concrete subclass that locates the views and binds
 * them.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.haogu.HaoguListItem;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemHaogulistContentBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected HaoguListItem goodsItem;
    // views

    @NonNull
    public final DigitalTextView goodsCode;

    /**
     * Only goodsName is a plain TextView; the code, change and price texts use DigitalTextView.
     */
    @NonNull
    public final TextView goodsName;

    @NonNull
    public final DigitalTextView goodsZdf;

    @NonNull
    public final DigitalTextView itemPrice;

    @NonNull
    public final View line;

    /**
     * Stores the already-located views; localFieldCount tells the base class how many observables
     * the subclass may register.
     */
    protected ItemHaogulistContentBinding(Object bindingComponent, View root, int localFieldCount
        , DigitalTextView GoodsCode
        , TextView GoodsName
        , DigitalTextView GoodsZdf
        , DigitalTextView ItemPrice
        , View line
    ) {
        super(bindingComponent, root, localFieldCount);
        this.goodsCode = GoodsCode;
        this.goodsName = GoodsName;
        this.goodsZdf = GoodsZdf;
        this.itemPrice = ItemPrice;
        this.line = line;
    }
}

/*
 * Declares the view fields and the bindable GoodsListItem model for a wider stock row. Besides the
 * code and name texts and a FixedHeaderItemView, the row has price and change texts and title and
 * data LinearLayouts. A subclass supplies these views and writes into them. This class only stores
 * the views and passes localFieldCount up to size the observable slots.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.FixedHeaderItemView;

public abstract class ItemSectorStockLandBinding extends ViewDataBinding {

    @Bindable
    protected GoodsListItem mModel;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final DigitalTextView priceText;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final DigitalTextView changeText;
    @NonNull
    public final LinearLayout dataLayout;
    @NonNull
    public final FixedHeaderItemView header;
    @NonNull
    public final TextView nameText;

    /**
     * Views are taken in this order: title layout, price, code, change, data layout, header, name.
     * A subclass that passes them in another order stores them under the wrong fields.
     */
    protected ItemSectorStockLandBinding(Object bindingComponent, View root, int localFieldCount,
          LinearLayout titleLayout, DigitalTextView priceText,
                TextView codeText,
                DigitalTextView changeText, LinearLayout dataLayout, FixedHeaderItemView header,
          TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.titleLayout = titleLayout;
        this.priceText = priceText;
        this.codeText = codeText;
        this.changeText = changeText;
        this.dataLayout = dataLayout;
        this.header = header;
        this.nameText = nameText;
    }

}

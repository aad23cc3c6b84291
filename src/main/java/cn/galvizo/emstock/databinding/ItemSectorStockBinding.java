/*
 * Declares the view fields and the bindable GoodsListItem model that ItemSectorStockBindingImpl
 * fills and writes into. The constructor only stores the views it is given and passes
 * localFieldCount up, which sizes the table of observables the subclass registers.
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

public abstract class ItemSectorStockBinding extends ViewDataBinding {

    /**
     * The field is protected so the subclass setter can assign it directly before it requests a
     * rebind.
     */
    @Bindable
    protected GoodsListItem mModel;
    @NonNull
    public final DigitalTextView valueText;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final FixedHeaderItemView header;

    protected ItemSectorStockBinding(Object bindingComponent, View root, int localFieldCount,
    DigitalTextView valueText, TextView codeText,
          LinearLayout container, FixedHeaderItemView header) {
        super(bindingComponent, root, localFieldCount);
        this.valueText = valueText;
        this.codeText = codeText;
        this.container = container;
        this.header = header;
    }

}

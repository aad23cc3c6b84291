/*
 * Keeps the item, left and right layouts of an editable goods row and a bindable OptionEditItem
 * field. The constructor passes the binding component, root and observable count to
 * ViewDataBinding, then only stores the three views; nothing in this class reads or writes mItem.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOptionalGoodsEditBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout itemLayout;
    @NonNull
    public final android.widget.LinearLayout leftLayout;
    @NonNull
    public final android.widget.LinearLayout rightLayout;
    /**
     * Protected and without accessors here, so only subclasses reach it directly.
     */
    @Bindable
    protected cn.galvizo.acg.act.market.option.OptionEditItem mItem;

    protected ItemOptionalGoodsEditBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout itemLayout
        , android.widget.LinearLayout leftLayout
        , android.widget.LinearLayout rightLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }
}

package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;

/**
 * Binding for layout/cell_bankuai_value: a grid cell with one sector's change ratio (field 85), coloured by its sign.
 */
public abstract class CellBankuaiValueBinding extends ViewDataBinding {

    @NonNull
    public final TextView valueText;

    @Bindable
    protected Goods mGoods;

    /**
     * valueText is final and set once from bindings[0], the layout's root TextView.
     */
    protected CellBankuaiValueBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText = valueText;
    }

    public abstract void setGoods(@Nullable Goods goods);

    /**
     * Returns whatever setGoods last stored, null included. The cell formats and colours itself
     * from this value.
     */
    @Nullable
    public Goods getGoods() {
        return mGoods;
    }
}

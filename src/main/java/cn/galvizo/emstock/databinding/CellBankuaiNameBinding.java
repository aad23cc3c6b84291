package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;

/**
 * Binding for layout/cell_bankuai_name: a grid cell with one sector's name.
 */
public abstract class CellBankuaiNameBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;

    @Bindable
    protected Goods mGoods;

    /**
     * nameText is final and set once. The Impl passes bindings[0], which is the layout's root
     * TextView.
     */
    protected CellBankuaiNameBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }

    public abstract void setGoods(@Nullable Goods goods);

    /**
     * Returns whatever setGoods last stored, which may be null.
     */
    @Nullable
    public Goods getGoods() {
        return mGoods;
    }
}

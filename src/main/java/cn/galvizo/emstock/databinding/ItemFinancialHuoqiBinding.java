/*
 * Declares a list row binding that exposes its root LinearLayout and holds a bindable goods value.
 * The subclass implements setGoods and fills the row's views from that value.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.financial.FinancialListGoods;

public abstract class ItemFinancialHuoqiBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout root;

    @Bindable
    protected FinancialListGoods goods;

    /**
     * The subclass passes in the root after casting it out of the mapped bindings array.
     */
    protected ItemFinancialHuoqiBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

    public abstract void setGoods(@Nullable FinancialListGoods goods);
}

/*
 * Base for a generated binding whose layout has a left and a right LinearLayout, which the
 * subclass constructor passes in and which are exposed as final fields. It also holds one bindable
 * goods field, and setGoods is left to the implementing class.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.financial.FinancialListGoods;

public abstract class ItemFinancialDingqiBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;
    @Bindable
    protected FinancialListGoods mGoods;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
     * register.
     */
    protected ItemFinancialDingqiBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout leftLayout, LinearLayout rightLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

    public abstract void setGoods(@Nullable FinancialListGoods Goods);

}

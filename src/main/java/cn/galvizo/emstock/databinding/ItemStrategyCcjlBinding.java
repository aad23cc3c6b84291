/*
 * Abstract data-binding base for a row showing a StockHisModel, holding the bindable model and
 * three views: a DigitalTextView, an AutoShrinkTextView and the root LinearLayout. Subclasses pass
 * the views into this constructor and supply setStockHis, the setter for mStockHis.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.strategy.StockHisModel;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemStrategyCcjlBinding extends ViewDataBinding {

    @Bindable
    protected StockHisModel mStockHis;
    @NonNull
    public final DigitalTextView tvDigits;
    @NonNull
    public final AutoShrinkTextView tvName;
    @NonNull
    public final LinearLayout llRoot;

    protected ItemStrategyCcjlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DigitalTextView tvDigits, AutoShrinkTextView tvName, LinearLayout llRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDigits = tvDigits;
        this.tvName = tvName;
        this.llRoot = llRoot;
    }

    /**
     * Abstract setter for mStockHis, which the annotation allows to be null.
     */
    public abstract void setStockHis(@Nullable StockHisModel StockHis);
}

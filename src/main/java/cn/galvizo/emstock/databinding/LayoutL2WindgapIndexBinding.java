/*
 * Holds the views of the layout_l2_windgap_index layout (a ChartView, a root layout and two texts)
 * together with a @Bindable Goods value. The constructor stores the views once. setGoods is
 * abstract, so the concrete subclass decides how a new Goods reaches the views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.sky.libs.chart.ChartView;

public abstract class LayoutL2WindgapIndexBinding extends ViewDataBinding {
    @NonNull
    public final ChartView chart;
    /**
     * Protected so the subclass that implements setGoods can read and assign it.
     */
    @Bindable
    protected Goods goods;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    protected LayoutL2WindgapIndexBinding(Object obj, View view, int localFieldCount, ChartView chart, RelativeLayout rootLayout, TextView titleText, TextView valueText) {
        super(obj, view, localFieldCount);
        this.chart = chart;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setGoods(@Nullable Goods goods);
}

package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/layout_motif_yield_rate, with the views its callers read.
 */
public abstract class LayoutMotifYieldRateBinding extends ViewDataBinding {

    @NonNull
    public final cn.galvizo.sky.libs.chart.ChartView chartView;

    @NonNull
    public final android.widget.TextView rateText;

    /**
     * Parameter order matches the binding slots: chartView is slot 1 and rateText slot 2. Swapping
     * them would fail the casts in the subclass.
     */
    protected LayoutMotifYieldRateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.sky.libs.chart.ChartView chartView
        , android.widget.TextView rateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartView = chartView;
        this.rateText = rateText;
    }
}

package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/layout_mega_trend_chart, with the views its callers read.
 */
public abstract class LayoutMegaTrendChartBinding extends ViewDataBinding {

    @NonNull
    public final cn.galvizo.sky.libs.chart.ChartView chartView;

    /**
     * chartView is the tagged view at binding slot 1; the root LinearLayout at slot 0 stays
     * private in the subclass.
     */
    protected LayoutMegaTrendChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.sky.libs.chart.ChartView chartView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartView = chartView;
    }
}

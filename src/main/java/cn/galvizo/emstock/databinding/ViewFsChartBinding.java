package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/view_fs_chart, with the views its callers read.
 */
public abstract class ViewFsChartBinding extends ViewDataBinding {

    @NonNull
    public final cn.galvizo.sky.libs.chart.ChartView chartView;

    @NonNull
    public final android.widget.TextView valueText;

    /**
     * Both views arrive already cast from the mapped bindings. They are set once and never
     * replaced.
     */
    protected ViewFsChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.sky.libs.chart.ChartView chartView
        , android.widget.TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartView = chartView;
        this.valueText = valueText;
    }
}

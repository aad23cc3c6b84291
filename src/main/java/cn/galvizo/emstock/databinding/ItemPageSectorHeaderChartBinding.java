/*
 * Exposes the two named views of a sector header, a BarChart and a title TextView, which are set
 * once from the constructor arguments and are public for callers to use directly.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPageSectorHeaderChartBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.github.mikephil.charting.charts.BarChart chart;
    @NonNull
    public final android.widget.TextView headerTitle;
    protected ItemPageSectorHeaderChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.BarChart chart, android.widget.TextView headerTitle) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.chart = chart;
        this.headerTitle = headerTitle;
    }
}

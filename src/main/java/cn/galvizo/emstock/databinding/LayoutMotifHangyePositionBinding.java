package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/layout_motif_hangye_position, with the views its callers read.
 */
public abstract class LayoutMotifHangyePositionBinding extends ViewDataBinding {

    @NonNull
    public final com.github.mikephil.charting.charts.PieChart pieChart;

    /**
     * pieChart arrives as binding slot 1 from the subclass; the root LinearLayout at slot 0 stays
     * private there.
     */
    protected LayoutMotifHangyePositionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.PieChart pieChart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pieChart = pieChart;
    }
}

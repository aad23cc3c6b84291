package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/layout_eye_stare, with the views its callers read.
 */
public abstract class LayoutEyeStareBinding extends ViewDataBinding {

    @NonNull
    public final cn.galvizo.sky.libs.chart.ChartView chartView;

    /**
     * The subclass reads this on each bind. A null model shows "--" in every count instead of a
     * value.
     */
    @Bindable
    protected cn.galvizo.acg.act.home.layout.TrendJudgementViewModel mViewModel;

    protected LayoutEyeStareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.sky.libs.chart.ChartView chartView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartView = chartView;
    }

    /**
     * Call this directly, because the subclass's setVariable refuses every id.
     */
    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.home.layout.TrendJudgementViewModel viewModel);
}

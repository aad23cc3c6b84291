package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.acg.data.protocol.webapi.learn.ExcellentTrainingItem;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ItemExcellentTrainingBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemExcellentTrainingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout dashViewIndicatorChart;

    @NonNull
    public final cn.galvizo.acg.act.learn.train.TrainKLineChartLayout klineChartLayout;

    @NonNull
    public final cn.galvizo.acg.act.learn.train.TrainKLineChartLayout chartLayout;

    /**
     * Set through the abstract setTrainingItem in the subclass.
     */
    @Bindable
    protected cn.galvizo.acg.data.protocol.webapi.learn.ExcellentTrainingItem trainingItem;

    protected ItemExcellentTrainingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout dashViewIndicatorChart
        , cn.galvizo.acg.act.learn.train.TrainKLineChartLayout klineChartLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dashViewIndicatorChart = dashViewIndicatorChart;
        this.klineChartLayout = klineChartLayout;
        // chartLayout is the same object as klineChartLayout, not a second view; a change through
        // either name affects both.
        this.chartLayout = klineChartLayout;
    }

    public abstract void setTrainingItem(@Nullable cn.galvizo.acg.data.protocol.webapi.learn.ExcellentTrainingItem TrainingItem);
}

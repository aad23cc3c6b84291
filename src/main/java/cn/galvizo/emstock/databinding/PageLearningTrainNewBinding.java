package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/page_learning_train_new, with the views its callers read.
 */
public abstract class PageLearningTrainNewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnCommit;

    /**
     * Declared as TextView, as are etStopPrice and etTargetPrice; only etNote is an EditText. The
     * subclass still writes their text back to the view model.
     */
    @NonNull
    public final android.widget.TextView etHoldDays;

    @NonNull
    public final android.widget.EditText etNote;

    @NonNull
    public final android.widget.TextView etStopPrice;

    @NonNull
    public final android.widget.TextView etTargetPrice;

    @NonNull
    public final android.view.View keyboardPlaceholder;

    @NonNull
    public final cn.galvizo.acg.act.learn.train.TrainKLineChartLayout klineChart;

    @NonNull
    public final android.widget.LinearLayout layoutContent;

    @NonNull
    public final android.widget.ScrollView scrollView;

    @NonNull
    public final android.widget.TextView tvGoods;

    @NonNull
    public final android.widget.TextView tvModule;

    @NonNull
    public final android.widget.TextView tvPrice;

    @NonNull
    public final android.widget.TextView tvStopRate;

    @NonNull
    public final android.widget.TextView tvTargetRate;

    /**
     * Typed Object, but the subclass casts it to TrainingCreateViewModel in executeBindings and in
     * the text listeners. Any other non-null type fails there with a ClassCastException.
     */
    @Bindable
    protected Object mViewModel;

    /**
     * Parameter order must match the order in which the subclass casts bindings[1] to
     * bindings[14].
     */
    protected PageLearningTrainNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCommit
        , android.widget.TextView etHoldDays
        , android.widget.EditText etNote
        , android.widget.TextView etStopPrice
        , android.widget.TextView etTargetPrice
        , android.view.View keyboardPlaceholder
        , cn.galvizo.acg.act.learn.train.TrainKLineChartLayout klineChart
        , android.widget.LinearLayout layoutContent
        , android.widget.ScrollView scrollView
        , android.widget.TextView tvGoods
        , android.widget.TextView tvModule
        , android.widget.TextView tvPrice
        , android.widget.TextView tvStopRate
        , android.widget.TextView tvTargetRate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.etHoldDays = etHoldDays;
        this.etNote = etNote;
        this.etStopPrice = etStopPrice;
        this.etTargetPrice = etTargetPrice;
        this.keyboardPlaceholder = keyboardPlaceholder;
        this.klineChart = klineChart;
        this.layoutContent = layoutContent;
        this.scrollView = scrollView;
        this.tvGoods = tvGoods;
        this.tvModule = tvModule;
        this.tvPrice = tvPrice;
        this.tvStopRate = tvStopRate;
        this.tvTargetRate = tvTargetRate;
    }

    /**
     * Accepts any object, but only null or a TrainingCreateViewModel can be bound.
     */
    public abstract void setViewModel(@Nullable Object viewModel);
}

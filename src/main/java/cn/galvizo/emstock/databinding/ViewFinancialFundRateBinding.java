package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/view_financial_fund_rate, with the views its callers read.
 */
public abstract class ViewFinancialFundRateBinding extends ViewDataBinding {

    /**
     * Assigned once by the constructor from the inflated layout; callers read these views
     * directly.
     */
    @NonNull
    public final cn.galvizo.sky.libs.chart.ChartView chart;

    @NonNull
    public final android.view.View loadingView;

    @NonNull
    public final android.widget.TextView periodTab1;

    @NonNull
    public final android.widget.TextView periodTab2;

    @NonNull
    public final android.widget.TextView periodTab3;

    @NonNull
    public final android.widget.TextView periodTab4;

    @NonNull
    public final android.widget.TextView periodTab5;

    /**
     * Held as Object here. The implementation casts it to FinancialFundTrendViewModel while
     * binding, so a value of another type fails at that point.
     */
    @Bindable
    protected Object mViewModel;

    protected ViewFinancialFundRateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.sky.libs.chart.ChartView chart
        , android.view.View loadingView
        , android.widget.TextView periodTab1
        , android.widget.TextView periodTab2
        , android.widget.TextView periodTab3
        , android.widget.TextView periodTab4
        , android.widget.TextView periodTab5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.loadingView = loadingView;
        this.periodTab1 = periodTab1;
        this.periodTab2 = periodTab2;
        this.periodTab3 = periodTab3;
        this.periodTab4 = periodTab4;
        this.periodTab5 = periodTab5;
    }

    public abstract void setViewModel(@Nullable Object viewModel);
}

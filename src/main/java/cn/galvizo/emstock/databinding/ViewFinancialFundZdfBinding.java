package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/view_financial_fund_zdf, with the views its callers read.
 */
public abstract class ViewFinancialFundZdfBinding extends ViewDataBinding {

    /**
     * This is the binding of the included aim info layout, not a view. Its root sits inside
     * aimView.
     */
    @NonNull
    public final IncludeFundZdfAimInfoBinding aimInfo;

    @NonNull
    public final cn.galvizo.acg.act.market.financial.FundAimView aimView;

    @NonNull
    public final cn.galvizo.sky.libs.chart.ChartView chartView;

    @NonNull
    public final android.view.View loadingView;

    /**
     * The tabs are declared in name order. The order that maps them to period types is set in the
     * implementation.
     */
    @NonNull
    public final android.widget.TextView periodHalfYear;

    @NonNull
    public final android.widget.TextView periodMonth;

    @NonNull
    public final android.widget.TextView periodQuarter;

    @NonNull
    public final android.widget.TextView periodWeek;

    @NonNull
    public final android.widget.TextView periodYear;

    /**
     * Held as Object here. The implementation casts it to FinancialFundDailyYieldViewModel while
     * binding, so a value of another type fails at that point.
     */
    @Bindable
    protected Object mViewModel;

    protected ViewFinancialFundZdfBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeFundZdfAimInfoBinding aimInfo
        , cn.galvizo.acg.act.market.financial.FundAimView aimView
        , cn.galvizo.sky.libs.chart.ChartView chartView
        , android.view.View loadingView
        , android.widget.TextView periodHalfYear
        , android.widget.TextView periodMonth
        , android.widget.TextView periodQuarter
        , android.widget.TextView periodWeek
        , android.widget.TextView periodYear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aimInfo = aimInfo;
        this.aimView = aimView;
        this.chartView = chartView;
        this.loadingView = loadingView;
        this.periodHalfYear = periodHalfYear;
        this.periodMonth = periodMonth;
        this.periodQuarter = periodQuarter;
        this.periodWeek = periodWeek;
        this.periodYear = periodYear;
    }

    public abstract void setViewModel(@Nullable Object viewModel);
}

package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/view_fund_yield, with the views its callers read.
 */
public abstract class ViewFundYieldBinding extends ViewDataBinding {

    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chart;

    @NonNull
    public final android.widget.TextView period1Button;

    @NonNull
    public final android.widget.TextView period2Button;

    @NonNull
    public final android.widget.TextView period3Button;

    @NonNull
    public final android.widget.TextView period4Button;

    @NonNull
    public final android.widget.TextView period5Button;

    /**
     * Set through setViewModel. The implementation reads its selected point, loading flag and
     * selected period.
     */
    @Bindable
    protected cn.galvizo.acg.act.market.financial.fundcahrt.FundJzViewModel mViewModel;

    /**
     * The five buttons arrive in period order, period1Button first. The implementation marks them
     * in that order.
     */
    protected ViewFundYieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.LineChart chart
        , android.widget.TextView period1Button
        , android.widget.TextView period2Button
        , android.widget.TextView period3Button
        , android.widget.TextView period4Button
        , android.widget.TextView period5Button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.period1Button = period1Button;
        this.period2Button = period2Button;
        this.period3Button = period3Button;
        this.period4Button = period4Button;
        this.period5Button = period5Button;
    }

    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.market.financial.fundcahrt.FundJzViewModel viewModel);
}

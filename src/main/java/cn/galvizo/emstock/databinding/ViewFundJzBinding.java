package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/view_fund_jz, with the views its callers read.
 */
public abstract class ViewFundJzBinding extends ViewDataBinding {

    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chart;

    @NonNull
    public final android.widget.TextView period1View;

    @NonNull
    public final android.widget.TextView period2View;

    @NonNull
    public final android.widget.TextView period3View;

    @NonNull
    public final android.widget.TextView period4View;

    @NonNull
    public final android.widget.TextView period5View;

    /**
     * This holds the last model given to setFundData, and each rebind reads it. A null model
     * leaves every bound text empty.
     */
    @Bindable
    protected cn.galvizo.acg.act.market.financial.fundcahrt.FundJzViewModel mFundData;

    /**
     * The five tabs arrive in period order, period1View first. The implementation marks them in
     * that same order.
     */
    protected ViewFundJzBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.LineChart chart
        , android.widget.TextView period1View
        , android.widget.TextView period2View
        , android.widget.TextView period3View
        , android.widget.TextView period4View
        , android.widget.TextView period5View) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.period1View = period1View;
        this.period2View = period2View;
        this.period3View = period3View;
        this.period4View = period4View;
        this.period5View = period5View;
    }

    public abstract void setFundData(@Nullable cn.galvizo.acg.act.market.financial.fundcahrt.FundJzViewModel fundData);
}

package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/view_fund_jz_imputed, with the views its callers read.
 */
public abstract class ViewFundJzImputedBinding extends ViewDataBinding {

    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chart;

    /**
     * Set through setFundData. The implementation observes only its selectedPoint.
     */
    @Bindable
    protected cn.galvizo.acg.act.market.financial.fundcahrt.FundJzViewModel mFundData;

    /**
     * The chart comes in already cast from the mapped bindings and is set only here.
     */
    protected ViewFundJzImputedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.LineChart chart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
    }

    public abstract void setFundData(@Nullable cn.galvizo.acg.act.market.financial.fundcahrt.FundJzViewModel fundData);
}

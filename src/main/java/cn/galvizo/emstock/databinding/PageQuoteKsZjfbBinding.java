/*
 * Abstract binding base for a fund-flow page. It keeps a NetInflowViewModel in a bindable field
 * and exposes a PieChart, a legend LinearLayout and two divider views, all captured in the
 * constructor and never reassigned. The concrete subclass supplies setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.klinestory.fundflow.NetInflowViewModel;

import com.github.mikephil.charting.charts.PieChart;

public abstract class PageQuoteKsZjfbBinding extends ViewDataBinding {
    @Bindable
    protected NetInflowViewModel mFundFlowViewModel;

    @NonNull
    public final PieChart pieChart;
    @NonNull
    public final android.widget.LinearLayout legendLayout;
    @NonNull
    public final android.view.View firstDivider;
    @NonNull
    public final android.view.View secondDivider;

    protected PageQuoteKsZjfbBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.github.mikephil.charting.charts.PieChart pieChart
            , android.widget.LinearLayout legendLayout
            , android.view.View firstDivider
            , android.view.View secondDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pieChart = pieChart;
        this.legendLayout = legendLayout;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    public abstract void setViewModel(@Nullable NetInflowViewModel viewModel);
}

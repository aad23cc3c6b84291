/*
 * Declares the binding for a page holding a ChartView and a TextView, exposing both views and a
 * bindable MarketDetailVm whose setter is left to the subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.klinestory.marketreview.MarketDetailVm;

public abstract class PageQuoteKsMinuteBinding extends ViewDataBinding {
    @NonNull
    public final cn.galvizo.sky.libs.chart.ChartView chartView;
    @NonNull
    public final TextView textView;
    @Bindable
    protected MarketDetailVm reviewModel;

    protected PageQuoteKsMinuteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.sky.libs.chart.ChartView chartView
        , TextView textView
    ) {
        // _localFieldCount is passed on as the number of observables the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.chartView = chartView;
        this.textView = textView;
    }

    /**
     * Implementations store the model and schedule a rebind of the views.
     */
    public abstract void setReviewModel(@Nullable MarketDetailVm reviewModel);
}

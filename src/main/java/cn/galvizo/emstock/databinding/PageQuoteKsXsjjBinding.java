/*
 * Abstract binding base for a page that exposes a PieChart and holds a QuoteKsXsjjVm view model;
 * the concrete subclass stores the view model and fills the views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.klinestory.other.QuoteKsXsjjVm;

import com.github.mikephil.charting.charts.PieChart;

public abstract class PageQuoteKsXsjjBinding extends ViewDataBinding {
    @Bindable
    protected QuoteKsXsjjVm mViewModel;

    @NonNull
    public final PieChart pieChart;

    protected PageQuoteKsXsjjBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.github.mikephil.charting.charts.PieChart pieChart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pieChart = pieChart;
    }

    public abstract void setViewModel(@Nullable QuoteKsXsjjVm viewModel);

    /**
     * Forwards unchanged to setViewModel, so both setters end in the same implementation.
     */
    public void setItem(QuoteKsXsjjVm value) {
        setViewModel(value);
    }
}

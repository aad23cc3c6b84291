/*
 * Abstract binding base for a rate chart page. It holds a progress bar, a chart, a segment group
 * with four radio buttons and a value text, all set once by the constructor. The bindable
 * quoteData view model is left for subclasses to set through setQuoteData. The fields chart,
 * rbDefault and rgPeriod are second names for chartView, radioOne and segmentGroup.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.StockFundDiscountViewModel;
import cn.galvizo.acg.widget.SegmentGroup;
import cn.galvizo.sky.libs.chart.ChartView;

public abstract class PageRateCnBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ChartView chartView;
    @NonNull
    public final SegmentGroup segmentGroup;
    @NonNull
    public final RadioButton radioOne;
    @NonNull
    public final RadioButton radioTwo;
    @NonNull
    public final RadioButton radioThree;
    @NonNull
    public final RadioButton radioFour;
    @NonNull
    public final TextView valueText;
    // variables
    @Bindable
    protected StockFundDiscountViewModel quoteData;

    /**
     * These three hold the same objects as chartView, radioOne and segmentGroup, so either name
     * reaches the same view.
     */
    public final ChartView chart;
    public final RadioButton rbDefault;
    public final SegmentGroup rgPeriod;
    /**
     * The views arrive in a fixed order that a subclass's super call must follow. _localFieldCount
     * sets how many observable slots the binding tracks.
     */
    protected PageRateCnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
        , ChartView chartView
        , SegmentGroup segmentGroup
        , RadioButton radioOne
        , RadioButton radioTwo
        , RadioButton radioThree
        , RadioButton radioFour
        , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.chartView = chartView;
        this.segmentGroup = segmentGroup;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.valueText = valueText;
        // These must come after the fields they copy, because a final field read before assignment
        // would still be null.
        this.chart = this.chartView;
        this.rbDefault = this.radioOne;
        this.rgPeriod = this.segmentGroup;
    }

    public abstract void setQuoteData(@Nullable StockFundDiscountViewModel quoteData);


    /**
     * Forwards to setQuoteData, so both entry points store the view model and schedule the same
     * rebind.
     */
    public void setViewModel(StockFundDiscountViewModel value) {
        setQuoteData(value);
    }
}

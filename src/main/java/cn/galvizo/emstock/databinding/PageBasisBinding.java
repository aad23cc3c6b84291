/*
 * Holds the views of a page with a chart, an aim view, a bubble label, price and title texts and a
 * loading bar, plus a bindable FutureBasisViewModel; a subclass supplies the views and implements
 * the two setters.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.FutureBasisViewModel;
import cn.galvizo.sky.libs.chart.AimView;
import cn.galvizo.sky.libs.chart.ChartView;

import com.cpiz.android.bubbleview.BubbleTextView;

/**
 * 基差
 */
public abstract class PageBasisBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final BubbleTextView bubbleText;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final AimView aimChart;

    @NonNull
    public final ChartView chartView;

    @NonNull
    public final RelativeLayout rootLayout;

    @Bindable
    protected FutureBasisViewModel model;

    /**
     * aimView and bubbleView are second names for aimChart and bubbleText, set in the constructor
     * to the same objects, so either name reaches the same view.
     */
    public final AimView aimView;
    public final BubbleTextView bubbleView;
    /**
     * localFieldCount goes to ViewDataBinding as the number of observables the subclass can
     * register.
     */
    protected PageBasisBinding(Object bindingComponent, View root, int localFieldCount,
                                   TextView titleText,
                                   BubbleTextView bubbleText, ProgressBar loadingBar, TextView priceText, AimView aimChart,
                                   ChartView chartView, RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.bubbleText = bubbleText;
        this.loadingBar = loadingBar;
        this.priceText = priceText;
        this.aimChart = aimChart;
        this.chartView = chartView;
        this.rootLayout = rootLayout;
        this.aimView = this.aimChart;
        this.bubbleView = this.bubbleText;
    }

    /**
     * Both setters take a FutureBasisViewModel; how each stores and binds it is left to the
     * subclass.
     */
    public abstract void setModel(@Nullable FutureBasisViewModel model);


    public abstract void setViewModel(FutureBasisViewModel value);
}

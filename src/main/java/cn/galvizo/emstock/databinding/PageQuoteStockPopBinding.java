/*
 * Declares the binding base for the quote stock pop-up page: it holds the thirteen views a
 * subclass passes in, three bindable variables and their abstract setters. Four extra fields are
 * second names for views it already holds, and two setters forward to the abstract ones. Code
 * using either name therefore reaches the same view or variable.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.share.ValueCallback2;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.widget.CircleIndicator;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.chart.QuoteStockPopPage;
import cn.galvizo.acg.widget.chart.QuoteStockPopViewModel;
import cn.galvizo.acg.widget.chart.SimpleFsChartView;

public abstract class PageQuoteStockPopBinding extends ViewDataBinding {

    /**
     * Bindable variables that subclasses store through the abstract setters below.
     */
    @Bindable
    protected QuoteStockPopViewModel mChartModel;
    @Bindable
    protected QuoteStockPopPage.PageListener mPageListener;
    @Bindable
    protected ValueCallback2<Goods> mGoodsSource;

    @NonNull
    public final TextView hintText;
    @NonNull
    public final SimpleFsChartView chartView;
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final DigitalTextView priceText;
    @NonNull
    public final DigitalTextView changeText;
    @NonNull
    public final DigitalTextView rangeText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final DigitalTextView highText;
    @NonNull
    public final DigitalTextView lowText;
    @NonNull
    public final DigitalTextView volumeText;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Each of these holds a view already held under another field, not a separate view: clickArea
     * is hintText, goodsPager is viewPager, guessButton is titleText and trendChart is chartView.
     */
    public final TextView clickArea;
    public final ViewPager goodsPager;
    public final TextView guessButton;
    public final SimpleFsChartView trendChart;
    protected PageQuoteStockPopBinding(Object bindingComponent, View root, int localFieldCount,
                                       TextView hintText, SimpleFsChartView chartView, CircleIndicator indicator, ImageButton closeButton, TextView titleText,
                                       DigitalTextView priceText, DigitalTextView changeText, DigitalTextView rangeText, TextView timeText,
                                       DigitalTextView highText, DigitalTextView lowText, DigitalTextView volumeText, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.hintText = hintText;
        this.chartView = chartView;
        this.indicator = indicator;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.priceText = priceText;
        this.changeText = changeText;
        this.rangeText = rangeText;
        this.timeText = timeText;
        this.highText = highText;
        this.lowText = lowText;
        this.volumeText = volumeText;
        this.viewPager = viewPager;
        // These must follow the primary assignments, since they read the fields just stored.
        this.clickArea = this.hintText;
        this.goodsPager = this.viewPager;
        this.guessButton = this.titleText;
        this.trendChart = this.chartView;
    }

    public abstract void setChartModel(@Nullable QuoteStockPopViewModel model);

    public abstract void setPageListener(@Nullable QuoteStockPopPage.PageListener listener);

    public abstract void setGoodsSource(@Nullable ValueCallback2<Goods> source);

    /**
     * Forwards to setPageListener, so the value is stored as the page listener and nowhere else.
     */
    public void setPageFlags(QuoteStockPopPage.PageListener value) {
        setPageListener(value);
    }

    /**
     * Forwards to setChartModel, so the view model and the chart model are one variable.
     */
    public void setViewModel(QuoteStockPopViewModel value) {
        setChartModel(value);
    }
}

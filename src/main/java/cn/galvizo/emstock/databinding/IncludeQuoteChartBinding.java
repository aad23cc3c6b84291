/*
 * Abstract binding that exposes the five views of the quote chart include as public final fields
 * and keeps the chart holder in the bindable mChartData. A subclass passes the views and its
 * observable slot count through the constructor and supplies setQuoteChartLayout.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.QuoteChartHolder;
import cn.galvizo.acg.act.quote.component.QuoteChartTabBar;

public abstract class IncludeQuoteChartBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final QuoteChartTabBar tabBar;
    @NonNull
    public final android.widget.ImageView leftImage;
    @NonNull
    public final android.widget.ImageView rightImage;
    @NonNull
    public final android.widget.FrameLayout chartFrame;
    @Bindable
    protected QuoteChartHolder mChartData;

    protected IncludeQuoteChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , QuoteChartTabBar tabBar
        , android.widget.ImageView leftImage
        , android.widget.ImageView rightImage
        , android.widget.FrameLayout chartFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tabBar = tabBar;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.chartFrame = chartFrame;
    }
    /**
     * IncludeQuoteChartBindingImpl stores the holder in mChartData and asks for a rebind; the
     * parameter carries the layout class's name but has the holder type.
     */
    public abstract void setQuoteChartLayout(@Nullable QuoteChartHolder QuoteChartLayout);
}

package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;

/**
 * Base of PageQuoteKsScfxBindingImpl: the views it maps and the variables it binds.
 */
public abstract class PageQuoteKsScfxBinding extends ViewDataBinding {

    @NonNull
    public final com.github.mikephil.charting.charts.BarChart barChart;

    @NonNull
    public final android.widget.LinearLayout atmosphereLayout;

    @NonNull
    public final android.view.View firstDivider;

    @NonNull
    public final android.view.View secondDivider;

    /**
     * Set through setViewModel or setReviewModel; getViewModel returns this field.
     */
    @Bindable
    protected cn.galvizo.acg.act.quote.component.klinestory.marketreview.UpdownStatisticVm mViewModel;

    /**
     * Parameters follow the field order.
     */
    protected PageQuoteKsScfxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.BarChart barChart
        , android.widget.LinearLayout atmosphereLayout
        , android.view.View firstDivider
        , android.view.View secondDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
        this.atmosphereLayout = atmosphereLayout;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.quote.component.klinestory.marketreview.UpdownStatisticVm ViewModel);

    @Nullable
    public cn.galvizo.acg.act.quote.component.klinestory.marketreview.UpdownStatisticVm getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to setViewModel, so both names set the same variable.
     */
    public void setReviewModel(@Nullable cn.galvizo.acg.act.quote.component.klinestory.marketreview.UpdownStatisticVm value) {
        setViewModel(value);
    }
}

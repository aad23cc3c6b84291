/*
 * Holds the view references and the bindable model for a layout made of a line chart, a time label
 * and two numeric text views. A subclass provides setModel and the actual binding logic.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.l2.windgap.WindGapPageFragment;
import cn.galvizo.acg.widget.DigitalTextView;

import com.github.mikephil.charting.charts.LineChart;

public abstract class LayoutL2WindgapZljlBinding extends ViewDataBinding {

    @NonNull
    public final LineChart chart;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final DigitalTextView priceText;
    @NonNull
    public final DigitalTextView changeText;
    
    /**
     * This field can be written only through a subclass's setModel.
     */
    @Bindable
    protected WindGapPageFragment model;

    public final TextView leaderText;
    public final LineChart lineChart;
    protected LayoutL2WindgapZljlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LineChart chart
        , TextView timeText
        , DigitalTextView priceText
        , DigitalTextView changeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.timeText = timeText;
        this.priceText = priceText;
        this.changeText = changeText;
        // leaderText and lineChart are second names for timeText and chart, so each pair refers to
        // the same view object.
        this.leaderText = this.timeText;
        this.lineChart = this.chart;
    }
    public abstract void setModel(@Nullable WindGapPageFragment model);
}

/*
 * Declares the bindable ZiJinModel slot and the pie chart, bar chart and LinearLayout views of
 * this page. A subclass supplies the views through the constructor and implements setZijinData to
 * store the model and schedule a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.handicap.zijin.ZiJinModel;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public abstract class PageZijinBinding extends ViewDataBinding {

    @Bindable
    protected ZiJinModel mZijinData;

    @NonNull
    public final PieChart pieChart;
    @NonNull
    public final BarChart barChart;
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register;
     * the chart and layout views arrive already found and are kept final.
     */
    protected PageZijinBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               PieChart pieChart, BarChart barChart, LinearLayout linearLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pieChart = pieChart;
        this.barChart = barChart;
        this.linearLayout = linearLayout;
    }

    public abstract void setZijinData(@Nullable ZiJinModel ziJinModel);

}

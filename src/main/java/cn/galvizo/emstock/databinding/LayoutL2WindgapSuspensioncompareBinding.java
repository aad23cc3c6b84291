/*
 * Declares the abstract binding for a comparison layout that holds a line chart, a title and one
 * digital value, with a LimitComparisonRepository as its data. A concrete subclass supplies the
 * resolved views through the constructor and implements setData.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.l2.windgap.LimitComparisonRepository;
import cn.galvizo.acg.widget.DigitalTextView;

import com.github.mikephil.charting.charts.LineChart;

public abstract class LayoutL2WindgapSuspensioncompareBinding extends ViewDataBinding {
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart mChart;
    @NonNull
    public final android.widget.TextView mTitleView;
    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView mValueView;
    @Bindable
    protected LimitComparisonRepository mData;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; the three views are fixed for the
     * binding's lifetime.
     */
    protected LayoutL2WindgapSuspensioncompareBinding(Object bindingComponent, View root, int localFieldCount, LineChart mChart, TextView mTitleView, DigitalTextView mValueView) {
        super(bindingComponent, root, localFieldCount);
        this.mChart = mChart;
        this.mTitleView = mTitleView;
        this.mValueView = mValueView;
    }
    public abstract void setData(@Nullable LimitComparisonRepository Data);
}

/*
 * Declares the abstract half of a generated binding: the concrete subclass resolves the four views
 * from the inflated layout and passes them to the constructor. They stay exposed as public final
 * fields so callers can drive the chart and texts directly, while the repository lives in mData.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.l2.windgap.WindGapRepository;
import cn.galvizo.acg.fix3rd.FixBarChart;
import cn.galvizo.acg.widget.DigitalTextView;

/**
 * Base binding for the rise/fall layout, holding a bar chart, a title and two digital values;
 * setData supplies a WindGapRepository.
 */
public abstract class LayoutL2WindgapRaisefallBinding extends ViewDataBinding {
    @NonNull
    public final FixBarChart mBarChart;
    @NonNull
    public final android.widget.TextView mTitleView;
    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView mValueView;
    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView mChangeView;
    @Bindable
    protected WindGapRepository mData;

    /**
     * localFieldCount passes straight to ViewDataBinding, which sizes its observable listener
     * slots from it. Each view is assigned exactly once, since the fields are final.
     */
    protected LayoutL2WindgapRaisefallBinding(Object bindingComponent, View root, int localFieldCount, FixBarChart mBarChart, TextView mTitleView, DigitalTextView mValueView, DigitalTextView mChangeView) {
        super(bindingComponent, root, localFieldCount);
        this.mBarChart = mBarChart;
        this.mTitleView = mTitleView;
        this.mValueView = mValueView;
        this.mChangeView = mChangeView;
    }
    public abstract void setData(@Nullable WindGapRepository Data);
}

/*
 * Abstract binding for a layout holding a title tip icon, a FixLineChart and a summary text, with
 * one NorthSouthFundModel variable. The constructor stores the views it is given, and subclasses
 * implement setModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.business.hk.north_south_fund.NorthSouthFundModel;
import cn.galvizo.acg.fix3rd.FixLineChart;

public abstract class LayoutHkTodayFundTrendFlowBinding extends ViewDataBinding {

    @Bindable
    protected NorthSouthFundModel mModel;

    @NonNull
    public final ImageView ivTitleTip;
    @NonNull
    public final FixLineChart chart;
    @NonNull
    public final TextView summaryText;

    /**
     * The same ImageView as ivTitleTip under a second name, assigned in the constructor.
     */
    public final ImageView icon;
    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable slots a subclass
     * listens on.
     */
    protected LayoutHkTodayFundTrendFlowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTitleTip, FixLineChart chart, TextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.ivTitleTip = ivTitleTip;
        this.chart = chart;
        this.summaryText = summaryText;
        this.icon = this.ivTitleTip;
    }

    public abstract void setModel(@Nullable NorthSouthFundModel Model);


}

/*
 * Abstract binding for a layout that holds a title tip icon, a FixLineChart and a summary text,
 * bound to one TurnoverTrendViewModel. A subclass passes in the views it has already mapped and
 * implements setModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.business.hk.north_south_fund.TurnoverTrendViewModel;
import cn.galvizo.acg.fix3rd.FixLineChart;

public abstract class LayoutHkTodayFundJlFlowBinding extends ViewDataBinding {

    @Bindable
    protected TurnoverTrendViewModel mModel;

    @NonNull
    public final ImageView ivTitleTip;
    @NonNull
    public final FixLineChart chart;
    @NonNull
    public final TextView summaryText;

    /**
     * The same ImageView as ivTitleTip under a second name, copied from it in the constructor.
     */
    public final ImageView icon;
    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass
     * uses.
     */
    protected LayoutHkTodayFundJlFlowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTitleTip, FixLineChart chart, TextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.ivTitleTip = ivTitleTip;
        this.chart = chart;
        this.summaryText = summaryText;
        this.icon = this.ivTitleTip;
    }

    public abstract void setModel(@Nullable TurnoverTrendViewModel Model);


}

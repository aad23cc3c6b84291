/*
 * Declares the chart view and the bindable variables for a fund list row: a fund record, an
 * observable Goods holder that feeds the chart, and a month/year mode flag. The setters are
 * abstract; the implementation stores each value, marks a dirty bit and requests a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.widget.FundFsChartView;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.share.model.Goods;

public abstract class IncludeItemFundStrategyHomeFundBinding extends ViewDataBinding {
    @NonNull
    public final FundFsChartView chartView;

    @Bindable
    protected FundListItem mFundItem;

    @Bindable
    protected ObservableField<Goods> mGoodsField;

    @Bindable
    protected boolean mMonthMode;

    protected IncludeItemFundStrategyHomeFundBinding(Object _bindingComponent, View _root, int _localFieldCount, FundFsChartView chartView, FrameLayout chartLayout, LinearLayout descLayout, LinearLayout customLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartView = chartView;
    }

    public abstract void setFundItem(@Nullable FundListItem FundItem);

    public abstract void setMonthMode(boolean monthMode);

    @Nullable
    public FundListItem getFundItem() {
        return mFundItem;
    }

    public abstract void setGoodsField(@Nullable ObservableField<Goods> GoodsField);
}

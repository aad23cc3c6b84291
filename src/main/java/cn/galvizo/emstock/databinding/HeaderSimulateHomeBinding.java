package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.em.simulate.home.SimulatePositionsViewModel;
import androidx.databinding.Bindable;

/**
 * Base of HeaderSimulateHomeBindingImpl: the views it maps and the variables it binds.
 */
public abstract class HeaderSimulateHomeBinding extends ViewDataBinding {

    /**
     * Only 15 views come through the constructor. The other ten view fields point at some of these
     * same objects.
     */
    @NonNull
    public final cn.galvizo.sky.libs.chart.ChartView chart;

    @NonNull
    public final android.widget.TextView rateTextView;

    @NonNull
    public final android.widget.ImageView arrowView;

    @NonNull
    public final android.widget.LinearLayout bgViewOne;

    @NonNull
    public final android.widget.LinearLayout bgViewFour;

    @NonNull
    public final android.widget.LinearLayout bgViewFive;

    @NonNull
    public final android.widget.LinearLayout bgViewThree;

    @NonNull
    public final android.widget.LinearLayout bgViewTwo;

    @NonNull
    public final android.widget.LinearLayout llRows;

    @NonNull
    public final android.widget.LinearLayout panelLayout;

    @NonNull
    public final android.widget.TextView yieldRateTextView;

    @NonNull
    public final android.widget.TextView firstTradeDateTextView;

    @NonNull
    public final android.widget.TextView totalAssetTextView;

    @NonNull
    public final android.widget.TextView labelTextView;

    @NonNull
    public final android.widget.TextView iconTextView;

    @NonNull
    public final cn.galvizo.sky.libs.chart.ChartView yieldChartView;

    @NonNull
    public final android.widget.LinearLayout yieldToggleLayout;

    @NonNull
    public final android.widget.LinearLayout yieldChartLayout;

    @NonNull
    public final android.widget.TextView yieldToggleText;

    @NonNull
    public final android.widget.LinearLayout buyEntry;

    @NonNull
    public final android.widget.LinearLayout sellEntry;

    @NonNull
    public final android.widget.LinearLayout revokeEntry;

    @NonNull
    public final android.widget.LinearLayout positionsEntry;

    @NonNull
    public final android.widget.LinearLayout queryEntry;

    @NonNull
    public final android.widget.TextView transferEntry;

    /**
     * The only variable of this layout. It is set through setViewModel.
     */
    @Bindable
    protected cn.galvizo.acg.act.em.simulate.home.SimulatePositionsViewModel viewModel;

    protected HeaderSimulateHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.sky.libs.chart.ChartView chart
        , android.widget.TextView rateTextView
        , android.widget.ImageView arrowView
        , android.widget.LinearLayout bgViewOne
        , android.widget.LinearLayout bgViewFour
        , android.widget.LinearLayout bgViewFive
        , android.widget.LinearLayout bgViewThree
        , android.widget.LinearLayout bgViewTwo
        , android.widget.LinearLayout llRows
        , android.widget.LinearLayout panelLayout
        , android.widget.TextView yieldRateTextView
        , android.widget.TextView firstTradeDateTextView
        , android.widget.TextView totalAssetTextView
        , android.widget.TextView labelTextView
        , android.widget.TextView iconTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.rateTextView = rateTextView;
        this.arrowView = arrowView;
        this.bgViewOne = bgViewOne;
        this.bgViewFour = bgViewFour;
        this.bgViewFive = bgViewFive;
        this.bgViewThree = bgViewThree;
        this.bgViewTwo = bgViewTwo;
        this.llRows = llRows;
        this.panelLayout = panelLayout;
        this.yieldRateTextView = yieldRateTextView;
        this.firstTradeDateTextView = firstTradeDateTextView;
        this.totalAssetTextView = totalAssetTextView;
        this.labelTextView = labelTextView;
        this.iconTextView = iconTextView;
        // SimulateHomePage's names for them: the chart, the 累计收益 row that opens it, the entries 买入 卖出 撤单 持仓
        // 查询 and the 银证转账 row.
        this.yieldChartView = chart;
        this.yieldToggleLayout = llRows;
        this.yieldChartLayout = panelLayout;
        // The toggle's text is rateTextView. yieldRateTextView is a separate view that has no
        // second name.
        this.yieldToggleText = rateTextView;
        this.buyEntry = bgViewOne;
        // The entries follow the bgView numbers (One buy, Two sell, Three revoke, Four positions,
        // Five query), not the order the fields are declared in.
        this.sellEntry = bgViewTwo;
        this.revokeEntry = bgViewThree;
        this.positionsEntry = bgViewFour;
        this.queryEntry = bgViewFive;
        // The transfer entry is a TextView (iconTextView), unlike the other entries, which are
        // LinearLayouts.
        this.transferEntry = iconTextView;
    }

    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.em.simulate.home.SimulatePositionsViewModel ViewModel);
}

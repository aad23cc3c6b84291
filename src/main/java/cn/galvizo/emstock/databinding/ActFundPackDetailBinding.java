package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.galvizo.acg.act.fund.pack.detail.FundPackDetailHelper;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.sky.libs.bar.TitleBar;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableNestedScrollView;
import androidx.databinding.Bindable;

/**
 * Base of ActFundPackDetailBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ActFundPackDetailBinding extends ViewDataBinding {

    /**
     * The constructor stores some of these views a second time under the button and chart names
     * further down; both names refer to the same object.
     */
    @NonNull
    public final TextView headerLabel;

    @NonNull
    public final TextView latestTradeHint;

    @NonNull
    public final LinearLayout layoutPercentsPageIndex;

    @NonNull
    public final LinearLayout titlebar;

    @NonNull
    public final TextView viewAllHolds;

    @NonNull
    public final LinearLayout yieldExpandLayout;

    @NonNull
    public final LinearLayout btnSpeakControl;

    @NonNull
    public final LinearLayout introExpandLayout;

    /**
     * The same view as chartPie.
     */
    @NonNull
    public final PieChart chronometer;

    /**
     * The same view as chartYield.
     */
    @NonNull
    public final LineChart clamp;

    @NonNull
    public final FrameLayout headerContainer;

    @NonNull
    public final LinearLayout ownerBar;

    @NonNull
    public final LinearLayout holdPercentMoreLayout;

    @NonNull
    public final PullToRefreshLayout pullToRefreshLayout;

    @NonNull
    public final RecyclerView rvHoldFunds;

    @NonNull
    public final RecyclerView rvLatestTrade;

    /**
     * The same view as scrollView.
     */
    @NonNull
    public final PullableNestedScrollView suoleiimg;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tradeTitle;

    @NonNull
    public final TextView fundPackName;

    @NonNull
    public final TextView secondaryRateLabel;

    @NonNull
    public final TextView noticeText;

    @NonNull
    public final TextView introText;

    @NonNull
    public final TextView runDaysText;

    @NonNull
    public final TextView assetsTitle;

    @NonNull
    public final DigitalTextView secondaryRateView;

    @NonNull
    public final DigitalTextView tertiaryRateView;

    @NonNull
    public final DigitalTextView primaryRateView;

    /**
     * Same object as suoleiimg; it has no constructor parameter of its own.
     */
    @NonNull
    public final PullableNestedScrollView scrollView;

    @NonNull
    public final PieChart chartPie;

    @NonNull
    public final LineChart chartYield;

    /**
     * Same object as latestTradeHint.
     */
    @NonNull
    public final TextView btnChangeHistory;

    /**
     * Same object as viewAllHolds.
     */
    @NonNull
    public final TextView btnHoldDetail;

    /**
     * Same object as headerLabel.
     */
    @NonNull
    public final TextView btnAdjust;

    @NonNull
    public final LinearLayout btnEdit;

    @NonNull
    public final LinearLayout btnPublic;

    @NonNull
    public final LinearLayout btnConcern;

    /**
     * Same object as introText; its expand button is introExpandLayout, here btnRemarkExpand.
     */
    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final LinearLayout btnRemarkExpand;

    /**
     * Same object as yieldExpandLayout.
     */
    @NonNull
    public final LinearLayout btnLatestTradeExpand;

    /**
     * May be null until setViewModel runs; getViewModel returns whatever was last set.
     */
    @Bindable
    protected FundPackDetailHelper mViewModel;

    /**
     * The view parameters come in the order the implementation passes its mapped slots; the second
     * names take no parameters.
     */
    protected ActFundPackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView headerLabel
        , TextView latestTradeHint
        , LinearLayout layoutPercentsPageIndex
        , LinearLayout titlebar
        , TextView viewAllHolds
        , LinearLayout yieldExpandLayout
        , LinearLayout btnSpeakControl
        , LinearLayout introExpandLayout
        , PieChart chronometer
        , LineChart clamp
        , FrameLayout headerContainer
        , LinearLayout ownerBar
        , LinearLayout holdPercentMoreLayout
        , PullToRefreshLayout pullToRefreshLayout
        , RecyclerView rvHoldFunds
        , RecyclerView rvLatestTrade
        , PullableNestedScrollView suoleiimg
        , TitleBar titleBar
        , TextView tradeTitle
        , TextView fundPackName
        , TextView secondaryRateLabel
        , TextView noticeText
        , TextView introText
        , TextView runDaysText
        , TextView assetsTitle
        , DigitalTextView secondaryRateView
        , DigitalTextView tertiaryRateView
        , DigitalTextView primaryRateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLabel = headerLabel;
        this.latestTradeHint = latestTradeHint;
        this.layoutPercentsPageIndex = holdPercentMoreLayout;
        this.titlebar = titlebar;
        this.viewAllHolds = viewAllHolds;
        this.yieldExpandLayout = yieldExpandLayout;
        this.btnSpeakControl = btnSpeakControl;
        this.introExpandLayout = introExpandLayout;
        this.chronometer = chronometer;
        this.clamp = clamp;
        this.headerContainer = headerContainer;
        this.ownerBar = ownerBar;
        this.holdPercentMoreLayout = holdPercentMoreLayout;
        this.pullToRefreshLayout = pullToRefreshLayout;
        this.rvHoldFunds = rvHoldFunds;
        this.rvLatestTrade = rvLatestTrade;
        this.suoleiimg = suoleiimg;
        this.titleBar = titleBar;
        this.tradeTitle = tradeTitle;
        this.fundPackName = fundPackName;
        this.secondaryRateLabel = secondaryRateLabel;
        this.noticeText = noticeText;
        this.introText = introText;
        this.runDaysText = runDaysText;
        this.assetsTitle = assetsTitle;
        this.secondaryRateView = secondaryRateView;
        this.tertiaryRateView = tertiaryRateView;
        this.primaryRateView = primaryRateView;
        // The names from here down are second names: each holds the object of the field it is
        // assigned from, so callers may use either.
        this.scrollView = suoleiimg;
        this.chartPie = chronometer;
        this.chartYield = clamp;
        this.btnChangeHistory = latestTradeHint;
        this.btnHoldDetail = viewAllHolds;
        this.btnAdjust = headerLabel;
        // Same object as titlebar.
        this.btnEdit = titlebar;
        // Same object as btnSpeakControl.
        this.btnPublic = btnSpeakControl;
        this.btnConcern = layoutPercentsPageIndex;
        this.tvRemark = introText;
        this.btnRemarkExpand = introExpandLayout;
        this.btnLatestTradeExpand = yieldExpandLayout;
    }

    public abstract void setViewModel(@Nullable FundPackDetailHelper ViewModel);

    @Nullable
    public FundPackDetailHelper getViewModel() {
        return mViewModel;
    }
}

/*
 * Builds the header of a portfolio detail screen: it inflates a data-bound layout into itself,
 * hands the caller's ObservableField of the group to a MotifGroupOverviewViewModel, and fills a
 * chart area with one of three chart views picked by a tab bar. The constructor calls initBinding,
 * which calls bindListeners, which ends by selecting tab 0, so the first chart exists as soon as
 * the header does. loadDetail, loadYieldTrend and setChartData write data into the viewModel, and
 * refreshChart pushes that data into whichever chart view has been created. Follow and
 * advisor-profile taps are throttled, and the follow path checks login first.
 */
package cn.galvizo.acg.act.motif;

import cn.galvizo.emstock.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.act.my.login.LoginAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.PairHolder;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.widget.extendedtabbar.ExtendedTabBar;
import cn.galvizo.acg.widget.extendedtabbar.TabData;
import cn.galvizo.emstock.databinding.HeaderGroupdetailBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.log.Logger;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 组合详情页 头部
 */
public class GroupDetailHeader extends FrameLayout {
    /** 图表模块切换Tab配置 */
    private static final TabData chartTabs = new TabData(new TabData.TabItem[]{
            new TabData.TabItem("净值收益"),
            new TabData.TabItem("仓位分布"),
            new TabData.TabItem("组合理念"),
    });
    /** 关联模块切换Tab配置 */
    private static final TabData relatedTabs = new TabData(new TabData.TabItem[]{
            new TabData.TabItem("关联个股"),
            new TabData.TabItem("调仓记录"),
    });
    /** 图表模块颜色 */
    private static final int[] chartColors = new int[]{
            ResUtil.getRColor(2131100352),
            ResUtil.getRColor(2131100353),
            ResUtil.getRColor(2131100354),
            ResUtil.getRColor(2131100355),
            ResUtil.getRColor(2131100356),
    };
    /**
     * Kept so switchChartTab can create chart views later; it is set in initBinding before
     * bindListeners runs.
     */
    private Context context;
    private HeaderGroupdetailBinding binding;
    /**
     * Starts at -1 so the first switchChartTab(0) is not treated as "no change" and actually
     * builds the first chart.
     */
    private int selectedTab = -1;
    // 图表模块数据绑定
    private MotifGroupOverviewViewModel viewModel;
    // 收益率图表
    private YieldRateView overviewView;
    /**
     * Holds the NoteView shown for tab index 2; its text comes from the portfolio's note in
     * refreshChart.
     */
    private NoteView yieldView;
    private PositionPieView positionView;

    /**
     * The field object itself becomes viewModel.portfolio, so values the caller sets on it are
     * what the header's listeners and charts read.
     */
    public GroupDetailHeader(Context context, ObservableField<GroupDetailItem> field) {
        super(context);
        this.initBinding(context, field);
    }

    private void bindListeners() {
        // 设置图表选项栏
        binding.chartTabBar.setData(chartTabs);
        binding.chartTabBar.setIndicatorFlags(true, true);
        // The tab index goes straight to switchChartTab; the analytics record reads the portfolio,
        // so the field must hold a group before a tab is tapped.
        binding.chartTabBar.setOnTabSelectedListener(new ExtendedTabBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabData.TabItem item, TabData.TabItem tabItem, int index, boolean allowChangeVisibility) {
                // 选择图表模块
                switchChartTab(index);
                // 切换Tab埋点
                AnalysisUtil.addEventRecord(EventId.getInstance().Group_SwitchChartTab, PageId.getInstance().Group_Detail
                        , AnalysisUtil.getJsonString("groupId", viewModel.portfolio.get().groupId, "type", item.key));
            }
        });

        // 设置股票关联栏
        binding.stockTabBar.setData(relatedTabs);
        binding.stockTabBar.setIndicatorFlags(true, true);

        // 关注按钮 防抖设置
        Observable<Object> focusObservable = RxView.clicks(binding.followButton);
        // throttleFirst lets the first click through and drops further clicks for 500 ms, so a
        // double tap sends one follow toggle, not two.
        focusObservable.throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // The logged focus value is the opposite of the current followed flag, the
                        // state being requested; it is recorded before the login check, so
                        // logged-out taps are recorded too.
                        AnalysisUtil.addEventRecord(EventId.getInstance().Group_Focus, PageId.getInstance().Group_Detail
                                , AnalysisUtil.getJsonString("focus", !viewModel.portfolio.get().followed, "groupId", viewModel.portfolio.get().groupId));

                        // 关注组合
                        if (!UserManager.getInstance().isLoggedIn()) {
                            Context context = getContext();
                            // Login is only launched when the hosting context is an EMActivity;
                            // with any other context the tap does nothing further.
                            if (context instanceof EMActivity) {
                                LoginAct.launch((EMActivity) context, "6");
                            }
                            return;
                        }

                        // The result is only logged here; the header changes nothing itself when
                        // the call succeeds or fails.
                        viewModel.toggleFollow(new Observer<ApiResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(ApiResult result) {
                                if (result.code == 0) {
                                    Logger.log("sky group follow control success");
                                } else {
                                    Logger.log("sky group follow control error");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.log("sky group follow control Err:" + e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                    }
                });

        // 查看投顾主页 防抖设置
        Observable<Object> teacherObservable = RxView.clicks(binding.teacherLayout);
        teacherObservable.throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // The context is cast to GroupDetailAct, so this header must be created
                        // with that activity; the whole portfolio item goes along, and start reads
                        // the author fields from it.
                        TeacherHomeAct.start((GroupDetailAct) getContext(), viewModel.portfolio.get());
                        AnalysisUtil.addEventRecord(EventId.getInstance().Group_ClickTeahcerDetail, PageId.getInstance().Group_Detail
                                , AnalysisUtil.getJsonString("groupId", viewModel.portfolio.get().groupId, "teacherId", viewModel.portfolio.get().authorId));
                    }
                });

        // Selecting tab 0 here creates the YieldRateView and fills it via refreshChart(0).
        switchChartTab(0);
    }

    /** 选择图表模块 */
    private void switchChartTab(int tab) {
        // 选项无变化直接返回
        if (selectedTab == tab) return;
        // 切换图表模块
        this.selectedTab = tab;
        // Each case builds its view on first use and reuses it afterwards; clearing the container
        // first keeps a single chart shown. An index outside 0 to 2 still updates selectedTab but
        // leaves the container unchanged.
        switch (tab) {
            case 0:
                if (overviewView == null) {
                    overviewView = new YieldRateView(context);
                }
                binding.chartContainer.removeAllViews();
                binding.chartContainer.addView(overviewView.getView());
                break;
            case 1:
                if (positionView == null) {
                    positionView = new PositionPieView(context);
                }
                binding.chartContainer.removeAllViews();
                binding.chartContainer.addView(positionView.getView());
                break;
            case 2:
                if (yieldView == null) {
                    yieldView = new NoteView(context);
                }
                binding.chartContainer.removeAllViews();
                binding.chartContainer.addView(yieldView.getView());
                break;
        }

        // Refreshing after attaching means a view shows the current data even if it was loaded
        // while another tab was showing.
        refreshChart(selectedTab);
    }

    private void initBinding(Context context, ObservableField<GroupDetailItem> field) {
        this.context = context;
        // With attachToParent true, the inflated layout becomes this FrameLayout's child.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.header_groupdetail, this, true);

        // 初始化业绩图表数据绑定
        this.viewModel = new MotifGroupOverviewViewModel();
        // The portfolio must be set before bindListeners runs, because the listeners and the first
        // refresh read viewModel.portfolio.
        this.viewModel.portfolio = field;
        this.binding.setVariable(284, this.viewModel);

        // 设置监听
        this.bindListeners();
    }

    /** 更新头部仓位持仓信息标题文本 */
    public void updateHeaderLabels(int groupDealTabIndex) {
        // Indexes follow the relatedTabs order: 0 is the related-stock list and 1 is the
        // rebalancing records. Any other value leaves the labels as they were.
        if (groupDealTabIndex == 0) {
            this.binding.tvFirstColumn.setText("名称");
            this.binding.tvSecondColumn.setText("仓位");
            this.binding.tvThirdColumn.setText("最新/成本");
            this.binding.tvFourthColumn.setText("涨幅/盈亏");
        } else if (groupDealTabIndex == 1) {
            this.binding.tvFirstColumn.setText("时间");
            this.binding.tvSecondColumn.setText("名称");
            this.binding.tvThirdColumn.setText("类型/价格");
            this.binding.tvFourthColumn.setText("仓位变化");
        }
    }

    /** 加载组合详情 */
    public void loadDetail() {
        this.viewModel.loadDetail(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult result) {
                if (result.code == 0) {
                    Logger.log("sky group detail success");
                } else {
                    Logger.log("sky group detail error");
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.log("sky group detail Err:" + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** 加载组合历史收益走势 */
    public void loadYieldTrend() {
        this.viewModel.loadTrend(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult result) {
                if (result.code == 0) {
                    Logger.log("sky group yield trend success");
                    // 刷新收益走势图表
                    if (overviewView != null) {
                        // overviewView is made during construction, so this normally runs. The
                        // trend is pushed into it even when another tab is visible, because the
                        // view object stays alive off-screen.
                        refreshChart(0);
                    }
                } else {
                    Logger.log("sky group yield trend error");
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.log("sky group yield trend Err:" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /** 设置仓位饼形图，超过5项时不设置 */
    public void setChartData(List<PairHolder<String, Integer>> data) {
        // 清理旧数据
        this.viewModel.items.clear();
        // Clearing before the check means null or more than five entries leaves an empty list, not
        // stale slices.
        if (data == null || data.size() > 5) {
            return;
        }

        // 组装新的数据源
        int count = data.size();
        List<PositionPieView.PositionItem> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            PairHolder<String, Integer> item = data.get(i);
            // 最后一项固定使用最后一种颜色
            int iColor = chartColors[i];
            if (i == count - 1) {
                iColor = chartColors[4];
            }
            // The integer is scaled by 10000, so 2500 becomes a slice value of 0.25.
            items.add(new PositionPieView.PositionItem(item.second.intValue() / 10000f, iColor, item.first));
        }
        // This does not refresh the pie itself; the view reads viewModel.items when
        // refreshChart(1) runs, which happens on switching to tab 1.
        this.viewModel.items.addAll(items);
    }

    /** 刷新收益走势、仓位分布图、组合理念 */
    private void refreshChart(int tab) {
        // Each case returns early if its view has not been created yet, so data loaded before a
        // tab's first visit is applied when that tab is built.
        switch (tab) {
            case 0:
                if (this.overviewView == null) {
                    return;
                }
                this.overviewView.update(this.viewModel.maxYield, this.viewModel.hisYields);
                break;
            case 1:
                if (this.positionView == null) {
                    return;
                }
                this.positionView.setPositions(this.viewModel.items, DataUtils.mDecimalFormat);
                break;
            case 2:
                if (this.yieldView == null) {
                    return;
                }
                this.yieldView.setNote(this.viewModel.portfolio.get().note);
                break;
        }
    }

    /**
     * Selection on the related-stock tab bar is left to the caller, which can pair it with
     * updateHeaderLabels.
     */
    public void setStockChartTabSelectedListener(ExtendedTabBar.OnTabSelectedListener listener) {
        binding.stockTabBar.setOnTabSelectedListener(listener);
    }
}

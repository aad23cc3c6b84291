/*
 * Hosts three fund-flow chart pages in a ViewPager and feeds them from one HgtFundFlowViewModel.
 * Construction inflates the layout, creates the view model and builds the pages into the charts
 * array, and the pager adapter holds that same array. subscribe starts four view-model requests.
 * On a result with code 0, the cached maps are pushed into whichever chart is current, and the two
 * history results also recompute 1-, 5- and 10-day totals for every chart. currentIndex follows
 * the selected page, and the pause, resume and refresh calls all act on the layout at that index.
 */
package cn.galvizo.acg.act.market.business.hk.north_south_fund;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutHkFundflowViewpagerBinding;
import cn.galvizo.sky.libs.http.ApiResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import nano.HistoryAmountResponse;
import nano.HistoryTurnoverResponse;

public class HGTFundFlowViewPager extends FrameLayout {

    private LayoutHkFundflowViewpagerBinding binding;
    /**
     * setupPages fixes the order as 0 TodayFundJLLayout, 1 HistoryFundJLLayout and 2
     * TodayFundTrendLayout. The same array is handed to the adapter, so these indices are also the
     * pager positions.
     */
    private HGTChartLayout[] charts = new HGTChartLayout[3];
    /**
     * Changed only in onPageSelected; it starts at 0 to match the pager's first page and the
     * indicator selection set in setupPages.
     */
    private int currentIndex = 0;

    private HgtFundFlowViewModel viewModel;

    private String getPageId() {
        return PageId.getInstance().Market_HK_HSGFund;
    }


    public HGTFundFlowViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HGTFundFlowViewPager(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Sums net turnover (buy minus sell, for both series of the current fund type) backwards from
     * the newest paired entry. It sends the running totals after 1, 5 and 10 entries to every
     * chart as left amounts.
     */
    private void updateTurnoverChart() {
        int gtTurnoverType=0;
        int htTurnoverType=0;
        // Type 1 and type 2 each select a pair of keys into historyTurnoverMap; any other type
        // leaves both keys at 0.
        if (viewModel.getFundType()== 1)
        {
            gtTurnoverType=50;
            htTurnoverType=51;
        }else  if (viewModel.getFundType()== 2){
            gtTurnoverType=5;
            htTurnoverType=15;
        }
        HistoryTurnoverResponse.HistoryTurnover_Response.ExchangeHistoryTurnover.DailyPoint[] gdailyPris = viewModel.historyTurnoverMap.get(gtTurnoverType);
        HistoryTurnoverResponse.HistoryTurnover_Response.ExchangeHistoryTurnover.DailyPoint[] hdailyPris = viewModel.historyTurnoverMap.get(htTurnoverType);
        long[] arrays = new long[3];
        // Entries are paired by index. With lengths 12 and 15, gcount is 12, the loop visits
        // indices 11 down to 2, and indices 12 to 14 of the longer array are never read.
        int gcount = Math.min(gdailyPris.length, hdailyPris.length);
        int day = 0;
        long gtApurchase = 0;
        for (int i = gcount - 1; i >= 0 && i >= gcount - 10; i--) {
            gtApurchase += (gdailyPris[i].getBuyTurnover() - gdailyPris[i].getSellTurnover()) + (hdailyPris[i].getBuyTurnover() - hdailyPris[i].getSellTurnover());
            day++;
            // These are snapshots of the running total: after 1 entry it is the newest day's net,
            // after 5 the five-day sum, after 10 the ten-day sum. With gcount 3, only arrays[0] is
            // set and the other two stay 0.
            if (day == 1) {
                arrays[0] = gtApurchase;
            } else if (day == 5) {
                arrays[1] = gtApurchase;
            } else if (day == 10) {
                arrays[2] = gtApurchase;
            }
        }
        // Every page gets the totals, not only the current one, so a page swiped to later already
        // has them.
        for (HGTChartLayout c : charts) {
            c.setLeftAmounts(arrays[0], arrays[1], arrays[2]);
        }
    }

    /**
     * Same walk as updateTurnoverChart but over historyAmountMap. Each entry contributes
     * initAmount minus currentAmount for both series, and the totals go to every chart as right
     * amounts.
     */
    private void updateAmountChart() {
        int gtTurnoverType=0;
        int htTurnoverType=0;
        if (viewModel.getFundType()== 1)
        {
            gtTurnoverType=50;
            htTurnoverType=51;
        }else  if (viewModel.getFundType()== 2){
            gtTurnoverType=5;
            htTurnoverType=15;
        }
        HistoryAmountResponse.HistoryAmount_Response.ExchangeHistoryAmount.DailyPoint[] gdailyPris = viewModel.historyAmountMap.get(gtTurnoverType);
        HistoryAmountResponse.HistoryAmount_Response.ExchangeHistoryAmount.DailyPoint[] hdailyPris = viewModel.historyAmountMap.get(htTurnoverType);
        long[] arrays = new long[3];
        int gcount = Math.min(gdailyPris.length, hdailyPris.length);
        int day = 0;
        long gtApurchase = 0;
        for (int i = gcount - 1; i >= 0 && i >= gcount - 10; i--) {
            gtApurchase += (gdailyPris[i].getInitAmount() - gdailyPris[i].getCurrentAmount()) + (hdailyPris[i].getInitAmount() - hdailyPris[i].getCurrentAmount());
            day++;
            if (day == 1) {
                arrays[0] = gtApurchase;
            } else if (day == 5) {
                arrays[1] = gtApurchase;
            } else if (day == 10) {
                arrays[2] = gtApurchase;
            }
        }
        for (HGTChartLayout c : charts) {
            c.setRightAmounts(arrays[0], arrays[1], arrays[2]);
        }
    }


    /**
     * Only a history page that is currently selected gets the turnover map here; if it is selected
     * later, refreshCurrentLayout passes it the cached map.
     */
    private void refreshHistoryChart() {
        HGTChartLayout currentLayout = charts[currentIndex];
        if (currentLayout instanceof HistoryFundJLLayout) {
            HistoryFundJLLayout historyFundJLLayout = (HistoryFundJLLayout) currentLayout;
            historyFundJLLayout.setHistoryData(viewModel.historyTurnoverMap);
        }
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_hk_fundflow_viewpager, this, true);
        // Each pager creates its own view model; setFundFlowDirection and subscribe both work
        // through this instance.
        viewModel = new HgtFundFlowViewModel();
        binding.setViewModel(viewModel);

        setupPages();
    }

    /**
     * Builds the three layouts with the view model's current fund type; a later
     * setFundFlowDirection call pushes a new type to all of them.
     */
    private void setupPages() {
        TodayFundTrendLayout trendLayout = new TodayFundTrendLayout(getContext());
        trendLayout.setFundFlowDirection(viewModel.getFundType());

        TodayFundJLLayout todayFundJLLayout = new TodayFundJLLayout(getContext());
        todayFundJLLayout.setFundFlowDirection(viewModel.getFundType());

        HistoryFundJLLayout historyFundJLLayout = new HistoryFundJLLayout(getContext());
        historyFundJLLayout.setFundFlowDirection(viewModel.getFundType());

        charts[0] = todayFundJLLayout;
        charts[1] = historyFundJLLayout;
        charts[2] = trendLayout;
        viewModel.pagerAdapter.setLayouts(charts);

        binding.viewPager.setAdapter(viewModel.pagerAdapter);
        // A limit of 3 covers every page on either side, so none of the three layouts is removed
        // while swiping.
        binding.viewPager.setOffscreenPageLimit(3);
        viewModel.pagerAdapter.notifyDataSetChanged();
        binding.indicator.setCountAndSelection(3, 0);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.indicator.setCountAndSelection(3, position);
                // Set before refreshCurrentLayout, which reads currentIndex to choose the layout
                // to fill.
                currentIndex = position;

                //选中了一个刷新它，其它的都暂停刷新
                charts[position].refreshChart();
                for (int i = 0; i < charts.length; i++) {
                    if (i == position) continue;
                    charts[i].initChart();
                }
                // Pushes the view model's latest cached data into the newly selected page, because
                // the result handlers only fill the page that was current when a response arrived.
                refreshCurrentLayout();

                AnalysisUtil.addEventRecord(EventId.getInstance().Market_HK_HSGFund_ChangeChartPage, getPageId(),
                        AnalysisUtil.getJsonString("index", position));

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        // Fills page 0 once at setup with whatever the view model holds before any request has
        // been made.
        refreshCurrentLayout();
    }

    /**
     * Dispatches on the runtime type of the current layout. The trend and today layouts get the
     * latest trend maps and status fields; the history layout gets historyTurnoverMap.
     */
    private void refreshCurrentLayout() {
        HGTChartLayout currentLayout = charts[currentIndex];
        if (currentLayout instanceof TodayFundTrendLayout) {
            TodayFundTrendLayout trendLayout = (TodayFundTrendLayout) currentLayout;
            trendLayout.setTrendData(
                    viewModel.amountStatus.get(),
                    viewModel.timestamp.get(),
                    viewModel.tradeDate.get(),
                    viewModel.tradeTime.get(),
                    viewModel.tradeStatus.get(),
                    viewModel.initAmountFirst,
                    viewModel.initAmountSecond,
                    viewModel.trendAmountMap);
        } else if (currentLayout instanceof HistoryFundJLLayout) {
            HistoryFundJLLayout historyFundJLLayout = (HistoryFundJLLayout) currentLayout;
            historyFundJLLayout.setHistoryData(viewModel.historyTurnoverMap);
        } else if (currentLayout instanceof TodayFundJLLayout) {
            TodayFundJLLayout todayFundJLLayout = (TodayFundJLLayout) currentLayout;
            todayFundJLLayout.setTrendData(viewModel.turnoverStatus.get(), viewModel.trendTurnoverMap);
        }
    }


    /**
     * Each call starts all four requests again with new observers, so calling subscribe repeatedly
     * acts as a refresh. A result with a non-zero code, or an error, leaves the charts unchanged.
     */
    private void registerObservers() {
        viewModel.requestTrendTurnover(new SimpleObserver<ApiResult>() {
            @Override
            public void onNext(ApiResult apiResult) {
                // Code 0 is taken as success; only then is the trend turnover data drawn from the
                // view model.
                if (apiResult != null && apiResult.code == 0) {
                    refreshTodayFundJL();
                }
            }
        });

        viewModel.requestTrendAmount(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {
                if (apiResult != null && apiResult.code == 0) {
                    refreshTodayTrend();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }


        });

        viewModel.requestHistoryTurnover(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {
                if (apiResult != null && apiResult.code == 0) {
                    // The history page is refreshed first if it is current, then the left-hand
                    // totals are recomputed for all charts from the same map.
                    refreshHistoryChart();
                    updateTurnoverChart();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        viewModel.requestHistoryAmount(new SimpleObserver<ApiResult>() {
            @Override
            public void onNext(ApiResult apiResult) {
                if (apiResult != null && apiResult.code == 0) {
                    // The amount history feeds only the right-hand totals of all charts.
                    updateAmountChart();
                }
            }
        });

    }

    /**
     * Draws the trend turnover only if the TodayFundJLLayout is the selected page; otherwise the
     * data waits in the view model until onPageSelected.
     */
    private void refreshTodayFundJL() {
        HGTChartLayout currentLayout = charts[currentIndex];
        if (currentLayout instanceof TodayFundJLLayout) {
            TodayFundJLLayout todayFundJLLayout = (TodayFundJLLayout) currentLayout;
            todayFundJLLayout.setTrendData(viewModel.turnoverStatus.get(), viewModel.trendTurnoverMap);
        }
    }

    private void refreshTodayTrend() {
        HGTChartLayout currentLayout = charts[currentIndex];
        if (currentLayout instanceof TodayFundTrendLayout) {
            TodayFundTrendLayout trendLayout = (TodayFundTrendLayout) currentLayout;
            trendLayout.setTrendData(
                    viewModel.amountStatus.get(),
                    viewModel.timestamp.get(),
                    viewModel.tradeDate.get(),
                    viewModel.tradeTime.get(),
                    viewModel.tradeStatus.get(),
                    viewModel.initAmountFirst,
                    viewModel.initAmountSecond,
                    viewModel.trendAmountMap);
        }
    }

    /**
     * Calls initChart on the selected layout, the same call onPageSelected makes on pages that are
     * not selected.
     */
    public void pauseCurrentLayout() {
        HGTChartLayout currentLayout = charts[currentIndex];
        currentLayout.initChart();
    }

    /**
     * Calls refreshChart on the selected layout, matching what onPageSelected does for a newly
     * selected page.
     */
    public void resumeCurrentLayout() {
        HGTChartLayout currentLayout = charts[currentIndex];
        currentLayout.refreshChart();
    }

    public void subscribe() {
        registerObservers();
    }

    /**
     * type 1为北上资金，2为南下资金
     *
     * @param type 1为北上资金，2为南下资金
     */
    public void setFundFlowDirection(int type) {
        // Reads the type back from the view model so the charts receive whatever value it stores.
        viewModel.setFundType(type);
        for (HGTChartLayout c : charts) {
            c.setFundFlowDirection(viewModel.getFundType());
        }
    }
}

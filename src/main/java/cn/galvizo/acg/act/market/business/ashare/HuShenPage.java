/*
 * Shows the Shanghai/Shenzhen A-share market page. It has a ViewPager carousel of index quotes
 * with a page indicator, rise/fall counts with a bar chart and a distribution layout, ranking
 * tiles that need login and permissions, and a paged stock list whose sort tab can be switched.
 * All data lives in HuShenIndexViewModel: initView builds the binding and view model, onInitData
 * schedules the first refreshData, and each onAutoRefresh reloads indices, list and statistics. On
 * resume the orientation watcher starts so turning to landscape opens the landscape rank screen;
 * on pause it stops and the view model caches its data.
 */
package cn.galvizo.acg.act.market.business.ashare;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.dialog.DialogHelper;
import app.market.sort.ListMoreHelper;

import cn.galvizo.acg.act.market.l2.L2Page;
import cn.galvizo.acg.act.market.land.LandRankAct;
import cn.galvizo.acg.act.market.listmore.ListMoreArgument;
import cn.galvizo.acg.act.market.listmore.ListMoreHomeAct;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.market.listmore.SortDisplayOption;
import cn.galvizo.acg.act.market.suspensionAnalyze.SuspensionAnalyzeHomeAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.config.CommonConfig;
import cn.galvizo.acg.data.config.DynamicConfig;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.OrientationReset;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.URLUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.ViewCallback;
import cn.galvizo.acg.widget.chart.HBarPercentChartView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageHushenBinding;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.log.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 沪深
 *
 */
public class HuShenPage extends BindingPageImpl {
    /**
     * 沪深头部指数行情
     */
    private static final int[] indexCodes = new int[]{
            1,
            1399001,
            1399006,
            688,
            300,
            5500001,
            16,
            10,
            9,
            905,
            1399106,
            2,
            3,
            1399550};

    private PageHushenBinding binding;
    private HuShenIndexViewModel viewModel;

    /**
     * Set true when the first index list response arrives; after that, loadIndexList stops
     * re-requesting the list while the adapter still holds goods.
     */
    private boolean dataLoaded; // 是否已请求过一次指数行情
    /**
     * Created in initTabStyler; updateTitle relies on it, so any switchList call must come after
     * initView has run.
     */
    private HeaderStyler tabStyler;
    private OrientationReset orientationReset;

    @Override
    public void initView() {
        super.initView();

        setBgColor(-2);
        // The binding must exist first, because every later init step reads views from it.
        binding = (PageHushenBinding) inflateBinding(R.layout.page_hushen);
        // Created before bindLandTrigger because that method subscribes to this object's register
        // stream.
        orientationReset = new OrientationReset(getPageContext());
        bindLandTrigger();
        binding.appBarLayout.setBackgroundColor(getTheme().colorBackground);

        // Created before initClickListeners, which binds its pageAdapter to the recycler and
        // attaches its indexAdapter to the pager.
        viewModel = new HuShenIndexViewModel();

        initClickListeners();
        initPagerListener();

        initRecyclerView();

        // Must run before any resume, because onResumeRefresh can reach switchList and
        // updateTitle, which use tabStyler.
        initTabStyler();
    }

    @Override
    public void onPageDestroy() {
        super.onPageDestroy();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Orientation events only flow between resume and pause; shouldStartLand also requires the
        // page to be resumed.
        orientationReset.start();

        onResumeRefresh();

        // 是否有涨停分析权限
        final boolean hasDaDiAccess = AccessManager.getInstance().hasPermission("zhangting");
        // Re-checked on every resume, so the 涨停分析 tile follows the current "zhangting" permission.
        binding.rankLayoutD.setVisibility(hasDaDiAccess ? View.VISIBLE : View.GONE);

        // Starts the default auto refresh only if none is running and the page is visible to the
        // user, so repeated resumes do not start a second loop.
        if (!autoRefreshing && getUserVisibleHint())
            startDefaultAutoRefresh();
    }

    @Override
    public void onPagePause() {
        orientationReset.stop();
        // Caches view model data before the base class handles the pause.
        viewModel.saveCache();
        super.onPagePause();
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);

        // Reports the time spent on this page under the Market_HuShen page id.
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Market_HuShen, null);
    }


    @Override
    protected void onInitViews() {
        binding.setRankModel(viewModel);
    }

    @Override
    public List<String> getUploadData() {
        List<String> data = new ArrayList<>();
        // This key is built with false; the 打板 tile click builds the same "hsdblq" key with true
        // and uploads it.
        data.add(AdSourceTracker.buildSourceKey(false, "client", "hsdblq"));
        return data;
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> helpers = new ArrayList<>();
        // Hands the view model to the base page as its only lifecycle helper.
        helpers.add(viewModel);
        return helpers;
    }

    @Override
    protected void onInitData() {
        // Posts the first refreshData to the main thread with a 200 ms delay instead of running it
        // during view setup.
        AndroidSchedulers.mainThread().scheduleDirect(this::refreshData, 200, TimeUnit.MILLISECONDS);
    }


    private void initClickListeners() {
        viewModel.pageAdapter.bindToRecyclerView(binding.recyclerView);
        binding.includeSectionMore.iconView.setVisibility(View.GONE);

        // Attaches whatever index adapter the view model already holds, so the pager has an
        // adapter before the first index list arrives.
        refreshAdapter();

        // The summary callback receives the tapped tab index as an Integer; any other type throws,
        // is caught and printed, and the list stays unchanged.
        binding.setSummaryModel(new ViewCallback() {
            @Override
            public void onViewAction(View view, Object data) {
                try {
                    int index = (Integer) data;
                    switchList(index);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        binding.includeSectionMore.arrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMoreList();
            }
        });

        binding.headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openShMainBoardList();
            }
        });

        binding.rankLayoutB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalysisUtil.addEventRecord(EventId.getInstance().Market_HuShen_ClickToSuspensionInfo, PageId.getInstance().Market_HuShen, AnalysisUtil.getJsonString("index", ResUtil.getRString(R.string.rank_index_level2)));
                ActivityShell.startWithTitle(getPageContext(), L2Page.class, null, "深度Level-2");
            }
        });

        binding.rankLayoutA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisUtil.addEventRecord(EventId.getInstance().Market_HuShen_ClickToSuspensionInfo, PageId.getInstance().Market_HuShen, AnalysisUtil.getJsonString("index", ResUtil.getRString(R.string.rank_daban)));
                // All three gated tiles follow the same order: record the click, require login,
                // then open the purchase page if the permission is missing, otherwise open the
                // feature.
                if (!UserManager.getInstance().hasLoginType()) {
                    DialogHelper.showToastResource(R.string.toast_no_login);
                    return;
                }

                if (!AccessManager.getInstance().hasPermission("daban")) {
                    // Without the "daban" permission, the purchase URL is prefixed, the source
                    // path is uploaded with a timestamp, and the path is appended to the URL so
                    // the purchase can be traced to this tile.
                    String buyUrl = CommonConfig.getInstance().buyurl.dblq;
                    buyUrl = URLUtils.addUrlPrefix(buyUrl);
                    String path = AdSourceTracker.buildSourceKey(true, "client", "hsdblq");
                    AdSourceTracker.uploadSourcePath(path, DateUtils.getTimestampFixed());
                    buyUrl = AdSourceTracker.appendSourcePath(path, buyUrl);

                    AppRouter.openRoute(getPageContext(), buyUrl, PageId.getInstance().Market_HuShen);
                    return;
                }

                // Opens tab 0 of the suspension analysis screen; the 涨停分析 tile opens tab 1.
                SuspensionAnalyzeHomeAct.startWithTab(getPageContext(), 0);
            }
        });

        binding.rankLayoutD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisUtil.addEventRecord(EventId.getInstance().Market_HuShen_ClickToSuspensionInfo, PageId.getInstance().Market_HuShen, AnalysisUtil.getJsonString("index", "涨停分析"));
                if (!UserManager.getInstance().hasLoginType()) {
                    DialogHelper.showToastResource(R.string.toast_no_login);
                    return;
                }

                if (!AccessManager.getInstance().hasPermission("zhangting")) {
                    String url = CommonConfig.getInstance().buyurl.ztfx;
                    url = URLUtils.addUrlPrefix(url);
                    AppRouter.openRoute(getPageContext(), url, PageId.getInstance().Market_HuShen);
                } else {
                    SuspensionAnalyzeHomeAct.startWithTab(getPageContext(), 1);
                }
            }
        });

        binding.rankLayoutC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisUtil.addEventRecord(EventId.getInstance().Market_HuShen_ClickToSuspensionInfo, PageId.getInstance().Market_HuShen, AnalysisUtil.getJsonString("index", "龙虎榜"));
                if (!UserManager.getInstance().hasLoginType()) {
                    DialogHelper.showToastResource(R.string.toast_no_login);
                    return;
                }

                if (!AccessManager.getInstance().hasPermission("longhubang")) {
                    String buyUrl = CommonConfig.getInstance().buyurl.lhb;
                    buyUrl = URLUtils.addUrlPrefix(buyUrl);
                    AppRouter.openRoute(getPageContext(), buyUrl, PageId.getInstance().Market_HuShen);
                    return;
                }

                // Reading the 龙虎榜 link from dynamic config is wrapped, so a failure there only
                // prints a stack trace instead of breaking the click.
                try {
                    DynamicConfig config = DynamicConfig.getInstance();
                    AppRouter.openRoute(getPageContext(), config.getConfigInfo().Links.longhu, PageId.getInstance().Market_HuShen);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // The chart starts empty; onAutoRefresh fills it once the statistics arrive.
        binding.chartView.setData(null);
        Util.singleClick(binding.rootLayout, this::onKcbBoardClick);
        Util.singleClick(binding.arrowImage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the landscape rank screen with true, while the rotation trigger in
                // bindLandTrigger passes false.
                LandRankAct.startRank(getPageContext(), -1, true);
                AnalysisUtil.addEventRecord(EventId.getInstance().Market_HuShen_ClickLand, PageId.getInstance().Market_HuShen, null);
            }
        });
    }

    private void initPagerListener() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator dots in step with the swiped page, using the current
                // adapter's count.
                binding.indicator.setCountAndSelection(viewModel.indexAdapter.getCount(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // 科创板点击事件
    private void onKcbBoardClick(View view) {
        openKcbBoardList();
    }

    private void refreshData() {

        // Reloads the stock list through the view model; the distribution chart below is refreshed
        // separately.
        viewModel.refresh();

        // 刷新涨跌幅分布柱状图
        binding.raiseFallLayout.bindData();
    }

    /**
     * Uses integer division: 90→1 and 270→3 are odd and pass, 0→0 and 180→2 fail, and 135→1 also
     * passes. It is declared to throw Exception because it serves as an RxJava filter predicate.
     */
    private boolean shouldStartLand(Integer angle) throws Exception {
        // 仅在页面可见且处于横屏角度时进入横屏
        return resumed && angle / 90 % 2 == 1;
    }

    private void openGoodsQuote(View view, Goods goods) {
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods, PageId.getInstance().Market_HuShen, AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));
        // Opens the quote screen on the tapped index, with all carousel goods as the list to swipe
        // through.
        QuoteHomeAct.launchAtGoods(getContext(), viewModel.indexAdapter.getGoods(), goods);
    }

    private void bindLandTrigger() {
        // The subscription ends at fragment DESTROY. debounce keeps only the last angle of a burst
        // that settles for 50 ms. debounce emits on RxJava's computation scheduler, so the second
        // observeOn returns to the main thread before the activity is started.
        orientationReset.getRegister()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .debounce(50, TimeUnit.MILLISECONDS)
                .filter(this::shouldStartLand)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Integer>() {
                    @Override
                    public void onNext(Integer angle) {
                        Logger.log("sky-land", "setChangeListener->HushenPage->tryStartLand");
                        LandRankAct.startRank(getPageContext(), -1, false);
                    }
                });
    }

    /**
     * 加载沪深指数
     */
    private void loadIndexList() {

        // Index prices are updated on every call, even when the list request below is skipped;
        // NoopObserver ignores the result.
        viewModel.updateGoodsPrices(new NoopObserver<>());

        // The list is fetched only until one response has loaded into a non-empty adapter; an
        // empty or missing adapter forces a new request.
        boolean hasCache = dataLoaded && viewModel.indexAdapter != null && viewModel.indexAdapter.getCount() != 0;
        if (hasCache)
            return;

        viewModel.requestTopList(new SimpleObserver<List<Goods>>() {
            @Override
            public void onNext(List<Goods> goodsList) {
                dataLoaded = true;

                // 判断数据是否已变更
                if (viewModel.indexAdapter == null
                        || viewModel.indexAdapter.getCount() == 0
                        || !viewModel.isSameGoods(viewModel.indexAdapter.getGoods(), goodsList)) {
                    viewModel.indexAdapter = new HuShenIndexAdapter(goodsList);
                }
                // Runs even when the adapter was kept, re-attaching it to the pager and resetting
                // the indicator to page 0.
                refreshAdapter();
            }
        });
    }

    private void refreshAdapter() {
        binding.viewPager.setAdapter(viewModel.indexAdapter);
        // The indicator is reset to the first page, using the adapter's current count.
        binding.indicator.setCountAndSelection(viewModel.indexAdapter.getCount(), 0);
        // The listener is set again each time because loadIndexList may have swapped in a new
        // adapter.
        viewModel.indexAdapter.setOnItemClickListener((view, goods) -> openGoodsQuote(view, goods));
    }


    private void openMoreList() {
        // The more-list request carries the fixed indexCodes array, so it lists exactly those
        // indices; SortDisplayOption(7) and the other arguments are passed through as they are.
        RequestOption option = new RequestOption(0, 3,
                null, 0, indexCodes, null);
        SortDisplayOption sortOption = new SortDisplayOption(7);
        ListMoreHomeAct.start(getPageContext(),
                ResUtil.getRString(R.string.stock_quote_type_a),
                option, sortOption,
                false,
                true);
    }

    private void openKcbBoardList() {
        String[] sortNames = ListMoreHelper.sortNames;
        // The 科创 list uses the first entry of ListMoreHelper.sortNames, and its mapped code, as
        // its default sort.
        int sortCode = ListMoreHelper.sortCodes.get(sortNames[0]);
        ListMoreArgument arguments = ListMoreHelper.createArgument("科创", sortNames[0], sortCode, false);

        HuShenTopListMoreAct.start(getPageContext(), sortNames[0], "科创", arguments.requestOption, arguments.sortOption);

        AnalysisUtil.addEventRecord(EventId.getInstance().Market_HuShen_ClickKCBBoard, PageId.getInstance().Market_HuShen, null);
    }

    private void openShMainBoardList() {
        HuShenIndexViewModel vm = viewModel;
        // The 沪深 more-list opens with the tab currently selected here and the current sort
        // direction.
        ListMoreHelper.ListTab tab = vm.templates.get(vm.templateIndex.get());
        ListMoreArgument arguments = ListMoreHelper.createArgument("沪深", tab.label, tab.code, vm.ascending);
        HuShenTopListMoreAct.start(getPageContext(), tab.label, "沪深", arguments.requestOption, arguments.sortOption);
    }

    private void onResumeRefresh() {

        // Re-reads the flag so the check below uses the current value.
        viewModel.refreshCpxFlag();

        if (!viewModel.cpxEnabled.get()) {
            // When cpxEnabled is false and tab index 6 is selected, the list falls back to tab 0;
            // switchList then resets the sort and the title.
            if (viewModel.templateIndex.get() == 6) switchList(0);
        }
    }

    private void updateTitle(String title) {
        tabStyler.setHeader(binding.labelThree, 3, DataUtils.getHushenListTitleRight(title));
        // Sort state 2 is the one the header click listener maps to descending, which matches
        // switchList resetting ascending to false.
        tabStyler.setSortState(binding.labelThree, 2);
    }

    private void switchList(int index) {
        try {
            // Re-tapping the current tab does nothing: no event is recorded and nothing is
            // refreshed.
            if (index == viewModel.templateIndex.get()) return;

            // 统计点
            AnalysisUtil.addEventRecord(EventId.getInstance().Market_HuShen_SwitchList,
                    PageId.getInstance().Market_HuShen,
                    AnalysisUtil.getJsonString("name", viewModel.templates.get(index).label));

            // The event call above reads templates.get(index) before any state changes, so an
            // out-of-range index throws into the catch with nothing altered. A newly chosen tab
            // always starts in descending order.
            viewModel.templateIndex.set(index);
            viewModel.ascending = false;

            ListMoreHelper.ListTab tab = viewModel.templates.get(index);
            updateTitle(tab.label);
            viewModel.refresh();
            // Stores this tab and its direction as the default argument for the 沪深 list.
            ListMoreHelper.setDefaultArgument("沪深", tab.label, tab.code, viewModel.ascending);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private ArrayList<Goods> toGoodsList(List<ExpandableGoodsItem> list) {
        // Returns null, not an empty list, when the input is null or empty.
        if (null == list || list.size() <= 0) return null;

        ArrayList<Goods> goodsList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {

            ExpandableGoodsItem item = list.get(i);
            // Items without goods are skipped, so the result can be shorter than the input.
            if (null == item.getGoods()) continue;

            goodsList.add(item.getGoods());
        }

        return goodsList;
    }

    private void initRecyclerView() {

        // 初始化recycler
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Positions stay 0 for any state other than idle; the visible range is reported
                // only once scrolling stops.
                int firstPosition = 0;
                int lastPosition = 0;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    firstPosition = binding.recyclerView.getFirstVisibleItemPosition();
                    lastPosition = binding.recyclerView.getLastVisibleItemPosition();
                }
                viewModel.setPageArgs(newState, firstPosition, lastPosition);
            }
        });

        // The adapter asks for the next page when five items remain before the end.
        viewModel.pageAdapter.setPreLoadNumber(5);
        viewModel.pageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                viewModel.loadMore();
            }
        }, binding.recyclerView);

        // Child clicks come from more_layout, which HuShenPageAdapter.convert registers, and they
        // behave exactly like a row click.
        viewModel.pageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both handlers open the quote screen at the tapped position, over the goods taken
                // from viewModel.indexList.
                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods, PageId.getInstance().Market_HuShen, AnalysisUtil.getJsonString("goodsId", viewModel.indexList.get(position).getGoods().getGoodsId()));
                QuoteHomeAct.launchAtIndex(getContext(), toGoodsList(viewModel.indexList), position);
            }
        });
        viewModel.pageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods, PageId.getInstance().Market_HuShen, AnalysisUtil.getJsonString("goodsId", viewModel.indexList.get(position).getGoods().getGoodsId()));
                QuoteHomeAct.launchAtIndex(getContext(), toGoodsList(viewModel.indexList), position);
            }
        });


    }

    private void initTabStyler() {
        tabStyler = new HeaderStyler();

        // Normal and selected headers share one colour, and all three arrow states share one
        // colour, so colour never marks selection or direction.
        tabStyler.setNormalTextColor(ThemeUtil.getTheme().colorHeaderText);
        tabStyler.setSelectedTextColor(ThemeUtil.getTheme().colorHeaderText);

        tabStyler.setNormalArrowColor(ThemeUtil.getTheme().colorSortArrow);
        tabStyler.setAscendingArrowColor(ThemeUtil.getTheme().colorSortArrow);
        tabStyler.setDescendingArrowColor(ThemeUtil.getTheme().colorSortArrow);

        // Empty marks add no text after the header to show direction.
        tabStyler.setAscendingMark("");
        tabStyler.setDescendingMark("");
        tabStyler.setHeader(binding.labelThree, 3, binding.labelThree.getText().toString());
        // The header starts in state 2, which the click listener below treats as descending.
        tabStyler.setSortState(binding.labelThree, 2);
        tabStyler.setOnHeaderClickListener(new HeaderStyler.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(TextView textView, int direction) {
                // Direction 2 means descending and any other value means ascending; the list then
                // reloads with that order.
                viewModel.ascending = (direction != 2);
                viewModel.refresh();
            }
        });
    }

    @Override
    public void onAutoRefresh() {
        // Each auto refresh reloads the index carousel, restarts list scroll loading and requests
        // the rise, flat and fall counts.
        loadIndexList();
        viewModel.startScrollLoad();

        //涨跌停统计
        viewModel.requestUpdownStatistic(new SimpleObserver<ApiResult>() {
            @Override
            public void onNext(ApiResult result) {
                List<HBarPercentChartView.BarData2> data = new ArrayList<>();
                // Only categories with a positive count get a bar; for example, rise 1200, flat 0,
                // fall 3000 gives two bars.
                if (viewModel.riseChart.getValue() > 0) data.add(viewModel.riseChart);
                if (viewModel.flatChart.getValue() > 0) data.add(viewModel.flatChart);
                if (viewModel.fallChart.getValue() > 0) data.add(viewModel.fallChart);
                binding.chartView.setData(data);

                // The float count is truncated to an int. MessageFormat formats numbers with
                // locale grouping, so 1200 becomes 上涨<font color="...">1,200</font>家 before
                // Html.fromHtml renders it.
                int riseStatus = (int) viewModel.riseChart.getValue();
                int zhangtingTextColor = ThemeUtil.getTheme().colorRise;
                String zhang = "上涨";
                binding.labelOne.setText(Html.fromHtml(MessageFormat.format(
                        "{0}<font color=\"{1}\">{2}</font>家",
                        zhang,
                        ColorUtils.getRGBHexStringColor(zhangtingTextColor),
                        riseStatus)));

                int firstFallCount = (int) viewModel.fallChart.getValue();
                int dieTingTextColor = ThemeUtil.getTheme().colorFall;
                String shang = "下跌";

                // The fall count uses the same pattern, with the fall colour, and is written into
                // titleText.
                binding.titleText.setText(Html.fromHtml(MessageFormat.format(
                        "{0}<font color=\"{1}\">{2}</font>家",
                        shang,
                        ColorUtils.getRGBHexStringColor(dieTingTextColor),
                        firstFallCount)));
            }
        });

        // 刷新涨跌幅分布柱状图
        binding.raiseFallLayout.bindData();
    }


    @Override
    public void applyTheme() {
        super.applyTheme();

        // 刷新Data Binding绑定数据
        if (binding != null) binding.invalidateAll();
        // Either object may not exist yet, so each is refreshed only once it has been created.
        if (viewModel != null && viewModel.pageAdapter != null)
            viewModel.pageAdapter.notifyDataSetChanged();
    }
}

/*
 * Page that shows one strategy group in a tabbed view pager, driven by a StrategyDetailViewModel
 * built from the arguments the host activity passes in. setupPages chooses the tabs by strategy
 * id. The stock pool page always comes first, followed by either a study page alone, or study,
 * strategy and backtest pages, or strategy, backtest and ZhanFa pages. Every resume runs
 * refreshData, which settles the study progress and shows either the content or a study web view.
 * Once progress reaches 80, it also requests the group detail and pushes changed URLs into the
 * child pages. Without permission, tapping any tab after the first opens the purchase URL instead,
 * and the pager is moved back to the first page and locked. The static fields defaultPoolId and
 * StrategyDetailHomeAct.tabIndex carry state across instances.
 */
package cn.galvizo.acg.act.strategy.detail;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.browser.GeneralWebPage;
import cn.galvizo.acg.act.strategy.detail.stockpool.StrategyStockPoolPage;
import cn.galvizo.acg.act.strategy.detail.zhanfa.ZhanFaPage;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.StudyProgressResponse;
import cn.galvizo.acg.data.protocol.webapi.strategy.StockPoolInfo;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyGroupInfo;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.helper.StudyProgressCache;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageStrategyDetailBinding;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.StrategyPageHost;

import cn.galvizo.acg.act.browser.BrowserAct;

import cn.galvizo.acg.helper.rx.RequestObserver;

import result.ApiResult;

/**
 * 策略zhanfa 主页
 */
public class StrategyDetailPage extends BindingPageImpl implements View.OnClickListener, StrategyPageHost {
    private PageStrategyDetailBinding binding;
    private StrategyDetailViewModel viewModel;
    private GeneralWebPage strategyPage;
    private StrategyStockPoolPage stockPoolPage;
    private GeneralWebPage studyPage;
    private GeneralWebPage backtestPage;

    /**
     * Pool used to build the study URL. It is static, so it outlives this page. refreshData
     * replaces it with the first pool of the detail whenever the current value is not among that
     * detail's pools.
     */
    public static int defaultPoolId = 80034;

    @Override
    public void initView() {
        super.initView();
        binding = (PageStrategyDetailBinding) bindContentView(R.layout.page_strategy_detail);
        // The view model is built from the page arguments before initViews runs, because initViews
        // reads its strategy id, pool id and initial tab.
        viewModel = new StrategyDetailViewModel(getArguments());
        initViews();
    }

    @Override
    protected void onBindData() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();

        // Reloads progress and detail on every resume, not only the first, so a change of
        // permission or progress since the last visit shows up here.
        refreshData();
    }

    @Override
    public List<String> getAdTags() {
        // Only a page without permission reports an ad tag. The tag is built from the fetched
        // group or, before the detail has arrived, from the group that was passed in.
        if (!viewModel.hasPermission.get()) {
            StrategyGroupInfo group;
            if (viewModel.strategyInfo.get() == null) {
                group = viewModel.initStrategy;
            } else {
                group = viewModel.strategyInfo.get();
            }
            if (group != null) {
                List<String> paths = new ArrayList<>();
                paths.add(AdSourceTracker.buildSourceKey(false, "xgcl", group.strategyId));
                return paths;
            }
        }
        return super.getAdTags();
    }

    @Override
    protected void onRecordPageTime(long timeCost) {
        super.onRecordPageTime(timeCost);
        AnalysisUtil.addPageRecord(timeCost, getPageId(), getPageRecordArgs());
    }

    @Override
    public List<BaseViewModel> getViewModels() {
        List<BaseViewModel> list = new ArrayList<>(1);
        list.add(viewModel);
        return list;
    }

    @Override
    public String getPageId() {
        return PageId.getInstance().Tactics_StrategyGroup_DetailHome;
    }

    @Override
    public String getPageRecordArgs() {
        return AnalysisUtil.getJsonString("strategyId", viewModel.getStrategyId());
    }

    private void setupPages() {
        final Page[] pageArray;
        String[] titleArray;
        // Strategy 70037 gets two tabs and every other strategy gets four; the chosen title array
        // needs an entry for each page.
        boolean need70037 = isStrategy70037();
        if (need70037) {
            pageArray = new Page[2];
        } else {
            pageArray = new Page[4];
        }
        // 股票池
        stockPoolPage = StrategyStockPoolPage.newInstance(viewModel.getStrategyId());
        if (viewModel.poolId != null) {
            stockPoolPage.setPendingPoolId(viewModel.poolId);
        }
        // The strategy and backtest pages are created for every strategy, including 70037 where
        // they are not added to the pager. They start blank until refreshData sets their URLs.
        strategyPage = GeneralWebPage.newInstance("", "");
        backtestPage = GeneralWebPage.newInstance("", "");
        pageArray[0] = stockPoolPage;
        if (need70037) {
            // 学习
            studyPage = GeneralWebPage.newStudyInstance("", "");
            pageArray[1] = studyPage;
            titleArray = viewModel.titlesPoolStudy;
        } else if (isStrategy70022() || isStrategy70033()) {
            // 学习
            studyPage = GeneralWebPage.newStudyInstance("", "");
            pageArray[1] = studyPage;
            pageArray[2] = strategyPage;
            pageArray[3] = backtestPage;
            titleArray = viewModel.titlesWithStudy;
        } else {
            pageArray[1] = strategyPage;
            pageArray[2] = backtestPage;
            // zhanfa page
            pageArray[3] = ZhanFaPage.newInstance(viewModel.getStrategyId(), hasGroupValue());
            titleArray = viewModel.titlesDefault;
        }
        binding.viewPager.setSwitchable(true);
        for (int i = 0; i < pageArray.length; i++) {
            binding.viewPager.addPage(pageArray[i], titleArray[i]);
        }
        bindChildPager(binding.viewPager);
        // Returning false keeps the pager on its current tab. A user without permission can stay
        // only on tab 0, and tapping any other tab opens the purchase page instead.
        binding.tabIndicator.setTabClickInterceptor(new TabPageIndicator.TabClickInterceptor() {
            @Override
            public boolean onTabClick(int position) {
                // 如果当前策略未购买且不是选了首页，拦截
                if (!viewModel.hasPermission.get() && position != 0) {
                    openStrategyUrl();
                    return false;
                }
                return true;
            }

        });
        binding.tabIndicator.setViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position < 0 || position >= pageArray.length) return;
                // Records the tab in the host activity, so switching to another group keeps the
                // same tab.
                StrategyDetailHomeAct.tabIndex = position;
                // 当前tab为学习版块并且当前urlid与 已激活的labId 不一致，更新URL参数
                if (pageArray[position].equals(studyPage) && Util.isNotEmpty(viewModel.getStudyUrl(viewModel.strategyInfo.get(), defaultPoolId))
                        && !viewModel.getStudyUrl(viewModel.strategyInfo.get(), defaultPoolId).equals(studyPage.getCurrentUrl())) {
                    // Runs only when the study tab is shown and the study URL rebuilt from the
                    // current defaultPoolId is non-empty and differs from the page's current URL.
                    // In the branches without a study page, studyPage is null and equals returns
                    // false.
                    studyPage.updateUrl(viewModel.getStudyUrl(viewModel.strategyInfo.get(), defaultPoolId));
                }
                // 滑动统计
                AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_DetailHome_ClickTab
                        , getPageId()
                        , AnalysisUtil.getJsonString("strategyId", viewModel.getStrategyId(), "index", position));
            }
        });
    }

    private void refreshStudyView() {
        // Progress of 80 or more shows the normal content; below that, the study web view replaces
        // it. For example, the value 100 that loadStudyProgress sets for most cases always shows
        // the content.
        if (viewModel.studyProgressInfo.studyProgress >= 80) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.studyWebView.setVisibility(View.GONE);
        } else {
            binding.contentLayout.setVisibility(View.GONE);
            binding.studyWebView.setVisibility(View.VISIBLE);
            // Reopens the study URL only when the web view is in state 1, has loaded nothing yet,
            // or last loaded a different URL. An unchanged URL is therefore not reloaded on every
            // resume.
            if (binding.studyWebView.getState() == 1 || binding.studyWebView.getLastUrl() == null
                    || !binding.studyWebView.getLastUrl().equals(viewModel.studyProgressInfo.studyUrl)) {
                binding.studyWebView.openUrl(viewModel.studyProgressInfo.studyUrl);
            }
        }
    }

    private void applyTabColors() {
        binding.tabIndicator.setIndicatorColor(ThemeUtil.getTheme().accentColor);
        binding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().accentColor);
        binding.tabIndicator.setTextColor(ThemeUtil.getTheme().normalTextColor);
        binding.tabIndicator.setUnderlineColor(ThemeUtil.getTheme().underlineColor);
        binding.tabIndicator.setDividerColor(ResUtil.getRColor(R.color.Solid_Divider_C_1));
    }

    private void initViews() {
        binding.learnLayout.btnLearn.setOnClickListener(this::onLearnClick);
        setupPages();
        setupTabIndicator();
        // Runs after setupPages, because selecting a tab needs the pager already bound to the
        // indicator. Tab 0 needs no call because it is where the pager starts.
        if (viewModel.initTabIndex != 0) {
            binding.tabIndicator.setCurrentTab(viewModel.initTabIndex);
        }
    }

    private boolean isStrategy70033() {
        return viewModel.getStrategyId() == 70033;
    }

    private boolean isStrategy70037() {
        return viewModel.getStrategyId() == 70037;
    }

    private boolean isStrategy70022() {
        return viewModel.getStrategyId() == 70022;
    }

    private boolean hasGroupValue() {
        return (viewModel.initStrategy != null && viewModel.initStrategy.isValue());
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    private void onLearnClick(View v) {
        if (!viewModel.hasPermission.get()) {
            // 走策略pager url购买
            openStrategyUrl();
            return;
        }
        if (viewModel.strategyInfo.get() != null) {
            BrowserAct.startWithPageId(getHostActivity(), viewModel.strategyInfo.get().studyUrl, getPageId());

            AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_ClickLearn
                    , getPageId()
                    , AnalysisUtil.getJsonString("strategyId", viewModel.getStrategyId()));
        }

    }

    @Override
    public void showTab(int index) {
        // If the binding or the requested page is not ready, one retry is posted to the main
        // thread after 100 ms. selectTab checks only the binding and does not retry again.
        if (binding != null && getPageAt(index) != null) {
            binding.tabIndicator.setCurrentTab(index);
        } else {
            // the tabs may not be ready yet, retry shortly on the main thread
            AndroidSchedulers.mainThread().scheduleDirect(() -> selectTab(index), 100L, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public Page getPageAt(int i) {
        return binding.viewPager.getPage(i);
    }

    private void selectTab(int index) {
        if (null != binding) {
            binding.tabIndicator.setCurrentTab(index);
        }
    }

    private void loadStudyProgress() {
        // Cached progress is used only for strategies 70007, 70009 and 70010, and only when the
        // account is a trial or new user. The progress is looked up in the cache by the strategy
        // id as a string.
        if ((viewModel.getStrategyId() == 70007 || viewModel.getStrategyId() == 70009 || viewModel.getStrategyId() == 70010)
                && UserManager.getInstance().getAccount() != null
                && (UserManager.getInstance().getAccount().isTrialUser || UserManager.getInstance().getAccount().isNewUser)) {
            viewModel.studyProgressInfo = StudyProgressCache.getInstance().findProgress(String.valueOf(viewModel.getStrategyId()));
            if (viewModel.studyProgressInfo == null) {
                viewModel.studyProgressInfo = new StudyProgressResponse.StudyProgressInfo();
            }
        } else {
            // Every other case is forced to 100, which passes the 80 threshold, so the content
            // shows and refreshData requests the detail. After either branch studyProgressInfo is
            // non-null, which refreshStudyView and refreshData rely on.
            if (viewModel.studyProgressInfo == null) {
                viewModel.studyProgressInfo = new StudyProgressResponse.StudyProgressInfo();
            }
            viewModel.studyProgressInfo.studyProgress = 100;
        }
    }

    private void openStrategyUrl() {
        StrategyGroupInfo tactic;
        // Prefers the fetched group and falls back to the group that was passed in.
        if (viewModel.strategyInfo.get() == null) {
            tactic = viewModel.initStrategy;
        } else {
            tactic = viewModel.strategyInfo.get();
        }
        // When there is a group and a non-empty buy URL, an ad source path built from the strategy
        // id is appended to the URL. Otherwise the buy URL is opened as it is.
        if (tactic != null && Util.isNotEmpty(viewModel.getBuyUrl())) {
            // 拼接购买URL广告参数
            String secondDomain = AdSourceTracker.buildSourceKey(true, "xgcl", tactic.strategyId);
            String hostUrl = AdSourceTracker.appendSourcePath(secondDomain, viewModel.getBuyUrl());
            BrowserAct.startWithPageId(getHostActivity(), hostUrl, getPageId());
        } else {
            BrowserAct.startWithPageId(getHostActivity(), viewModel.getBuyUrl(), getPageId());
        }
    }

    private void setupTabIndicator() {
        binding.tabIndicator.setIndicatorTransitionAnimation(true);
        binding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        binding.tabIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.px4));
        binding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.font16));
        binding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.font16));
        binding.tabIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.px1));
        applyTabColors();
    }

    private void refreshData() {
        loadStudyProgress();
        refreshStudyView();
        // Snapshots of the group, the pool id and the permission, taken before the request. The
        // callback compares against them to decide which child URLs must be reloaded.
        StrategyGroupInfo oldGroup = viewModel.strategyInfo.get();
        int oldPoolId = defaultPoolId;
        boolean oldPass = viewModel.hasPermission.get();
        // Below 80 progress no detail is requested, and the study web view set by refreshStudyView
        // stays in front.
        if (viewModel.studyProgressInfo.studyProgress >= 80) {
            viewModel.requestDetail(new RequestObserver<ApiResult>() {
                @Override
                public void onNext(ApiResult result) {
                    if (result.code == 0) {
                        // A success code without a group leaves every child page unchanged.
                        if (viewModel.strategyInfo.get() == null) return;
                        boolean isChangePass = viewModel.hasPermission.get() != oldPass;
                        if (stockPoolPage != null) {
                            stockPoolPage.bindStrategy(viewModel.strategyInfo.get());
                        }
                        String strategyUrl = viewModel.getStrategyUrl(viewModel.strategyInfo.get());
                        if (strategyPage != null && strategyUrl != null) {
                            // A URL is pushed when this is the first detail, when permission
                            // changed, or when the URL built from the new group differs from the
                            // one built from the old group; the backtest and study URLs follow the
                            // same rule.
                            if (oldGroup == null || isChangePass || !strategyUrl.equals(viewModel.getStrategyUrl(oldGroup))) {
                                strategyPage.updateUrl(strategyUrl);
                            }
                        }
                        String backtestUrl = viewModel.getBacktestUrl(viewModel.strategyInfo.get());
                        if (backtestPage != null && backtestUrl != null) {
                            if (oldGroup == null || isChangePass || !backtestUrl.equals(viewModel.getBacktestUrl(oldGroup))) {
                                backtestPage.updateUrl(backtestUrl);
                            }
                        }
                        if (Util.isNotEmpty(viewModel.strategyInfo.get().stockPoolList)) {
                            boolean poolRevalid = false;
                            for (StockPoolInfo stockPoolInfo : viewModel.strategyInfo.get().stockPoolList) {
                                if (defaultPoolId == stockPoolInfo.stockPoolId) {
                                    poolRevalid = true;
                                    break;
                                }
                            }
                            // Example: with defaultPoolId 80034 and pools with ids 5 and 6, no
                            // match is found, so defaultPoolId becomes 5. An id that does match is
                            // kept.
                            if (!poolRevalid) {
                                defaultPoolId = viewModel.strategyInfo.get().stockPoolList.get(0).stockPoolId;
                            }
                        }
                        String studyUrl = viewModel.getStudyUrl(viewModel.strategyInfo.get(), defaultPoolId);
                        if (studyPage != null && studyUrl != null) {
                            // The old URL is built from the old group and the pool id from before
                            // the request, so a change of pool alone also reloads the study page.
                            if (oldGroup == null || isChangePass || !studyUrl.equals(viewModel.getStudyUrl(oldGroup, oldPoolId))) {
                                studyPage.updateUrl(studyUrl);
                            }
                        }
                        // Without permission, a pager resting on any page other than the stock
                        // pool page is sent back to position 0.
                        if (!viewModel.hasPermission.get()
                                && !(binding.viewPager.getCurrentPage() instanceof StrategyStockPoolPage)) {
                            boolean find = false;
                            for (int i = 0; i < binding.viewPager.getChildCount(); i++) {
                                if (binding.viewPager.getPage(i) instanceof StrategyStockPoolPage) {
                                    // Scrolls smoothly when a stock pool page is found among the
                                    // pager's children; otherwise it jumps without animation.
                                    binding.viewPager.setCurrentItem(0);
                                    find = true;
                                    break;
                                }
                            }
                            if (!find) {
                                binding.viewPager.setCurrentItem(0, false);
                            }
                            // Permission is false inside this branch, so swiping between tabs is
                            // turned off.
                            binding.viewPager.setSwitchable(viewModel.hasPermission.get());
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {
    }
}

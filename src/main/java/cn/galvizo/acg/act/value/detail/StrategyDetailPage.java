/*
 * Hosts the strategy detail screen. onPageCreate inflates the binding, builds a
 * StrategyDetailViewModel from the page arguments, then fills a swipeable page switcher and its
 * tab indicator. The tab set depends on the strategy id: a stock pool page comes first, followed
 * by web pages for the pool, help and study content, or a ZhanFaPage. On every resume,
 * refreshPages resolves study progress and switches between the tabbed content and a full-page
 * study web view. When progress is at least 80 it reloads the strategy detail and pushes only the
 * changed URLs to the web tabs, while users who are not authorised are held on the first tab and
 * sent to a no-auth URL.
 */
package cn.galvizo.acg.act.value.detail;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.browser.GeneralWebPage;
import cn.galvizo.acg.act.value.detail.stockpool.StrategyStockPoolPage;
import cn.galvizo.acg.act.value.detail.zhanfa.ZhanFaPage;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.StudyProgressResponse;
import cn.galvizo.acg.data.protocol.webapi.strategy.StockPoolInfo;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyGroupInfo;
import cn.galvizo.acg.helper.PageProvider;
import cn.galvizo.acg.helper.StudyProgressCache;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageStrategyDetailBinding;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 策略详情页
 */
public class StrategyDetailPage extends BindingPageImpl
        implements View.OnClickListener, PageProvider {

    /**
     * Static, so every instance of this page shares it and it outlives any one instance;
     * refreshPages replaces it with the first pool's id when the loaded strategy's pool list does
     * not contain it, and the pool web tab builds its URL from it.
     */
    public static int selectedStockPoolId = 80034;

    private PageStrategyDetailBinding binding;
    private StrategyDetailViewModel viewModel;
    private StrategyStockPoolPage stockPoolPage;
    private GeneralWebPage helpWebPage;
    private GeneralWebPage stockPoolWebPage;
    private GeneralWebPage studyWebPage;

    /**
     * Called once from onPageCreate after binding and viewModel exist; the saved
     * viewModel.tabIndex is applied only after the tabs are added, and 0 is skipped because the
     * pager already starts there.
     */
    private void initViews() {
        binding.headerBinding.learnView.setOnClickListener(v -> onLearnClick(v));
        setupViewPager();
        initIndicator();
        if (viewModel.tabIndex != 0) {
            binding.tabIndicator.setCurrentTab(viewModel.tabIndex);
        }
    }

    /**
     * The three type checks compare the strategy id with fixed ids and choose the tab layout in
     * setupViewPager.
     */
    private boolean isTypeB() {
        return viewModel.getStrategyId() == 70033;
    }

    private boolean isTypeC() {
        return viewModel.getStrategyId() == 70037;
    }

    private boolean isTypeD() {
        return viewModel.getStrategyId() == 70022;
    }

    /**
     * False while strategyInfo is null; the result is passed to ZhanFaPage in the default layout.
     */
    private boolean isValueStrategy() {
        return viewModel.strategyInfo != null && viewModel.strategyInfo.isValue();
    }

    /**
     * Non-members are sent to the no-auth URL. Members open the study URL of the loaded strategy
     * info and log a click event, and nothing happens if the info has not loaded yet.
     */
    private void onLearnClick(View v) {
        //如不是学员，跳转页面
        if (!viewModel.authed.get()) {
            openStrategyUrl();
            return;
        }
        if (viewModel.strategyInfoField.get() != null) {
            AppRouter.openRoute(getHostActivity(), viewModel.strategyInfoField.get().studyUrl, getPageId());
            AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_ClickLearn, getPageId(),
                    AnalysisUtil.getJsonString("strategyId", viewModel.getStrategyId()));
        }
    }

    /**
     * Target of the delayed retry in releasePage; the null check covers a binding that is still
     * missing when the retry fires.
     */
    private void selectTab(int index) {
        if (binding != null) {
            binding.tabIndicator.setCurrentTab(index);
        }
    }

    /**
     * Real progress is read from StudyProgressCache only for strategy ids 70007, 70009 and 70010
     * when the PC account is a student or trial student, and a fresh info object is used on a
     * cache miss. Every other case forces progress to 100, so updateStudyView shows the tabs and
     * refreshPages always loads the detail. For example, a non-student opening 70009 gets 100 and
     * never sees the study web view.
     */
    private void loadStudyProgress() {
        if ((viewModel.getStrategyId() == 70007 || viewModel.getStrategyId() == 70009 || viewModel.getStrategyId() == 70010)
                && UserManager.getInstance().getPcAccountModel() != null
                && (UserManager.getInstance().getPcAccountModel().isStudent || UserManager.getInstance().getPcAccountModel().isTrialStudent)) {
            viewModel.studyProgress = StudyProgressCache.getInstance().findProgress(String.valueOf(viewModel.getStrategyId()));
            if (viewModel.studyProgress == null) {
                viewModel.studyProgress = new StudyProgressResponse.StudyProgressInfo();
            }
        } else {
            if (viewModel.studyProgress == null) {
                viewModel.studyProgress = new StudyProgressResponse.StudyProgressInfo();
            }

            viewModel.studyProgress.studyProgress = 100;
        }
    }

    /**
     * Prefers the freshly loaded strategyInfoField and falls back to strategyInfo. With info
     * present and a non-empty no-auth URL, a source key built from "xgcl" and the strategy id is
     * appended to the URL; otherwise the no-auth URL is opened unchanged.
     */
    private void openStrategyUrl() {
        StrategyGroupInfo strategyInfo = viewModel.strategyInfoField.get() == null
                ? viewModel.strategyInfo : viewModel.strategyInfoField.get();

        if (strategyInfo != null && Util.isNotEmpty(viewModel.getNoAuthDirectUrl())) {
            String originKey = AdSourceTracker.buildSourceKey(true, "xgcl", strategyInfo.strategyId);
            String navigateUrl = AdSourceTracker.appendSourcePath(originKey, viewModel.getNoAuthDirectUrl());
            AppRouter.openRoute(getHostActivity(), navigateUrl, getPageId());
        } else {
            AppRouter.openRoute(getHostActivity(), viewModel.getNoAuthDirectUrl(), getPageId());
        }
    }

    /**
     * Selected and normal text share the x14 size, so only the theme colours set in
     * applyThemeColors tell the selected tab apart.
     */
    private void initIndicator() {
        binding.tabIndicator.setIndicatorTransitionAnimation(true);
        binding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        binding.tabIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(2131166405));
        binding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.x14));
        binding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.x14));
        binding.tabIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(2131166437));
        applyThemeColors();
    }

    private String getPageId() {
        return PageId.getInstance().Tactics_StrategyGroup_DetailHome;
    }

    private void setupViewPager() {
        // Type C gets two tabs and every other type gets four. The view model's tab name array for
        // the chosen layout must be at least as long as pages, because the add loop indexes both
        // arrays with the same counter.
        final Page[] pages = new Page[isTypeC() ? 2 : 4];

        final String[] tabNames;

        stockPoolPage = StrategyStockPoolPage.newInstance(viewModel.getStrategyId());
        if (viewModel.poolId != null) {
            stockPoolPage.withPendingPoolId(viewModel.poolId);
        }

        // Both start with empty URLs that refreshPages fills after the detail loads. For type C
        // they are created but never added as tabs.
        helpWebPage = GeneralWebPage.newInstance("", "");
        studyWebPage = GeneralWebPage.newInstance("", "");

        pages[0] = stockPoolPage;

        if (isTypeC()) {
            // Only types B, C and D create the pool web page. In the default layout it stays null,
            // so refreshPages skips its URL update.
            stockPoolWebPage = GeneralWebPage.newStandaloneInstance("", "");
            pages[1] = stockPoolWebPage;
            tabNames = viewModel.shortTabNames;
        } else if (isTypeD() || isTypeB()) {
            stockPoolWebPage = GeneralWebPage.newStandaloneInstance("", "");
            pages[1] = stockPoolWebPage;
            pages[2] = helpWebPage;
            pages[3] = studyWebPage;
            tabNames = viewModel.tabNamesWithAnalysis;
        } else {
            pages[1] = helpWebPage;
            pages[2] = studyWebPage;
            pages[3] = ZhanFaPage.newInstance(viewModel.getStrategyId(), isValueStrategy());
            tabNames = viewModel.tabNames;
        }

        // 设置可滑动
        binding.pageSwitcher.setSwitchable(true);

        for (int i = 0, count = pages.length; i < count; i++) {
            binding.pageSwitcher.addPage(pages[i], tabNames[i]);
        }
        bindPageSwitcher(binding.pageSwitcher);

        // Returning true lets the switch happen. A user who is not authorised can only reach tab
        // 0, and tapping any other tab opens the no-auth URL instead.
        binding.tabIndicator.setTabClickInterceptor(
                new TabPageIndicator.TabClickInterceptor() {
                    @Override
                    public boolean onTabClick(int index) {
                        if (viewModel.authed.get() || index == 0) {
                            return true;
                        }
                        openStrategyUrl();
                        return false;
                    }
                });
        binding.tabIndicator.setViewPager(binding.pageSwitcher);
        binding.pageSwitcher.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (position < 0 || position >= pages.length) {
                            return;
                        }
                        // Records the selected tab in the static StrategyDetailHomeAct.tabIndex.
                        StrategyDetailHomeAct.tabIndex = position;
                        // 切到选股池网页时，地址有变化则重新加载
                        if (pages[position].equals(stockPoolWebPage)
                                && Util.isNotEmpty(viewModel.buildStockPoolUrl(viewModel.strategyInfoField.get(), selectedStockPoolId))
                                && !viewModel.buildStockPoolUrl(viewModel.strategyInfoField.get(), selectedStockPoolId)
                                .equals(stockPoolWebPage.getUrl())) {
                            stockPoolWebPage.setUrl(viewModel.buildStockPoolUrl(viewModel.strategyInfoField.get(), selectedStockPoolId));
                        }

                        // Every valid selection is logged with the strategy id and tab index.
                        AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_DetailHome_ClickTab,
                                getPageId(), AnalysisUtil.getJsonString
                                        ("strategyId", viewModel.getStrategyId(), "index", position));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
    }

    /**
     * At 80 or more the tabbed content shows and the study web view is hidden; below 80 only the
     * study web view shows. It reloads when getWebStatus returns 1, when nothing has loaded yet,
     * or when the last URL differs from the study URL, so resuming with the same URL does not
     * reload it.
     */
    private void updateStudyView() {
        if (viewModel.studyProgress.studyProgress >= 80) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.webViewLayout.setVisibility(View.GONE);
        } else {
            binding.contentLayout.setVisibility(View.GONE);
            binding.webViewLayout.setVisibility(View.VISIBLE);


            if (binding.webViewLayout.getWebStatus() == 1
                    || binding.webViewLayout.getLastUrl() == null
                    || !binding.webViewLayout.getLastUrl().equals(viewModel.studyProgress.studyUrl)) {
                binding.webViewLayout.loadPage(viewModel.studyProgress.studyUrl);
            }
        }
    }

    private void applyThemeColors() {
        binding.tabIndicator.setIndicatorColor(ThemeUtil.getTheme().highlightColor);
        binding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().highlightColor);
        binding.tabIndicator.setTextColor(ThemeUtil.getTheme().secondaryTextColor);
        binding.tabIndicator.setUnderlineColor(ThemeUtil.getTheme().lineColor);
        binding.tabIndicator.setDividerColor(ResUtil.getRColor(R.color.level1_divider));
    }

    /**
     * Serves PageProvider by looking up the switcher's page at that position.
     */
    @Override
    public Page getPage(int position) {
        return binding.pageSwitcher.getPageAt(position);
    }

    /**
     * Reports how long the page stayed visible, tagged with the strategy id.
     */
    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, getPageId(), AnalysisUtil.getJsonString("strategyId", viewModel.getStrategyId()));
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onInitData() {
    }

    /**
     * For a user who is not authorised, with any strategy info (strategyInfoField preferred, as in
     * openStrategyUrl), reports one source key built with the flag false, "xgcl" and the strategy
     * id; openStrategyUrl builds its key with true. All other cases defer to the superclass.
     */
    @Override
    public List<String> getUploadData() {
        StrategyGroupInfo strategyInfo;

        if (!viewModel.authed.get() && (strategyInfo = viewModel.strategyInfoField.get() == null
                ? viewModel.strategyInfo : viewModel.strategyInfoField.get()) != null) {
            List<String> keys = new ArrayList<>();
            keys.add(AdSourceTracker.buildSourceKey(false, "xgcl", strategyInfo.strategyId));
            return keys;
        }
        return super.getUploadData();
    }

    /**
     * Registers the view model so it follows this page's lifecycle.
     */
    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> vms = new ArrayList<>(1);
        vms.add(viewModel);
        return vms;
    }

    /**
     * The binding must be inflated and the view model built before initViews, because initViews
     * reads both.
     */
    @Override
    public void onPageCreate() {
        super.onPageCreate();
        binding = (PageStrategyDetailBinding) inflateBinding(R.layout.page_strategy_detail);
        viewModel = new StrategyDetailViewModel(getArguments());
        initViews();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Selects the tab at once when the binding exists and the position has a page. Otherwise it
     * retries once 100 ms later on the main thread, and selectTab still skips the retry if the
     * binding is null.
     */
    @Override
    public void releasePage(int position) {
        if (binding != null && getPage(position) != null) {
            binding.tabIndicator.setCurrentTab(position);
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(() -> selectTab(position), 100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Runs on every resume so that progress or auth changes made elsewhere are picked up.
     */
    @Override
    public void onPageResume() {
        super.onResume();
        refreshPages();
    }

    /**
     * The old info, pool id and auth state are captured before loading so the callback can reset
     * only the web URLs that actually changed.
     */
    private void refreshPages() {
        loadStudyProgress();
        updateStudyView();

        final StrategyGroupInfo oldInfo = viewModel.strategyInfoField.get();
        final int oldPoolId = selectedStockPoolId;
        final boolean oldAuthed = viewModel.authed.get();

        // 当进度不小于80时，先去获取对应信息
        if (viewModel.studyProgress.studyProgress >= 80) {
            viewModel.loadDetail(new SimpleObserver<ApiResult>() {
                @Override
                public void onNext(ApiResult apiResult) {
                    // A non-zero result code or missing info leaves every page untouched.
                    if (apiResult.code != 0 || viewModel.strategyInfoField.get() == null) {
                        return;
                    }

                    // An auth change forces every URL to be set again, even an identical one, so
                    // the pages reload under the new auth state.
                    boolean authedStateChanged = viewModel.authed.get() != oldAuthed;

                    if (stockPoolPage != null) {
                        stockPoolPage.applyStrategyInfo(viewModel.strategyInfoField.get());
                    }
                    //帮助页面，如果有改变才重新赋值
                    String newUrl = viewModel.getJpUrl(viewModel.strategyInfoField.get());
                    // The help URL is set on the first load (oldInfo null), after an auth change,
                    // or when it differs from the URL built from the old info; a null new URL is
                    // never applied.
                    if (helpWebPage != null && newUrl != null
                            && (oldInfo == null || authedStateChanged || !newUrl.equals(viewModel.getJpUrl(oldInfo)))) {
                        helpWebPage.setUrl(newUrl);
                    }

                    //獲取攻略url
                    newUrl = viewModel.getInactUrl(viewModel.strategyInfoField.get());
                    if (studyWebPage != null && newUrl != null
                            && (oldInfo == null || authedStateChanged || !newUrl.equals(viewModel.getInactUrl(oldInfo)))) {
                        studyWebPage.setUrl(newUrl);
                    }

                    //选股池，如果有改变才重新赋值
                    if (Util.isNotEmpty(viewModel.strategyInfoField.get().stockPoolList)) {
                        // Keeps the selected pool if the list contains it and otherwise falls back
                        // to the first. For example, 80034 with a list of pools 80010 and 80020
                        // becomes 80010.
                        boolean isPoolExist = false;
                        for (StockPoolInfo s : viewModel.strategyInfoField.get().stockPoolList) {
                            if (selectedStockPoolId == s.stockPoolId) {
                                isPoolExist = true;
                                break;
                            }
                        }
                        if (!isPoolExist) {
                            selectedStockPoolId = viewModel.strategyInfoField.get().stockPoolList.get(0).stockPoolId;
                        }
                    }

                    // Compared with the URL built from the old info and old pool id, so a change
                    // of pool id alone is enough to trigger a reload.
                    newUrl = viewModel.buildStockPoolUrl(viewModel.strategyInfoField.get(), selectedStockPoolId);
                    if (stockPoolWebPage != null && newUrl != null
                            && (oldInfo == null || authedStateChanged || !newUrl.equals(viewModel.buildStockPoolUrl(oldInfo, oldPoolId)))) {
                        stockPoolWebPage.setUrl(newUrl);
                    }

                    // 未授权且当前不在选股池时，需要切到第一个页面
                    if (!viewModel.authed.get() && !(binding.pageSwitcher.getCurrentPage() instanceof StrategyStockPoolPage)) {
                        // Both branches end on item 0. The switch is smooth when a
                        // StrategyStockPoolPage exists among the first getChildCount pages, and it
                        // jumps without animation otherwise.
                        int pageIndex = -1;
                        for (int i = 0; i < binding.pageSwitcher.getChildCount(); i++) {
                            if (binding.pageSwitcher.getPageAt(i) instanceof StrategyStockPoolPage) {
                                pageIndex = 0;
                                binding.pageSwitcher.setCurrentItem(pageIndex);
                                break;
                            }
                        }
                        if (pageIndex == -1) {
                            binding.pageSwitcher.setCurrentItem(0, false);
                        }
                        // authed is false in this branch, so swiping is turned off.
                        binding.pageSwitcher.setSwitchable(viewModel.authed.get());
                    }
                }
            });
        }
    }
}

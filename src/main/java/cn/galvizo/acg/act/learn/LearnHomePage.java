/*
 * Runs the course home page: a pull-to-refresh screen with a looping ad banner, a lecture pager, a
 * daily course list, a closable top ad bar and a permission-gated system-course block, plus a
 * title bar with search and a popup menu. initView inflates the binding, creates the
 * LearnHomeViewModel and wires every view before any data arrives. onPageResume subscribes to
 * RxBus events, registers the download listener and calls refreshData, whose responses land in the
 * view model and in showAds. onPagePause undoes those subscriptions and empties the banner. The
 * banner factory, indicator and switchable flag all read the same viewModel.videoCovers list,
 * which showAds replaces.
 */
package cn.galvizo.acg.act.learn;

import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.globalsearch.GlobalSearchAct;
import cn.galvizo.acg.act.learn.history.LearnHistoryAct;
import cn.galvizo.acg.act.learn.tixi.LearnHomeTixiLayout;
import cn.galvizo.acg.act.learn.video.FavoriteVideoAct;
import cn.galvizo.acg.act.learn.video.LearnVideoHomeAct;
import cn.galvizo.acg.act.main.MainAct;
import cn.galvizo.acg.act.my.login.LoginAct;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.acg.data.protocol.webapi.learn.LearnHomeTixiResponse;
import cn.galvizo.acg.data.protocol.webapi.learn.LearnLectureModel;
import cn.galvizo.acg.data.protocol.webapi.learn.VideoCoverViewModel;
import cn.galvizo.acg.helper.AlarmScheduler;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.ad.AdManager;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.helper.rxbus.AccessRefreshEvent;
import cn.galvizo.acg.helper.rxbus.AdUpdatedEvent;
import cn.galvizo.acg.helper.rxbus.RefreshEvent2;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.video.VideoAty;
import cn.galvizo.acg.video.offline.VideoOfflineAct;
import cn.galvizo.acg.widget.AnchoredPopup;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.LoopPageSwitcherEx;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageLearnHomeBinding;
import cn.galvizo.emstock.databinding.PopLearnHomeMenuBinding;
import cn.galvizo.emstock.databinding.ViewTitlebarMenuMoreBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.video.core.VideoDownloadManager;
import cn.galvizo.video.pojo.event.DownloadFinishEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cpiz.android.bubbleview.RelativePos;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.gensee.download.VodDownLoadEntity;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/*! 课程 */
public class LearnHomePage extends BindingPageImpl {


    /**
     * Static, so it is shared by every instance: true between onPageResume and onPagePause,
     * readable without a page reference.
     */
    public static boolean isForeground = false;
    /**
     * Both this and viewModel are assigned only in initView and stay null before it, which is why
     * applyTheme checks them.
     */
    private PageLearnHomeBinding pageBinding;
    private LearnHomeViewModel viewModel;
    /**
     * Inflated in canConfigureBar; onPageResume, the download listener and showMoreMenu all
     * dereference it, so the bar must be configured before those run.
     */
    private ViewTitlebarMenuMoreBinding titleMenuBinding;
    /**
     * Holds the RefreshEvent2 subscription, captured in onSubscribe and released by
     * disposeLoginChange; studyDisposable does the same for AdUpdatedEvent.
     */
    private Disposable loginDisposable;
    private Disposable studyDisposable;
    /**
     * Built once in initView, added to VideoDownloadManager on resume and removed on pause, so
     * only a visible page receives download events.
     */
    private VideoDownloadManager.DownloadListener2 downloadListener;
    /**
     * Created on the first system-course response and then reused; refreshTixiLayout moves this
     * one view between the top and bottom containers.
     */
    private LearnHomeTixiLayout tixiLayout;


    /**
     * Nothing is loaded here; all requests start from onPageResume through refreshData.
     */
    @Override
    protected void onInitData() {

    }

    /**
     * Needs initView to have run, since both pageBinding and viewModel are assigned there.
     */
    @Override
    protected void onInitViews() {
        pageBinding.setViewModel(viewModel);
    }

    /**
     * Order matters: the binding and view model come first because every init helper below reads
     * them, and the lecture pager takes its adapter from the view model.
     */
    @Override
    public void initView() {
        super.initView();

        pageBinding = (PageLearnHomeBinding) inflateBinding(R.layout.page_learn_home);
        viewModel = new LearnHomeViewModel();

        initClickListeners();

        initVideoPager();
        initRefreshAndList();
        initAdBanner();
        setTitleBarId(R.id.title_bar);
        initDownloadListener();

    }

    /**
     * Posting defers the indicator update until the view's message queue runs, after the banner
     * switcher has finished creating or selecting a page, so getRealCurrentItem reflects the new
     * page.
     */
    private void scheduleIndicatorUpdate() {
        pageBinding.adIndicator.post(() -> {
            updateIndicator();
        });
    }

    /**
     * Tears down what onPageResume set up; the AccessRefreshEvent subscription ends by itself
     * through bindUntilEvent(PAUSE).
     */
    @Override
    public void onPagePause() {
        super.onPagePause();
        isForeground = false;
        disposeLoginChange();
        disposeStudyChange();
        // Emptying the banner stops it while hidden; it stays at 0 pages after resume until
        // showAds receives a non-empty list, because updateBannerSwitchable only reapplies the
        // current count.
        pageBinding.adSwitcher.setPageCount(0);
        VideoDownloadManager.removeListener(downloadListener);
        // Called on both pause and resume, so the stored time covers the whole visible period.
        LearnLiveUtils.saveLastSeeLiveCourseTime();
    }

    /**
     * Builds three items with resource ids 1 (centred title), 2 (search) and 3 (more menu);
     * onBarMenuSelected matches ids 2 and 3, so these numbers must stay in step.
     */
    @Override
    public boolean canConfigureBar(Bar bar, BarMenu barMenu) {
        BarItem titleItem = new TextItem(1, "课程");
        titleItem.setTag(TitleBar.Region2.CENTER);
        barMenu.add(titleItem);


        View vSearch = LayoutInflater.from(getContext()).inflate(R.layout.view_titlebar_search_white, null);
        ImageView ivSearch = vSearch.findViewById(R.id.iv_search);
        // Left and right padding only, taken from dimension resources so the icon's touch area
        // widens without changing its height.
        ivSearch.setPadding(
                ResUtil.getRDimensionPixelSize(R.dimen.dp_22),
                0,
                ResUtil.getRDimensionPixelSize(R.dimen.dp_39),
                0);
        ivSearch.setImageResource(R.drawable.ic_search_white_9);
        BarItem searchItem = new ViewItem(2, vSearch);
        searchItem.setTag(TitleBar.Region2.RIGHT);

        barMenu.add(searchItem);


        // Its root becomes bar item 3; the popup later anchors to its menuIcon and its selected
        // flag marks unseen downloads.
        titleMenuBinding = DataBindingUtil.inflate(LayoutInflater.from(getHostActivity()), R.layout.view_titlebar_menu_more, null, false);
        View vMenu = titleMenuBinding.getRoot();

        BarItem menuItem = new ViewItem(3, vMenu);
        menuItem.setTag(TitleBar.Region2.RIGHT);
        barMenu.add(menuItem);

        return true;
    }

    /**
     * Id 1, the title, falls through with no action.
     */
    @Override
    public void onBarMenuSelected(BarItem item) {
        super.onBarMenuSelected(item);
        if (item.getResourceId() == 2) {
            GlobalSearchAct.start(getHostActivity());
        } else if (item.getResourceId() == 3) {
            showMoreMenu();
        }
    }

    /**
     * Reports how long the page stayed visible under the learning home page id.
     */
    @Override
    protected void onPageStay(long stay) {
        super.onPageStay(stay);
        AnalysisUtil.addPageRecord(stay, getPageId(), null);
    }

    private String getPageId() {
        return PageId.getInstance().Learning_Home;
    }

    /**
     * Runs on every return to the page: locks portrait, re-subscribes to events, reloads all data
     * and refreshes the banner, top ad, indicators and download mark.
     */
    @Override
    public void onPageResume() {
        super.onPageResume();
        isForeground = true;
        getHostActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        subscribeLoginChange();
        subscribeStudyChange();
        // Bound until PAUSE so each visible period holds exactly one subscription; the other two
        // subscriptions are managed by hand instead.
        RxBus.getDefault().toObservable(AccessRefreshEvent.class)
                .compose(this.bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(new ActionObserver<AccessRefreshEvent>() {
                    @Override
                    public void handleValue(AccessRefreshEvent accessRefreshEvent) {
                        boolean hasSystem = AccessManager.getInstance().hasPermission("study:system");
                        // Reloads only when what is shown disagrees with the permission: e.g.
                        // permission granted but neither flag set fires a request, and permission
                        // revoked while either flag is set clears the containers.
                        boolean systemDisplayed = viewModel.hasSystemCourses.get() || viewModel.showTixiCourses.get();
                        if (systemDisplayed != hasSystem) {
                            refreshTixiLayout();
                        }
                    }
                });

        refreshData();

        // Applies the switchable flag from the list currently held, before the new ad response
        // arrives.
        updateBannerSwitchable();

        viewModel.updateTopAd();

        scheduleIndicatorUpdate();
        VideoDownloadManager.addListener(downloadListener);
        // Recomputes the mark from stored ids; the download listener can only set it, so this is
        // where it gets cleared.
        titleMenuBinding.setSelected(hasNewDownloads());

        LearnLiveUtils.saveLastSeeLiveCourseTime();

        // Only when hosted by MainAct is its learn menu hidden while this page shows.
        if (getContext() instanceof MainAct) {
            ((MainAct) getContext()).setLearnMenuVisible(false);
        }
    }

    /**
     * Reacts only to DownloadFinishEvent and only sets the mark to true; other notifications are
     * ignored.
     */
    private void initDownloadListener() {
        downloadListener = new VideoDownloadManager.DownloadListener2() {
            @Override
            public void onEvent(Object notificationObject) {
                if (notificationObject instanceof DownloadFinishEvent) {
                    titleMenuBinding.setSelected(true);
                }
            }
        };
    }

    /**
     * Each listener forwards to a named handler below; the cast on the grid picks
     * AdapterView.OnItemClickListener as the lambda's target type.
     */
    private void initClickListeners() {

        pageBinding.videoMore.getRoot().setOnClickListener(v -> onVideoMoreClick(v));
        pageBinding.basicCourseGrid.setOnItemClickListener((AdapterView.OnItemClickListener) (parent, view, position, id) -> onAbcCourseClick(parent, view, position, id));
        pageBinding.topCourse.setOnClickListener(v -> onTopCourseClick(v));
        pageBinding.continueTips.setOnClickListener(v -> onContinueClick(v));
        pageBinding.closeTopTips.setOnClickListener(v -> onCloseTopTipsClick(v));

        pageBinding.videoAll.setOnClickListener(v -> onVideoAllClick(v));
        pageBinding.closeAdBar.setOnClickListener(v -> onCloseAdBarClick(v));
        pageBinding.adBar.setOnClickListener(v -> onAdBarClick(v));
        pageBinding.lectureMore.getRoot().setOnClickListener(v -> onLectureMoreClick(v));
    }

    /**
     * Attaches the view model's lecture adapter and keeps the dot indicator in step with the
     * selected page.
     */
    private void initVideoPager() {
        pageBinding.lecturePager.setAdapter(viewModel.lectureAdapter);
        viewModel.lectureAdapter.setOnLectureClickListener(model -> onLectureItemClick(model));
        pageBinding.lecturePager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Posted so the count and current item are read after the pager settles on the new
                // page.
                pageBinding.lectureIndicator.post(() -> {
                    updateVideoIndicator();
                });
            }

            // Shows dots only for more than one lecture: with 3 items and page 1 current it shows
            // three dots with the second selected; with 1 item it hides them. refreshData repeats
            // this logic after lectures load.
            private void updateVideoIndicator() {
                pageBinding.lectureIndicator.setCountAndSelection(viewModel.lectureAdapter.getItemCount(), pageBinding.lecturePager.getCurrentItem());
                pageBinding.lectureIndicator.setVisibility(viewModel.lectureAdapter.getItemCount() > 1 ? View.VISIBLE : View.GONE);
            }
        });

        // Forwards the container's request to the outer scroll view, so while the flag is true the
        // scroll view does not take the touch stream from the horizontal pager.
        pageBinding.lectureContainer.setDisallowTouchTask(take -> setDisallowTouch(take));
    }

    /**
     * Opens the video home on the lecture's own tab and tag codes, then logs the lecture id.
     */
    private void onLectureItemClick(LearnLectureModel model) {
        LearnVideoHomeAct.start(getHostActivity(), model.tabCode, model.tagCode);
        AnalysisUtil.addEventRecord(EventId.getInstance().Learning_Home_ClickLectureItem, getPageId(),
                AnalysisUtil.getJsonString(
                        "id", model.id
                ));
    }

    private void setDisallowTouch(boolean take) {
        pageBinding.scrollView.requestDisallowInterceptTouchEvent(take);
    }


    /**
     * Pull-down refresh only; pull-up loading is turned off, which is why onLoadMore is empty.
     */
    private void initRefreshAndList() {
        pageBinding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getHostActivity()));
        pageBinding.refreshLayout.setPullDownEnable(true);
        pageBinding.refreshLayout.setPullUpEnable(false);
        pageBinding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout refreshView) {
                refreshData();
                // The spinner closes after a fixed 500 ms, whether or not the requests started by
                // refreshData have finished.
                Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleObserver<Long>() {
                            @Override
                            public void onNext(Long aLong) {
                                pageBinding.refreshLayout.finishRefresh(0);
                            }
                        });
            }

            @Override
            public void onLoadMore(PullToRefreshLayout refreshView) {

            }
        });

        // Row clicks are handled per child view through BaseQuickAdapter's item-touch listener.
        pageBinding.courseList.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        pageBinding.courseList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Checks run in order and the first match returns: recorded course shows a
                // no-right toast, unbooked course shows a not-started toast, a booking course
                // without login opens login; everything else plays.
                if (viewModel.dailyCourses.get(position).isRecord()) {
                    DialogHelper.showToast(ResUtil.getRString(R.string.no_right_to_see_video));
                    viewModel.videoAdapter.notifyDataSetChanged();
                    return;
                }
                if (viewModel.dailyCourses.get(position).isNoneBook()) {
                    DialogHelper.showToast(ResUtil.getRString(R.string.video_not_start_book));
                    return;
                }
                if (viewModel.dailyCourses.get(position).isBookCourse()) {
                    if (!UserManager.getInstance().isLoggedIn()) {
                        LoginAct.launch(getContext(), "10");
                        return;
                    } else {
                        // Marks that alarms should be reloaded; refreshData consumes and clears
                        // this flag on its next run.
                        viewModel.hasLoaded = true;
                    }
                }


                // STATUS_BOOK_UNABLE plays with mode "1", every other status with "0".
                if (viewModel.dailyCourses.get(position).bookStatus == DailyCourseInfo.STATUS_BOOK_UNABLE) {
                    VideoAty.startVideo(getHostActivity(), viewModel.dailyCourses.get(position).videoSourceId, "1");
                } else {
                    VideoAty.startVideo(getHostActivity(), viewModel.dailyCourses.get(position).videoSourceId, "0");

                }

                // Logs the video id and the row's tag name as its status.
                AnalysisUtil.addEventRecord(EventId.getInstance().Learning_Home_ClickVideoItem, getPageId(),
                        AnalysisUtil.getJsonString(
                                "id", viewModel.dailyCourses.get(position).videoSourceId,
                                "status", viewModel.dailyCourses.get(position).getTagName()
                        ));

            }
        });

    }

    /**
     * Opens the video home with an empty tab code and a null tag; onVideoAllClick does the same
     * with a different event id.
     */
    private void onVideoMoreClick(View view) {
        LearnVideoHomeAct.start(getHostActivity(), "", null);
        AnalysisUtil.addEventRecord(EventId.getInstance().Learning_Home_ClickVideoMore, getPageId(), null);
    }

    /**
     * The switcher loops over a fixed 10 pages; the factory maps each page onto the cover list by
     * modulo, e.g. with 3 covers page 7 shows cover 7 % 3 = 1, the second cover.
     */
    private void initAdBanner() {
        pageBinding.adSwitcher.setPageMargin(ResUtil.dip2px(14.4f));
        pageBinding.adSwitcher.setPageCount(10);
        pageBinding.adSwitcher.setSwitchable(true);
        pageBinding.adSwitcher.setPreload(true);
        pageBinding.adSwitcher.setPageFactory(new LoopPageSwitcherEx.PageFactory() {
            @Override
            public Page createPage(int position) {
                LearnHomeAdPage page = new LearnHomeAdPage();
                // With no covers the page is returned without a model or click listener.
                if (Util.isNotEmpty(viewModel.videoCovers)) {
                    position = position % viewModel.videoCovers.size();
                    // Guards the reduced index, since a negative position would leave a negative
                    // remainder.
                    if (position >= 0 && position < viewModel.videoCovers.size()) {
                        page.setModel(viewModel.videoCovers.get(position), position);
                        // The position handed back is the reduced cover index, and the list is
                        // checked again because showAds may have replaced it since the page was
                        // built.
                        page.setAdClickListener(new LearnHomeAdPage.AdClickListener() {
                            @Override
                            public void onAdClick(int position) {
                                if (Util.isEmpty(viewModel.videoCovers)) {
                                    return;
                                }
                                if (position >= 0 && position < viewModel.videoCovers.size()) {
                                    // Type 1 covers play a video through the same rules as the
                                    // course list; any other type opens its target URL as a route.
                                    if (viewModel.videoCovers.get(position).type == 1) {
                                        onAdItemClick(viewModel.videoCovers.get(position));
                                    } else {
                                        VideoCoverViewModel model = viewModel.videoCovers.get(position);
                                        String oriRoute = model.targetUrl;
                                        // The true flag marks a click key, while getUploadData
                                        // builds the same kind of key with false for exposure.
                                        String key = AdSourceTracker.buildSourceKey(true, "zyxxsydb", model.adId);
                                        String route = AdSourceTracker.appendSourcePath(key, oriRoute);

                                        // The source path is uploaded with a timestamp before the
                                        // route opens, and the route itself carries the key
                                        // appended.
                                        AdSourceTracker.uploadSourcePath(key, DateUtils.getTimestampFixed());
                                        AppRouter.openRoute(getHostActivity(), route, getPageId());
                                    }

                                    // Logged for both kinds of cover, with type, video id and
                                    // target URL.
                                    AnalysisUtil.addEventRecord(EventId.getInstance().Learning_Home_ClickAD, getPageId(),
                                            AnalysisUtil.getJsonString(
                                                    "type", viewModel.videoCovers.get(position).type,
                                                    "id", viewModel.videoCovers.get(position).videoSourceId,
                                                    "url", viewModel.videoCovers.get(position).targetUrl
                                            ));
                                }
                            }
                        });
                    }
                }
                // Each newly built page triggers an indicator refresh, so the dots follow
                // preloaded pages as well as selected ones.
                scheduleIndicatorUpdate();
                return page;
            }
        });
        pageBinding.adSwitcher.setOnPageSwitchListener(new LoopPageSwitcherEx.OnPageSwitchListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                scheduleIndicatorUpdate();
            }
        });
        // Hands the switcher to the base page.
        registerPageSwitcher(pageBinding.adSwitcher);
    }

    /**
     * The grid position indexes basicCourses directly, so the grid and the list must hold items in
     * the same order.
     */
    private void onAbcCourseClick(AdapterView parent, View view1, int position, long id) {
        if (Util.isNotEmpty(viewModel.basicCourses)) {
            String url = viewModel.basicCourses.get(position).targetUrl;
            String name = viewModel.basicCourses.get(position).title;
            AppRouter.openRoute(getHostActivity(), url, getPageId());

            AnalysisUtil.addEventRecord(EventId.getInstance().Learning_Home_ClickABCCourese, getPageId(),
                    AnalysisUtil.getJsonString(
                            "name", name, "url", url
                    ));
        }
    }

    /**
     * Collects exposure keys, built with the false flag, for every cached "zyxxsydb" banner ad and
     * for the top ad when one is set.
     */
    @Override
    public List<String> getUploadData() {
        List<String> list = new ArrayList<>();
        //主页轮播图
        List<AdvertisementsInfo> zyxxsydbAds = AdManager.getAds("zyxxsydb");
        if (Util.isNotEmpty(zyxxsydbAds)) {
            for (AdvertisementsInfo info : zyxxsydbAds) {
                list.add(AdSourceTracker.buildSourceKey(false, "zyxxsydb", info.id));
            }
        }
        //广告条
        if (viewModel.topAd.get() != null) {
            list.add(AdSourceTracker.buildSourceKey(false, "coursetopad", viewModel.topAd.get().id));
        }
        return list;
    }

    /**
     * Falls back to RequestUrl.LEARN_GAOJI when the view model has no proCourse, and logs
     * whichever URL was opened.
     */
    private void onTopCourseClick(View view) {
        String url = RequestUrl.LEARN_GAOJI;
        if (viewModel.proCourse.get() != null) {
            url = viewModel.proCourse.get().targetUrl;
        }
        AppRouter.openRoute(getHostActivity(), url, getPageId());

        AnalysisUtil.addEventRecord(EventId.getInstance().Learning_Home_ClickTopCourese, getPageId(),
                AnalysisUtil.getJsonString(
                        "url", url
                ));
    }

    /**
     * Does nothing when no watch history has loaded; otherwise plays the last video with mode "0".
     */
    private void onContinueClick(View view) {
        if (viewModel.history != null) {
            VideoAty.startVideo(getHostActivity(), viewModel.history.videoId, "0");
            AnalysisUtil.addEventRecord(EventId.getInstance().Learning_Home_ClickContinueInTopTips, getPageId(),
                    AnalysisUtil.getJsonString(
                            "id", viewModel.history.videoId
                    ));
        }
    }

    /**
     * Hides the continue-watching tip through the view model and logs the close.
     */
    private void onCloseTopTipsClick(View view) {
        viewModel.hideHistoryTip();

        AnalysisUtil.addEventRecord(EventId.getInstance().Learning_Home_ClickCloseTopTips, getPageId(), null);
    }

    private void onVideoAllClick(View view) {
        LearnVideoHomeAct.start(getHostActivity(), "", null);
        AnalysisUtil.addEventRecord(EventId.getInstance().Learning_Home_ClickVideoAll, getPageId(), null);
    }

    /**
     * closedTopAd is static, so once set it applies to every instance until reset; updateTopAd
     * then recomputes which ad, if any, is shown.
     */
    private void onCloseAdBarClick(View view) {
        LearnHomeViewModel.closedTopAd = true;
        viewModel.updateTopAd();
        AnalysisUtil.addEventRecord(EventId.getInstance().Learning_Home_CloseAdBar, getPageId(), null);
    }

    /**
     * Only hides the layout; it does not change topAd or closedTopAd.
     */
    private void hideAdBar() {
        pageBinding.adBarLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the click key, uploads the source path, then opens the link with the key appended;
     * the logged URL is that appended route, not the raw link.
     */
    private void onAdBarClick(View view) {
        String oriRoute = viewModel.topAd.get().linkUrl;
        String key = AdSourceTracker.buildSourceKey(true, "coursetopad", viewModel.topAd.get().id);

        AdSourceTracker.uploadSourcePath(key, DateUtils.getTimestampFixed());
        String route = AdSourceTracker.appendSourcePath(key, oriRoute);
        AppRouter.openRoute(getHostActivity(), route, getPageId());

        // 通知去隐藏
        pageBinding.adBarLayout.postDelayed(() -> hideAdBar(), 100);
        AnalysisUtil.addEventRecord(EventId.getInstance().Learning_Home_ClickAdBar, getPageId(),
                AnalysisUtil.getJsonString(
                        "url", route
                ));

    }

    /**
     * Opens the video home on the "teacher" tab with an empty tag.
     */
    private void onLectureMoreClick(View view) {
        LearnVideoHomeAct.start(getHostActivity(), "teacher", "");
        AnalysisUtil.addEventRecord(EventId.getInstance().Learning_Home_ClickLectureMore, getPageId(), null);
    }

    /**
     * Each menu handler opens its screen and then dismisses the popup it was bound to in
     * showMoreMenu.
     */
    private void onOfflineMenuClick(AnchoredPopup popup, View view) {
        VideoOfflineAct.start(getHostActivity());
        popup.dismiss();
    }

    private void onFavoriteMenuClick(AnchoredPopup popup, View view) {
        FavoriteVideoAct.start(getHostActivity());
        popup.dismiss();
    }

    private void onHistoryMenuClick(AnchoredPopup popup, View view) {
        LearnHistoryAct.start(getHostActivity());
        popup.dismiss();
    }

    /**
     * Hidden when there are zero or one covers; otherwise the switcher's real item is reduced
     * modulo the count, e.g. 4 covers and real item 9 select dot 1, and Math.min keeps the index
     * at most count - 1.
     */
    private void updateIndicator() {
        if (!Util.isNotEmpty(viewModel.videoCovers) || viewModel.videoCovers.size() <= 1) {
            pageBinding.adIndicator.setVisibility(View.GONE);
        } else {
            int count = viewModel.videoCovers.size();
            int index = pageBinding.adSwitcher.getRealCurrentItem() % count;
            index = Math.min(index, count - 1);
            pageBinding.adIndicator.setVisibility(View.VISIBLE);
            pageBinding.adIndicator.setCountAndSelection(viewModel.videoCovers.size(), index);
        }
    }

    /**
     * Second source for the banner: any non-null data is shown without checking the result code,
     * and a failure here leaves the banner as it was.
     */
    private void loadFallbackAds() {
        viewModel.loadLearnHome(new SimpleObserver<ApiResult>() {
            @Override
            public void onNext(ApiResult result) {
                if (result.data != null) {
                    showAds((List) result.data);
                }
            }
        });
    }

    /**
     * Starts every data request for the page; a pull-down, a RefreshEvent2 or a resume all come
     * through here.
     */
    private void refreshData() {

        subscribeAdsData();

        // Alarms reload only after a logged-in user tapped a booking course, then the flag is
        // reset.
        if (viewModel.hasLoaded) {
            AlarmScheduler.getInstance().loadAlarmList();
            viewModel.hasLoaded = false;
        }

        // The loading flag follows the "study:gaoji" permission.
        viewModel.loading.set(AccessManager.getInstance().hasPermission("study:gaoji"));
        viewModel.requestDailyCourses(new NoopObserver<>());
        // After lectures load, the indicator is updated on the next message-queue pass, the same
        // way the pager callback does it.
        viewModel.requestLectures(new SimpleObserver<Object>() {
            @Override
            public void onNext(Object o) {
                pageBinding.lectureIndicator.post(() -> {
                    updateVideoIndicator();
                });
            }

            private void updateVideoIndicator() {
                pageBinding.lectureIndicator.setCountAndSelection(viewModel.lectureAdapter.getItemCount(), pageBinding.lecturePager.getCurrentItem());
                pageBinding.lectureIndicator.setVisibility(viewModel.lectureAdapter.getItemCount() > 1 ? View.VISIBLE : View.GONE);
            }
        });

        refreshTixiLayout();
    }

    /**
     * With the "study:system" permission, the response's isTop decides placement: true puts the
     * layout in the top container and sets showTixiCourses, false puts it in the bottom one and
     * sets hasSystemCourses. Without it both containers are emptied and both flags cleared.
     */
    private void refreshTixiLayout() {
        if (AccessManager.getInstance().hasPermission("study:system")) {
            viewModel.requestSystemCourses(new SimpleObserver<LearnHomeTixiResponse>() {
                @Override
                public void onNext(LearnHomeTixiResponse learnHomeTixiResponse) {
                    if (tixiLayout == null) {
                        tixiLayout = new LearnHomeTixiLayout(getHostActivity());
                    }
                    if (learnHomeTixiResponse.detail.isTop) {
                        viewModel.showTixiCourses.set(true);
                        viewModel.hasSystemCourses.set(false);
                        // Both containers are emptied first because the one reused layout may
                        // still sit in the other, and an Android view can have only one parent.
                        pageBinding.tixiTopContainer.removeAllViews();
                        pageBinding.tixiBottomContainer.removeAllViews();
                        pageBinding.tixiTopContainer.addView(tixiLayout);
                    } else {
                        viewModel.showTixiCourses.set(false);
                        viewModel.hasSystemCourses.set(true);
                        pageBinding.tixiTopContainer.removeAllViews();
                        pageBinding.tixiBottomContainer.removeAllViews();
                        pageBinding.tixiBottomContainer.addView(tixiLayout);
                    }
                    tixiLayout.setData(learnHomeTixiResponse);
                }
            });
        } else {
            pageBinding.tixiTopContainer.removeAllViews();
            pageBinding.tixiBottomContainer.removeAllViews();
            viewModel.showTixiCourses.set(false);
            viewModel.hasSystemCourses.set(false);
        }
    }

    /**
     * Requests watch history alongside the banner data; a non-zero code or an error switches to
     * loadFallbackAds, while code 0 with null data leaves the banner unchanged.
     */
    private void subscribeAdsData() {
        viewModel.requestWatchHistory(new NoopObserver<>());
        viewModel.requestLearnHome(new io.reactivex.Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {
                if (apiResult.code == 0) {
                    if (apiResult.data != null) {
                        showAds((List<VideoCoverViewModel>) apiResult.data);
                    }
                } else {
                    loadFallbackAds();
                }
            }

            @Override
            public void onError(Throwable e) {
                loadFallbackAds();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Replaces the shared cover list: an empty or null list hides the ad layout with 0 pages, a
     * non-empty one restores 10 looping pages from item 0.
     */
    private void showAds(List<VideoCoverViewModel> data) {
        viewModel.videoCovers = data;
        if (Util.isEmpty(viewModel.videoCovers)) {
            pageBinding.adSwitcher.setPageCount(0);
            pageBinding.adLayout.setVisibility(View.GONE);
        } else {
            pageBinding.adSwitcher.setPageCount(10);
            pageBinding.adSwitcher.setCurrentItem(0);
            pageBinding.adLayout.setVisibility(View.VISIBLE);
            updateBannerSwitchable();
        }
    }

    /**
     * Inflates a fresh popup on every open, shows the new-download mark in it and anchors its
     * arrow to the title bar's menu icon; singleClick wraps each row's handler.
     */
    private void showMoreMenu() {
        PopLearnHomeMenuBinding binding = PopLearnHomeMenuBinding.inflate(LayoutInflater.from(getHostActivity()));
        binding.setVisible(hasNewDownloads());
        AnchoredPopup popup = new AnchoredPopup(binding.getRoot(), (BubbleStyle) binding.getRoot());
        Util.singleClick(binding.container, v -> onOfflineMenuClick(popup, v));
        Util.singleClick(binding.titleView, v -> onFavoriteMenuClick(popup, v));
        Util.singleClick(binding.subtitleView, v -> onHistoryMenuClick(popup, v));
        popup.setWidth(ResUtil.getRDimensionPixelSize(R.dimen.dp_166));

        popup.showArrowTo(titleMenuBinding.menuIcon,
                new RelativePos(0, 2),
                ResUtil.getRDimensionPixelSize(R.dimen.dp_13),
                ResUtil.getRDimensionPixelSize(R.dimen.dp_8));
    }

    /**
     * One cover or fewer disables swiping; the count is passed back unchanged, so a count of 0
     * left by onPagePause stays 0 until showAds sets it.
     */
    private void updateBannerSwitchable() {
        if (viewModel.videoCovers.size() <= 1) {
            pageBinding.adSwitcher.setSwitchable(false);
        } else {
            pageBinding.adSwitcher.setSwitchable(true);
        }
        pageBinding.adSwitcher.setPageCount(pageBinding.adSwitcher.getPageCount());
    }

    /**
     * Same gate as the course list rows, except a logged-in booking course does not set hasLoaded,
     * and bookStatus 0 plays with mode "1", any other status with "0".
     */
    private void onAdItemClick(VideoCoverViewModel model) {
        if (model.isRecord()) {
            DialogHelper.showToast(ResUtil.getRString(R.string.no_right_to_see_video));
            return;
        }
        if (model.isNoneBook()) {
            DialogHelper.showToast(ResUtil.getRString(R.string.video_not_start_book));
            return;
        }
        if (model.isBookCourse()) {
            if (!UserManager.getInstance().isLoggedIn()) {
                LoginAct.launch(getContext(), "10");
                return;
            }
        }


        if (model.bookStatus == 0) {
            VideoAty.startVideo(getHostActivity(), model.videoSourceId, "1");
        } else {
            VideoAty.startVideo(getHostActivity(), model.videoSourceId, "0");

        }

    }


    /**
     * True when any finished download id is missing from the JSON array stored under this user's
     * key, e.g. finished [a, b] against stored ["a"] gives true. No finished downloads gives
     * false, a missing or empty stored array gives true, and a parse error falls through to false.
     */
    private boolean hasNewDownloads() {
        List<VodDownLoadEntity> videos = VideoDownloadManager.getFinishedList();
        if (Util.isEmpty(videos)) {
            return false;
        }

        // The key includes the user id, so each account keeps its own list of seen downloads.
        String key = String.format("key_saved_downloaded_videos_ids_%s", UserManager.getInstance().getUid());
        String existed = Util.getDBHelper().getString(key, "");
        if (Util.isEmpty(existed)) {
            return true;
        }

        try {
            JSONArray existedList = JSON.parseArray(existed);
            if (Util.isEmpty(existedList)) {
                return true;
            }

            for (VodDownLoadEntity video : videos) {
                boolean contain = false;
                for (int i = 0; i < existedList.size(); i++) {
                    if (video.getDownLoadId().equals(existedList.getString(i))) {
                        contain = true;
                        break;
                    }
                }
                if (!contain) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Hands the view model to the base page as its only lifecycle helper.
     */
    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

    /**
     * Disposes any earlier subscription first so repeated resumes never stack handlers; each
     * AdUpdatedEvent recomputes the top ad.
     */
    private void subscribeStudyChange() {
        disposeStudyChange();
        RxBus.getDefault().toObservable(AdUpdatedEvent.class).subscribe(new ActionObserver<AdUpdatedEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                studyDisposable = d;
            }

            @Override
            public void handleValue(AdUpdatedEvent obj) {
                viewModel.updateTopAd();
            }
        });
    }

    /**
     * Same pattern for RefreshEvent2, which reloads all page data through refreshData.
     */
    private void subscribeLoginChange() {
        disposeLoginChange();
        RxBus.getDefault().toObservable(RefreshEvent2.class).subscribe(new ActionObserver<RefreshEvent2>() {
            @Override
            public void onSubscribe(Disposable d) {
                loginDisposable = d;
            }

            @Override
            public void handleValue(RefreshEvent2 obj) {
                refreshData();
            }
        });
    }

    /**
     * Can be called when nothing is held; the field is always nulled so the next subscribe starts
     * fresh.
     */
    private void disposeStudyChange() {
        if (studyDisposable != null && !studyDisposable.isDisposed()) {
            studyDisposable.dispose();
        }
        studyDisposable = null;
    }

    private void disposeLoginChange() {
        if (loginDisposable != null && !loginDisposable.isDisposed()) {
            loginDisposable.dispose();
        }
        loginDisposable = null;
    }

    /**
     * Re-binds every binding expression and redraws the video list so theme colours apply; both
     * null checks cover a call before initView.
     */
    @Override
    public void applyTheme() {
        super.applyTheme();
        if (pageBinding != null) {
            pageBinding.invalidateAll();
        }
        if (viewModel != null) {
            if (viewModel.videoAdapter != null) {
                viewModel.videoAdapter.notifyDataSetChanged();
            }
        }
    }
}

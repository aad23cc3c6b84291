/*
 * Builds the app's home screen: a title bar, a paged grid of menu shortcuts, an ad banner and a
 * row of swipeable content tabs, and keeps them in step with login state, permissions and incoming
 * events. The visible tab order comes from getTabConfig, which merges the stored user order with
 * the permission checks in isTabEnabled; setupTabs, updateTabs and updateTabSortAndSelected apply
 * that list to pageSwitcher and pageTabs, reusing pages held in pageMap. onShow opens the bus and
 * timer subscriptions and onHide disposes them, so they stay live only while the page is visible.
 * HomeMenuViewModel holds the loaded menu items, ads and flags that the views bind to.
 */
package cn.galvizo.acg.act.home;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.market.sort.MessageCountViewModel;

import cn.galvizo.acg.act.flowrecommend.FlowRecommendPage;
import cn.galvizo.acg.act.focus.tabset.TabFocusCunstomSetAct;
import cn.galvizo.acg.act.globalsearch.GlobalSearchAct;
import cn.galvizo.acg.act.guide4newuser.Guide4NewUserAct;
import cn.galvizo.acg.act.home.marketinfo.MarketInfoPage;
import cn.galvizo.acg.act.info.general.GeneralNewsPage;
import cn.galvizo.acg.act.info.news.important.ImportantPage;
import cn.galvizo.acg.act.info.news.roll.RollPage;
import cn.galvizo.acg.act.kankan.KankanHomePage;
import cn.galvizo.acg.act.kankan.KankanPublishPop;
import cn.galvizo.acg.act.kankan.hot.KankanHotPage;
import cn.galvizo.acg.act.market.option.OptionNewsGroupPage;
import cn.galvizo.acg.act.my.UserPage;
import cn.galvizo.acg.act.my.MyCenterViewModel;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.config.DynamicConfig;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.home.HomePageMenuInfo;
import cn.galvizo.acg.data.protocol.webapi.home.MenuExpandModel;
import cn.galvizo.acg.data.protocol.webapi.home.MenuTipsButtonModel;
import cn.galvizo.acg.helper.PageProvider;
import cn.galvizo.acg.helper.Refreshable;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.helper.rxbus.AccessRefreshEvent;
import cn.galvizo.acg.helper.rxbus.AdUpdatedEvent;
import cn.galvizo.acg.helper.rxbus.OptionalImChangedEvent;
import cn.galvizo.acg.helper.rxbus.RefreshEvent2;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.rxbus.TabSelectEvent;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.helper.router.UrlRouter;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.AppUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.AnchoredPopup;
import cn.galvizo.emim.IM;
import cn.galvizo.emim.event.ImEvent;
import cn.galvizo.emim.event.ImLoginEvent;
import cn.galvizo.emim.event.ImNewMsgEvent;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutHomepageMenuviewBinding;
import cn.galvizo.emstock.databinding.PageHomeBinding;
import cn.galvizo.emstock.databinding.PopBubbleHomeMenuItemBinding;
import cn.galvizo.emstock.databinding.ViewMsgcenterBoxBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.device.HashUtils;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import com.cpiz.android.bubbleview.RelativePos;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.jingchen.pulltorefresh.PullInterceptor;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 首页
 */
public class HomePage extends BindingPageImpl implements PageProvider
{
	private PageHomeBinding binding;

	/**
	 * Default and complete set of tab names, in default order; every other tab list here is
	 * filtered or ordered against this array.
	 */
	public static final String[] tabNames = {"盘面", "推荐", "看看", "滚动", "要闻", "自选", "热股", "产业", "公司"};
	/**
	 * Cache from tab name to its content page, so a tab that is removed and added again can reuse
	 * its page.
	 */
	private Map<String, Page> pageMap = new HashMap<>();

	private HomeMenuViewModel viewModel;

	private MenuPagerAdapter pagerAdapter;

	/**
	 * Hash of the comma-joined tab list last laid out by setupTabs; updateTabSortAndSelected
	 * compares a fresh hash against it to decide whether the pages need re-sorting.
	 */
	private String tabSignature = "";

	private Disposable loginDisposable;
	private Disposable refreshDisposable3;
	private Disposable imDisposable;
	private Disposable strategyDisposable;
	private Disposable timerDisposable;
	private View avatarView;
	private TextItem titleView;
	/**
	 * Latest vertical offset reported by the app bar; 0 means the bar is fully expanded, and more
	 * negative values mean it has scrolled further up.
	 */
	private int appBarOffset;
	/**
	 * Set once the Kankan tab shows a new-content red point, and cleared by selectKankanTab; while
	 * it is set, the timer stops polling for a new count.
	 */
	private boolean kankanAutoSwitched;

	/**
	 * Shared with every page that createPage builds, so that a child page only allows
	 * pull-to-refresh while the home app bar is fully expanded and is not competing with it for
	 * the gesture.
	 */
	private PullInterceptor refreshChecker = new PullInterceptor()
	{
		@Override
		public boolean allowPull()
		{
			return appBarOffset == 0;
		}
	};

	/**
	 * Returns the enabled tab names in display order. Stored names that are not in tabNames, or
	 * whose permission is missing, are dropped. Any enabled tab still missing is then inserted at
	 * its default index, clamped to the last slot. Example: stored [盘面, 推荐, 滚动] yields 看看 at index
	 * min(2, 2) = 2, giving [盘面, 推荐, 看看, 滚动]; then 要闻 goes to min(4, 3) = 3, just ahead of 滚动.
	 */
	public static List<String> getTabConfig()
	{
		// 获取被设置的 tab 配置
		String[] tabNames = Util.getDBHelper().getStringArray("key_focus_page_tab_config", null);
		// The defaults are saved only when nothing is stored; the filtered and completed list
		// computed below is returned but not written back.
		if (Util.isEmpty(tabNames))
		{
			tabNames = HomePage.tabNames;
			Util.getDBHelper().putStringArray("key_focus_page_tab_config", tabNames);
		}

		// 校验被设置的 tab 配置：rule: 去掉没有定义的，去掉没开放的
		// 记录被校验后的 tab 名
		List<String> checkList = new ArrayList<>();
		List<String> allList = Arrays.asList(HomePage.tabNames);
		for (String n : tabNames)
		{
			if (allList.contains(n) && isTabEnabled(n))
			{
				checkList.add(n);
			}
		}

		// 补上应显示而未在配置中的 tab，就近插入队列中
		for (int i = 0; i < HomePage.tabNames.length; i++)
		{
			String n = HomePage.tabNames[i];
			if (isTabEnabled(n) && !checkList.contains(n))
			{
				checkList.add(Math.min(i, checkList.size() - 1), n);
			}
		}

		return checkList;
	}

	/**
	 * Only 热股 and 看看 depend on an access permission; every other name, including ones that are not
	 * real tabs, counts as enabled.
	 */
	static public boolean isTabEnabled(String name)
	{
		boolean ret = true;
		if ("热股".equals(name))
		{
			ret = AccessManager.getInstance().hasPermission("regu");
		}
		else if ("看看".equals(name))
		{
			ret = AccessManager.getInstance().hasPermission("kankan");
		}

		return ret;
	}

	/**
	 * Falls back to 0, the first tab, when the name is disabled or unknown, so callers always
	 * receive a usable index.
	 */
	public static int getTabIndex(String name)
	{
		int idx = getTabConfig().indexOf(name);
		if (idx < 0)
		{
			idx = 0;
		}

		return idx;
	}

	/**
	 * Period in milliseconds between Kankan new-content checks in startKankanTimer; the default is
	 * 60 000.
	 */
	public static long refreshInterval = 60 * 1000;

	/**
	 * IM-driven work (the unread refresh and the IM event subscription) runs only when the view
	 * model reports an enabled optional state. Each link in the chain is null-checked, so this
	 * returns false before any state has loaded.
	 */
	private boolean isImReady()
	{
		return viewModel != null
				&& viewModel.optionalState != null
				&& viewModel.optionalState.get() != null
				&& viewModel.optionalState.get().enable;
	}

	@Override
	protected void onInitData()
	{

	}

	@Override
	protected void onInitViews()
	{
		binding.setHomeViewModel(viewModel);
	}

	private void initViews()
	{
		// setupPagerListeners builds the menu adapter, and setupTabs creates and lays out the
		// content pages; both run once, from onCreateView.
		setupPagerListeners();

		setupBanner();

		setupTabs();
	}

	private void setupPagerListeners()
	{
		// The adapter must exist before the page-change listener below reads its count.
		refreshMenuPages();

		binding.setClickHandler((v, info) ->
		{
			onMenuItemTapped(v, info);
		});

		binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
		{
			@Override
			public void onPageSelected(int position)
			{
				binding.circleIndicator.setCountAndSelection(pagerAdapter.getCount(), position);
			}
		});
	}

	private void setupBanner()
	{
		// Turning interval is 10 000 ms. Nested scrolling is switched off only on API 21 and
		// later, because View.setNestedScrollingEnabled does not exist before that level.
		binding.banner.setScrollMode(1);
		binding.banner.setOffscreenPageLimit(7);
		binding.banner.setTurningInterval(10000);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			binding.banner.setNestedScrollingEnabled(false);
		}

		binding.banner.setOnItemClickListener(position ->
		{
			onAdClick(position);
		});
	}

	private void setupTabs()
	{
		// Every enabled tab gets a fresh page here, so the loop below normally finds each page in
		// the cache; it creates a page only if a name reaches it without a cached one.
		rebuildPageCache();
		List<String> v = getTabConfig();

		// Signature of the order laid out now; updateTabSortAndSelected later compares against it
		// to skip re-sorting when nothing moved.
		tabSignature = HashUtils.hash(AppContextHolder.join(v.toArray(new String[v.size()]), ","));

		binding.pageSwitcher.setSwitchable(true);
		// init fragment pager and add pages
		for (int i = 0; i < v.size(); i++)
		{
			String tabName = v.get(i);
			Page p = pageMap.get(tabName);
			if (p == null)
			{
				p = createPage(tabName);
				pageMap.put(tabName, p);
			}
			// Pages are added in configured order, so each page index matches its tab position and
			// its index in getTabConfig.
			binding.pageSwitcher.addPage(p, tabName);
		}

		bindPageSwitcher(binding.pageSwitcher);
		// Tabs
		binding.pageTabs.setViewPager(binding.pageSwitcher);

		setupTabIndicator();

		binding.contentFrame.setOnClickListener(this::onTabSettingClick);

		// 首页的 fragment Tab 的选择监听
		binding.pageTabs.setOnTabClickListener(this::onTabReselected);

		// 首页的 fragment Tab 的翻页监听
		binding.pageSwitcher.setOnPageSwitchListener(new ViewPager.SimpleOnPageChangeListener() {
			// Keeps the view model's page index current and shows the publish button only while
			// the Kankan tab is selected.
			@Override
			public void onPageSelected(int position)
			{
				viewModel.pageIndex.set(position);
				updatePublishButton(position);
			}
		});
	}

	private void setupTabIndicator()
	{
		// Tab styling is set once here; applyTabTheme sets the colours separately so that
		// applyTheme can recolour the tabs without redoing the layout.
		binding.pageTabs.setRedPointOffset(Util.px(2131166654), -Util.px(R.dimen.jc_controller_height));
		binding.pageTabs.setRedPointDrawable(ResUtil.getRDrawable(R.drawable.widget_flow_red_point));
		binding.pageTabs.setIndicatorTransitionAnimation(true);

		binding.pageTabs.setTabMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME, ResUtil.getRDimensionPixelSize(R.dimen.offset_x4));
		binding.pageTabs.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.offset_half));

		binding.pageTabs.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.font_size_subcontent));
		binding.pageTabs.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.font_size_subcontent));
		binding.pageTabs.setTabTextBoldOnSelected(true);

		binding.pageTabs.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.offset_quarter));
		binding.pageTabs.setIndicatorSelectedMode(TabPageIndicator.SelectedMode.MODE_MIDDLE);


		applyTabTheme();
	}

	@Override
	protected void onCreateView()
	{
		super.onCreateView();
		binding = (PageHomeBinding) inflateBinding(R.layout.page_home);

		viewModel = new HomeMenuViewModel();

		setTitleBarId(R.id.root);

		initViews();

		bindClickListeners();

		showNewUserGuide();
		// Subscriptions opened here last until the fragment is destroyed, unlike those in onShow,
		// which close on every onHide.
		subscribeEvents();
	}

	private void bindClickListeners()
	{
		binding.bottomFrame.setOnClickListener(this::onZhuanyuanClick);
		binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));

		Util.singleClick(binding.logoImage, this::showPublishPop);
	}

	private void subscribeEvents()
	{
		RxBus.getInstance().toObservable(TabSelectEvent.class)
				.compose(bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new ActionObserver<TabSelectEvent>()
				{
					@Override
					public void handleValue(TabSelectEvent event)
					{
						// Re-sorts the tabs when selected is true, and in every case scrolls to
						// the tab index carried by the event.
						if (event != null)
							updateTabSortAndSelected(event.tabIndex, event.selected);
					}
				});

		RxBus.getInstance().toObservable(AccessRefreshEvent.class)
				.compose(bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new ActionObserver<AccessRefreshEvent>()
				{
					@Override
					public void handleValue(AccessRefreshEvent event)
					{
						// A permission change can enable or disable 热股 or 看看, so the tab set is
						// reconciled against the new access first.
						if (tabsChanged())
						{
							updateTabs();
						}

						// Restarts the Kankan poll only while the page is visible and no timer is
						// running, for example after 看看 becomes enabled while the page is on
						// screen.
						if (isTabEnabled("看看") && getUserVisibleHint() && (timerDisposable == null || timerDisposable.isDisposed()))
							startKankanTimer();
					}
				});
	}

	@Override
	protected void onPageStay(long duration)
	{
		super.onPageStay(duration);
		AnalysisUtil.addPageRecord(duration, pageId(), null);
	}

	@Override
	public boolean canConfigureBar(Bar bar, BarMenu menu)
	{
		// inflate user view
		avatarView = LayoutInflater.from(getContext()).inflate(R.layout.view_simpe_drawee_avatar, null);
		// The inflated avatar view is kept in a field, so that onShow and login events can redraw
		// it through bindAvatar.
		bindAvatar(avatarView);
		BarItem userItem = new ViewItem(0, avatarView);
		userItem.setTag(TitleBar.Region2.LEFT);
		menu.add(userItem);

		// title with id
		titleView = new TextItem(1, titleText());
		titleView.setTag(TitleBar.Region2.CENTER);
		menu.add(titleView);

		// inflate search view
		View searchView = LayoutInflater.from(getContext()).inflate(R.layout.view_msgcenter_search, null);
		ImageView ivSearch = (ImageView) searchView.findViewById(R.id.iv_search);
		ivSearch.setPadding(ResUtil.getRDimensionPixelSize(R.dimen.offset_x1_half),
				0,
				ResUtil.getRDimensionPixelSize(R.dimen.offset_x3),
				0);
		ivSearch.setImageResource(R.drawable.global_search_ic_expand);
		BarItem searchItem = new ViewItem(2, searchView);
		searchItem.setTag(TitleBar.Region2.RIGHT);
		menu.add(searchItem);

		// inflate message item
		ViewMsgcenterBoxBinding messageBinding = DataBindingUtil.inflate(
				LayoutInflater.from(getContext()),
				R.layout.view_msgcenter_box,
				null,
				false);
		// The message badge is bound to the shared message-count model, so refreshMessageCount
		// updates it without any further call from this page.
		messageBinding.setText(MessageCountViewModel.getInstance().count);
		BarItem messageItem = new ViewItem(3, messageBinding.getRoot());
		messageItem.setTag(TitleBar.Region2.RIGHT);
		menu.add(messageItem);

		return true;
	}

	@Override
	public void onBarMenuSelected(BarItem item)
	{
		super.onBarMenuSelected(item);

		if (item.getResourceId() == 0)
		{
			ActivityShell.start(getHostActivity(), UserPage.class, null);
			AnalysisUtil.addEventRecord(EventId.getInstance().EMHome_HomePage_ClickUserCenter,
					pageId(),
					null);
		}
		else if (item.getResourceId() == 2)
		{
			GlobalSearchAct.start(getHostActivity());
			AnalysisUtil.addEventRecord(EventId.getInstance().EMHome_HomePage_ClickSearch,
					pageId(),
					null);
		}
		else if (item.getResourceId() == 3)
		{
			MessageCountViewModel.getInstance().openMessageList(getHostActivity());
			AnalysisUtil.addEventRecord(EventId.getInstance().EMHome_HomePage_ClickMsgCenter,
					pageId(),
					null);
		}
	}

	@Override
	public Page getPage(int pageIndex)
	{
		Page page = binding.pageSwitcher.getPage(pageIndex);
		return page;
	}

	@Override
	public void releasePage(int pageIndex)
	{
		// Runs on the main thread after a 100 ms delay; scrollTabPage checks again that the
		// binding and page exist before it moves the tabs.
		AndroidSchedulers.mainThread().scheduleDirect(() -> {
			scrollTabPage(pageIndex);
		}, 100, TimeUnit.MILLISECONDS);
	}


	@Override
	public void applyTheme()
	{
		super.applyTheme();
		applyTabTheme();
	}

	@Override
	public void onHide()
	{
		super.onHide();

		// Stops the banner and disposes each subscription and the timer that onShow opens, so
		// repeated show and hide cycles never stack duplicate listeners.
		binding.banner.stopTurning();
		disposeLogin();
		disposeRefresh();
		disposeStrategy();
		disposeImSubscription();
		disposeTimer();
	}

	@Override
	public void onShow()
	{
		super.onShow();
		getHostActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Permissions or stored tab order may have changed while the page was hidden, so the tabs
		// are reconciled before anything else reads their indices.
		if (tabsChanged()) updateTabs();
		if (pagerAdapter == null) refreshMenuPages();

		// needRefreshUser stays true until a user-info request succeeds, so a failed refresh is
		// retried on the next onShow.
		if (HomeMenuViewModel.needRefreshUser)
			onUserInfoLoaded();

		loadAdvertisements();

		binding.banner.startTurning();

		// update pendings count
		MessageCountViewModel.getInstance().refreshMessageCount();

		subscribeLogin();
		subscribeRefresh();
		subscribeStrategy();
		subscribeImEvents();

		bindAvatar(avatarView);
		// The result is discarded here; permission changes come back through the
		// AccessRefreshEvent subscription set up in subscribeEvents.
		AccessManager.getInstance().refreshAccess().subscribe(new NoopObserver<>());
		updateTitle();
		// Resets the optional state and schedules an unread refresh; scheduleRefresh returns
		// without doing anything while isImReady is false.
		onStrategyChanged();

		// Called again here because isKankanLecturer or the stored flag may have changed since the
		// last page switch.
		updatePublishButton(binding.pageSwitcher.getCurrentItem());

		startKankanTimer();

		viewModel.requestHomeData(new NoopObserver<>());
	}

	private void updateTitle()
	{
		if (titleView != null)
			titleView.getView().setText(titleText());
	}

	private String titleText()
	{
		// The suffix is added only for master users; updateTitle reuses this text after login
		// changes.
		return "操盘手 • 智盈" + (UserManager.getInstance().isMaster() ? "大师" : "");
	}

	private void subscribeRefresh()
	{
		// Each subscribe method disposes its previous subscription first and captures the new
		// Disposable in onSubscribe, which keeps at most one live subscription per event type.
		disposeRefresh();
		RxBus.getInstance().toObservable(AdUpdatedEvent.class)
				.subscribe(new ActionObserver<AdUpdatedEvent>()
				{
					@Override
					public void handleValue(AdUpdatedEvent event)
					{
						loadAdvertisements();
					}

					@Override
					public void onSubscribe(Disposable d)
					{
						refreshDisposable3 = d;
					}
				});
	}

	private void disposeRefresh()
	{
		if (refreshDisposable3 != null && !refreshDisposable3.isDisposed())
			refreshDisposable3.dispose();
		refreshDisposable3 = null;
	}

	private void subscribeStrategy()
	{
		disposeStrategy();
		RxBus.getInstance().toObservable(OptionalImChangedEvent.class)
				.subscribe(new ActionObserver<OptionalImChangedEvent>()
				{
					@Override
					public void handleValue(OptionalImChangedEvent event)
					{
						onStrategyChanged();
					}

					@Override
					public void onSubscribe(Disposable d)
					{
						strategyDisposable = d;
					}
				});
	}

	private void disposeStrategy()
	{
		if (strategyDisposable != null && !strategyDisposable.isDisposed())
			strategyDisposable.dispose();
		strategyDisposable = null;
	}

	private void onStrategyChanged()
	{
		// Clears the cached optional state, which decides whether IM refreshes run, then asks for
		// an unread refresh.
		viewModel.resetOptionalState();
		scheduleRefresh();
	}

	private void subscribeLogin()
	{
		disposeLogin();
		RxBus.getInstance().toObservable(RefreshEvent2.class)
				.subscribe(new ActionObserver<RefreshEvent2>()
				{
					@Override
					public void handleValue(RefreshEvent2 event)
					{
						// reset to 0
						MessageCountViewModel.getInstance().setMessageCount(0L);
						MessageCountViewModel.getInstance().refreshMessageCount();

						bindAvatar(avatarView);
						updateTitle();

						viewModel.loadMenuConfig(new NoopObserver<>());
					}

					@Override
					public void onSubscribe(Disposable d)
					{
						loginDisposable = d;
					}
				});
	}

	private void disposeLogin()
	{
		if (loginDisposable != null && !loginDisposable.isDisposed())
			loginDisposable.dispose();
		loginDisposable = null;
	}

	private void onUserInfoLoaded()
	{
		viewModel.refreshUserInfo(new SimpleObserver<ApiResult>()
		{
			@Override
			public void onNext(ApiResult result)
			{
				// Only a result with code 0 clears the flag and rebuilds the menu pages; a null or
				// failed result leaves needRefreshUser set.
				if (result != null && result.code == 0)
				{
					viewModel.loadMenuConfig(new NoopObserver<>());
					HomeMenuViewModel.needRefreshUser = false;
					refreshMenuPages();
				}
			}
		});
	}

	private void subscribeImEvents()
	{
		// No IM subscription is opened unless the optional state is enabled.
		if (!isImReady()) return;

		disposeImSubscription();
		RxBus.getInstance().toObservable(ImEvent.class)
				.subscribe(new ActionObserver<ImEvent>()
				{
					@Override
					public void handleValue(ImEvent event)
					{
						if (event instanceof ImNewMsgEvent)
						{
							// New messages and IM logins both trigger the debounced unread
							// refresh; a login also pulls any offline messages.
							scheduleRefresh();
						}
						else if (event instanceof ImLoginEvent)
						{
							scheduleRefresh();
							IM.instance.getOfflineMsg();
						}
					}

					@Override
					public void onSubscribe(Disposable d)
					{
						imDisposable = d;
					}
				});
	}

	private void disposeImSubscription()
	{
		if (imDisposable != null && !imDisposable.isDisposed())
			imDisposable.dispose();
		imDisposable = null;
	}

	/**
	 * Created lazily and then reused, so removeCallbacks in scheduleRefresh can find and cancel
	 * the pending post.
	 */
	private Runnable refreshRunnable;

	private void scheduleRefresh()
	{
		if (!isImReady()) return;

		if (refreshRunnable == null)
		{
			refreshRunnable = new Runnable()
			{
				@Override
				public void run()
				{
					viewModel.refreshUnreadState();
				}
			};
		}

		// Debounce: the pending run is cancelled and posted again with a 500 ms delay. Example:
		// three IM events 100 ms apart produce one refreshUnreadState call, 500 ms after the last
		// event.
		binding.bottomFrame.removeCallbacks(refreshRunnable);
		binding.bottomFrame.postDelayed(refreshRunnable, 500);
	}

	private void startKankanTimer()
	{
		disposeTimer();

		if (!isTabEnabled("看看")) return;

		// The first tick comes 500 ms after start, then one every refreshInterval. Results are
		// moved to the main thread because the handler reads and changes tab views.
		Observable.interval(500L, refreshInterval, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Long>()
				{
					@Override
					public void onSubscribe(@NonNull Disposable d)
					{
						timerDisposable = d;
					}

					@Override
					public void onNext(@NonNull Long aLong)
					{
						// Ticks do nothing while the Kankan tab is on screen or a red point is
						// already showing, so no request is made in either case.
						boolean findKankanTabIndex = binding.pageSwitcher.getCurrentPage() instanceof KankanHomePage;
						if (findKankanTabIndex) return;

						if (kankanAutoSwitched) return;

						autoSwitchToKankan();
					}

					// Errors are ignored, and the timer ends without restarting until the next
					// startKankanTimer call.
					@Override
					public void onError(@NonNull Throwable e)
					{
					}

					@Override
					public void onComplete()
					{

					}
				});
	}

	private void disposeTimer()
	{
		if (timerDisposable != null && !timerDisposable.isDisposed())
			timerDisposable.dispose();

		timerDisposable = null;
	}

	/**
	 * Does not change the selected tab. It asks for the new-content count and, when the count is
	 * positive and the Kankan tab exists, shows that tab's red point, marks KankanHotPage for
	 * refresh and sets kankanAutoSwitched.
	 */
	private void autoSwitchToKankan()
	{
		if (!isTabEnabled("看看"))
		{
			return;
		}

		boolean findKankan = binding.pageSwitcher.getCurrentPage() instanceof KankanHomePage;
		if (findKankan) return;

		viewModel.loadNewCount(new SimpleObserver<Long>()
		{
			@Override
			public void onNext(Long aLong)
			{
				// Checked again inside the callback because the user may have opened the Kankan
				// tab while the request was in flight.
				boolean findKankan = binding.pageSwitcher.getCurrentPage() instanceof KankanHomePage;
				if (findKankan) return;

				if (aLong > 0)
				{
					int idx = findKankanIndex();
					if (idx != -1)
					{
						binding.pageTabs.showRedPoint(idx);

						KankanHotPage.needRefresh = true;
						kankanAutoSwitched = true;
					}
				}
			}
		});
	}

	/**
	 * Finds the Kankan page by type rather than by title, so the search still works after
	 * re-sorting; returns -1 when the tab is absent.
	 */
	private int findKankanIndex()
	{
		for (int i = 0; i < binding.pageSwitcher.getPageCount(); i++)
		{
			Page p = binding.pageSwitcher.getPage(i);
			if (p instanceof KankanHomePage)
				return i;
		}

		return -1;
	}

	/**
	 * Runs from the Kankan page's refresh callback and undoes autoSwitchToKankan: it hides the red
	 * point and clears the flag, so the timer can poll again.
	 */
	private void selectKankanTab()
	{
		int pos = findKankanIndex();
		if (pos != -1)
		{
			binding.pageTabs.hideRedPoint(pos);
			kankanAutoSwitched = false;
		}
	}

	private void showPublishPop(View v)
	{
		KankanPublishPop pop = new KankanPublishPop(getHostActivity());
		pop.showPopupWindow();
	}

	private void refreshMenuPages()
	{
		// The current page is kept when the new adapter still has it. Example: viewing page 2 when
		// the rebuild yields 2 pages (indices 0 and 1) resets the selection to 0.
		int oldSelection = binding.viewPager.getCurrentItem();

		pagerAdapter = buildMenuPages();
		binding.viewPager.setAdapter(pagerAdapter);

		if (oldSelection >= pagerAdapter.getCount())
			oldSelection = 0;

		binding.viewPager.setCurrentItem(oldSelection);
		binding.circleIndicator.setCountAndSelection(pagerAdapter.getCount(), oldSelection);

		// The pager shows when there is at least one page; the dot indicator shows only when there
		// are two or more to switch between.
		binding.viewPager.setVisibility(pagerAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
		binding.circleIndicator.setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
	}

	private void loadAdvertisements()
	{
		viewModel.loadMiddleAds(new SimpleObserver<List<AdvertisementsInfo>>()
		{
			@Override
			public void onNext(List<AdvertisementsInfo> value)
			{
				showAds(value);
			}
		});

	}

	private void showAds(List<AdvertisementsInfo> list)
	{
		// The list is stored on the view model because onAdClick and getUploadData read it later
		// by banner position.
		viewModel.middleAds = list;
		// An empty or null list shows a single local placeholder drawable in place of remote
		// images.
		binding.banner.setImages(Util.isEmpty(list) ? defaultAdImages()
				: MyCenterViewModel.toImageUrls(viewModel.middleAds));
		binding.banner.notifyDataSetChanged();
	}

	private ArrayList<Integer> defaultAdImages()
	{
		ArrayList<Integer> adResList = new ArrayList<Integer>();
		adResList.add(R.drawable.ad_base);
		return adResList;
	}

	private void onAdClick(int position)
	{
		// With no ads loaded the banner shows only the placeholder, so the tap is ignored.
		if (Util.isEmpty(viewModel.middleAds))
			return;

		if (position >= 0 && position < viewModel.middleAds.size())
		{
			// The click is tagged with a source id built from the ad id; the same id is attached
			// to the link, recorded with a timestamp and used for analytics of type 1.
			String sourceId = AdSourceTracker.buildSourceId(true, "home_middle", viewModel.middleAds.get(position).id);
			String url = AdSourceTracker.attachSource(sourceId, viewModel.middleAds.get(position).linkUrl);

			AppRouter.open(getHostActivity(), url, pageId());

			AdSourceTracker.recordVisit(sourceId, DateUtils.getTimestampFixed());

			AnalysisUtil.addEventRecord(EventId.getInstance().EMHome_HomePage_ClickAd,
					pageId(),
					AnalysisUtil.getJsonString("id", viewModel.middleAds.get(position).id, "url", url, "type", 1));
		}
	}

	private void onMenuItemTapped(View view, HomePageMenuInfo info)
	{
		onMenuItemClick(view, true, info);
	}

	private void onMenuItemClick(View view, boolean isMainPage, HomePageMenuInfo info)
	{
		// A menu item that has a tips entry opens a bubble popup instead of navigating.
		MenuExpandModel menu = findTipsMenu(info);

		if (menu != null)
		{
			showMenuPopup(view, info, menu);
			return;
		}

		String route = Util.isNotEmpty(info.route) && (info.route.contains("skstock://") || info.route.contains("http"))
				? info.route : (RequestUrl.webStaticHost + info.route);

		String sourceId = AdSourceTracker.buildSourceId(true, "sycd", info.id);
		String url = AdSourceTracker.attachSource(sourceId, route);

		AppRouter.open(getHostActivity(), url, pageId());

		AdSourceTracker.recordVisit(sourceId, DateUtils.getTimestampFixed());

		// type is 0 for the main click handler bound in setupPagerListeners and 1 for taps coming
		// from the paged menu adapter.
		AnalysisUtil.addEventRecord(EventId.getInstance().EMHome_HomePage_ClickBtns,
				pageId(),
				AnalysisUtil.getJsonString("name", info.name, "url", route, "type", isMainPage ? 0 : 1));
	}

	/**
	 * Only items after the first five are paged, five per page. Example: 13 items leave indices 5
	 * to 12, eight items, split into pages of 5 and 3. Five or fewer items give an empty list, so
	 * the pager is hidden.
	 */
	private MenuPagerAdapter buildMenuPages()
	{
		// 前5个之后的菜单按钮按每页5个分页
		List<List<HomePageMenuInfo>> pages = new ArrayList<>();
		if (Util.isNotEmpty(viewModel.menuItems) && viewModel.menuItems.size() > 5)
		{
			int j = 0;
			for (int i = 5; i < viewModel.menuItems.size(); i++)
			{
				// j counts items placed so far; a new page starts whenever j reaches a multiple of
				// 5 (0, 5, 10 and so on).
				if (j / 5 == pages.size())
				{
					pages.add(new ArrayList<HomePageMenuInfo>());
				}

				List<HomePageMenuInfo> page = pages.get(pages.size() - 1);
				page.add(viewModel.menuItems.get(i));
				j++;
			}
		}
		return new MenuPagerAdapter(pages);
	}

	private MenuExpandModel findTipsMenu(HomePageMenuInfo info)
	{
		// Returns the first expand entry for this menu id that is flagged as tips, or null when
		// nothing matches or there are no expand entries.
		if (Util.isEmpty(viewModel.menuExpands) || info == null)
			return null;

		for (MenuExpandModel m : viewModel.menuExpands)
		{
			if (m.menuId == info.id && m.isTips)
				return m;
		}

		return null;
	}

	private void showMenuPopup(View view, HomePageMenuInfo info, MenuExpandModel menu)
	{
		PopBubbleHomeMenuItemBinding pop = PopBubbleHomeMenuItemBinding.inflate(LayoutInflater.from(getHostActivity()));
		AnchoredPopup anchoredPopup = new AnchoredPopup(pop.getRoot(), pop.bubble);
		pop.setModel(menu);

		Util.singleClick(pop.btnLeft, v -> onMenuLeftButtonClick(anchoredPopup, menu, info, v));
		Util.singleClick(pop.btnRight, v -> onMenuRightButtonClick(anchoredPopup, menu, info, v));
		Util.singleClick(pop.checkbox, v -> onMenuCheckboxClick(menu, pop, info, v));

		anchoredPopup.setCancelOnTouchOutside(true);
		// Touches outside close the bubble but touches inside do not, so its buttons and checkbox
		// can receive clicks.
		anchoredPopup.setCancelOnTouch(false);
		anchoredPopup.showArrowTo(view, new RelativePos(0, 2),
				0, 0);
	}

	private void onMenuCheckboxClick(MenuExpandModel menu, PopBubbleHomeMenuItemBinding pop, HomePageMenuInfo info, View v)
	{
		MenuTipsButtonModel b = menu.leftCheckbox;

		// The checked state is flipped before it is read, so analytics and hideMenuTips both
		// receive the new value. The popup stays open so the user can toggle again.
		pop.setChecked(!pop.getChecked());

		if (b != null)
		{
			AnalysisUtil.addEventRecord(EventId.getInstance().EMHome_HomePage_ClickMenuTipsButton,
					pageId(),
					AnalysisUtil.getJsonString("id", info.id, "code", b.code, "checked", pop.getChecked()));

			if (b.isCallBack)
			{
				viewModel.hideMenuTips(info.id, b, pop.getChecked(), new NoopObserver<>());
			}
		}
	}

	private void onMenuLeftButtonClick(AnchoredPopup pop, MenuExpandModel menu, HomePageMenuInfo info, View v)
	{
		// Both popup buttons close the bubble first, then record the tap, notify the server only
		// when isCallBack is set, and navigate when a route is present.
		pop.dismiss();

		MenuTipsButtonModel b = menu.leftButton;
		if (b != null)
		{
			AnalysisUtil.addEventRecord(EventId.getInstance().EMHome_HomePage_ClickMenuTipsButton,
					pageId(),
					AnalysisUtil.getJsonString("id", info.id, "code", b.code));

			if (b.isCallBack)
			{
				viewModel.hideMenuTips(info.id, b, null, new NoopObserver<>());
			}

			if (Util.isNotEmpty(b.route))
			{
				AppRouter.open(getHostActivity(), b.route, pageId());
			}
		}
	}

	private void onMenuRightButtonClick(AnchoredPopup pop, MenuExpandModel menu, HomePageMenuInfo info, View v)
	{
		pop.dismiss();

		MenuTipsButtonModel b = menu.rightButton;
		if (b != null)
		{
			AnalysisUtil.addEventRecord(EventId.getInstance().EMHome_HomePage_ClickMenuTipsButton,
					pageId(),
					AnalysisUtil.getJsonString("id", info.id, "code", b.code));

			if (b.isCallBack)
			{
				viewModel.hideMenuTips(info.id, b, null, new NoopObserver<>());
			}

			if (Util.isNotEmpty(b.route))
			{
				AppRouter.open(getHostActivity(), b.route, pageId());
			}
		}
	}

	private void updateTabSortAndSelected(int tabIndex, boolean selected)
	{
		if (selected)
		{
			// 重排前先清掉看看的红点，重排后再按位置补上
			if (kankanAutoSwitched)
			{
				binding.pageTabs.hideRedPoint(findKankanIndex());
			}

			List<String> tabName = getTabConfig();
			Logger.debug("qqq updateTabSortAndSelected tabName:",tabName.toString());
			String newSignature = HashUtils.hash(AppContextHolder.join(tabName.toArray(new String[tabName.size()]), ","));
			// Pages are re-sorted only when the hash of the new order differs from tabSignature.
			if (!tabSignature.equals(newSignature))
			{
				binding.pageSwitcher.resortPages(tabName);
				binding.pageTabs.notifyDataSetChanged();
			}

			if (kankanAutoSwitched)
			{
				binding.pageTabs.showRedPoint(findKankanIndex());
			}

			updateTabState();
		}

		// Scrolls to the requested tab whether or not a re-sort happened; a negative index becomes
		// 0.
		releasePage(tabIndex < 0 ? 0 : tabIndex);
	}

	/**
	 * True when the page count differs from the configured count or any title differs from its
	 * configured name at the same position.
	 */
	private boolean tabsChanged()
	{
		List<String> tabs = getTabConfig();

		if (tabs.size() != binding.pageSwitcher.getPageCount())
			return true;

		for (int i = 0; i < binding.pageSwitcher.getPageCount(); i++)
		{
			if (!tabs.get(i).equals(binding.pageSwitcher.getPageTitle(i))) return true;
		}

		return false;
	}

	private void updateTabState()
	{
		UrlRouter.putHomeTabRedirects();
	}

	/**
	 * Empties the cache, then creates a fresh page for every tab that is enabled now.
	 */
	private void rebuildPageCache()
	{
		pageMap.clear();
		for (String tag : tabNames)
		{
			if (isTabEnabled(tag))
				cachePage(tag);
		}
	}

	private void cachePage(String name)
	{
		Page p = createPage(name);

		pageMap.put(name, p);
	}

	/**
	 * Walks every defined tab in default order, adding pages that are enabled but missing and
	 * removing pages that are present but disabled. After each change the switcher is rebound, the
	 * tabs are notified and the home tab redirects are updated.
	 */
	private void updateTabs()
	{
		List<String> names = getTabConfig();

		Logger.debug("qqq addDelTabs tabName:",names.toString());
		for (int i = 0; i < tabNames.length; i++)
		{
			String name = tabNames[i];

			boolean isEnabled = isTabEnabled(name);

			boolean hasTab = hasTabPage(name);

			if (isEnabled && !hasTab)
			{
				Page page = createPage(name);
				pageMap.put(name, page);

				// index of name in tab config
				int adjustedIdx = names.indexOf(name);
				if (adjustedIdx == -1)
					adjustedIdx = i;

				int idx = Math.min(adjustedIdx, binding.pageSwitcher.getPageCount() - 1);
				binding.pageSwitcher.insertPage(page, name, idx);

				bindPageSwitcher(binding.pageSwitcher);
				binding.pageTabs.notifyDataSetChanged();

				updateTabState();
			}
			else if (!isEnabled && hasTabPage(name))
			{
				Page page = pageMap.get(name);

				// The Kankan red point is hidden before its page is removed, so the dot does not
				// stay on the tab that takes that position.
				if (kankanAutoSwitched && page instanceof KankanHomePage)
				{
					binding.pageTabs.hideRedPoint(i);
				}

				binding.pageSwitcher.removePage(page);

				bindPageSwitcher(binding.pageSwitcher);
				binding.pageTabs.notifyDataSetChanged();

				updateTabState();
			}
		}
	}

	private boolean hasTabPage(String name)
	{
		for (int j = 0; j < binding.pageSwitcher.getPageCount(); j++)
		{
			// Titles are compared through String.valueOf, so a null title never equals a real tab
			// name.
			String tabTitle = String.valueOf(binding.pageSwitcher.getPageTitle(j));
			if (name.equals(tabTitle))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Maps each tab name to its page type and passes refreshChecker to every page, so pulling to
	 * refresh depends on the home app bar. An unrecognised name returns null.
	 */
	private Page createPage(String name)
	{
		if (name.equals("盘面"))
		{
			return new MarketInfoPage().setPullable(refreshChecker);
		}

		if (name.equals("要闻"))
		{
			return ImportantPage.newInstance().setPullable(refreshChecker).setEmbedded(true).setBarEnabled(false);
		}

		if (name.equals("滚动"))
		{
			return RollPage.newInstance().setPullable(refreshChecker).setEmbedded(true).setBarEnabled(false);
		}

		if (name.equals("自选"))
		{
			return OptionNewsGroupPage.newInstance(false).setFilterCallback(refreshChecker).setEmbedded(true).setBarEnabled(false);
		}

		if (name.equals("热股"))
		{
			return GeneralNewsPage.newInstance("news/list/HotStocks", PageId.getInstance().Info_HotStock).setPullable(refreshChecker).setEmbedded(true).setBarEnabled(false);
		}

		if (name.equals("产业"))
		{
			return GeneralNewsPage.newInstance("news/list/industry", PageId.getInstance().Info_News_Industry).setPullable(refreshChecker).setEmbedded(true).setBarEnabled(false);
		}

		if (name.equals("公司"))
		{
			return GeneralNewsPage.newInstance("news/list/company", PageId.getInstance().Info_News_Company).setPullable(refreshChecker).setEmbedded(true).setBarEnabled(false);
		}

		if (name.equals("看看"))
		{
			KankanHomePage page = KankanHomePage.newInstance(true).setPullRefreshChecker(refreshChecker);
			// Refreshing the Kankan page clears its red point through selectKankanTab.
			page.setRefreshCallback(() -> selectKankanTab());
			return page;
		}

		if (name.equals("推荐"))
		{
			return FlowRecommendPage.newInstance().setPullable(refreshChecker).setEmbedded(true);
		}

		return null;
	}

	// 首页滚动的 fragment Tab 被选中
	private boolean onTabReselected(TabPageIndicator indicator, int oldPos, int newPos)
	{
		// A tap on the tab that is already selected refreshes that page, if the page supports
		// refreshing.
		if (oldPos == newPos)
		{
			Page pageProvider = getPage(newPos);
			if (pageProvider instanceof Refreshable)
			{
				((Refreshable) pageProvider).refresh();
			}
		}

		return false;
	}

	// 首页滚动 fragment Tab 索引
	private void scrollTabPage(int pageIndex)
	{
		if (binding != null && getPage(pageIndex) != null)
		{
			binding.pageTabs.setCurrentTab(pageIndex);
		}
	}

	private void onTabSettingClick(View v)
	{
		// 启动预选页
		TabFocusCunstomSetAct.start(getHostActivity(), binding.pageSwitcher.getCurrentItem());
	}

	private void onZhuanyuanClick(View v)
	{
		// The tap does nothing unless the optional state has loaded and is enabled.
		if (viewModel.optionalState.get() == null || !viewModel.optionalState.get().enable)
			return;

		AppRouter.open(getHostActivity(), viewModel.optionalState.get().route, pageId());
		AnalysisUtil.addEventRecord(EventId.getInstance().EMHome_HomePage_MyZhuanyuan,
				pageId(),
				AnalysisUtil.getJsonString("url", viewModel.optionalState.get().route));
	}

	private void showNewUserGuide()
	{
		if (AppUtil.isFirstEnterApp()
				&& !Util.getDBHelper().getBoolean("key_shown_new_user_first_guide", false))
		{
			// The flag is saved before the guide starts, so the guide shows at most once even if
			// it is left early.
			Util.getDBHelper().putBoolean("key_shown_new_user_first_guide", true);
			Guide4NewUserAct.start(getHostActivity());
		}
	}

	private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
	{
		// Stored for refreshChecker, which allows child pull-to-refresh only at offset 0.
		appBarOffset = verticalOffset;
	}

	// 发布按钮仅在看看讲师且停留在看看页时显示
	private void updatePublishButton(int position)
	{
		// Shown only when three things hold: the stored flag (defaulting to
		// DataModule.G_SHOW_PUBLISH_BTN) is true, the user is a Kankan lecturer, and the position
		// is the Kankan tab. When there is no Kankan tab, findKankanIndex returns -1 and never
		// matches a page position.
		if (Util.getDBHelper().getBoolean("key_hide_publish_btn", DataModule.G_SHOW_PUBLISH_BTN.get())
				&& UserManager.getInstance().isKankanLecturer.get() && position == findKankanIndex())
		{
			viewModel.showPublishBtn.set(true);
		}
		else
		{
			viewModel.showPublishBtn.set(false);
		}
	}

	/**
	 * Static and safe to call with a null view. Logged-in users get a circular avatar, and the
	 * default head image when no head URL is set. Visitors get a square visitor avatar from
	 * dynamic config.
	 */
	public static void bindAvatar(final View view)
	{
		if (view == null) return;

		SimpleDraweeView avatarView = (SimpleDraweeView) view.findViewById(R.id.iv_avatar);
		final boolean loggedIn = UserManager.getInstance().isTokenValid();

		RoundingParams rp = RoundingParams.fromCornersRadius(0f);
		rp.setBorder(Color.TRANSPARENT, 0f);
		rp.setRoundAsCircle(loggedIn);

		avatarView.getHierarchy()
				.setRoundingParams(rp);

		if (loggedIn)
		{
			avatarView.getHierarchy().setFailureImage(R.drawable.default_headview);
			avatarView.getHierarchy().setPlaceholderImage(R.drawable.default_headview);
			String headUrl = UserManager.getInstance().getHeadUrl();
			avatarView.setImageURI(Util.isEmpty(headUrl) ? "res:///" + R.drawable.default_headview : headUrl);
		}
		else
		{
			avatarView.getHierarchy().setFailureImage(R.drawable.default_avatar_visitor);
			avatarView.getHierarchy().setPlaceholderImage(R.drawable.default_avatar_visitor);
			avatarView.setImageURI(DynamicConfig.getInstance().getVisitorAvatar());
		}

		boolean isZyUser = loggedIn && (UserManager.getInstance().isZyAccount() || UserManager.getInstance().isMaster());
		boolean isVerified = loggedIn && (UserManager.getInstance().isZyProExpired() || UserManager.getInstance().isZyMasterExpired());
		final ImageView ivV = (ImageView) view.findViewById(R.id.iv_v);
		// The badge uses INVISIBLE rather than GONE, so the avatar layout keeps its size. The
		// active-account image takes precedence over the expired one.
		ivV.setVisibility(isZyUser || isVerified ? View.VISIBLE : View.INVISIBLE);
		if (isZyUser)
		{
			ivV.setImageResource(R.drawable.iv_vip);
		}
		else
		{
			if (isVerified)
			{
				ivV.setImageResource(R.drawable.iv_vip_expire);
			}
		}
	}

	private void applyTabTheme()
	{
		// Runs at setup and from applyTheme, so tab colours follow the current theme.
		binding.pageTabs.setIndicatorColor(ThemeUtil.getTheme().accentColor);
		binding.pageTabs.setTextColorSelected(ThemeUtil.getTheme().accentColor);
		binding.pageTabs.setTextColor(ThemeUtil.getTheme().textColor);

		binding.pageTabs.setUnderlineColor(Color.TRANSPARENT);
		binding.pageTabs.setDividerColor(ResUtil.getRColor(R.color.TC11));
	}


	public interface MenuItemClickListener
	{
		void onMenuItemClick(View view, HomePageMenuInfo info);
	}

	public interface MenuItemTapListener
	{
		void onMenuItemTap(View view, HomePageMenuInfo info);
	}

	public interface FuncBtnCallback
	{
		void onFuncBtnChanged(DynamicConfig.FuncBtnData data);
	}

	/**
	 * The header binding's headerState variable type; the header calls no member of it.
	 */
	public interface HomePageEventHandler
	{
	}

	@Override
	public List<String> getUploadData()
	{
		// Collects tracking source ids for every loaded banner ad and every menu item whose
		// enableStat is set. Each id is built with the first flag false, whereas click tracking
		// builds it with true.
		List<String> datas = new ArrayList<>();

		// 首页 banner 图
		for (AdvertisementsInfo data : viewModel.middleAds)
		{
			datas.add(AdSourceTracker.buildSourceId(false, "home_middle", Integer.valueOf(data.id)));
		}

		// 首页 menu 图
		if (Util.isNotEmpty(viewModel.menuItems))
		{
			for (HomePageMenuInfo data : viewModel.menuItems)
			{
				if (data.enableStat)
				{
					datas.add(AdSourceTracker.buildSourceId(false, "sycd", Integer.valueOf(data.id)));
				}
			}
		}

		return datas;
	}

	private String pageId()
	{
		return PageId.getInstance().EMHome_HomePage;
	}

	/**
	 * Hands the view model to the base page, which drives its lifecycle.
	 */
	@Override
	public List<BaseViewModel> getLifecycleHelpers()
	{
		List<BaseViewModel> list = new ArrayList<>();
		list.add(viewModel);
		return list;
	}

	/**
	 * Each page holds up to five menu items from buildMenuPages. Taps on these pages are sent
	 * through onMenuItemClick with isMainPage false.
	 */
	private class MenuPagerAdapter extends PagerAdapter
	{
		private List<List<HomePageMenuInfo>> pages;
		private MenuItemClickListener clickListener;

		public MenuPagerAdapter(List<List<HomePageMenuInfo>> pages)
		{
			this.pages = pages;
			clickListener = (view, info) -> {
				dispatchMenuClick(view, info);
			};
		}

		private void dispatchMenuClick(View view, HomePageMenuInfo info)
		{
			onMenuItemClick(view, false, info);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			container.removeView((View) object);
		}

		@Override
		public int getCount()
		{
			return pages == null ? 0 : pages.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{

			// A fresh binding is created for each page position; executePendingBindings fills the
			// menu views before the root is added to the container.
			LayoutHomepageMenuviewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
					R.layout.layout_homepage_menuview,
					container, false);
			binding.setMenus(pages.get(position));
			binding.setClickListener(clickListener);
			binding.executePendingBindings();
			container.addView(binding.getRoot());
			// The root view itself serves as the page key, which is why isViewFromObject compares
			// by identity and destroyItem removes it directly.
			return binding.getRoot();
		}

		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			return view == object;
		}

	}

}

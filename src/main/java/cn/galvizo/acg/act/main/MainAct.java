/*
 * Hosts the main screen: a bottom toolbar whose five items each show one root page from the pages
 * array in a shared fragment container, with the home item selected first. initView builds the
 * tabs and starts the network and trade-message listeners. It also schedules an update check and
 * replays a pending push route held in static EMApplication fields, which receiveData also writes
 * from a data URI. Later intents go through receiveNewData. It either opens a push route or walks
 * index/subindex extras down nested PageProvider pages. onResume starts subscriptions that end at
 * the next pause, and onDestroy unregisters what initView registered.
 */
package cn.galvizo.acg.act.main;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.focus.FocusPage;
import cn.galvizo.acg.act.fund.home.FundHomePage;
import cn.galvizo.acg.act.home.HomePage;
import cn.galvizo.acg.act.learn.LearnHomePage;
import cn.galvizo.acg.act.learn.LearnLiveUtils;
import cn.galvizo.acg.act.market.business.BusinessPage;
import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.act.message.PushOptionsHelper;
import cn.galvizo.acg.act.my.login.onekey.OneKeyLoginManager;
import cn.galvizo.acg.act.trade.TradeMsgReceiver;
import cn.galvizo.acg.act.value.StrategyGroupPage;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.LoginManager;
import cn.galvizo.acg.helper.PageProvider;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.helper.ad.BootAdManager;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.helper.rxbus.LiveCourseEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.helper.trend.NetworkMonitor;
import cn.galvizo.acg.helper.update.AppUpdateChecker;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.uibase.PageShell;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.AppUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.EMApplication;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityMainBinding;
import cn.galvizo.emstock.databinding.ItemMainMenuLearnBinding;
import cn.galvizo.libempushxinge.PushHelper;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.ImageItem;
import cn.galvizo.sky.libs.bar.ToolBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.device.security.CertVerifier;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.page.PageRecord;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.ISupportFragment;

import org.json.JSONObject;

/**
 * 主界面承载实例类
 */

public class MainAct extends BindingActivityImpl {

	/**
	 * 学习频道是否可见
	 */
	public static boolean learnEnabled = false;
	/**
	 * Set in initView before any early return, so onConfigurationChanged can always reach the
	 * toolbar through it.
	 */
	private ActivityMainBinding mainBinding;
	/**
	 * 底部主工具条
	 */
	private ToolBar toolBar;
	/**
	 * Kept so a repeated initView and onDestroy can unregister the monitor they find; it stays
	 * null when initView returns early.
	 */
	private NetworkMonitor networkMonitor;
	/**
	 * Tab indexes follow the order initTabs builds items in, so each constant is both a toolbar
	 * position and a slot in pages; homeTab is the tab shown first.
	 */
	public final int businessTab = 0;
	public final int strategyTab = 1;
	public final int homeTab = 2;
	public final int fundTab = 3;
	public final int learnTab = 4;
	/**
	 * Custom view binding for the learn tab; it stays null until initTabs runs, and
	 * setLearnMenuVisible writes its badge state through it.
	 */
	private ItemMainMenuLearnBinding learnMenuBinding;
	/**
	 * Time of the last back press that only showed the hint; starting at 0 makes the first press
	 * always fall outside the exit window.
	 */
	private long lastBackPressTime = 0;
	/**
	 * Null until registerTradeReceiver runs, which unregisterTradeReceiver checks before
	 * unregistering.
	 */
	private TradeMsgReceiver tradeMsgReceiver = null;
	//底部工具条下属的各个Page实例数组
	private Page[] pages = new Page[5];
	/**
	 * Cleared on the first window focus, so the boot duration is stored once per activity
	 * instance.
	 */
	private boolean mShouldRecordBootTime = true;

	/**
	 * 检查证书指纹是否合法，若不合法则退出应用
	 */
	private void verifyCertificate() {
		// The verifier gets this activity and a fixed fingerprint string; verify decides whether
		// the app keeps running.
		CertVerifier certVerifier = new CertVerifier(this, "22A57F328A1332F3E2AC223133DA9310");

		if (!certVerifier.verify()) {
			Logger.log("C__T", "证书指纹验证失败，请下载使用官方正版");
			DialogHelper.showToast("证书指纹验证失败");
			// On failure the activity finishes and analytics is told the process is ending. The
			// exit is then delayed one second so the toast can still be shown.
			this.finish();
			MobclickAgent.onKillProcess(this);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					System.exit(0);
				}
			}, 1000);
		} else {
			Logger.log("C__T", "证书指纹验证成功");
		}
	}

	@Override
	protected void onDestroy() {
		// The shared DB helper is closed here, so nothing should use it after the main screen is
		// destroyed.
		DbHelperHolder.getInstance().close();

		// Null when initView returned early, so there is nothing to unregister.
		if (networkMonitor != null) {
			networkMonitor.unregister();
		}
		unregisterTradeReceiver();
		super.onDestroy();
	}

	/**
	 * 创建底部工具条各Item显示的View
	 */
	private void initTabs() {
		toolBar = findViewById(R.id.tool_bar);
		//toolBar的委托回调接收
		toolBar.setOnBarMenuSelectedListener((index, item) -> onTabSelected(index, item));

		toolBar.refresh();

		// Each block creates its item with i++ and then fills pages[i - 1], giving market 0,
		// strategy 1, home 2, fund 3 and learn 4, the same values as the tab constants.
		int i = 0;
		//toolBar各items
		BarItem item;

		//toolBar各items对应的pages
		Page page;

		//创建交易相关页面
		item = new ImageItem(i++, ThemeUtil.getTheme().businessColor);
		item.setTag("行情");
		// The market tab is wrapped in a PageShell with BusinessPage as its root record, so pages
		// opened from it stack inside the tab. openPageFromIntent unwraps the shell to reach its
		// top child.
		PageShell shell = new PageShell();
		PageRecord record = new PageRecord(null, BusinessPage.class);
		record.setTitleBarVisible(false);
		record.getPage().setUseThemeBackground(false);
		shell.setRootPage(record);
		shell.attachBar(toolBar, item);
		page = shell;
		pages[i - 1] = page;

		//AI策略
		item = new ImageItem(i++, ThemeUtil.getTheme().strategyColor);
		item.setTag("AI策略");
		page = StrategyGroupPage.newInstance();
		pages[i - 1] = page;
		pages[i - 1].setUseThemeBackground(false);
		pages[i - 1].attachBar(toolBar, item);

		//创建首页
		item = new ImageItem(i++, ThemeUtil.getTheme().homeColor);
		item.setTag("首页");
		pages[i - 1] = new HomePage();
		pages[i - 1].setUseThemeBackground(false);
		pages[i - 1].attachBar(toolBar, item);

		//创建基金首页
		item = new ImageItem(i++, ThemeUtil.getTheme().fundColor);
		item.setTag("基金");
		pages[i - 1] = new FundHomePage();
		pages[i - 1].setUseThemeBackground(false);
		pages[i - 1].attachBar(toolBar, item);

		//创建基础课堂首页
		learnMenuBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_main_menu_learn, null, false);
		// The learn tab uses an inflated custom view instead of a theme colour, so
		// setLearnMenuVisible can toggle its badge through learnMenuBinding.
		item = new ViewItem(i++, learnMenuBinding.getRoot());
		pages[i - 1] = new LearnHomePage();
		pages[i - 1].setUseThemeBackground(false);
		pages[i - 1].attachBar(toolBar, item);


		// All five pages are loaded into the container with homeTab visible; setCurrentItem keeps
		// the toolbar highlight matching the page shown.
		showPages(R.id.fra_container, pages, homeTab);
		toolBar.setCurrentItem(homeTab);
	}

	/**
	 * 响应用户点击主工具条Item
	 *
	 * @param index
	 * @param item
	 */
	private void onTabSelected(int index, BarItem item) {
		Page page = pages[index];
		if (page instanceof FocusPage) {
			((FocusPage) page).needSelectTab = true;
		}
		showPage(pages[index]);
	}

	private void openPageFromIntent(Intent intent) {
		if (intent == null) {
			return;
		}
		if (intent.hasExtra("index")) {
			// Extras arrive as strings in the form buildIndexParams produces and are parsed here.
			// A non-numeric or out-of-range value throws, and processIntent catches it.
			int index = Integer.valueOf(intent.getStringExtra("index"));
			toolBar.setCurrentItem(index);
			showPage(pages[index]);

			// For the market tab the top child inside the shell is used, so the subindex extras
			// address the page the user actually sees.
			Page currentPage = getCurrentPage();
			if (currentPage instanceof PageShell) {
				ISupportFragment next = ((PageShell) currentPage).getTopChildFragment();
				if (next instanceof Page) {
					currentPage = (Page) next;
				}
			}

			// Each level calls releasePage(n) and then getPage(n) on the current provider. For
			// example, index "0", subindex1 "1" and subindex2 "3" select tab 0, then child 1, then
			// child 3. At the subindex3 level only releasePage is called.
			if (intent.hasExtra("subindex1") && currentPage instanceof PageProvider) {
				int subindex = Integer.valueOf(intent
						.getStringExtra("subindex1"));
				((PageProvider) currentPage).releasePage(subindex);
				Page object = ((PageProvider) currentPage).getPage(subindex);

				if (object != null && object instanceof PageProvider
						&& intent.hasExtra("subindex2")) {
					subindex = Integer.valueOf(intent
							.getStringExtra("subindex2"));
					((PageProvider) object).releasePage(subindex);
					object = ((PageProvider) object).getPage(subindex);
					if (object != null && object instanceof PageProvider
							&& intent.hasExtra("subindex3")) {
						subindex = Integer.valueOf(intent
								.getStringExtra("subindex3"));
						((PageProvider) object).releasePage(subindex);
					}
				}
			}
		}
	}


	/**
	 * Marks the push message with this id as read.
	 */
	private void saveLastPushId(String id) {

		PushOptionsHelper.markMessageRead(id);

	}

	@Override
	protected void onInitViews() {

	}

	@Override
	protected void onInitData() {

	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		return null;
	}


	@Override
	public void initView() {
		super.initView();
		mainBinding = (ActivityMainBinding) bindContentView(R.layout.activity_main);
		// When EMApplication.initState is -1, no tabs, monitor, receiver or push handling are set
		// up. toolBar and the receiver field stay null, which getCurrentPage and onDestroy
		// tolerate.
		if (EMApplication.initState == -1) {
			Logger.log("EMPUSH", "main lifestauts == -1  return");
			return;
		}


		initTabs();
		// Unregistering any earlier monitor keeps a repeated initView from leaving two registered.
		if (networkMonitor != null) {
			networkMonitor.unregister();
		}
		networkMonitor = new NetworkMonitor(this);
		networkMonitor.setListener(new NetworkMonitor.ConnectionListener() {
			@Override
			public void onConnectionChanged(boolean connected, int type) {
				// Connection changes are written into static DataModule fields for other code to
				// read.
				DataModule.G_CURRENT_NETWORK_TYPE = type;
				DataModule.G_CURRENT_NETWORK_AVAILABLE = connected;
			}
		});
		networkMonitor.register();


		//初始化一键登陆SDK
		OneKeyLoginManager.getInstance().initAuthSdk("YOUR_ONE_KEY_LOGIN_SECRET");


		//4s延时任务：版本更新检测
		scheduleDelayedTask();


		if (EMApplication.getInstance().getStockServiceConnection() != null) {
			EMApplication.getInstance().getStockServiceConnection().subscribeUserEvents();
		}

		// A pending push is stored as a route in processName and a message id in launchTime, where
		// -1 means no id.
		if (Util.isNotEmpty(EMApplication.processName)) {
			long messageId = EMApplication.launchTime;
			String processName = EMApplication.processName;
			//重置待处理的推送数据
			EMApplication.launchTime = -1;
			EMApplication.processName = null;

			Logger.log("EMPUSH", "MainAct ->initActivity ->lastPush:" + processName);

			String path = "";
			// With an id, a source key is built under the "xxts" tag and appended to the route,
			// and the message is marked read. Without an id, the route opens unchanged and path
			// stays empty.
			if (messageId != -1) {
				path = AdSourceTracker.buildSourceKey(true,
						"xxts", messageId);
				Logger.log("EMPUSH", "qqq:sourcePath: " + path);

				processName = AdSourceTracker.appendSourcePath(path, processName);

				saveLastPushId("" + messageId);
			}

			AppRouter.openRoute(this, processName, "push");

			AnalysisUtil.addEventRecord(EventId.getInstance().Message_ClickNotification,
					PageId.getInstance().Main_Home,
					AnalysisUtil.getJsonString(
							"id", messageId,
							"openPage", processName));

			// The source path is uploaded only when it was built, that is, only for pushes that
			// carried an id.
			if (messageId != -1 && Util.isNotEmpty(path)) {
				AdSourceTracker.uploadSourcePath(path, DateUtils.getTimestampFixed());
			}
		}

		// The boot ad is shown only after the privacy agreement has been accepted.
		if (LoginManager.isPrivacyAgreed()) {
			BootAdManager.getInstance().showBootAd(this);
		}

		// Runs after any push routing; a failed check finishes the activity and exits the process.
		verifyCertificate();
		registerTradeReceiver();

		// The registration event, carrying the hardware fingerprint, is recorded only when both
		// system-level and app-level push are on.
		if (PushHelper.isOsPushOn() && PushHelper.isPushEnabled()) {
			AnalysisUtil.addEventRecord(EventId.getInstance().Message_RegisterTPNS,
					PageId.getInstance().Main_Home, AnalysisUtil.getJsonString("guid",
							AppUtil.getHardwareFingerprint()));
		}

		if (LoginManager.autoLoginEnabled) {

			// The flag is cleared only when the request emits a result, observed on the main
			// thread; if no result arrives, it stays set for the next initView.
			LoginManager.setPrivacyAgreement(true).observeOn(AndroidSchedulers.mainThread()).subscribe(new cn.galvizo.acg.share.SimpleObserver<ApiResult>() {
				@Override
				public void onNext(ApiResult result) {
					LoginManager.autoLoginEnabled = false;
				}
			});
		}

	}

	@Override
	public boolean onConfigTitleBar(Bar titleBar, BarMenu menu) {
		return false;
	}

	@Override
	public boolean isTitleBarVisible() {
		return false;
	}


	@Override
	public void onMenuItemSelected(BarItem item) {

	}

	/**
	 * 4s后要处理的延时任务
	 */
	private void scheduleDelayedTask() {
		// The timer emits one value after 4000 ms. It is observed on the main thread, so the
		// update check runs on the UI thread even if the user has left this screen.
		Observable
				.timer(4 * 1000, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new cn.galvizo.acg.share.SimpleObserver<Long>() {

					@Override
					public void onNext(Long enent) {
						AppUpdateChecker.checkUpdateAuto(MainAct.this);
					}

				});
	}

	@Override
	public void receiveData(Intent intent) {
		super.receiveData(intent);

		// An exit_app extra ends the process before any URI handling.
		if (intent != null && intent.getBooleanExtra("exit_app", false)) {
			exitApp();
			return;
		}

		// open_page and exdata are copied from the data URI into the static EMApplication fields
		// that initView reads and clears.
		if (intent != null && intent.getData() != null) {
			Uri uri = intent.getData();
			String lastPush = uri.getQueryParameter("open_page");
			String exdata = uri.getQueryParameter("exdata");
			if (!Util.isEmpty(lastPush)) {
				EMApplication.processName = lastPush;
			}

			try {
				// A missing or malformed exdata makes the parse throw. The error is logged and
				// launchTime keeps its old value, while an open_page already stored still applies.
				JSONObject exMessage = new JSONObject(exdata);
				if (exMessage.has("messageId")) {
					EMApplication.launchTime = exMessage.getLong("messageId");
					Logger.log("EMPUSH", "receiveData getMessageId:", EMApplication.launchTime);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Logger.log("EMPUSH", "receiveData err:", e.getMessage());
			}
		}
	}

	public Page getCurrentPage() {
		// Returns null before initTabs has run or when the toolbar reports a position outside
		// pages.
		if (toolBar == null) {
			return null;
		}

		int index = toolBar.getCurrentItem();
		if (index < 0 || index >= pages.length) {
			return null;
		}
		return pages[index];
	}

	@Override
	public void onAutoRefresh() {

	}


	@Override
	public int getEnterAnim() {
		return 0;
	}

	@Override
	public int getExitAnim() {
		return 0;
	}

	@Override
	protected void receiveNewData(Intent intent) {
		super.receiveNewData(intent);

		processIntent(intent);
	}

	private void processIntent(Intent intent) {
		// Same exit check as receiveData, because intents delivered later arrive here instead.
		if (intent != null && intent.getBooleanExtra("exit_app", false)) {
			exitApp();
			return;
		}

		if (intent != null && intent.getData() != null) {
			Uri uri = intent.getData();
			String lastPush = uri.getQueryParameter("open_page");
			String exdata = uri.getQueryParameter("exdata");

			// -1 means the URI carried no usable message id.
			long getMessageId = -1;
			try {
				JSONObject exMessage = new JSONObject(exdata);
				if (exMessage.has("messageId")) {
					getMessageId = exMessage.getLong("messageId");
					Logger.log("EMPUSH", "messageId:", getMessageId);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The click event is recorded for any data URI, even one without open_page.
			AnalysisUtil.addEventRecord(EventId.getInstance().Message_ClickNotification,
					PageId.getInstance().Main_Home,
					AnalysisUtil.getJsonString(
							"id", getMessageId,
							"openPage", lastPush));

			// With an open_page, the route is opened and the method returns, so index extras on
			// the same intent are ignored.
			if (!Util.isEmpty(lastPush)) {
				// The source path is uploaded before it is appended to the route, unlike initView,
				// which appends first and uploads last.
				if (getMessageId != -1) {
					saveLastPushId("" + getMessageId);

					String path = AdSourceTracker.buildSourceKey(true,
							"xxts", getMessageId);
					Logger.log("EMPUSH", "qqq:sourcePath:" + path);
					AdSourceTracker.uploadSourcePath(path,
							DateUtils.getTimestampFixed());

					lastPush = AdSourceTracker.appendSourcePath(path, lastPush);


				}
				AppRouter.openRoute(MainAct.this, lastPush, "push");

				return;
			}
		}

		// Exceptions from parsing or indexing in openPageFromIntent are caught here, so a
		// malformed intent does not crash the main screen.
		try {
			openPageFromIntent(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 显示学习Item是否需要已阅读气泡提示
	 *
	 * @param visible
	 */
	public void setLearnMenuVisible(boolean visible) {
		// initTabs must have run first, since the learn binding is created there. learnEnabled is
		// static and therefore shared beyond this instance.
		learnMenuBinding.setLearned(visible);
		learnEnabled = visible;
	}

	@Override
	public void onBackPressedSupport() {

		// Fragments on the back stack are popped first; the exit logic runs only on the bare main
		// screen.
		if (getFragmentMgr().getBackStackEntryCount() >= 1) {
			pop();
			return;
		}
		//判断是否退出程序
		long currentTime = System.currentTimeMillis();
		// A second press within 1200 ms exits. For example, presses at 10000 and 10900 ms (900
		// apart) exit, while presses at 10000 and 11500 only show the hint again and restart the
		// window.
		if (currentTime - lastBackPressTime < 1200) {
			// Option goods are saved to the database first, because exitApp ends the process
			// shortly after.
			OptionGoodsManager.getInstance().saveToDb();
			exitApp();
			Logger.log("app", "exit app", "isTaskRoot:", MainAct.this.isTaskRoot());
		} else {
			lastBackPressTime = currentTime;
			DialogHelper.showToast("再按一次退出应用");
		}
	}

	/**
	 * 回收资源并强制退出
	 */
	private void exitApp() {
		// Finish, notify analytics, then end the process 300 ms later.
		MainAct.this.finish();
		MobclickAgent.onKillProcess(MainAct.this);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				System.exit(0);
			}
		}, 300);
	}

	/**
	 * 构建页面跳转的索引参数串
	 *
	 * @param params 各级页面索引
	 * @return
	 */
	public static String buildIndexParams(int... params) {
		// For example, buildIndexParams(0, 1, 3) gives "index=0&subindex1=1&subindex2=3". Values
		// past the fourth are dropped, and the keys match the extras openPageFromIntent reads.
		if (params == null || params.length == 0) {
			return "";
		}
		StringBuilder index = new StringBuilder();
		index.append("index=" + params[0]);
		if (params.length > 1) {
			index.append("&subindex1=" + params[1]);
		}
		if (params.length > 2) {
			index.append("&subindex2=" + params[2]);
		}
		if (params.length > 3) {
			index.append("&subindex3=" + params[3]);
		}

		return index.toString();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The bottom toolbar is hidden whenever the screen is not in portrait.
		if (!Util.isScreenPortrait()) {
			mainBinding.toolBar.setVisibility(View.GONE);
		} else {
			mainBinding.toolBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both subscriptions are bound to the next pause, so each resume starts a fresh pair
		// without piling up earlier ones.
		subscribeLoginEvents();
		startPeriodicRefresh();
	}

	/**
	 * 订阅直播课程事件
	 */
	private void subscribeLoginEvents() {
		RxBus.getDefault().toObservable(LiveCourseEvent.class)
				.compose(this.bindUntilEvent(ActivityEvent.PAUSE))
				.subscribe(new ActionObserver<LiveCourseEvent>() {
					@Override
					public void handleValue(LiveCourseEvent liveCourseEvent) {
						// The learn badge is set only for events belonging to the logged-in user,
						// and only while the learn home page is not in the foreground.
						if (liveCourseEvent.userId == UserManager.getInstance().getUid()) {//当前登陆用户
							if (!LearnHomePage.isForeground) { //基础课堂页
								MainAct.this.setLearnMenuVisible(true);
							}
						}
					}
				});
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 开始定时刷新直播状态
	 */
	private void startPeriodicRefresh() {
		// The check runs once at once, then every 300000 ms (five minutes) until the activity
		// pauses.
		LearnLiveUtils.checkExistLivingVideo();
		Observable.interval(5 * 60 * 1000, 5 * 60 * 1000, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindUntilEvent(ActivityEvent.PAUSE))
				.subscribe(new SimpleObserver<Long>() {
					@Override
					public void onNext(Long code) {
						LearnLiveUtils.checkExistLivingVideo();
					}
				});
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (mShouldRecordBootTime) {
			if (hasFocus) {
				mShouldRecordBootTime = false;
				// Stores milliseconds since BootAdManager.bootTimeMillis; for example, a boot at
				// 1000 and first focus at 3500 stores 2500 under key_boot_time.
				Util.getDBHelper().putLong("key_boot_time", System.currentTimeMillis() -
						BootAdManager.bootTimeMillis);
			}
		}
	}

	/**
	 * 注册交易相关系统消息接收器
	 */
	private void registerTradeReceiver() {
		IntentFilter timerfilter = new IntentFilter();
		// The receiver listens for these three actions. It is registered once per full initView
		// and unregistered in onDestroy.
		timerfilter.addAction("android.intent.action.EstockLoginReceiver");
		timerfilter.addAction("android.intent.action.EstockOpenAccountReceiver");
		timerfilter.addAction("android.intent.action.EstockClearLoginReceiver");
		tradeMsgReceiver = new TradeMsgReceiver();
		registerReceiver(tradeMsgReceiver, timerfilter);
	}

	/**
	 * 注销交易相关系统消息接收器
	 */
	private void unregisterTradeReceiver() {
		if (tradeMsgReceiver != null) {
			unregisterReceiver(tradeMsgReceiver);
		}
	}

	/**
	 * 切换主题时重置各items背景
	 */
	@Override
	public void applyTheme() {
		super.applyTheme();
		ImageItem option = null;
		// Each bar item whose getResourceId is 0 to 3 is cast to ImageItem and given the theme
		// colour for market, strategy, home or fund, following the build order in initTabs. Items
		// with other ids keep their current look.
		for (int i = 0; i < toolBar.getBarMenu().getItems().size(); i++) {
			if (toolBar.getBarMenu().getItems().get(i).getResourceId() == 0) {
				option = (ImageItem) toolBar.getBarMenu().getItems().get(i);
				option.setResId(ThemeUtil.getTheme().businessColor);
			}
			if (toolBar.getBarMenu().getItems().get(i).getResourceId() == 1) {
				option = (ImageItem) toolBar.getBarMenu().getItems().get(i);
				option.setResId(ThemeUtil.getTheme().strategyColor);
			}
			if (toolBar.getBarMenu().getItems().get(i).getResourceId() == 2) {
				option = (ImageItem) toolBar.getBarMenu().getItems().get(i);
				option.setResId(ThemeUtil.getTheme().homeColor);
			}

			if (toolBar.getBarMenu().getItems().get(i).getResourceId() == 3) {
				option = (ImageItem) toolBar.getBarMenu().getItems().get(i);
				option.setResId(ThemeUtil.getTheme().fundColor);
			}
		}
		// Redraws the toolbar so the new colours appear.
		toolBar.refresh();
	}

}

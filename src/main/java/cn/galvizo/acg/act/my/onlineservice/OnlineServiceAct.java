/*
 * Runs a customer-service chat screen over the IM client: the static entry points check login
 * state and start the activity with a "code" and "title" extra. initView binds the layout, creates
 * the view model, wires views and listeners, sends the entry code and subscribes to IM events.
 * Each resume restarts IM, loads history or new messages, starts a 5-second polling loop and
 * listens for network changes. Pause undoes the polling and network parts, and destroy saves the
 * keyboard height. Input switches between the soft keyboard and a panel sized to the last measured
 * keyboard height, with the list's layout params pinned and reset so the list does not jump.
 */
package cn.galvizo.acg.act.my.onlineservice;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ButtonClickListener;
import app.dialog.DialogHelper;
import app.dialog.MessageDialog2;

import cn.galvizo.acg.data.config.DynamicConfig;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.camera.PhotoPicker;
import cn.galvizo.acg.helper.rxbus.NetworkChangeEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.EmojiBuilder;
import cn.galvizo.acg.util.PermissionUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.EmojiPagerLayout;
import cn.galvizo.acg.widget.PhotoViewPop;
import cn.galvizo.emim.IM;
import cn.galvizo.emim.event.ImDisconnectEvent;
import cn.galvizo.emim.event.ImEvent;
import cn.galvizo.emim.event.ImGroupCreateEvent;
import cn.galvizo.emim.event.ImLoginEvent;
import cn.galvizo.emim.event.ImLoginFailEvent;
import cn.galvizo.emim.event.ImMsgConfirmEvent;
import cn.galvizo.emim.event.ImMsgDownloadedEvent;
import cn.galvizo.emim.event.ImNewMsgEvent;
import cn.galvizo.emim.pojo.Msg;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActOnlineServiceBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements PhotoCallback so the PhotoPicker built in initView can report a chosen or captured
 * file path. onPhotoReady turns that path into an image message.
 */
public class OnlineServiceAct extends BindingActivityImpl implements PhotoPicker.PhotoCallback {

	/**
	 * Uses the default title; the code travels as the "code" extra, which initView reads and
	 * loadMessages sends.
	 */
	public static void startWithCode(Context ctx, String code) {
		startWithTitle(ctx, code, "在线客服-益盟IM");
	}

	/**
	 * The "code" extra is read in initView and the "title" extra in onConfigTitleBar, so both keys
	 * must stay in step with those readers.
	 */
	public static void startWithTitle(Context ctx, String code, String title) {
		Intent i = new Intent(ctx, OnlineServiceAct.class);
		i.putExtra("code", code);
		i.putExtra("title", title);
		ctx.startActivity(i);
	}

	public static void startFromPersonalCenter(Context ctx) {
		startIfLoggedIn(ctx, "个人中心-客服-在线客服");
	}

	/**
	 * Returns true only when the user has a login type and IM is logged in, and then opens the
	 * chat. Otherwise it returns false after a toast, or after a dial dialog when loginFailReason
	 * is -2.
	 */
	public static boolean startIfLoggedIn(Context ctx, String code) {
		if (!UserManager.getInstance().hasLoginType()) {
			DialogHelper.showToast("网络异常，暂不能操作");
			return false;
		}

		if (!IM.instance.isLogin()) {
			if (IM.instance.loginFailReason == -2) {
				String phone_guest;
				// The phone number comes from dynamic config when services exist and carry a
				// non-empty phone; otherwise it falls back to the string resource.
				if (DynamicConfig.getInstance().getServices() != null
					&& Util.isNotEmpty(DynamicConfig.getInstance().getServices().phone)) {
					phone_guest = DynamicConfig.getInstance().getServices().phone;
				}
				else {
					phone_guest = ResUtil.getRString(R.string.my_service_phone_no);
				}

				// Copied into a final local so the anonymous listener below can capture it.
				final String phone = phone_guest;

				String title = "温馨提示";
				String text = ResUtil.getRString(R.string.im_register_fail) + phone;
				DialogHelper.showDialog(ctx, title, text, "拨打", "取消", new ButtonClickListener() {
					@Override
					public void onClickCancelBtn() { }

					@Override
					public void onClickConfirmBtn() {
						// ACTION_DIAL only opens the dialer with the number filled in; the user
						// still has to place the call.
						Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
						ctx.startActivity(intent);
					}
				});
			}
			else {
				DialogHelper.showToast("IM登录中，请稍候再试");
			}
			return false;
		}

		OnlineServiceAct.startWithCode(ctx, code);

		return true;
	}


	private ActOnlineServiceBinding binding;

	/**
	 * Holds the chat adapter and all send, load and reload operations; created once in initView
	 * before any view wiring uses it.
	 */
	private OnlineServiceViewModel presenter;
	private PhotoPicker cameraHelper;
	private InputMethodManager inputMethodManager;
	private LinearLayoutManager layoutManager;
	private String serviceCode;
	/**
	 * Keyboard height in pixels: loaded from storage or set to a 300dp default, updated by the
	 * global layout listener, and saved in onDestroy.
	 */
	private int softKeyboardHeight;
	/**
	 * Set and cleared only by the global layout listener, so the one-time actions on keyboard open
	 * run once per open.
	 */
	private boolean keyboardShown;

	private Disposable pollingDisposable;
	/**
	 * Timestamps used by the polling loop to throttle IM re-init and entry-code resends to one
	 * every 20 seconds each.
	 */
	private long lastLoginAttemptTime;
	private long lastSyncTime;

	private MessageDialog2 cameraPermissionDialog;
	private MessageDialog2 storagePermissionDialog;
	/**
	 * Built lazily by showImLoginFailDialog and reused; the group-create event dismisses it if it
	 * is showing.
	 */
	private MessageDialog2 phoneDialog;
	private Disposable imEventDisposable;
	private Disposable networkDisposable;

	@Override
	public void initView() {
		super.initView();
		// Must run before anything below, since every helper reads views through binding.
		binding = (ActOnlineServiceBinding) bindContentView(R.layout.act_online_service);
		presenter = new OnlineServiceViewModel();

		setTitleBarId(R.id.view_titlebar);
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		// This activity is both the host and the callback, so picked photos come back to
		// onPhotoReady.
		cameraHelper = new PhotoPicker(this, this, 2);

		// initViews needs presenter to exist because it binds the adapter to the list.
		initViews();
		initListeners();

		// serviceCode has to be set before loadMessages, which sends it at once and stamps
		// lastSyncTime so polling does not resend it for 20 seconds.
		if (getIntent().hasExtra("code")) serviceCode = getIntent().getStringExtra("code");
		loadMessages();

		// Subscribed here and disposed only in onDestroy, so IM events are still handled while the
		// screen is paused.
		subscribeImEvents();
	}

	@Override
	protected void onInitViews() {

	}

	@Override
	protected void onInitData() {

	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		// Exposes the view model as this screen's only lifecycle helper.
		List<BaseViewModel> list = new ArrayList<>();
		list.add(presenter);
		return list;
	}

	/**
	 * 特殊处理物理键返回键
	 */
	@Override
	public void onBackPressed() {
		// A first back press only closes the panel and restores d hidden and c shown, the same
		// trio used elsewhere; a later press finishes as usual.
		if (binding.switchLayout.isShown()) {
			binding.switchLayout.setVisibility(View.GONE);
			binding.d.setVisibility(View.INVISIBLE);
			binding.c.setVisibility(View.VISIBLE);
		}
		else
			super.onBackPressed();
	}

	@Override
	public boolean onConfigTitleBar(Bar bar, BarMenu mainMenu) {
		View view = LayoutInflater.from(this).inflate(2131494173, null);
		// Item id 0 is the one onMenuItemSelected matches to finish the activity.
		BarItem viewItem = new ViewItem(0, view);
		viewItem.setAlign(TitleBar.Region2.LEFT);
		mainMenu.add(viewItem);

		String title = "";
		if (getIntent().hasExtra("title")) title = getIntent().getStringExtra("title");

		// Falls back to a default title when the extra is missing or empty.
		BarItem titleItem = new TextItem(1, Util.isEmpty(title) ? "在线客服" : title);
		titleItem.setAlign(TitleBar.Region2.CENTER);
		mainMenu.add(titleItem);

		return true;
	}

	@Override
	public void onPhotoReady(String photoPath) {
		sendPresetMessage(photoPath);
	}

	@Override
	public void onMenuItemSelected(BarItem item) {
		super.onMenuItemSelected(item);

		switch (item.getResourceId()) {
			// Matches the ViewItem id 0 added in onConfigTitleBar.
			case 0:
				this.finish();
				break;
		}
	}

	private String getPageId() {
		return PageId.getInstance().OnlineService_Chat;
	}

	@Override
	protected void onPageStay(long time) {
		super.onPageStay(time);
		AnalysisUtil.addPageRecord(time, getPageId(), null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		cameraHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// Saves the last measured keyboard height so the panel opens at the same height on the
		// next visit before the keyboard has been seen.
		if (softKeyboardHeight != 0) {
			// Key shared with loadKeyboardHeight, which reads it on the next start.
			Util.getDBHelper().putInt("key_system_softkeyboard_height", softKeyboardHeight);
		}

		disposeImSubscription();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Cancels the 5-second timer so no polling runs while paused; onResume starts a fresh one.
		stopPolling();
		presenter.onStart();

		hideKeyboard();
		// Network listening is paired with onResume, unlike the IM subscription, which lives until
		// destroy.
		disposeNetworkSubscription();

		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Starts IM on every resume; startPolling's first tick then fires at once.
		IM.instance.start();
		startPolling();

		presenter.pullOfflineMsgs();

		// 无缓存
		if (Util.isEmpty(presenter.adapter.getData())) {
			presenter.loadRecentMsgs(new SimpleObserver<List<OnlineServiceItem>>() {
				@Override
				public void onNext(List<OnlineServiceItem> value) {
					if (Util.isNotEmpty(value)) {
						binding.chatList.scrollToPosition(presenter.adapter.getItemCount() - 1);
					}
				}
			});
		}
		else {
			loadLatestMessages();
		}

		// Any old network subscription is disposed inside before the new one is made.
		subscribeNetworkEvents();
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		initStatusBar();
		// Loading comes before applyKeyboardHeight so the panel already has the stored or default
		// height before the first layout.
		loadKeyboardHeight();
		listenKeyboardVisibility();

		applyKeyboardHeight();
		initRecyclerView();

		initInputFilters();

		// Shows n only until a group exists; IM login and group-create events hide it later.
		binding.n.setVisibility(presenter.isGroupCreated() ? View.GONE : View.VISIBLE);
	}

	private void initInputFilters() {
		// Copies the current filters into an array one slot longer, so the new filter is appended
		// and existing ones such as a length limit are kept.
		InputFilter[] filters = Arrays.copyOf(binding.inputEdit.getFilters(), binding.inputEdit.getFilters().length + 1);
		InputFilter emojiFilter = new InputFilter() {
			@Override public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				// Returning "" drops the whole inserted chunk and returning source keeps it. Text
				// that fails the GB2312 check and is not an emoji-map key is rejected as a unit,
				// so a pasted string is either accepted or dropped as a whole.
				if (Util.isEmpty(source)) return "";
				if (!Util.isCharset(source, "GB2312") && EmojiBuilder.emojiMap.getKey(source.toString()) == null)
					return "";
				return source;
			}
		};
		filters[filters.length - 1] = emojiFilter;
		binding.inputEdit.setFilters(filters);
	}

	private void initStatusBar() {
		// From KitKat on, the status bar is made translucent and a colored view of its height is
		// added to the decor. The content root is set to fit system windows so the layout is
		// padded below it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4全透明状态栏 
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			View statusBarView = createStatusBarView(this,
				ThemeUtil.getTheme().statusBarColor);
			ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
			decorView.addView(statusBarView);
			ViewGroup contentView = (ViewGroup) this.findViewById(android.R.id.content);
			ViewGroup rootView = (ViewGroup) contentView.getChildAt(0);
			rootView.setFitsSystemWindows(true);
			rootView.setClipToPadding(true);
		}
	}

	/**
	 * 初始化消息列表
	 */
	private void initRecyclerView() {
		layoutManager = new LinearLayoutManager(this);
		binding.chatList.setLayoutManager(layoutManager);
		presenter.adapter.bindToRecyclerView(binding.chatList);

		LinearLayout emptyView = new LinearLayout(this);
		// A 1-pixel-wide, 10dp-high footer leaves a gap under the last message.
		emptyView.setLayoutParams(new RecyclerView.LayoutParams(1, ResUtil.dip2px(10f)));
		presenter.adapter.addFooterView(emptyView);

		binding.chatList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right,
				int bottom, int oldLeft, int oldTop, int oldRight,
				int oldBottom) {
				// Scrolls to the end when the list's bottom edge moves down by more than 80dp, for
				// example when the keyboard or panel closes. Moving from 1200 to 1500 gives 300px,
				// which is over 240px at density 3.
				if (bottom - oldBottom > ResUtil.dip2px(80)) {
					binding.chatList.scrollToPosition(presenter.adapter.getItemCount() - 1);
				}
			}
		});
	}

	/**
	 * 监听软键盘显隐状态
	 */
	private void listenKeyboardVisibility() {
		binding.getRoot().getViewTreeObserver()
			.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				private Rect sVisibleFrame = new Rect();

				@Override
				public void onGlobalLayout() {
					// The visible frame excludes the keyboard, so root height minus frame bottom
					// gives its height. With a 2000px screen and frame bottom 1200 that is 800,
					// above the 20% threshold of 400, so it counts as shown; a 120px gap does not.
					getWindow().getDecorView().getWindowVisibleDisplayFrame(sVisibleFrame);
					int screenHeight = getWindow().getDecorView().getRootView().getHeight();

					// 软键盘的高度
					int keyboardHeight = screenHeight - sVisibleFrame.bottom;
					if (keyboardHeight > screenHeight * 0.2) {
						softKeyboardHeight = keyboardHeight;
						applyKeyboardHeight();

						// Only the first layout after the keyboard opens resets the list weight,
						// hides the panel and scrolls to the end; later layouts while it stays
						// open only refresh the panel height.
						if (!keyboardShown) {
							keyboardShown = true;
							resetMessageListHeight();
							binding.switchLayout.setVisibility(View.GONE);
							binding.chatList.scrollToPosition(presenter.adapter.getItemCount() - 1);
						}
					}
					else if (keyboardShown) {
						keyboardShown = false;
						resetMessageListHeight();
					}
				}
			});
	}

	/**
	 * 加载最新消息
	 */
	private void loadLatestMessages() {
		// Scrolls only when new items arrived, so an empty fetch leaves the reading position
		// alone.
		presenter.loadNewMsgs(new SimpleObserver<List<OnlineServiceItem>>() {
			@Override
			public void onNext(List<OnlineServiceItem> value) {
				if (Util.isNotEmpty(value)) {
					binding.chatList.scrollToPosition(presenter.adapter.getItemCount() - 1);
				}
			}
		});
	}

	/**
	 * 固定消息列表高度
	 */
	private void fixMessageListHeight() {
		int height = binding.chatList.getHeight();
		// Height is 0 before the first layout, and pinning 0 with weight 0 would collapse the
		// list, so it returns early.
		if (height <= 0) return;

		// Pinning the current pixel height with weight 0 keeps the list from jumping while the
		// keyboard closes and the panel opens in its place. resetMessageListHeight undoes this
		// with height 0 and weight 100.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)binding.chatList.getLayoutParams();
		// Pinning the current pixel height with weight 0 freezes the list while the keyboard and
		// panel swap places.
		params.height = height;
		params.weight = 0;
	}

	/**
	 * 重置消息列表高度
	 */
	private void resetMessageListHeight() {
		// Restores weight sizing: height 0 with weight 100 lets the list fill the space the
		// LinearLayout has left over.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)binding.chatList.getLayoutParams();
		if (params.height != 0) {
			params.height = 0;
		}
		if (params.weight != 100) {
			params.weight = 100;
		}
	}

	/**
	 * 发送图片消息
	 */
	private void sendPresetMessage(final String photoPath) {
		// Sending is posted 100ms later on the input view. The scroll runs only after the view
		// model emits the sent Msg, so the new item is already in the adapter.
		binding.inputEdit.postDelayed(new Runnable() {
			@Override
			public void run() {
				presenter.sendImage(photoPath, new SimpleObserver<Msg>() {
					@Override
					public void onNext(Msg value) {
						binding.chatList.scrollToPosition(presenter.adapter.getItemCount() - 1);
					}
				});
			}
		}, 100);
	}

	private void sendTypedMessage() {
		binding.inputEdit.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The text is read when the delayed task runs, not at click time, and trimmed.
				// Whitespace-only input sends nothing and leaves the field as it is.
				String text = binding.inputEdit.getText().toString().trim();
				if (text.length() == 0) return;

				presenter.sendText(text);
				binding.inputEdit.setText("");
				binding.chatList.scrollToPosition(presenter.adapter.getItemCount() - 1);
			}
		}, 100);
	}

	/**
	 * 发送入口代码并记录同步时间
	 */
	private void loadMessages() {
		// A missing code is sent as an empty string rather than null.
		presenter.sendAdText(Util.isEmpty(serviceCode) ? "" : serviceCode);
		lastSyncTime = DateUtils.getTimestampFixed();
	}

	/**
	 * 启动消息轮询
	 */
	private void startPolling() {
		// Cancels any earlier timer so only one polling loop runs at a time.
		stopPolling();

		// The first tick fires immediately, then every 5 seconds, delivered on the main thread.
		// onSubscribe stores the disposable so stopPolling can cancel it.
		Observable.interval(0, 5, TimeUnit.SECONDS)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new SimpleObserver<Long>() {
				@Override
				public void onSubscribe(Disposable d) {
					pollingDisposable = d;
				}

				@Override
				public void onNext(Long value) {
					// Each tick checks message timeouts before the two throttled recovery steps.
					presenter.checkTimeOutMsgs();

					// While the user is logged in but IM is not, IM is re-initialized at most once
					// per 20 seconds. lastLoginAttemptTime starts at 0, so the first eligible tick
					// retries at once.
					if (UserManager.getInstance().hasLoginType() && !IM.instance.isLogin()
						&& DateUtils.getTimestampFixed() - lastLoginAttemptTime > 20 * 1000) {
						IM.init(Util.getApplicationContext());
						lastLoginAttemptTime = DateUtils.getTimestampFixed();
					}

					// Until a group exists, the entry code is resent at most every 20 seconds
					// after the previous send stamped lastSyncTime.
					if (UserManager.getInstance().hasLoginType() && IM.instance.isLogin() && !presenter.isGroupCreated()
						&& DateUtils.getTimestampFixed() - lastSyncTime > 20 * 1000) {
						loadMessages();
					}
				}
			});
	}

	private void stopPolling() {
		if (pollingDisposable != null && !pollingDisposable.isDisposed()) {
			pollingDisposable.dispose();
		}
	}

	/**
	 * 监听IM事件
	 */
	private void subscribeImEvents() {
		// Disposing first keeps a second subscription from handling each event twice.
		disposeImSubscription();

		RxBus.getInstance().toObservable(ImEvent.class).subscribe(new ActionObserver<ImEvent>() {
			@Override
			public void handleValue(ImEvent value) {
				// A new message only fetches newer items, while download and confirm events reload
				// the whole list so changed items are redrawn.
				if (value instanceof ImNewMsgEvent) {
					loadLatestMessages();
				}
				else if (value instanceof ImMsgDownloadedEvent) {
					presenter.reloadMsgs();
				}
				else if (value instanceof ImMsgConfirmEvent) {
					presenter.reloadMsgs();
				}
				else if (value instanceof ImDisconnectEvent) {
					presenter.retryFailedDownloads();
				}
				else if (value instanceof ImLoginEvent) {
					// After login with no group yet, the entry code is sent again. With a group, n
					// is hidden and offline messages fetched, but only the first time while n is
					// still visible.
					if (!presenter.isGroupCreated()) {
						presenter.sendAdText(Util.isEmpty(serviceCode) ? "" : serviceCode);
					}
					else if (binding.n.isShown()) {
						binding.n.setVisibility(View.GONE);
						IM.instance.getOfflineMsg();
					}
				}
				else if (value instanceof ImGroupCreateEvent) {
					// Group creation mirrors the logged-in branch and also closes the phone
					// dialog, since chat is now possible.
					binding.n.setVisibility(View.GONE);
					IM.instance.getOfflineMsg();

					if (phoneDialog != null && phoneDialog.isShowing()) {
						phoneDialog.dismiss();
					}
				}
				else if (value instanceof ImLoginFailEvent) {
					// Only loginFailReason -2 shows the dial dialog; other failures are left to
					// polling's re-init.
					if (IM.instance.loginFailReason == -2) {
						showImLoginFailDialog();
					}
				}
			}

			@Override
			public void onSubscribe(Disposable d) {
				imEventDisposable = d;
			}
		});
	}

	private void disposeImSubscription() {
		if (imEventDisposable != null && !imEventDisposable.isDisposed()) {
			imEventDisposable.dispose();
		}
	}

	/**
	 * 监听网络切换
	 */
	private void subscribeNetworkEvents() {
		disposeNetworkSubscription();

		RxBus.getInstance().toObservable(NetworkChangeEvent.class).subscribe(new ActionObserver<NetworkChangeEvent>() {
			@Override
			public void handleValue(NetworkChangeEvent value) {
				// Only mobile or Wi-Fi change events restart IM; other connection types are
				// ignored.
				if (value.getType() == ConnectivityManager.TYPE_MOBILE || value.getType() == ConnectivityManager.TYPE_WIFI)
					IM.instance.start();
			}

			@Override
			public void onSubscribe(Disposable d) {
				networkDisposable = d;
			}
		});
	}

	private void disposeNetworkSubscription() {
		if (networkDisposable != null && !networkDisposable.isDisposed()) {
			networkDisposable.dispose();
		}
	}

	/**
	 * 设置点击事件监听
	 */
	private void initListeners() {
		presenter.adapter.setListener(new OnlineServiceAdapter.OnActionListener() {
			@Override
			public void onRetryClick(OnlineServiceItem item) {
				// Resends by message type and logs type 1 for text and 2 for image. Other types
				// are not resent, but the list still scrolls to the end.
				if (item.msg.type == Msg.TYPE_MSG) {
					presenter.resendTextMsg(item);
					AnalysisUtil.addEventRecord(EventId.getInstance().OnlineService_ReSend, getPageId(), AnalysisUtil.getJsonString("type", 1));
				}
				else if (item.msg.type == Msg.TYPE_IMG) {
					presenter.resendImageMsg(item);
					AnalysisUtil.addEventRecord(EventId.getInstance().OnlineService_ReSend, getPageId(), AnalysisUtil.getJsonString("type", 2));
				}

				binding.chatList.scrollToPosition(presenter.adapter.getItemCount() - 1);
			}

			@Override
			public void onImageClick(View view, OnlineServiceItem item) {
				PhotoViewPop pop = new PhotoViewPop(OnlineServiceAct.this, item.getFileUri(), view);
				pop.showPopupWindow();
				AnalysisUtil.addEventRecord(EventId.getInstance().OnlineService_ClickImg, getPageId(), null);
			}
		});

		binding.moreLayout.setOnEmojiItemClickListener(new EmojiPagerLayout.OnEmojiItemClickListener() {
			@Override
			public void onEmojiItemClick(View view, int position, String name, String code) {
				// Inserts the emoji's code text at the cursor, so the input filter sees a string
				// that is an emoji-map key and accepts it.
				binding.inputEdit.getEditableText().insert(binding.inputEdit.getSelectionStart(), code);
				AnalysisUtil.addEventRecord(EventId.getInstance().OnlineService_EmojiBtn, getPageId(), null);
			}
		});

		binding.b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalysisUtil.addEventRecord(EventId.getInstance().OnlineService_AddBtn, getPageId(), null);
				// With the panel open on the "more" page f, a second tap returns to the
				// keyboard.
				if (binding.f.isShown() && binding.switchLayout.isShown()) {
					showKeyboard();
				}
				else {
					// The list is pinned only if the keyboard is open, so it keeps its height
					// while the keyboard closes and the panel takes its place.
					if (keyboardShown) fixMessageListHeight();
					hideKeyboard();

					binding.switchLayout.setVisibility(View.VISIBLE);
					binding.f.setVisibility(View.VISIBLE);
					binding.moreLayout.setVisibility(View.GONE);
					binding.d.setVisibility(View.INVISIBLE);
					binding.c.setVisibility(View.VISIBLE);

					// The 50ms delay lets the visibility changes lay out before the list scrolls
					// to the end.
					binding.chatList.postDelayed(new Runnable() {
						@Override
						public void run() {
							binding.chatList.scrollToPosition(presenter.adapter.getItemCount() - 1);
						}
					}, 50);
				}
			}
		});
		binding.c.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalysisUtil.addEventRecord(EventId.getInstance().OnlineService_EmojiBtn, getPageId(), null);
				// Same swap as b, but it shows moreLayout and d and hides f and c.
				if (keyboardShown) fixMessageListHeight();
				hideKeyboard();

				binding.switchLayout.setVisibility(View.VISIBLE);
				binding.f.setVisibility(View.GONE);
				binding.moreLayout.setVisibility(View.VISIBLE);
				binding.d.setVisibility(View.VISIBLE);
				binding.c.setVisibility(View.INVISIBLE);

				binding.chatList.postDelayed(new Runnable() {
					@Override
					public void run() {
						binding.chatList.scrollToPosition(presenter.adapter.getItemCount() - 1);
					}
				}, 50);
			}
		});

		binding.inputEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showKeyboard();
			}
		});
		binding.m.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only raises the keyboard when the input field is visible.
				if (binding.inputEdit.isShown()) showKeyboard();
			}
		});

		// Every text change re-evaluates whether send or b is shown.
		RxTextView.textChanges(binding.inputEdit)
			.subscribeOn(AndroidSchedulers.mainThread())
			.subscribe(new SimpleObserver<CharSequence>() {
				@Override
				public void onNext(CharSequence value) {
					updateSendButton();
				}
			});

		binding.send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sending is refused with a toast until a group exists, since there is nobody to
				// deliver to.
				if (!presenter.isGroupCreated()) {
					DialogHelper.showToastResource(R.string.im_connect_retry_later);
					return;
				}

				sendTypedMessage();
				AnalysisUtil.addEventRecord(EventId.getInstance().OnlineService_Send, getPageId(), null);
			}
		});

		binding.d.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalysisUtil.addEventRecord(EventId.getInstance().OnlineService_ClickKeyboardBtn, getPageId(), null);
				// Refreshes send and b before the input field is shown again.
				updateSendButton();

				binding.inputEdit.setVisibility(View.VISIBLE);
				binding.d.setVisibility(View.INVISIBLE);
				binding.c.setVisibility(View.VISIBLE);

				showKeyboard();
			}
		});

		binding.i.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Gallery access needs a group, then storage permission; a denial opens the reused
				// settings dialog.
				if (!presenter.isGroupCreated()) {
					DialogHelper.showToastResource(R.string.im_connect_retry_later);
					return;
				}

				PermissionUtil.requestPermission(OnlineServiceAct.this, new PermissionUtil.PermissionUtilListener() {
					@Override
					public void onGranted() {
						AnalysisUtil.addEventRecord(EventId.getInstance().OnlineService_AddImgBtn, getPageId(), null);
						openAlbum();
					}

					@Override
					public void onDenied() {
						showStoragePermissionDenied(OnlineServiceAct.this);
					}
				}, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
			}
		});
		binding.h.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The camera needs a group and the CAMERA permission; on denial the camera dialog
				// is shown instead.
				if (!presenter.isGroupCreated()) {
					DialogHelper.showToastResource(R.string.im_connect_retry_later);
					return;
				}

				PermissionUtil.requestPermission(OnlineServiceAct.this, new PermissionUtil.PermissionUtilListener() {
					@Override
					public void onGranted() {
						AnalysisUtil.addEventRecord(EventId.getInstance().OnlineService_ClickCameraBtn, getPageId(), null);
						openCamera();
					}

					@Override
					public void onDenied() {
						showCameraPermissionDenied(OnlineServiceAct.this);
					}
				}, Manifest.permission.CAMERA);

			}
		});

		binding.chatList.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Any touch on the list hides the keyboard and closes the panel. Returning false
				// lets the list still scroll.
				hideKeyboard();
				if (binding.switchLayout.isShown()) {
					binding.switchLayout.setVisibility(View.GONE);
					binding.d.setVisibility(View.INVISIBLE);
					binding.c.setVisibility(View.VISIBLE);
				}
				return false;
			}
		});
	}

	/**
	 * 显示或隐藏发送按钮
	 */
	private void updateSendButton() {
		// Trimmed text decides, so whitespace-only input keeps b visible and send hidden.
		if (binding.inputEdit.getText().toString().trim().length() > 0) {
			binding.send.setVisibility(View.VISIBLE);
			binding.b.setVisibility(View.INVISIBLE);
		}
		else {
			binding.send.setVisibility(View.INVISIBLE);
			binding.b.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 创建和状态栏等高的view
	 */
	private static View createStatusBarView(Activity activity, int color) {
		// 绘制一个和状态栏一样高的矩形
		int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		int statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
		View statusBarView = new View(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			statusBarHeight);
		statusBarView.setLayoutParams(params);
		statusBarView.setBackgroundColor(color);
		return statusBarView;
	}

	private void hideKeyboard() {
		// Hiding uses the input field's window token, which also works when another view has
		// focus.
		inputMethodManager.hideSoftInputFromWindow(binding.inputEdit.getWindowToken(), 0);
	}

	private void showKeyboard() {
		// The list is pinned before the panel hides, so it keeps its size until the keyboard
		// listener resets it.
		if (binding.switchLayout.isShown()) {
			fixMessageListHeight();

			binding.switchLayout.setVisibility(View.GONE);
			binding.d.setVisibility(View.INVISIBLE);
			binding.c.setVisibility(View.VISIBLE);
		}

		// The field takes focus before showSoftInput, since the input method attaches to the
		// focused view.
		binding.inputEdit.requestFocus();
		inputMethodManager.showSoftInput(binding.inputEdit, 0);
	}

	private void applyKeyboardHeight() {
		// 0 means no height is known; loadKeyboardHeight replaces it with a 300dp default, so
		// after initViews this check does not return early.
		if (softKeyboardHeight == 0) return;

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)binding.switchLayout.getLayoutParams();
		// Requests layout only when the height actually changes, because the global layout
		// listener calls this on every layout pass.
		if (params.height != softKeyboardHeight) {
			params.height = softKeyboardHeight;
			binding.switchLayout.requestLayout();
		}
	}

	/**
	 * 加载软键盘高度
	 */
	private void loadKeyboardHeight() {
		// A stored value wins; 0, either saved or missing, falls back to 300dp.
		softKeyboardHeight = Util.getDBHelper().getInt("key_system_softkeyboard_height", 0);
		if (softKeyboardHeight == 0) {
			softKeyboardHeight = ResUtil.dip2px(300f);
		}
	}


	/**
	 * IM登录失败时提示拨打客服电话
	 */
	private void showImLoginFailDialog() {
		// Built once and re-shown if hidden. Both buttons finish the activity, and confirm first
		// opens the dialer with the resource number, not the configured one.
		if (phoneDialog == null) {
			final String phone = ResUtil.getRString(R.string.im_register_fail_phone);
			String title = "温馨提示";
			String text = ResUtil.getRString(R.string.im_register_fail) + phone;
			phoneDialog = DialogHelper.showDialog(OnlineServiceAct.this, title, text, "拨打", "取消", new ButtonClickListener() {
				@Override
				public void onClickCancelBtn() { finish(); }

				@Override
				public void onClickConfirmBtn() {
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
					startActivity(intent);
					finish();
				}
			});
		}
		else if (!phoneDialog.isShowing()) {
			phoneDialog.show();
		}
	}

	/**
	 * 没有拍照权限的弹框
	 */
	private void showCameraPermissionDenied(final BindingActivityImpl activity) {
		if (cameraPermissionDialog == null) {
			// onClickCancelBtn opens the app's settings page and onClickConfirmBtn does nothing.
			// The dialog is built once, and show is skipped while it is already visible.
			cameraPermissionDialog = new MessageDialog2(activity, new ButtonClickListener() {
				@Override
				public void onClickCancelBtn() {
					PermissionUtil.startSettingPage(activity);
				}

				@Override
				public void onClickConfirmBtn() {

				}
			});
			cameraPermissionDialog.setButtons("取消", "去设置");
			cameraPermissionDialog.setMessageGravity(Gravity.LEFT);
			cameraPermissionDialog.setTitle("提示");
			cameraPermissionDialog.setMessageText(ResUtil.getRString(R.string.permission_camera_tip));
		}

		if (cameraPermissionDialog.isShowing()) return;
		cameraPermissionDialog.show();
	}

	/**
	 * 没有SD卡读写权限的弹框
	 */
	private void showStoragePermissionDenied(final BindingActivityImpl activity) {
		if (storagePermissionDialog == null) {
			// Same pattern as the camera dialog, with the storage tip text.
			storagePermissionDialog = new MessageDialog2(activity, new ButtonClickListener() {
				@Override
				public void onClickCancelBtn() {
					PermissionUtil.startSettingPage(activity);
				}

				@Override
				public void onClickConfirmBtn() {

				}
			});
			storagePermissionDialog.setButtons("取消", "去设置");
			storagePermissionDialog.setMessageGravity(Gravity.LEFT);
			storagePermissionDialog.setTitle("提示");
			storagePermissionDialog.setMessageText(ResUtil.getRString(R.string.permission_storage_tip));
		}

		if (storagePermissionDialog.isShowing()) return;
		storagePermissionDialog.show();
	}

	/**
	 * 打开相机拍照
	 */
	private void openCamera() {
		// The result reaches cameraHelper through onActivityResult, and onPhotoReady then sends
		// any reported path as an image.
		cameraHelper.takePhoto();
	}

	/**
	 * 打开相册
	 */
	private void openAlbum() {
		// Goes through the same PhotoPicker callback path as the camera, ending in
		// sendPresetMessage.
		cameraHelper.pickFromGallery();
	}
}

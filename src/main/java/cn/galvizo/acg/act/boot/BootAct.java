/*
 * Runs the launch screen: it gets the privacy agreement, explains permissions once, starts the
 * app's SDKs and services, and then hands off to MainAct. Control starts in initView. If privacy
 * is not yet agreed, showAgreementDialog runs. Cancelling it leads to showPrivacyDialog, and
 * cancelling that exits the app. Confirming either dialog goes to proceedAfterPrivacy. That method
 * shows the permission explanation only until its stored flag is set, then requestPermissions
 * runs. Either permission outcome calls init, which starts the SDKs and the stock service and
 * opens MainAct 250 ms later.
 */
package cn.galvizo.acg.act.boot;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.KeyEvent;

import app.dialog.ButtonClickListener;
import app.dialog.DialogHelper;
import app.dialog.PrivacyAgreementAgainDialog;
import app.dialog.PrivacyAgreementDialog;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.act.main.MainAct;
import cn.galvizo.acg.act.message.PushOptionsHelper;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.LoginManager;
import cn.galvizo.acg.helper.ad.BootAdManager;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.helper.callback.ReadStateStore;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.helper.social.WeChatApi;
import cn.galvizo.acg.service.StockService;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.AppUtil;
import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.acg.util.FontUtils;
import cn.galvizo.acg.util.PermissionUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.util.cos.CosService;
import cn.galvizo.emstock.EMApplication;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityBootBinding;
import cn.galvizo.libempushxinge.PushHelper;
import cn.galvizo.sky.libs.device.DeviceInfo2;
import cn.galvizo.sky.libs.device.FileUtils2;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.widget.dialog.OptionDialogBuilder;
import cn.galvizo.sky.libs.widget.dialog.LinkTextHelper;
import cn.galvizo.video.core.VideoDownloadManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.gensee.vod.VodSite;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BootAct extends BindingActivityImpl {

	private ActivityBootBinding binding;

	/**
	 * Page-stay timestamp taken from onPageStay and passed to AnalysisUtil.addPageRecord in
	 * openMainAct; it stays 0 if onPageStay has not run before the hand-off.
	 */
	private long startTime;

	private static int[] emptyInts = new int[0];

	/**
	 * Shared next step after privacy is accepted, called from both dialogs' confirm buttons and
	 * from initView when the agreement already stands. Once the permission flag is stored, boot
	 * goes straight to init without asking for permissions again.
	 */
	private void proceedAfterPrivacy() {
		if (!isPermissionDescShown()) {
			showPermissionDialog();
		} else {
			init();
		}
	}

	/**
	 * Ends the activity, lets Umeng record the process kill, and only then calls System.exit on a
	 * 300 ms delay. The Handler is created on the main thread here, so the finish already queued
	 * there can run before the process dies.
	 */
	private void exitApp() {
		finish();
		MobclickAgent.onKillProcess(this);
		new Handler().postDelayed(() -> System.exit(0), 300);
	}

	/**
	 * Reached only through init, so no SDK starts before the user accepts privacy and passes the
	 * permission step. Directories made by EMFileUtils.createEMAppFileDir in init are used below
	 * for logs and offline videos.
	 */
	private void initSdks() {
		WeChatApi.getInstance().initApi(EMApplication.getInstance().getApplicationContext());
		PushHelper.init(EMApplication.getInstance().getApplicationContext(),
				RequestUrl.getRequestUrlTag(), PushOptionsHelper.hasEnabledOption());

		initUmeng();

		// The OAID arrives in a callback, so DeviceInfo2 may not hold it yet while the rest of
		// this method runs.
		UMConfigure.getOaid(getBaseContext(), oaid -> DeviceInfo2.getInstance().setMsaOaId(oaid));

		DbHelperHolder.getInstance().getHelper().initialize();

		BootAdManager.getInstance().loadLocalCache();

		UserSetting.init();
		ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
				.setDownsampleEnabled(false)
				.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
				.setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
				.build();
		Fresco.initialize(Util.getApplicationContext(), config);

		AppRouter.registerRoutes();

		initX5Settings();

		ReadStateStore.init();

		// Upload collected logs when log collection is switched on
		String logPath = EMFileUtils.getTempSaveDirPath() + "log/";
		// Either the remote or the local collection flag is enough. The upload path joins the uid
		// and the hardware fingerprint; for uid 42 it becomes "/42_" followed by the fingerprint.
		// Every file in the temp log folder is sent.
		if (Util.getDBHelper().getBoolean("keyLogCollect", false) ||
				Util.getDBHelper().getBoolean("keyLogCollectLocal", false)) {
			String path = "/" + UserManager.getInstance().getUid() + "_" + AppUtil.getHardwareFingerprint();
			CosService.instance().upload(path, null, FileUtils2.getFiles(new File(logPath)), false);
		}

		VodSite.init(Util.getApplicationContext(), null);

		// The download manager is tied to whatever uid UserManager holds at boot time.
		VideoDownloadManager.init(Util.getApplicationContext(), UserManager.getInstance().getUid(), EMFileUtils.getOfflineVideoDirPath());
		// Clear the video players' caches
		try {
			// Each cache cleanup sits in its own try block, so a failure in the first does not
			// skip the second, and neither failure stops boot.
			File file = new File(FileUtils2.getStoragePath());
			if (file.exists()) {
				FileUtils2.deleteDir(new File(file.getAbsolutePath() + "/GSVod/online/cache/hls"));
			}
		} catch (Exception ignore) {
		}
		try {
			File file = getApplicationContext().getExternalCacheDir();
			if (file != null && file.exists()) {
				FileUtils2.deleteDir(new File(file.getAbsolutePath() + "/gensee/vodplayer"));
			}
		} catch (Exception ignore) {
		}
	}

	/**
	 * Lets the X5 web kernel download without Wi-Fi and passes the class-loader options as a
	 * settings map to QbSdk.
	 */
	private void initX5Settings() {
		QbSdk.setDownloadWithoutWifi(true);
		HashMap<String, Object> map = new HashMap<>();
		map.put("use_speedy_classloader", true);
		map.put("use_dexloader_service", true);
		QbSdk.initTbsSettings(map);
	}

	/**
	 * Reads the Umeng app key from the manifest meta-data. If metaData is null or init throws, the
	 * stack trace is printed and boot goes on without Umeng. Manual page mode means pages are only
	 * counted through explicit calls.
	 */
	private void initUmeng() {
		try {
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			String key = appInfo.metaData.getString("UMENG_APPKEY");
			UMConfigure.init(getBaseContext(), key, DataModule.G_APK_CHANEL, UMConfigure.DEVICE_TYPE_PHONE, null);
			MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Both callbacks call init, so refusing permissions never blocks startup. onActivityResult
	 * calls this again after the user returns from the settings page.
	 */
	private void requestPermissions() {
		PermissionUtil.requestBootPermission(this, new PermissionUtil.PermissionUtilListener() {
			@Override
			public void onGranted() {
				Logger.log("BootAct permission onGranted");
				BootAct.this.init();
			}

			@Override
			public void onDenied() {
				Logger.log("BootAct permission onDenied");
				BootAct.this.init();
			}
		});
	}

	/**
	 * Second-chance dialog shown after the first agreement dialog is cancelled. Confirming it
	 * continues boot, and cancelling it exits the app.
	 */
	private void showPrivacyDialog() {
		PrivacyAgreementAgainDialog dialog = new PrivacyAgreementAgainDialog(this).setListener(new ButtonClickListener() {
			@Override
			public void onClickConfirmBtn() {
				LoginManager.autoLoginEnabled = true;
				proceedAfterPrivacy();
			}

			@Override
			public void onClickCancelBtn() {
				exitApp();
			}
		});
		dialog.show();

		// Each link text opens BrowserAct on its own page id; here the privacy text opens the
		// privacy page and the agreement text opens the agreement page.
		OptionDialogBuilder.OnOptionClickListener listener = new OptionDialogBuilder.OnOptionClickListener() {
			@Override
			public void onOptionClick(String text) {
				BrowserAct.startWithPageId(BootAct.this, RequestUrl.ABOUNT_PRIVACY, "");
			}
		};
		OptionDialogBuilder.OnOptionClickListener listener2 = new OptionDialogBuilder.OnOptionClickListener() {
			@Override
			public void onOptionClick(String text) {
				BrowserAct.startWithPageId(BootAct.this, RequestUrl.ABOUNT_AGREENMENT, "");
			}
		};
		OptionDialogBuilder optionDialogBuilder = new OptionDialogBuilder("《隐私政策》")
				.setColor(ThemeUtil.getTheme().highlightColor)
				.setUnderline(false)
				.setListener(listener);

		OptionDialogBuilder optionDialogBuilder2 = new OptionDialogBuilder("《用户协议》")
				.setColor(ThemeUtil.getTheme().highlightColor)
				.setUnderline(false)
				.setListener(listener2);
		List<OptionDialogBuilder> builders = new ArrayList<>();
		builders.add(optionDialogBuilder);
		builders.add(optionDialogBuilder2);
		// The link styling is attached to the dialog's content view after show(), so the view
		// whose text is matched already exists.
		LinkTextHelper.attach(dialog.getContentView())
				.addOptions(builders)
				.build();
	}

	/**
	 * First dialog shown when privacy has not been agreed. Confirming sets
	 * LoginManager.autoLoginEnabled and continues boot; cancelling does not exit but falls back to
	 * showPrivacyDialog.
	 */
	private void showAgreementDialog() {
		PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(this).setListener(new ButtonClickListener() {
			@Override
			public void onClickConfirmBtn() {
				LoginManager.autoLoginEnabled = true;
				proceedAfterPrivacy();
			}

			@Override
			public void onClickCancelBtn() {
				showPrivacyDialog();
			}
		});
		dialog.show();

		OptionDialogBuilder.OnOptionClickListener listener = new OptionDialogBuilder.OnOptionClickListener() {
			@Override
			public void onOptionClick(String text) {
				BrowserAct.startWithPageId(BootAct.this, RequestUrl.ABOUNT_AGREENMENT, "");
			}
		};
		OptionDialogBuilder.OnOptionClickListener listener2 = new OptionDialogBuilder.OnOptionClickListener() {
			@Override
			public void onOptionClick(String text) {
				BrowserAct.startWithPageId(BootAct.this, RequestUrl.ABOUNT_PRIVACY, "");
			}
		};
		OptionDialogBuilder optionDialogBuilder = new OptionDialogBuilder("《用户协议》")
				.setColor(ThemeUtil.getTheme().highlightColor)
				.setUnderline(false)
				.setListener(listener);

		OptionDialogBuilder optionDialogBuilder2 = new OptionDialogBuilder("《隐私政策》")
				.setColor(ThemeUtil.getTheme().highlightColor)
				.setUnderline(false)
				.setListener(listener2);
		List<OptionDialogBuilder> builders = new ArrayList<>();
		// The options are added privacy first and agreement second, the reverse of the order they
		// were built in, so LinkTextHelper gets them in the same order as in showPrivacyDialog.
		builders.add(optionDialogBuilder2);
		builders.add(optionDialogBuilder);
		LinkTextHelper.attach(dialog.getContentView())
				.addOptions(builders)
				.build();
	}

	/**
	 * The permission description comes from resources, with the four permission names coloured in
	 * the theme highlight. The confirm button is the only way forward, because the cancel callback
	 * does nothing.
	 */
	private void showPermissionDialog() {
		DialogHelper.showCenteredTextDialog(this, "温馨提示",
				FontUtils.highlightKeyword(ThemeUtil.getTheme().highlightColor, ResUtil.getRString(R.string.boot_permission_desc), new String[]{"存储权限", "录音权限", "电话权限", "相机权限"}),
				"知道了",
				new ButtonClickListener() {
					@Override
					public void onClickConfirmBtn() {
						// The flag is stored before permissions are requested, so the next launch
						// skips this dialog even if the request is interrupted.
						Util.getDBHelper().putBoolean("g_key_is_shown_permission_desc_before", true);

						requestPermissions();
					}

					@Override
					public void onClickCancelBtn() {
					}
				}, false)
				.setMessageGravity(3);
	}

	/**
	 * The app directories are created before initSdks, which reads paths under them. After the 250
	 * ms timer, openMainAct runs on the main thread because it starts an activity and finishes
	 * this one.
	 */
	private void init() {
		EMFileUtils.createEMAppFileDir();

		initSdks();

		StockService.startAndBind();

		Observable.timer(250, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SimpleObserver<Long>() {
					@Override
					public void onNext(Long aLong) {
						openMainAct();
					}
				});
	}

	@Override
	protected void onInitViews() {

	}

	@Override
	public void initView() {
		Logger.log("qqq boot", "BootAct initActivity");
		EMApplication.initState = 0;

		super.initView();

		setBgColor(-2);
		binding = (ActivityBootBinding) this.bindContentView(R.layout.activity_boot);

		setStatusBarEnabled(false);

		// A user who has already agreed skips both agreement dialogs.
		if(!LoginManager.isPrivacyAgreed())
			showAgreementDialog();
		else
			proceedAfterPrivacy();

	}

	@Override
	protected int checkAutoReboot() {
		return 0;
	}

	@Override
	public void receiveData(Intent intent) {
		super.receiveData(intent);
	}

	@Override
	protected void receiveNewData(Intent intent) {
		super.receiveNewData(intent);
	}

	@Override
	protected void onInitData() {
	}

	/**
	 * Records how long the splash page stayed, using startTime, then opens MainAct with
	 * FLAG_ACTIVITY_CLEAR_TOP and finishes, so the boot screen does not stay on the back stack.
	 */
	public void openMainAct() {
		AnalysisUtil.addPageRecord(startTime, PageId.getInstance().Main_Splash, null);


		Intent intent = new Intent(this, MainAct.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startIntentSafely(intent);
		finish();
	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		return null;
	}

	/**
	 * Returns false on first launch, until the permission dialog's confirm button stores the flag.
	 */
	public boolean isPermissionDescShown() {
		return Util.getDBHelper().getBoolean("g_key_is_shown_permission_desc_before", false);
	}

	@Override
	public boolean isTitleBarVisible() {
		return false;
	}

	@Override
	protected void onPageStay(long time) {
		super.onPageStay(time);
		// Keeps the latest value that the base class reports, and openMainAct reads it.
		this.startTime = time;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the request code for coming back from the settings page asks again; any other
		// result is ignored here.
		if (PermissionUtil.isBackFromSettingPage(requestCode)) {
			requestPermissions();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is ignored on the boot screen
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true consumes the back key so boot cannot be left halfway; every other key
			// still goes to the base class.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
}

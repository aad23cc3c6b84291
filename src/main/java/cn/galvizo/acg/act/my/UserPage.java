/*
 * Runs the personal-center page: each resume recomputes cache size, login state and identity
 * badges, reloads ad, personal-center and access data through MyCenterViewModel, and subscribes to
 * three RxBus events that re-run those loads later. The view model's observable fields drive the
 * bound layout, and click handlers read the same fields back to choose where to navigate. Each
 * settings switch writes a DataModule global and the DB helper, so the choice is kept across
 * restarts. The level-2 gift web dialog and the account-merge confirm dialog compete for the
 * screen, and each checks the other before it shows. initView must run before any other method,
 * because they all read binding and viewModel; the event subscriptions are made on resume and
 * disposed on pause.
 */
package cn.galvizo.acg.act.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import app.dialog.ButtonClickListener;
import app.dialog.ConfirmDialog3;
import app.dialog.DialogHelper;
import app.dialog.LoadingDialog;
import app.dialog.MessageDialog2;
import app.dialog.WebAdDialog;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.act.message.PushOptionsHelper;
import cn.galvizo.acg.act.my.login.LoginAct;
import cn.galvizo.acg.act.my.onlineservice.OnlineServiceAct;
import cn.galvizo.acg.act.my.orders.MyOrdersHomeAct;
import cn.galvizo.acg.act.my.setting.AccountBindAct;
import cn.galvizo.acg.act.my.setting.AutoRefreshSettingAct;
import cn.galvizo.acg.act.my.setting.MessageSettingsAct;
import cn.galvizo.acg.act.my.setting.PrivacySettingAct;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.config.DynamicConfig;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.personalcenter.PersonalCenterResponse;
import cn.galvizo.acg.feedback.FeedbackAct291;
import cn.galvizo.acg.helper.LoginManager;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.helper.update.AppUpdateChecker;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.helper.rxbus.AccessRefreshEvent;
import cn.galvizo.acg.helper.rxbus.AdUpdatedEvent;
import cn.galvizo.acg.helper.rxbus.RefreshEvent2;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.rxbus.ThemeChangeEvent;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.IndexedText;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.EMApplication;
import cn.galvizo.emstock.databinding.PageUserBinding;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.device.FileUtils2;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.widget.dialog.LinkTextHelper;
import cn.galvizo.sky.libs.widget.dialog.OptionDialogBuilder;

import com.facebook.cache.disk.FileCache;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.jakewharton.rxbinding2.view.RxView;
import cn.galvizo.emstock.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Page hosted by an activity through BindingPageImpl; binding and viewModel stay null until
 * initView has run.
 */
public class UserPage extends BindingPageImpl {
    private PageUserBinding binding;
    private MyCenterViewModel viewModel;

    /**
     * Holds the RefreshEvent2 subscription made in subscribeUserEvent, despite its name; it is
     * disposed before each resubscribe and on pause.
     */
    private Disposable loginEventDisposable;
    /**
     * Holds the AdUpdatedEvent subscription from subscribeProfileEvent; disposeProfileSubscription
     * also resets it to null.
     */
    private Disposable profileEventDisposable;
    /**
     * Holds the AccessRefreshEvent subscription from subscribeLoginEvent.
     */
    private Disposable accountEventDisposable;

    /**
     * Reads the switch state when it runs rather than when the click happens, so it uses the final
     * position after a burst of taps: opened gives theme 2, closed gives 1.
     */
    private Runnable themeSwitchTask = new Runnable() {
        @Override
        public void run() {
            int theme = binding.themeSwitch.isOpened() ? 2 : 1;

            // Nothing is persisted, broadcast or recorded unless changeTheme reports success; the
            // stored value is DataModule.G_THEME_ID, not the local theme number.
            boolean b = ThemeUtil.changeTheme(theme);
            if (b) {
                Util.getDBHelper().putInt("key_theme_id", DataModule.G_THEME_ID);
                RxBus.getDefault().post(new ThemeChangeEvent(DataModule.G_THEME_ID));
                // The analytics type maps theme 2 to 1 and theme 1 to 0.
                AnalysisUtil.addEventRecord(
                        EventId.getInstance().PersonalCenter_ChangeTheme,
                        getPageId(),
                        AnalysisUtil.getJsonString("type", theme == 2 ? 1 : 0));
            }
        }
    };

    /**
     * Removing the pending task before re-posting debounces the switch: three taps within 300 ms
     * produce a single theme change, 300 ms after the last tap.
     */
    private void onThemeSwitchClick(View view) {
        binding.themeSwitch.removeCallbacks(themeSwitchTask);
        binding.themeSwitch.postDelayed(themeSwitchTask, 300);
    }

    /**
     * Updates the global and its stored copy, then adds or clears FLAG_KEEP_SCREEN_ON on the host
     * window so the change takes effect at once, without a restart.
     */
    private void onKeepScreenOnClick(View view) {
        DataModule.G_KEEP_SCREEN_ON = binding.keepScreenSwitch.isOpened();
        Util.getDBHelper().putBoolean("key_keep_screen_on", DataModule.G_KEEP_SCREEN_ON);
        if (DataModule.G_KEEP_SCREEN_ON) {
            getHostActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getHostActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Writes the switch state into the observable global, so views bound to it update, and
     * persists the same value; initSwitches reads the global back on the next initView.
     */
    private void onPublishButtonClick(View view) {
        DataModule.G_SHOW_PUBLISH_BTN.set(binding.publishBtnSwitch.isOpened());
        Util.getDBHelper().putBoolean("key_hide_publish_btn", DataModule.G_SHOW_PUBLISH_BTN.get());
    }

    private String getPageId() {
        return PageId.getInstance().PersonalCenter_Home;
    }

    /**
     * The route opens only when the dynamic config has loaded its services block; the click event
     * is recorded either way.
     */
    private void onRiskMeasureClick(View view) {
        if (DynamicConfig.getInstance().getServices() != null) {
            AppRouter.openRoute(getHostActivity(), DynamicConfig.getInstance().getServices().suiturl, getPageId());
        }
        AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_ClickRiskMeasure, getPageId(), null);
    }

    /**
     * Network type 0 selects the mobile interval; any other type selects the Wi‑Fi interval. Zero
     * or a negative value means no auto refresh, so 0 gives "不刷新" and 15 gives "15秒";
     * refreshCacheSize puts the result into vipTitle.
     */
    private String getRefreshIntervalText() {
        int interval = DataModule.G_CURRENT_NETWORK_TYPE == 0 ? DataModule.G_MOBLIEREFRESHTIMEINTERVAL
                : DataModule.G_WIFIREFRESHTIMEINTERVAL;
        if (interval <= 0) {
            return "不刷新";
        } else {
            return interval + "秒";
        }
    }


    /**
     * Created lazily in showLevelTwoGiftDialog and reused afterwards; other code checks it for
     * null before each use.
     */
    private WebAdDialog levelTwoGiftDialog;
    private String levelTwoGiftUrl() {
        return RequestUrl.LEVEL2_FREE_GAIN_DIALOG;
    }
    /**
     * Every condition must hold: logged in, no free grant yet for "deeplevel2", user arrived via a
     * share, dialog not already showing, and no stored shown flag for this uid. For uid 123 the
     * flag key is "key_new_user_gift_level2_shown_123". The same check runs again as the dialog's
     * interceptor.
     */
    private boolean shouldShowLevelTwoGift() {
        if (!UserManager.getInstance().isLoggedIn()) return false;
        int freeGained = AccessManager.getInstance().getFreeGained("deeplevel2");
        if (freeGained != 0) return false;
        boolean isFromShare = UserManager.getInstance().isFromShare;
        if (!isFromShare) return false;
        if (levelTwoGiftDialog != null && levelTwoGiftDialog.isShowing()) return false;
        long uid = UserManager.getInstance().getUid();
        return !Util.getDBHelper().getBoolean(String.format("key_new_user_gift_level2_shown_%s", uid + ""), false);
    }

    /**
     * Auto-show is resumed first, undoing the pause applied in onPagePause or by the merge dialog.
     * The dialog is then shown, or dismissed if it is up but the conditions no longer hold, for
     * example after logout.
     */
    private void refreshLevelTwoGiftDialog() {
        if (levelTwoGiftDialog != null) {
            levelTwoGiftDialog.resumeAutoShow();
        }
        if (shouldShowLevelTwoGift()) {
            showLevelTwoGiftDialog();
        } else if (levelTwoGiftDialog != null && levelTwoGiftDialog.isShowing()){
            levelTwoGiftDialog.dismiss();
        }
    }



    /**
     * 处理个人中心的用户信息区域|用户登录信息显示
     */
    private String getUserLoginText() {
        // An invalid token always gives the guest text, even when a nickname is stored.
        if (!UserManager.getInstance().isTokenValid()) {
            return "游客  |  登录";
        }
        String nickName = UserManager.getInstance().getNickName();
        if (TextUtils.isEmpty(nickName)) {
            // Used only when the nickname is empty: token types 100, 102 and 2 get fixed labels,
            // and any other type falls back to the guest text even though the token is valid.
            if (UserManager.getInstance().getTokenType() == 100) {
                nickName = "QQ登录";
            } else if (UserManager.getInstance().getTokenType() == 102) {
                nickName = "微信登录";
            } else if (UserManager.getInstance().getTokenType() == 2) {
                nickName = "手机用户登录";
            } else {
                nickName = "游客  |  登录";
            }
        }
        return nickName;
    }

    /**
     * 处理个人中心的用户信息区域|用户信息显示
     */
    private void refreshUserInfo() {
        // Called on resume, on RefreshEvent2 and after each personal-center load, so it must cope
        // with detail still being null.
        UserManager userManager = UserManager.getInstance();

        viewModel.authVisible.set(userManager.isTokenValid());
        viewModel.userName.set(getUserLoginText());

        if (viewModel.authVisible.get()) {
            binding.avatarView.getHierarchy().setFailureImage(2131232305);
            binding.avatarView.getHierarchy().setPlaceholderImage(2131232305);
            String url = UserManager.getInstance().getHeadUrl();
            if (Util.isEmpty(url)) {
                url = "res:///2131232305";
            }
            binding.avatarView.setImageURI(url);
        } else {
            binding.avatarView.getHierarchy().setFailureImage(2131231859);
            binding.avatarView.getHierarchy().setPlaceholderImage(2131231859);
            binding.avatarView.setImageURI("");
        }

        // These defaults apply until detail has loaded: icon 0 hides the icon and titleStatus 0
        // hides both titles.
        int subTextIcon = 0;
        String subTextLabel = "";
        int subTextVisibility = 0;
        if (viewModel.detail.get() != null) {
            subTextIcon = viewModel.detail.get().accountIdentity.iconStatus;
            subTextLabel = viewModel.detail.get().accountIdentity.title;
            subTextVisibility = viewModel.detail.get().accountIdentity.titleStatus;
        }

        // INVISIBLE rather than GONE keeps the row's layout space. Icon values 1 and 2 pick an
        // image; any other non-zero value leaves the icon visible with whatever image it already
        // had.
        binding.identityIcon.setVisibility(subTextIcon != 0 ? View.VISIBLE : View.INVISIBLE);
        if (subTextIcon == 1) {
            binding.identityIcon.setImageResource(2131232049);
        } else if (subTextIcon == 2) {
            binding.identityIcon.setImageResource(2131232050);
        }

        // titleStatus 1 shows the label in the primary title and 2 in the secondary one; both also
        // need a non-empty label, so at most one of the two is visible.
        binding.identityTitle.setVisibility(subTextVisibility == 1 && Util.isNotEmpty(subTextLabel) ? View.VISIBLE : View.INVISIBLE);
        binding.identityTitle.setText(subTextLabel);

        binding.identityTitleSecondary.setVisibility(subTextVisibility == 2 && Util.isNotEmpty(subTextLabel) ? View.VISIBLE : View.INVISIBLE);
        binding.identityTitleSecondary.setText(subTextLabel);

        // 刷新新用户Level2赠送弹窗
        refreshLevelTwoGiftDialog();
        // refreshCacheSize also sets this; the click handlers for authority, orders and welfare
        // read it to choose between the target page and login.
        viewModel.isLogged.set(userManager.isTokenValid());
    }

    /**
     * 加载广告数据
     */
    private void loadAdvertisement() {
        // Only the first ad in the list is shown; any other result clears adInfo so the ad view
        // has nothing to display or click.
        viewModel.loadAdvertisements(new SimpleObserver<List<AdvertisementsInfo>>() {
            @Override
            public void onNext(List<AdvertisementsInfo> value) {
                if (Util.isNotEmpty(value)) {
                    viewModel.adInfo.set(value.get(0));
                } else {
                    viewModel.adInfo.set(null);
                }
            }
        });
    }

    /**
     * 刷新登录状态、刷新间隔、推送状态与缓存大小
     */
    private void refreshCacheSize() {
        // Besides cache size, this sets the login flag, the refresh-interval label and the
        // push-enabled flag, so it runs first in onPageResume.
        UserManager userManager = UserManager.getInstance();

        viewModel.isLogged.set(userManager.isTokenValid());
        viewModel.vipTitle.set("当前选择" + getRefreshIntervalText());
        viewModel.isNormal.set(PushOptionsHelper.hasEnabledOption());


        // Adds the size of the app file directory, skipped when no path is returned, to the size
        // of the image pipeline's main disk cache.
        long size = 0;
        String webViewCache = EMFileUtils.getEMAPPFilePath();
        if (!TextUtils.isEmpty(webViewCache)) {
            size += FileUtils2.caclFileSize(new File(webViewCache));
        }

        // The disk cache is trimmed to its minimum before it is measured, so the figure shown is
        // the size after trimming.
        Fresco.getImagePipelineFactory().getMainFileCache().trimToMinimum();
        Fresco.getImagePipelineFactory();
        FileCache mFileCache = ImagePipelineFactory.getInstance().getMainFileCache();
        if (mFileCache != null) {
            size += mFileCache.getSize();
        }

        // Bytes are divided by 1000 twice, not 1024, then formatted: 2,500,000 bytes becomes 2.5
        // before formatting, followed by " M".
        viewModel.cacheSize.set(DataUtils.mDecimalFormat2_max.format(size * 1.0f / 1000f / 1000f) + " M");
    }

    /**
     * 我的授权点击
     */
    private void onAuthorityClick(View view) {
        // 已登录跳转我的授权页，否则跳转登录页
        if (viewModel.isLogged.get()) {
            // isLogged comes from the last refresh, so a token that expired since then still opens
            // the authority page instead of login.
            BrowserAct.startWithPageId(getHostActivity(), RequestUrl.MY_AUTHORITY, getPageId());
        } else {
            LoginAct.launch(getHostActivity(), "1");
        }

        AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_ClickMyAuthority, getPageId(), null);
    }

    private void onBackClick(View view) {
        goBack();
    }

    private void onMessageSettingClick(View view) {
        MessageSettingsAct.start(getHostActivity());

        AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_ClickMsgNotify, getPageId(), null);
    }

    private void onClearCacheClick(View view) {
        // Only the confirm button clears anything; the analytics record is written before the view
        // model starts clearing.
        DialogHelper.showDialog(getHostActivity(), ResUtil.getRString(R.string.common_dialog_tip),
                "确定要删除所有缓存吗?",
                ResUtil.getRString(R.string.common_dialog_ok),
                ResUtil.getRString(R.string.common_dialog_cancel),
                new ButtonClickListener() {
                    @Override
                    public void onClickConfirmBtn() {
                        AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_ClearCache, getPageId(), AnalysisUtil.getJsonString());
                        viewModel.clearCache(getHostActivity());
                    }

                    @Override
                    public void onClickCancelBtn() {
                    }
                });
    }

    private void callCustomerService(String number, String text) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself; analytics type 3 marks a tap on the number inside the message text.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        AnalysisUtil.addEventRecord(EventId.getInstance().Settings_ClickCloseAccountDialog,
                PageId.getInstance().Settings_Home,
                AnalysisUtil.getJsonString("type", 3));
    }


    private void showCloseAccountDialog(MessageDialog2 dialog, String number) {
        // Left-aligns the message, then turns the number inside it into a link in the theme accent
        // colour with no underline; tapping it dials through callCustomerService.
        dialog.getMessageView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        OptionDialogBuilder builder = new OptionDialogBuilder(number)
                .textColor(ThemeUtil.getTheme().accentColor)
                .underline(false)
                .onClick((text) -> callCustomerService(number, text));
        LinkTextHelper.with(dialog.getMessageView()).add(builder).apply();
    }

    /**
     * 账户注销
     */
    private void onCloseAccountClick(View view) {
        AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_ClickCloseAccount, getPageId(), null);
        // The number comes from the dynamic config's services block, with a built-in fallback
        // while that block is missing.
        String number = DynamicConfig.getInstance().getServices() != null
                ? DynamicConfig.getInstance().getServices().closeAccount_phone
                : "400-555-0100";

        // The labels are passed in the opposite order from onClearCacheClick, and onClickCancelBtn
        // is the callback that dials. Analytics type 1 marks dialling from the button, type 2 the
        // other button.
        MessageDialog2 dialog = DialogHelper.showDialog(getHostActivity(), "",
                "请拨打客服热线 " + number + " 认证个人信息，完成注销流程",
                "取消", "确定", new ButtonClickListener() {
                    @Override
                    public void onClickCancelBtn() {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                        startActivity(intent);
                        AnalysisUtil.addEventRecord(EventId.getInstance().Settings_ClickCloseAccountDialog,
                                PageId.getInstance().Settings_Home,
                                AnalysisUtil.getJsonString("type", 1));
                    }
                    @Override
                    public void onClickConfirmBtn() {
                        AnalysisUtil.addEventRecord(EventId.getInstance().Settings_ClickCloseAccountDialog,
                                PageId.getInstance().Settings_Home,
                                AnalysisUtil.getJsonString("type", 2));
                    }
                });
        // Linking is posted 10 ms later so it runs after showDialog has returned with the message
        // view filled in.
        dialog.getMessageView().postDelayed(()->showCloseAccountDialog(dialog, number), 10);
    }

    /**
     * 隐私设置
     */
    private void onPrivacyClick(View view) {
        // No login check here, unlike orders and authority.
        startActivity(new Intent(getHostActivity(), PrivacySettingAct.class));

        AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_ClickPrivacy, getPageId(), null);
    }

    /**
     * 我的订单点击
     */
    private void onMyOrdersClick(View view) {
        // 已登录跳转我的订单页，否则跳转登录页
        if (viewModel.isLogged.get()) {
            // Logged-out users go to login instead; the click is recorded in both cases.
            MyOrdersHomeAct.start(getHostActivity(),0);
        } else {
            LoginAct.launch(getHostActivity(), "1");
        }

        AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_ClickMyOrders, getPageId(), null);
    }

    /**
     * 关于页面
     */
    private void onAboutClick(View view) {
        AboutAct.start(getHostActivity());

        AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_ClickAbout, getPageId(), AnalysisUtil.getJsonString());
    }

    /**
     * 退出登录
     */
    private void onLogoutClick(View view) {
        // Logout happens only on confirm; the page updates later through whatever events logout
        // posts, not here.
        DialogHelper.showDialog(getHostActivity(), "退出登录",
                "您确定要退出当前登录账号吗?",
                ResUtil.getRString(R.string.common_dialog_ok),
                ResUtil.getRString(R.string.common_dialog_cancel),
                new ButtonClickListener() {
                    @Override
                    public void onClickConfirmBtn() {
                        AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_ClickLogout, getPageId(), AnalysisUtil.getJsonString());
                        LoginManager.logout(2);
                    }

                    @Override
                    public void onClickCancelBtn() {
                    }
                });
    }

    /**
     * 头像点击
     */
    private void onHeaderIconClick(View view) {
        // The click is recorded before branching, and a guest gets a second login event.
        // authVisible reflects token validity as of the last refreshUserInfo.
        AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_ClickHeaderIcon, getPageId(), null);
        // 未登录跳登录页
        if (!viewModel.authVisible.get()) {
            LoginAct.launch(getHostActivity(), "1");
            AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_ClickLogin, getPageId(), AnalysisUtil.getJsonString());
        } else {
            AccountBindAct.start(getHostActivity());
        }
    }

    /**
     * 用户消息-顶部通知
     */
    private void onTopNotifyClick(View view) {
        // Runs only when detail has loaded and the top notice has a route. The source path is
        // uploaded with a fixed timestamp before the route opens, and the recorded URL is the one
        // with the source path appended.
        if (viewModel.detail.get() != null && Util.isNotEmpty(viewModel.detail.get().topNotify.route)) {
            String url = viewModel.detail.get().topNotify.route;

            String key = AdSourceTracker.buildSourceKey(true, "client", "grzxtop");
            AdSourceTracker.uploadSourcePath(key, DateUtils.getTimestampFixed());

            url = AdSourceTracker.appendSourcePath(key, url);

            AppRouter.openRoute(getHostActivity(), url, getPageId());
            AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_ClickUserNotify, getPageId(),
                    AnalysisUtil.getJsonString("url", url));
        }
    }

    /**
     * 用户消息-底部通知
     */
    private void onBottomNotifyClick(View view) {
        // Same flow as the top notice but with the "grzxmid" source key, so clicks on the two
        // notices are counted separately.
        if (viewModel.detail.get() != null && Util.isNotEmpty(viewModel.detail.get().bottomNotify.route)) {
            String key = AdSourceTracker.buildSourceKey(true, "client", "grzxmid");
            String url = viewModel.detail.get().bottomNotify.route;

            AdSourceTracker.uploadSourcePath(key, DateUtils.getTimestampFixed());

            url = AdSourceTracker.appendSourcePath(key, url);

            AppRouter.openRoute(getHostActivity(), url, getPageId());
            AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_ClickAuthNotify, getPageId(),
                    AnalysisUtil.getJsonString("url", url));
        }
    }

    private void onWelfareClick(View view) {
        // 已登录跳转我的福利页，否则跳转登录页
        if (viewModel.isLogged.get()) {
            // Logged-out users go to login; the welfare click is recorded either way.
            BrowserAct.startWithPageId(getHostActivity(), RequestUrl.MY_WELFARE, getPageId());
        } else {
            LoginAct.launch(getHostActivity(), "1");
        }

        AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_ClickMyWelfare, getPageId(), null);
    }

    /**
     * 活动中心入口
     */
    private void onActivityHubClick(View view) {
         // Opens nothing until the dynamic config info has loaded.
         if (DynamicConfig.getInstance().getConfigInfo() != null) {
            String url = DynamicConfig.getInstance().getLinks().activityHub;
            AppRouter.openRoute(getHostActivity(), url, getPageId());
        }
    }

    /**
     * 意见反馈
     */
    private void onFeedbackClick(View view) {
        FeedbackAct291.start(getHostActivity());

        AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_ClickFeedback, getPageId(), AnalysisUtil.getJsonString());
    }

    /**
     * 在线客服
     */
    private void onOnlineServiceClick(View view) {
        // Starts the service screen with the personal-center entry point and records the click.
        OnlineServiceAct.startFromPersonalCenter(getHostActivity());

        AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_ClickOnlineService, getPageId(), null);
    }

    /**
     * 邀请好友事件
     */
    private void onInviteClick(View view) {
        // Relies on shareAd, which refreshPersonalCenter fills on resume and after ad updates. The
        // key is built from the share ad id and appended to its link; that appended URL is both
        // opened and recorded.
        String key = AdSourceTracker.buildSourceKey(true, "mycenter_sharefriends", viewModel.shareAd.get().id);
        String url = AdSourceTracker.appendSourcePath(key, viewModel.shareAd.get().linkUrl);
        AppRouter.openRoute(getHostActivity(), url, getPageId());
        AdSourceTracker.uploadSourcePath(key, DateUtils.getTimestampFixed());
        AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_ClickInviteAdItem, getPageId(),
                AnalysisUtil.getJsonString("url", url));

    }


    /**
     * 清除并重新加载广告数据
     */
    private void clearAdvertisement() {
        // adInfo is cleared first so the old ad disappears while the reload is running.
        viewModel.adInfo.set(null);
        loadAdvertisement();
    }


    /**
     * 刷新推送设置状态
     */
    private void onAccountChanged() {
        // Despite the name, this subscribes to the view model's unread stream and recomputes the
        // push-enabled flag on each emission.
        viewModel.observeUnread(new SimpleObserver() {
            @Override
            public void onNext(Object value) {
                viewModel.isNormal.set(PushOptionsHelper.hasEnabledOption());
            }
        });
    }

    /**
     * 监听用户信息刷新事件
     */
    private void subscribeUserEvent() {
        // The previous subscription is disposed first so repeated resumes do not stack handlers.
        // Each RefreshEvent2 redraws the user info immediately, then reloads personal-center data
        // and the unread state.
        disposeUserSubscription();
        RxBus.getDefault()
                .toObservable(RefreshEvent2.class)
                .subscribe(new ActionObserver<RefreshEvent2>() {
                    @Override
                    public void handleValue(RefreshEvent2 value) {
                        refreshUserInfo();
                        onPersonalInfoChanged();
                        onAccountChanged();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is captured here because the observer is handed straight
                        // to subscribe and nothing is returned to keep.
                        loginEventDisposable = d;
                    }
                });
    }

    /**
     * 监听广告更新事件
     */
    private void subscribeProfileEvent() {
        // On an ad update the ad is cleared and reloaded, and the share-friends ad is picked
        // again.
        disposeProfileSubscription();
        RxBus.getDefault()
                .toObservable(AdUpdatedEvent.class)
                .subscribe(new ActionObserver<AdUpdatedEvent>() {
                    @Override
                    public void handleValue(AdUpdatedEvent value) {
                        clearAdvertisement();
                        refreshPersonalCenter();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        profileEventDisposable = d;
                    }
                });
    }

    /**
     * Each AccessRefreshEvent reloads personal-center data, which in turn redraws the user info.
     */
    private void subscribeLoginEvent() {
        disposeLoginSubscription();
        RxBus.getDefault()
                .toObservable(AccessRefreshEvent.class)
                .subscribe(new ActionObserver<AccessRefreshEvent>() {
                    @Override
                    public void handleValue(AccessRefreshEvent value) {
                        onPersonalInfoChanged();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        accountEventDisposable = d;
                    }
                });
    }

    /**
     * 加载个人中心数据并刷新用户信息
     */
    private void onPersonalInfoChanged() {
        // The load result itself is ignored; refreshUserInfo re-reads detail from the view model,
        // so the identity badges and gift dialog follow the new data.
        viewModel.loadPersonalCenter(new SimpleObserver() {
            @Override
            public void onNext(Object value) {
                refreshUserInfo();
            }
        });
    }

    /**
     * Reused across prompts; the listener and message are replaced on each call so the buttons act
     * on the latest data.
     */
    private ConfirmDialog3 mergeAccountDialog;

    /**
     * 账户合并
     */
    private void mergeAccount(final IndexedText data) {
        // The loading dialog cannot be cancelled in any useful way; it is dismissed in onComplete
        // or onError.
        DialogHelper.showLoadingWithMessage(getHostActivity(), "正在合并...", new LoadingDialog.CancelCallback() {
            @Override
            public void onCancelProgressDialog() {

            }
        });
        LoginManager.bindUser(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult value) {
                // Code 0 means merged: sync data is refreshed and the uid is added to the merged
                // list so checkAccountMerge stops asking. Any other code shows the server message,
                // or a default when it is empty, and leaves the list alone, so the prompt can come
                // back on the next resume.
                if (value.code == 0) {
                    // 合并成功
                    if (EMApplication.getInstance().getSyncHelper() != null) {
                        EMApplication.getInstance().getSyncHelper().refreshAll();
                    }
                    // The list is uid values joined by '|': an empty list with uid 123 becomes
                    // "123|", then "123|456|".
                    Util.getDBHelper().putString("key_merged_account_user_list", Util.getDBHelper().getString("key_merged_account_user_list", "") + UserManager.getInstance().getUid() + "|");
                    showToast("账号合并成功");
                    AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_BindAccDiaResult,
                            getPageId(),
                            AnalysisUtil.getJsonString("id", data.count, "result", "succ"));
                } else {
                    showToast(Util.isEmpty(value.message) ? "账号合并失败" : value.message);
                    AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_BindAccDiaResult,
                            getPageId(),
                            AnalysisUtil.getJsonString("id", data.count, "result", "failed"));
                }
            }

            @Override
            public void onError(Throwable e) {
                DialogHelper.dismissLoading();
                showToast("账号合并失败");
                AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_BindAccDiaResult,
                        getPageId(),
                        AnalysisUtil.getJsonString("id", data.count, "result", "failed"));
            }

            @Override
            public void onComplete() {
                DialogHelper.dismissLoading();
            }
        }, data.index, data.title);
    }

    /**
     * 显示账号合并弹窗
     */
    private void showMergeAccountDialog(final IndexedText data) {
        // Does nothing without data or with empty content. The listener and message are updated
        // even when the dialog ends up not shown below.
        if (data != null && !Util.isEmpty(data.content)) {
            if (mergeAccountDialog == null) {
                mergeAccountDialog = new ConfirmDialog3(getHostActivity());
            }
            mergeAccountDialog.setListener(new ButtonClickListener() {
                @Override
                public void onClickConfirmBtn() {
                    mergeAccount(data);
                    AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_ClickBindAccDia,
                            getPageId(),
                            AnalysisUtil.getJsonString("id", data.count, "type", 1));
                }

                @Override
                public void onClickCancelBtn() {
                    // Declining also puts the uid on the merged list, so the user is not asked
                    // again on this device.
                    Util.getDBHelper().putString("key_merged_account_user_list", Util.getDBHelper().getString("key_merged_account_user_list", "") + UserManager.getInstance().getUid() + "|");
                    AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_ClickBindAccDia,
                            getPageId(),
                            AnalysisUtil.getJsonString("id", data.count, "type", 0));
                }
            });

            // data.content is wrapped in a font tag with the accent colour as a hex string, and
            // the app name is filled into the last placeholder before the HTML is parsed.
            String message = String.format("检测到本设备上有<font color=\"%s\">%s</font>在%s上的使用记录，如果该账号是您以前的登录账号，系统可以自动进行权限合并与自选股整合。",
                    ColorUtils.getRGBHexStringColor(ThemeUtil.getTheme().accentColor),
                    data.content,
                    ResUtil.getRString(R.string.app_name));
            mergeAccountDialog.setMessage(Html.fromHtml(message));
                // Returns early while resumed is false, and also while the gift dialog is showing,
                // so only one of the two dialogs is on screen at a time.
                if (!resumed) return;
                if (levelTwoGiftDialog != null && levelTwoGiftDialog.isShowing()) {
                    return;
                }
                if (!mergeAccountDialog.isShowing()) {
                    mergeAccountDialog.show();
                    // Gift auto-show is paused while the merge dialog is up;
                    // refreshLevelTwoGiftDialog resumes it on the next user-info refresh.
                    if (levelTwoGiftDialog != null) {
                        levelTwoGiftDialog.pauseAutoShow();
                    }
                    AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_ShowBindAccDia,
                            getPageId(),
                            AnalysisUtil.getJsonString("id", data.count));
                }
        }
    }

    /**
     * Each dispose method checks for null and for an already-disposed subscription, so it is safe
     * to call on first resume and again on pause.
     */
    private void disposeUserSubscription() {
        if (loginEventDisposable != null && !loginEventDisposable.isDisposed()) {
            loginEventDisposable.dispose();
        }
    }

    /**
     * Unlike the other two, this also clears the field.
     */
    private void disposeProfileSubscription() {
        if (profileEventDisposable != null && !profileEventDisposable.isDisposed()) {
            profileEventDisposable.dispose();
        }
        profileEventDisposable = null;
    }

    private void disposeLoginSubscription() {
        if (accountEventDisposable != null && !accountEventDisposable.isDisposed()) {
            accountEventDisposable.dispose();
        }
    }

    /**
     * 账号绑定
     */
    private void onBindClick(View view) {
        AccountBindAct.start(getHostActivity());

        AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_ClickBind, getPageId(), null);
    }

    private void showLevelTwoGiftDialog() {
        if (levelTwoGiftDialog == null) {
            // The dialog is created once; cancelling it marks the gift as shown for the current
            // uid, which stops shouldShowLevelTwoGift from returning true again.
            // The interceptor checks the conditions again when loading finishes, so a dialog
            // that became stale during loading is not shown.
            levelTwoGiftDialog = new WebAdDialog(getHostActivity(), levelTwoGiftUrl(), dialog -> !shouldShowLevelTwoGift());
            levelTwoGiftDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    long uid = UserManager.getInstance().getUid();
                    Util.getDBHelper().putBoolean(String.format("key_new_user_gift_level2_shown_%s", uid + ""), true);
                }
            });
        }
        // A changed URL is set and reloaded even if the dialog is showing. With the same URL, an
        // open dialog is left alone to avoid reloading it; otherwise it loads and the interceptor
        // decides whether it appears.
        String levelTwoGiftUrl = levelTwoGiftUrl();
        if (!levelTwoGiftDialog.getUrl().equals(levelTwoGiftUrl)) {
            levelTwoGiftDialog.setUrl(levelTwoGiftUrl());
        } else if (levelTwoGiftDialog.isShowing()) {
            return;
        }
        levelTwoGiftDialog.loadWithCallback(null);
    }

    /**
     * Shows a one-button tip dialog, not a transient toast, so the user has to dismiss it.
     */
    private void showToast(String msg) {
        DialogHelper.showSimpleDialog(getHostActivity(), ResUtil.getRString(R.string.common_dialog_tip),
                msg,
                ResUtil.getRString(R.string.common_dialog_ok));
    }


    private void onRefreshSettingClick(View view) {
        getHostActivity().startActivity(new Intent(getHostActivity(), AutoRefreshSettingAct.class));

        AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_ClickRefresh, getPageId(), AnalysisUtil.getJsonString());
    }

    /**
     * The theme switch is on exactly when the theme id is 2, matching the mapping in
     * themeSwitchTask. The auth list adapter is attached here because it belongs to the view model
     * created just before.
     */
    private void initSwitches() {
        binding.themeSwitch.setOpened(DataModule.G_THEME_ID == 2);
        binding.keepScreenSwitch.setOpened(DataModule.G_KEEP_SCREEN_ON);
        binding.publishBtnSwitch.setOpened(DataModule.G_SHOW_PUBLISH_BTN.get());
        binding.authListView.setAdapter(viewModel.authAdapter);
    }

    /**
     * Most rows go through Util.singleClick. The back button, header, switches, ad view and list
     * items use plain listeners, and the update row uses an RxBinding throttle.
     */
    private void bindClickListeners() {
        binding.backButton.setOnClickListener(this::onBackClick);
        Util.singleClick(binding.myAuthorityItem, this::onAuthorityClick);
        Util.singleClick(binding.myOrdersItem, this::onMyOrdersClick);
        Util.singleClick(binding.myWelfareItem, this::onWelfareClick);
        Util.singleClick(binding.activityHubItem, this::onActivityHubClick);
        binding.themeSwitch.setOnClickListener(this::onThemeSwitchClick);
        binding.keepScreenSwitch.setOnClickListener(this::onKeepScreenOnClick);
        binding.publishBtnSwitch.setOnClickListener(this::onPublishButtonClick);
        Util.singleClick(binding.riskMeasureItem, this::onRiskMeasureClick);
        Util.singleClick(binding.feedbackItem, this::onFeedbackClick);
        Util.singleClick(binding.onlineServiceItem, this::onOnlineServiceClick);

        // throttleFirst passes the first click of each one-second window: taps at 0 s, 0.4 s and
        // 1.2 s trigger checks at 0 s and 1.2 s. This subscription is not stored in any disposable
        // field.
        RxView.clicks(binding.checkUpdateItem).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object object) {
                AppUpdateChecker.checkUpdateManual(getActivity());
                AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_ClickUpdate, getPageId(), AnalysisUtil.getJsonString());
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

        Util.singleClick(binding.inviteFriendsItem, this::onInviteClick);
        Util.singleClick(binding.bindAccountItem, this::onBindClick);
        Util.singleClick(binding.refreshSettingItem, this::onRefreshSettingClick);
        Util.singleClick(binding.messageSettingItem, this::onMessageSettingClick);
        Util.singleClick(binding.clearCacheItem, this::onClearCacheClick);
        Util.singleClick(binding.closeAccountItem, this::onCloseAccountClick);
        Util.singleClick(binding.privacyItem, this::onPrivacyClick);
        Util.singleClick(binding.aboutItem, this::onAboutClick);
        Util.singleClick(binding.logoutItem, this::onLogoutClick);
        binding.headerLayout.setOnClickListener(this::onHeaderIconClick);
        binding.adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until an ad has loaded. Otherwise it builds the source key from the
                // ad id, uploads the source path, opens the ad's link and records its title and
                // link.
                if (viewModel.adInfo.get() != null) {
                    String url = viewModel.adInfo.get().linkUrl;
                    String key = AdSourceTracker.buildSourceKey(true, "xuanchuan", viewModel.adInfo.get().id);
                    url = AdSourceTracker.appendSourcePath(key, url);
                    AdSourceTracker.uploadSourcePath(key, DateUtils.getTimestampFixed());

                    AppRouter.openRoute(getHostActivity(), viewModel.adInfo.get().linkUrl, getPageId());
                    AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_ClickAd, getPageId(),
                            AnalysisUtil.getJsonString("name", viewModel.adInfo.get().title, "url", viewModel.adInfo.get().linkUrl));
                }
            }
        });
        Util.singleClick(binding.topNotifyView, this::onTopNotifyClick);
        Util.singleClick(binding.bottomNotifyView, this::onBottomNotifyClick);
        binding.authListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the view model's adapter by position, and its route is both
                // opened and recorded.
                PersonalCenterResponse.AuthPack item = viewModel.authAdapter.getItem(position);
                AppRouter.openRoute(getHostActivity(), item.route, getPageId());
                AnalysisUtil.addEventRecord(EventId.getInstance().PersonalCenter_ClickAuthListItem, getPageId(),
                        AnalysisUtil.getJsonString("name", item.title, "url", item.route));
            }
        });
    }



    /**
     * 刷新邀请好友广告
     */
    private void refreshPersonalCenter() {
        // The share-friends ad is recomputed from the view model's current data; onInviteClick and
        // getUploadData read it.
        viewModel.shareAd.set(viewModel.getShareFriendsAd());
    }

    @Override
    public boolean canConfigureBar(Bar bar, BarMenu menu) {
        // Adds a single centred text item with id 1 as the page title; returning true tells the
        // bar to use this menu.
        BarItem item = new TextItem(1, "个人中心");
        item.setTag(TitleBar.Region2.CENTER);
        menu.add(item);
        return true;
    }

    @Override
    public void onBarMenuSelected(BarItem item) {
        super.onBarMenuSelected(item);

    }

    @Override
    protected void onPageStay(long stayDuration) {
        super.onPageStay(stayDuration);
        // Records how long the page stayed visible under the personal-center page id.
        AnalysisUtil.addPageRecord(stayDuration, getPageId(),  null);
    }

    @Override
    protected void onInitViews() {
        // Connects the view model's observable fields to the layout; after this, setting a field
        // updates the bound view.
        binding.setViewModel(viewModel);
    }


    @Override
    public List<String> getUploadData() {
        // Builds exposure keys, with false as the first argument where click handlers pass true,
        // for each entry currently displayable. The conditions match the ones the click handlers
        // check, so with only an ad and a share ad loaded the list holds two keys.
        List<String> list = new ArrayList<>();

        // 广告点击
        if (viewModel.adInfo != null && viewModel.adInfo.get() != null) {
            list.add(AdSourceTracker.buildSourceKey(false, "xuanchuan", viewModel.adInfo.get().id));
        }

        // 用户消息-顶部点击
        if (viewModel.detail.get() != null && Util.isNotEmpty(viewModel.detail.get().topNotify.route)) {
            list.add( AdSourceTracker.buildSourceKey(false, "client", "grzxtop"));
        }

        // 用户消息-底部点击
        if (viewModel.detail.get() != null && Util.isNotEmpty(viewModel.detail.get().bottomNotify.route)) {
            list.add( AdSourceTracker.buildSourceKey(false, "client", "grzxmid"));
        }

        // 活动中心点击
        if (DynamicConfig.getInstance().getConfigInfo() != null) {
            list.add( AdSourceTracker.buildSourceKey(false, "client", "grzxfxhd"));
        }

        // 分享好友点击
        if (viewModel.shareAd.get() != null) {
            list.add(AdSourceTracker.buildSourceKey(false, "mycenter_sharefriends", viewModel.shareAd.get().id));
        }

        return list;
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Passes the view model to the base page so it takes part in the page lifecycle.
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

    private void checkAccountMerge() {
        // Each guard skips the server query: logged out, accounts already bound, the per-uid flag
        // set, the uid already on the merged list, or the dialog already up.
        if (!UserManager.getInstance().isLoggedIn()) return;
        if (Util.isNotEmpty(UserManager.getInstance().bindAccountMap)) return;
        if (Util.getDBHelper().getBoolean(String.format("key_is_need_merge_acc_%s", UserManager.getInstance().getUid()), false)) return;
        String list = Util.getDBHelper().getString("key_merged_account_user_list", "");
        if (list.contains(String.valueOf(UserManager.getInstance().getUid()))) return;
        if (mergeAccountDialog != null && mergeAccountDialog.isShowing()) return;

        LoginManager.queryAvailableUsers(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult value) {
                // Code 0 with data shows the merge prompt; code 0 without data records the uid so
                // the query is not repeated. Other codes and errors change nothing, so the check
                // runs again on the next resume.
                if (value.code == 0 && value.data != null) {
                    showMergeAccountDialog(( IndexedText)value.data);
                } else if (value.code == 0 && value.data == null) {
                    Util.getDBHelper().putString("key_merged_account_user_list",
                            Util.getDBHelper().getString("key_merged_account_user_list", "")
                                    + UserManager.getInstance().getUid() + "|");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void initView() {
        // The order matters: the binding is inflated and the view model created before
        // initSwitches and bindClickListeners, because both dereference them.
        super.initView();
        setBgColor(-2);
        binding = (PageUserBinding) inflateBinding(R.layout.page_user);
        viewModel = new MyCenterViewModel();
        setTitleBarId(2131298551);
        initSwitches();
        bindClickListeners();
    }

    @Override
    public void onPagePause() {
        // Subscriptions are disposed so events posted while the page is paused trigger no
        // refreshes, and gift auto-show is paused until the next user-info refresh.
        super.onPagePause();
        disposeUserSubscription();
        disposeLoginSubscription();
        disposeProfileSubscription();
        if (levelTwoGiftDialog != null) {
            levelTwoGiftDialog.pauseAutoShow();
        }
    }
    @Override
    public void onPageResume() {
        // refreshCacheSize runs first because it sets isLogged and the settings labels. The three
        // subscriptions are re-created each time because onPagePause disposed them. Data loads
        // follow, and each triggers its own UI refresh when it completes.
        super.onPageResume();
        refreshCacheSize();
        refreshUserInfo();
        subscribeUserChanges();
        loadAdvertisement();
        subscribeUserEvent();
        subscribeLoginEvent();
        subscribeProfileEvent();
        checkAccountMerge();

        onPersonalInfoChanged();
        onAccountChanged();

        refreshPersonalCenter();

    }

    /**
     * 刷新权限
     */
    private void subscribeUserChanges() {
        // Only triggers an access refresh; the result is not used here.
        AccessManager.getInstance().refreshAccess().subscribe(new SimpleObserver<ApiResult>(){
            @Override
            public void onNext(ApiResult value) {
            }
        });
    }

    /**
     * Nothing is loaded at init; all data is reloaded on every resume instead.
     */
    @Override
    protected void onInitData() {

    }
}

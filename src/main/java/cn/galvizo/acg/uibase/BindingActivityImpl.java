/*
 * Base activity that adds data binding, theme refresh, timed auto-refresh, login-expiry prompts
 * and visible-time tracking on top of the title bar activity. initView subscribes to bus events
 * for theme changes and login state, unless an auto reboot finishes the activity first. onResume
 * applies the current theme, starts the visible-time clock and schedules a delayed upload of
 * getUploadData. onPause stops the refresh timer and the upload, and reports the stay time.
 * initData is final and runs onInitViews and then onInitData. The view models from
 * getLifecycleHelpers are destroyed in onDestroy, which also disposes both bus subscriptions.
 */
package cn.galvizo.acg.uibase;

import cn.galvizo.emstock.R;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dialog.ButtonClickListener;
import app.dialog.DialogHelper;

import cn.galvizo.acg.act.boot.BootAct;
import cn.galvizo.acg.act.my.login.LoginAct;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.helper.rxbus.RefreshEvent2;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.rxbus.ThemeChangeEvent;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.helper.trend.NetworkMonitor;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.util.AppUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.EMApplication;
import cn.galvizo.sky.libs.act.TitleBarActivity;
import cn.galvizo.sky.libs.log.Logger;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BindingActivityImpl extends TitleBarActivity {

    /**
     * True from onResume until onPause; login-state dialogs appear only while it is set.
     */
    protected boolean resumed;
    /**
     * Wall-clock milliseconds of the last onResume, or -1 while not visible; onPause reads it and
     * resets it.
     */
    private long resumeTime = -1;
    private Disposable refreshDisposable;
    /**
     * Set while the periodic refresh timer runs and cleared by stopAutoRefresh.
     */
    public boolean autoRefreshing = false;
    private Disposable loginDisposable;
    private Disposable adDisposable;
    private Disposable themeDisposable;
    /**
     * Starts at -1, so the first refreshThemeIfChanged applies the theme unless G_THEME_ID is also
     * -1.
     */
    private int themeId = -1;
    /**
     * -1 selects the theme's b1Color, -2 leaves the content background untouched, and any other
     * value is used as the colour itself; opaque white equals -1 as an int, so it selects the
     * theme colour.
     */
    private int bgColor = -1;
    private boolean useThemeBackground = true;

    /**
     * 监听主题切换
     */
    private void observeThemeChanges() {
        // The subscription is kept in themeDisposable and disposed in onDestroy; each event
        // re-checks the global theme id instead of reading the event's contents.
        RxBus.getInstance().toObservable(ThemeChangeEvent.class)
                .subscribe(new ActionObserver<ThemeChangeEvent>() {
                    @Override
                    public void handleValue(ThemeChangeEvent event) {
                        refreshThemeIfChanged();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        themeDisposable = d;
                    }
                });
    }

    /**
     * Hook for subclasses giving the paths to upload once the post-resume delay ends; an empty
     * list is filtered out and nothing is uploaded.
     */
    public List<String> getUploadData() {
        return null;
    }

    /**
     * Compares the global theme id with the last one applied, so a repeated event or resume with
     * an unchanged theme does no work.
     */
    public void refreshThemeIfChanged() {
        int themeId = DataModule.G_THEME_ID;
        if (themeId != this.themeId) {
            this.themeId = themeId;
            applyTheme();
        }
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setUseThemeBackground(boolean useThemeBackground) {
        this.useThemeBackground = useThemeBackground;
    }

    /**
     * Example: with bgColor -1 the content view gets tl.b1Color; with bgColor -2 only the title
     * bar is painted, and only when useThemeBackground is true.
     */
    public void applyTheme() {
        ThemeColors tl = ThemeUtil.getTheme();
        // 设置背景色
        if (bgColor != -2) {
            int color = bgColor == -1 ? tl.b1Color : bgColor;
            View contentView = getContentView();
            if (contentView != null) {
                contentView.setBackgroundColor(color);
            }
        }
        // 设置标题栏背景色
        if (useThemeBackground) {
            View titleBar = getTitleBar();
            if (titleBar != null) {
                titleBar.setBackgroundColor(tl.backgroundColor);
            }
        }
    }

    /*
        注册登陆状态改变事件
     */
    private void rxObserveLoginStateChanged() {
        // Only codes 5 (signed in on another device) and 4 (login expired) prompt, and only while
        // resumed, so a background activity does not open a dialog. Confirm opens the login screen
        // with "1"; cancel does nothing.
        RxBus.getInstance().toObservable(RefreshEvent2.class)
                .subscribe(new ActionObserver<RefreshEvent2>() {
                    @Override
                    public void handleValue(RefreshEvent2 event) {
                        if (event != null && resumed) {
                            if (event.code == 5 || event.code == 4) {
                                String title = "提示";
                                String msg = event.code == 5 ? "你的账号已在其它设备登录，请重新登录" : "你的登录已失效,请重新登录";
                                DialogHelper.showDialog(BindingActivityImpl.this, title, msg, ResUtil.getRString(R.string.common_dialog_ok),
                                        ResUtil.getRString(R.string.common_dialog_cancel),
                                        new ButtonClickListener() {
                                            @Override
                                            public void onClickConfirmBtn() {
                                                LoginAct.launch(BindingActivityImpl.this, "1");
                                            }

                                            @Override
                                            public void onClickCancelBtn() {
                                            }
                                        });
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        loginDisposable = d;
                    }
                });

    }

    /**
     * Disposes only an active subscription, then clears the field so later checks see none.
     */
    private void disposeThemeSubscription() {
        if (themeDisposable != null && !themeDisposable.isDisposed()) {
            themeDisposable.dispose();
        }
        themeDisposable = null;
    }

    private void disposeLoginSubscription() {
        if (loginDisposable != null && !loginDisposable.isDisposed()) {
            loginDisposable.dispose();
        }
        loginDisposable = null;
    }

    private List<String> loadUploadList(Long aLong) throws Exception {
        return getUploadData();
    }

    /**
     * Any pending upload is disposed first, so a repeated resume does not leave two timers. The
     * timer fires once on the main thread after G_AD_UPLOAD_DELAY milliseconds, asks getUploadData
     * for the list, drops an empty one and uploads with this resume's timestamp. onPause disposes
     * it, so leaving before the delay ends uploads nothing.
     */
    private void scheduleAdUpload() {

        if (adDisposable != null && !adDisposable.isDisposed()) {
            adDisposable.dispose();
        }
        Observable.timer(DataModule.G_AD_UPLOAD_DELAY, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(aLong -> loadUploadList(aLong))
                .filter(list -> Util.isNotEmpty(list))
                .subscribe(new SimpleObserver<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        adDisposable = d;
                    }

                    @Override
                    public void onNext(List<String> list) {
                        AdSourceTracker.uploadSourcePaths(list, getUploadTimestamp());
                    }

                });
    }

    /**
     * Sets the layout as the activity content through data binding; T is inferred from the
     * caller's assignment, so a mismatched binding type fails there with a ClassCastException.
     */
    public <T extends ViewDataBinding> T bindContentView(int layoutId) {
        return DataBindingUtil.setContentView(this, layoutId);
    }

    public ViewDataBinding setDataBindingView(int layoutId) {
        return bindContentView(layoutId);
    }

    protected void startDefaultAutoRefresh() {
        startAutoRefresh(getRefreshInterval());
    }

    /**
     * delay -1 uses getRefreshInterval, 0 or any other negative value starts no timer, and a
     * positive value is a period in seconds. One refresh runs immediately if the network is up,
     * even when G_AUTO_REFRESH is off. Example: delay 5 ticks every 5 s on the main thread until
     * the activity pauses.
     */
    protected void startAutoRefresh(int delay) {
        // Stopping first keeps at most one timer alive when this is called repeatedly.
        stopAutoRefresh();

        if (NetworkMonitor.isNetworkAvailable()) {
            onAutoRefresh();
        }
        if (!DataModule.G_AUTO_REFRESH) {
            return;
        }
        int interval;
        if (delay == -1) {
            interval = getRefreshInterval();
        } else if (delay <= 0) {
            interval = 0;
        } else {
            interval = delay;
        }
        if (interval > 0) {
            Observable.interval(interval, interval, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.PAUSE))
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            refreshDisposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            if (NetworkMonitor.isNetworkAvailable()) {
                                onAutoRefresh();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            autoRefreshing = true;
        } else {
            stopAutoRefresh();
        }
    }

    protected void stopAutoRefresh() {
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
        refreshDisposable = null;
        autoRefreshing = false;
    }

    /**
     * Hook run for the immediate refresh and on each timer tick, but only while the network is
     * available.
     */
    public void onAutoRefresh() {

    }

    /**
     * Cancels the timer and calls cancelAll on each non-null view model without destroying it.
     */
    public void releaseResources() {
        stopAutoRefresh();
        List<BaseViewModel> viewModels = getLifecycleHelpers();
        if (viewModels != null && viewModels.size() > 0) {
            for (BaseViewModel viewModel : viewModels) {
                if (viewModel != null) {
                    viewModel.cancelAll();
                }
            }
        }
    }

    /**
     * 获取刷新间隔
     */
    public int getRefreshInterval() {
        // Network type 0 selects the mobile interval; type 1 and any other value keep the Wi-Fi
        // interval. startAutoRefresh treats the result as seconds.
        int hertz = DataModule.G_WIFIREFRESHTIMEINTERVAL;
        // 直接获取网络类型
        int NetState = DataModule.G_CURRENT_NETWORK_TYPE;
        if (NetState == 0) {
            hertz = DataModule.G_MOBLIEREFRESHTIMEINTERVAL;
        } else if (NetState == 1) {
            hertz = DataModule.G_WIFIREFRESHTIMEINTERVAL;
        }
        return hertz;
    }

    @Override
    public void initView() {
        // When checkAutoReboot is nonzero, the activity is already finishing, so no subscriptions
        // or window flags are set up.
        if (checkAutoReboot() != 0) {
            return;
        }

        AppUtil.initScreenSupport(this);

        rxObserveLoginStateChanged();
        // 监听主题切换
        observeThemeChanges();

        // onResume repeats this, so a changed setting takes effect when the user returns.
        if (DataModule.G_KEEP_SCREEN_ON) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

    }


    @Override
    protected final void initData() {
        onInitViews();
        onInitData();
    }

    public abstract List<BaseViewModel> getLifecycleHelpers();

    protected abstract void onInitViews();

    protected abstract void onInitData();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * When auto reboot is on and EMApplication.initState is -1, this opens the boot screen with
     * CLEAR_TOP, finishes this activity and returns -1; otherwise it returns 0.
     */
    protected int checkAutoReboot() {
        if (DataModule.G_AUTO_REBOOT && EMApplication.initState == -1) {
            Logger.log("sky", "AUTO REBOOT");

            Intent intent = new Intent(this, BootAct.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startIntentSafely(intent);

            finish();
            return -1;
        }
        return 0;
    }

    @Override
    protected void onDestroy() {
        // The timer and view models are released before the bus subscriptions are disposed, and
        // super.onDestroy runs last.
        stopAutoRefresh();
        List<BaseViewModel> viewModels = getLifecycleHelpers();
        if (viewModels != null && viewModels.size() > 0) {
            for (BaseViewModel viewModel : viewModels) {
                if (viewModel != null) {
                    viewModel.onDestroy();
                }
            }
        }
        disposeLoginSubscription();
        disposeThemeSubscription();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        resumed = false;
        stopAutoRefresh();
        // Cancels a pending upload so leaving early sends nothing; the field is nulled only when
        // it was still active.
        if (adDisposable != null && !adDisposable.isDisposed()) {
            adDisposable.dispose();
            adDisposable = null;
        }
        MobclickAgent.onPause(this);
        List<BaseViewModel> viewModels = getLifecycleHelpers();
        if (viewModels != null && viewModels.size() > 0) {
            for (BaseViewModel viewModel : viewModels) {
                if (viewModel != null) {
                    viewModel.onStart();
                }
            }
        }
        // Stay time is reported at most once per resume because resumeTime drops back to -1;
        // onPageStay receives the resume time passed through DateUtils.getTimestampFixed.
        if (resumeTime > 0) {
            // 可见阶段
            long visibleTime = resumeTime;
            resumeTime = -1;

            onPageStay(DateUtils.getTimestampFixed(visibleTime));
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (DataModule.G_KEEP_SCREEN_ON) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // On the first resume this applies the theme, because themeId starts at -1.
        refreshThemeIfChanged();

        MobclickAgent.onResume(this);
        // Starts the clock that onPause and getUploadTimestamp read.
        resumeTime = System.currentTimeMillis();
        resumed = true;

        // 调度广告上传
        scheduleAdUpload();
    }

    /**
     * While the activity is not visible, resumeTime is -1, and that -1 is what gets passed to
     * DateUtils.getTimestampFixed.
     */
    public long getUploadTimestamp() {
        return DateUtils.getTimestampFixed(resumeTime);
    }

    protected void onPageStay(long duration) {

    }

    public boolean isTitleBarVisible() {
        return true;
    }

    /**
     * Without a visible title bar, the enter and exit animations are 0.
     */
    @Override
    public int getEnterAnim() {
        if (!isTitleBarVisible()) {
            return 0;
        }
        return super.getEnterAnim();
    }

    @Override
    public int getExitAnim() {
        if (!isTitleBarVisible()) {
            return 0;
        }
        return super.getExitAnim();
    }
}

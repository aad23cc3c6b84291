/*
 * Base page, a title bar page shown inside a host, with the same theme, auto-refresh, upload and
 * stay-time logic as the activity base, driven by page callbacks. initData is final: it subscribes
 * to theme events only if setObserveTheme(true) was called earlier, then runs onInitViews and
 * onInitData. onPageResume applies the theme, resets refreshCount, starts the visible clock,
 * schedules the delayed upload and reports the page start to analytics. onPagePause stops the
 * timer and the upload and reports the end and stay time. setAutoRecord(false) silences that
 * reporting.
 */
package cn.galvizo.acg.uibase;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.rxbus.ThemeChangeEvent;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.helper.trend.NetworkMonitor;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.page.TitlebarPage;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BindingPageImpl extends TitlebarPage {

    protected boolean resumed;
    /**
     * Reset to 0 on each resume; nothing else in this class changes it.
     */
    public int refreshCount = 0;

    /**
     * Resume time in milliseconds, or -1 while the page is not visible; onPagePause reads it and
     * resets it.
     */
    private long resumeTime = -1;
    private Disposable refreshDisposable;
    private Disposable themeDisposable;
    private int themeId = -1;
    /**
     * -1 selects the theme's b1Color, -2 leaves the content background untouched, and any other
     * value is used as the colour itself.
     */
    private int bgColor = -1;
    private boolean useThemeBackground = true;

    public boolean autoRefreshing = false;
    private Disposable uploadDisposable;
    /**
     * Off by default, so theme events are ignored unless setObserveTheme(true) is called before
     * initData.
     */
    private boolean observeTheme = false;

    public List<String> getUploadData() {
        return null;
    }

    private List<String> loadUploadList(Long aLong) throws Exception {
        return getUploadData();
    }

    /**
     * Disposes any earlier timer, then uploads a non-empty getUploadData list once, after
     * G_AD_UPLOAD_DELAY milliseconds on the main thread; onPagePause cancels it.
     */
    private void scheduleAdUpload() {

        if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
            uploadDisposable.dispose();
        }

        Observable.timer(DataModule.G_AD_UPLOAD_DELAY, TimeUnit.MILLISECONDS, AndroidSchedulers
                .mainThread())
                .map(aLong -> loadUploadList(aLong))
                .filter(list -> Util.isNotEmpty(list))
                .subscribe(new SimpleObserver<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        uploadDisposable = d;
                    }

                    @Override
                    public void onNext(List<String> list) {
                        AdSourceTracker.uploadSourcePaths(list, getUploadTimestamp());
                    }

                });
    }

    /**
     * 监听主题切换
     */
    private void observeThemeChanges() {

        // While themeDisposable is set, a second call does not subscribe again; onPageDestroy
        // clears it.
        if (!observeTheme || themeDisposable != null) {
            return;
        }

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

    private void disposeThemeSubscription() {
        if (themeDisposable != null && !themeDisposable.isDisposed()) {
            themeDisposable.dispose();
        }
        themeDisposable = null;
    }

    protected void stopAutoRefresh() {
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
        refreshDisposable = null;
        autoRefreshing = false;
    }

    public long getUploadTimestamp() {
        return DateUtils.getTimestampFixed(resumeTime);
    }

    public int getRefreshInterval() {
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

    public ThemeColors getTheme() {
        return ThemeUtil.getTheme();
    }

    @Override
    public int getEnterAnim() {
        // Dialog-mode pages use the dialog in and out animations instead of the parent's.
        if (isDialogMode()) {
            return R.anim.anim_dialog_in;
        }
        return super.getEnterAnim();
    }

    @Override
    public int getExitAnim() {
        if (isDialogMode()) {
            return R.anim.anim_dialog_out;
        }
        return super.getExitAnim();
    }

    public void applyTheme() {

        ThemeColors theme = getTheme();
        // 设置背景色
        if (bgColor != -2) {
            int color = bgColor == -1 ? theme.b1Color : bgColor;
            View contentView = getContentView();
            if (contentView != null) {
                contentView.setBackgroundColor(color);
            }
        }
        // 设置标题栏背景色
        if (useThemeBackground) {
            View titleBar = getTitleBar();
            if (titleBar != null) {
                titleBar.setBackgroundColor(theme.backgroundColor);
            }
        }
    }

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

    @Override
    public void setUseThemeBackground(boolean useThemeBackground) {
        this.useThemeBackground = useThemeBackground;
    }

    /**
     * Inflates the layout without a parent and makes its root the page content; the cast is
     * unchecked, so a mismatched binding type fails at the caller's assignment.
     */
    public <T extends ViewDataBinding> T inflateBinding(int layoutId) {
        ViewDataBinding binding = DataBindingUtil.inflate(getPageActivity().getLayoutInflater(), layoutId,
                null,
                false);
        View contentView = binding.getRoot();
        setContentView(contentView);
        return (T) binding;
    }

    public ViewDataBinding setDataBindingView(int layoutId) {
        return inflateBinding(layoutId);
    }

    @Override
    protected final void initData() {
        // 监听主题切换
        observeThemeChanges();
        // The theme subscription is made before the subclass hooks, so views built in onInitViews
        // already receive theme events.
        onInitViews();
        onInitData();
    }

    /**
     * Returns this for chaining; it takes effect only if called before initData.
     */
    public BindingPageImpl setObserveTheme(boolean observeTheme) {
        this.observeTheme = observeTheme;
        return this;
    }

    protected abstract void onInitViews();

    /**
     * Whether timed refresh is switched on in the settings.
     */
    protected boolean isAutoRefreshEnabled() {
        return DataModule.G_AUTO_REFRESH;
    }

    /**
     * Whether the timer refresh may be started: the user's auto-refresh setting.
     */
    protected boolean canAutoRefresh() {
        return isAutoRefreshEnabled();
    }

    protected void startDefaultAutoRefresh() {
        startAutoRefresh(getRefreshInterval());
    }

    /**
     * A tap on the content's view with this id (if the layout has one) refreshes the page at once.
     */
    protected void setRefreshViewId(int id) {
        // Does nothing when no content is set yet or the id is missing, so call it after the
        // content is built.
        View view = getContentView() == null ? null : getContentView().findViewById(id);
        if (view != null) {
            view.setOnClickListener(v -> startDefaultAutoRefresh());
        }
    }

    /**
     * Works like the activity version, but the immediate refresh also calls onRefresh(true) and
     * each tick calls onRefresh(false), so subclasses can tell the first load from timer ticks.
     * The timer ends on the page's PAUSE event.
     */
    protected void startAutoRefresh(int delay) {
        stopAutoRefresh();
        int interval = 0;
        if (NetworkMonitor.isNetworkAvailable()) {
            onAutoRefresh();
            onRefresh(true);
        }

        if (!DataModule.G_AUTO_REFRESH) {
            return;
        }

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
                    .compose(bindUntilEvent(FragmentEvent.PAUSE))
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            refreshDisposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            if (NetworkMonitor.isNetworkAvailable()) {
                                onAutoRefresh();
                                onRefresh(false);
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

    protected abstract void onInitData();

    public void onAutoRefresh() {
    }

    /**
     * onStart is true for the refresh run directly by startAutoRefresh and false for timer ticks.
     */
    public void onRefresh(boolean onStart) {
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

    public abstract List<BaseViewModel> getLifecycleHelpers();

    @Override
    public void onPageDestroy() {
        // Stops the timer and destroys the view models before disposing the theme subscription;
        // super.onPageDestroy runs last.
        stopAutoRefresh();
        List<BaseViewModel> viewModels = getLifecycleHelpers();
        if (viewModels != null && viewModels.size() > 0) {
            for (BaseViewModel baseViewModel : viewModels) {
                if (baseViewModel != null) {
                    baseViewModel.onDestroy();
                }
            }
        }
        disposeThemeSubscription();

        super.onPageDestroy();
    }

    @Override
    public void initView() {
        // Subclasses that override initView without calling super, as PageShell does, skip
        // onPageCreate.
        onPageCreate();
    }

    /**
     * Builds the page's content (binding and views); called from initView.
     */
    public void onPageCreate() {
    }

    @Override
    public void onPagePause() {
        resumed = false;
        stopAutoRefresh();

        if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
            uploadDisposable.dispose();
            uploadDisposable = null;
        }

        // Each non-null view model from getLifecycleHelpers is called here, with the same null
        // checks as the other loops.
        List<BaseViewModel> viewModels = getLifecycleHelpers();
        if (viewModels != null && viewModels.size() > 0) {
            for (BaseViewModel viewModel : viewModels) {
                if (viewModel != null) {
                    viewModel.onStart();
                }
            }
        }
        // resumeTime goes back to -1 even when autoRecord is false, so a later pause does not
        // report a stale visit.
        if (resumeTime > 0) {
            // 可见阶段
            long visibleTime = resumeTime;
            resumeTime = -1;

            if (autoRecord) onPageStay(DateUtils.getTimestampFixed(visibleTime));
        }
        // The page end uses the simple class name, matching the onPageStart call in onPageResume.
        if (autoRecord) MobclickAgent.onPageEnd(getClass().getSimpleName());
        super.onPagePause();
    }

    protected void onPageStay(long duration) {

    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        refreshThemeIfChanged();
        refreshCount = 0;
        resumed = true;
        // Starts the clock read by onPagePause and getUploadTimestamp.
        resumeTime = System.currentTimeMillis();
        // 调度广告上传
        scheduleAdUpload();
        if (autoRecord) MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    /**
     * Defaults to true, so every page reports its visits unless told otherwise.
     */
    private boolean autoRecord = true;

    /** false: the page reports neither its visit nor its stay time (a host page does). */
    public void setAutoRecord(boolean autoRecord) {
        this.autoRecord = autoRecord;
    }
}

/*
 * Base activity that runs a fixed creation sequence for its subclasses, hosts Page fragments
 * through the Fragmentation support activity, and publishes its lifecycle to RxLifecycle. onCreate
 * is final and calls, in order: super, the CREATE event, the enter animation, onPreInit,
 * receiveData with the launch intent, initView, applyStatusBarStyle, initData and onPostInit. The
 * status bar flags are read only at the applyStatusBarStyle step, so they must be set before
 * initView returns. Page navigation attaches a PageRecord's arguments and record to its page, then
 * starts it from the outermost parent of a reference page, choosing the call by the record's
 * flags.
 */
package cn.galvizo.sky.libs.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;

import cn.galvizo.sky.libs.R;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.page.PageRecord;
import cn.galvizo.sky.libs.page.lifecycle.PageLifecycleCallback;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Activity基类
 */
public abstract class EMActivity extends SupportActivity implements LifecycleProvider<ActivityEvent> {

    /**
     * Read only by applyStatusBarStyle, which onCreate runs once; setting false after initView
     * returns changes nothing for this activity.
     */
    private boolean statusBarEnabled = true;
    /**
     * Like statusBarEnabled, this takes effect only if set before applyStatusBarStyle runs in
     * onCreate.
     */
    private boolean lightStatusBar = false;

    /**
     * A BehaviorSubject replays its latest event to new subscribers, so a stream bound mid-life
     * still knows the current lifecycle state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private boolean logEnabled = false;

    static {
        // Runs once when the class loads and lets AppCompat inflate vector drawables from
        // resources for the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * This activity, under the name the Kotlin screens read (act).
     */
    public EMActivity getAct() {
        return this;
    }

    /**
     * Output passes two switches: logEnabled here, then Logger's own debug flag inside Logger.log.
     */
    private void logEvent(String msg) {
        if (logEnabled) {
            Logger.log("ACT Base->" + getClass().getSimpleName(), msg);
        }
    }

    /**
     * Makes content draw under the status bar; on API 23 and up the bar becomes transparent, while
     * API 19 to 22 uses the translucent window flag instead.
     */
    private void applyStatusBarStyle() {
        if (!statusBarEnabled)
            return;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        // Changes only the light-status-bar bit and keeps the layout flags set above; for example,
        // light true ORs the bit in, and light false masks out that bit alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (lightStatusBar)
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                else
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

                decorView.setSystemUiVisibility(vis);

            }
        }
    }

    /**
     * 获取内容视图，fragment的容器（宿主布局）
     *
     * @return
     */
    public View getContentView() {
        // Assumes the content root is a FrameLayout; before setContentView it has no child and
        // getChildAt(0) returns null, so call this after initView has set the layout.
        FrameLayout contentView = (FrameLayout) findViewById(android.R.id.content);
        return contentView.getChildAt(0);
    }

    public View getContentRoot() {
        return getContentView();
    }

    /**
     * 获取fragmentManager
     *
     * @return
     */
    public FragmentManager getFragmentMgr() {
        return getSupportFragmentManager();
    }

    public FragmentManager getPageFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * 禁用或启用系统通知状态条
     *
     * @param enabled
     */
    public void setStatusBarEnabled(boolean enabled) {
        this.statusBarEnabled = enabled;
    }

    /**
     * 显示页面
     *
     * @param rid      目标页面容器的id
     * @param pr       页面流水记录
     * @param addStack
     */
    public void showPage(int rid, PageRecord pr, boolean addStack) {
        Page page = pr.getPage();
        page.setAnimationEnabled(false);
        page.setArguments(pr.getArguments());
        // Animation is switched off before loading, so the isAnimationEnabled value passed to
        // loadRootFragment is false; arguments and the record are attached first so the page can
        // read them when it starts.
        page.setPageRecord(pr);
        // 显示页面
        loadRootFragment(rid, page, addStack, page.isAnimationEnabled());
    }

    /**
     * 显示页面
     *
     * @param rid       目标页面容器的id
     * @param pages     页面
     * @param showIdx   当前显示位置的页面
     */
    public void showPages(int rid, Page[] pages, int showIdx){
        // Loads every page into container rid and shows the one at showIdx; showIdx must index
        // into pages.
        loadMultipleRootFragment(rid, showIdx, pages);
    }

    /**
     * 显示已加载的页面，隐藏同容器的其它页面
     *
     * @param page 页面
     */
    public void showPage(Page page) {
        // For a page already loaded: shows it and hides the others in its container.
        showHideFragment(page);
    }

    /**
     * 数据的接收
     *
     * @param data
     */
    public void receiveData(Intent data) {
        // 默认不作任何处理
        logEvent("receiveData");
    }

    /**
     * 接收新数据 每次新接受数据执行一次
     *
     * @param data
     */
    protected void receiveNewData(Intent data) {
        logEvent("receiveNewData");
    }

    /**
     * 将当前activity交给初始化器处理
     *
     * @param initializer
     */
    public void applyInitializer(PageLifecycleCallback initializer) {
        // A null initializer is ignored; otherwise the initializer gets this activity through
        // onAttach.
        if (initializer == null)
            return;
        initializer.onAttach(this);
    }

    public void setupPageSwitcher(PageLifecycleCallback initializer) {
        applyInitializer(initializer);
    }

    /**
     * Back goes first to the top page, which may handle it.
     */
    @Override
    public void onBackPressedSupport() {
        // The top fragment handles back first; only a Page whose onBackPressed returns true
        // consumes it, and anything else falls through to the default pop or finish.
        if (getTopFragment() instanceof Page && ((Page) getTopFragment()).onBackPressed()) {
            return;
        }
        super.onBackPressedSupport();
    }

    /**
     * 返回上一界面
     */
    public void goBack() {
        // Goes through finish, so the exit animation from getExitAnim also applies.
        finish();
    }

    /**
     * 在指定id的视图上右滑超过其宽度三分之一时返回上一界面
     */
    public void setSwipeBackEnable(int viewId) {
        // If no view has this id, no listener is set and nothing happens.
        View view = findViewById(viewId);
        if (view == null) {
            return;
        }
        // A one-element array holds the down position because the lambda can capture only
        // effectively final locals.
        final float[] downX = new float[1];
        view.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) {
                downX[0] = event.getX();
                // Returning true on DOWN makes the view keep receiving events, so the UP arrives
                // here. Example: width 300 gives a threshold of 100; down at 20 and up at 130
                // gives 110, so goBack runs. A leftward swipe gives a negative gap and never
                // triggers.
                return true;
            } else if (event.getActionMasked() == android.view.MotionEvent.ACTION_UP
                    && event.getX() - downX[0] > v.getWidth() / 3f) {
                goBack();
                return true;
            }
            return false;
        });
    }

    /**
     * 设置是否启用亮模式状态栏
     *
     * @param light
     */
    public void setLightStatusBar(boolean light) {
        lightStatusBar = light;
    }

    /**
     * 启动activity开关
     *
     * @param intent
     */
    public void startIntentSafely(Intent intent) {
        // A null intent is ignored without error.
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 启动activity开关
     *
     * @param bundle
     * @param clazz
     */
    public void startActivityWithBundle(Bundle bundle, Class<? extends EMActivity> clazz) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 启动activity开关
     *
     * @param clazz
     */
    public void startActivityOf(Class<? extends EMActivity> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    /**
     * 启动页面
     *
     * @param rPage 参考页面
     * @param pr    页面记录
     */
    public void launchPage(Page rPage, PageRecord pr) {
        // Index -1 reaches the default branch of launchPageAt as the startPage index.
        launchPageAt(rPage, pr, -1);
    }

    /**
     * 启动页面
     *
     * @param rPage 参考页面
     * @param pr    页面记录
     * @param index 栈index
     */
    public void launchPageAt(Page rPage, PageRecord pr, int index) {
        // A null reference page returns silently; pr itself must not be null.
        if (rPage == null)
            return;
        Page page = pr.getPage();
        // 启动方式
        int lChannel = pr.getFlags();
        // 参数
        page.setArguments(pr.getArguments());
        page.setPageRecord(pr);
        // 查找rootPage
        Page rPageRoot = rPage;
        // Climbs to the outermost parent so the new page is started from the root page and not
        // from a nested child page.
        if (rPageRoot.getParentPage() != null) {
            rPageRoot = rPageRoot.getParentPage();
            while (rPageRoot.getParentPage() != null) {
                rPageRoot = rPageRoot.getParentPage();
            }
        }
        // Flags 1 to 4 each choose a different start call; any other value, 0 included, uses
        // startPage with the given index.
        switch (lChannel) {
            case 2:
                rPageRoot.startPageWithPopTo(page, page.getClass(), true);
                break;
            case 3:
                rPageRoot.startPageWithPop(page);
                break;
            case 4:
                rPageRoot.getPageHost().getNavigator().open(page);
                break;
            case 1:
                rPageRoot.replacePage(page, false);
                break;
            default:
                rPageRoot.startPage(page, index);
        }
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // RxLifecycleAndroid pairs the current event with its closing event, for example CREATE
        // with DESTROY and RESUME with PAUSE, and ends the stream there.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit animation replaces the transition that finish
        // starts; the incoming side gets 0, meaning no animation.
        if (getExitAnim() != -1) {
            overridePendingTransition(0, getExitAnim());
        }
    }

    @Override
    public final Observable<ActivityEvent> lifecycle() {
        // hide() exposes a read-only view, so callers cannot push events into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Emitted after super.onCreate; opening events follow super and closing events (PAUSE,
        // STOP, DESTROY) go before it, so bound streams end while the activity is still intact.
        lifecycleSubject.onNext(ActivityEvent.CREATE);

        logEvent("sky boot EMActivity onCreate :" + getClass().toString());

        // -1 means no custom enter animation; otherwise the outgoing screen uses ani_none.
        if (getEnterAnim() != -1) {
            overridePendingTransition(getEnterAnim(), R.anim.ani_none);
        }

        // 预处理
        onPreInit(savedInstanceState);

        // 数据接收
        receiveData(getIntent());

        // 初始化视图
        logEvent("initActivity");
        initView();

        // Runs after initView so that setStatusBarEnabled and setLightStatusBar calls made there
        // take effect.
        applyStatusBarStyle();

        // 初始化数据
        logEvent("initData");
        initData();

        // 后处理
        onPostInit();

    }

    @Override
    protected void onDestroy() {

        lifecycleSubject.onNext(ActivityEvent.DESTROY);

        logEvent("onDestroy");
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs for each intent delivered to an existing instance; receiveData ran only once, in
        // onCreate.
        receiveNewData(intent);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        logEvent("onPause");
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        logEvent("onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
        logEvent("onStart");
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        logEvent("onStop");
        super.onStop();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    /**
     * 预加载
     */
    protected void onPreInit(Bundle savedInstanceState) {

    }

    /**
     * 初始化后处理
     */
    protected abstract void onPostInit();

    /**
     * -1 means none; onCreate and finish skip the transition for this value.
     */
    public int getEnterAnim() {
        return -1;
    }

    public int getExitAnim() {
        return -1;
    }

    /**
     * 初始化视图
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * The name the screens call this activity by as their Context.
     */
    public Context getContext() {
        return this;
    }
}

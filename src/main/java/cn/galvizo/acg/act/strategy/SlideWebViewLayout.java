/*
 * Bottom panel holding a web view and two tabs, which the user drags, flings or taps between
 * minHeight and maxHeight while a mask behind it darkens with height. onInterceptTouchEvent
 * decides per gesture whether to take touches from the children, and onTouchEvent then resizes the
 * panel on each move. On release, animateHeight animates to a bound, and when it finishes it
 * updates expanded, the mask click, the arrow and the analytics events. Tab changes go through
 * setTab, which consults an optional TabChangeInterceptor, updates the bound selection and calls
 * into the page's script. Bounds are recomputed in calculateHeights whenever the size changes.
 */
package cn.galvizo.acg.act.strategy;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.WebViewEx;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ViewSlideWebviewLayoutBinding;

public class SlideWebViewLayout extends FrameLayout {

    /**
     * Last animator started; canHandleDrag refuses drags while it is running.
     */
    private ValueAnimator heightAnimator;
    /**
     * Shared by onInterceptTouchEvent and onTouchEvent, obtained lazily on the first event and
     * recycled in resetTouchState.
     */
    VelocityTracker velocityTracker;
    /**
     * Once true for a gesture, moves are left to the children until the next up or cancel, because
     * canHandleDrag then returns false.
     */
    boolean intercepting=false;
    /**
     * Raw screen coordinates, reset to -1 between gestures.
     */
    float touchDownY ;
    float touchDownX ;
    float lastTouchY;
    private boolean initialized = true;
    private int strategyId;
    private String pageId;
    private ViewSlideWebviewLayoutBinding binding;

    private String lastUrl;
    /**
     * Changes only when an animation reaches its end, never during a finger drag.
     */
    private boolean expanded = false;
    private int maxHeight;
    private int minHeight;

    private InputMethodManager inputMethodManager;

    public SlideWebViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideWebViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);

    }

    /**
     * Screen coordinates; index 1 is the panel's top edge, compared with raw touch y.
     */
    private int[] getBottomLayoutLocation() {
        int[] location = new int[2];
        binding.bottomLayout.getLocationOnScreen(location);
        return location;
    }
    private int[] getWebViewLayoutLocation() {
        int[] location = new int[2];
        binding.webViewLayout.getLocationOnScreen(location);
        return location;
    }

    private void animateHeight(boolean toMax) {
        int start = binding.bottomLayout.getHeight();
        int end = toMax ? maxHeight : minHeight;

        heightAnimator = ValueAnimator.ofInt(start, end);
        // Duration scales with remaining distance over 150 for the full range, using integer
        // division; e.g. min 200, max 1200, start 700 expanding gives (1200 - 700) * 150 / 1000 =
        // 75.
        int duration = toMax ? (maxHeight - start) * 150 / (maxHeight - minHeight) : (start - minHeight) * 150 / (maxHeight - minHeight);
        heightAnimator.setDuration(duration);
        heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                binding.bottomLayout.getLayoutParams().height = value;
                updateMaskColor(value);
                binding.bottomLayout.requestLayout();

                // Final state is applied only when the animated value lands exactly on the target.
                if (value == end) {
                    if (toMax) {
                        // While expanded, tapping the mask collapses the panel; the gesture view
                        // is hidden so it no longer captures touches.
                        binding.maskView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                toggleExpand();
                            }
                        });
                        binding.gestureView.setVisibility(View.INVISIBLE);
                        binding.arrowIcon.setRotationX(180);
                        expanded = true;
                        // Analytics type 0 marks expand; the collapse branch records type 1.
                        AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_ClickLive, pageId,
                                AnalysisUtil.getJsonString("strategyId", strategyId, "type", 0));
                    } else {
                        // Collapsed state restores the gesture view, makes the mask pass taps
                        // through and closes any soft keyboard.
                        binding.gestureView.setVisibility(View.VISIBLE);
                        binding.maskView.setOnClickListener(null);
                        binding.maskView.setClickable(false);
                        binding.arrowIcon.setRotationX(0);
                        inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
                        expanded = false;
                        if (getWebView() != null) {
                            // 收起动画结束时，让webview回到顶部
                            getWebView().getView().scrollTo(0, 0);
                            getWebView().flingScroll(0, 0);
                        }
                        AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_ClickLive, pageId,
                                AnalysisUtil.getJsonString("strategyId", strategyId, "type", 1));
                    }
                }
            }
        });
        heightAnimator.start();
    }

    /**
     * Tab 0 is sent to the page's switchType function as "1", and any other index as "2".
     */
    private void switchWebTab(int index) {
        if (getWebView() != null) {
            getWebView().callJsWithArgs("switchType", index == 0 ? "1" : "2");
        }
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Inflated and attached to this layout, so the binding's views are direct content of this
        // frame.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_slide_webview_layout, this, true);

        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // A clickable panel claims ACTION_DOWN, so later MOVE events keep passing through
        // onInterceptTouchEvent, where a drag can be taken over.
        binding.bottomLayout.setClickable(true);
        binding.setSelectedTab(0);
        binding.setFirstTabTitle("解盘");
        binding.setSecondTabTitle("问答");

        bindClickListeners();
    }

    private void calculateHeights() {
        int screenHeight = DataModule.SCREEN_HEIGHT;
        int statusBarHeight = Util.getStatusBarHeight();
        int tabInfoHeight = ResUtil.getRDimensionPixelSize(2131166429);
        int tabTabsHeight = ResUtil.getRDimensionPixelSize(2131166749);
        int topPadding = ResUtil.getRDimensionPixelSize(2131167510);

        // maxHeight is the screen height minus the status bar and three dimensions read by raw
        // resource id; minHeight is another such dimension.
        maxHeight = screenHeight - statusBarHeight - tabInfoHeight - tabTabsHeight - topPadding;
        minHeight = ResUtil.getRDimensionPixelSize(2131166668);

        // The web view area gets a fixed height derived from maxHeight rather than following the
        // panel's current height.
        binding.webViewLayout.getLayoutParams().height = maxHeight - ResUtil.getRDimensionPixelSize(2131166767);
        binding.webViewLayout.requestLayout();
    }


    /**
     * Both the intercepting flag and a running animation block manual drags.
     */
    private boolean canHandleDrag() {
        // 判断是否可以处理拖动事件
        return !intercepting && (heightAnimator == null || !heightAnimator.isRunning());
    }

    /**
     * A null web view counts as not at top; canScrollVertically(-1) false means it cannot scroll
     * further up.
     */
    private boolean isWebViewAtTop() {
        return getWebView() != null && !getWebView().getView().canScrollVertically(-1);
    }

    /**
     * Clears the gesture so the next ACTION_DOWN starts fresh.
     */
    private void resetTouchState() {
        touchDownY = -1;
        touchDownX = -1;
        lastTouchY = -1;
        intercepting = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Header and gesture view taps toggle the panel; the two tab handlers follow the same steps
     * with their own index.
     */
    private void bindClickListeners() {
        Util.singleClick(binding.headerLayout, new OnClickListener() {
            @Override
            public void onClick(View view) {

                toggleExpand();
            }
        });
        Util.singleClick(binding.gestureView, new OnClickListener() {
            @Override
            public void onClick(View view) {

                toggleExpand();
            }
        });
        Util.singleClick(binding.tabAnalysis, new OnClickListener() {
            @Override
            public void onClick(View view) {

                int oldTab = getCurrentSelectTab();  // 当前选择tab
                int newTab = 0;                     // 需要点击tab
                // Re-tapping the selected tab does nothing and records no event.
                if (oldTab == newTab)
                    return;

                // Status 1 records a blocked switch and status 0 an allowed one; setTab and
                // updateTabUi each ask the interceptor again, so it can be called three times for
                // one click.
                if (tabChangeInterceptor != null
                        && tabChangeInterceptor.interceptTabChange(oldTab, newTab)) { // 如果不满足切换条件，直接拦截
                    AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_ClickTab, pageId,
                            AnalysisUtil.getJsonString("strategyId", strategyId, "type", 0, "status", 1));
                    return;
                } else
                    AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_ClickTab, pageId,
                            AnalysisUtil.getJsonString("strategyId", strategyId, "type", 0, "status", 0));

                setTab(newTab);
            }
        }, 300L);

        Util.singleClick(binding.tabQuestion, new OnClickListener() {
            @Override
            public void onClick(View view) {
                int oldTab = getCurrentSelectTab();  // 当前选择tab
                int newTab = 1;                     // 需要点击tab
                if (oldTab == newTab)
                    return;

                if (tabChangeInterceptor != null
                        && tabChangeInterceptor.interceptTabChange(oldTab, newTab)) {// 如果不满足切换条件，直接拦截
                    AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_ClickTab, pageId,
                            AnalysisUtil.getJsonString("strategyId", strategyId, "type", 1, "status", 1));
                    return;
                } else
                    AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_ClickTab, pageId,
                            AnalysisUtil.getJsonString("strategyId", strategyId, "type", 1, "status", 0));

                setTab(newTab);
            }
        }, 300L);

        // An upward fling toggles the panel, a downward one falls back to the default; the gesture
        // view is visible only while collapsed, so this expands it.
        binding.gestureView.setGestureListener(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e2.getY() < e1.getY()) {
                    toggleExpand();
                    return true;
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                toggleExpand();
                return true;
            }

            // Returning true on down lets the detector see the rest of the gesture, so fling and
            // tap are detected.
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        });
    }

    /**
     * Mask clicks are cleared first so a tap during the animation cannot start another toggle.
     */
    private void toggleExpand() {
        binding.maskView.setOnClickListener(null);
        binding.maskView.setClickable(false);
        int currentHeight = binding.bottomLayout.getHeight();
        // Heads toward the farther bound; e.g. min 200, max 1200 at height 200 gives 1000 > 0 and
        // expands, and at 1200 it collapses; a tie collapses.
        boolean toMax = maxHeight - currentHeight > currentHeight - minHeight;
        animateHeight(toMax);
    }

    /**
     * Any nonzero index selects tab 1 in the binding.
     */
    private void updateTabUi(int toTabIndex) {

        if (getCurrentSelectTab() == toTabIndex)
            return;

        if (tabChangeInterceptor != null
                && tabChangeInterceptor.interceptTabChange(getCurrentSelectTab(), toTabIndex)) // 如果不满足切换条件，直接拦截
            return;

        if (toTabIndex == 0) {
            binding.setSelectedTab(0);
        } else {
            binding.setSelectedTab(1);
        }
    }

    private void updateMaskColor(int value) {
        int minHeight = this.minHeight;
        int maxHeight = this.maxHeight;
        // Alpha rises linearly from 0 at minHeight to 30 at maxHeight; e.g. height 700 with
        // 200/1200 gives 30 * 500 / 1000 = 15.
        int alpha = 30 * (value - minHeight) / (maxHeight - minHeight);
        int maskColor = ColorUtils.formatColor(alpha, Color.BLACK);
        binding.maskView.setBackgroundColor(maskColor);
    }

    /**
     * Derived from the first tab's indicator visibility rather than stored, so it reflects
     * whatever the binding last applied.
     */
    public int getCurrentSelectTab() {
        return binding.tabAnalysisIndicator.getVisibility() == VISIBLE ? 0 : 1;
    }

    public String getLastUrl() {
        return lastUrl;
    }

    /**
     * Optional; when null every tab switch is allowed.
     */
    private TabChangeInterceptor tabChangeInterceptor;
    public TabChangeInterceptor getTabChangeInterceptor() {
        return tabChangeInterceptor;
    }
    /**
     * May return null; each caller here checks before use.
     */
    public WebViewEx getWebView() {
        return binding.webViewContainer.getCore();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because they are compared with getLocationOnScreen and
                // stay fixed while the panel under the finger changes height.
                touchDownY = ev.getRawY();
                touchDownX = ev.getRawX();
                lastTouchY = ev.getRawY();
                intercepting = false;

                // 触点在底部面板上方时不处理拖动
                if (touchDownY < (getBottomLayoutLocation()[1])) {
                    // Touches above the panel are left to the children for the whole gesture.
                    intercepting = true;
                } else if (expanded) {
                    if (!isWebViewAtTop()) {   // 展开且WebView未到顶部时交给WebView滚动
                        intercepting = true;
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetTouchState();
                break;
            case MotionEvent.ACTION_MOVE:
                // Once intercepting is set or an animation runs, the children keep the gesture.
                if (!canHandleDrag()) {
                    return super.onInterceptTouchEvent(ev);
                } else {

                    // Deltas are measured from the down point, not from the previous move.
                    float deltaX = ev.getRawX() - touchDownX;
                    float deltaY = ev.getRawY() - touchDownY;
                    lastTouchY = ev.getRawY();

                    if (!expanded) { // 未展开且向上滑动超过阈值

                        if (deltaY < 0 && Math.abs(deltaY) > ViewConfiguration.get(getContext()).getScaledTouchSlop())// 手指向上滑动
                            return true;

                    }
                    // Reached when expanded and moving up past the slop: the gesture is handed to
                    // the web view for good, so it scrolls instead of the panel.
                    if (-deltaY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        intercepting = true;
                        return false;
                    }
                    // Signed comparison: a downward move larger than the horizontal offset and
                    // past the slop is taken only when the web view is at its top, so the panel
                    // can be dragged down to collapse.
                    if (deltaY > deltaX && deltaY > ViewConfiguration.get(getContext()).getScaledTouchSlop() &&
                            isWebViewAtTop()) {
                        return true;
                    }

                }
                break;
        }


        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (initialized) {
            calculateHeights();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (!canHandleDrag()) {
                    return super.onTouchEvent(event);
                } else {
                    // dy is relative to the last event, which onInterceptTouchEvent also updates,
                    // so the first resize step starts where interception happened.
                    float dy = event.getRawY() - lastTouchY;
                    lastTouchY = event.getRawY();
                    int currentHeight = binding.bottomLayout.getLayoutParams().height;
                    int newHeight = (int) (currentHeight - dy);
                    // Clamped to the bounds; e.g. height 200 with the finger moving up 30 gives
                    // 230.
                    newHeight = Math.min(maxHeight, newHeight);
                    newHeight = Math.max(minHeight, newHeight);
                    // Update height
                    binding.bottomLayout.getLayoutParams().height = newHeight;
                    updateMaskColor(newHeight);
                    binding.bottomLayout.requestLayout();
                    return true;
                }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 计算速度
                velocityTracker.computeCurrentVelocity(1000, ViewConfiguration.get(
                        getContext()).getScaledMaximumFlingVelocity());
                //  判断速度
                float velocityY = velocityTracker.getYVelocity();
                // Velocity is in pixels per second, capped at the maximum fling velocity; positive
                // values mean the finger moved down.
                if (Math.abs(velocityY) > ViewConfiguration.get(
                        getContext()).getScaledMinimumFlingVelocity()) {
                    // 速度大于最小速度，按方向展开或收起
                    if (velocityY > 0) {  // 向下
                        // 收起
                        animateHeight(false);
                        resetTouchState();
                    } else { // 向上
                        // 展开
                        animateHeight(true);
                        resetTouchState();
                    }

                } else {
                    // The tracker is recycled before the height is read here; the fast branch
                    // reads velocity before resetting.
                    resetTouchState();
                    // 速度小于最小速度，判断距离更接近哪个边界
                    int currentHeight = binding.bottomLayout.getHeight();
                    int maxHeight = this.maxHeight;
                    int minHeight = this.minHeight;
                    // Ties go to collapse; e.g. min 200, max 1200 at 700 gives 500 < 500 false.
                    if (maxHeight - currentHeight < currentHeight - minHeight) {
                        // 更接近最大值
                        animateHeight(true);
                    } else {
                        // 更接近最小值
                        animateHeight(false);
                    }
                }

                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Used only as the page id in analytics records.
     */
    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    /**
     * Used only inside analytics payloads.
     */
    public void setStrategyId(int strategyId) {
        this.strategyId = strategyId;
    }

    // 0 是解盘 1 是问答
    public void setTab(int newTab) {

        // The interceptor is checked before the same-tab test, then updateTabUi runs, then the
        // page script is told.
        if (tabChangeInterceptor != null
                && tabChangeInterceptor.interceptTabChange(getCurrentSelectTab(), newTab)) // 如果不满足切换条件，直接拦截
            return;


        if (getCurrentSelectTab() == newTab)
            return;


        updateTabUi(newTab);
        switchWebTab(newTab);
    }

    public void setTabChangeInterceptor(TabChangeInterceptor tabChangeInterceptor) {
        this.tabChangeInterceptor = tabChangeInterceptor;
    }


    /**
     * Returning true blocks the switch; it receives the current tab and the requested one.
     */
    public interface TabChangeInterceptor {
        boolean interceptTabChange(int oldTab, int newTab); // oldTab 切换前的 newTab = 切换后的

    }
}

/*
 * A bottom panel holding a web view under two tabs, which the user drags or flings between a
 * minimum and maximum height while a black mask behind it darkens as it grows.
 * onInterceptTouchEvent takes a gesture from the children based on where it starts, whether the
 * panel is expanded and whether the web view is at its top. onTouchEvent then resizes the panel on
 * each move and, on release, calls animateBottomLayout to snap to one end. Both touch methods
 * share the velocity tracker, lastY and dragging, which resetTouchState clears. Tab switches pass
 * an optional TabChangeInterceptor, then update the indicators and call the page's JavaScript.
 */
package cn.galvizo.acg.act.value;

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
    private ViewSlideWebviewLayoutBinding binding;
    private InputMethodManager inputMethodManager;
    private TabChangeInterceptor tabChangeInterceptor;
    private String lastUrl;
    /**
     * While true, every size change recomputes the panel heights and the web view's height.
     */
    private boolean needsLayout = true;
    private int maxHeight;
    private int minHeight;
    /**
     * Changes only when a height animation reaches its end value, not during a finger drag.
     */
    private boolean expanded = false;
    private boolean enabled = true;
    /**
     * pageId and strategyId are attached to every analytics event this panel records.
     */
    private String pageId;
    private int strategyId;

    /**
     * Returns true to block switching from oldTab to newTab.
     */
    public interface TabChangeInterceptor {
        boolean intercept(int oldTab, int newTab);

    }

    public SlideWebViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideWebViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }


    public void setTabChangeInterceptor(TabChangeInterceptor tabChangeInterceptor) {
        this.tabChangeInterceptor = tabChangeInterceptor;
    }

    public TabChangeInterceptor getTabChangeInterceptor() {
        return tabChangeInterceptor;
    }

    public String getLastUrl() {
        return lastUrl;
    }


    /**
     * The tab is read back from the first indicator's visibility rather than stored, so it follows
     * whatever binding.selectTab last showed: visible means tab 0, anything else tab 1.
     */
    public int getCurrentSelectTab() {
        return binding.firstTabIndicator.getVisibility() == VISIBLE ? 0 : 1;
    }

    /**
     * Starts on tab 0. The bottom layout is made clickable so taps on its empty areas are consumed
     * there instead of reaching views beneath it.
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_slide_webview_layout, this, true);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        binding.bottomLayout.setClickable(true);
        binding.selectTab(0);
        binding.setFirstTabText("解盘");
        binding.setSecondTabText("问答");
        bindClickListeners();

    }

    public void setStrategyId(int strategyId) {
        this.strategyId = strategyId;
    }

    public WebViewEx getWebView() {
        return binding.webViewHolder.getCore();
    }

    /**
     * Returns without change when the interceptor blocks the switch or the tab is already
     * selected; otherwise it updates the indicators and then tells the page.
     */
    public void setTab(int index) {
        if (tabChangeInterceptor != null && tabChangeInterceptor.intercept(getCurrentSelectTab(), index))
            return;
        if (getCurrentSelectTab() == index) {
            return;
        }

        applyTab(index);
        sendSwitchType(index);
    }

    /**
     * Maps tab 0 to the argument "1" and tab 1 to "2"; nothing is sent while no web view exists.
     */
    private void sendSwitchType(int index) {
        if (getWebView() != null)
            getWebView().callJsWithArgs("switchType", index == 0 ? "1" : "2");
    }

    /**
     * Repeats both guards from setTab, so the interceptor is asked again here; any index other
     * than 0 selects tab 1.
     */
    private void applyTab(int index) {
        if (getCurrentSelectTab() == index) {
            return;
        }
        if (tabChangeInterceptor != null && tabChangeInterceptor.intercept(getCurrentSelectTab(), index)) {
            return;
        }

        if (index == 0)
            binding.selectTab(0);
        else
            binding.selectTab(1);

    }

    /**
     * Animates the panel from its current height to maxHeight or minHeight. Each frame writes the
     * layout height and mask colour; only the final frame changes expanded, the header, the arrow
     * and the mask's click handling. Every call replaces heightAnimator.
     */
    private void animateBottomLayout(final boolean expand) {
        int from = binding.bottomLayout.getHeight();
        final int to = expand ? maxHeight : minHeight;
        heightAnimator = ValueAnimator.ofInt(from, to);
        // Duration scales with the remaining distance, up to 150 ms for a full travel. Example
        // with minHeight 200 and maxHeight 1000: expanding from 600 gives 150 * 400 / 800 = 75 ms;
        // collapsing from 600 also gives 75 ms.
        heightAnimator.setDuration(expand ? 150 * (maxHeight - from) / (maxHeight - minHeight) : 150 * (from - minHeight) / (maxHeight - minHeight));
        heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                binding.bottomLayout.getLayoutParams().height = value;
                updateMaskColor(value);
                binding.bottomLayout.requestLayout();
                // The end state is applied only when the animated value equals the target, which
                // is the animator's final frame.
                if (value == to) {
                    if (expand) {
                        // Once expanded, a tap on the mask collapses the panel.
                        binding.maskView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                collapse();
                            }
                        });
                        binding.headerView.setVisibility(INVISIBLE);
                        binding.arrowView.setRotationX(180f);
                        expanded = true;
                        AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_ClickLive, pageId, AnalysisUtil.getJsonString("strategyId", strategyId, "type", 0));
                    } else {
                        binding.headerView.setVisibility(VISIBLE);
                        binding.maskView.setOnClickListener(null);
                        binding.maskView.setClickable(false);
                        binding.arrowView.setRotationX(0f);
                        // Collapsing hides any open soft keyboard.
                        inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
                        expanded = false;
                        // The collapsed panel shows its web view scrolled back to the top.
                        if(getWebView()!=null)
                        {
                            getWebView().getView().scrollTo(0,0);
                            getWebView().flingScroll(0,0);
                        }
                        AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_ClickLive, pageId, AnalysisUtil.getJsonString("strategyId", strategyId, "type", 1));
                    }
                }
            }
        });
        heightAnimator.start();
    }

    /**
     * Checked by canStartDrag so a new drag cannot start while a snap is running.
     */
    private ValueAnimator heightAnimator;




    private void bindClickListeners() {
        Util.singleClick(binding.collapseButton, new OnClickListener() {
            @Override
            public void onClick(View v) {
                collapse();

            }
        });
        Util.singleClick(binding.headerView, new OnClickListener() {
            @Override
            public void onClick(View v) {
                collapse();
            }
        });
        Util.singleClick(binding.firstTab, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interceptor is asked here to log status 1 for a blocked click and status 0
                // for an allowed one; setTab then asks it again before switching.
                int currentSelectTab = getCurrentSelectTab();
                if (currentSelectTab == 0)
                    return;
                if (tabChangeInterceptor != null && tabChangeInterceptor.intercept(currentSelectTab, 0)) {
                    AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_ClickTab, pageId, AnalysisUtil.getJsonString("strategyId", strategyId, "type", 0, "status", 1));
                    return;
                }
                AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_ClickTab, pageId, AnalysisUtil.getJsonString("strategyId", strategyId, "type", 0, "status", 0));
                setTab(0);
            }
        }, 300);
        Util.singleClick(binding.secondTab, new OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentSelectTab = getCurrentSelectTab();
                if (currentSelectTab == 1)
                    return;
                if (tabChangeInterceptor != null && tabChangeInterceptor.intercept(currentSelectTab, 1)) {
                    AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_ClickTab, pageId, AnalysisUtil.getJsonString("strategyId", strategyId, "type", 1, "status", 1));
                    return;
                }
                AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_ClickTab, pageId, AnalysisUtil.getJsonString("strategyId", strategyId, "type", 1, "status", 0));
                setTab(1);
            }
        }, 300);
        // onDown returns true so the detector receives the rest of the gesture. An upward fling
        // (end point above the start point) or a single tap calls collapse, which snaps the panel
        // to its opposite end.
        binding.headerView.setGestureListener(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e2.getY() < e1.getY()) {
                    collapse();
                    return true;
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                collapse();
                return true;
            }
        });
    }

    /**
     * The panel moves to whichever end is farther from its current height. Example with minHeight
     * 200 and maxHeight 1000: at 200, 800 > 0 so it expands; at 1000, 0 > 800 is false so it
     * collapses. The mask stops taking clicks first.
     */
    private void collapse() {
        binding.maskView.setOnClickListener(null);
        binding.maskView.setClickable(false);
        int currentHeight = binding.bottomLayout.getHeight();
        animateBottomLayout(((maxHeight - currentHeight) > (currentHeight - minHeight)));
    }

    /**
     * Obtained lazily by either touch method, fed every event, and recycled in resetTouchState at
     * the end of each gesture.
     */
    VelocityTracker velocityTracker;
    float downX;//ACTION_DOWN事件记录按下屏幕时的X坐标
    float downY;//ACTION_DOWN事件记录按下屏幕时的Y坐标
    /**
     * Raw Y of the last handled event; onTouchEvent measures each move from here rather than from
     * downY.
     */
    float lastY;
    /**
     * True means this gesture is left to the children: canStartDrag then returns false, so moves
     * are neither intercepted nor used to resize.
     */
    boolean dragging = false;

    /**
     * Returning true steals the gesture so later events go to onTouchEvent. Raw coordinates are
     * used so they can be compared with getLocationOnScreen.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                downX = ev.getRawX();
                lastY = ev.getRawY();
                dragging = false;
                // A touch above the panel's top edge, or on an expanded panel whose web view is
                // scrolled down, is left to the children.
                if (downY < getBottomLayoutLocation()[1]) {
                    dragging = true;
                } else if (expanded && !isWebViewAtTop()) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!canStartDrag())
                    return super.onInterceptTouchEvent(ev);
                float deltaX = ev.getRawX() - downX;
                float deltaY = ev.getRawY() - downY;
                lastY = ev.getRawY();
                // On a collapsed panel, an upward move past the touch slop is taken for resizing.
                if (!expanded && deltaY < 0) {
                    if (Math.abs(deltaY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        return true;
                    }
                }
                // Once expanded, an upward move past the slop is left to the children, which stops
                // any later interception in this gesture.
                if (-deltaY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    return false;
                } else if (deltaY > deltaX && deltaY > ViewConfiguration.get(getContext()).getScaledTouchSlop() && isWebViewAtTop()) {
                    return true;
                }

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                resetTouchState();
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (needsLayout) {
            computeHeights();
        }
    }

    /**
     * maxHeight is the screen height minus the status bar and three fixed header and chart
     * dimensions; minHeight is a fixed dimension. Both must be set, with maxHeight above
     * minHeight, before the divisions in animateBottomLayout and updateMaskColor run.
     */
    private void computeHeights() {
        maxHeight = DataModule.SCREEN_HEIGHT - Util.getStatusBarHeight() - ResUtil.getRDimensionPixelSize(R.dimen.header_size) - ResUtil.getRDimensionPixelSize(R.dimen.chart_header2) - ResUtil.getRDimensionPixelSize(R.dimen.stock_chart_height);
        minHeight = ResUtil.getRDimensionPixelSize(R.dimen.slide_web_layout_min_height);
        // The web view is sized once for the fully expanded panel, less a padding dimension, so
        // resizing the panel does not resize the web view.
        binding.webViewLayout.getLayoutParams().height = maxHeight - ResUtil.getRDimensionPixelSize(R.dimen.slide_web_layout_padding_margin);
        binding.webViewLayout.requestLayout();
    }

    /**
     * No resizing while the gesture is left to the children or a snap animation runs.
     */
    private boolean canStartDrag() {
        return !dragging && (heightAnimator == null || !heightAnimator.isRunning());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if (!canStartDrag())
                    return super.onTouchEvent(event);
                // A finger moving up gives a negative delta and a taller panel. Example: height
                // 500, lastY 800, new Y 780 gives delta -20 and height 520, which is then clamped
                // to the range from minHeight to maxHeight.
                float deltaY = event.getRawY() - lastY;
                lastY = event.getRawY();
                int newHeight = (int) (binding.bottomLayout.getLayoutParams().height - deltaY);
                newHeight = Math.min(maxHeight, newHeight);
                newHeight = Math.max(minHeight, newHeight);
                binding.bottomLayout.getLayoutParams().height = newHeight;
                updateMaskColor(newHeight);
                binding.bottomLayout.requestLayout();
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Velocity is in pixels per second, capped at the platform's maximum fling speed.
                // A fling faster than the minimum snaps by direction: downward (positive)
                // collapses and upward expands.
                velocityTracker.computeCurrentVelocity(1000, ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity());
                float yVel = velocityTracker.getYVelocity();
                if (Math.abs(yVel) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                    if (yVel > 0) {
                        animateBottomLayout(false);
                        resetTouchState();
                    } else {
                        animateBottomLayout(true);
                        resetTouchState();
                    }
                    return true;
                } else {
                    // A slow release snaps to the nearer end. Example with minHeight 200 and
                    // maxHeight 1000: at 700, 300 < 500 so it expands; at 500, 500 < 300 is false
                    // so it collapses.
                    resetTouchState();
                    int currentHeight = binding.bottomLayout.getHeight();
                    animateBottomLayout((maxHeight - currentHeight) < (currentHeight - minHeight));
                    return true;
                }
        }
        return super.onTouchEvent(event);
    }


    /**
     * -1 marks the touch coordinates as unset until the next ACTION_DOWN.
     */
    private void resetTouchState() {
        downY = -1;
        downX = -1;
        lastY = -1;
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Alpha rises linearly from 0 at minHeight to 30 at maxHeight. Example with minHeight 200 and
     * maxHeight 1000: height 600 gives 30 * 400 / 800 = 15.
     */
    private void updateMaskColor(int value) {
        int alpha = 30 * (value - minHeight) / (maxHeight - minHeight);
        int color = ColorUtils.formatColor(alpha, Color.BLACK);
        binding.maskView.setBackgroundColor(color);
    }

    /**
     * The web view is at its top when it cannot scroll further up; a missing web view counts as
     * not at the top.
     */
    private boolean isWebViewAtTop() {
        return getWebView()!=null && !getWebView().getView().canScrollVertically(-1);
    }

    /**
     * Returns screen coordinates, x then y; index 1 is the panel's top edge.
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

}

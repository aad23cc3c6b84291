package cn.galvizo.acg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.page.lifecycle.PageLifecycleCallback;

/**
 * 循环翻页的页面切换器：页面由 PageFactory 按位置创建，末页之后回到首页，可自动翻页。
 * 回调与 setCurrentItem 使用的都是实际页序 (0 到 pageCount-1)。
 */
public class LoopPageSwitcherEx extends ViewPager implements PageLifecycleCallback {

    public interface PageFactory {
        Page createPage(int position);
    }

    public interface OnPageSwitchListener extends OnPageChangeListener {
    }

    /** 循环时虚拟页数是实际页数的倍数，起点在中间 */
    private static final int LOOP_TIMES = 1000;
    /**
     * Delay in milliseconds both before the first automatic flip and between flips.
     */
    private static final long AUTO_SWITCH_INTERVAL = 4000L;

    private PageFactory pageFactory;
    private OnPageSwitchListener switchListener;
    private FragmentManager fragmentManager;
    private int pageCount;
    private boolean switchable = true;
    private boolean autoSwitch;

    private final Runnable autoSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (autoSwitch && pageCount > 1) {
                // This calls super, not the override, so +1 moves to the next virtual page instead
                // of being folded back into the real range. The task then re-posts itself while
                // autoSwitch is on and there is more than one page.
                LoopPageSwitcherEx.super.setCurrentItem(LoopPageSwitcherEx.super.getCurrentItem() + 1, true);
                postDelayed(this, AUTO_SWITCH_INTERVAL);
            }
        }
    };

    public LoopPageSwitcherEx(Context context) {
        super(context);
        init();
    }

    public LoopPageSwitcherEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Virtual positions are reduced modulo pageCount so listeners only ever see real indices.
        // The pageCount > 0 checks avoid dividing by zero.
        super.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (switchListener != null && pageCount > 0) {
                    switchListener.onPageScrolled(position % pageCount, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (switchListener != null && pageCount > 0) {
                    switchListener.onPageSelected(position % pageCount);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (switchListener != null) {
                    switchListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setPageFactory(PageFactory factory) {
        pageFactory = factory;
        updateAdapter();
    }

    public void setOnPageSwitchListener(OnPageSwitchListener listener) {
        switchListener = listener;
    }

    public void setPageCount(int count) {
        pageCount = Math.max(0, count);
        updateAdapter();
    }

    public int getPageCount() {
        return pageCount;
    }

    /** 预加载相邻页 */
    public void setPreload(boolean preload) {
        // 1 is ViewPager's own minimum; 2 keeps two pages on each side alive.
        setOffscreenPageLimit(preload ? 2 : 1);
    }

    public void setSwitchable(boolean switchable) {
        this.switchable = switchable;
    }

    @Override
    public void setCurrentItem(int item) {
        // With zero or one page there is no loop, so the item is passed through unchanged.
        if (pageCount <= 1) {
            super.setCurrentItem(item);
            return;
        }
        // Stays in the current block of pageCount virtual pages. Example: 3 pages, current 1501,
        // item 2 gives base 1500 and target 1502.
        int base = super.getCurrentItem() - super.getCurrentItem() % pageCount;
        super.setCurrentItem(base + item % pageCount);
    }

    public int getRealCurrentItem() {
        // Returns 0 when there are no pages.
        return pageCount == 0 ? 0 : super.getCurrentItem() % pageCount;
    }

    public void startAutoSwitch() {
        autoSwitch = true;
        // Clearing any pending task first keeps repeated calls from stacking timers.
        removeCallbacks(autoSwitchTask);
        postDelayed(autoSwitchTask, AUTO_SWITCH_INTERVAL);
    }

    public void stopAutoSwitch() {
        autoSwitch = false;
        removeCallbacks(autoSwitchTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending task is dropped; autoSwitch stays set, so the next updateAdapter
        // restarts it.
        removeCallbacks(autoSwitchTask);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When not switchable, gestures neither page nor get consumed, but setCurrentItem still
        // works.
        return switchable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return switchable && super.onTouchEvent(ev);
    }

    @Override
    public void onAttach(EMActivity owner) {
        fragmentManager = owner.getFragmentMgr();
        updateAdapter();
    }

    @Override
    public void onPageBind(Page page) {
        fragmentManager = page.getChildFragmentManager();
        updateAdapter();
    }

    private void updateAdapter() {
        // Needs both a fragment manager (from onAttach or onPageBind) and a factory, so setup
        // order does not matter. Each call after that replaces the adapter.
        if (fragmentManager == null || pageFactory == null) {
            return;
        }
        // Only the visible page is resumed; offscreen pages stay started.
        setAdapter(new FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                // Example: 3 pages give 3000 virtual positions. A single page is not looped.
                return pageCount > 1 ? pageCount * LOOP_TIMES : pageCount;
            }

            @Override
            public Fragment getItem(int position) {
                // The pageCount == 0 guard avoids modulo by zero.
                return pageFactory.createPage(pageCount == 0 ? position : position % pageCount);
            }
        });
        if (pageCount > 1) {
            // Starts in the middle so the user can swipe far either way. pageCount * 500 is a
            // multiple of pageCount, so the real page is 0, e.g. 3 pages start at 1500.
            super.setCurrentItem(pageCount * LOOP_TIMES / 2, false);
        }
        // Restarts the timer because the adapter swap may have moved the page.
        if (autoSwitch) {
            startAutoSwitch();
        }
    }
}

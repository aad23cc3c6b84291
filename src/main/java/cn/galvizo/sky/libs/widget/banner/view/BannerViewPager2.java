package cn.galvizo.sky.libs.widget.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class BannerViewPager2 extends ViewPager {

    /**
     * When false, both touch methods return false, so the pager neither intercepts nor consumes
     * touches.
     */
    private boolean scrollable = true;

    public BannerViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores touch events when scrolling is disabled or the pager is empty
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!scrollable) {
            return false;
        }
        // Item 0 with no children means nothing is laid out, so touches are not handed to
        // ViewPager.
        if (getCurrentItem() == 0 && getChildCount() == 0) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Ignores touch events when scrolling is disabled or the pager is empty
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scrollable) {
            return false;
        }
        if (getCurrentItem() == 0 && getChildCount() == 0) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

}

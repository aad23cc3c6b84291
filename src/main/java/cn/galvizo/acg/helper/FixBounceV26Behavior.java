/*
 * Stops a leftover fling in an AppBarLayout. The (Context, AttributeSet) constructor uses
 * reflection to swap its own OverScroller into the grandparent class's private mScroller field, so
 * this class can see and abort the scroll the parent drives. Each non-touch nested pre-scroll then
 * aborts that scroll and, when the top offset is at or below zero, stops the target's nested
 * scroll before the normal handling runs.
 */
package cn.galvizo.acg.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * 通过反射替换父类中的 mScroller，在非触摸滚动时终止惯性滑动
 */
public class FixBounceV26Behavior extends AppBarLayout.Behavior {
    private OverScroller scroller;

    public FixBounceV26Behavior() {
    }

    private void initScroller(Context context) {
        // Runs once; later calls keep the first scroller.
        if (scroller != null) {
            return;
        }
        scroller = new OverScroller(context);
        try {
            Field mScrollerField = getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
            mScrollerField.setAccessible(true);
            // If the field lookup or write fails, the exception is swallowed and scroller stays a
            // separate object the parent never drives.
            mScrollerField.set(this, scroller);
        } catch (Exception ignored) {
        }
    }

    public FixBounceV26Behavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            if (scroller.computeScrollOffset()) {
                scroller.abortAnimation();
            }
            if (getTopAndBottomOffset() <= 0) {
                ViewCompat.stopNestedScroll(target, type);
            }
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }
}

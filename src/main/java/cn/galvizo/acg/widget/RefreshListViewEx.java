/*
 * Lets a RefreshListView sit inside a ScrollView passed to setScrollView. Once the ScrollView is
 * scrolled to its end, the list asks it to stop intercepting so the list takes the drag. When the
 * list is at its top and the finger moves down, control goes back to the ScrollView. Without a
 * ScrollView, both touch overrides defer to RefreshListView. lastY is shared between the two
 * overrides.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import cn.galvizo.sky.libs.widget.RefreshListView;

public class RefreshListViewEx extends RefreshListView{
	private int initialOffset = 0;
	private ScrollView scrollView;
	private int threshold=10;

	public RefreshListViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setFocusable(false);
	}

	// 获取滚动范围
	private int getScrollRange() {
		int scrollRange = 0;
		if (getChildCount() > 0) {
			View child = this.getChildAt(0);
			scrollRange = Math.max(0,
					child.getHeight() - (getHeight()));
		}
		return scrollRange;
	}
	
	// 设置ScrollView是否可以滚动
	private void setParentScrollAble(boolean flag) {
		// false asks the ScrollView, and through it its ancestors, not to intercept touches; true
		// allows interception again.
		scrollView.requestDisallowInterceptTouchEvent(!flag);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		if(scrollView==null)
			return super.onInterceptTouchEvent(ev);
		
		// Content height minus viewport height: heights of 1800 and 1000 give 800, so a scrollY of
		// 800 or more means the end has been reached.
		int length = scrollView.getChildAt(0).getMeasuredHeight()
				- scrollView.getMeasuredHeight();
		int scrollY = scrollView.getScrollY();
		// 滚动到头
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			if (scrollY >= length) {
				lastY = (int) ev.getY();
				setParentScrollAble(false);
			}
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			// Lifting the finger always hands interception back to the ScrollView.
			setParentScrollAble(true);
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {

		}
		return super.onInterceptTouchEvent(ev);
	}

	int lastY;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		final View child = getChildAt(0);
		if(scrollView==null)
			return super.onTouchEvent(ev);
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			final int height = child.getMeasuredHeight();
			final int end = getMeasuredHeight();
			int curY = (int) ev.getY();

			int length = scrollView.getChildAt(0).getMeasuredHeight()
					- scrollView.getMeasuredHeight();
			int scrollY = scrollView.getScrollY();
			// 滚动到头
			if (scrollY >= length) {
				 // y grows as the finger moves down, so this is a downward drag. The list counts
				 // as at its top when position 0 is first visible and its top edge is at 0.
				 if (lastY<curY) {
					 View c = getChildAt(0);
					 int top = c==null?0:c.getTop();
					 boolean atTop= (getFirstVisiblePosition()==0 && top == 0); 
					 if (atTop) {
						 setParentScrollAble(true);
						 return false;
					 }else{
						 setParentScrollAble(false);
					 }
				}	
				lastY = curY;
			}
		}
		return super.onTouchEvent(ev);
	}

	public void setScrollView(ScrollView scrollView) {
		this.scrollView = scrollView;
	}

	public RefreshListViewEx(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setFocusable(false);
	}

}

/*
 * A RecyclerView for use inside another scrolling parent. On a down event it asks the parent not
 * to intercept touches, and it releases the parent on up or cancel. During moves it compares the
 * finger's Y with the last one and returns false when the list is already at the edge it is moving
 * toward. reverseLayout swaps which edge counts as top or bottom. Position checks work only with a
 * LinearLayoutManager.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 专门为嵌套的RecyclerView准备的自定义RecyclerView 主要用来解决嵌套以及滑动冲突
 */
public class EMNestRecyclerView extends RecyclerView {
	private int lastTouchY;
	private boolean reverseLayout;
	private OnScrollListener scrollListener = null;

	public EMNestRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EMNestRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void setParentScrollAble(boolean flag) {
		if (getParent() != null) {
			// flag true lets the parent intercept again; false forbids it.
			getParent().requestDisallowInterceptTouchEvent(!flag);// 请求父容器不拦截处理事件
		}
	}

	/**
	 * 判断是否滚动到了最底部
	 */
	public boolean isAtBottom() {
		// With an empty adapter, the last visible position is -1 and equals count - 1. The missing
		// child then gives bottom 0, so the method returns true.
		if (getLastVisiblePosition() == getCount() - 1) {
			View lastVisiChildView = getChildAt(getLastVisiblePosition() - getFirstVisiblePosition());
			int top = lastVisiChildView == null ? 0 : lastVisiChildView.getTop();
			int bottom = lastVisiChildView == null ? 0 : lastVisiChildView.getBottom();
			if (reverseLayout ? top == 0 : getHeight() >= bottom) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * 判断是否滚动到了顶部
	 */
	public boolean isAtTop() {
		// view刚好显示, 并且是第一个子节点，说明在顶部
		if (getFirstVisiblePosition() == 0 || getFirstVisiblePosition() == -1) {
			View firstVisiChildView = getChildAt(0);
			int top = firstVisiChildView == null ? 0 : firstVisiChildView.getTop();
			int bottom = firstVisiChildView == null ? 0 : firstVisiChildView.getBottom();
			return reverseLayout ? getHeight() >= bottom : top == 0;
		}
		return false;
	}

	public int getCount() {
		return getAdapter().getItemCount();
	}

	public int getFirstVisiblePosition() {
		LayoutManager layoutManager = getLayoutManager();
		if (layoutManager instanceof LinearLayoutManager) {
			return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
		}
		// Returns 0 for any layout manager other than LinearLayoutManager, so edge checks treat
		// such lists as starting at position 0.
		return 0;
	}

	public int getLastVisiblePosition() {
		LayoutManager layoutManager = getLayoutManager();
		if (layoutManager instanceof LinearLayoutManager) {
			return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
		}
		return 0;
	}


	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastTouchY = (int) ev.getY();
				setParentScrollAble(false);
				break;
			case MotionEvent.ACTION_MOVE:
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				setParentScrollAble(true);
				break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (getParent() != null && ev.getAction() == MotionEvent.ACTION_MOVE) {
			// A growing Y means the finger moves down, which scrolls the content toward its start.
			if (lastTouchY < (int) ev.getY()) {//滑动方向向下
				if (reverseLayout ? isAtBottom() : isAtTop()) {//在顶部
					if (scrollListener != null) {
						scrollListener.onScrollStateChanged(this, SCROLL_STATE_IDLE);
					}
					setParentScrollAble(false);
					// Returns without updating lastTouchY, so the next move is still compared with
					// the position before the edge was reached.
					return false;
				}
				setParentScrollAble(false);
			} else {//滑动方向向上
				if (reverseLayout ? isAtTop() : isAtBottom()) {//在底部
					setParentScrollAble(false);
					return false;
				}
				setParentScrollAble(false);
			}
			lastTouchY = (int) ev.getY();
		}
		return super.onTouchEvent(ev);

	}


	public void setMyOnScrollListener(OnScrollListener onScrollListener) {
		this.scrollListener = onScrollListener;

	}

	public void setReverseLayout(boolean flag) {
		this.reverseLayout = flag;
	}

	public void setSelection(int itemOuterPosition) {
		scrollToPosition(itemOuterPosition);
	}
}

/*
 * A list that can hold a control view and its position, with -1 meaning none. A down press outside
 * that view clears both and, if the adapter underneath is a BaseAdapter, refreshes its rows and
 * returns false. Any other event goes to RefreshListView.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import cn.galvizo.sky.libs.widget.RefreshListView;

public class RefreshListView_Controlview extends RefreshListView {

	private View controlView = null;
	private int controlPosition = -1;

	public RefreshListView_Controlview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public RefreshListView_Controlview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private boolean isTouchInside(View v, MotionEvent ev) {
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		int x1 = location[0];
		int y1 = location[1];
		int x2 = x1 + v.getWidth();
		int y2 = y1 + v.getHeight();

		// Bounds come from the view's screen location and size, and points on the edges count as
		// inside.
		if (ev.getX() < x1 || ev.getX() > x2)
			return false;

		if (ev.getY() < y1 || ev.getY() > y2)
			return false;
		
		return true;
	}

	public int getControlPosition() {
		return controlPosition;
	}

	public void clearControl() {
		controlPosition = -1;
		controlView = null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN
				&& controlView != null) {
			if (isTouchInside(controlView, ev))
				return super.onTouchEvent(ev);
			
			clearControl();

			ListAdapter adapter = getAdapter();
			// With headers or footers, getAdapter returns a HeaderViewListAdapter wrapper, so it
			// is unwrapped to reach the BaseAdapter that can notify.
			if (adapter != null
					&& (adapter instanceof HeaderViewListAdapter)) {
				adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
			}
			if (adapter != null && (adapter instanceof BaseAdapter)) {
				((BaseAdapter) adapter).notifyDataSetChanged();
				// Returning false on a down event means the rest of that gesture is not delivered
				// to this list.
				return false;
			}
		}

		return super.onTouchEvent(ev);
	}
}

/*
 * A HorizontalScrollView that forwards each scroll position change, after the base class has
 * handled it, to one optional listener. Setting a new listener replaces the previous one, and null
 * stops the callbacks.
 */
package com.galvizo.trade.widgets.table;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ObservableHorizontalScrollView extends HorizontalScrollView {
	private HorizontalScrollViewListener _scrollListener = null;
	public ObservableHorizontalScrollView(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
	}
	public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Arguments are the new and old horizontal and vertical offsets in pixels, passed through
		// unchanged.
		if (_scrollListener !=null)
			_scrollListener.onScrollChanged(this, l, t, oldl, oldt);
	}
	public void setHorizontalScrollViewListener(HorizontalScrollViewListener scrollViewListener){
		this._scrollListener = scrollViewListener;
	}
}

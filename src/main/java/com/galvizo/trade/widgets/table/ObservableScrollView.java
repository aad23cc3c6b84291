/*
 * A ScrollView that reports every scroll change to one optional listener and also tells it when
 * the view has reached the bottom. Setting a new listener replaces the previous one. Without a
 * listener, scrolling behaves like a plain ScrollView.
 */
package com.galvizo.trade.widgets.table;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
	private ScrollViewListener _scrollListener = null;
	
	public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (_scrollListener !=null){
			_scrollListener.onScrollChanged(this, l, t, oldl, oldt);
			// Bottom is reached when the top offset plus the visible height covers the full
			// content range. For example, t=600, height=400, range=1000 fires onScrollBottom. It
			// fires again on every scroll event that stays at the bottom.
			if ((t + this.getHeight() >= this.computeVerticalScrollRange())) {
				_scrollListener.onScrollBottom(this);
			}
		}
	}
	public void setScrollViewListener(ScrollViewListener scrollViewListener){
		this._scrollListener = scrollViewListener;
	}

}

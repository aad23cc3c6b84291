/*
 * A ListView that calls a load-more listener when a fling or a stop in scrolling leaves its last
 * row visible. In the constructor it inflates a footer and hides it with a negative top padding
 * equal to its measured height. setLoadState(true) shows the footer and sets the loading flag.
 * That flag blocks further callbacks until the caller clears it with setLoadState(false), which
 * hides the footer again.
 */
package com.galvizo.trade.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.galvizo.trade2.R;

public class ListViewLoadMore extends ListView implements AbsListView.OnScrollListener {
	private LayoutInflater inflater;
	private View footerView;
	private boolean loading = false; // 是否正在加载
	private int footerHeight; // 尾部的高度

	private OnLoadMoreListener loadMoreListener; // 要实现的加载更多接口

	public ListViewLoadMore(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ListViewLoadMore(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		addFooter();

		this.setOnScrollListener(this);
	}

	// 到页面下方自动加载
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getAdapter() is the footer-wrapping adapter, so its count includes the footer and the
		// last position is the footer row. The check needs an adapter to be set.
		if ((this.getLastVisiblePosition() == (this.getAdapter().getCount() - 1))
				&& (!loading)
				&& (scrollState == OnScrollListener.SCROLL_STATE_FLING || scrollState == OnScrollListener.SCROLL_STATE_IDLE)) {
			setLoadState(true);
			if (loadMoreListener != null) {
				loadMoreListener.onLoadMore();
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		return;
	}

	private void addFooter() {
		footerView = inflater.inflate(R.layout.message_foot_layout, null);
		// Zero specs are UNSPECIFIED, so the footer reports its natural height before any layout
		// pass.
		footerView.measure(0, 0);
		footerHeight = footerView.getMeasuredHeight();
		footerView.setPadding(0, -footerHeight, 0, 0);
		this.addFooterView(footerView);
	}

	public void setLoadState(boolean isloading) {
		this.loading = isloading;
		if (isloading) {
			// 显示
			footerView.setPadding(0, 0, 0, 0);
			// Selects a position past the adapter's last index, aiming at the end of the list
			// where the now-visible footer sits.
			setSelection(this.getAdapter().getCount() + 1);
		} else if (!isloading) {
			// 隐藏
			footerView.setPadding(0, -footerHeight, 0, 0);
		}
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		loadMoreListener = listener;
	}

	public interface OnLoadMoreListener {
		void onLoadMore(); // 加载更多
	}
}

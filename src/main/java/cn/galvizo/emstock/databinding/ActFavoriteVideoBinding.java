/*
 * Holds the favorite-video screen's pull-to-refresh container, the recycler list inside it and the
 * title bar. A subclass passes them in from the inflated layout, and as final fields they stay
 * fixed afterwards.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

/**
 * 视频收藏 act
 */
public abstract class ActFavoriteVideoBinding extends ViewDataBinding {
	@NonNull
	public final PullToRefreshLayout refreshLayout;
	@NonNull
	public final PullableRecyclerView videoList;
	@NonNull
	public final TitleBar titleBar;
	/**
	 * _localFieldCount tells the base class how many observables the subclass will track.
	 */
	protected ActFavoriteVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
		, PullToRefreshLayout refreshLayout
		, PullableRecyclerView videoList
		, TitleBar titleBar
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.refreshLayout = refreshLayout;
		this.videoList = videoList;
		this.titleBar = titleBar;
	}
}

/*
 * Abstract binding base for a layout with a pull-to-refresh container, a pullable RecyclerView and
 * a TitleBar, each kept in a public final field.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class ActLearnHistoryBinding extends ViewDataBinding {

	@NonNull
	public final PullToRefreshLayout refreshLayout;

	@NonNull
	public final PullableRecyclerView recyclerView;

	@NonNull
	public final cn.galvizo.sky.libs.bar.TitleBar titleBar;

	/**
	 * Subclasses pass the views after the observable field count, in the order refresh layout,
	 * list, title bar.
	 */
	protected ActLearnHistoryBinding(Object bindingComponent, View view
			, int localFieldCount, PullToRefreshLayout refreshLayout
			, PullableRecyclerView recyclerView, cn.galvizo.sky.libs.bar.TitleBar titleBar) {
		super(bindingComponent, view, localFieldCount);
		this.refreshLayout = refreshLayout;
		this.recyclerView = recyclerView;
		this.titleBar = titleBar;
	}
}

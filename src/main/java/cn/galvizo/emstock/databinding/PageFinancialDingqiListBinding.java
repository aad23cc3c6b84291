/*
 * Declares the binding for a list layout holding a progress bar, a pull-to-refresh layout and a
 * recycler view, plus a FundExtraTab variable whose storage subclasses decide and a separately
 * kept data-source model.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.l2.FundExtraTab;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PageFinancialDingqiListBinding extends ViewDataBinding {

	@Bindable
	protected FundExtraTab mFundExtraTab;
	// views
	@NonNull
	public final ProgressBar progressBar;
	@NonNull
	public final PullToRefreshLayout refreshLayout;
	@NonNull
	public final PullableRecyclerView recyclerView;

	/**
	 * loadingView is a second name for the same ProgressBar as progressBar, assigned in the
	 * constructor.
	 */
	public final ProgressBar loadingView;
	protected PageFinancialDingqiListBinding(Object _bindingComponent, View _root, int _localFieldCount
	, ProgressBar progressBar, PullToRefreshLayout refreshLayout, PullableRecyclerView recyclerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.progressBar = progressBar;
		this.refreshLayout = refreshLayout;
		this.recyclerView = recyclerView;
		this.loadingView = this.progressBar;
	}
	/**
	 * The subclass decides how the tab is stored and whether setting it schedules any rebind.
	 */
	public abstract void setFundExtraTab(@Nullable FundExtraTab fundExtraTab);

	@Bindable
	protected cn.galvizo.acg.act.market.financial.dingqi.FinancialDingQiDataSource mModel;

	/** The page's list model; no view of the layout binds it. */
	public void setModel(@Nullable cn.galvizo.acg.act.market.financial.dingqi.FinancialDingQiDataSource model) {
		this.mModel = model;
	}

}

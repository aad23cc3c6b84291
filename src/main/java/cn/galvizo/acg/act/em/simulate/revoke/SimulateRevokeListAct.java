/*
 * Shows the user's cancellable simulated orders with pull-down refresh. The view model, held in
 * the field named adapter, loads the list on every resume and on each pull. Tapping a type 4 row
 * opens a RevokeCheckDialog. The chosen option cancels the order, then either reloads the list or
 * opens the trading page for that stock. onResume dereferences both binding and adapter, so
 * initView and onInitViews must already have set them.
 */
package cn.galvizo.acg.act.em.simulate.revoke;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.DialogHelper;
import app.dialog.ListDialog;

import cn.galvizo.acg.act.em.simulate.transaction.SimulateTransactionsAct;
import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.simulate.SimulateQryInfo;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActSimulateRevokeBinding;
import cn.galvizo.emstock.databinding.EmptyViewSimulatetradeQryListBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;

import com.alibaba.fastjson.JSONObject;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import nano.EntrustResponse;

public class SimulateRevokeListAct extends BindingActivityImpl {

	private ActSimulateRevokeBinding binding;
	/**
	 * Holds the view model despite its name; its own adapter field is the list adapter used for
	 * clicks and the empty view.
	 */
	private SimulateRevokeViewModel adapter;

	/**
	 * Built once and handed to the list adapter, which shows it when there are no rows.
	 */
	private View createEmptyView() {
		EmptyViewSimulatetradeQryListBinding emptyViewSimulatetradeOrderListBinding =
				DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.empty_view_simulatetrade_qry_list, null, false);
		emptyViewSimulatetradeOrderListBinding.emptyView.setText("当前无撤单记录");
		return emptyViewSimulatetradeOrderListBinding.getRoot();
	}

	private void initRecyclerView() {
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

		InfoNewsPtrHeaderView headerView = new InfoNewsPtrHeaderView(this);
		binding.refreshLayout.setCustomHeaderView(headerView);
		// Only pull-down refresh is enabled, which is why onLoadMore below does nothing.
		binding.refreshLayout.setPullUpEnable(false);
		binding.refreshLayout.setPullDownEnable(true);
	}

	/**
	 * The observer does not read the result; it only hides the progress bar and ends the refresh
	 * animation when the load completes or fails.
	 */
	private void loadRevokeList() {
		adapter.queryEntrusts(new Observer<ApiResult>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(ApiResult result) {

			}

			@Override
			public void onError(Throwable e) {
				binding.progressBar.setVisibility(View.GONE);
				// finishRefresh(1) reports a failed refresh and 0 a successful one.
				binding.refreshLayout.finishRefresh(1);
			}

			@Override
			public void onComplete() {
				binding.progressBar.setVisibility(View.GONE);
				binding.refreshLayout.finishRefresh(0);
			}
		});
	}

	// position 为 -1 时撤单后刷新列表，否则撤单后打开交易页面
	private void revokeEntrust(EntrustResponse.Entrust_Response.Entrust entrust, int position) {
		// Records an analytics event with the stock code before the cancel request is sent.
		String json = AnalysisUtil.getJsonString("goodsId", entrust.getStockCode());
		AnalysisUtil.addEventRecord(EventId.getInstance().SimulateTrade_RevokeGoods, PageId.getInstance().SimulateTrade_Revoke, json);

		binding.progressBar.setVisibility(View.VISIBLE);
		// The cancel is identified by the entrust number passed as the last argument. Success with
		// a non -1 position builds a Goods object from the entrust's code, names, exchange and
		// category, then opens SimulateTransactionsAct with that position.
		adapter.cancelEntrust(new Observer<ApiResult>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(ApiResult result) {
				if (result.code == 0) {
					DialogHelper.showToast("撤单成功");
					if (position != -1) {
						Goods goods = new Goods(entrust.getStockCode());
						goods.setValue(1, entrust.getCodeName());
						goods.setValue(0, entrust.getStockName());
						goods.setExchange(entrust.getExchange());
						goods.setCategory(entrust.getCategory());
						SimulateTransactionsAct.start(SimulateRevokeListAct.this, position, goods);
					} else {
						loadRevokeList();
					}
				} else {
					// A failed cancel shows the server message if there is one, and the list is
					// reloaded in either case.
					if (!TextUtils.isEmpty(result.message)) {
						DialogHelper.showToast(result.message);
					}
					loadRevokeList();
				}
			}

			@Override
			public void onError(Throwable e) {
				binding.progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onComplete() {
				binding.progressBar.setVisibility(View.GONE);
			}
		}, entrust.getEntrustNo());

	}

	private void initListeners() {
		binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				loadRevokeList();
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

			}
		});

		// Only rows of view type 4 respond to taps; titles, empty rows and order rows are ignored.
		adapter.adapter.setOnItemClickListener((adapter1, view, position) -> {
			int type = this.adapter.adapter.getItemViewType(position);
			if (type != 4) {
				return;
			}

			SimulateQryInfo info = this.adapter.adapter.getItem(position);
			// The type check and instanceof guard make sure only entrust data reaches the dialog.
			if (info != null && info.getData() != null && info.getData() instanceof EntrustResponse.Entrust_Response.Entrust) {
				EntrustResponse.Entrust_Response.Entrust entrust = (EntrustResponse.Entrust_Response.Entrust) info.getData();
				showRevokeDialog(entrust);
			}
		});
	}

	private void showRevokeDialog(EntrustResponse.Entrust_Response.Entrust entrust) {
		new RevokeCheckDialog(this, entrust, new ListDialog.OnItemClickListener2() {
			@Override
			public void onItemClick(int which) {
				// Maps the dialog choice to a position: 1 cancels and reloads the list, 2 cancels
				// and opens trading with position 0, and 4 opens it with position 1. Any other
				// choice does nothing.
				if (which == 1) {
					revokeEntrust(entrust, -1);
				} else if (which == 2) {
					revokeEntrust(entrust, 0);
				} else if (which == 4) {
					revokeEntrust(entrust, 1);
				}
			}
		}).show();
	}

	@Override
	public void initView() {
		super.initView();
		binding = (ActSimulateRevokeBinding) bindContentView(R.layout.act_simulate_revoke);
		setTitleBarId(R.id.title_bar);
		initRecyclerView();
	}

	/**
	 * Item id 0 is the back view and id 1 is the centred title; onMenuItemSelected closes the page
	 * only for id 0.
	 */
	@Override
	public boolean onConfigTitleBar(Bar titleBar, BarMenu menu) {
		View backView = LayoutInflater.from(this).inflate(R.layout.item_title_menu_back, null);
		BarItem leftItem = new ViewItem(0, backView);
		leftItem.setTag(TitleBar.Region2.LEFT);
		menu.add(leftItem);

		BarItem centerItem = new TextItem(1, "模拟撤单");
		centerItem.setTag(TitleBar.Region2.CENTER);
		menu.add(centerItem);

		return true;
	}

	@Override
	public void onMenuItemSelected(BarItem item) {
		if (item.getResourceId() == 0) {
			finish();
		}
	}

	@Override
	protected void onInitData() {

	}

	@Override
	protected void onPageStay(long time) {
		super.onPageStay(time);
		JSONObject ot_page = new JSONObject();
		ot_page.put("accountId", SimulateInfo.getInstance().getDefaultAccount().accId);
		AnalysisUtil.addPageRecord(time, PageId.getInstance().SimulateTrade_Revoke, ot_page.toString());
	}

	@Override
	protected void onInitViews() {
		adapter = new SimulateRevokeViewModel();
		adapter.adapter.setEmptyView(createEmptyView());
		binding.setViewModel(adapter);

		initListeners();
	}

	@Override
	protected void onResume() {
		// Reloads on every resume, including after returning from the trading page opened by a
		// cancel; the spinner stays visible until the load's observer hides it.
		super.onResume();
		binding.progressBar.setVisibility(View.VISIBLE);
		loadRevokeList();
	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		List<BaseViewModel> list = new ArrayList<>();
		list.add(adapter);
		return list;
	}

}

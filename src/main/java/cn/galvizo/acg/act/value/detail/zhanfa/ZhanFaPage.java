/*
 * Shows the tactic video list for one strategy and opens a video when a row is tapped. newInstance
 * stores the strategy id and a flag as arguments. initView reads them into a new ZhanFaViewModel
 * and wires the RecyclerView to that view model's adapter, list and load state. Each onStart asks
 * the view model to load the list, and the observer here only resets the load state when the
 * request ends. Row taps and time spent on the page are recorded with the strategy id.
 */
package cn.galvizo.acg.act.value.detail.zhanfa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.strategy.ZhanfaInfo;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.video.VideoAty;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyLoadingTxtViewBinding;
import cn.galvizo.emstock.databinding.PageZhanfaBinding;
import cn.galvizo.sky.libs.http.ApiResult;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ZhanFaPage extends BindingPageImpl {
	private PageZhanfaBinding binding;
	private ZhanFaViewModel viewModel;

	@Override
	protected void onInitData() {

	}

	private String getPageId() {
		return PageId.getInstance().Tactics_StrategyGroup_DetailHome_ZhanFa;
	}

	private void initRecycler() {
		// Uses viewModel.adapter and viewModel.state, which ZhanFaViewModel creates in initData,
		// so the view model must be set up before this runs.
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
		viewModel.adapter.bindToRecyclerView(binding.recyclerView);
		// The empty view binds to the same state field, so while the list has no rows it follows
		// loading and idle and shows the no-data text.
		EmptyLoadingTxtViewBinding emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(getPageContext()), R.layout.empty_loading_txt_view, null, false);
		emptyBinding.setLoadingState(viewModel.state);
		emptyBinding.textView.setText("暂无数据");
		viewModel.adapter.setEmptyView(emptyBinding.getRoot());
		viewModel.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The adapter was built on viewModel.list, so the clicked position indexes that
				// same list.
				ZhanfaInfo info = viewModel.list.get(position);
				VideoAty.startVideo(getPageContext(), String.valueOf(info.videoIdentity), "0");
				AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_DetailHome_ZhanFa_ClickItem, getPageId(),
						AnalysisUtil.getJsonString("strategyId", viewModel.strategyId, "id", info.id, "url", info.videoIdentity));
			}
		});
	}



	public static ZhanFaPage newInstance(int strategyId, boolean isValue) {
		Bundle bundle = new Bundle();

		ZhanFaPage fragment = new ZhanFaPage();
		bundle.putInt("strategy_id", strategyId);
		bundle.putBoolean("isValue", isValue);
		fragment.setArguments(bundle);

		return fragment;
	}

	private void subscribeData() {
		viewModel.loadList(new Observer<ApiResult>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(ApiResult value) {

			}

			@Override
			public void onError(Throwable e) {
				// An error only ends the loading state, and the list keeps whatever the view model
				// last put in it.
				viewModel.state.set(LoadState.IDLE);

			}

			@Override
			public void onComplete() {
				// The view model has already filled the rows, so completion only returns the state
				// to idle.
				viewModel.state.set(LoadState.IDLE);

			}
		});
	}


	@Override
	protected void onPageStay(long duration) {
		super.onPageStay(duration);
		AnalysisUtil.addPageRecord(duration, getPageId(), AnalysisUtil.getJsonString("strategyId", viewModel.strategyId));
	}

	@Override
	protected void onInitViews() {
		binding.setViewModel(viewModel);
	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		List<BaseViewModel> list = new ArrayList<>();
		list.add(viewModel);
		return list;
	}

	@Override
	public void initView() {
		super.initView();
		binding = (PageZhanfaBinding) inflateBinding(R.layout.page_zhanfa);
		viewModel = new ZhanFaViewModel();
		// If arguments exist but lack these keys, the id reads as 0 and the flag as true. With no
		// arguments at all, both keep their field defaults of 0 and false.
		if (getArguments() != null) {
			viewModel.strategyId = getArguments().getInt("strategy_id", 0);
		}
		if (getArguments() != null) {
			viewModel.isValue = getArguments().getBoolean("isValue", true);
		}
		initRecycler();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so coming back to the page reloads the list.
		subscribeData();
	}


}

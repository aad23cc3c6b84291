/*
 * Shows one portfolio's rebalancing records in a paged list. start() puts the portfolio id into
 * the launch bundle, and initView passes the whole bundle to ExchangeRecordViewModel, then sets up
 * the list. onResume asks for the first page while no records are held, and the adapter's
 * load-more callback asks for later pages. loadRecords uses viewModel.loadState as a
 * single-request guard: it refuses to start while the state is nonzero, sets it to the kind of
 * load, and sets it back to 0 on both success and error. Tapping a row opens the quote page over
 * the goods of every loaded record.
 */
package cn.galvizo.acg.act.motif;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityExchangerecordBinding;
import cn.galvizo.emstock.databinding.EmptyViewMotifListBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.log.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 调仓记录
 */
public class ExchangeRecordAct extends BindingActivityImpl {
	private ExchangeRecordViewModel viewModel;
	private ActivityExchangerecordBinding binding;
	/**
	 * Key under which start() stores the portfolio id; the bundle holding it is handed to
	 * ExchangeRecordViewModel as a whole.
	 */
	public static String groupIdKey = "KEY_GROUP_ID";
	private EmptyViewMotifListBinding emptyBinding;

	/**
	 * 启动组合调仓记录页面
	 */
	public static void start(EMActivity act, int portfolioId) {
		Bundle kv = new Bundle();
		kv.putInt(groupIdKey, portfolioId);
		act.startActivityWithBundle(kv, ExchangeRecordAct.class);
	}

	@Override
	protected void onInitViews() {
		// Needs both binding and viewModel, which initView assigns.
		binding.setViewModel(viewModel);
	}

	@Override
	public void initView() {
		super.initView();
		binding = (ActivityExchangerecordBinding) bindContentView(R.layout.activity_exchangerecord);

		Bundle bundle = getIntent().getExtras();
		// viewModel.portfolioId is read from this bundle, and loadRecords sends no request while
		// that id is zero or negative.
		viewModel = new ExchangeRecordViewModel(bundle);

		// Must run after the view model exists, because initViews reads viewModel.adapter and
		// viewModel.loadState.
		initViews();
		setTitleBarId(R.id.actTitleBar);
	}

	@Override
	protected void onInitData() {
	}

	private void initViews(){
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

		binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(this));
		// Both pull gestures are off, so new pages come only from the adapter's load-more
		// callback.
		binding.refreshLayout.setPullUpEnable(false);
		binding.refreshLayout.setPullDownEnable(false);

		// The empty view has its own binding but shares viewModel.loadState, so it follows the
		// same load state as the page.
		emptyBinding= DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.empty_view_motif_list,null, false);
		emptyBinding.setVariable(BR.loadState, viewModel.loadState);
		View root = emptyBinding.getRoot();
		viewModel.adapter.setEmptyView(root);

		viewModel.adapter.setLoadMoreView(new PinnedLoadMoreView());
		// Each load-more request calls loadRecords(2), which is ignored while another request is
		// still running.
		viewModel.adapter.setEnableLoadMore(true);
		viewModel.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// 2：加载更多
				loadRecords(2);
			}
		}, binding.recyclerView);

		viewModel.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Ignores positions outside the loaded records.
				if (position < 0 || position >= viewModel.records.size()) return;

				// Goods are collected in record order, so position indexes both lists; tapping
				// position 3 opens the quote page at the fourth record's goods, and the swipe list
				// covers all loaded records.
				ArrayList<Goods> goodsIds = new ArrayList<>(viewModel.records.size());
				for(SectionGroupExchangeRecord record : viewModel.records){
					goodsIds.add(record.getGoods());
				}

				QuoteHomeAct.launchAtIndex(ExchangeRecordAct.this, goodsIds, position);

				Goods goods = goodsIds.get(position);
				AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods, PageId.getInstance().Group_ExcahngeRecord, AnalysisUtil.getJsonString("goodsId", (goods.getGoodsId())));
			}
		});
	}

	@Override
	protected void onPageStay(long time) {
		super.onPageStay(time);
		// The page-stay record is tagged with the portfolio id.
		AnalysisUtil.addPageRecord(time, PageId.getInstance().Group_ExcahngeRecord, AnalysisUtil.getJsonString("groupId", viewModel.portfolioId));
	}

	/**
	 * 初始化标题栏
	 */
	@Override
	public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
		View v = LayoutInflater.from(this).inflate(R.layout.titlebar_action_title_back, null);

		BarItem backItem = new ViewItem(0, v);
		backItem.setTag(TitleBar.Region2.LEFT);
		menu.add(backItem);

		// Only the back item uses id 0, and onMenuItemSelected closes the page only for id 0.
		BarItem titleItem = new TextItem(1, "调仓记录");
		titleItem.setTag(TitleBar.Region2.CENTER);
		menu.add(titleItem);

		return true;
	}

	@Override
	public void onMenuItemSelected(BarItem item) {
		int resId = item.getResourceId();
		if (resId == 0) {
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Loads only while no records are held, so coming back to the page keeps the list already
		// shown instead of reloading it.
		if(viewModel.records.size() == 0) {
			// 1：首次加载
			loadRecords(1);
		}
	}

	/**
	 * 请求调仓数据
	 * loadState：0 空闲，1 加载中，2 加载更多
	 */
	private void loadRecords(int loadTarget){
		if(viewModel.portfolioId <= 0) return;
		if(viewModel.loadState.get() != 0) return;

		// Marks the request as running; for example, while the first load (state 1) is pending, a
		// load-more call finds a nonzero state and returns early.
		viewModel.loadState.set(loadTarget);
		viewModel.requestRecords(new Observer<ApiResult>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(ApiResult result) {
				// Only a load-more (state 2) reports to the adapter's load-more footer: code 0
				// means the page was added, code 1 means no more data, and any other code counts
				// as a failure. A first load (state 1) just resets the state.
				if(viewModel.loadState.get() == 2) {
					// 0：成功，1：没有更多数据
					if(result.code == 0){
						viewModel.adapter.loadMoreComplete();
					} else if(result.code == 1){
						viewModel.adapter.loadMoreEnd(false);
					} else{
						viewModel.adapter.loadMoreFail();
					}
				}

				// Setting the state back to 0 after every response is what lets the next load pass
				// the guard; without it, no further request would ever start.
				viewModel.loadState.set(0);
			}

			@Override
			public void onError(Throwable e) {
				Logger.log("sky group exhcangerecord request Err:" + e.getMessage());
				if(viewModel.loadState.get() == 2) {
					viewModel.adapter.loadMoreFail();
				}

				// Errors also clear the state; after a failed first load the records stay empty,
				// so the next onResume tries again.
				viewModel.loadState.set(0);
			}

			@Override
			public void onComplete() {

			}
		});
	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		// The view model is the only lifecycle helper.
		List<BaseViewModel> helpers = new ArrayList<>(1);
		helpers.add(viewModel);
		return helpers;
	}
}

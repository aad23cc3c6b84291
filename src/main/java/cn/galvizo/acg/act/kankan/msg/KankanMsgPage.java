/*
 * Shows the message list in a pull-to-refresh recycler view backed by KankanMsgViewModel. Pulling
 * down reloads the list, while scrolling to the end uses the adapter's load-more to fetch the next
 * page. Both report back to the adapter, and a refresh also reports to the pull layout. Tapping a
 * message opens its comment detail and marks it read, and read states are saved when the page
 * pauses; on resume the list is loaded only if it is still empty.
 */
package cn.galvizo.acg.act.kankan.msg;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.kankan.KankanHelper;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.kankan.KankanMessageListResponse;
import cn.galvizo.acg.helper.Refreshable;
import cn.galvizo.acg.helper.callback.ReadStateStore;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.emstock.databinding.PageKankanMsgBinding;

import com.jingchen.pulltorefresh.PullToRefreshLayout;

import java.util.Arrays;
import java.util.List;

public class KankanMsgPage extends BindingPageImpl implements Refreshable {

	private PageKankanMsgBinding binding;
	private EmptyViewSimpleBinding emptyBinding;
	private KankanMsgViewModel viewModel;

	@Override
	protected void onInitViews() {
		binding.setViewModel(viewModel);
	}

	@Override
	protected void onInitData() {

	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		return Arrays.asList(new BaseViewModel[]{viewModel});
	}

	private String getPageId() {
		return PageId.getInstance().Kankan_Msg;
	}

	@Override
	public void initView() {
		super.initView();
		setBgColor(-2);
		binding = (PageKankanMsgBinding) inflateBinding(R.layout.page_kankan_msg);
		// The empty view shares the view model's loading flag, so it can tell loading apart from
		// an empty result.
		emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(getHostActivity()));
		// The view model is created before initRecyclerView, which reads its adapter and loading
		// flag.
		viewModel = new KankanMsgViewModel();
		initRecyclerView();
		setupListeners();
	}

	private void initRecyclerView() {
		// Pull-up is off because paging is done by the adapter's load-more, not by the pull
		// layout.
		binding.pullToRefreshLayout.setPullUpEnable(false);
		binding.pullToRefreshLayout.setPullDownEnable(true);
		binding.pullToRefreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getHostActivity()));
		emptyBinding.setLoading(viewModel.loading);
		viewModel.adapter.setEmptyView(emptyBinding.getRoot());
		viewModel.adapter.setEnableLoadMore(true);
		viewModel.adapter.setLoadMoreView(new PinnedLoadMoreView());
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
		binding.recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), 1, ResUtil.getRDimensionPixelSize(2131166543), ResUtil.getRColor(2131100043)));
		viewModel.adapter.bindToRecyclerView(binding.recyclerView);
	}

	private void setupListeners() {
		binding.pullToRefreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				refreshMessages();
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

			}
		});

		// Load-more is tied to the same recycler view; the pull layout's own onLoadMore stays
		// empty because pull-up is disabled.
		viewModel.adapter.setOnLoadMoreListener(this::loadMore, binding.recyclerView);
		viewModel.adapter.setItemClickListener(this::onMessageClick);
	}

	private void onMessageClick(KankanMsgItem item) {
		// Opens the comment detail for the message's content and comment ids, shows the row as
		// read at once, and records it in the read store.
		KankanHelper.openCommentDetail(getHostActivity(), item.message.contentId, item.message.commentId, null);
		item.isRead.set(true);
		KankanHelper.markMessageRead(item);
	}

	private void loadMore() {
		loadMoreMessages();
	}

	private void loadMoreMessages() {
		viewModel.loadMessages(new SimpleObserver<KankanMessageListResponse>() {
			@Override
			public void onNext(KankanMessageListResponse result) {
				// An empty page ends load-more so the adapter stops asking for more; any other
				// page leaves it ready for the next one.
				if (Util.isEmpty(result.detail)) {
					viewModel.adapter.loadMoreEnd();
				} else {
					viewModel.adapter.loadMoreComplete();
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				viewModel.adapter.loadMoreFail();
			}
		}, true);
	}

	private void refreshMessages() {
		viewModel.loadMessages(new SimpleObserver<KankanMessageListResponse>() {
			@Override
			public void onNext(KankanMessageListResponse result) {
				// The pull layout's refresh is finished on both success and error, so the header
				// is released either way.
				binding.pullToRefreshLayout.finishRefresh(0);
				if (Util.isEmpty(result.detail)) {
					viewModel.adapter.loadMoreEnd();
				} else {
					viewModel.adapter.loadMoreComplete();
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				binding.pullToRefreshLayout.finishRefresh(1);
				viewModel.adapter.loadMoreFail();
			}
		}, false);
	}

	@Override
	protected void onPageStay(long stayTime) {
		super.onPageStay(stayTime);
		AnalysisUtil.addPageRecord(stayTime, getPageId(), null);
	}

	@Override
	public void refresh() {
		// Scrolls to the top first, so the pull-down header is in view when the refresh starts.
		binding.recyclerView.scrollToPosition(0);
		binding.pullToRefreshLayout.autoRefresh();
	}

	@Override
	public void onPagePause() {
		super.onPagePause();
		// Read states set by message taps are written out when the page is paused.
		ReadStateStore.getInstance().saveAsync();
	}

	@Override
	public void onPageResume() {
		super.onPageResume();
		// Only an empty list triggers a reload, so returning to the page keeps the messages
		// already loaded.
		if (Util.isEmpty(viewModel.adapter.getData())) {
			refreshMessages();
		}
	}
}

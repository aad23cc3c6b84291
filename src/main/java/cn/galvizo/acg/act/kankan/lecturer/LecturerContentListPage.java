/*
 * Shows a lecturer's or a column's articles from LecturerContentListModel, with paging, reload and
 * single-item removal. initView creates the model, sets up the views, subscribes to events and
 * loads the first page. loadData(true) clears the list and starts over; loadData(false), reached
 * through load-more, appends the next page. A RefreshEvent from RxBus either reloads the list or
 * removes one entry whose id is parsed from the event's name. The static needsRefresh flag lets
 * other code ask for a reload at the next resume.
 */
package cn.galvizo.acg.act.kankan.lecturer;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.kankan.KankanItemEntity;
import cn.galvizo.acg.helper.rxbus.RefreshEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.RefreshListener;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.emstock.databinding.PageKankanLecturerContentlistBinding;
import cn.galvizo.sky.libs.http.ApiResult;

import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.Arrays;
import java.util.List;

/**
 * 名师文章列表
 */
public class LecturerContentListPage extends BindingPageImpl implements RefreshListener {

	/**
	 * Static, so it is shared by every instance. initView resets it, and onPageResume resets it
	 * after reloading.
	 */
	public static boolean needsRefresh = false;//是否需要刷新

	private PageKankanLecturerContentlistBinding binding;
	private EmptyViewSimpleBinding emptyBinding;
	private LecturerContentListModel viewModel;
	/**
	 * Starts true so the empty view shows loading until the first request answers.
	 */
	private ObservableBoolean loading = new ObservableBoolean(true);

	@Override
	protected void onInitViews() {

	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		return Arrays.asList(viewModel);
	}

	@Override
	public void initView() {
		super.initView();
		setBgColor(-2);
		binding = (PageKankanLecturerContentlistBinding) inflateBinding(R.layout.page_kankan_lecturer_contentlist);

		viewModel = new LecturerContentListModel(getArguments());
		// Cleared because initView already loads the first page, so the first resume does not
		// trigger a second load.
		needsRefresh = false;
		setupViews();
		bindEvents();
		loadData(true);
	}


	@Override
	public void onPageResume() {
		super.onPageResume();
		if (needsRefresh) {
			loadData(true);
			needsRefresh = false;
		}
	}

	private void removeItem(int contentId) {
		// Linear search that stops at the first entry with a matching content id; -1 means there
		// is no match and nothing changes.
		int position = -1;
		for (int i = 0; i < viewModel.items.size(); i++) {
			KankanItemEntity entity = viewModel.items.get(i);
			if (entity.contentItem != null && entity.contentItem.id == contentId) {
				position = i;
				break;
			}
		}
		if (position != -1) {
			viewModel.items.remove(position);
			// The whole list is redrawn because the removed entry's position is not passed to the
			// adapter.
			viewModel.adapter.notifyDataSetChanged();
		}
	}

	private void setupViews() {
		emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.empty_view_simple, null, false);
		emptyBinding.setLoading(loading);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL,
			ResUtil.getRDimensionPixelSize(R.dimen.dp_1), ResUtil.getRColor(R.color.c_15)));
		viewModel.adapter.bindToRecyclerView(binding.recyclerView);
		viewModel.adapter.setLoadMoreView(new PinnedLoadMoreView());
		viewModel.adapter.setEnableLoadMore(true);
		viewModel.adapter.setEmptyView(emptyBinding.getRoot());
	}

	private void loadMore() {
		loadData(false);
	}

	@Override
	protected void onInitData() {

	}

	public static LecturerContentListPage newInstance(int id) {
		Bundle args = new Bundle();
		args.putInt("lecturer_id", id);
		LecturerContentListPage page = new LecturerContentListPage();
		page.setArguments(args);

		return page;
	}

	/**
	 * With column true the id is a column's, and the page lists that column's contents.
	 */
	public static LecturerContentListPage newInstance(int id, boolean column) {
		LecturerContentListPage page = newInstance(id);
		// getArguments is not null here, because newInstance(id) always sets a Bundle.
		page.getArguments().putInt("lecturer_list_type", column ? 1 : 0);
		return page;
	}

	private void loadData(boolean isFirst) {
		// A first-page load clears items before the request, so the model sends lastid 0. It also
		// resets the load-more state and shows loading again.
		if (isFirst) {
			loading.set(true);
			viewModel.adapter.loadMoreComplete();
			viewModel.items.clear();
			viewModel.adapter.notifyDataSetChanged();
		}
		viewModel.requestContentList(new SimpleObserver<ApiResult>() {
			@Override
			public void onError(Throwable e) {
				loading.set(false);
				// The load-more failure appears only when items are already shown; with an empty
				// list only the loading flag is cleared, leaving the empty view.
				if (Util.isNotEmpty(viewModel.items)) {
					viewModel.adapter.loadMoreFail();
				}
			}

			@Override
			public void onNext(ApiResult apiResult) {
				loading.set(false);
				// Code 1 comes from appendItems when the page held no entries, so load-more is
				// ended.
				if (apiResult.code == 1) {
					viewModel.adapter.loadMoreEnd();
				} else {
					viewModel.adapter.loadMoreComplete();
				}
				viewModel.adapter.notifyDataSetChanged();
			}
		});
	}

	private void bindEvents() {
		viewModel.adapter.setOnLoadMoreListener(this::loadMore, binding.recyclerView);

		// Bound until the fragment's DESTROY event, so the bus subscription ends with the page.
		RxBus
			.getInstance()
			.observe(RefreshEvent.class)
			.compose(bindUntilEvent(FragmentEvent.DESTROY))
			.subscribe(new ActionObserver<RefreshEvent>() {
				@Override
				public void handleValue(RefreshEvent event) {
					if (event.selected) {
						loadData(true);
					} else {
						if (Util.isNotEmpty(event.name)) {
							// The event name is parsed as a content id, with 0 as the fallback
							// when it does not parse.
							removeItem(Util.parseInt(event.name, 0));
						}
					}
				}
			});
	}


	@Override
	public void onRefresh() {
		loadData(true);
	}
}

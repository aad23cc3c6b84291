/*
 * Shows a paged list of lecturer course videos held by KankanLecturerVideoViewModel, built from
 * the "default_tag" argument. initView creates the view model and wires the adapter. The first
 * request is made on resume while the adapter is empty, or through onRefresh, and later pages come
 * through the adapter's load-more callback. requestData maps the ApiResult code from loadCourses
 * onto the adapter's load-more state. A tap on an item either shows a toast or starts the video
 * player.
 */
package cn.galvizo.acg.act.kankan.lecturer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.DialogHelper;

import cn.galvizo.acg.helper.RefreshListener;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.video.VideoAty;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.emstock.databinding.PageKankanLecturerVideoCategoryBinding;
import cn.galvizo.sky.libs.http.ApiResult;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 名师视频分类页面
 */
public class KankanLecturerVideoCategoryPage extends BindingPageImpl implements RefreshListener {

	private PageKankanLecturerVideoCategoryBinding binding;
	private EmptyViewSimpleBinding emptyBinding;

	private KankanLecturerVideoViewModel viewModel;

	private void setupViews() {
		emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(getPageActivity()));
		// The empty view follows the view model's own loading flag, not a flag kept by this page.
		emptyBinding.setLoading(viewModel.loading);//控制外部无数据视图
		viewModel.adapter.setEmptyView(emptyBinding.getRoot());

		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageActivity()));
		viewModel.adapter.bindToRecyclerView(binding.recyclerView);
		viewModel.adapter.setLoadMoreView(new PinnedLoadMoreView());
		viewModel.adapter.setEnableLoadMore(true);
		viewModel.adapter.setOnItemClickListener(this::onItemClick);
		// Reaching the list end calls loadMore, which requests the next page with refresh false.
		viewModel.adapter.setOnLoadMoreListener(this::loadMore, binding.recyclerView);
	}

	private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Positions outside the adapter's data are ignored.
		if (position >= 0 && position < viewModel.adapter.getData().size()) {
			// Record items are checked first, so a record item always gets the limit toast, even
			// if it also matches the booking checks.
			if (viewModel.adapter.getData().get(position).isRecord()) {
				DialogHelper.showToast(ResUtil.getRString(R.string.court_kankan_lecturerVideo_limit));
				return;
			}
			// Items that are unbooked or booking courses get the booking toast; only items that
			// pass both checks open the player.
			if (viewModel.adapter.getData().get(position).isNoneBook() || viewModel.adapter.getData().get(position).isBookCourse()) {
				DialogHelper.showToast(ResUtil.getRString(R.string.court_kankan_lecturerVideo_book));
				return;
			}
			// Starts the player with the item's videoSourceId.
			VideoAty.startVideo(getContext(), viewModel.adapter.getData().get(position).videoSourceId, "0");
		}
	}

	private void loadMore() {
		requestData(false);
	}

	public static KankanLecturerVideoCategoryPage newInstance(String tag) {
		Bundle args = new Bundle();
		// Stored under "default_tag", the key under which the view model receives the tag.
		args.putString("default_tag", tag);
		KankanLecturerVideoCategoryPage page = new KankanLecturerVideoCategoryPage();
		page.setArguments(args);

		return page;
	}

	@Override
	protected void onInitViews() {

	}

	private void requestData(boolean refresh) {
		viewModel.loadCourses(
			new Observer<ApiResult>() {
				@Override
				public void onSubscribe(Disposable d) {

				}

				@Override
				public void onNext(ApiResult apiResult) {
					// For a next page, COMPLETE allows further loading, END marks the list
					// finished, and any other code shows the load-more failure.
					if (!refresh) {
						if (apiResult.code == LoadState.COMPLETE) {
							viewModel.adapter.loadMoreComplete();
						} else if (apiResult.code == LoadState.END) {
							viewModel.adapter.loadMoreEnd();
						} else {
							viewModel.adapter.loadMoreFail();
						}
					} else {
						// On refresh only COMPLETE is handled: load-more is reset and then turned
						// off when the first page does not fill the screen. Other codes leave the
						// adapter as it was.
						if (apiResult.code == LoadState.COMPLETE) {
							viewModel.adapter.loadMoreComplete();
							viewModel.adapter.disableLoadMoreIfNotFullPage();//未满一页时隐藏加载更多
						}
					}

				}

				@Override
				public void onError(Throwable e) {
					// A failed refresh is not passed to the adapter; only a failed next page shows
					// the load-more failure.
					if (!refresh) {
						viewModel.adapter.loadMoreFail();
					}
				}

				@Override
				public void onComplete() {

				}
			},
			refresh
		);
	}

	@Override
	protected void onInitData() {

	}

	@Override
	protected void onPageStay(long duration) {
		super.onPageStay(duration);
	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		List<BaseViewModel> helpers = new ArrayList<>();
		helpers.add(viewModel);
		return helpers;
	}

	@Override
	public void initView() {
		super.initView();

		binding = (PageKankanLecturerVideoCategoryBinding) inflateBinding(R.layout.page_kankan_lecturer_video_category);

		viewModel = new KankanLecturerVideoViewModel(getArguments());

		setupViews();
	}

	@Override
	public void onPagePause() {
		super.onPagePause();
	}

	@Override
	public void onPageResume() {
		super.onPageResume();

		// Loads only while the adapter holds no data, so returning to a page that already has
		// items does not reload it.
		if (viewModel.adapter.getData().size() == 0) {
			requestData(true);
		}
	}

	@Override
	public void onRefresh() {
		requestData(true);
	}

}

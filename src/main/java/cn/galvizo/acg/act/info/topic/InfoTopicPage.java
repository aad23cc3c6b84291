/*
 * Hosts the info topic page: onPageCreate creates the InfoTopicViewModel first, then inflates the
 * page and empty-view bindings, attaches the view model's adapter to the RecyclerView and wires
 * pull-to-refresh and article taps. Every resume and every pull runs onAutoRefresh, which asks the
 * view model to reload and ends the pull-to-refresh state when loading finishes. The empty view
 * binds the view model's loading ObservableBoolean, so it follows the loading state without extra
 * calls.
 */
package cn.galvizo.acg.act.info.topic;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.info.Article;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.emstock.databinding.PageInfoTopicBinding;

import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class InfoTopicPage extends BindingPageImpl {


	private PageInfoTopicBinding binding;
	private EmptyViewSimpleBinding emptyBinding;
	private InfoTopicViewModel viewModel;


	private String getPageId() {
		return PageId.getInstance().Info_Topic;
	}


	@Override
	protected void onInitViews() {

	}

	/**
	 * Hands the view model to the base page for lifecycle handling; the field is null until
	 * onPageCreate assigns it.
	 */
	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		List<BaseViewModel> list = new ArrayList<>();
		list.add(viewModel);
		return list;
	}

	@Override
	public void onPageCreate() {
		super.onPageCreate();

		// 创建ViewModel
		viewModel = new InfoTopicViewModel();

		// 创建Binding
		binding = (PageInfoTopicBinding) inflateBinding(R.layout.page_info_topic);
		emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(getHostActivity()));
		// The view model must already exist here, because the empty view binds the same
		// ObservableBoolean the view model sets during loading.
		emptyBinding.setLoading(viewModel.loading);
		setupRecyclerView();
		setupListeners();
	}

	private void setupRecyclerView() {
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
		viewModel.adapter.bindToRecyclerView(binding.recyclerView);
		emptyBinding.executePendingBindings();
		viewModel.adapter.setEmptyView(emptyBinding.getRoot());
	}

	private void setupListeners() {

		binding.infoPtrLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				// A pull reloads through the same path as a resume; onLoadMore is left empty, so
				// the list has no paging.
				onAutoRefresh();
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

			}
		});

		viewModel.adapter.setArticleClickListener(new InfoTopicAdapter.ArticleClickListener() {
			@Override
			public void onArticleClick(InfoTopicItem item, Article article) {
				// After opening directUrl, the article is marked read on the bound model and in
				// InfoUtils under its id as a string, the same key the view model reads when it
				// loads the lists.
				AppRouter.openRoute(getHostActivity(), article.directUrl, getPageId());
				article.isReaded = true;
				InfoUtils.setNewsRead(article.id + "");

				AnalysisUtil.addEventRecord(EventId.getInstance().Info_Topic_ClickTopic, getPageId(),
						AnalysisUtil.getJsonString("id", article.id, "url", article.directUrl, "subject", article.subjectTitle));
			}
		});

	}

	@Override
	protected void onPageStay(long stayTimeMs) {
		super.onPageStay(stayTimeMs);
		AnalysisUtil.addPageRecord(stayTimeMs, getPageId(), "");
	}

	@Override
	protected void onInitData() {

	}

	@Override
	public void onPageResume() {
		super.onPageResume();
		// Reloading on every resume refreshes the lists and their read flags whenever the page
		// comes back into view.
		onAutoRefresh();
	}

	@Override
	public void onAutoRefresh() {
		super.onAutoRefresh();
		viewModel.loadData(new Observer() {
			@Override
			public void onSubscribe(Disposable d) {
				emptyBinding.executePendingBindings();
			}

			@Override
			public void onNext(Object o) {

			}

			@Override
			public void onError(Throwable e) {
				if (Util.isEmpty(viewModel.adapter.getData()))
					emptyBinding.executePendingBindings();
				// Both end callbacks re-bind the empty view only when the adapter has no rows,
				// then end the pull-to-refresh state, passing 1 after an error and 0 after
				// completion.
				binding.infoPtrLayout.finishRefresh(1);
			}

			@Override
			public void onComplete() {
				if (Util.isEmpty(viewModel.adapter.getData()))
					emptyBinding.executePendingBindings();
				binding.infoPtrLayout.finishRefresh(0);
			}
		});
	}
}

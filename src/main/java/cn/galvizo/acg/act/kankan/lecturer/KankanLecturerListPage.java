/*
 * Shows the list of lecturers kept by KankanLecturerListViewModel. From it the user can filter the
 * list by a keyword, follow or unfollow a lecturer, and open a lecturer's detail screen. initView
 * inflates the bindings, builds the view model from the arguments, and then calls setupViews,
 * bindListeners and loadData in that order, because the last two use the view model's adapter and
 * keyword. One shared loading flag drives the empty view and is cleared when the load answers with
 * a result or an error. Pull-down refresh and the reload on resume happen only when lecturerType
 * is 2.
 */
package cn.galvizo.acg.act.kankan.lecturer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.kankan.KankanHelper;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.InputMethodUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActKankanLecturerListBinding;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.sky.libs.http.ApiResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 看看名师列表页
 */
public class KankanLecturerListPage extends BindingPageImpl {

	private ActKankanLecturerListBinding binding;
	private KankanLecturerListViewModel viewModel;
	/**
	 * Starts true so the empty view shows its loading state until the first request answers;
	 * loadData clears it on both the success and the error path.
	 */
	private ObservableBoolean loading = new ObservableBoolean(true);
	private EmptyViewSimpleBinding emptyBinding;

	/**
	 * Bundle key read back in initView; when the key is missing, the category defaults to 1.
	 */
	public static String CATEGORY_ARG = "lecturer_list_category";

	/**
	 * The category is stored in the arguments; initView hides contentLayout when it is 2.
	 */
	public static KankanLecturerListPage newInstance(int category) {
		Bundle args = new Bundle();
		args.putInt(CATEGORY_ARG, category);
		KankanLecturerListPage page = new KankanLecturerListPage();
		page.setArguments(args);
		return page;
	}

	/**
	 * The callback only ends the loading state; the list contents are filled in by the view
	 * model's loadLecturers.
	 */
	private void loadData() {
		viewModel.loadLecturers(new SimpleObserver<ApiResult>() {

			@Override
			public void onError(Throwable e) {
				loading.set(false);
			}

			@Override
			public void onNext(ApiResult apiResult) {
				loading.set(false);
			}
		});
	}

	@Override
	protected void onInitViews() {

	}

	private void bindListeners() {
		viewModel.adapter.setOnItemClickListener(this::onItemClick);
		viewModel.adapter.setOnItemChildClickListener(this::onItemChildClick);
		binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
			@Override
			public void onRefresh(PullToRefreshLayout refreshLayout) {
				loadData();
				// The refresh header is closed after a fixed 350 ms on the main thread, whether or
				// not the reload has finished by then.
				Observable.timer(350, TimeUnit.MILLISECONDS)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new SimpleObserver<Long>() {
						@Override
						public void onNext(Long aLong) {
							binding.refreshLayout.finishRefresh(0);
						}
					});
			}

			@Override
			public void onLoadMore(PullToRefreshLayout refreshLayout) {

			}
		});

		// Every keyword change reruns the view model's filter and scrolls back to the top, so the
		// first filtered match is in view.
		viewModel.keyword.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
				viewModel.filter();
				binding.recyclerView.scrollToPosition(0);
			}
		});

		// Clearing the keyword goes through the callback above, which re-filters the list back to
		// its unfiltered state.
		binding.shareImage.setOnClickListener(this::onClearClick);
	}

	private void setupViews() {
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageActivity()));
		binding.recyclerView.addItemDecoration(new RecyclerViewDivider(getPageActivity(), LinearLayoutManager.VERTICAL,
			ResUtil.getRDimensionPixelSize(R.dimen.dp_1), ResUtil.getRColor(R.color.c_15)));
		viewModel.adapter.bindToRecyclerView(binding.recyclerView);
		viewModel.adapter.setLoadMoreView(new PinnedLoadMoreView());
		// The page never asks for further pages: load-more here and pull-up on the refresh layout
		// are both turned off.
		viewModel.adapter.setEnableLoadMore(false);
		viewModel.adapter.setEmptyView(emptyBinding.getRoot());
		binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getPageActivity()));
		// Pull-down refresh is allowed only for lecturerType 2, the same type that reloads in
		// onPageResume.
		binding.refreshLayout.setPullDownEnable(viewModel.lecturerType == 2);
		binding.refreshLayout.setPullUpEnable(false);
	}

	private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
		// The position is looked up in visibleLecturers, and that entry's lecturer id and tagCode
		// are passed to the detail screen.
		KankanLecturerDetailAct.start(getPageActivity(), viewModel.visibleLecturers.get(position).lecturer.id, viewModel.visibleLecturers.get(position).lecturer.tagCode);

	}

	private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		switch (view.getId()) {
			//主页面的 关注按钮
			case R.id.text_attent:
				LecturerItem item = viewModel.visibleLecturers.get(position);
				if (item != null && item.lecturer != null) {
					// The flag is read before toggleAttention flips it: 0 is sent when the
					// lecturer is already followed and 1 when not. The local state then flips at
					// once, without waiting for the request.
					KankanHelper.attentLecturer(item.lecturer.id, item.attention.get() ? 0 : 1);
					item.toggleAttention();
				}
				break;
		}
	}

	private void onClearClick(View v) {
		viewModel.keyword.set("");
	}

	@Override
	protected void onInitData() {
		binding.setViewModel(viewModel);
	}

	@Override
	protected void onPageStay(long duration) {
		super.onPageStay(duration);
		// Records the time spent on the page, tagged with lecturerType as the "type" field.
		AnalysisUtil.addPageRecord(duration, getPageId(), AnalysisUtil.getJsonString("type", viewModel.lecturerType));
	}

	private String getPageId() {
		return PageId.getInstance().Kankan_LectureList;
	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		return Arrays.asList(viewModel);
	}

	@Override
	public void initView() {
		super.initView();

		setBgColor(-2);

		//setContentView
		binding = (ActKankanLecturerListBinding) inflateBinding(R.layout.act_kankan_lecturer_list);
		//附加的空页面
		emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(getPageActivity()), R.layout.empty_view_simple, null, false);
		// The empty view is inflated with no parent; setupViews attaches it to the adapter as its
		// empty view.
		emptyBinding.setLoading(loading);

		Bundle args = getArguments();
		if (args != null) {
			// With a missing key the category is 1, so only an explicit 2 hides the content
			// layout.
			int category = args.getInt(CATEGORY_ARG, 1);
			if (category == 2) {
				binding.contentLayout.setVisibility(View.GONE);
			}
		}

		// The view model has to exist before setupViews and bindListeners run, because both use
		// its adapter and fields.
		viewModel = new KankanLecturerListViewModel(args);

		// 关闭标题栏
		binding.titleBar.setVisibility(View.GONE);

		setupViews();

		bindListeners();

		loadData();
	}

	@Override
	public void onPagePause() {
		// Closes the soft keyboard that the keyword field may have opened before the page pauses.
		InputMethodUtil.closeSoftKeyBoard(getPageActivity());
		super.onPagePause();
	}

	@Override
	public void onPageResume() {
		super.onPageResume();
		// Type 2 lists are reloaded each time the page resumes; other types load only once, from
		// initView.
		if (viewModel.lecturerType == 2) {
			loadData();
		}
	}
}

/*
 * Shows one video category group: a horizontal list of sub-categories with a course list under it,
 * plus pull-to-refresh and paging. The group and default sub-tag arrive as arguments and go to
 * LearnCombatVideoViewModel, which owns both adapters and the selected category. Every load goes
 * through loadVideos, which calls the view model's loadCourses and turns the ApiResult state into
 * the course adapter's load-more state. onPageCreate creates the view model before reading
 * arguments and wiring the lists; the first request is left to onPageResume.
 */
package cn.galvizo.acg.act.learn.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.DialogHelper;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.video.VideoAty;
import cn.galvizo.acg.widget.CenterLinearLayoutManager;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.emstock.databinding.PageLearnCombatVideoCategoryBinding;
import cn.galvizo.sky.libs.http.ApiResult;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LearnCombatVideoCategoryPage extends BindingPageImpl {
    private PageLearnCombatVideoCategoryBinding binding;
    private LearnCombatVideoViewModel viewModel;
    private EmptyViewSimpleBinding emptyBinding;

    /**
     * The group is stored as a JSON string and parsed back by the view model. A null initialTag is
     * stored as null, which the getString default in loadArguments reads back as an empty string.
     */
    public static LearnCombatVideoCategoryPage newInstance(VideoCategoryGroup tag, String initialTag) {
        Bundle args = new Bundle();
        args.putString("default_tag", initialTag);
        args.putString("tag_data", JSON.toJSONString(tag));
        LearnCombatVideoCategoryPage page = new LearnCombatVideoCategoryPage();
        page.setArguments(args);
        return page;
    }

    /**
     * Needs viewModel to exist, so onPageCreate calls it right after creating the view model.
     */
    private void loadArguments() {
        if (getArguments() != null) {
            String data = getArguments().getString("tag_data", "");
            String defaultTag = getArguments().getString("default_tag", "");
            viewModel.applySelectedTag(data, defaultTag);
        }
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    private void initPullRefresh() {
        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getContext()));
        // Pull-up is off because paging comes from the adapter's load-more view.
        binding.refreshLayout.setPullUpEnable(false);
        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout ptrl) {
                // The refresh header closes after a fixed 600 ms whatever the request's outcome,
                // while the reload below runs at the same time.
                Observable.timer(600, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleObserver<Long>() {
                            @Override
                            public void onNext(Long aLong) {
                                binding.refreshLayout.finishRefresh(0);

                            }
                        });
                loadVideos(viewModel.categoryHeaderAdapter.selectedCategory.get(), true);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout ptrl) {

            }
        });
    }

    private void initVideoList() {
        emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(getHostActivity()));
        emptyBinding.setLoading(viewModel.loading);
        // The adapter shows this view in place of rows while its data is empty, and the view reads
        // the view model's loading flag.
        viewModel.courseAdapter.setEmptyView(emptyBinding.getRoot());

        binding.pullableRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        viewModel.courseAdapter.bindToRecyclerView(binding.pullableRecyclerView);
        viewModel.courseAdapter.setLoadMoreView(new PinnedLoadMoreView());
        viewModel.courseAdapter.setEnableLoadMore(true);
        viewModel.courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            onVideoItemClick(adapter, view, position);
        });
        // Load-more asks for the next page of whichever category is selected at that moment.
        viewModel.courseAdapter.setOnLoadMoreListener(() -> onLoadMore(), binding.pullableRecyclerView);
    }

    private void initCategoryList() {
        binding.recyclerView.setLayoutManager(new CenterLinearLayoutManager(getHostActivity()));
        viewModel.categoryHeaderAdapter.bindToRecyclerView(binding.recyclerView);
        viewModel.categoryHeaderAdapter.setCategoryListener(this::onCategorySelected);
        // The scroll is posted 50 ms later so it runs after the category list has been bound.
        binding.recyclerView.postDelayed(this::scrollToSelectedTag, 50);
    }

    private void onVideoItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores positions outside the data, such as a load-more footer position.
        if (position < 0 || position >= viewModel.courseAdapter.getData().size()) {
            return;
        }
        // Recorded videos show a tip instead of playing, and so do rows for which isNoneBook or
        // isBookCourse holds. Only the remaining rows start playback by videoSourceId and log the
        // click with the selected category's parent name, name and video id.
        if (viewModel.courseAdapter.getData().get(position).isRecord()) {
            DialogHelper.showToast(ResUtil.getRString(R.string.learn_video_disable_tip));
        } else {
            if (viewModel.courseAdapter.getData().get(position).isNoneBook() || viewModel.courseAdapter.getData().get(position).isBookCourse()) {
                DialogHelper.showToast(ResUtil.getRString(R.string.learn_video_disable_has_order));
            } else {
                VideoAty.startVideo(getContext(), viewModel.courseAdapter.getData().get(position).videoSourceId, "0");
                AnalysisUtil.addEventRecord(EventId.getInstance().Learning_Video_CategoryPage_ClickListItem,
                        PageId.getInstance().Learning_Video_CategoryPage, AnalysisUtil.getJsonString(new Object[]{"tag", viewModel.categoryHeaderAdapter.selectedCategory.get().parentName, "subTag", viewModel.categoryHeaderAdapter.selectedCategory.get().name, "id",viewModel.courseAdapter.getData().get(position).videoSourceId}));
            }
        }
    }

    private void onLoadMore() {
        loadVideos(viewModel.categoryHeaderAdapter.selectedCategory.get(), false);
    }

    private void onCategorySelected(VideoCategory category) {
        // The list is emptied and redrawn before the request, so rows of the previous category do
        // not stay on screen while the new one loads.
        viewModel.courseAdapter.getData().clear();
        viewModel.courseAdapter.notifyDataSetChanged();
        loadVideos(category, true);
        AnalysisUtil.addEventRecord(EventId.getInstance().Learning_Video_CategoryPage_SelectType,
                PageId.getInstance().Learning_Video_CategoryPage, AnalysisUtil.getJsonString(
                        new Object[]{"tag", category.parentName, "subTag", category.name}));
    }

    /**
     * refresh is passed on to loadCourses and also decides how the result is reported to the
     * adapter below.
     */
    private void loadVideos(VideoCategory category, boolean refresh) {
        viewModel.loadCourses(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {
                // For load-more, success, no-more and every other state map to complete, end and
                // fail, so the footer always leaves its loading state.
                if (!refresh) {
                    if (apiResult.state == LoadState.RESULT_SUCCESS) {
                        viewModel.courseAdapter.loadMoreComplete();
                    } else if (apiResult.state == LoadState.RESULT_NO_MORE) {
                        viewModel.courseAdapter.loadMoreEnd();
                    } else {
                        viewModel.courseAdapter.loadMoreFail();
                    }
                } else {
                    // After a successful refresh, paging is reset and load-more is turned off when
                    // the rows do not fill the screen; other refresh results leave the adapter as
                    // it is.
                    if (apiResult.state == LoadState.RESULT_SUCCESS) {
                        viewModel.courseAdapter.loadMoreComplete();
                        viewModel.courseAdapter.disableLoadMoreIfNotFullPage();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed refresh is not reported; if the list is left empty, the next
                // onPageResume tries again.
                if (!refresh) {
                    viewModel.courseAdapter.loadMoreFail();
                }
            }

            @Override
            public void onComplete() {

            }
        }, category, refresh);
    }

    private void scrollToSelectedTag() {
        int index = viewModel.categoryHeaderAdapter.getSelectedPosition();
        binding.recyclerView.smoothScrollToPosition(index);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> viewHelpers = new ArrayList<>();
        // The view model is the page's only lifecycle helper.
        viewHelpers.add(viewModel);
        return viewHelpers;
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        // Binding and view model are created here, before any init step uses them.
        binding = (PageLearnCombatVideoCategoryBinding) inflateBinding(R.layout.page_learn_combat_video_category);
        viewModel = new LearnCombatVideoViewModel();

        loadArguments();

        initCategoryList();
        initVideoList();

        initPullRefresh();
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
    }


    @Override
    public void onPageResume() {
        super.onPageResume();
        // The first load happens here, not in onPageCreate. An empty list on each resume triggers a
        // refresh, which also retries after an earlier failure.
        if(viewModel.courseAdapter.getData().size() == 0){
            loadVideos(viewModel.categoryHeaderAdapter.selectedCategory.get(), true);
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Logs time on page with the selected group's name, or an empty title when no tag was
        // selected.
        AnalysisUtil.addPageRecord(duration,PageId.getInstance().Learning_Video_CategoryPage,AnalysisUtil.getJsonString(
                new Object[]{"title", viewModel.selectedTag == null ? "" : viewModel.selectedTag.selected.name}));
    }

}

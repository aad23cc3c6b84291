/*
 * Lists the user's favorite columns in a recycler view driven by ColumnFavoriteViewModel, which
 * owns the adapter and the empty-view model. A full reload comes from a pull, from refresh(), or
 * from resuming with an empty list, and asks the view model with false. Scrolling to the end asks
 * it with true. Each response settles the adapter's load-more state: empty detail ends loading,
 * non-empty detail completes it, and an error marks it failed. Only the full reload also closes
 * the pull header.
 */
package cn.galvizo.acg.act.kankan.column.favorite;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.helper.Refreshable;

import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.kankan.ColumnFavoriteListResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.emstock.databinding.PageKankanColumnFavoriteBinding;

import com.jingchen.pulltorefresh.PullToRefreshLayout;

import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;

import java.util.Arrays;
import java.util.List;

import cn.galvizo.acg.helper.rx.RequestObserver;

public class KankanColumnFavoritePage extends BindingPageImpl implements Refreshable {

    /**
     * Set in initView; initRecyclerView and initListeners need it.
     */
    private PageKankanColumnFavoriteBinding binding;

    /**
     * Inflated without a parent and handed to the adapter as its empty view.
     */
    private EmptyViewSimpleBinding emptyBinding;

    /**
     * Must exist before initRecyclerView, which reads its adapter and emptyModel.
     */
    private ColumnFavoriteViewModel viewModel;

    private String getTrackPageId() {
        return PageId.getInstance().Kankan_ColumnFavorite;
    }

    // No extra is reported for this page.
    private String getTrackExtra() {
        return null;
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The view model is the only lifecycle helper this page reports.
        return Arrays.<BaseViewModel>asList(viewModel);
    }

    @Override
    public void initView() {
        super.initView();
        setBgColor(-2);

        binding = (PageKankanColumnFavoriteBinding) inflateBinding(R.layout.page_kankan_column_favorite);

        emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(getPageActivity()));

        viewModel = new ColumnFavoriteViewModel();

        initRecyclerView();
        initListeners();


    }

    @Override
    protected void onPageStay(long synInterval) {
        super.onPageStay(synInterval);

        // Records the stay time under this page's id with no extra.
        AnalysisUtil.addPageRecord(synInterval, getTrackPageId(), getTrackExtra());
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // 列表为空时重新加载
        if (Util.isEmpty(viewModel.adapter.getData())) {
            refreshList();
        }
    }

    private void initRecyclerView() {
        binding.refreshLayout.setPullDownEnable(true);
        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getPageActivity()));

        // 设置空视图
        emptyBinding.setEmptyModel(viewModel.emptyModel);
        // The adapter shows this view when it has no rows.
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());

        // 设置加载更多LoadingView
        viewModel.adapter.setLoadMoreView(new PinnedLoadMoreView());
        // Load-more is on from the start; responses only switch it between complete, end and fail.
        viewModel.adapter.setEnableLoadMore(true);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageActivity()));
        binding.recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL,
                ResUtil.getRDimensionPixelSize(2131166547), ResUtil.getRColor(R.color.emstock_line_color)));

        // The adapter is bound here, and the load-more listener below is tied to the same recycler
        // view.
        viewModel.adapter.bindToRecyclerView(binding.recyclerView);
    }

    private void initListeners() {
        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                refreshList();
            }
        });

        viewModel.adapter.setOnLoadMoreListener(() -> loadMore(), binding.recyclerView);
    }

    private void loadMore() {
        requestMore();
    }

    private void refreshList() {
        // The second argument is false for a full reload and true in requestMore. Nothing else in
        // this page tells the two requests apart.
        viewModel.requestFavorites(new RequestObserver<ColumnFavoriteListResponse>() {
            @Override
            public void onNext(ColumnFavoriteListResponse value) {
                binding.refreshLayout.finishRefresh(0);
                // A response whose detail is empty calls loadMoreEnd, so the adapter stops asking.
                // A non-empty one calls loadMoreComplete, so reaching the bottom again calls
                // loadMore.
                if (Util.isEmpty(value.detail)) {
                    viewModel.adapter.loadMoreEnd();
                } else {
                    viewModel.adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The pull header closes with 1 on failure and 0 on success.
                binding.refreshLayout.finishRefresh(1);
                viewModel.adapter.loadMoreFail();
            }
        }, false);
    }

    private void requestMore() {
        // Unlike refreshList, this never touches the pull header; it only settles the load-more
        // state.
        viewModel.requestFavorites(new RequestObserver<ColumnFavoriteListResponse>() {
            @Override
            public void onNext(ColumnFavoriteListResponse value) {
                if (Util.isEmpty(value.detail)) {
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


    @Override
    public void refresh() {
        // Scrolls to the top first so the pull header is in view when the pull starts.
        binding.recyclerView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }
}

/*
 * Shows one kind of live list, chosen by the page arguments, with pull-down refresh and load-more
 * paging. onPageCreate inflates the binding, builds a LiveListViewModel from the arguments and
 * wires the recycler view to the view model's adapter. The first show loads direction 0, a
 * pull-down loads direction 0 and reaching the bottom loads direction 2. The view model fills the
 * list and adapter itself. This page's observer uses only the end of each request, to stop the
 * refresh animation and recompute the empty flag. Tapping a row that has a url opens
 * LiveDetailAct.
 */
package cn.galvizo.acg.act.live;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.LiveDetail;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.InfoEmptyViewBinding;
import cn.galvizo.emstock.databinding.PageLiveListBinding;
import cn.galvizo.sky.libs.http.ApiResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LiveListPage extends BindingPageImpl {
    private PageLiveListBinding binding;
    private LiveListViewModel viewModel;

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getEMActivity()));
        binding.recyclerView.addItemDecoration(new RecyclerViewDivider(getEMActivity(), 0, 0, ResUtil.getRColor(R.color.e_divider_color)));

        binding.refreshLayout.setPullDownEnable(true);
        // Pull-up is turned off because paging comes from the adapter's load-more listener, which
        // is why onLoadMore is left empty.
        binding.refreshLayout.setPullUpEnable(false);
        InfoNewsPtrHeaderView headerView = new InfoNewsPtrHeaderView(getEMActivity());
        binding.refreshLayout.setCustomHeaderView(headerView);
        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                loadData(0);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            }
        });

        viewModel.adapter.bindToRecyclerView(binding.recyclerView);
        // Direction 2 asks for the next batch, and the view model appends it to the end of the
        // list.
        viewModel.adapter.setOnLoadMoreListener(() -> loadData(2), binding.recyclerView);
        viewModel.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveListAdapter listAdapter = (LiveListAdapter) adapter;
                LiveDetail detail = listAdapter.getItem(position);
                // Rows without a url, or a position with no item, are ignored.
                if (detail != null && !TextUtils.isEmpty(detail.url)) {
                    LiveDetailAct.start(getEMActivity(), detail.url);
                }
            }
        });

        InfoEmptyViewBinding emptyViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.info_empty_view, null, false);
        // The empty view's visibility is bound to the view model's observable flag, so
        // updateEmptyState shows or hides it without further calls here.
        emptyViewBinding.setEmptyVisible(viewModel.empty);
        View emptyView = emptyViewBinding.getRoot();
        viewModel.adapter.setEmptyView(emptyView);
    }

    private void loadData(int direction) {
        // onNext is left empty because the view model has already put the data into the list and
        // adapter before it emits.
        viewModel.requestRooms(direction, new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult result) {
            }

            @Override
            public void onError(Throwable e) {
                // Errors and normal completion both stop the refresh animation and recompute the
                // empty flag. That way a failed load still ends the spinner and can show the empty
                // view.
                binding.refreshLayout.finishRefresh(0);
                viewModel.updateEmptyState();
            }

            @Override
            public void onComplete() {
                binding.refreshLayout.finishRefresh(0);
                viewModel.updateEmptyState();
            }
        });
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // liveType 1 takes the first label and any other value takes the second. The label is
        // logged under the key "url".
        String title = viewModel.liveType == 1 ? "热门播主" : "推荐播主";
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Live_List, AnalysisUtil.getJsonString("url", title));
    }

    @Override
    protected void onInitViews() {
        // Depends on onPageCreate having already created the view model.
        binding.setViewModel(viewModel);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> list = new ArrayList<>();
        // Hands the view model to the base page so its lifecycle runs with this page.
        list.add(viewModel);
        return list;
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
    }

    @Override
    public void onPageCreate() {
        binding = (PageLiveListBinding) inflateBinding(R.layout.page_live_list);
        // The view model's adapter, list and empty flag must exist when the constructor returns,
        // because setupRecyclerView uses them straight away.
        viewModel = new LiveListViewModel(getArguments());
        setupRecyclerView();
    }

    @Override
    public void onPageShow() {
        super.onPageShow();
        // Loads only while the list is empty, so switching back to a filled tab does not request
        // again. A pull-down is the way to refresh.
        if (viewModel.list.size() == 0) {
            loadData(0);
        }
    }
}

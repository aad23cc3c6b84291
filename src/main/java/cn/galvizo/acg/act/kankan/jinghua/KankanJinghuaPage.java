/*
 * Shows one ranking list, chosen by the type argument, in a pull-to-refresh RecyclerView backed by
 * the view model's adapter. newInstance stores the type. initView creates the view model, copies
 * the type into it, wires up the list and empty view, and registers the pull and RxBus listeners.
 * Data is fetched on each page resume and on each pull-down. A RefreshEvent either scrolls to the
 * top and starts an automatic refresh, or removes one card by content id. Time spent on the page
 * is recorded together with the type.
 */
package cn.galvizo.acg.act.kankan.jinghua;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.kankan.KankanItemEntity;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.kankan.KankanContentListResponse;
import cn.galvizo.acg.helper.Refreshable;
import cn.galvizo.acg.helper.rxbus.RefreshEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.emstock.databinding.PageKankanJinghuaBinding;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.Arrays;
import java.util.List;

public class KankanJinghuaPage extends BindingPageImpl implements Refreshable {

    // VM
    private KankanJinghuaViewModel viewModel;

    // bindingData
    private PageKankanJinghuaBinding pageBinding;
    private EmptyViewSimpleBinding emptyBinding;

    /**
     * The type is 1, 2 or 3 from the host activity. It is stored under "type" and read back in
     * readArguments.
     */
    public static KankanJinghuaPage newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        KankanJinghuaPage pageA = new KankanJinghuaPage();
        pageA.setArguments(args);

        return pageA;
    }

    @Override
    public void initView() {
        super.initView();
        setBgColor(-2);
        pageBinding = (PageKankanJinghuaBinding) inflateBinding(R.layout.page_kankan_jinghua);

        // Inflated without a parent and handed to the adapter as its empty view in setupList.
        emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(getPageContext()));

        // The view model must exist before readArguments and setupList, which write to it and read
        // from it.
        viewModel = new KankanJinghuaViewModel();

        // The type is copied in before the list and listeners are set up, so it is in place before
        // any listener can trigger loadData.
        readArguments();
        setupList();
        bindEvents();
    }

    @Override
    protected void onInitViews() {
        pageBinding.setViewModel(viewModel);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return Arrays.asList(viewModel);
    }

    private void readArguments() {
        if (getArguments() != null) {
            // Falls back to 1 when the key is missing. When there are no arguments at all,
            // viewModel.type is left untouched.
            viewModel.type = getArguments().getInt("type", 1);
        }
    }

    private void setupList() {
        // Only pull-down is enabled because the list is not paged, which is why onLoadMore below
        // is empty.
        pageBinding.pullToRefreshLayout.setPullUpEnable(false);
        pageBinding.pullToRefreshLayout.setPullDownEnable(true);
        pageBinding.pullToRefreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getPageContext()));

        // The empty view follows the view model's loading flag, which is raised per request and
        // lowered on error or completion.
        emptyBinding.setLoading(viewModel.loading);
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());

        pageBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
        pageBinding.recyclerView.addItemDecoration(
                new RecyclerViewDivider(
                        getContext(),
                        LinearLayoutManager.VERTICAL,
                        ResUtil.getRDimensionPixelSize(R.dimen.global_dp_12),
                        ResUtil.getRColor(R.color.f3)));

        // Bound after the layout manager and divider are set on the RecyclerView.
        viewModel.adapter.bindToRecyclerView(pageBinding.recyclerView);
    }

    private void bindEvents() {
        pageBinding.pullToRefreshLayout.setOnPullListener(
                new PullToRefreshLayout.OnPullListener() {
                    @Override
                    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                        loadData();
                    }

                    @Override
                    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                    }
                });

        RxBus.get().toObservable(RefreshEvent.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(
                        new ActionObserver<RefreshEvent>() {
                            @Override
                            public void handleValue(RefreshEvent e) {
                                if (e.refresh) {
                                    // 调用 page 内刷新页面 方法
                                    refresh();
                                } else {
                                    // 按 id 移除对应的卡片
                                    if (Util.isNotEmpty(e.contentId)) {
                                        // An unparsable id becomes 0. For example, "abc" gives 0,
                                        // which matches only a card whose id is 0.
                                        removeItemById(Util.parseInt(e.contentId, 0));
                                    }
                                }
                            }
                        });
    }

    private void removeItemById(int id) {
        // Stays -1 when no card matches, and then the list is left unchanged.
        int index = -1;
        for (int i = 0; i < viewModel.adapter.getData().size(); i++) {
            KankanItemEntity entity = viewModel.adapter.getData().get(i);
            // Cards without a contentItem are skipped. Only the first match is removed.
            if (entity.contentItem != null && entity.contentItem.id == id) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            viewModel.adapter.getData().remove(index);
            viewModel.adapter.notifyDataSetChanged();
        }
    }

    private void loadData() {
        viewModel.requestList(
                new SimpleObserver<KankanContentListResponse>() {
                    @Override
                    public void onNext(KankanContentListResponse response) {
                        // Success and error pass different codes to finishRefresh. A response
                        // dropped by the view model's type filter never reaches onNext.
                        pageBinding.pullToRefreshLayout.finishRefresh(0);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        pageBinding.pullToRefreshLayout.finishRefresh(1);
                    }
                });
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Reloads on every resume, not only the first, so the list is refetched each time the page
        // comes back.
        loadData();
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // The type is recorded with the duration, so the three tabs can be told apart under one
        // page id.
        AnalysisUtil.addPageRecord(duration, getPageId(), AnalysisUtil.getJsonString("type", viewModel.type));
    }

    private String getPageId() {
        return PageId.getInstance().Kankan_Toplist;
    }

    @Override
    public void refresh() {
        // Scrolls to the top first, then starts the layout's automatic refresh.
        pageBinding.recyclerView.scrollToPosition(0);
        pageBinding.pullToRefreshLayout.autoRefresh();
    }
}

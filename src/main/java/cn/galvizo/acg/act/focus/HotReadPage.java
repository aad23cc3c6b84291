/*
 * Shows the hot-read list: pull-to-refresh fetches newer items and the adapter's load-more fetches
 * older ones. The HotReadFragment presenter owns the adapter and does the fetching; this page
 * wires the views and handles the results. Both loads report through RxJava Observers. onNext sets
 * the load-more state from detail.end, while onError and onComplete switch to the no-data view if
 * the list is still empty. Item, like and ad actions from the adapter open routes through
 * AppRouter and record analytics events.
 */
package cn.galvizo.acg.act.focus;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.focus.FocusZanReponse;
import cn.galvizo.acg.data.protocol.webapi.focus.ReDuListResponse;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewInfoBinding;
import cn.galvizo.emstock.databinding.PageHotReadBinding;
import cn.galvizo.sky.libs.log.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HotReadPage extends BindingPageImpl {

    private PageHotReadBinding binding;
    private HotReadFragment presenter;

    /**
     * One empty view serves for both the loading text and the no-data text; initList creates it
     * before the first call to getLoadingView.
     */
    private EmptyViewInfoBinding emptyBinding;

    /**
     * Both helpers return the same root, so the text from the later call is the one shown.
     */
    private View getNoDataView() {
        emptyBinding.setText("暂无数据");
        emptyBinding.executePendingBindings();
        return emptyBinding.getRoot();
    }

    private View getLoadingView() {
        emptyBinding.setText("加载数据中...");
        emptyBinding.executePendingBindings();
        return emptyBinding.getRoot();
    }

    private String getPageId() {
        return PageId.getInstance().Focus_ReDu;
    }

    private void initRefresh() {
        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getContext()));
        // Pull-up is turned off because older items come from the adapter's load-more, which is
        // why onLoadMore below does nothing.
        binding.refreshLayout.setPullUpEnable(false);
        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                loadData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });
    }

    private void initList() {

        emptyBinding = EmptyViewInfoBinding.inflate(LayoutInflater.from(getHostActivity()));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        presenter.adapter.bindToRecyclerView(binding.recyclerView);
        presenter.adapter.setLoadMoreView(new PinnedLoadMoreView());
        // The loading text stays until the first result fills the list or switches it to no-data.
        presenter.adapter.setEmptyView(getLoadingView());
        presenter.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadOlder(new Observer<ReDuListResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReDuListResponse reDuListResponse) {
                        // loadMoreEnd stops further requests once the response marks the end;
                        // loadMoreComplete lets the next scroll to the bottom request again.
                        if (reDuListResponse.detail.end) {
                            presenter.adapter.loadMoreEnd();
                        } else {
                            presenter.adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Marks the load-more footer as failed; the no-data text appears only if
                        // nothing has been loaded.
                        presenter.adapter.loadMoreFail();
                        if (Util.isEmpty(presenter.adapter.getData())) {
                            presenter.adapter.setEmptyView(getNoDataView());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // If the stream finishes with the list still empty, the page also ends on
                        // the no-data view.
                        if (Util.isEmpty(presenter.adapter.getData())) {
                            presenter.adapter.setEmptyView(getNoDataView());
                        }
                    }
                });
            }
        }, binding.recyclerView);
        presenter.adapter.setOnItemActionListener(new HotReadAdapter.OnItemActionListener() {

            @Override
            public void onItemClick(ReDuListResponse.ReDuItem item, int position) {
                AppRouter.openRoute(getHostActivity(), item.detailUrl, getPageId());
                // The tap is logged with the item id and url packed into a JSON string.
                AnalysisUtil.addEventRecord(EventId.getInstance().Focus_ReDu_ClickListItem, getPageId(), AnalysisUtil.getJsonString("id", item.id, "url", item.detailUrl));
            }

            @Override
            public void onZanClick(ReDuListResponse.ReDuItem item, int position) {
                // The adapter has already raised the count and set isZan. The result here is only
                // logged, and a failure leaves the local count unchanged.
                presenter.zanItem(item, new Observer<FocusZanReponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FocusZanReponse focusZanReponse) {
                        Logger.log("点赞成功：" + item.id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("点赞失败：" + item.id);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
                // The event is recorded as soon as the request is issued, not when it succeeds.
                AnalysisUtil.addEventRecord(EventId.getInstance().Focus_ReDu_ZanListItem, getPageId(), AnalysisUtil.getJsonString("id", item.id, "url", item.detailUrl));
            }

            @Override
            public void onAdClick(AdvertisementsInfo adInfo, int position) {
                AppRouter.openRoute(getHostActivity(), adInfo.linkUrl, getPageId());
                AnalysisUtil.addEventRecord(EventId.getInstance().Focus_ReDu_ClickAd, getPageId(), AnalysisUtil.getJsonString("id", adInfo.id, "url", adInfo.linkUrl));
            }
        });
    }

    private void loadData() {
        // The loading text is shown only for an empty list, so a pull-to-refresh keeps the current
        // rows on screen.
        if (Util.isEmpty(presenter.adapter.getData())) {
            presenter.adapter.setEmptyView(getLoadingView());
        }
        presenter.loadNewer(new Observer<ReDuListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ReDuListResponse reDuListResponse) {
                // The refresh header is finished with 0 on the result path and with 1 on the error
                // path; onComplete does not finish it.
                binding.refreshLayout.finishRefresh(0);
                if (reDuListResponse.detail.end) {
                    presenter.adapter.loadMoreEnd();
                } else {
                    presenter.adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                binding.refreshLayout.finishRefresh(1);
                if (Util.isEmpty(presenter.adapter.getData())) {
                    presenter.adapter.setEmptyView(getNoDataView());
                }
            }

            @Override
            public void onComplete() {
                if (Util.isEmpty(presenter.adapter.getData())) {
                    presenter.adapter.setEmptyView(getNoDataView());
                }
            }
        });
    }

    @Override
    protected void onPageStay(long pageStayMillions) {
        super.onPageStay(pageStayMillions);
        AnalysisUtil.addPageRecord(pageStayMillions, getPageId(), null);
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The presenter is the only lifecycle helper handed to the base page.
        List<BaseViewModel> lifecycleHelpers = new ArrayList<>();
        lifecycleHelpers.add(presenter);
        return lifecycleHelpers;
    }

    @Override
    public void initView() {
        super.initView();
        binding = (PageHotReadBinding) inflateBinding(R.layout.page_hot_read);
        // The presenter must exist before initList, which uses presenter.adapter throughout.
        presenter = new HotReadFragment();
        initList();
        initRefresh();
    }

    @Override
    public void onVisible() {
        super.onVisible();

        // On the first visible pass the page loads data. On later visits it keeps the list and
        // redraws it only when insertAdvertisement reports that it changed the data.
        if (Util.isEmpty(presenter.adapter.getData())) {
            loadData();
        } else {
            if (presenter.insertAdvertisement(presenter.adapter.getData())) {
                presenter.adapter.notifyDataSetChanged();
            }
        }

    }
}

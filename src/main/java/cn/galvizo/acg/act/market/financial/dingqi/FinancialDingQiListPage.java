/*
 * Shows one tab of the fixed-term screen as a pull-to-refresh RecyclerView backed by its own
 * FinancialDingQiDataSource. initView stores the tab's period argument as the data source's type
 * and inflates the layout. onInitViews then binds the model and attaches its adapter to the list.
 * The activity drives loading through reloadWithPeriod or setPeriodAndReload, and scrolling to the
 * end loads further pages through the adapter's load-more listener. Each observer turns the
 * response's end flag into the adapter's load-more state.
 */
package cn.galvizo.acg.act.market.financial.dingqi;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.market.financial.FinancialUtils;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialListGoods;
import cn.galvizo.acg.data.protocol.webapi.financial.FundListResponse;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageFinancialDingqiListBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FinancialDingQiListPage extends BindingPageImpl {
    private PageFinancialDingqiListBinding binding;

    /**
     * One data source per page, so each tab keeps its own rows, cursor and type.
     */
    private FinancialDingQiDataSource model = new FinancialDingQiDataSource();

    private void setupRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new RecyclerViewDivider(getPageContext(), 0, 1, ThemeUtil.getTheme().I));

        binding.refreshLayout.setPullDownEnable(true);
        // Pull-up stays off; further pages come through the adapter's load-more listener.
        binding.refreshLayout.setPullUpEnable(false);

        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getContext()));
    }

    @Override
    protected void onInitViews() {
        binding.setModel(model);

        // Needs model.adapter, which initData creates, and the binding, which initView creates.
        model.adapter.bindToRecyclerView(binding.recyclerView);

        setupListeners();
    }

    /**
     * The period becomes the "key_period" argument, which initView reads back; for example
     * newInstance(4) gives type 4, the 6-12个月 tab.
     */
    public static FinancialDingQiListPage newInstance(int period) {
        FinancialDingQiListPage fragment = new FinancialDingQiListPage();

        Bundle args = new Bundle();
        args.putInt("key_period", period);
        fragment.setArguments(args);

        return fragment;
    }

    private void setupListeners() {
        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout refreshView) {
                // Pulling down only closes the header after 100 ms with result 0; it does not call
                // the data source.
                Observable.timer(100, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleObserver<Long>() {
                            @Override
                            public void onNext(Long aLong) {
                                binding.refreshLayout.finishRefresh(0);
                            }
                        });
            }

            @Override
            public void onLoadMore(PullToRefreshLayout refreshView) {
            }
        });

        model.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Sends direction 2 with the current cursor. New rows are already appended when
                // onNext runs.
                model.loadMore(new Observer<FundListResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        model.adapter.loadMoreFail();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(FundListResponse result) {
                        // loadMoreEnd marks the list as finished, while loadMoreComplete lets the
                        // next scroll to the bottom request again.
                        if (result.detail.end) {
                            model.adapter.loadMoreEnd();
                        } else {
                            model.adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        }, binding.recyclerView);

        model.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, whose items are FinancialListGoods, so the
                // cast holds.
                FinancialListGoods goods = (FinancialListGoods) adapter.getItem(position);

                FinancialUtils.openDetail(getPageContext(), goods);
            }
        });
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> models = new ArrayList<>();
        // Hands this page's data source to the base page as its lifecycle helper.
        models.add(model);
        return models;
    }

    @Override
    public void initView() {
        super.initView();

        // Read before the layout is inflated; setType also clears the cursor.
        int period = getArguments().getInt("key_period");
        model.setType(period);

        binding = (PageFinancialDingqiListBinding) inflateBinding(R.layout.page_financial_dingqi_list);

        setupRecycler();
    }

    /**
     * Same steps as reloadWithPeriod. Clearing the cursor makes refresh send direction 0, and the
     * response's flush flag decides whether old rows are dropped.
     */
    public void setPeriodAndReload(int index) {
        model.setSortType(index);
        model.refresh(createListObserver());
    }

    public Observer<FundListResponse> createListObserver() {
        return new Observer<FundListResponse>() {
            @Override
            public void onError(Throwable e) {
                // Closes the header with result 1 on error and 0 on completion, and hides the
                // loading view in both cases.
                binding.refreshLayout.finishRefresh(1);

                binding.loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(FundListResponse result) {
                // Sets the load-more state the same way as the load-more observer.
                if (result.detail.end) {
                    model.adapter.loadMoreEnd();
                } else {
                    model.adapter.loadMoreComplete();
                }
            }

            @Override
            public void onComplete() {
                binding.refreshLayout.finishRefresh(0);

                binding.loadingView.setVisibility(View.GONE);
            }
        };
    }

    public void reloadWithPeriod(int index) {
        model.setSortType(index);
        model.refresh(createListObserver());
    }

}

/*
 * Shows the user's saved stock selections. initView creates the view model and wires the list, its
 * empty view and its item clicks. onResume reloads the list when the model's needReload flag is
 * set. A successful reload is followed by a quote refresh, and the periodic auto-refresh refreshes
 * only quotes. Leaving for the detail screen or the custom-selection route sets needReload, so the
 * list is fetched again on return.
 */
package cn.galvizo.acg.act.market.l2.stockselection.my;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.market.l2.stockselection.detail.L2StockSelectionDetailAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActL2MyStockselectionBinding;
import cn.galvizo.emstock.databinding.EmptyViewL2IndStockselectionBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class L2MyStockSelectionAct extends BindingActivityImpl
        implements View.OnClickListener {
    private ActL2MyStockselectionBinding contentBinding;
    private MyStockSelectionModel viewModel;

    @Override
    protected void onInitViews() {
        // viewModel is assigned in initView and must exist before this binding.
        contentBinding.setMyStockSelection(viewModel);
    }

    @Override
    protected void onInitData() {

    }

    /**
     * The empty view shows loadingState; taps on its icon or title go to onClick, which opens the
     * custom-selection route.
     */
    private View createEmptyView() {
        EmptyViewL2IndStockselectionBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.empty_view_l2_ind_stockselection, null, false);
        binding.setIndex(viewModel.loadingState);
        binding.icon.setOnClickListener(this);
        binding.title.setOnClickListener(this);
        return binding.getRoot();
    }

    /**
     * Quotes are refreshed only after the list arrives, since refreshGoods returns early while the
     * model's goods list is empty. Either way loadingState goes back to IDLE.
     */
    private void reloadList() {
        viewModel.loadList(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult value) {
                viewModel.loadingState.set(LoadState.IDLE);
                viewModel.refreshGoods(new NoopObserver<>());
            }

            @Override
            public void onError(Throwable e) {
                viewModel.loadingState.set(LoadState.IDLE);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Opens quotes over the tapped selection's whole goods list; quoteTag is 0, 1 or 2 for tv1,
     * tv2 and tv3.
     */
    private void openQuote(int position, int quoteTag) {
        QuoteHomeAct.launchAtIndex(this, viewModel.selectionList.get(position).goodsList, quoteTag);
        AnalysisUtil.addEventRecord(EventId.getInstance().Level2_Picking_My_ClickGoods,
                PageId.getInstance().Level2_Picking_My,
                AnalysisUtil.getJsonString("id", viewModel.selectionList.get(position).id));
    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        // Periodic refresh updates quotes only; the selection list itself is not refetched.
        viewModel.refreshGoods(new NoopObserver<>());
    }

    @Override
    public void initView() {
        super.initView();
        contentBinding = (ActL2MyStockselectionBinding) bindContentView(R.layout.act_l2_my_stockselection);
        viewModel = new MyStockSelectionModel();
        this.setTitleBarId(R.id.titleBar);
        initList();
    }

    public void initList() {
        contentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        contentBinding.recyclerView.setAdapter(viewModel.adapter);

        viewModel.adapter.setEmptyView(createEmptyView());

        viewModel.adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_goods_more:
                    case R.id.btn_detail:
                        // Makes onResume reload the list after the detail screen closes.
                        viewModel.needReload = true;
                        L2StockSelectionDetailAct.start(L2MyStockSelectionAct.this,
                                viewModel.selectionList.get(position).id,
                                viewModel.selectionList.get(position).pickStockId,
                                2);
                        AnalysisUtil.addEventRecord(EventId.getInstance().Level2_Picking_My_ClickDeail,
                                PageId.getInstance().Level2_Picking_My,
                                AnalysisUtil.getJsonString("id", viewModel.selectionList.get(position).id));
                        break;
                    case R.id.tv1:
                        openQuote(position, 0);
                        break;
                    case R.id.tv2:
                        openQuote(position, 1);
                        break;
                    case R.id.tv3:
                        openQuote(position, 2);
                        break;
                }
            }
        });
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        // The custom view has id 0 and the title text has id 1; onMenuItemSelected closes the
        // activity for id 0.
        View v = LayoutInflater.from(this).inflate(R.layout.custom_visitor_title_bar, null);
        BarItem barItem = new ViewItem(0, v);
        barItem.setTag(TitleBar.Region2.LEFT);
        menu.add(barItem);

        barItem = new TextItem(1, "我的选股");
        barItem.setTag(TitleBar.Region2.CENTER);
        menu.add(barItem);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem barItem) {
        super.onMenuItemSelected(barItem);
        if (barItem.getResourceId() == 0) {
            finish();
        }
    }

    @Override
    protected void onPageStay(long during) {
        super.onPageStay(during);
        AnalysisUtil.addPageRecord(during, PageId.getInstance().Level2_Picking_My, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title:
            case R.id.icon:
                viewModel.needReload = true;
                AppRouter.openRoute(this, RequestUrl.STOCK_SEL_CUSTOM, PageId.getInstance().Level2_Picking);
                AnalysisUtil.addEventRecord(EventId.getInstance().Level2_Picking_My_ClickCustom,
                        PageId.getInstance().Level2_Picking_My, null);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared first so each return triggers one reload; the first onResume loads
        // because the flag starts true.
        if (viewModel.needReload) {
            viewModel.needReload = false;
            reloadList();
        }
        // Starts the default auto-refresh only when one is not already running.
        if (!autoRefreshing) {
            startDefaultAutoRefresh();
        }
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }
}

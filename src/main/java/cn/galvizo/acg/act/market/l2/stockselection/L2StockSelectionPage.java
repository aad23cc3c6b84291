/*
 * Level-2 stock picking page: it shows a grid of followed stocks, a quick-attack list and a fund
 * pick list, all held by a StockSelectionViewModel, plus a header tip that depends on login and
 * level-2 access. On each resume it redraws the tip, then requests followed stocks, then pick
 * stocks, and refreshes goods info for the collected goods after each step. Clicks on grid cells
 * or row children build a Goods list and open the quote screen at the tapped stock, recording an
 * analytics event each time.
 */
package cn.galvizo.acg.act.market.l2.stockselection;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.market.l2.FundExtraTab;
import cn.galvizo.acg.act.market.l2.stockselection.detail.L2StockSelectionDetailAct;
import cn.galvizo.acg.act.market.l2.stockselection.quickattack.L2QuickAttackListAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.config.L2StockSelHaoguConfig;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.l2.FollowStockViewModel;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageL2StockselectionBinding;
import cn.galvizo.sky.libs.http.ApiResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 荐股
 */
public class L2StockSelectionPage extends BindingPageImpl implements View.OnClickListener {

    private PageL2StockselectionBinding binding;
    private StockSelectionViewModel viewModel;

    /**
     * Reports how long the page stayed visible under the picking page id.
     */
    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Level2_Picking, null);
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    /**
     * Hands the view model to the base page as its only lifecycle helper.
     */
    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> vms = new ArrayList<>(1);
        vms.add(viewModel);
        return vms;
    }

    @Override
    protected void onInitData() {
        // 更新荐股配置
        L2StockSelHaoguConfig.getInstance().updateConfigFile();
    }

    /**
     * Re-runs updateTipState after the base theme change so the header tip is rebuilt as well.
     */
    @Override
    public void applyTheme() {
        super.applyTheme();

        updateTipState();
    }

    /**
     * Periodic refresh only re-fetches goods info for goods already collected; it does not reload
     * the follow or pick lists.
     */
    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();

        viewModel.refreshGoodsInfo(new NoopObserver<>());
    }

    /**
     * The view model must exist before initViews, which reads its lists and adapters to wire the
     * grid and both recycler views.
     */
    @Override
    public void initView() {
        super.initView();

        binding = (PageL2StockselectionBinding) inflateBinding(R.layout.page_l2_stockselection);
        viewModel = new StockSelectionViewModel();

        initViews();
    }

    /**
     * Only the quick-attack title's more button is routed here; it opens the full quick-attack
     * list.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_more) {
            getEMActivity().startIntentSafely(new Intent(getEMActivity(), L2QuickAttackListAct.class));
            AnalysisUtil.addEventRecord(EventId.getInstance().Level2_Picking_ClickDXCJMore,
                    PageId.getInstance().Level2_Picking, null);
        }
    }

    @Override
    public void onPageDestroy() {
        super.onPageDestroy();
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
    }

    /**
     * Order matters: updateTipState sets selectedIndex before requestFollowThenPick, whose pick
     * request reads it to decide which fund pick row is closed.
     */
    @Override
    public void onPageResume() {
        super.onPageResume();

        updateTipState();

        requestFollowThenPick();


        // Starts the default auto refresh only if it is not already running and the page is
        // visible to the user.
        if (!autoRefreshing && getUserVisibleHint()) {
            startDefaultAutoRefresh();
        }
    }

    /**
     * Shows the header tip and passes the final text and button text on to FundExtraTab to set up
     * the level-2 tip on that view.
     */
    private void showTipView(TextView textView, String text, String finalText, String btnText) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);

        FundExtraTab.bindLevel2Tip(finalText, textView, getEMActivity(),
                PageId.getInstance().Level2_Picking, btnText);
    }

    /**
     * Decides the header tip and the closed pick row. Without login, or with a deeplevel2 access
     * status other than 1, one pick row is closed at selectedIndex = week of year % 6, for example
     * week 20 gives 20 % 6 = 2, the third row; with status 1 the tip is hidden and selectedIndex
     * is -1, which matches no row.
     */
    private void updateTipState() {
        if (!UserManager.getInstance().isLoggedIn()) {
            // 未登录
            viewModel.selectedIndex = DateUtils.getWeekOfYear() % 6;
            showTipView(binding.headerText, ResUtil.getRString(R.string.l2_extra_tip_2),
                    ResUtil.getRString(R.string.l2_extra_click_gain),
                    ResUtil.getRString(R.string.fund_lhb_btn_text));
        } else if (AccessManager.getInstance().getAccessStatus("deeplevel2") != 1) {
            viewModel.selectedIndex = DateUtils.getWeekOfYear() % 6;
            // A user from a share whose free-gained value for deeplevel2 is 0 gets the share tip;
            // access status 2 gets the third tip; any other status gets the go-to-open tip.
            if (AccessManager.getInstance().getFreeGained("deeplevel2") == 0
                    && UserManager.getInstance().isFromShare) {
                // 分享
                showTipView(binding.headerText, ResUtil.getRString(R.string.l2_extra_tip_1), ResUtil.getRString(R.string.service_Privilege),
                        ResUtil.getRString(R.string.fund_lhb_btn_text));
            } else if (AccessManager.getInstance().getAccessStatus("deeplevel2") == 2) {
                showTipView(binding.headerText, ResUtil.getRString(R.string.l2_extra_tip_3), ResUtil.getRString(R.string.agency),
                        ResUtil.getRString(R.string.fund_lhb_btn_text));
            } else {
                showTipView(binding.headerText, ResUtil.getRString(R.string.l2_extra_tip_4),
                        ResUtil.getRString(R.string.go_to_open),
                        ResUtil.getRString(R.string.fund_lhb_btn_text));
            }
        } else {
            viewModel.selectedIndex = -1;
            binding.headerText.setVisibility(View.GONE);
        }
    }

    private void initViews() {

        // The adapter is given the view model's own followStocks list, so later updates there show
        // in the grid after notifyDataSetChanged.
        viewModel.followAdapter = new FollowStockAdapter(viewModel.followStocks);
        binding.gridView.setAdapter(viewModel.followAdapter);
        binding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Builds the goods from every followed stock so the quote screen can page through
                // them, starting at the tapped position i.
                List<Goods> goods = new ArrayList<>();
                for (FollowStockViewModel followStockViewModel : viewModel.followStocks) {
                    goods.add(followStockViewModel.stock.localGoods);
                }
                QuoteHomeAct.launchAtIndex(getEMActivity(), goods, i);

                AnalysisUtil.addEventRecord(EventId.getInstance().Level2_Picking_ClickFollow,
                        PageId.getInstance().Level2_Picking,
                        AnalysisUtil.getJsonString("id", goods.get(i).getGoodsId()));
            }
        });

        binding.titleBinding.textMore.setOnClickListener(this);

        binding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(getEMActivity()));
        binding.secondRecyclerView.setAdapter(viewModel.fundPickAdapter);

        // Fund pick rows: the check child opens the pick's detail screen; the f, m and t children
        // pick stock 0, 1 or 2 of the row's goodsList, and any other registered child falls back
        // to stock 0.
        binding.secondRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_l2_stocksel_check) {
                    // 点击荐股更多
                    FundPickItem item = (FundPickItem) viewModel.fundPickItems.get(position);
                    // The last argument is 1 for a closed pick and 0 otherwise.
                    L2StockSelectionDetailAct.start(getEMActivity(),
                            item.pickStock.id, item.pickStock.pickStockId, item.pickStock.isClose ? 1 : 0);

                    AnalysisUtil.addEventRecord(EventId.getInstance().Level2_Picking_ClickFundMore,
                            PageId.getInstance().Level2_Picking,
                            AnalysisUtil.getJsonString("strategyId", item.pickStock.pickStockId));
                } else {
                    List<Goods> goods = new ArrayList<>();
                    FundPickItem item = (FundPickItem) viewModel.fundPickItems.get(position);
                    int index;
                    if (view.getId() == R.id.item_l2_stocksel_f) {
                        index = 0;
                    } else if (view.getId() == R.id.item_l2_stocksel_m) {
                        index = 1;
                    } else if (view.getId() == R.id.item_l2_stocksel_t) {
                        index = 2;
                    } else {
                        index = 0;
                    }

                    for (Goods g : item.pickStock.goodsList) {
                        goods.add(g);
                    }

                    // A closed pick only records the click with type 0 and does not open the quote
                    // screen; an open pick opens it and records type 1.
                    if (item.pickStock.isClose) {
                        AnalysisUtil.addEventRecord(EventId.getInstance().Level2_Picking_ClickFundStock,
                                PageId.getInstance().Level2_Picking,
                                AnalysisUtil.getJsonString("strategyId",
                                        item.pickStock.pickStockId,
                                        "id", goods.get(index).getGoodsId(),
                                        "type", 0));
                    } else {
                        QuoteHomeAct.launchAtIndex(getEMActivity(), goods, index);

                        AnalysisUtil.addEventRecord(EventId.getInstance().Level2_Picking_ClickFundStock,
                                PageId.getInstance().Level2_Picking,
                                AnalysisUtil.getJsonString("strategyId",
                                        item.pickStock.pickStockId,
                                        "id", goods.get(index).getGoodsId(),
                                        "type", 1));
                    }

                }
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getEMActivity()));
        binding.recyclerView.setAdapter(viewModel.quickAttackAdapter);

        // Quick-attack rows react only to the f, m and t children, mapped to stocks 0, 1 and 2 of
        // the row's stockList; other registered children are ignored here.
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_l2_stocksel_f
                        || view.getId() == R.id.item_l2_stocksel_m
                        || view.getId() == R.id.item_l2_stocksel_t) {
                    int index;
                    if (view.getId() == R.id.item_l2_stocksel_f) {
                        index = 0;
                    } else if (view.getId() == R.id.item_l2_stocksel_m) {
                        index = 1;
                    } else if (view.getId() == R.id.item_l2_stocksel_t) {
                        index = 2;
                    } else {
                        index = 0;
                    }

                    List<Goods> goods = new ArrayList<>();
                    QuickAttackItem item = (QuickAttackItem) viewModel.quickAttackItems.get(position);
                    for (StockInfo stockInfo : item.quickAttack.stockList) {
                        goods.add(stockInfo.localGoods);
                    }
                    QuoteHomeAct.launchAtIndex(getEMActivity(), goods, index);

                    AnalysisUtil.addEventRecord(EventId.getInstance().Level2_Picking_ClickDXCJStock,
                            PageId.getInstance().Level2_Picking,
                            AnalysisUtil.getJsonString("name", item.quickAttack.title,
                                    "id", goods.get(index).getGoodsId()));
                }
            }
        });
    }

    /**
     * Loads the fund picks; on onNext it refreshes goods info for goodsList, which by then holds
     * followed and pick goods.
     */
    private void requestPickStocks() {
        viewModel.requestPickStocks(new SimpleObserver<ApiResult>() {
            @Override
            public void onNext(ApiResult apiResult) {
                viewModel.refreshGoodsInfo(new NoopObserver<>());
            }

        });
    }

    /**
     * Requests followed stocks first and chains the pick request after that stream ends; onError
     * and onComplete both call it, so the pick request runs once whether the follow request fails
     * or completes. onNext refreshes goods info for the followed goods alone, before picks are
     * added.
     */
    private void requestFollowThenPick() {
        viewModel.requestFollowStocks(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult apiResult) {
                viewModel.refreshGoodsInfo(new NoopObserver<>());
            }

            @Override
            public void onError(Throwable e) {
                requestPickStocks();
            }

            @Override
            public void onComplete() {
                requestPickStocks();
            }
        });
    }
}

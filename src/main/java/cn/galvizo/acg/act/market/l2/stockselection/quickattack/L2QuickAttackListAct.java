/*
 * Lists the quick-attack strategies with their stocks, shows a Level-2 access tip above the list,
 * and routes taps either to the strategy detail or to a quote page. onResume refreshes the tip,
 * reloads the list and starts auto refresh. Each successful load and each auto-refresh tick asks
 * QuickAttackListViewModel to refresh goods info. Scroll states are forwarded to the view model
 * through setMode, and the empty view shares its loadState.
 */
package cn.galvizo.acg.act.market.l2.stockselection.quickattack;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.l2.FundExtraTab;
import cn.galvizo.acg.act.market.l2.stockselection.QuickAttackItem;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActL2JzdetailBinding;
import cn.galvizo.emstock.databinding.EmptyLoadingTxtViewBinding;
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

public class L2QuickAttackListAct extends BindingActivityImpl {
    private QuickAttackListViewModel viewModel;
    private ActL2JzdetailBinding binding;

    /**
     * Makes the tip visible with the lead text str, then passes the tip, the view and the link
     * text to FundExtraTab.bindLevel2Tip under the Level2_Picking page id.
     */
    private void showLevel2Tip(TextView textView, String str, String tip, String text) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(str);
        FundExtraTab.bindLevel2Tip(tip, textView, this, PageId.getInstance().Level2_Picking, text);
    }

    /**
     * Picks one of four messages: logged out; not granted, with no free grant gained and the user
     * arriving from a share; access status 2; any other status but 1. Status 1 hides the tip.
     */
    private void updateTip() {

        if (!UserManager.getInstance().isLoggedIn()) {
            showLevel2Tip(binding.textView,
                    ResUtil.getRString(R.string.level2_unlogin_zh),
                    ResUtil.getRString(R.string.level2_unlogin),
                    ResUtil.getRString(R.string.level2_free));

        } else if (AccessManager.getInstance().getAccessStatus("deeplevel2") != 1) {
            // Checked before status 2, so a user from a share with no free grant sees the unlock
            // message whatever the status.
            if (AccessManager.getInstance().getFreeGained("deeplevel2") == 0 && UserManager.getInstance().isFromShare) {
                showLevel2Tip(binding.textView,
                        ResUtil.getRString(R.string.level2_snsunlock),
                        ResUtil.getRString(R.string.get_now),
                        ResUtil.getRString(R.string.level2_free));
            } else if (AccessManager.getInstance().getAccessStatus("deeplevel2") == 2) {
                showLevel2Tip(binding.textView,
                        ResUtil.getRString(R.string.level2_viptip_zh),
                        ResUtil.getRString(R.string.level2_viptip),
                        ResUtil.getRString(R.string.level2_free));

            } else {
                showLevel2Tip(binding.textView,
                        ResUtil.getRString(R.string.level2_vipintroduce_zh),
                        ResUtil.getRString(R.string.level2_vipintroduce),
                        ResUtil.getRString(R.string.level2_free));
            }
        } else {
            binding.textView.setVisibility(View.GONE);
        }
    }

    private void requestQuickAttackList() {
        // On success, sets loading to idle and refreshes goods info for the new items; on error,
        // only sets loading to idle.
        viewModel.loadQuickAttackList(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {
                viewModel.loadState.set(LoadState.IDLE);
                viewModel.refreshGoodsInfo(new NoopObserver<>());
            }

            @Override
            public void onError(Throwable e) {
                viewModel.loadState.set(LoadState.IDLE);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        // A tick refreshes goods info only; the strategy list itself is reloaded in onResume.
        viewModel.refreshGoodsInfo(new NoopObserver<>());
    }

    @Override
    public void initView() {
        super.initView();
        // Binding and view model are created before setupList, which dereferences both.
        binding = (ActL2JzdetailBinding) bindContentView(R.layout.act_l2_jzdetail);
        viewModel = new QuickAttackListViewModel();
        setTitleBarId(2131298551);
        setupList();
    }

    @Override
    protected void onInitViews() {
    }

    @Override
    protected void onInitData() {
    }

    public void setupList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(viewModel.adapter);
        viewModel.adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Casts the tapped item to QuickAttackItem, so every item the adapter holds must
                // be of that type.
                QuickAttackItem quickAttackItem = (QuickAttackItem) viewModel.items.get(position);
                // The title text and the show-more area both open the detail screen with the
                // strategy's id and title.
                if (view.getId() == R.id.textView_1 || view.getId() == R.id.cs_show_more) {
                    // 跳详情
                    L2QuickAttackDetailAct.launch(L2QuickAttackListAct.this, quickAttackItem.quickAttack.id, quickAttackItem.quickAttack.title);
                    AnalysisUtil.addEventRecord(EventId.getInstance().Level2_Picking_DXCJList_ClickMore,  PageId.getInstance().Level2_Picking_DXCJList, AnalysisUtil.getJsonString("name", quickAttackItem.quickAttack.title));
                } else if (view.getId() == R.id.textView_11 || view.getId() == R.id.textView_12 || view.getId() == R.id.textView_13) {

                    // textView_11, textView_12 and textView_13 map to stock indices 0, 1 and 2,
                    // and the quote page opens at that stock with the whole stock list available.
                    int index = 0;
                    if (view.getId() == R.id.textView_11) {
                        index = 0;
                    } else if (view.getId() == R.id.textView_12) {
                        index = 1;
                    } else if (view.getId() == R.id.textView_13) {
                        index = 2;
                    }
                    // The log call's goodsList.get(index) needs the stock list to hold at least
                    // index + 1 stocks, e.g. three for a tap on textView_13.
                    List<Goods> goodsList = new ArrayList<>();
                    for (StockInfo info : quickAttackItem.quickAttack.stockList) {
                        goodsList.add(info.localGoods);
                    }
                    QuoteHomeAct.launchAtIndex(L2QuickAttackListAct.this, goodsList, index);
                    AnalysisUtil.addEventRecord(EventId.getInstance().Level2_Picking_DXCJList_ClickStock, PageId.getInstance().Level2_Picking_DXCJList, AnalysisUtil.getJsonString("name",quickAttackItem.quickAttack.title, "id", goodsList.get(index).getGoodsId()));

                }
            }
        });
        // The empty view shares loadState, which requestQuickAttackList sets to idle after each
        // load.
        EmptyLoadingTxtViewBinding emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.empty_loading_txt_view, null, false);
        emptyBinding.setLoadingState(viewModel.loadState);
        emptyBinding.textView.setText("暂无数据");
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Forwards the raw RecyclerView scroll state to the view model.
                viewModel.setMode(newState);
            }
        });

    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        View view = LayoutInflater.from(this).inflate(R.layout.title_white, null);
        ViewItem viewItem = new ViewItem(0, view);
        viewItem.setTag(TitleBar.Region2.LEFT);
        menu.add(viewItem);
        TextItem titleItem = new TextItem(1, "短线出击的10个绝招");
        titleItem.setTag(TitleBar.Region2.CENTER);
        menu.add(titleItem);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        super.onMenuItemSelected(item);
        switch (item.getResourceId()) {
            case 0:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tip and the list are refreshed on every resume, so access gained on another screen
        // shows on return.
        updateTip();
        requestQuickAttackList();
        // Starts auto refresh only while the inherited autoRefreshing flag is off.
        if (!autoRefreshing) {
            startDefaultAutoRefresh();
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Level2_Picking_DXCJList, null);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Registers the view model for the base activity's lifecycle handling.
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }
}

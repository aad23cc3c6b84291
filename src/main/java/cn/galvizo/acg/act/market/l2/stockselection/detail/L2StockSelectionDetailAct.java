/*
 * Shows one stock-selection result as a sortable list of goods. start packs the id, pick-stock id
 * and state into extras, and initView parses them into the model before it builds the sort headers
 * and the list. onResume updates the bottom Level-2 tip, reloads the detail when no goods are held
 * or a reload was flagged, and starts auto refresh. Header clicks, scroll stops and auto-refresh
 * ticks all lead to refreshVisibleItems, which asks the model for quotes of the on-screen rows
 * only.
 */
package cn.galvizo.acg.act.market.l2.stockselection.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.l2.FundExtraTab;
import cn.galvizo.acg.act.market.listmore.FieldKeyHelper;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.option.importimage.OptionImportListAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActL2StockselDetailBinding;
import cn.galvizo.emstock.databinding.EmptyLoadingTxtViewBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.http.ApiResult;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class L2StockSelectionDetailAct extends BindingActivityImpl implements View.OnClickListener {
    private HeaderStyler filterPicker;
    /**
     * Set when access switches a closed-state result to open, so that the reload check in onResume
     * runs subscribeData again.
     */
    private boolean needRefresh;
    private TextItem titleBarItem;
    private ActL2StockselDetailBinding binding;
    private StockSelectionDetailModel viewModel;
    private LinearLayoutManager layoutManager;

    /**
     * Holds the last state reported by the scroll listener. A non-forced refresh is skipped unless
     * this is idle.
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    /**
     * A tradeDateType of 2 hides the tip. Otherwise the text, link label and analysis tag are
     * chosen by login state and "deeplevel2" access, with 0 picking the open variant and any other
     * value the closed one.
     */
    private void updateBottomButton() {
        if (viewModel.tradeDateType == 2) {
            binding.tvLevel2Tip.setVisibility(View.GONE);
            return;
        }
        // This suffix is appended to the analysis label and separates state 0 from every other
        // state.
        String replaceTag = viewModel.tradeDateType == 0 ? "_开放" : "_关闭";
        if (!UserManager.getInstance().isLoggedIn()) {
            binding.tvLevel2Tip.setText(ResUtil.getRString(viewModel.tradeDateType == 0 ? R.string.l2_stocksel_detail_open_tip_login : R.string.l2_stocksel_detail_close_tip_login));
            FundExtraTab.bindLevel2Tip(ResUtil.getRString(R.string.login_now), binding.tvLevel2Tip, this,
                    PageId.getInstance().Level2_Picking_Detail, ResUtil.getRString(R.string.stock_sel_system) + replaceTag);
        } else if (AccessManager.getInstance().getAccessStatus("deeplevel2") != 1) {
            // Within the no-access branch, a user who came from a share and has no free grant is
            // offered the grant. Status 2 shows the overdue text, and any other status offers
            // sharing.
            if (AccessManager.getInstance().getFreeGained("deeplevel2") == 0 && UserManager.getInstance().isFromShare) {
                binding.tvLevel2Tip.setText(ResUtil.getRString(viewModel.tradeDateType == 0 ? R.string.l2_stocksel_detail_open_tip_get : R.string.l2_stocksel_detail_close_tip_get));
                FundExtraTab.bindLevel2Tip(ResUtil.getRString(R.string.get_now), binding.tvLevel2Tip, this,
                        PageId.getInstance().Level2_Picking_Detail, ResUtil.getRString(R.string.stock_sel_system) + replaceTag);
            } else if (AccessManager.getInstance().getAccessStatus("deeplevel2") == 2) {
                binding.tvLevel2Tip.setText(ResUtil.getRString(viewModel.tradeDateType == 0 ? R.string.l2_stocksel_detail_open_tip_overdue : R.string.l2_stocksel_detail_close_tip_overdue));
                FundExtraTab.bindLevel2Tip(ResUtil.getRString(R.string.free_share_get), binding.tvLevel2Tip, this,
                        PageId.getInstance().Level2_Picking_Detail, ResUtil.getRString(R.string.stock_sel_system) + replaceTag);
            } else {
                binding.tvLevel2Tip.setText(ResUtil.getRString(viewModel.tradeDateType == 0 ? R.string.l2_stocksel_detail_open_tip_none : R.string.l2_stocksel_detail_close_tip_none));
                FundExtraTab.bindLevel2Tip(ResUtil.getRString(R.string.share_now), binding.tvLevel2Tip, this,
                        PageId.getInstance().Level2_Picking_Detail, ResUtil.getRString(R.string.stock_sel_system) + replaceTag);
            }
        } else {
            binding.tvLevel2Tip.setVisibility(View.GONE);
            // With access, a closed result (1) is switched to open (0) and a reload is flagged.
            // onResume calls this method before its reload check, so the reload happens in the
            // same resume.
            if (viewModel.tradeDateType == 1) {
                needRefresh = true;
                viewModel.tradeDateType = 0;
            }
        }
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(viewModel.adapter);
        binding.recyclerView
                .addItemDecoration(
                        new RecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, ThemeUtil.getTheme().dividerColor));

        // The empty view is bound to the model's loading state and shows a no-stocks-today message
        // when the list has no rows.
        EmptyLoadingTxtViewBinding viewStatus = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.empty_loading_txt_view, null, false);
        viewStatus.setLoadState(viewModel.loadingState);
        viewStatus.tvEmpty.setText("今日无股票入选");
        viewModel.adapter.setEmptyView(viewStatus.getRoot());

        // Only the goods-name child reacts; convert in the adapter registers it as clickable. The
        // quote page opens over goodsList at the tapped position.
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();

                if (id == R.id.item_l2_stocksel_detail_goods_name) {
                    QuoteHomeAct.launchAtIndex(L2StockSelectionDetailAct.this, viewModel.goodsList, position);
                    AnalysisUtil.addEventRecord(EventId.getInstance().Level2_Picking_Detail_ClickGoods,
                            PageId.getInstance().Level2_Picking_Detail,
                            AnalysisUtil.getJsonString("id", viewModel.pickStockModel.get().id));
                }
            }
        });

        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
                // Quotes are refreshed once scrolling settles, not on every scroll step.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshVisibleItems(false);
                }
            }
        };
        binding.recyclerView.addOnScrollListener(scrollListener);
    }

    private void initFilter() {
        // The headers read indices 1 to 3 of this list, so field set 138 must yield at least four
        // fields.
        String[] fieldKeys = FieldKeyHelper.getFieldKeys(138);
        viewModel.sortFields = FieldKeyHelper.toFieldModels(Arrays.asList(fieldKeys));

        filterPicker = new HeaderStyler();
        filterPicker.setNormalTextColor(ThemeUtil.getTheme().headerTextColor);
        filterPicker.setSelectedTextColor(ThemeUtil.getTheme().headerTextColor);
        filterPicker.setArrowNormalColor(ThemeUtil.getTheme().headerArrowColor);
        filterPicker.setArrowUpColor(ThemeUtil.getTheme().headerArrowColor);
        filterPicker.setArrowDownColor(ThemeUtil.getTheme().headerArrowColor);
        filterPicker.setUpArrowText("");
        filterPicker.setDownArrowText("");

        binding.filterGoodsName.setOnClickListener(this);
        binding.filterYieldTotal.setOnClickListener(this);
        binding.filterYieldToday.setOnClickListener(this);

        // Each header stores its FieldModel as a tag, so the click listener can read the sort
        // field back from the clicked view.
        binding.filterGoodsName.setTag(R.id.tag_field, viewModel.sortFields.get(1));
        binding.filterYieldTotal.setTag(R.id.tag_field, viewModel.sortFields.get(2));
        binding.filterYieldToday.setTag(R.id.tag_field, viewModel.sortFields.get(3));

        filterPicker.addHeader(binding.filterGoodsName, 3, viewModel.sortFields.get(1).getName());
        filterPicker.addHeader(binding.filterYieldTotal, 3, viewModel.sortFields.get(2).getName());
        filterPicker.addHeader(binding.filterYieldToday, 3, viewModel.sortFields.get(3).getName());
        // Only the today-yield column starts with a sort arrow, and it uses the model's current
        // order.
        filterPicker.setSortState(binding.filterYieldToday, viewModel.sortOrder);

        filterPicker.setOnHeaderClickListener(new HeaderStyler.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(TextView tv, int sortMode) {
                // The model's requests are cancelled before the new sort field and mode are applied, then a forced
                // refresh runs even mid-scroll.
                viewModel.cancelAll();

                viewModel.sortField = (FieldModel) tv.getTag(R.id.tag_field);
                viewModel.sortOrder = sortMode;

                refreshVisibleItems(true);
            }
        });

    }

    /**
     * Both ids are passed as strings and parsed back in initView; an id of 42 becomes the extra
     * "42" and is read back as 42L.
     */
    public static void start(EMActivity act, long id, int pickStockId, int state) {
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(id));
        bundle.putString("pickstock_id", String.valueOf(pickStockId));
        bundle.putInt("state", state);

        Intent intent = new Intent(act, L2StockSelectionDetailAct.class);
        intent.putExtras(bundle);
        act.startIntentSafely(intent);
    }

    private void subscribeData() {
        viewModel.loadDetail(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull ApiResult apiResult) {
                // titleBarItem is created in onConfigTitleBar and may not exist yet. A pick type
                // of 1 replaces the default title with the custom-selection title.
                if (viewModel.pickStockModel.get() != null&&titleBarItem!=null) {
                    if ( viewModel.pickStockModel.get().pickStockType == 1) {
                        titleBarItem.getView().setText("自定义选股");
                    }
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // Both error and completion end the loading state, so the empty view stops showing
                // the loading state whichever way the request ends.
                viewModel.loadingState.set(LoadState.LOADED);
            }

            @Override
            public void onComplete() {
                viewModel.loadingState.set(LoadState.LOADED);

            }
        });
    }

    private void refreshVisibleItems(boolean isForce) {
        if (!isForce && scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // Adapter positions include header rows, so the header count is subtracted. With one
        // header and a first visible position of 0, the result of -1 is clamped to 0.
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition() - viewModel.adapter.getHeaderLayoutCount();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition() - viewModel.adapter.getHeaderLayoutCount();
        if (firstVisibleItemPosition < 0) {
            firstVisibleItemPosition = 0;
        }
        if (lastVisibleItemPosition < 0) {
            lastVisibleItemPosition = 0;
        }

        // 更新行情
        viewModel.loadMore(new NoopObserver<>(), firstVisibleItemPosition, lastVisibleItemPosition);
    }

    /**
     * Each auto-refresh tick goes through the scroll-aware refresh, so ticks that arrive while the
     * list is scrolling are skipped.
     */
    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        refreshVisibleItems(false);
    }

    @Override
    protected void onInitData() {
    }

    @Override
    public void initView() {
        super.initView();

        binding = bindContentView(R.layout.act_l2_stocksel_detail);
        viewModel = new StockSelectionDetailModel();

        Bundle extras = getIntent().getExtras();
        // Each extra is optional, and a missing key leaves the model's default in place. An id or
        // pick-stock id that is present must parse as a number.
        if (extras != null) {
            if (extras.containsKey("id")) {
                viewModel.selectionId.set(Long.valueOf(extras.getString("id")));
            }
            if (extras.containsKey("pickstock_id")) {
                viewModel.pickStockId = (Integer.valueOf(extras.getString("pickstock_id")));
            }
            if (extras.containsKey("state")) {
                viewModel.tradeDateType = extras.getInt("state");
            }
        }

        setTitleBarId(R.id.title_l2_stockselection_detail);

        binding.btnAddOption.setOnClickListener(this);

        // initFilter fills viewModel.sortFields before initRecyclerView runs. Both methods need
        // the binding and the model created above.
        initFilter();
        initRecyclerView();
    }

    @Override
    public boolean onConfigTitleBar(Bar Bar, BarMenu menu) {
        View leftView = LayoutInflater.from(this).inflate(R.layout.title_only_back, null);
        BarItem leftItem = new ViewItem(0, leftView);
        leftItem.setTag(TitleBar.Region2.LEFT);

        menu.add(leftItem);

        // This is the default title; subscribeData may change its text once the detail arrives.
        titleBarItem = new TextItem(1, ResUtil.getRString(R.string.stock_sel_system));
        titleBarItem.setTag(TitleBar.Region2.CENTER);

        menu.add(titleBarItem);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem menuItem) {
        super.onMenuItemSelected(menuItem);
        // Resource id 0 is the back view item added in onConfigTitleBar.
        if (menuItem.getResourceId() == 0) {
            finish();
        }
    }

    @Override
    protected void onPageStay(long during) {
        super.onPageStay(during);

        AnalysisUtil.addPageRecord(during, PageId.getInstance().Level2_Picking_Detail, null);
    }

    @Override
    protected void onInitViews() {
        binding.setModel(viewModel);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_l2_stocksel_detail_filter_goods_name:
            case R.id.ll_l2_stocksel_detail_filter_yeild_total:
            case R.id.ll_l2_stocksel_detail_filter_yeild_today:
                // The three filter views forward to the header picker, which fires the same
                // listener as a direct header tap.
                filterPicker.performHeaderClick(v.getId());
                break;
            case R.id.btn_l2_stocksel_detail:
                // Without a loaded pick-stock model there is no id to record, so the click does
                // nothing.
                if (viewModel.pickStockModel.get() == null) {
                    return;
                }
                if (Util.isNotEmpty(viewModel.adapter.goods)) {
                    // Goods ids come from the adapter's list and are sent as JSON. The import
                    // title depends on whether the pick type is 0 or another value.
                    int[] goods = new int[viewModel.adapter.goods.size()];
                    for (int i = 0; i < viewModel.adapter.goods.size(); i++) {
                        goods[i] = viewModel.adapter.goods.get(i).getGoodsId();
                    }
                    OptionImportListAct.startFromGoodsIds(this,
                            viewModel.pickStockModel.get().pickStockType==0?"资金选股加自选":"自定义选股加自选",
                            JSON.toJSONString(goods, true), 3);
                }
                // The event is recorded even when the list is empty and no import page opens.
                AnalysisUtil.addEventRecord(EventId.getInstance().Level2_Picking_Detail_ClickOption,
                        PageId.getInstance().Level2_Picking_Detail,
                        AnalysisUtil.getJsonString("id", viewModel.pickStockModel.get().id));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This must run before the reload check so that a flag it sets is acted on in this same
        // resume.
        updateBottomButton();
        if (Util.isEmpty(viewModel.goodsList) || needRefresh) {
            needRefresh = false;
            subscribeData();
        }
        // The autoRefreshing guard makes sure auto refresh is started only when it is not already
        // running.
        if (!this.autoRefreshing) {
            startDefaultAutoRefresh();
        }
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Registers the model as this page's only lifecycle helper.
        List<BaseViewModel> mHelpers = new ArrayList<>(1);
        mHelpers.add(viewModel);
        return mHelpers;
    }
}

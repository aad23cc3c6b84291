/*
 * Hosts the Hong Kong market page: a header strip of index goods, a pinned-section list, and a
 * title bar with back, refresh and search. initView inflates the page, wires list clicks and the
 * pinned header decoration, then inflates the header. onInitViews creates HkRankViewModel, binds
 * the header goods and attaches the header view to its adapter. Data loads through onAutoRefresh,
 * which runs 800 ms after onInitData, on every page show and from the refresh button, each time
 * calling viewModel.loadRank. Clicks on section titles, arrows and quote rows open a market list,
 * toggle a section or launch the quote screen.
 */
package cn.galvizo.acg.act.market.business.hk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.market.sort.GoodsClickListener;
import app.market.sort.ListMoreHelper;

import cn.galvizo.acg.act.market.business.hk.ah.AhPage;
import cn.galvizo.acg.act.market.business.hk.hgt.HgtPage;
import cn.galvizo.acg.act.market.business.hk.north_south_fund.HGTFundHomeAct;
import cn.galvizo.acg.act.market.business.hk.sgt.SgtPage;
import cn.galvizo.acg.act.market.listmore.ListMoreHomeAct;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.market.listmore.SortDisplayOption;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.search.SearchAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.HeaderHkBinding;
import cn.galvizo.emstock.databinding.PageHkBinding;
import cn.galvizo.emstock.databinding.ViewRefreshBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HKPage extends BindingPageImpl {

    private HkRankViewModel viewModel;

    private PageHkBinding binding;
    private HeaderHkBinding headerBinding;
    private ViewRefreshBinding refreshBinding;

    private PinnedHeaderItemDecoration headerDecoration;

    /**
     * Chooses the request for a section title: the first title opens an auto-refreshing list, the
     * second opens the AH page and returns, and the third and fourth build other request bodies.
     * Any other title keeps the empty byte array, so that list starts with an empty body.
     */
    private void openMarket(String title) {
        byte[] values = new byte[0];
        boolean autoRefresh = false;
        if (title.equals(HkRankViewModel.TAB_TITLES[0])) {
            values = ListMoreHelper.buildRequestBody(5, 0x01L);
            autoRefresh = true;
        } else if (title.equals(HkRankViewModel.TAB_TITLES[1])) {
            ActivityShell.start(getPageActivity(), AhPage.class, null);
            return;
        } else if (title.equals(HkRankViewModel.TAB_TITLES[2])) {
            values = ListMoreHelper.buildRequestBody(0, 0x40000L);
        } else if (title.equals(HkRankViewModel.TAB_TITLES[3])) {
            values = ListMoreHelper.buildRequestBody(1, 0x08000000L);
        }

        // Sorting is descending, on the same field id that is passed to SortDisplayOption.
        RequestOption.RequestSort sort = new RequestOption.RequestSort();
        sort.ascending = false;
        sort.sortField = 85;
        RequestOption request = new RequestOption(20, 1, values, 0, null, sort);
        SortDisplayOption display = new SortDisplayOption(85, 2, 3);

        if (autoRefresh) {
            request.pageSize = 20;
        }

        ListMoreHomeAct.start(getPageActivity(), title, request, display, autoRefresh, true);
    }

    private void initHeader() {
        // Inflated with no parent; onInitViews later attaches its root as the adapter's header
        // view.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.header_hk, null, false);
        headerBinding.layoutHgt.setOnClickListener(v -> openHgt(v));
        headerBinding.layoutSgt.setOnClickListener(v -> openSgt(v));
        headerBinding.textHgtFund.setOnClickListener(v -> openHgtFund(v));
    }

    private void initList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageActivity()));
        // The handler indexes adapter.getData() with position directly, and setSectionExpanded
        // adds the header count itself, so both treat position as a data index.
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ExpandableGoodsItem item = (ExpandableGoodsItem) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.more:
                    case R.id.sectionName:
                        openMarket(item.getTitle());
                        break;
                    case R.id.ic_more_right:
                        // The event records the state the section will switch to, hence the
                        // negated flag.
                        AnalysisUtil.addEventRecord(EventId.getInstance().Market_SwitchGroupStatus, PageId.getInstance().Market_HK, AnalysisUtil.getJsonString("expand", !item.isExpanded(), "name", item.getTitle()));
                        HKAdapter mHKAdapter = (HKAdapter) adapter;
                        mHKAdapter.setSectionExpanded(position, item.isExpanded());
                        break;
                    case R.id.quote_view:
                        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods,
                                PageId.getInstance().Market_HK,
                                AnalysisUtil.getJsonString("goodsId", item.getGoods().getGoodsId()));
                        // Opens the quote screen with a goods list built from the sections,
                        // starting at the position derived from the clicked row.
                        QuoteHomeAct.launchAtIndex(getContext(),
                                GoodsUtil.getGoodsList(viewModel.sections, position),
                                GoodsUtil.getGoodsPos(viewModel.sections, position));
                        break;
                    default:
                        break;
                }
            }
        });

        // Repeats the title and arrow handling for clicks on the pinned header drawn by the
        // decoration, looking the item up in the view model's adapter.
        OnHeaderClickAdapter headerClickListener = new OnHeaderClickAdapter() {
            @Override
            public void onHeaderClick(View view, int id, int position) {
                HKAdapter mHKAdapter = viewModel.adapter.get();
                ExpandableGoodsItem item = mHKAdapter.getData().get(position);
                switch (id) {
                    case R.id.sectionName:
                        openMarket(item.getTitle());
                        break;
                    case R.id.ic_more_right:
                        AnalysisUtil.addEventRecord(EventId.getInstance().Market_SwitchGroupStatus, PageId.getInstance().Market_HK, AnalysisUtil.getJsonString("expand", !item.isExpanded(), "name", item.getTitle()));
                        mHKAdapter.setSectionExpanded(position, item.isExpanded());
                        break;
                    default:
                        break;
                }
            }
        };
        // Pins rows of item type 0, the section rows; setDataPositionOffset in onInitViews later
        // shifts its positions by the header view count.
        headerDecoration = new PinnedHeaderItemDecoration.Builder(0)
                .setDividerId(0)
                .enableDivider(false)
                .setClickIds(R.id.sectionName, R.id.ic_more_right)
                .disableHeaderClick(false)
                .setHeaderClickListener(headerClickListener)
                .create();
        binding.recyclerView.addItemDecoration(headerDecoration);
    }

    private void openHgt(View view) {
        ActivityShell.start(getPageActivity(), HgtPage.class, null);
    }

    private void openSgt(View view) {
        ActivityShell.start(getPageActivity(), SgtPage.class, null);
    }

    /**
     * 南北资金
     */
    private void openHgtFund(View view) {
        HGTFundHomeAct.start(getPageActivity(), 0);
    }

    @Override
    public boolean canConfigureBar(Bar bar, BarMenu menu) {
        // 左边返回按键
        View barView1 = LayoutInflater.from(getContext()).inflate(R.layout.include_titlebar_left_more, null);
        BarItem barItem1 = new ViewItem(0, barView1);
        barItem1.setTag(TitleBar.Region2.LEFT);
        menu.add(barItem1);

        // 中间标题
        BarItem barItem2 = new TextItem(1, ResUtil.getRString(R.string.tag_title_hk));
        barItem2.setTag(TitleBar.Region2.CENTER);
        menu.add(barItem2);

        // 右边刷新
        refreshBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_refresh, null, false);
        BarItem barItem3 = new ViewItem(2, refreshBinding.getRoot());
        barItem3.setTag(TitleBar.Region2.RIGHT);
        menu.add(barItem3);

        // 右边搜索
        View barView4 = LayoutInflater.from(getContext()).inflate(R.layout.include_titlebar_right_more, null);
        BarItem barItem4 = new ViewItem(3, barView4);
        barItem4.setTag(TitleBar.Region2.RIGHT);
        menu.add(barItem4);

        return true;
    }

    @Override
    public void onBarMenuSelected(BarItem item) {
        super.onBarMenuSelected(item);

        int id = item.getResourceId();

        // Each action runs only while refreshCount is zero; leaving the page or opening search
        // sets it to -1, so later taps on any bar item do nothing.
        if (id == 0 && refreshCount == 0) {// 返回键
            refreshCount = -1;
            closePage();
        } else if (id == 2 && refreshCount == 0) {// 刷新按钮
            AnalysisUtil.addEventRecord(EventId.getInstance().Market_HKRefresh, PageId.getInstance().Market_HK, null);
            if (refreshBinding != null) {
                ListMoreHelper.rotateView(refreshBinding.ivRefresh);
            }

            // 手动刷新
            onAutoRefresh();
        } else if (id == 3 && refreshCount == 0) {// 搜索
            refreshCount = -1;
            SearchAct.startSearch(PageId.getInstance().Main_StockQuotes, getPageActivity());
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Market_HK, null);
    }

    @Override
    protected void onInitViews() {
        // Requires initView to have run first, because headerBinding and headerDecoration are used
        // here.
        viewModel = new HkRankViewModel();

        headerBinding.setIndexList(viewModel.headerGoods);
        headerBinding.setIndexData(new GoodsClickListener() {

            @Override
            public void onGoodsClick(View v, Goods goods) {
                // A header goods click opens the quote screen over all header goods, starting at
                // the clicked one; a null goods is ignored.
                if (goods == null) return;
                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods,
                        PageId.getInstance().Market_HK,
                        AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));
                QuoteHomeAct.launchAtIndex(
                        getContext(),
                        GoodsUtil.getGoodsIdList(viewModel.headerGoods),
                        GoodsUtil.getGoodsPos(viewModel.headerGoods, goods));
            }
        });

        // Adding the header view shifts every list row down, so the pinned decoration gets the
        // header count as its offset to map rows back to data.
        viewModel.adapter.get().addHeaderView(headerBinding.getRoot());
        headerDecoration.setDataPositionOffset(viewModel.adapter.get().getHeaderLayoutCount());

        binding.setPageData(viewModel);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

    @Override
    protected void onInitData() {
        // The first load is posted to the main thread 800 ms later instead of running at once.
        AndroidSchedulers.mainThread().scheduleDirect(() -> reloadDelayed(), 800, TimeUnit.MILLISECONDS);
    }

    @Override
    public void applyTheme() {
        super.applyTheme();

        if (headerBinding != null) {
            headerBinding.invalidateAll();
        }
        // Re-binds the header and the list so that theme resources, such as the section arrow
        // icons, are read again.
        if (viewModel != null && viewModel.adapter != null) {
            viewModel.adapter.notifyChange();
        }
    }

    private void reloadDelayed() {
        onAutoRefresh();
    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();

        // Results and errors are discarded here; the observer only lets the load run.
        viewModel.loadRank(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(ApiResult data) {
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void initView() {
        // The list and its click handling are set up before the header is inflated; onInitViews
        // needs both.
        binding = (PageHkBinding) inflateBinding(R.layout.page_hk);
        initList();
        initHeader();
    }

    @Override
    public void onPageShow() {
        super.onPageShow();
        // Reloads each time the page becomes visible, on top of the delayed first load.
        onAutoRefresh();// 每次显示主动刷新
    }

}

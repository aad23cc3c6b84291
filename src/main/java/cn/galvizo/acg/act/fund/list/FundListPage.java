/*
 * Shows one fund list in a pull-to-refresh RecyclerView, configured entirely from the fragment
 * arguments that newInstance builds. onPageCreate inflates the binding, then reads the arguments,
 * builds the views and sort headers, and wires the listeners. That order is needed because the
 * later steps read header texts and flags set by the earlier ones. Loading, paging and sorting go
 * through FundListViewModel, whose adapter the page shares. Taps open detail screens, routes or
 * ads and record analytics events tagged with the parent page id. The list loads on resume
 * whenever the adapter is empty, which is how setYears and setTypeCode defer a reload while the
 * page is hidden.
 */
package cn.galvizo.acg.act.fund.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.fund.list.expand.ExpandSubModel;
import cn.galvizo.acg.act.fund.manager.FundManagerDetailAct;
import cn.galvizo.acg.act.market.business.sector.more.SectorMoreHomeAct;
import cn.galvizo.acg.act.market.financial.FinancialFundDetailAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.config.DynamicConfig;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.data.protocol.webapi.fund.FundParams;
import cn.galvizo.acg.helper.ad.AdManager;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.helper.rxbus.AccessRefreshEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.PopupListMenu;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.emstock.databinding.PageFundListBinding;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.log.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class FundListPage extends BindingPageImpl {

    private PageFundListBinding binding;
    private FundListViewModel viewModel = new FundListViewModel();
    private ActionListener clickListener;
    private EmptyViewSimpleBinding emptyBinding;

    /**
     * Return-period choices for the sort popup, built once in initSortOptions. Each carries a
     * yield code as its type and the view model's sort key as its tag.
     */
    private List<PopupListMenu.ListItem> sortOptions;
    private HeaderStyler tabStyler;

    /**
     * Read from the arguments only when the selected mode is non-zero, so otherwise it stays null.
     */
    private ExpandSubModel expandSubModel;

    private String parentPageId;

    /**
     * Acts only for list types 5, 4 and 6; any other type ignores the tap.
     */
    private void onDetailClick(View v) {
        if (viewModel.getListType() == 5) {
            FundManagerDetailAct.start(getPageContext(), DataUtils.convertToLong(expandSubModel.id));
        } else if (viewModel.getListType() == 4) {
            // itemCount is used as the goods id. When the local database has no such goods, a bare
            // Goods with that id is built so navigation still has something to open.
            Goods g = DbHelperHolder.getInstance().getHelper().getGoodsById(expandSubModel.itemCount);

            if (g == null) {
                g = new Goods(expandSubModel.itemCount);
            }
            // Sector goods open the sector screen and all other goods open the quote screen.
            if (DataUtils.isBK(g.exchange, g.category)) {
                SectorMoreHomeAct.startWithGoods(getPageContext(), g);
            } else {
                QuoteHomeAct.launchWithGoods(getPageContext(), g);
            }
        } else if(viewModel.getListType() == 6){
            String url = DynamicConfig.getInstance().getLinks().fundCompanyDetailLink;
            // Fills the {code} placeholder with the entity id and removes {fundCode}, e.g.
            // "c={code}&f={fundCode}" with id 80000 becomes "c=80000&f=".
            url = url.replace("{code}", expandSubModel.id).replace("{fundCode}", "");
            AppRouter.openRoute(getPageContext(), url, parentPageId);
        }

    }

    private void loadMore() {
        // Called by the adapter's load-more listener. It passes true where requestList passes
        // false, and it ignores the result because no refresh header needs closing.
        viewModel.loadList(new NoopObserver<>(), true);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FundItemSimple item = viewModel.adapter.getItem(position);
        // The detail screen receives the whole loaded list together with the tapped item.
        FinancialFundDetailAct.startByFund(getPageContext(), viewModel.adapter.getData(), item);

        AnalysisUtil.addEventRecord(EventId.getInstance().Fund_ClickFundListItem, parentPageId, AnalysisUtil.getJsonString(
                "id", item.fundId,
                "listType", viewModel.getListType(),
                "typeCode", viewModel.typeCode
        ));
    }

    private void onBuyZyClick(View v) {
        try {
            // The first ad in this slot supplies the link. If there is no ad, or its link is
            // empty, the shared configured URL is used instead.
            List<AdvertisementsInfo> list = AdManager.getAds("jjmbgg");
            String link = null;
            if (Util.isNotEmpty(list)) {
                link = list.get(0).linkUrl;
            }
            if (Util.isEmpty(link)) {
                link = DynamicConfig.getInstance().getLinks().BuyZyProCommonUrl;
            }

            // Inserts the list type name right after "activityname=" so the target knows which
            // fund list sent the user. A link without that marker is left unchanged by replace.
            String pageCode = "基金-" + FundParams.LIST_TYPE_NAMES.get(viewModel.getListType());
            link = link.replace("activityname=", "activityname=" + pageCode);

            // The true flag separates this click key from the exposure key that getUploadData
            // builds with false.
            String adClickSourceKey = AdSourceTracker.buildSourceKey(true,
                    "jjxj", viewModel.getListType());

            link = AdSourceTracker.appendSourcePath(adClickSourceKey, link);

            AdSourceTracker.uploadSourcePath(adClickSourceKey, DateUtils.getTimestampFixed());

            AppRouter.openRoute(getPageContext(), link, null);

            AnalysisUtil.addEventRecord(EventId.getInstance().Fund_BuyZy, parentPageId, AnalysisUtil.getJsonString("url", link));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each value is stored under the key that initArguments reads back. parent_page_id is stored
     * only when non-empty; when it is absent, initArguments falls back to "".
     */
    public static FundListPage newInstance(int listType, String typeCode, @ColorInt int color, String defaultSortKey, int type, ExpandSubModel subItem, String parentPageId, boolean ifFund) {
        Bundle bundle = new Bundle();
        bundle.putInt("listType", listType);
        bundle.putString("typeCode", typeCode);
        bundle.putInt("headerBg", color);
        bundle.putString("default_sortKey", defaultSortKey);
        bundle.putInt("key_expand_sub_type", type);
        bundle.putParcelable("key_expand_sub_item", subItem);
        bundle.putBoolean("show_fund_type", ifFund);
        if (Util.isNotEmpty(parentPageId)) {
            bundle.putString("parent_page_id", parentPageId);
        }
        FundListPage fragment = new FundListPage();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static FundListPage newInstanceSimple(int listType, String typeCode, @ColorInt int color, String parentPageId, boolean ifFund) {
        // Passing null for the default sort key makes initArguments use "YieldMonth1", because
        // Bundle.getString returns the default for a null value. Sub type 0 means no expand item
        // is read.
        return newInstance(listType, typeCode, color, null, 0, null, parentPageId, ifFund);
    }

    private void bindListeners() {
        Util.singleClick(binding.sortLayout, this::showSortPopup);
        // Repeat taps within 2000 ms are ignored. The tap only forwards to clickListener, so the
        // owner decides how to reload.
        Util.singleClick(binding.refreshButton, this::onRefreshClick, 2000L);
        Util.singleClick(binding.detailLayout, this::onDetailClick);
        viewModel.adapter.setOnLoadMoreListener(() -> loadMore(), binding.recyclerView);
        viewModel.adapter.setOnItemClickListener(this::onItemClick);
        binding.ptrLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout t) {
                requestList();
            }

            // Pull-up is disabled in initViews, so paging goes through the adapter's load-more
            // listener instead.
            @Override
            public void onLoadMore(PullToRefreshLayout t) {

            }
        });
        Util.singleClick(binding.lockBinding.getRoot(), this::onBuyZyClick);
    }

    /**
     * Must run after the binding is inflated, because the list-type branches below write header
     * texts that initTabStyler later copies.
     */
    private void initArguments() {
        if (getArguments() == null) {
            return;
        }
        viewModel.setListType(getArguments().getInt("listType", 0));
        viewModel.typeCode = getArguments().getString("typeCode", "");
        viewModel.themeColor.set(getArguments().getInt("headerBg", ThemeUtil.getTheme().b1Color));

        viewModel.setSelectedMode(getArguments().getInt("key_expand_sub_type", 0));
        // A missing key gives "YieldMonth1". The same key sets both the adapter's value-column
        // code and the column label.
        viewModel.sortKey = getArguments().getString("default_sortKey", "YieldMonth1");
        viewModel.adapter.setHighlight(getArguments().getBoolean("show_fund_type", true));
        viewModel.adapter.setListType(viewModel.getYieldCode(viewModel.sortKey));
        viewModel.yieldLabel.set(viewModel.getYieldName(viewModel.sortKey));

        parentPageId = getArguments().getString("parent_page_id", "");

        if (viewModel.getSelectedMode() != 0) {
            expandSubModel = getArguments().getParcelable("key_expand_sub_item");
        }

        // List type 1 shows the rank column. showEmptyTip adds the rank sort header and blocks the
        // sort popup, and the adapter's code -50021 replaces the one derived from the sort key.
        if (viewModel.getListType() == 1) {
            viewModel.showEmptyTip.set(true);
            binding.rankHeader.setText("近2年排名");
            viewModel.adapter.setListType(-50021);
            binding.valueHeader.setText("近3年收益");
        } else if (viewModel.getListType() == 2) {
            binding.valueHeader.setText("获奖总数");
        } else if (viewModel.getListType() == 7) {
            binding.valueHeader.setText("相关度");
        } else if (viewModel.getListType() == 8 &&
                "5".equals(viewModel.typeCode)) {
            // Only list type 8 with type code "5" hides the value header and switches rows into
            // chart mode.
            binding.valueHeader.setVisibility(View.INVISIBLE);
            viewModel.adapter.setShowChart(true);
        }
    }

    /**
     * The order here is the popup order. Each item's tag is the sort key that onSortSelected
     * applies when the item is chosen.
     */
    private void initSortOptions() {
        sortOptions = new ArrayList<>();
        sortOptions.add(new PopupListMenu.ListItem(-50002, "昨日", viewModel.getYieldKey(-50002)));
        sortOptions.add(new PopupListMenu.ListItem(-50003, "今年以来", viewModel.getYieldKey(-50003)));
        sortOptions.add(new PopupListMenu.ListItem(-50004, "近一月", viewModel.getYieldKey(-50004)));
        sortOptions.add(new PopupListMenu.ListItem(-50005, "近一年", viewModel.getYieldKey(-50005)));
        sortOptions.add(new PopupListMenu.ListItem(-50006, "近三年", viewModel.getYieldKey(-50006)));
    }

    private void initTabStyler() {

        tabStyler = new HeaderStyler();
        tabStyler.setTextColor(ThemeUtil.getTheme().t4Color);
        tabStyler.setSelectedTextColor(ThemeUtil.getTheme().t4Color);
        tabStyler.setArrowColor(ThemeUtil.getTheme().sortArrowColor);
        tabStyler.setAscArrowColor(ThemeUtil.getTheme().sortArrowColor);
        tabStyler.setDescArrowColor(ThemeUtil.getTheme().sortArrowColor);
        // The header keeps its current text, which initArguments may have replaced for list types
        // 1, 2 and 7.
        tabStyler.addHeader(binding.valueHeader, 7, binding.valueHeader.getText().toString());
        if (viewModel.showEmptyTip.get()) {
            // The rank header joins the styler only for list type 1, the only type that sets
            // showEmptyTip.
            tabStyler.addHeader(binding.rankHeader, 7, binding.rankHeader.getText().toString());
        }

        // Sort state 1 is taken as ascending and state 4 as a reset; every other state sorts
        // descending.
        tabStyler.setOnSortChangedListener((headerView, sortState) -> {
            // For list type 1 both headers sort, and a reset from either one returns to the
            // two-year rank order.
            if (viewModel.getListType() == 1) {
                viewModel.ascending = sortState == 1;
                if (sortState == 4) {
                    viewModel.sortByNav("YieldYear2RankValue");
                } else {
                    viewModel.sortByNav(headerView == binding.valueHeader ? viewModel.sortField : "YieldYear2RankValue");
                }

            } else {
                // Other list types sort only from the value header. A reset there returns to
                // defaultSortKey in descending order, and onSortSelected keeps that key current.
                if (headerView == binding.valueHeader) {
                    if (sortState == 4) {
                        viewModel.ascending = false;
                        viewModel.sortByNav(viewModel.defaultSortKey);
                    } else {
                        viewModel.ascending = sortState == 1;
                        viewModel.sortByNav(viewModel.sortField);
                    }
                }
            }
        });
    }

    private void initViews() {

        initSortOptions();

        // The empty view is bound to the view model's loading flag before it is attached to the
        // adapter.
        emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(getPageContext()));
        emptyBinding.setLoading(viewModel.loading);
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());
        viewModel.adapter.setLoadMoreView(new PinnedLoadMoreView());
        viewModel.adapter.setEnableLoadMore(true);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
        viewModel.adapter.bindToRecyclerView(binding.recyclerView);

        binding.ptrLayout.setPullDownEnable(true);
        binding.ptrLayout.setPullUpEnable(false);
        binding.ptrLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getPageContext()));


        // Needs the header texts and showEmptyTip already set by initArguments.
        initTabStyler();
    }

    private void onSortSelected(View view, PopupListMenu.ListItem item, int position) {
        // Puts the value header back into the reset state so its arrow does not contradict the
        // newly chosen period.
        tabStyler.setSortState(binding.valueHeader, 4);
        // Remembering the choice means a later reset on the value header sorts by this period
        // again.
        viewModel.defaultSortKey = (String) item.tag;
        viewModel.ascending = false;
        viewModel.sortByYield(item.type, (String) item.tag);
        // Reads sortKey after sortByYield, so the label follows whatever key that call leaves in
        // place.
        viewModel.yieldLabel.set(viewModel.getYieldName(viewModel.sortKey));

        AnalysisUtil.addEventRecord(EventId.getInstance().Fund_SwitchSort, parentPageId, AnalysisUtil.getJsonString(
                "type", (String) item.tag));
    }

    private void showSortPopup(View v) {
        // Returns at once when showEmptyTip is set, which initArguments does only for list type 1.
        if (viewModel.showEmptyTip.get()) {
            return;
        }
        PopupListMenu menu = new PopupListMenu(getPageContext());
        menu.setItemHeight(ResUtil.getRDimensionPixelSize(R.dimen.dp13_vle));
        menu.setItemPadding(ResUtil.getRDimensionPixelSize(R.dimen.value_dimen_width_28));
        menu.setTextColor(ThemeUtil.getTheme().t1Color);
        menu.setItemWidth(ResUtil.getRDimensionPixelSize(R.dimen.dp18_vle));
        menu.setItems(sortOptions);
        menu.setOnItemClickListener((view, item, position) -> {
            //执行排序
            onSortSelected(view, item, position);
        });
        menu.show(binding.sortLayout, ResUtil.getRDimensionPixelSize(R.dimen.value_dimen_height_24));

    }

    private void onRefreshClick(View v) {
        if (clickListener != null) {
            clickListener.onAction();
        }
    }

    /**
     * A full reload, used by pull-to-refresh, resume and the setters. The refresh header is closed
     * with 1 on error and with 0 when a result arrives.
     */
    public void requestList() {
        viewModel.loadList(new SimpleObserver() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                binding.ptrLayout.finishRefresh(1);
            }

            @Override
            public void onNext(Object o) {
                binding.ptrLayout.finishRefresh(0);
            }
        }, false);
    }

    public void setYears(int years) {
        // Setting the current value again does nothing, so no reload happens.
        if (viewModel.awardCoYears == years) {
            return;
        }
        viewModel.awardCoYears = years;
        // Clearing the rows also makes onPageResume find an empty adapter and reload later if the
        // page is not visible now.
        if (Util.isNotEmpty(viewModel.adapter.getData())) {
            viewModel.adapter.getData().clear();
            viewModel.adapter.notifyDataSetChanged();
        }
        // Loads immediately only while the page is visible to the user.
        if (getUserVisibleHint()) {
            Logger.log("qqq:setTaurusAwardCoYears requestList");
            requestList();
        }
    }

    public void setTypeCode(String typeCode) {
        // The identity check also returns when both values are null; the equals check catches
        // equal strings held in different objects.
        if (viewModel.typeCode == typeCode) {
            return;
        }
        if (viewModel.typeCode != null && viewModel.typeCode.equals(typeCode)) {
            return;
        }
        viewModel.typeCode = typeCode;
        if (Util.isNotEmpty(viewModel.adapter.getData())) {
            viewModel.adapter.getData().clear();
            viewModel.adapter.notifyDataSetChanged();
        }
        if (getUserVisibleHint()) {
            Logger.log("qqq:setTaurusAwardCoYears requestList");
            requestList();
        }
    }

    public void setClickListener(ActionListener listener) {
        this.clickListener = listener;
    }

    /**
     * Notified through onRefreshClick when the refresh button is tapped.
     */
    public interface ActionListener {
        void onAction();
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
        // The expand model is bound only when one was passed in together with a non-zero mode.
        if (viewModel.getSelectedMode() != 0 && expandSubModel != null) {
            binding.setExpandSubModel(expandSubModel);
        }
    }

    @Override
    public List<String> getUploadData() {
        // While the feature tip shows, the page reports one exposure key built with false, whereas
        // the click key in onBuyZyClick uses true.
        if (viewModel.showFeatureTip.get()) {
            List<String> loc = new ArrayList<>();
            loc.add(AdSourceTracker.buildSourceKey(false,
                    "jjxj", viewModel.getListType()));
            return loc;
        }
        return super.getUploadData();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        // The binding must exist before the three init steps below, which run in the order their
        // dependencies need.
        binding = (PageFundListBinding) inflateBinding(R.layout.page_fund_list);

        initArguments();
        initViews();
        bindListeners();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // An empty adapter means either the first show or rows cleared by setYears or setTypeCode,
        // so the list is loaded here. A filled list is kept as it is.
        if (Util.isEmpty(viewModel.adapter.getData())) {
            requestList();
        }
        viewModel.refreshFeatureTip();

        // The subscription ends on PAUSE, so the listener from an earlier resume is gone before
        // the next resume subscribes again.
        RxBus.getInstance().toObservable(AccessRefreshEvent.class).compose(bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(new ActionObserver<AccessRefreshEvent>() {
                    @Override
                    public void handleValue(AccessRefreshEvent accessRefreshEvent) {
                        viewModel.refreshFeatureTip();
                    }
                });
    }
}

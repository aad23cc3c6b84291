/*
 * Shows one tab of fund flow goods. The arguments carry a fund type and a tab type, and the tab
 * type decides which header goes above the list. initView inflates the page, builds
 * HGTFundFlowViewModel from the arguments, and then adds headers to the view model's goodsAdapter,
 * so the view model must exist first. Tab type 1 gets a date picker header; tab types 2, 3 and 5
 * get a day-range tab header with a sort header and a tip bubble; every type gets click handling
 * for list rows. Data loads when the page is shown: once, and again each time a different date is
 * picked.
 */
package cn.galvizo.acg.act.market.business.hk.north_south_fund;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.PickerDialogs;
import cn.galvizo.acg.act.market.business.sector.more.SectorMoreHomeAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.BubbleTextBuilder;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.HeaderHgtFundFlowGoodsCalendarBinding;
import cn.galvizo.emstock.databinding.HeaderHgtFundFlowGoodsDaytabsBinding;
import cn.galvizo.emstock.databinding.PageHgtFundFlowGoodsBinding;
import cn.galvizo.sky.libs.device.HeaderStyler;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HGTFundFlowGoodsPage extends BindingPageImpl {

    private PageHgtFundFlowGoodsBinding binding;

    private HGTFundFlowViewModel viewModel;

    private HeaderHgtFundFlowGoodsCalendarBinding calendarBinding;
    private HeaderHgtFundFlowGoodsDaytabsBinding tabsBinding;

    private HeaderStyler chartHelper;

    /**
     * Copied from the arguments in initView; tabType here picks the header, while showTip and the
     * row click handler read the view model's own tabType.
     */
    private int fundType;

    private int tabType;

    @Override
    protected void onInitViews() {
        binding.setPageData(viewModel);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

    /** 点击tips */
    private void showTip(View view) {
        String tip = "";
        // Tab type 5 shows both the buy and the sell explanation, 2 only buy, and 3 only sell; any
        // other type leaves tip empty and no bubble is shown.
        if (viewModel.tabType == 5) {
            tip = "连买N天：资金连续N天净买入额大于0" + "\n" + "连卖N天：资金连续N天净卖出额大于0";
        } else if (viewModel.tabType == 2) {
            tip = "连买N天：资金连续N天净买入额大于0";
        } else if (viewModel.tabType == 3) {
            tip = "连卖N天：资金连续N天净卖出额大于0";
        }

        if (Util.isEmpty(tip)) {
            return;
        }

        BubbleTextBuilder builder;
        builder = new BubbleTextBuilder(view.getContext());
        builder.setFillColor(ThemeUtil.getTheme().bubbleFillColor)
            .setTextSize(ResUtil.getRDimensionPixelSize(2131167635))
            .setTextFromString(tip)
            .setPopupMarginX(ResUtil.dip2px(20.0f))
            .setPopupMarginY(ResUtil.dip2px(20.0f))
            .setLineSpacing(0, 1.3f)
            .setPadding(ResUtil.dip2px(14.0f))
            .showAt(tabsBinding.ivArrow);
    }

    /** 点击表头进行排序 */
    private void onTabSelected(TextView tView, int pos) {
        // Passes the clicked sort header position to the view model, which reorders its items.
        viewModel.sortItems(pos);
    }

    /** 点击日历 */
    private void showDatePicker(View view) {
        // With no selectable days, the picker would have nothing to offer, so the tap is ignored.
        if (viewModel.calendarDays == null || viewModel.calendarDays.size() == 0) {
            return;
        }
        PickerDialogs.showOptionsPicker(
            getHostActivity(),
            viewModel.calendarDays,
            viewModel.displayDate.get(),
            new PickerDialogs.DateSelectListener() {
                @Override
                public void onDateSelected(Date date, View v) {

                    // Reads the fields in DateUtils.BEIJI_TIMEZONE rather than the device zone, so
                    // the chosen day matches the days in calendarDays.
                    Calendar c = Calendar.getInstance(DateUtils.BEIJI_TIMEZONE);
                    c.setTime(date);
                    int year = c.get(Calendar.YEAR);
                    int month = c.get(Calendar.MONTH) + 1;
                    int day = c.get(Calendar.DAY_OF_MONTH);
                    // Packs the date as year * 10000 + month * 100 + day; MONTH is zero-based,
                    // hence the + 1, so the 7th of the third month ends in 307.
                    int ymd = year * 10000 + month * 100 + day;

                    // Picking the day already shown triggers no reload.
                    if (ymd != viewModel.displayDate.get()) {
                        // The last entry of calendarDays is taken as the newest day.
                        if (ymd == viewModel.calendarDays.get(viewModel.calendarDays.size() - 1)) {
                            // 如果是最新日期，请求的时候，日期传0。
                            viewModel.requestDate = 0;
                            viewModel.displayDate.set(ymd);
                        } else {
                            // 非最新日期，请求的时候，日期传数据
                            viewModel.requestDate = ymd;
                            viewModel.displayDate.set(ymd);
                        }
                        // Forced, because items are already filled and a non-forced load would be
                        // skipped.
                        loadData(true);
                    }
                }
            });
    }

    /**
     * Stores both types in the arguments; initView reads them back under the same keys, so the
     * page must be created through this method or given equal arguments.
     */
    public static HGTFundFlowGoodsPage newInstance(int fundType, int tabType) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_fund_type", fundType);
        bundle.putInt("key_tab_type", tabType);
        HGTFundFlowGoodsPage act = new HGTFundFlowGoodsPage();
        act.setArguments(bundle);
        return act;
    }

    private void loadData(boolean force) {
        // A non-forced load is skipped once items are present, so showing the page again does not
        // refetch; the result observer ignores the outcome.
        if (!force && Util.isNotEmpty(viewModel.items)) {
            return;
        }
        viewModel.loadData(new NoopObserver<>());
    }

    /** 收集表格的商品 */
    private ArrayList<Goods> collectGoods() {
        // Keeps every item that has goods, in list order; the row click hands this whole list to
        // the quote screen along with the tapped goods.
        ArrayList<Goods> goodsList = new ArrayList<>();
        for (ExpandableGoodsItem item : viewModel.items) {
            if (item.getGoods() != null) {
                goodsList.add(item.getGoods());
            }
        }
        return goodsList;
    }

    private String getPageId() {
        return PageId.getInstance().Market_HK_HSGFund;
    }

    @Override
    public void initView() {
        binding = (PageHgtFundFlowGoodsBinding) inflateBinding(R.layout.page_hgt_fund_flow_goods);

        Bundle bundle = getArguments();
        fundType = bundle.getInt("key_fund_type");
        tabType = bundle.getInt("key_tab_type");
        // The view model is created before setupHeaders because every header is added to its
        // goodsAdapter.
        viewModel = new HGTFundFlowViewModel(bundle);

        setupHeaders();
    }

    /** 设置顶部 */
    private void setupHeaders() {
        // Tab types other than 1, 2, 3 and 5 get no header, but still get the list setup.
        if (tabType == 1) {
            setupCalendar();
        } else if (tabType == 2
            || tabType == 3
            || tabType == 5) {
            setupDayTabs();
        }

        setupList();
    }

    /**
     * Configures sorting on the second day-tab label; it reads tabsBinding, so it must run after
     * the day-tab header is inflated. Normal and selected states use the same colours, and the
     * arrow text is empty.
     */
    private void setupChart() {
        chartHelper = new HeaderStyler();
        chartHelper.setNormalTextColor(ThemeUtil.getTheme().sortHeaderTextColor);
        chartHelper.setSelectedTextColor(ThemeUtil.getTheme().sortHeaderTextColor);
        chartHelper.setNormalArrowColor(ThemeUtil.getTheme().sortHeaderArrowColor);
        chartHelper.setAscArrowColor(ThemeUtil.getTheme().sortHeaderArrowColor);
        chartHelper.setDescArrowColor(ThemeUtil.getTheme().sortHeaderArrowColor);
        chartHelper.setAscArrowText("");
        chartHelper.setDescArrowText("");
        chartHelper.addSortView(tabsBinding.tvTabTwo, 3, tabsBinding.tvTabTwo.getText().toString());
        chartHelper.setSortState(tabsBinding.tvTabTwo, 2);
        chartHelper.setOnSortListener(
            (tView, pos) -> {
                onTabSelected(tView, pos);
            });
    }

    /**
     * 设置天数选择
     */
    private void setupDayTabs() {
        // Inflated without a parent because goodsAdapter attaches it as a list header.
        tabsBinding = (HeaderHgtFundFlowGoodsDaytabsBinding) DataBindingUtil.inflate(
            getHostActivity().getLayoutInflater(), R.layout.header_hgt_fund_flow_goods_daytabs, null, false);
        tabsBinding.setTab(viewModel);
        tabsBinding.executePendingBindings();

        viewModel.goodsAdapter.addHeaderView(tabsBinding.getRoot());

        setupChart();

        // Each day-range tab change goes to the view model's selectRange.
        tabsBinding.includeTabs.setSelectedIndex(integer -> onDayTabChanged(integer));

        Util.singleClick(tabsBinding.ivArrow, view -> showTip(view));
    }

    /** 设置表格列表 */
    private void setupList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));

        viewModel.goodsAdapter.setOnItemChildClickListener(
            new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the adapter's data list, so the item is the tapped row.
                    ExpandableGoodsItem item = (ExpandableGoodsItem) adapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.iv_points: {
                            // The points icon opens the quote screen on the sub goods at index 0,
                            // followed by the row's own goods if it has one; rows without sub
                            // goods do nothing.
                            if (item.getSubGoods() != null) {
                                ArrayList<Goods> targetList = new ArrayList<>();
                                targetList.add(item.getSubGoods());
                                if (item.getGoods() != null) {
                                    targetList.add(item.getGoods());
                                }
                                QuoteHomeAct.launchAtIndex(getContext(), targetList, 0);
                            }
                            break;
                        }
                        case R.id.ll_root: {
                            if (item.getGoods() != null) {
                                // 点击列表项
                                ArrayList<Goods> goodsList = collectGoods();
                                // Tab type 5 opens the sector screen; other tabs open the quote
                                // screen. Both receive the full goods list and the tapped goods,
                                // and an open-goods event with the goods id is then recorded.
                                if (viewModel.tabType == 5) {
                                    SectorMoreHomeAct.startAt(getContext(), goodsList, item.getGoods());
                                } else {
                                    QuoteHomeAct.launchAtGoods(getContext(), goodsList, item.getGoods());
                                }
                                // 添加埋点
                                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods, getPageId(),
                                    AnalysisUtil.getJsonString("goodsId", item.getGoods().getGoodsId()));
                            }
                            break;
                        }
                    }
                }
            });
    }

    private void setupCalendar() {
        calendarBinding = (HeaderHgtFundFlowGoodsCalendarBinding) DataBindingUtil.inflate(
            getHostActivity().getLayoutInflater(),
            R.layout.header_hgt_fund_flow_goods_calendar, null, false);
        viewModel.goodsAdapter.addHeaderView(calendarBinding.getRoot());
        // Binds the observable displayDate, so the header updates as soon as a picked date is set.
        calendarBinding.setDayIndex(viewModel.displayDate);
        calendarBinding.clRoot.setOnClickListener(view -> showDatePicker(view));
    }

    private void onDayTabChanged(Integer integer) {
        viewModel.selectRange(integer);
    }

    @Override
    public void onPageStart() {
        super.onPageStart();
    }

    @Override
    public void onPageShow() {
        super.onPageShow();
        // Redraws rows with the current data before loadData, which only fetches when items are
        // empty.
        viewModel.goodsAdapter.notifyDataSetChanged();
        loadData(false);
    }

    @Override
    protected void onInitData() {

    }
}

/*
 * Screen that lists the funds holding one stock, in a list with a fixed side column and sortable
 * headers. initView binds the layout, creates HeavyFundViewModel, reads the stock id and name from
 * the intent, builds the header with a default sort and wires the list callbacks. onResume fetches
 * funds only while the list is empty. A header click passes a sort code and that column's
 * FieldModel to the view model, and horizontal edge callbacks update its state. A row click opens
 * fund details with the whole current list, and title bar items 0 and 3 close the page or open
 * search.
 */
package cn.galvizo.acg.act.quote.zcjj;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.fund.my.FundOptionItem;
import cn.galvizo.acg.act.fund.my.FundOptionListAdapter;
import cn.galvizo.acg.act.market.financial.FinancialFundDetailAct;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.SortDisplayOption;
import cn.galvizo.acg.act.search.SearchAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActQuoteZcjjBinding;
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuoteZcjjAct extends BindingActivityImpl {

    private ActQuoteZcjjBinding binding;

    private HeavyFundViewModel viewModel;

    private HeaderStyler optionMenu;

    /**
     * Builds header cells from field index 1, so field 0 gets no cell here. Each cell's tag holds
     * its FieldModel, so a click knows which field to sort by. The loop index i is the same index
     * as sortFieldIndex, so the default marker lands on the matching column.
     */
    private void initSortHeader(SortDisplayOption sortOption, int sortFieldIndex) {
        optionMenu = new HeaderStyler();
        optionMenu.setNormalTextColor(ThemeUtil.getTheme().secondaryTextColor);
        optionMenu.setNormalArrowColor(ThemeUtil.getTheme().secondaryTextColor);
        optionMenu.setSelectedTextColor(ThemeUtil.getTheme().accentColor);
        optionMenu.setUpArrowColor(ThemeUtil.getTheme().accentColor);
        optionMenu.setDownArrowColor(ThemeUtil.getTheme().accentColor);
        optionMenu.setUpArrowText("");
        optionMenu.setDownArrowText("");

        LinearLayout mHeaderListView = binding.contentLayout;

        int len = viewModel.getFieldNames().size();
        for (int i = 1; i < len; i++) {
            IncludeListmoreHeaerOneitemBinding item2 = DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.include_listmore_heaer_oneitem, null, false);
            TextView oneItem = item2.autoShrinkTextView;

            String name = viewModel.getFieldNames().get(i);
            oneItem.setText(Html.fromHtml(name)); //本地数据列表名称可能有带有 html 格式数据 要统一转换
            FieldModel modle = viewModel.getFieldModels().get(i);
            oneItem.setTag(R.id.app_tag, modle);
            mHeaderListView.addView(item2.getRoot());

            // With no option, each cell falls back to style 4.
            if (sortOption != null) {
                optionMenu.addItem(oneItem, sortOption.style, name);
            } else {
                optionMenu.addItem(oneItem, 4, name);
            }

            // A sortFieldIndex of -1 or 0 marks no cell, because the loop never reaches those
            // values.
            if (i == sortFieldIndex) {
                optionMenu.setSortType(oneItem, sortOption.displayType);
            }

        }

        // The second argument is the sort code HeaderStyler reports; onSortHeaderClick passes it
        // to sortBy as the order.
        optionMenu.setOnSortClickListener((v, index) -> QuoteZcjjAct.this.onSortHeaderClick(v, index));
    }

    private String getPageId() {
        return PageId.getInstance().Goods_HeavyFund;
    }

    private void readIntentExtras() {
        // start writes the id as a string, and 0 is the fallback handed to Util.parseInt. Example:
        // id 600000 is sent as "600000" and read back as 600000.
        viewModel.goodsId = Util.parseInt(getIntent().getStringExtra("goodsid"), 0);
        viewModel.goodsName = getIntent().getStringExtra("name");
    }

    private void selectDefaultSort() {
        // The loop finds the first field model whose param equals the option's field. If none
        // match, sortFieldIndex stays -1 and no column shows a sort marker.
        SortDisplayOption sortOption = new SortDisplayOption(-50002, 4, 7);
        int sortFieldIndex = -1;
        for (int i = 0, len = viewModel.getFieldModels().size(); i < len; i++) {
            if (sortOption.field == viewModel.getFieldModels().get(i).getParam()) {
                sortFieldIndex = i;
                break;
            } else {
                sortFieldIndex = -1;
            }
        }

        initSortHeader(sortOption, sortFieldIndex);
    }


    /**
     * Needs the view model's adapter and field models, which its initData creates, to exist
     * already; the header is built before the adapter is attached to the list.
     */
    private void setupListView() {
        selectDefaultSort();

        // Header columns use FundOptionListAdapter's column width with one fixed column, the same
        // fixed count the view model gives its adapter.
        viewModel.adapter.setupHeader(binding.emptyContainer, FundOptionListAdapter.columnWidth, 1);

        binding.listView.setSelector(ThemeUtil.getDrawble(ThemeUtil.getTheme().listSelectorDrawable));
        binding.listView.setFixdSideEnableScroll(true);
        binding.listView.setDivider(new ColorDrawable(ThemeUtil.getTheme().dividerColor));
        binding.listView.setDividerHeight(1);
        // Load-more is off; requestHeavyFunds fetches in a single request with no paging.
        binding.listView.setEnableLoadMore(false);
        binding.listView.setAdapter(viewModel.adapter);
    }

    private void onSortHeaderClick(TextView view, int index) {
        // Jumping to the first row first means the re-sorted list is seen from its top.
        binding.listView.setSelection(0);//回到顶部

        FieldModel field = (FieldModel) view.getTag(R.id.app_tag);
        viewModel.sortBy(index, field);
    }


    /**
     * Passes the full list, in its current sorted order, together with the chosen fund, then logs
     * the stock id and the fund id.
     */
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FundOptionItem opt = viewModel.adapter.getItem(position);

        List<FundListItem> funds = new ArrayList<>();
        for (FundOptionItem item : viewModel.fundList) {
            funds.add(item.fund);
        }
        FinancialFundDetailAct.startByFund(this, funds, opt.fund);

        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_HeavyFund_ClickItem, getPageId(), AnalysisUtil.getJsonString("goodsId", viewModel.goodsId, "id", opt.fund.fundId));
    }

    private void onEmptyAddClick(View v) {
        SearchAct.startSearch(getPageId(), this);

        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_HeavyFund_ClickEmptyAdd, getPageId(), AnalysisUtil.getJsonString("goodsId", viewModel.goodsId));
    }


    public static void start(Context context, Goods goods) {
        Intent intent = new Intent(context, QuoteZcjjAct.class);
        // The id travels as a string extra, and readIntentExtras parses it back.
        intent.putExtra("goodsid", "" + goods.getGoodsId());
        intent.putExtra("name", goods.getName());
        context.startActivity(intent);
    }


    private void loadData() {
        // NoopObserver discards the outcome; the view model's own steps fill the list and clear
        // loading.
        viewModel.requestHeavyFunds(new NoopObserver<>());
    }

    private void bindListeners() {
        binding.listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
        // Edge callbacks map to view model states: end sets 1, leaving an edge sets 0, and start
        // sets 2. setState ignores them all once the state is 3.
        binding.listView.setAlignSideCallback(new FixedHeaderListview.AlignSideCallback() {
            @Override
            public void onReachEnd() {
                viewModel.setState(1);
            }

            @Override
            public void onLeaveEdge() {
                viewModel.setState(0);
            }

            @Override
            public void onReachStart() {
                viewModel.setState(2);
            }
        });

        // The listener registered on rootLayout through Util.singleClick opens search and logs the
        // stock id.
        Util.singleClick(binding.rootLayout, v -> onEmptyAddClick(v));
    }

    @Override
    public void initView() {
        super.initView();
        binding = bindContentView(R.layout.act_quote_zcjj);
        // The view model is created after the binding and before readIntentExtras. Anything that
        // reads goodsId or goodsName must run after that call.
        viewModel = new HeavyFundViewModel();
        setTitleBarId(R.id.titleBar);

        readIntentExtras();

        setupListView();

        bindListeners();
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menuInfo) {
        //左侧
        View left = LayoutInflater.from(this).inflate(R.layout.item_title_bar_left, null);
        // Resource ids 0 and 3 given here are the values onMenuItemSelected switches on.
        BarItem leftItem = new ViewItem(0, left);
        leftItem.setTag(TitleBar.Region2.LEFT);
        menuInfo.add(leftItem);

        //中间
        String goodsName = Util.isNotEmpty(viewModel.goodsName) ? viewModel.goodsName + " - " : "";
        // Example: name "ABC" gives "ABC - 重仓基金", while an empty name leaves only the suffix; this
        // relies on goodsName having been read from the intent.
        BarItem cmiddleItem = new TextItem(1, goodsName + "重仓基金");
        cmiddleItem.setTag(TitleBar.Region2.CENTER);
        menuInfo.add(cmiddleItem);

        //右侧
        View right = LayoutInflater.from(this).inflate(R.layout.item_title_bar_right, null);
        BarItem rightItem = new ViewItem(3, right);
        rightItem.setTag(TitleBar.Region2.RIGHT);
        menuInfo.add(rightItem);

        return true;
    }


    @Override
    public void onMenuItemSelected(BarItem item) {
        super.onMenuItemSelected(item);

        // Id 0, the left item, closes the page and id 3, the right item, opens search; the center
        // item 1 has no case.
        switch (item.getResourceId()) {
            case 0:
                finish();
                break;
            case 3:
                SearchAct.startSearch(getPageId(), this);

                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_HeavyFund_ClickSearch, getPageId(), AnalysisUtil.getJsonString("goodsId", viewModel.goodsId));
                break;
        }

    }

    @Override
    protected void onPageStay(long time) {
        super.onPageStay(time);
        // Each stay record carries the stock id along with the time.
        AnalysisUtil.addPageRecord(time, getPageId(), AnalysisUtil.getJsonString("goodsId", viewModel.goodsId));
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onInitViews() {
        // Connects the view model to the layout binding.
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches only while the list is empty, so returning to a loaded page reuses its rows. A
        // load that returned no funds is requested again on every resume.
        if (Util.isEmpty(viewModel.fundList)) {
            loadData();
        }
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The view model is the only lifecycle helper returned.
        return Arrays.asList(viewModel);
    }

}

/*
 * Shows one strategy's attention pool as a table of goods with fixed left columns and a
 * horizontally scrolling header, and lets the user re-sort it, switch period and open a quote
 * page. initView creates AttentionPoolViewModel before reading intent extras into it and before
 * building the header and list, which both read its field models and adapter. onResume loads the
 * pool when the adapter is empty and starts auto refresh. Auto-refresh ticks, scroll idling and
 * header clicks all go through refreshVisibleItems, which asks the view model for only the rows on
 * screen. Every request observer clears the view model's request flag, and on completion or error
 * it marks sortType DONE.
 */
package cn.galvizo.acg.act.fivestarband.guanzhu;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.market.listmore.SortDisplayOption;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.PopupListMenu;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActFivestarBandGuanzhuBinding;
import cn.galvizo.emstock.databinding.EmptyLoadingTxtViewBinding;
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemFivestarbandGzBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 重点关注
 */
public class GuanZhuAct extends BindingActivityImpl {

    private ActFivestarBandGuanzhuBinding binding;

    private AttentionPoolViewModel viewModel;

    private String actName;

    private String poolName;

    /**
     * Ids travel as strings ("" + id) and readIntentExtras parses them back to ints, so both ends
     * must agree on the keys "id", "name", "pool_id" and "pool_name".
     */
    public static void start(Context context, int id, String name, int poolId, String poolName) {
        Intent starter = new Intent(context, GuanZhuAct.class);
        starter.putExtra("id", "" + id);
        starter.putExtra("name", name);
        starter.putExtra("pool_id", "" + poolId);
        starter.putExtra("pool_name", poolName);
        context.startActivity(starter);
    }

    @Override
    public void onAutoRefresh() {
        // Passing false lets refreshVisibleItems skip the tick while viewModel.loadMode is
        // non-zero.
        refreshVisibleItems(false);
    }

    @Override
    public void initView() {
        super.initView();
        binding = (ActFivestarBandGuanzhuBinding) bindContentView(R.layout.act_fivestar_band_guanzhu);
        // Created before readIntentExtras and initListView because both write to or read from it.
        viewModel = new AttentionPoolViewModel();
        readIntentExtras();
        setTitleBarId(R.id.act_fivestar_band_guanzhu_titlebar_layout);
        initListView();
        initListeners();
    }

    private void readIntentExtras() {
        // If "id" or "pool_id" is missing or not a number, parseInt throws and the trace is
        // printed. Any assignment after the failing one is skipped, so the view model keeps
        // whatever id values it already had.
        try {
            Intent intent = getIntent();
            this.actName = intent.getStringExtra("name");
            this.poolName = intent.getStringExtra("pool_name");
            viewModel.strategyId = Integer.parseInt(intent.getStringExtra("id"));
            viewModel.poolId = Integer.parseInt(intent.getStringExtra("pool_id"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListView() {

        initSortHeader();

        binding.listView.setSelector(ThemeUtil.getDrawble(ThemeUtil.getTheme().listSelector));
        binding.listView.setFixdSideEnableScroll(true);
        binding.listView.setDivider(new ColorDrawable(ThemeUtil.getTheme().listDividerColor));
        binding.listView.setDividerHeight(1);
        binding.listView.setEnableLoadMore(false);
        // The adapter belongs to the view model, which fills it; the activity reads its items back
        // for clicks and the empty-list checks.
        binding.listView.setAdapter(viewModel.adapter);
        EmptyLoadingTxtViewBinding empty = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.empty_loading_txt_view, null, false);
        // The empty view follows viewModel.sortType, the same observable the request observers set
        // to DONE.
        empty.setLoadingState(viewModel.sortType);
        empty.textView.setText("暂无数据");
        binding.listView.setEmptyView(empty.getRoot());
    }

    private HeaderStyler sortPopup;

    private void initSortHeader() {

        // The loop finds which field model carries the option's field param, giving the column
        // index that first shows a sort arrow. It stays -1 when no field matches, and then no
        // header gets a direction.
        SortDisplayOption sortDisplayOption = new SortDisplayOption(-40006, 2, 7);
        int sortFieldIndex = -1;
        for (int i = 0; i < viewModel.getFieldModels().size(); i++) {
            if (sortDisplayOption.field == viewModel.getFieldModels().get(i).getParam()) {
                sortFieldIndex = i;
                break;
            }
        }
        buildSortHeader(sortDisplayOption, sortFieldIndex);

        viewModel.adapter.attachScrollView(binding.bottomLayout, 2);

    }

    private void buildSortHeader(SortDisplayOption sortDisplayOption, int sortFieldIndex) {
        // HeaderStyler owns the clickable header cells: each TextView added with addHeader becomes
        // a sort header, and the click listener below receives its new direction.
        sortPopup = new HeaderStyler();
        sortPopup.setBlankLineColor(ThemeUtil.getTheme().headerLineColor);
        sortPopup.setBorderColor(ThemeUtil.getTheme().headerLineColor);
        sortPopup.setColumnDividerColor(ThemeUtil.getTheme().headerDividerColor);
        sortPopup.setHeaderBottomLineColor(ThemeUtil.getTheme().headerDividerColor);
        sortPopup.setHeaderLineColor(ThemeUtil.getTheme().headerDividerColor);

        sortPopup.setColumnDividerText("");
        sortPopup.setArrowText("");

        // 第一列
        String key = viewModel.getFieldNames().get(1);
        // Field index 1 is shown in the fixed rightText header; the scrolling headers below start
        // at index 2.
        binding.rightText.setVisibility(View.VISIBLE);
        binding.rightText.setText(key);
        // This FieldModel tag is what the click listener reads back to get the sort param.
        binding.rightText.setTag(R.id.field_model_tag_key, viewModel.getFieldModels().get(1));
        if (sortDisplayOption != null)
            sortPopup.addHeader(binding.rightText, sortDisplayOption.style, key);
        else
            sortPopup.addHeader(binding.rightText, 4, key);
        if (sortFieldIndex == 2) {
            sortPopup.setSortDirection(binding.rightText, sortDisplayOption.displayType);
        }

        LinearLayout headerColumnParent = binding.contentLayout;
        int columnCount = viewModel.getFieldNames().size();
        int column = 2;
        // One header cell is inflated per remaining field name, in field order, and the names are
        // parsed as HTML so they may carry markup. Example: with five field names, indexes 2, 3
        // and 4 become scrolling headers.
        for (int i = column; i < columnCount; i++) {
            IncludeListmoreHeaerOneitemFivestarbandGzBinding itemB = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.include_listmore_heaer_oneitem_fivestarband_gz, null, false);
            TextView tv = itemB.headerText;
            key = viewModel.getFieldNames().get(i);
            tv.setText(Html.fromHtml(key));
            tv.setTag(R.id.field_model_tag_key, viewModel.getFieldModels().get(i));
            headerColumnParent.addView(itemB.getRoot());
            // The column whose param is -40006 uses header style 3 instead of the option's style.
            if (viewModel.getFieldModels().get(i).getParam() == -40006) {
                sortPopup.addHeader(tv, 3, key);
            } else {
                if (sortDisplayOption != null) {
                    sortPopup.addHeader(tv, sortDisplayOption.style, key);
                } else {
                    sortPopup.addHeader(tv, 4, key);
                }
            }

            if (i == sortFieldIndex) {
                sortPopup.setSortDirection(tv, sortDisplayOption.displayType);
            }
        }

        sortPopup.setOnHeaderClickListener(new HeaderStyler.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(TextView header, int direction) {
                // Jumps back to the top so the reload below covers the first rows under the new
                // order.
                binding.listView.setSelection(0);
                FieldModel fm = (FieldModel) header.getTag(R.id.field_model_tag_key);
                // sort may still be null before the first header click, so it is created on
                // demand.
                if (viewModel.requestOption.sort == null) {
                    viewModel.requestOption.sort = new RequestOption.RequestSort();
                }
                // Direction 4 stores -99999 as the sort field. Direction 2 sorts descending by the
                // column's param, and any other direction sorts ascending.
                if (direction == 4) {
                    viewModel.requestOption.sort.sortField = -99999;
                } else {
                    viewModel.requestOption.sort.sortField = fm.getParam();
                    if (direction == 2)
                        viewModel.requestOption.sort.ascending = false;
                    else
                        viewModel.requestOption.sort.ascending = true;
                }
                // reload is true, so the loadMode check in refreshVisibleItems is bypassed and the
                // visible range is reloaded rather than topped up.
                refreshVisibleItems(true);
            }
        });
    }

    @Override
    protected void onPageStay(long s) {
        super.onPageStay(s);
        // Stay time is recorded under this page's id together with the strategy id.
        AnalysisUtil.addPageRecord(s, getPageId(), AnalysisUtil.getJsonString("id", viewModel.strategyId));
    }

    private void initListeners() {
        binding.listView.setOnFixedScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // The scroll state goes to the view model first; then, once scrolling stops, the
                // rows now on screen are fetched.
                viewModel.setLoadMode(scrollState);
                if (scrollState == SCROLL_STATE_IDLE)
                    refreshVisibleItems(false);
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        // The tab index follows where the horizontal scroll sits: 2 at the start edge, 1 at the
        // end, 0 in between.
        binding.listView.setAlignSideCallback(new FixedHeaderListview.AlignSideCallback() {

            @Override
            public void onReachEnd() {
                viewModel.setTabIndex(1);
            }

            @Override
            public void onLeaveEdge() {
                viewModel.setTabIndex(0);
            }

            @Override
            public void onReachStart() {
                viewModel.setTabIndex(2);
            }
        });
        binding.listView.setEnableLoadMore(false);
        binding.listView.setHorizontalScrollListener(new FixedHeaderListview.HorizontalScrollListener() {
            @Override
            public void onHorizontalScroll(int x) {
                // The horizontal offset is passed on as the view model's refresh mode.
                viewModel.setRefreshMode(x);
            }
        });

        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bounds check keeps clicks on positions outside the item list from indexing
                // it.
                if (position >= 0 && position < viewModel.adapter.getItems().size()) {

                    // Rows without goods, and goods whose exchange is 12, do not open a quote
                    // page.
                    if (viewModel.adapter.getItems().get(position).getGoods()==null){
                        return;
                    }

                    if (viewModel.adapter.getItems().get(position).getGoods().getExchange() == 12) {
                        return;
                    }

                    // The quote page receives only goods rows (rowType 0), with one date and one
                    // pool id per goods in the same order, so the user can page through them. Each
                    // date comes from selectTimes under the key built from the goods id and the
                    // selected month. It is sent as an eight-digit yyyyMMdd integer.
                    List<Goods> src = collectGoods(viewModel.adapter.getItems());
                    List<Integer> times2 = new ArrayList<>();
                    List<Integer> poolIds = new ArrayList<>();
                    for (Goods goods : src) {
                        times2.add(Integer.parseInt(DateUtils.convert(viewModel.selectTimes.get(viewModel.buildKey(goods.getGoodsId(), viewModel.selectedMonth.get())), "yyyyMMdd")));
                        poolIds.add(viewModel.poolId);
                    }
                    Goods ng = viewModel.adapter.getItems().get(position).getGoods();
                    // Adapter positions count non-goods rows too, so the clicked goods is located
                    // again in the filtered list. Example: items [date row, A, B] with a click at
                    // position 2 give src [A, B] and index 1.
                    QuoteHomeAct.launchWithStrategy(GuanZhuAct.this, src, indexOfGoods(src, ng.getGoodsId()), times2, poolName, poolIds);
                    AnalysisUtil.addEventRecord(EventId.getInstance().FiveStarBand_Guanzhu_ClickListItem, getPageId(), AnalysisUtil.getJsonString("id", viewModel.strategyId, "goodsId", ng.getGoodsId()));
                }
            }
        });
        // Tapping the header frame opens the period picker.
        Util.singleClick(binding.headerFrame, this::onSortButtonClick);

    }

    private void onSortButtonClick(View view) {
        showPeriodPicker();
    }

    private void showPeriodPicker() {
        // Without a month list there is nothing to pick, so no popup is shown.
        if (Util.isEmpty(viewModel.monthList)) {
            return;
        }
        PopupListMenu menu = new PopupListMenu(this);
        menu.setItemHeight(ResUtil.getRDimensionPixelSize(R.dimen.tmall_px_87));
        menu.setBackgroundAltRes(ThemeUtil.getTheme().popupBackground);
        menu.setSelectedTextColor(ThemeUtil.getTheme().selectedTextColor);

        List<PopupListMenu.ListItem> pops = new ArrayList<>();

        for (int i = 0; i < viewModel.monthList.size(); i++) {
            String item = viewModel.monthList.get(i);
            pops.add(new PopupListMenu.ListItem(i, item));

            // The entry equal to the current selectedMonth is preselected.
            if (item.equals(viewModel.selectedMonth.get())) {
                menu.setSelectedIndex(i);
            }
        }
        menu.setItems(pops);

        menu.setOnItemClickListener(this::onPeriodSelected);
        menu.showAt(binding.headerFrame, ResUtil.getRDimensionPixelSize(R.dimen.tmall_px_19), 0, 0, ResUtil.getRDimensionPixelSize(R.dimen.tmall_px_37), 0);
    }

    private void onPeriodSelected(View view, PopupListMenu.ListItem item, int position) {
        AnalysisUtil.addEventRecord(EventId.getInstance().FiveStarBand_Guanzhu_ChangePeriod, getPageId(), AnalysisUtil.getJsonString("id", viewModel.strategyId, "name", item.label));

        // The chosen label is passed to the view model's refresh. The observer resets the request
        // flag on every outcome, and once finished or failed it shows the empty view only if the
        // list is still empty.
        viewModel.refresh(item.label, new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable rq) {

            }

            @Override
            public void onNext(ApiResult rp) {
                viewModel.resetRequestFlag();

            }

            @Override
            public void onError(Throwable t) {
                viewModel.resetRequestFlag();
                viewModel.sortType.set(LoadState.DONE);
                binding.emptyLoadingBinding.getRoot().setVisibility(Util.isEmpty(viewModel.adapter.getItems()) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onComplete() {
                viewModel.resetRequestFlag();
                viewModel.sortType.set(LoadState.DONE);
                binding.emptyLoadingBinding.getRoot().setVisibility(Util.isEmpty(viewModel.adapter.getItems())?View.VISIBLE: View.GONE);
            }
        });
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The full pool is requested only while the adapter is empty, so returning to the page
        // keeps the loaded rows and relies on auto refresh; startDefaultAutoRefresh runs only when
        // autoRefreshing is false.
        if (Util.isEmpty(viewModel.adapter.getItems()))
            requestData();
        if (!autoRefreshing)
            startDefaultAutoRefresh();
    }

    private void requestData() {
        // Same observer handling as in onPeriodSelected.
        viewModel.loadAttentionPool(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable rq) {

            }

            @Override
            public void onNext(ApiResult rp) {
                viewModel.resetRequestFlag();
            }

            @Override
            public void onError(Throwable t) {
                viewModel.resetRequestFlag();
                viewModel.sortType.set(LoadState.DONE);
                binding.emptyLoadingBinding.getRoot().setVisibility(Util.isEmpty(viewModel.adapter.getItems()) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onComplete() {
                viewModel.resetRequestFlag();
                viewModel.sortType.set(LoadState.DONE);
                binding.emptyLoadingBinding.getRoot().setVisibility(Util.isEmpty(viewModel.adapter.getItems())?View.VISIBLE: View.GONE);
            }
        });
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {

        View title = LayoutInflater.from(this).inflate(R.layout.titlebar_base_main, null);
        BarItem leftItem = new ViewItem(0, title);
        leftItem.setTag(TitleBar.Region2.LEFT);
        menu.add(leftItem);

        // The title is built from the "name" extra read in readIntentExtras, a dash and 重点关注.
        BarItem titleItem = new TextItem(1, actName + "-" + "重点关注");
        titleItem.setTag(TitleBar.Region2.CENTER);
        menu.add(titleItem);
        return true;
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> hs = new ArrayList<BaseViewModel>();
        // The view model is the only lifecycle helper returned to the base activity.
        hs.add(viewModel);
        return hs;
    }


    @Override
    public void onMenuItemSelected(BarItem item) {
        // Id 0 is the left title view item added in onConfigTitleBar, so tapping it closes the
        // page.
        if (item.getResourceId() == 0) {
            finish();
        }
    }


    private void refreshVisibleItems(boolean reload) {
        // Without reload, nothing is fetched while viewModel.loadMode is non-zero.
        if (!reload && viewModel.loadMode != 0) return;
        // List positions include header views, so they are shifted to adapter indexes and clamped
        // at 0. Example: first visible 0 and last visible 8 with one header give the range 0 to 7.
        int first = binding.listView.getFirstVisiblePosition() - binding.listView.getHeaderViewsCount();
        int last = binding.listView.getLastVisiblePosition() - binding.listView.getHeaderViewsCount();
        first = first < 0 ? 0 : first;
        last = last < 0 ? 0 : last;
        // reload replaces the range through reloadList; otherwise loadMore fetches data for it.
        if (reload)
            viewModel.reloadList(first, last);
        else
            viewModel.loadMore(first, last);
    }

    private ArrayList<Goods> collectGoods(List<GuanZhuItem> items) {
        // Null or empty input gives null, not an empty list; only rows of type 0 are kept, in
        // order.
        if (items == null || items.size() <= 0) return null;
        ArrayList<Goods> goods = new ArrayList<>();
        for (GuanZhuItem ii : items) {
            if (ii.rowType == 0) {
                goods.add(ii.getGoods());
            }
        }
        return goods;
    }

    private int indexOfGoods(List<Goods> src, int goodsId) {
        // Falls back to index 0 when the list is empty or the id is absent, so the quote page
        // opens on the first goods.
        if (Util.isEmpty(src)) return 0;
        for (int i = 0; i < src.size(); i++) {
            Goods goods = src.get(i);
            if (goods.getGoodsId() == goodsId) {
                return i;
            }
        }

        return 0;
    }

    private String getPageId() {
        // The id used by the page-stay and event records above.
        return PageId.getInstance().FiveStarBand_GuanZhu;
    }

}

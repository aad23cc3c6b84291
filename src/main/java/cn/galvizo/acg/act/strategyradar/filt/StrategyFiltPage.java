/*
 * Drives the strategy filter screen: a header with five horizontal chip lists (bands, indicator
 * groups, periods, cpx and selected) sits above a result list of goods held in StrategyFiltModel.
 * Each chip tap edits the selected flags on the model's FilterItem lists and then calls
 * refreshStocks, which clears the results, turns the selections into ids through the getSelected
 * helpers, asks the model for stocks and, unless silent, records an analytics event. Quote data is
 * fetched only for the rows on screen, through loadVisibleGoods, when scrolling stops, when the
 * page becomes visible or when the sort column changes. onPageCreate must build the list, then the
 * header, then the period selector, because each step uses what the one before it created.
 */
package cn.galvizo.acg.act.strategyradar.filt;

import cn.galvizo.acg.helper.router.AppRouter;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.FieldKeyHelper;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.config.DynamicConfig;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.rxbus.RefreshEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.DataCallback;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.share.RxConsumer;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.HeaderStrategyFiltBinding;
import cn.galvizo.emstock.databinding.PageStrategyFiltBinding;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.device.HeaderStyler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** @Description : 策略共振筛 */
public class StrategyFiltPage extends BindingPageImpl implements View.OnClickListener {

    private PageStrategyFiltBinding pageBinding;
    private HeaderStrategyFiltBinding headerBinding;
    private StrategyFiltModel model;
    private LinearLayoutManager layoutManager;
    /**
     * Styles the three sort headers tvBand1 to tvBand3; its select callback writes the chosen sort
     * field and direction into the model.
     */
    private HeaderStyler periodPicker;
    /**
     * Index of the indicator group whose choice popup was last opened. The popup's dismiss
     * callback receives no position, so it reads this field instead.
     */
    private int clickedGroupIndex;
    /**
     * Latest scroll state of the result list; unforced calls to loadVisibleGoods return early
     * while it is not idle.
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    private void initHeader() {
        // The header is inflated with no parent because onInitData later adds its root to the
        // goods adapter as a header view.
        headerBinding =
                DataBindingUtil.inflate(
                        getHostActivity().getLayoutInflater(), R.layout.header_strategy_filt, null, false);
        headerBinding.rvBand.setLayoutManager(new LinearLayoutManager(getHostActivity(), RecyclerView.HORIZONTAL, false));
        headerBinding.rvBand.addOnItemTouchListener(
                new OnItemChildClickListener() {
                    @Override
                    public void onSimpleItemChildClick(
                            BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.tv_item:
                                // Toggles the tapped band, then keeps item 0 exclusive. Selecting
                                // item 0 clears every other band, and selecting any other band
                                // clears item 0; deselecting leaves the rest untouched. For
                                // example, with item 0 on, tapping item 2 leaves item 2 on and
                                // item 0 off.
                                model.bandItems.get(position).selected = !model.bandItems.get(position).selected;
                                if (model.bandItems.get(position).selected) {
                                    // the first item stands for "all" and excludes the others
                                    if (position == 0) {
                                        for (int i = 0; i < model.bandItems.size(); i++) {
                                            if (i != position) {
                                                model.bandItems.get(i).selected = false;
                                            }
                                        }
                                    } else {
                                        model.bandItems.get(0).selected = false;
                                    }
                                }
                                // The whole list is redrawn because a single tap can change
                                // several items; refreshStocks(false) then reloads the results and
                                // records the analytics event.
                                model.bandAdapter.notifyDataSetChanged();
                                refreshStocks(false);
                                break;
                            default:
                                break;
                        }
                    }
                });

        headerBinding.rvIndicator.setLayoutManager(new LinearLayoutManager(getHostActivity(), RecyclerView.HORIZONTAL, false));
        headerBinding.rvIndicator.addOnItemTouchListener(
                new OnItemChildClickListener() {
                    @Override
                    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.tv_item:
                                // Stored first so that the popup's dismiss callback can find this
                                // group.
                                clickedGroupIndex = position;
                                // A group with children opens a popup and is only highlighted
                                // while the popup shows; the choice itself is made on the
                                // children, and on dismiss the group flag is cleared and the
                                // results refresh. A group without children toggles directly and
                                // refreshes at once.
                                if (Util.isNotEmpty(model.indicatorGroups.get(position).children)) {
                                    model.indicatorGroups.get(position).selected = true;
                                    showChoicePopup(model.indicatorGroups.get(position).children, view);
                                } else {
                                    model.indicatorGroups.get(position).selected = !model.indicatorGroups.get(position).selected;
                                    clearConflictingChoices(position);
                                    refreshStocks(false);
                                }
                                // Runs for both branches, so the highlight or the toggle shows
                                // immediately.
                                model.indicatorAdapter.notifyDataSetChanged();
                                break;
                            default:
                                break;
                        }
                    }
                });

        headerBinding.rvPeriod.setLayoutManager(new LinearLayoutManager(getHostActivity(), RecyclerView.HORIZONTAL, false));
        headerBinding.rvPeriod.addOnItemTouchListener(
                new OnItemChildClickListener() {
                    @Override
                    public void onSimpleItemChildClick(
                            BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.tv_item:
                                // Periods are single-select and cannot be cleared. Tapping the
                                // period already selected returns without a refresh; tapping
                                // another clears every flag and then sets only the tapped one.
                                if (model.periodItems.get(position).selected) {
                                    return;
                                }
                                for (int i = 0; i < model.periodItems.size(); i++) {
                                    model.periodItems.get(i).selected = false;
                                }
                                model.periodItems.get(position).selected = true;
                                model.periodAdapter.notifyDataSetChanged();
                                refreshStocks(false);
                                break;
                            default:
                                break;
                        }
                    }
                });

        headerBinding.rvCpx.setLayoutManager(new LinearLayoutManager(getHostActivity(), RecyclerView.HORIZONTAL, false));
        headerBinding.rvCpx.addOnItemTouchListener(
                new OnItemChildClickListener() {
                    @Override
                    public void onSimpleItemChildClick(
                            BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.tv_item:
                                // Cpx is single-select but can be cleared. Tapping the selected
                                // item turns it off and leaves none selected, so getSelectedCpx
                                // falls back to 0; tapping any other item moves the selection to
                                // it.
                                if (model.cpxItems.get(position).selected) {
                                    model.cpxItems.get(position).selected = false;
                                } else {
                                    for (int i = 0; i < model.cpxItems.size(); i++) {
                                        model.cpxItems.get(i).selected = false;
                                    }
                                    model.cpxItems.get(position).selected = true;
                                }
                                model.cpxAdapter.notifyDataSetChanged();
                                refreshStocks(false);
                                break;
                            default:
                                break;
                        }
                    }
                });

        headerBinding.rvSelected.setLayoutManager(new LinearLayoutManager(getHostActivity(), RecyclerView.HORIZONTAL, false));
        // Taps on the selected-conditions chips have no effect.
        headerBinding.rvSelected.addOnItemTouchListener(
                new OnItemChildClickListener() {
                    @Override
                    public void onSimpleItemChildClick(
                            BaseQuickAdapter adapter, View view, int position) {
                    }
                });

        // Shared by the button and the text of the open-pro block. It records a click event
        // carrying the target link, then routes to that same link from the dynamic config.
        View.OnClickListener openZyClickListener =
                v -> {
                    AnalysisUtil.addEventRecord(
                            EventId.getInstance().StrategyRadar_Filt_ClickOpenZy,
                            getPageId(),
                            AnalysisUtil.getJsonString(
                                    "url", DynamicConfig.getInstance().getLinks().BuyZyProCommonUrl));

                    AppRouter.openRoute(
                            getHostActivity(), DynamicConfig.getInstance().getLinks().BuyZyProCommonUrl, getPageId());
                };

        Util.singleClick(headerBinding.layoutOpenPro.btnOpen, openZyClickListener);
        Util.singleClick(headerBinding.layoutOpenPro.tvOpen, openZyClickListener);
    }

    private void initList() {
        // The layout manager is kept in a field so that loadVisibleGoods can read the visible
        // positions from it.
        layoutManager = new LinearLayoutManager(getHostActivity());
        pageBinding.recyclerView.setLayoutManager(layoutManager);
        pageBinding.recyclerView.addOnItemTouchListener(
                new OnItemChildClickListener() {
                    @Override
                    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                        if (v.getId() == R.id.tv_item) {
                            // Opens the quote screen at the tapped position within the full result
                            // list, then logs the goods id of that same row.
                            QuoteHomeAct.launchAtIndex(getHostActivity(), model.goodsAdapter.getData(), position);

                            AnalysisUtil.addEventRecord(
                                    EventId.getInstance().Goods_OpenGoods,
                                    getPageId(),
                                    AnalysisUtil.getJsonString(
                                            "goodsId",
                                            model.goodsAdapter.getData()
                                                    .get(position)
                                                    .getGoodsId()));
                        }
                    }
                });

        pageBinding.recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // Only a change to idle triggers a load, so quote data is fetched once for
                        // each settled scroll rather than for every frame.
                        scrollState = newState;
                        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                            loadVisibleGoods(false);
                        }
                    }
                });

        pageBinding.recyclerView.setAdapter(model.goodsAdapter);

    }

    private void initPeriodSelector() {
        // The field models at indexes 1, 2 and 3 are used below, so the list built from these keys
        // must hold at least four entries; index 0 is not used here.
        String[] items = FieldKeyHelper.getFieldKeys(150);
        model.fieldModels = FieldKeyHelper.toFieldModels(Arrays.asList(items));

        periodPicker = new HeaderStyler();
        periodPicker.setNormalTextColor(ThemeUtil.getTheme().normalTextColor);
        periodPicker.setNormalIconColor(ThemeUtil.getTheme().normalTextColor);
        periodPicker.setSelectedTextColor(ThemeUtil.getTheme().highlightColor);
        periodPicker.setAscIconColor(ThemeUtil.getTheme().highlightColor);
        periodPicker.setDescIconColor(ThemeUtil.getTheme().highlightColor);
        periodPicker.setAscText("");
        periodPicker.setDescText("");

        headerBinding.tvBand1.setOnClickListener(this);
        headerBinding.tvBand2.setOnClickListener(this);
        headerBinding.tvBand3.setOnClickListener(this);

        // The tags let the select callback recover which field a tapped header stands for, without
        // any lookup.
        headerBinding.tvBand1.setTag(R.id.filed_model, model.fieldModels.get(1));
        headerBinding.tvBand2.setTag(R.id.filed_model, model.fieldModels.get(2));
        headerBinding.tvBand3.setTag(R.id.filed_model, model.fieldModels.get(3));

        periodPicker.addItem(headerBinding.tvBand1, 3, model.fieldModels.get(1).getName());
        periodPicker.addItem(headerBinding.tvBand2, 3, model.fieldModels.get(2).getName());
        periodPicker.addItem(headerBinding.tvBand3, 3, model.fieldModels.get(3).getName());

        // Only tvBand2 receives the model's initial sortState.
        periodPicker.setState(headerBinding.tvBand2, model.sortState);

        periodPicker.setSelectListener(
                new HeaderStyler.SelectListener() {
                    @Override
                    public void onSelect(TextView textView, int position) {
                        // The previous sort is reset before the new field and direction are
                        // stored. The load is forced so that it runs even while the list is
                        // scrolling.
                        model.resetSort();
                        model.sortField = (FieldModel) textView.getTag(R.id.filed_model);
                        model.sortState = position;
                        loadVisibleGoods(true);
                    }
                });
    }

    /**
     * Clears the current results, so the count label drops to zero at once, then gathers the band,
     * indicator, period and cpx choices and asks the model for matching stocks. The observer only
     * resets the load state and updates the count, whether the request succeeds or fails. isSilent
     * suppresses the analytics record, as for the first load from onInitData.
     */
    private void refreshStocks(boolean isSilent) {
        model.goodsList.clear();
        model.clearResult();
        updateSelectedCount();

        // A null from getSelectedBands or getSelectedIndicators means nothing was chosen, and it
        // is passed on unchanged to the model and to the tracker.
        int[] strategyIds = getSelectedBands();
        int[] indicatorIds = getSelectedIndicators();
        int period = getSelectedBand();
        // type is fixed here and sent both to the model request and to the analytics record.
        int type = 1;
        int cpx = getSelectedCpx();

        Observer<ApiResult> observer =
                new Observer<ApiResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                        model.loadState.set(LoadState.IDLE);
                        updateSelectedCount();
                    }

                    @Override
                    public void onError(Throwable e) {
                        model.loadState.set(LoadState.IDLE);
                        updateSelectedCount();
                    }

                    @Override
                    public void onNext(ApiResult result) {}
                };
        model.requestStocks(observer, strategyIds, indicatorIds, period, cpx, type);

        if (!isSilent) {
            trackStockRequest(strategyIds, indicatorIds, period, type, cpx);
        }
    }

    /**
     * Shows the group's children in a popup anchored to the tapped chip. On dismiss, the group
     * flag set when the popup opened is cleared, conflicts with group 0 are resolved for that
     * group and the results reload.
     */
    private void showChoicePopup(List<FilterItem> items, View anchor) {
        ChoicePopup popup = new ChoicePopup(getHostActivity());
        popup.setItems(items);
        popup.setDismissListener(
                new ChoicePopup.DismissListener() {
                    @Override
                    public void onDismiss() {
                        model.indicatorGroups.get(clickedGroupIndex).selected = false;
                        clearConflictingChoices(clickedGroupIndex);
                        model.indicatorAdapter.notifyDataSetChanged();
                        refreshStocks(false);
                    }
                });
        popup.show(anchor);
    }

    /**
     * Keeps group 0 and the child choices of the other groups mutually exclusive, much as item 0
     * works in the band list. If group 0 was clicked and is now selected, every child of every
     * other group is cleared; if group 0 was just deselected, nothing changes. For any other
     * group, group 0 is deselected only when that group has at least one selected child.
     */
    private void clearConflictingChoices(int clicked) {
        if (clicked == 0) {
            if (model.indicatorGroups.get(clicked).selected) {
                for (int i = 0; i < model.indicatorGroups.size(); i++) {
                    if (i != clicked && Util.isNotEmpty(model.indicatorGroups.get(i).children)) {
                        for (int k = 0; k < model.indicatorGroups.get(i).children.size(); k++) {
                            model.indicatorGroups.get(i).children.get(k).selected = false;
                        }
                    }
                }
            }
        } else {
            if (model.indicatorGroups.get(clicked).hasSelectedChild()) {
                model.indicatorGroups.get(0).selected = false;
            }
        }
    }

    private void updateSelectedCount() {
        // Shows the number of entries now in goodsList. It runs right after refreshStocks clears
        // that list and again when the request ends.
        headerBinding.tvSelectedCount.setText("已选条件" + " (" + model.goodsList.size() + "只" + ")");
    }

    /**
     * 加载可视区域个股对应的股票数据
     *
     * @param force 强制加载
     */
    private void loadVisibleGoods(boolean force) {
        // Without force, data loads only while the list is at rest. The scroll listener and
        // onPageVisible pass false; the sort callback passes true.
        if (!force && scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // Adapter positions count the header view, so the header count is subtracted to get
        // indexes into the goods data. With one header, first visible 0 and last visible 6, start
        // becomes -1 and is clamped to 0, and end becomes 5.
        int start = layoutManager.findFirstVisibleItemPosition() - model.goodsAdapter.getHeaderLayoutCount();
        int end = layoutManager.findLastVisibleItemPosition() - model.goodsAdapter.getHeaderLayoutCount();
        start = start < 0 ? 0 : start;
        end = end < 0 ? 0 : end;
        // The callback passed here is a bare DataCallback, so this page does nothing with the
        // reply itself.
        model.requestGoodsData(new DataCallback<>(), start, end);
    }

    /**
     * Returns the value of the first selected period, or 10 when none is selected; once any period
     * has been chosen, the period click handler keeps exactly one selected.
     */
    private int getSelectedBand() {
        for (FilterItem item : model.periodItems) {
            if (item.selected) {
                return item.value;
            }
        }
        return 10;
    }

    /**
     * Collects the values of the chosen bands. The item with value 0 acts as "all": when it is
     * selected, every later item counts regardless of its own flag. Because the flag is read in
     * list order, only items after the value-0 item are affected. For example, values 0,1,2,3 with
     * 0 selected give {1,2,3}, with only 2 selected give {2}, and with nothing selected give null
     * rather than an empty array.
     */
    private int[] getSelectedBands() {
        List<Integer> selected = new ArrayList<Integer>();
        boolean isSelectAll = false;
        for (FilterItem item : model.bandItems) {
            int value = item.value;
            if (value == 0) {
                isSelectAll = item.selected;
            } else {
                if (isSelectAll) {
                    selected.add(value);
                } else {
                    if (item.selected) {
                        selected.add(value);
                    }
                }
            }
        }

        if (Util.isNotEmpty(selected)) {
            int[] arrays = new int[selected.size()];
            for (int i = 0; i < selected.size(); i++) {
                arrays[i] = selected.get(i);
            }
            return arrays;
        }
        return null;
    }

    /**
     * Works like getSelectedBands one level down. A selected value-0 group adds the values of
     * every child of each later group; otherwise only the selected children count. Each group
     * other than the value-0 one has its children iterated, so each must hold a list. Returns null
     * when nothing is collected.
     */
    private int[] getSelectedIndicators() {
        List<Integer> selected = new ArrayList<Integer>();
        boolean isSelectAll = false;
        for (FilterItem item : model.indicatorGroups) {
            int value = item.value;
            if (value == 0) {
                isSelectAll = item.selected;
            } else {
                if (isSelectAll) {
                    for (FilterItem sub : item.children) {
                        selected.add(sub.value);
                    }
                } else {
                    for (FilterItem sub : item.children) {
                        if (sub.selected) {
                            selected.add(sub.value);
                        }
                    }
                }
            }
        }

        if (Util.isNotEmpty(selected)) {
            int[] arrays = new int[selected.size()];
            for (int i = 0; i < selected.size(); i++) {
                arrays[i] = selected.get(i);
            }
            return arrays;
        }
        return null;
    }

    private int getSelectedCpx() {
        // Returns the value of the first selected cpx item, or 0 once the cpx selection has been
        // cleared.
        for (FilterItem item : model.cpxItems) {
            if (item.selected) {
                return item.value;
            }
        }
        return 0;
    }

    /**
     * Joins each id array with commas, so {3,7,9} becomes "3,7,9", and an array for which
     * Util.isNotEmpty is false leaves an empty string. Strategy ids are recorded under value,
     * indicator ids under band and the period under time, with type and cpx under their own keys.
     */
    private void trackStockRequest(int[] strategyIds, int[] indicatorIds, int period, int type, int cpx) {
        StringBuffer strategyBuff = new StringBuffer();
        StringBuffer indicatorBuff = new StringBuffer();

        if (Util.isNotEmpty(strategyIds)) {
            for (int i = 0; i < strategyIds.length; i++) {
                if (i == 0) {
                    strategyBuff.append(strategyIds[i]);
                } else {
                    strategyBuff.append(",");
                    strategyBuff.append(strategyIds[i]);
                }
            }
        }

        if (Util.isNotEmpty(indicatorIds)) {
            for (int i = 0; i < indicatorIds.length; i++) {
                if (i == 0) {
                    indicatorBuff.append(indicatorIds[i]);
                } else {
                    indicatorBuff.append(",");
                    indicatorBuff.append(indicatorIds[i]);
                }
            }
        }

        AnalysisUtil.addEventRecord(
                EventId.getInstance().StrategyRadar_Filt_RequestStocks,
                getPageId(),
                AnalysisUtil.getJsonString(
                        "type",
                        type,
                        "value",
                        strategyBuff.toString(),
                        "band",
                        indicatorBuff.toString(),
                        "time",
                        period,
                        "cpx",
                        cpx));
    }

    private String getPageId() {
        return PageId.getInstance().StrategyRadar_Filt;
    }

    @Override
    public void onPageCreate() {
        // Order matters here: the model must exist before initList takes its adapter, and
        // initHeader must create headerBinding before initPeriodSelector reads its views.
        pageBinding = (PageStrategyFiltBinding) inflateBinding(R.layout.page_strategy_filt);
        model = new StrategyFiltModel();

        initList();
        initHeader();
        initPeriodSelector();
    }

    @Override
    protected void onPageStay(long pageId) {
        super.onPageStay(pageId);
        // Records a page-stay event under this page's analytics id.
        AnalysisUtil.addPageRecord(pageId, getPageId(), null);
    }

    @Override
    protected void onInitData() {
        // Adds the header as the list's first row, which is the offset loadVisibleGoods subtracts.
        model.goodsAdapter.addHeaderView(headerBinding.getRoot());
        pageBinding.setModel(model);
        headerBinding.setStrategyModel(model);

        updateSelectedCount();

        // The first stock request is silent, so no analytics event is recorded for the initial
        // load.
        refreshStocks(true);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> presenter = new ArrayList<BaseViewModel>();
        // The model is registered as this page's only lifecycle helper.
        presenter.add(model);
        return presenter;
    }

    @Override
    protected void onInitViews() {
        // Each RefreshEvent posted on the bus makes the model refresh on the main thread; the
        // subscription ends when the page's fragment is destroyed.
        RxBus.getInstance()
                .toObservable(RefreshEvent.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new RxConsumer<RefreshEvent>() {
                            @Override
                            public void onEvent(RefreshEvent event) {
                                model.refresh();
                            }
                        });
    }

    @Override
    public void onPageVisible() {
        super.onPageVisible();
        // The load is not forced, so a page that becomes visible mid-scroll waits until the scroll
        // settles.
        loadVisibleGoods(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_band1:
            case R.id.tv_band2:
            case R.id.tv_band3:
                // Only the three sort headers are routed to the picker, keyed by their view id.
                periodPicker.onItemClick(v.getId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
        // Pairs with the model.refresh call in onPageResume, so refreshing stops while the page is
        // paused.
        model.stopRefresh();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // lazyLoad runs only the first time the page resumes, while the model refresh runs on
        // every resume.
        if (!getLazyLoaded()) {
            lazyLoad();
        }
        model.refresh();
    }
}

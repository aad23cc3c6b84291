/*
 * Shows one trading day's board statistics and a sortable stock list for one of eight filter tabs.
 * Tab taps, a date picked from a calendar limited to the last six months, and pull-down all call
 * loadData, which asks DabanshenqiViewModel.requestData for the chosen date and filter and then
 * recomputes isListEmpty. Header taps only re-sort rows already loaded, and the periodic auto
 * refresh updates quotes through refreshGoodsInfo. In onCreateView the view model and field
 * selector must exist before selectGroup(0) runs, because it reads the groups and resets the
 * selector.
 */
package cn.galvizo.acg.act.market.suspensionAnalyze.dabanshenqi;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.PickerDialogs;

import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.suspensionAnalyze.item.DescriptionItem;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.BubbleTextBuilder;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.InfoEmptyViewBinding;
import cn.galvizo.emstock.databinding.PageDabanshengqiBinding;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.http.ApiResult;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DabanshenqiPage extends BindingPageImpl implements View.OnClickListener {

    private PageDabanshengqiBinding binding;
    private DabanshenqiViewModel viewModel;
    /**
     * Date picker built on the first calendar tap and reused afterwards, so its allowed range is
     * the one computed at that first creation.
     */
    private TimePickerView timePicker;
    /**
     * Styles the three sortable list headers and reports header taps; created in
     * initFieldSelector, which must run before selectGroup resets it.
     */
    private HeaderStyler fieldSelector;

    private String getPageId() {
        return PageId.getInstance().SuspensionInfo_Dabanshengqi;
    }

    /**
     * Header cells for the second to fourth columns, gathered once on the first selectGroup call
     * and paired with fieldList entries 1 to 3 of the active group.
     */
    private TextView[] headerViews;

    @Override
    protected void onInitViews() {
        // Attaches the view model to the layout so its observable fields drive the bound views.
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onInitData() {
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The view model is the only lifecycle helper this page hands to its base class.
        List<BaseViewModel> viewModels = new ArrayList<>();
        viewModels.add(viewModel);
        return viewModels;
    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        // Auto refresh only updates quotes and re-sorts rows already shown; it does not reload the
        // board list, and the NoopObserver ignores the outcome.
        viewModel.refreshGoodsInfo(new NoopObserver<>());
    }

    @Override
    public void onCreateView() {
        binding = (PageDabanshengqiBinding) inflateBinding(R.layout.page_dabanshengqi);
        viewModel = new DabanshenqiViewModel();

        bindClicks();
        // initFieldSelector must come before selectGroup(0), which calls fieldSelector.reset;
        // group 0 is the first tab's field set.
        initFieldSelector();
        selectGroup(0);
        initRecyclerView();
    }

    /**
     * The calendar tap goes through RxView with throttleFirst, so taps within 500 ms of an
     * accepted one are dropped and the picker is not opened twice; the eight tabs are handled by
     * onClick's RadioButton branch.
     */
    private void bindClicks() {
        // 日历选择
        RxView.clicks(binding.calendarBinding.ivCalendar)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // 往前找历史数据，6个月内
                        Calendar minDate = DateUtils.getServerDateFixed(DateUtils.BEIJI_TIMEZONE);
                        minDate.add(Calendar.MONTH, -6);

                        // Preselect the day already loaded; without a positive stored timestamp
                        // the picker gets null.
                        Calendar selectedDate = null;
                        if (viewModel.selectedDate != null && viewModel.selectedDate.get() > 0) {
                            selectedDate = DateUtils.getCalendar(viewModel.selectedDate.get());
                        }

                        if (timePicker == null) {
                            timePicker = PickerDialogs.showDatePicker(getActivity(), minDate, selectedDate, new TimePickerView.OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    long time = date.getTime();
                                    // A picked day replaces the loaded one: stored in
                                    // selectedDate, old rows cleared, data reloaded for that date,
                                    // and the choice logged with the formatted date.
                                    if (time > 0) {
                                        viewModel.selectedDate.set(date.getTime());
                                        // Clearing first lets loadData see an empty list and set
                                        // isListEmpty to false while the request for the new day
                                        // runs.
                                        clearStocks();
                                        loadData();
                                        AnalysisUtil.addEventRecord(EventId.getInstance().SuspensionInfo_Dabanshengqi_ClickCalender,
                                                getPageId(), AnalysisUtil.getJsonString("date", DateUtils.formatInfoDate(viewModel.selectedDate.get(), DateUtils.mFormatDay)));
                                    }
                                }
                            });
                        } else {
                            // Later taps reuse the cached picker and only move its selection to
                            // the loaded day.
                            timePicker.setDate(selectedDate);
                            timePicker.show();
                        }
                    }
                });

        // 按钮标签切换
        binding.rbTab1.setOnClickListener(this);
        binding.rbTab2.setOnClickListener(this);
        binding.rbTab3.setOnClickListener(this);
        binding.rbTab4.setOnClickListener(this);
        binding.rbTab5.setOnClickListener(this);
        binding.rbTab6.setOnClickListener(this);
        binding.rbTab7.setOnClickListener(this);
        binding.rbTab8.setOnClickListener(this);

        binding.ivRight.setOnClickListener(this);

        binding.flContainer.setOnClickListener(this);
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewModel.adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The goods list is rebuilt from stockList in its current, possibly re-sorted
                // order, so position matches the tapped row in the quote screen's list.
                List<Goods> goodsList = new ArrayList<>();
                for (DescriptionItem data : viewModel.stockList) {
                    goodsList.add(data.goods);
                }
                QuoteHomeAct.launchAtIndex(getContext(), goodsList, position);

                // The range check guards only the analytics record, which reads the tapped goods
                // and the current tab label.
                if (position >= 0 && position < goodsList.size()) {
                    AnalysisUtil.addEventRecord(EventId.getInstance().SuspensionInfo_Dabanshengqi_ClickListItem,
                            getPageId(), AnalysisUtil.getJsonString("goodsId", goodsList.get(position).getGoodsId()
                                    , "name", goodsList.get(position).goodsName, "type", viewModel.selectedLabel));
                }
            }
        });

        binding.recyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, ThemeUtil.getTheme().dividerColor));

        // 自定义空布局
        InfoEmptyViewBinding emptyViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.info_empty_view, null, false);
        emptyViewBinding.getRoot().setBackgroundColor(ThemeUtil.getTheme().bgColor);
        emptyViewBinding.setVariable(241, viewModel.isListEmpty);
        emptyViewBinding.setEmptyText("无符合条件个股");
        viewModel.adapter.setEmptyView(emptyViewBinding.getRoot());

        binding.recyclerView.setAdapter(viewModel.adapter);

        //可用于重新定义刷新对象，调整显示风格
        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getActivity()));
        // Only pull-down is enabled; requestData loads the whole list in one reply, with no
        // paging.
        binding.refreshLayout.setPullUpEnable(false);
        binding.refreshLayout.setPullDownEnable(true);
        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                loadData();

                // The refresh header closes after a fixed 500 ms, independent of when the request
                // started by loadData finishes.
                Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleObserver<Long>() {
                            @Override
                            public void onNext(Long aLong) {
                                binding.refreshLayout.finishRefresh(0);
                            }
                        });
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The view model skips quote refreshes while this state is anything other than
                // idle.
                viewModel.setScrollState(newState);
            }
        });
    }

    /**
     * Switches header and sort state to the group at index id, 0 to 7, in viewModel.groups. Sort
     * starts from the group's defaultSpanCount and pendingField; for index 3, built from group id
     * 142, pendingField is the fourth field instead of the second.
     */
    private void selectGroup(int id) {
        viewModel.currentGroup = viewModel.groups.get(id);
        viewModel.sortOrder = viewModel.currentGroup.defaultSpanCount;
        viewModel.sortField = viewModel.currentGroup.pendingField;

        // reset drops the previous group's headers before the three new ones are added.
        fieldSelector.reset();

        if (headerViews == null) {
            headerViews = new TextView[3];
            headerViews[0] = binding.headerBinding.secondText;
            headerViews[1] = binding.headerBinding.thirdText;
            headerViews[2] = binding.headerBinding.fourthText;
        }
        for (int i = 0; i < headerViews.length; i++) {
            // Header i shows field i + 1, so fieldList entry 0 never becomes a sortable header;
            // the tag lets the click listener recover the field.
            FieldModel field = viewModel.currentGroup.fieldList.get(i + 1);
            headerViews[i].setTag(R.id.tag_dat, field);

            // Widths come from the group; for group id 145 the third width is 0.
            fieldSelector.addHeader(headerViews[i], viewModel.currentGroup.widths[i], field.getName());
            // default sort ui
            if (viewModel.currentGroup.currentField != null
                    && viewModel.currentGroup.currentField.getParam() != -99999) {
                // An arrow is drawn only on the header whose param equals
                // currentGroup.currentField's; a null currentField, or one with param -99999,
                // leaves every header unmarked.
                if (viewModel.currentGroup.currentField.getParam() == field.getParam()) {
                    fieldSelector.setSortState(headerViews[i], viewModel.currentGroup.spanCount);

                }
            }
        }

        // Header taps re-sort only the rows already loaded, in place, with the tapped field and
        // the direction HeaderStyler reports; no request is sent. Each selectGroup call replaces
        // this listener.
        fieldSelector.setOnHeaderClickListener(new HeaderStyler.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(TextView textView, int desc) {
                viewModel.cancelAll();
                viewModel.sortField = (FieldModel) textView.getTag(R.id.tag_dat);
                viewModel.sortOrder = desc;
                viewModel.sortStockList(viewModel.stockList);
                viewModel.adapter.notifyDataSetChanged();
            }
        });
    }

    private void initFieldSelector() {
        // Selected and unselected header text share one color, all arrows share another, and the
        // asc/desc labels are empty strings.
        fieldSelector = new HeaderStyler();
        fieldSelector.setTextColor(ThemeUtil.getTheme().headerTextColor);
        fieldSelector.setSelectedTextColor(ThemeUtil.getTheme().headerTextColor);

        fieldSelector.setArrowColor(ThemeUtil.getTheme().headerIconColor);
        fieldSelector.setAscArrowColor(ThemeUtil.getTheme().headerIconColor);
        fieldSelector.setDescArrowColor(ThemeUtil.getTheme().headerIconColor);

        fieldSelector.setAscText("");
        fieldSelector.setDescText("");
    }

    /**
     * Empties both the shown rows and the goods used for quote refreshes, so refreshGoodsInfo has
     * nothing to update until a new reply arrives.
     */
    private void clearStocks() {
        viewModel.stockList.clear();
        viewModel.goodsItems.clear();
        viewModel.adapter.notifyDataSetChanged();
    }

    /**
     * 拉取服务器数据
     */
    private void loadData() {
        // With no rows yet, isListEmpty stays false while the request runs; it is set from the
        // real list only once the request emits or fails.
        if (Util.isEmpty(viewModel.stockList)) {
            viewModel.isListEmpty.set(false);
        }

        // Success and error both end by recomputing isListEmpty from stockList; a reply for a tab
        // no longer selected arrives as an error and leaves the current rows untouched. The date
        // argument is the selected timestamp formatted with DateUtils.mFormatDay and parsed by
        // Integer.valueOf, so that format must yield only digits.
        viewModel.requestData(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult apiResult) {
                // 更新UI
                viewModel.isListEmpty.set(Util.isEmpty(viewModel.stockList));
            }

            @Override
            public void onError(Throwable e) {
                viewModel.isListEmpty.set(Util.isEmpty(viewModel.stockList));
            }

            @Override
            public void onComplete() {

            }
        }, Integer.valueOf(DateUtils.formatInfoDate(viewModel.selectedDate.get(), DateUtils.mFormatDay)));
    }

    @Override
    public void onClick(View v) {
        // Two tip icons show explanatory bubbles and log a tap, any RadioButton is treated as a
        // filter tab, and other clicks do nothing here.
        if (v.getId() == R.id.iv_add_stock_bubble) { // 首板后平均涨幅指标附加说明
            new BubbleTextBuilder(v.getContext())
                    .setFillColor(ThemeUtil.getTheme().tipBgColor)
                    .setTextSize(ResUtil.getRDimensionPixelSize(2131167635))
                    .setText("首板后平均涨幅统计：统计个股范围，是近20个交易日，首板涨停的个股，起始价是首板收盘价，以期间最高价计算，剔除全天一字板个股")
                    .setLeftMargin(ResUtil.dip2px(35.0f))
                    .setRightMargin(ResUtil.dip2px(35.0f))
                    .setLineSpacing(0.0f, 1.3f)
                    .setOffset(-ResUtil.dip2px(5.0f), -ResUtil.dip2px(7.0f))
                    .setPadding(ResUtil.dip2px(14.0f))
                    .showAt(v);

            AnalysisUtil.addEventRecord(EventId.getInstance().SuspensionInfo_Dabanshengqi_ClicTip, getPageId(), null);
        } else if (v.getId() == R.id.iv_left_icon) {
            // 封板率
            new BubbleTextBuilder(v.getContext())
                    .setFillColor(ThemeUtil.getTheme().tipBgColor)
                    .setTextSize(ResUtil.getRDimensionPixelSize(2131167635))
                    .setText("封板率：封板数/触板数*100%    * 不含ST股")
                    .setLeftMargin(ResUtil.dip2px(35.0f))
                    .setRightMargin(ResUtil.dip2px(3.0f))
                    .setLineSpacing(0.0f, 1.3f)
                    .setPadding(ResUtil.dip2px(14.0f))
                    .showAt(binding.ivLeft);
            AnalysisUtil.addEventRecord(EventId.getInstance().SuspensionInfo_Dabanshengqi_ClickFblTipBtn, getPageId(), null);
        } else if (v instanceof RadioButton) {
            RadioButton rb = (RadioButton) v;

            // The tabs sit in two RadioGroups, so both are cleared and the tapped button
            // rechecked, leaving one checked tab across the two rows.
            binding.rgTop.clearCheck();
            binding.rgBottom.clearCheck();
            rb.setChecked(true);

            int id = v.getId();
            // rb_tab_1 to rb_tab_8 map to filterIndex 0 to 7; an unmatched id keeps the previous
            // filterIndex.
            switch (id) {
                case R.id.rb_tab_1:
                    viewModel.filterIndex = 0;
                    break;
                case R.id.rb_tab_2:
                    viewModel.filterIndex = 1;
                    break;
                case R.id.rb_tab_3:
                    viewModel.filterIndex = 2;
                    break;
                case R.id.rb_tab_4:
                    viewModel.filterIndex = 3;
                    break;
                case R.id.rb_tab_5:
                    viewModel.filterIndex = 4;
                    break;
                case R.id.rb_tab_6:
                    viewModel.filterIndex = 5;
                    break;
                case R.id.rb_tab_7:
                    viewModel.filterIndex = 6;
                    break;
                case R.id.rb_tab_8:
                    viewModel.filterIndex = 7;
                    break;
                default:
                    break;
            }

            // 切换按钮，清空原有数据
            clearStocks();
            // selectGroup must run before loadData, because convertToData copies
            // currentGroup.fieldList into each new row.
            selectGroup(viewModel.filterIndex);
            loadData();

            // The label is stored only after the request starts; the list-click and tab events
            // read it.
            viewModel.selectedLabel = rb.getText().toString();
            AnalysisUtil.addEventRecord(EventId.getInstance().SuspensionInfo_Dabanshengqi_ClickBtn,
                    getPageId(), AnalysisUtil.getJsonString("btn", viewModel.selectedLabel));
        }
    }

    /**
     * 列表为空时拉取数据，并开启自动刷新
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Util.isEmpty(viewModel.stockList)) {
            loadData();
        }

        // autoRefreshing, inherited from the base page, is checked so a repeated resume does not
        // start auto refresh again while it is set.
        if (!autoRefreshing) {
            startDefaultAutoRefresh();
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Logs how long the page stayed visible under this page id.
        AnalysisUtil.addPageRecord(duration, getPageId(), null);
    }
}

/*
 * Shows one query list that loads pages of records from SimulateQueryModel.query for a date range
 * taken from two text fields. search checks the range, clears the list and calls loadRangeData for
 * the first batch. Scrolling to the end calls loadMore, and a pull-down calls refresh; both pass
 * the stored range and the running offset loadedCount. Each successful call reports the number of
 * records it received in ApiResult.data, and a batch of 30 or more keeps load-more enabled.
 * setArguments stores the business type, which initView copies into the model's queryType, and
 * that type drives the empty-view text and analytics.
 */
package cn.galvizo.acg.act.em.simulate.query;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.DialogHelper;
import app.dialog.PickerDialogs;

import cn.galvizo.acg.act.em.simulate.positions.SimulatePositionDetailAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.simulate.SimulateQryInfo;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewSimulatetradeQryListBinding;
import cn.galvizo.emstock.databinding.PageSimulateQueryListBinding;
import cn.galvizo.sky.libs.http.ApiResult;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import nano.BusinessResponse.Business_Response.Business;

/**
 * 模拟交易查询列表
 */
public class SimulateQueryListPage extends BindingPageImpl implements View.OnClickListener {
    /**
     * This sentinel means no checked range has been stored yet; loadRangeData and refresh do
     * nothing until search stores real dates.
     */
    private final int emptyValue = -1;
    private SimulateQueryModel viewModel;
    private PageSimulateQueryListBinding binding;
    // 已请求到的数据条数
    private int loadedCount = 0;
    // 开始时间
    private int startDate = emptyValue;
    // 结束时间
    private int endDate = emptyValue;
    // 2-委托查询
    // 1-成交查询
    // 3-转账流水
    private int businessType = 2;

    @Override
    public void initView() {
        // businessType must already be set by setArguments; otherwise the model gets the default
        // type 2.
        binding = (PageSimulateQueryListBinding) inflateBinding(R.layout.page_simulate_query_list);
        viewModel = new SimulateQueryModel();

        viewModel.queryType.set(businessType);
        initList();
    }

    private void initList() {
        // Every child click casts the row's data to Business, so clickable rows must carry
        // Business data.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Business v = (Business) ((SimulateQryInfo) adapter.getData().get(position)).getData();
                switch (view.getId()) {
                    case R.id.lay_root://点击
                        // A row expands only if GoodsUtil does not class its exchange and category
                        // as "others" and its category is nonzero.
                        if (!GoodsUtil.isOthers(v.getExchange(), v.getCategory()) && v.getCategory() != 0) {
                            toggleSelection(position);
                        }
                        break;
                    case R.id.tv_to_detail://跳转明细
                        AnalysisUtil.addEventRecord(EventId.getInstance().SimulateTrade_IntoInfo, PageId.getInstance().SimulateTrade_Query, AnalysisUtil.getJsonString("goodsId", v.getStockCode()));
                        SimulatePositionDetailAct.startWithReset(getHostActivity(), v.getStockCode(), v.getResetno());
                        break;
                    case R.id.tv_to_quote://跳转行情
                        AnalysisUtil.addEventRecord(EventId.getInstance().SimulateTrade_IntoGoods, PageId.getInstance().SimulateTrade_Query, AnalysisUtil.getJsonString("goodsId", v.getStockCode()));
                        openGoodsQuote(position);
                        break;
                }
            }
        });

        // Pull-up on the refresh layout is turned off because paging is driven by the adapter's
        // load-more footer.
        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getHostActivity()));
        binding.refreshLayout.setPullUpEnable(false);
        viewModel.adapter.setEmptyView(createEmptyView());
        viewModel.adapter.setLoadMoreView(new PinnedLoadMoreView());
        viewModel.adapter.setEnableLoadMore(true);

        bindListeners();
    }


    /**
     * 查询
     */
    private void search() {
        //停止滑动
        binding.recyclerView.stopScroll();
        // The expansion is cleared before the list is replaced, so no old index points into the
        // new data.
        viewModel.adapter.selectedPosition = -1;

        String startDateStr = binding.calendar.tvBeginDate.getText().toString();
        String endDateStr = binding.calendar.tvEndDate.getText().toString();
        // 查询时转换成yyyyMMdd的整型(去掉'-')
        if (TextUtils.isEmpty(startDateStr)) {
            DialogHelper.showToast(ResUtil.getRString(R.string.simulate_query_start_date_empty));
            return;
        } else {
            if (TextUtils.isEmpty(endDateStr)) {
                DialogHelper.showToast(ResUtil.getRString(R.string.simulate_query_end_date_empty));
                return;
            }
        }

        // After the dashes are removed, both dates are yyyyMMdd integers, so numeric order equals
        // date order. For example, 20200731 is less than 20200802, and swapping them is rejected.
        int start = DataUtils.convertToInt(startDateStr.replaceAll("-", ""));//20200802
        int end = DataUtils.convertToInt(endDateStr.replaceAll("-", ""));

        if (start > end) {
            DialogHelper.showToast(ResUtil.getRString(R.string.simulate_query_date_range_invalid));
            return;
        }
        // The range is stored only after it passes the checks, so a rejected search leaves the
        // previous range in use for refresh and load-more.
        startDate = start;
        endDate = end;

        // The offset goes back to 0, and the old rows are removed with a matching range
        // notification before the new query, so the first batch starts from the top.
        loadedCount = 0;
        if (viewModel.records.size() > 0) {
            int size = viewModel.records.size();
            viewModel.records.clear();
            viewModel.adapter.notifyItemRangeRemoved(0, size);
        }

        // Pull-down stays off from onInitViews until a search has stored a range.
        binding.refreshLayout.setPullDownEnable(true);
        loadRangeData();
    }

    /**
     * 加载区间数据
     */
    private void loadRangeData() {
        // This guard keeps queries from running with the -1 sentinel dates.
        if (startDate == emptyValue || endDate == emptyValue) return;

        binding.progressBar.setVisibility(View.VISIBLE);
        viewModel.loading.set(true);
        viewModel.adapter.setEnableLoadMore(true);

        // The last argument is the offset; after a new search it is 0.
        viewModel.query(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult value) {
                if (value.code == 0) {
                    // data holds the batch size, which is added to the offset. For example, a
                    // batch of 30 moves the offset to 30 and keeps load-more on. A batch of 12
                    // ends paging, and the footer is also disabled if the rows don't fill the
                    // screen.
                    int tmp = (Integer) value.data;
                    loadedCount += tmp;
                    if (tmp >= 30) {
                        viewModel.adapter.loadMoreComplete();
                    } else {
                        viewModel.adapter.loadMoreEnd();
                        viewModel.adapter.disableLoadMoreIfNotFullPage();
                    }
                } else {
                    // A nonzero code only shows the server message; the progress bar is hidden by
                    // onComplete or onError.
                    if (!TextUtils.isEmpty(value.message)) {
                        DialogHelper.showToast(value.message);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                viewModel.loading.set(false);
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {

                viewModel.loading.set(false);
                binding.progressBar.setVisibility(View.GONE);
            }
        }, startDate, endDate, loadedCount);
    }

    /**
     * 加载更多
     */
    private void loadMore() {

        // This continues from loadedCount, so each batch asks for the records after everything
        // counted so far.
        viewModel.loading.set(true);

        viewModel.query(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult value) {
                if (value.code == 0) {
                    int tmp = (Integer) value.data;
                    loadedCount += tmp;
                    if (tmp >= 30) {
                        viewModel.adapter.loadMoreComplete();
                    } else {
                        viewModel.adapter.loadMoreEnd();
                    }
                } else {
                    // An error code ends load-more, so the footer stops asking for more pages.
                    viewModel.adapter.loadMoreEnd();
                    if (!TextUtils.isEmpty(value.message)) {
                        DialogHelper.showToast(value.message);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A thrown error marks the footer as failed rather than ended, so load-more is not
                // closed for good.
                viewModel.adapter.loadMoreFail();
                viewModel.loading.set(false);
            }

            @Override
            public void onComplete() {
                viewModel.loading.set(false);
            }
        }, startDate, endDate, loadedCount);
    }

    /**
     * 下拉刷新
     */
    private void refresh() {
        // When no range is stored, the pull is closed at once with the same code used for the
        // failure paths below.
        if (startDate == emptyValue || endDate == emptyValue) {
            binding.refreshLayout.finishRefresh(1);
            return;
        }

        // The offset restarts at 0, but the records list is not cleared here as it is in search.
        loadedCount = 0;
        viewModel.loading.set(true);
        viewModel.adapter.setEnableLoadMore(true);

        viewModel.query(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult value) {

                if (value.code == 0) {
                    int tmp = (Integer) value.data;
                    loadedCount += tmp;
                    if (tmp >= 30) {
                        viewModel.adapter.loadMoreComplete();
                    } else {
                        viewModel.adapter.loadMoreEnd();
                        viewModel.adapter.disableLoadMoreIfNotFullPage();
                    }
                } else {
                    binding.refreshLayout.finishRefresh(1);
                    if (!TextUtils.isEmpty(value.message)) {
                        DialogHelper.showToast(value.message);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                binding.refreshLayout.finishRefresh(1);
            }

            @Override
            public void onComplete() {
                binding.refreshLayout.finishRefresh(0);
            }
        }, startDate, endDate, loadedCount);
    }

    private void bindListeners() {
        // onLoadMore is left empty because pull-up is disabled in initList.
        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });

        // Scrolling to the footer calls loadMore with the current range and offset.
        viewModel.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, binding.recyclerView);
    }

    /**
     * The field's current text is passed on so the picker opens on the date already shown.
     */
    private void showDatePicker(boolean isStartTime) {
        String currentDate = "";
        if (isStartTime) {
            currentDate = binding.calendar.tvBeginDate.getText().toString();
        } else {
            currentDate = binding.calendar.tvEndDate.getText().toString();
        }

        showDatePickerDialog(isStartTime, currentDate);
    }

    private void showDatePickerDialog(boolean isStartTime, String currentDate) {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeZone(DateUtils.BEIJI_TIMEZONE);

        // For example, "2020-08-02" becomes "20200802", which gives year 2020, month 8 - 1 = 7
        // (Calendar months start at 0) and day 2. An empty field falls back to the current fixed
        // time, minus five days for the start field, which matches formatDate's defaults.
        String today = currentDate.replaceAll("-", "");
        if (today != null && today.length() > 0) {
            selectedDate.set(Calendar.YEAR, DataUtils.convertToInt(today.substring(0, 4)));
            selectedDate.set(Calendar.MONTH, DataUtils.convertToInt(today.substring(4, 6)) - 1);
            selectedDate.set(Calendar.DAY_OF_MONTH, DataUtils.convertToInt(today.substring(6, 8)));
            selectedDate.set(Calendar.HOUR_OF_DAY, 3);
        } else {
            selectedDate.setTimeInMillis(DateUtils.getTimestampFixed());
            if (isStartTime) {
                selectedDate.add(Calendar.DAY_OF_MONTH, -5);
            }
        }

        // This local variable shadows the startDate field and only sets the earliest date the
        // picker allows, one year before the current fixed time.
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeZone(DateUtils.BEIJI_TIMEZONE);
        startDate.setTimeInMillis(DateUtils.getTimestampFixed());
        startDate.add(Calendar.YEAR, -1); // 一年前

        PickerDialogs.showDatePicker(getHostActivity(), startDate, selectedDate, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A pick only rewrites the field text; the new range takes effect on the next
                // search.
                if (isStartTime) {
                    binding.calendar.tvBeginDate.setText(DateUtils.mFormatDayY_M_D.format(date));
                } else {
                    binding.calendar.tvEndDate.setText(DateUtils.mFormatDayY_M_D.format(date));
                }
            }
        });
    }


    /**
     * Builds a Goods entry for each record of type 1 and maps the tapped position to its index in
     * that filtered list. For example, records of types [-100, 1, 1, 3] with position 2 give two
     * goods and newPosition 1. If the position is not a type-1 record, newPosition stays 0.
     */
    private void openGoodsQuote(int position) {

        if (viewModel.records.size() <= 0) {
            return;
        }
        // 将可以跳转行情的放进数组里
        ArrayList<Goods> list = new ArrayList<>();
        int newPosition = 0;

        for (int i = 0; i < viewModel.records.size(); i++) {
            if (viewModel.records.get(i).getType() == 1) {
                Business v = (Business) viewModel.records.get(i).getData();
                Goods goods = new Goods(v.getStockCode());
                goods.setValue(1, v.getCodeName());
                goods.setValue(0, v.getStockName());
                goods.setExchange(v.getExchange());
                goods.setCategory(v.getCategory());

                list.add(goods);
                if (position == i) {
                    newPosition = list.size() - 1;
                }
            }
        }
        QuoteHomeAct.launchAtIndex(getHostActivity(), list, newPosition);

    }

    /**
     * 改变选中状态
     */
    private void toggleSelection(int position) {
        // Tapping the expanded row collapses it, and tapping another row moves the expansion
        // there. For example, with 3 selected, tapping 3 gives -1 and tapping 5 gives 5.
        if (viewModel.adapter.selectedPosition == -1) {
            viewModel.adapter.selectedPosition = position;
        } else {
            if (viewModel.adapter.selectedPosition == position) {
                viewModel.adapter.selectedPosition = -1;
            } else {
                viewModel.adapter.selectedPosition = position;
            }
        }

        // When the row is one or two places before the last visible row, the list scrolls to that
        // last row so the rows below come into view.
        if (position == binding.recyclerView.getLastVisiblePosition() - 1
                || position == binding.recyclerView.getLastVisiblePosition() - 2) {
            binding.recyclerView.smoothScrollToPosition(binding.recyclerView.getLastVisiblePosition());
        }

        // A full refresh redraws both the previously expanded row and the newly expanded one.
        viewModel.adapter.notifyDataSetChanged();
    }

    /**
     * Gives the analytics label for the page's query type; an unknown type gives an empty string.
     */
    private String getTypeName() {
        if (viewModel.queryType.get() == 1) {
            // 成交查询
            return "Deal";
        } else if (viewModel.queryType.get() == 2) {
            // 历史委托
            return "Entrust";
        } else if (viewModel.queryType.get() == 3) {
            // 转账流水
            return "Transfer";
        } else {
            return "";
        }
    }

    @Override
    protected void onInitViews() {
        // The date fields must be filled before search reads them. Pull-down is turned off first,
        // and search turns it back on once the range passes the checks.
        initDateFields();
        binding.refreshLayout.setPullDownEnable(false);
        //默认进行一次查询
        search();
        binding.setQueryModel(viewModel);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The model is returned as this page's lifecycle helper.
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", getTypeName());
        // The page stay record carries the query type label and the default simulated account's
        // id.
        jsonObject.put("accountId", SimulateInfo.getInstance().getDefaultAccount().accId);
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().SimulateTrade_Query, jsonObject.toString());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_begin_calendar_icon) {
            showDatePicker(true);
        } else if (v.getId() == R.id.tv_end_calendar_icon) {
            showDatePicker(false);
        } else if (v.getId() == R.id.tv_search) {
            search();
        }
    }

    /**
     * Returns the current fixed time, or five days before it when before is true, in the dashed
     * day format that search later strips.
     */
    private String formatDate(boolean before) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(DateUtils.BEIJI_TIMEZONE);
        calendar.setTimeInMillis(DateUtils.getTimestampFixed());
        if (before) calendar.add(Calendar.DAY_OF_MONTH, -5);
        return DateUtils.mFormatDayY_M_D.format(calendar.getTime());
    }

    /**
     * The default range runs from five days ago to today, and all three views route their clicks
     * to onClick.
     */
    private void initDateFields() {
        binding.calendar.tvBeginDate.setText(formatDate(true));
        binding.calendar.tvEndDate.setText(formatDate(false));
        binding.calendar.tvBeginDate.setOnClickListener(this);
        binding.calendar.tvEndDate.setOnClickListener(this);
        binding.calendar.tvSearch.setOnClickListener(this);
    }

    private View createEmptyView() {
        EmptyViewSimulatetradeQryListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getHostActivity()),
                R.layout.empty_view_simulatetrade_qry_list, null, false);
        // The hint text follows queryType. The loading observable is bound to the empty view so it
        // can show that a load is in progress.
        binding.tvEmpty.setText("当前无" + this.getEmptyHint() + "记录");
        binding.setVariable(BR.loading, viewModel.loading);
        return binding.getRoot();
    }

    /**
     * Gives the empty-view wording for the page's query type; an unknown type gives an empty
     * string.
     */
    private String getEmptyHint() {
        if (viewModel.queryType.get() == 1) {
            // 成交查询
            return "成交查询";
        } else if (viewModel.queryType.get() == 2) {
            // 历史委托
            return "委托查询";
        } else if (viewModel.queryType.get() == 3) {
            // 转账流水
            return "转账流水";
        } else {
            return "";
        }
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Bundle.getInt returns 0 when the key is absent, and 0 matches no branch in getTypeName
        // or getEmptyHint.
        businessType = args.getInt("business_type");
    }
}

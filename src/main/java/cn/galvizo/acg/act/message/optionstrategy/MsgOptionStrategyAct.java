/*
 * Shows strategy-hit stock logs for one day, lets the user pick another day or pull to refresh,
 * and opens a strategy pool or stock from a tapped entry. initView builds the binding, the view
 * model and the list, and reads an optional time extra into the view model's date. A fetch then
 * runs on every resume, on pull down and on each date pick. The view model owns the date, the
 * loading flag and the adapter. The activity wires the listeners and closes the pull-to-refresh
 * header from each request's observer.
 */
package cn.galvizo.acg.act.message.optionstrategy;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.PickerDialogs;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.value.detail.StrategyDetailHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyGroupInfo;
import cn.galvizo.acg.data.protocol.webapi.strategy.ZxgHitStrategyStockLogItemModel;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActMsgOptionStrategyBinding;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;

import com.bigkoo.pickerview.TimePickerView;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MsgOptionStrategyAct extends BindingActivityImpl {
    private ActMsgOptionStrategyBinding binding;

    private EmptyViewSimpleBinding emptyBinding;

    private MsgOptionStrategyModel viewModel;

    @Override
    public void initView() {
        super.initView();
        setBgColor(-2);

        binding = bindContentView(R.layout.act_msg_option_strategy);

        emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(this));

        // parseTimeArgument writes the view model's date and initRecyclerView reads its adapter
        // and loading flag, so the model must be created before either runs.
        viewModel = new MsgOptionStrategyModel();
        setTitleBarId(R.id.title_layout);

        parseTimeArgument();
        initRecyclerView();
        bindListeners();
    }

    /**
     * Reads the "time" extra that start() writes, a yyyyMMddHHmm string, and keeps only its
     * yyyyMMdd part as an int in the view model's date. With no extra, or when the conversion
     * throws, date keeps its value, which initData sets to 0, so the first request sends no date.
     */
    private void parseTimeArgument() {
        if (getIntent() == null || !getIntent().hasExtra("time")) {
            return;
        }

        String jstimeStr = getIntent().getStringExtra("time");
        try {
            viewModel.date.set(Util.parseInt(DateUtils.convert(jstimeStr, "yyyyMMddHHmm", "yyyyMMdd"), 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRecyclerView() {
        // Only pull down fetches; pull up is turned off because requestLogs loads the whole day's
        // log in one response.
        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(this));
        binding.refreshLayout.setPullDownEnable(true);
        binding.refreshLayout.setPullUpEnable(false);
        // The empty view shares the model's loading flag and is attached to the adapter, which
        // shows it while there are no rows.
        emptyBinding.setLoading(viewModel.loading);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());
        viewModel.adapter.bindToRecyclerView(binding.recyclerView);

    }

    private String getPageId() {
        return PageId.getInstance().Message_OptionStrategy;
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, getPageId(), null);
    }

    /**
     * A time of 0 adds no extra, so the screen opens on whichever day the server returns. Any
     * other value is passed as its decimal string and must read as yyyyMMddHHmm for
     * parseTimeArgument.
     */
    public static void start(Context context, long time) {
        Intent intent = new Intent(context, MsgOptionStrategyAct.class);
        if (time != 0) {
            intent.putExtra("time", "" + time);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    /**
     * Refetches the day the view model currently holds; the observer closes the pull header with 0
     * when data arrives and 1 on error.
     */
    private void refreshData() {
        viewModel.requestLogs(new SimpleObserver() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // 1: refresh failed
                binding.refreshLayout.finishRefresh(1);
            }

            @Override
            public void onNext(Object o) {
                // 0: refresh succeeded
                binding.refreshLayout.finishRefresh(0);
            }
        });
    }

    /**
     * The date is set before the fetch starts, so the view model's date check drops any reply for
     * an earlier date that is still in flight.
     */
    private void loadByDate(int date) {
        viewModel.requestLogsByDate(date, new SimpleObserver() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // 1: refresh failed
                binding.refreshLayout.finishRefresh(1);
            }

            @Override
            public void onNext(Object o) {
                // 0: refresh succeeded
                binding.refreshLayout.finishRefresh(0);
            }
        });
    }

    private void bindListeners() {

        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            // pull down
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                refreshData();
            }

            // pull up
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            }
        });

        // The view bound as backIcon opens the date picker; the screen is closed through the title
        // bar item with id 0 instead.
        Util.singleClick(binding.backIcon, view -> {
            onCalendarClick(view);
        });

        viewModel.adapter.setItemClickListener(new MsgOptonStrategyAdapter.ItemClickListener() {
            @Override
            public void onStrategyClick(ZxgHitStrategyStockLogItemModel item) {
                AnalysisUtil.addEventRecord(EventId.getInstance().Message_OptionStrategy_ClickStrategyPool, getPageId()
                        , AnalysisUtil.getJsonString("strategyId", item.strategyId, "poolId", item.stockPoolId));
                // The strategy detail screen takes a list of strategies, so the tapped one is
                // wrapped as a one-entry list and passed with its stock pool id.
                ArrayList<StrategyGroupInfo> strategies = new ArrayList<>();
                StrategyGroupInfo info = new StrategyGroupInfo();
                info.strategyName = item.strategyName;
                info.strategyId = item.strategyId;
                strategies.add(info);
                StrategyDetailHomeAct.startWithPool(MsgOptionStrategyAct.this, strategies, 0,0,item.stockPoolId);
            }

            @Override
            public void onStockClick(ZxgHitStrategyStockLogItemModel item) {
                AnalysisUtil.addEventRecord(EventId.getInstance().Message_OptionStrategy_ClickStock, getPageId()
                        , AnalysisUtil.getJsonString("goodsId", item.stock.id));
                // Flattens every row, in display order, into one goods list so the quote screen
                // can page through all logged stocks, starting at the tapped one. A stock logged
                // under several strategies appears once per log entry.
                List<Goods> gs = new ArrayList<>();
                for (List<ZxgHitStrategyStockLogItemModel> g : viewModel.adapter.getData()) {
                    for (ZxgHitStrategyStockLogItemModel i : g) {
                        gs.add(i.stock.localGoods);
                    }
                }
                QuoteHomeAct.launchAtGoods(MsgOptionStrategyAct.this, gs, item.stock.localGoods);
            }
        });

    }

    private void onCalendarClick(View view) {
        AnalysisUtil.addEventRecord(EventId.getInstance().Message_OptionStrategy_ClickCalendar, getPageId(), null);
        // The picker spans from one month before now up to now and opens on today, with all three
        // calendars in DateUtils.BEIJI_TIMEZONE.
        Calendar start = Calendar.getInstance(DateUtils.BEIJI_TIMEZONE);
        start.add(Calendar.MONTH, -1);
        Calendar current = Calendar.getInstance(DateUtils.BEIJI_TIMEZONE);
        Calendar end = Calendar.getInstance(DateUtils.BEIJI_TIMEZONE);

        PickerDialogs.showYearMonthDayPicker(this, start, current, end, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen day is formatted with mFormatDay and parsed to an int, with 0 as the
                // parse fallback, then handed to loadByDate as the model's yyyyMMdd date.
                int selectedDate = Util.parseInt(DateUtils.formatInfoDate(date.getTime(), DateUtils.mFormatDay), 0);
                loadByDate(selectedDate);
            }
        });


    }

    /**
     * The item ids matter: 0 is the left back view, which onMenuItemSelected answers with
     * finish(), and 1 is the centred title text.
     */
    @Override
    public boolean onConfigTitleBar(Bar titleBar, BarMenu menu) {
        View v = LayoutInflater.from(this).inflate(R.layout.layout_left_back, null);
        ViewItem item = new ViewItem(0, v);
        item.setTag(TitleBar.Region2.LEFT);
        menu.add(item);

        TextItem item3 = new TextItem(1, "自选+策略");
        item3.setTag(TitleBar.Region2.CENTER);
        menu.add(item3);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        int id = item.getResourceId();
        if (id == 0) {
            finish();
        }
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return Arrays.asList(viewModel);
    }

    @Override
    protected void onResume() {
        // Each resume reloads the day currently held, so returning from a strategy or quote screen
        // shows fresh logs for the same day.
        super.onResume();
        refreshData();
    }
}

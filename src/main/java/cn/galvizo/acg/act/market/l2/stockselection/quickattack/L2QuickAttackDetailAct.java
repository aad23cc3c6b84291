/*
 * Shows the stocks that one quick-attack strategy picked on a trading day, lets the user switch
 * days from a calendar, and opens a quote page for a tapped row. initView reads the id and name
 * extras into an L2QuickAttackDetailViewModel and then wires the list and the calendar icon to it.
 * onResume loads the detail while the list is empty and starts auto refresh. Each successful
 * detail load triggers a forced profit update, while an auto-refresh tick updates profits only
 * when scrollState says the list is idle. The view model owns the goods list and adapter that this
 * activity binds, clears and redraws.
 */
package cn.galvizo.acg.act.market.l2.stockselection.quickattack;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.PickerDialogs;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActL2QuickattackDetailBinding;
import cn.galvizo.emstock.databinding.EmptyLoadingTxtViewBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class L2QuickAttackDetailAct extends BindingActivityImpl {
    private L2QuickAttackDetailViewModel viewModel;
    private TimePickerView timePicker;
    private ActL2QuickattackDetailBinding binding;
    /**
     * Last scroll state the list reported; refreshProfit(false) returns early unless it is idle,
     * so periodic updates do not redraw rows while the user scrolls.
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    @Override
    protected void onInitViews() {
        // Hands the view model to the layout so its observable fields drive the bound views.
        binding.setQuickAttack(viewModel);
    }

    private void setupCalendarClick() {
        // throttleFirst lets through the first click in each 500 ms window and drops the rest, so
        // a quick double tap yields one picker action.
        RxView.clicks(binding.imageView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new SimpleObserver<Object>() {
            @Override
            public void onNext(Object o) {
                // The picker's end-calendar argument is the fixed server date in the Beijing time
                // zone, moved back six months on the next line.
                Calendar endCalendar = DateUtils.getServerDateFixed(DateUtils.BEIJI_TIMEZONE);
                endCalendar.add(Calendar.MONTH, -6);
                Calendar startCalendar = null;
                // Preselects the day currently shown; with no positive trade date the picker gets
                // null.
                if (viewModel.tradeDate != null && viewModel.tradeDate.get() > 0) {
                    startCalendar = DateUtils.getCalendar(viewModel.tradeDate.get());
                }
                // The picker is built once and then reused: later clicks only reset its date and
                // show it, so the selection callback below is the one registered at first
                // creation.
                if (timePicker == null) {
                    timePicker = PickerDialogs.showDatePicker(L2QuickAttackDetailAct.this, endCalendar, startCalendar, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            long tradeDate = date.getTime();
                            // Only a positive timestamp is applied; the list is cleared before the
                            // request so rows of the old day are not shown while the new day
                            // loads.
                            if (tradeDate > 0) {
                                viewModel.tradeDate.set(tradeDate);
                                clearGoods();
                                requestDetail();
                                // Logs the pick with the strategy title and the newly set date
                                // formatted as a day.
                                AnalysisUtil.addEventRecord(EventId.getInstance().Level2_Picking_DXCJDetail_ClickCalendar, PageId.getInstance().Level2_Picking_DXCJList_DXCJDetail, AnalysisUtil.getJsonString("name", viewModel.title, "date", DateUtils.formatInfoDate(viewModel.tradeDate.get(), DateUtils.mFormatDay)));
                            }

                        }
                    });
                } else {
                    timePicker.setDate(startCalendar);
                    timePicker.show();
                }
            }
        });

    }

    private void setupRecyclerView() {
        // 初始化列表
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter and its backing list belong to the view model, which replaces the list
        // contents on each detail load.
        binding.recyclerView.setAdapter(viewModel.adapter);
        binding.recyclerView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, ThemeUtil.getTheme().dividerColor));
        // The empty view gets viewModel.loadState, so it follows the loading state that loadDetail
        // sets and requestDetail resets.
        EmptyLoadingTxtViewBinding emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.empty_loading_txt_view, null, false);
        emptyBinding.setLoadingState(viewModel.loadState);
        emptyBinding.textView.setText("当日无股票入选");
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the row root react; the quote page opens at the tapped position
                // within the whole current goods list.
                if (view.getId() == R.id.con_root) {
                    QuoteHomeAct.launchAtIndex(L2QuickAttackDetailAct.this, viewModel.goodsList, position);
                    AnalysisUtil.addEventRecord(EventId.getInstance().Level2_Picking_DXCJDetail_ClickStock, PageId.getInstance().Level2_Picking_DXCJList_DXCJDetail, AnalysisUtil.getJsonString("id", viewModel.goodsList.get(position)));

                }
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every state change is stored for refreshProfit to check.
                scrollState = newState;
            }
        });
    }

    @Override
    protected void onInitData() {

    }

    /**
     * Puts the strategy id and title under the keys "id" and "name", which initView reads back.
     */
    public static void launch(EMActivity activity, String id, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("name", title);
        Intent intent = new Intent(activity, L2QuickAttackDetailAct.class);
        intent.putExtras(bundle);
        activity.startIntentSafely(intent);
    }

    /**
     * Loads the detail for the current trade date. Each emitted result forces a profit refresh,
     * and both error and completion set loading back to idle.
     */
    private void requestDetail() {
        viewModel.loadDetail(new Observer<ApiResult>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {
                // 重新刷新盈亏
                refreshProfit(true);
            }

            @Override
            public void onError(Throwable e) {
                viewModel.loadState.set(LoadState.IDLE);
            }

            @Override
            public void onComplete() {
                viewModel.loadState.set(LoadState.IDLE);
            }
        });

    }

    /**
     * Empties the shared list and redraws so the adapter stays in step with it.
     */
    private void clearGoods(){
        viewModel.goodsList.clear();
        viewModel.adapter.notifyDataSetChanged();
    }

    private void refreshProfit(boolean global) {
        // Only the auto-refresh path passes false and can be skipped; the view model also returns
        // early while goodsList is empty, so before the first load this does nothing.
        if (!global && scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // The observer ignores results; the view model redraws the adapter itself before it is
        // called.
        viewModel.loadGoodsProfit(new NoopObserver<>());
    }

    @Override
    public void initView() {
        super.initView();
        // Binding and view model are created here, before setupRecyclerView and
        // setupCalendarClick, which both dereference them.
        binding = (ActL2QuickattackDetailBinding) bindContentView(R.layout.act_l2_quickattack_detail);
        viewModel = new L2QuickAttackDetailViewModel();
        // Without extras, attackId and title stay unset.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("id")) {
                viewModel.attackId = (bundle.getString("id"));
            }
            if (bundle.containsKey("name")) {
                viewModel.title = (bundle.getString("name"));
            }
        }
        setTitleBarId(2131298551);
        setupRecyclerView();
        setupCalendarClick();

    }

    /**
     * The left slot holds the inflated back view as item 0, which onMenuItemSelected maps to
     * finish; the centre shows the title from the launch extras.
     */
    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        View view = LayoutInflater.from(this).inflate(R.layout.title_white, null);
        ViewItem viewItem = new ViewItem(0, view);
        viewItem.setTag(TitleBar.Region2.LEFT);
        menu.add(viewItem);
        TextItem titleItem = new TextItem(1, viewModel.title);
        titleItem.setTag(TitleBar.Region2.CENTER);
        menu.add(titleItem);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        super.onMenuItemSelected(item);
        // 0 is the back view added in onConfigTitleBar.
        switch (item.getResourceId()) {
            case 0:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests only while the list is empty, so returning to the screen keeps the loaded day
        // and leaves price updates to auto refresh.
        if (Util.isEmpty(viewModel.goodsList)) {
            requestDetail();
        }
        // autoRefreshing is inherited, and the check keeps auto refresh from being started again
        // on each resume.
        if (!autoRefreshing) {
            startDefaultAutoRefresh();
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Level2_Picking_DXCJList_DXCJDetail, null);
    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        // Passes false, so a tick is skipped while the list is moving.
        refreshProfit(false);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Registers the view model for the base activity's lifecycle handling.
        List<BaseViewModel> list = new ArrayList<>(1);
        list.add(viewModel);
        return list;
    }
}

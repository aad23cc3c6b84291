/*
 * Shows a market page where the user picks a trading date, loads that date's data, and fills a
 * paged sector grid, a horizontal pager with a three-dot indicator, and several child layouts.
 * Every load starts in observeQuote: it fetches the trade calendar, and only a successful result
 * updates the date label, loads the sectors and passes the dates to qzdjLayout. When the sectors
 * finish loading, the left grid and its dot indicator are sized. The shared viewModel.tradeDate
 * chooses the day to load: the picker sets it, while the refresh button and picking the newest
 * date reset it to 0. Becoming visible starts auto-refresh and updates the login/access tip.
 */
package cn.galvizo.acg.act.market.l2.windgap;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.PickerDialogs;

import cn.galvizo.acg.act.market.l2.FundExtraTab;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.widget.GridSnapHelper;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageWindgapBinding;
import cn.galvizo.sky.libs.http.ApiResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class L2WindGapPage extends BindingPageImpl {

    /**
     * Assigned in initView; every other method reads it, so none may run before initView.
     */
    private PageWindgapBinding binding;
    /**
     * Created together with the binding; holds the trade dates, the selected tradeDate, the sector
     * list and the adapter that this page reads and writes.
     */
    private WindGapViewModel viewModel;

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Reports how long the page stayed open, filed under the wind-gap page id.
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Level2_WindGap, null);
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onInitViews() {
        // Binds the layout to the view model so its bound expressions read viewModel state.
        binding.setModel(viewModel);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // A new one-element list is built on each call, so callers can't change what this page
        // holds.
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

    @Override
    public void applyTheme() {
        // The tip and the child layouts are re-themed first, and the adapter is told that all
        // items changed so every sector cell is rebound with the new colours before the base class
        // finishes.
        updateLevelTip();
        binding.raiseFallLayout.refreshTheme();
        binding.suspensionCompareLayout.updateTheme();
        binding.qzdjLayout.release();

        viewModel.sectorAdapter.notifyDataSetChanged();
        super.applyTheme();
    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        // Each auto-refresh tick reloads the calendar and then everything that depends on it.
        observeQuote();
    }

    @Override
    public void initView() {
        super.initView();
        // The binding must exist before the view model and initViews, because initViews attaches
        // managers and listeners to its views.
        binding = (PageWindgapBinding) inflateBinding(R.layout.page_windgap);
        viewModel = new WindGapViewModel();
        initViews();

        // Gives viewFirst focus in both normal and touch mode.
        binding.viewFirst.requestFocus();
        binding.viewFirst.requestFocusFromTouch();
    }

    @Override
    public void onPageVisible() {
        super.onPageVisible();
        updateLevelTip();
        // Auto-refresh is started only when it is not already running and the page is visible to
        // the user, so repeated visibility changes don't start it twice.
        if (!autoRefreshing) {
            if (getUserVisibleHint()) startAutoRefresh(30);
        }
        // Tells the rise/fall and suspension-compare layouts to refresh each time the page shows.
        stopRefreshing();
    }

    private void initViews() {
        // Order matters: the grid's layout manager is set here, and the sector loading later casts
        // it back to GridLayoutManager.
        initRecyclerViews();
        initRefreshButton();
        bindClickListeners();
    }

    private void refreshData() {
        // Starts the calendar, sector and qzdj loads, then refreshes the two layouts that load on
        // their own.
        observeQuote();
        stopRefreshing();
    }

    private void showDatePicker() {
        // Until a calendar fetch has filled tradeDates there is nothing to offer, so the picker is
        // not shown.
        if (viewModel.tradeDates == null || viewModel.tradeDates.size() == 0) return;
        PickerDialogs.showOptionsPicker(getEMActivity(), viewModel.tradeDates, viewModel.getTradeDate(), new PickerDialogs.DateSelectListener() {
            @Override
            public void onDateSelected(Date date, View view) {
                // The label is updated at once from the picked date, before any reload finishes.
                binding.digitalText.setText(DateUtils.mFormatDayY_M_D.format(date));
                Calendar calendar;
                calendar = Calendar.getInstance(DateUtils.BEIJI_TIMEZONE);
                calendar.setTime(date);
                // Packs the date into a yyyymmdd integer: Calendar months start at 0, so a month
                // field of 2 becomes 3 and adds 300, and day 5 adds 5.
                int td = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get((Calendar.DAY_OF_MONTH));
                // Picking the date that is already selected does nothing: no event is logged and
                // nothing reloads.
                if (td != viewModel.getTradeDate()) {
                    AnalysisUtil.addEventRecord(EventId.getInstance().Level2_WindGap_ChangeDate, PageId.getInstance().Level2_WindGap
                            , AnalysisUtil.getJsonString("date", td));
                    // When the last entry of tradeDates is picked, 0 is stored instead of the
                    // date, the same value the refresh button stores.
                    if (td == viewModel.tradeDates.get(viewModel.tradeDates.size() - 1)) {
                        viewModel.tradeDate = 0;
                    } else {
                        viewModel.tradeDate = td;
                    }
                    refreshData();
                }
            }
        });
    }

    private void observeQuote() {
        // Only the calendar response drives the later steps; empty error and completion handlers
        // mean a failed fetch leaves the page as it was.
        viewModel.fetchTradeKalendar(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull ApiResult result) {
                // A null result or a non-zero code stops the chain, so no sector or qzdj load
                // happens.
                if (result == null || result.code != 0) return;
                updateDateText();
                observeSectors();
                binding.qzdjLayout.loadData(viewModel.tradeDates);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void observeSectors() {
        // The sector result is read from viewModel.blockList in onComplete; onNext does nothing.
        viewModel.loadAll(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull ApiResult apiResult) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // The grid shows at most 5 rows across, and the dot count is count divided by
                // spanCount, rounded up. For 12 blocks: span 5, 12 % 5 = 2, so 12 / 5 + 1 = 3
                // dots. For 3 blocks: span 3, one dot. For 0 blocks: span becomes 1 to avoid
                // dividing by zero, and 0 dots.
                int count = viewModel.blockList.size();
                int spanCount = Math.min(count, 5);
                if (spanCount == 0) spanCount = 1;
                //设置轮播数量
                binding.indicatorLeft.setDotCount(count % spanCount == 0 ? count / spanCount : count / spanCount + 1);
                ((GridLayoutManager) binding.recyclerLeft.getLayoutManager()).setSpanCount(spanCount);
            }
        });
    }

    private void openGoods(Goods goods) {
        // Logs the goods id, then opens the quote screen for that goods.
        AnalysisUtil.addEventRecord(EventId.getInstance().Level2_WindGap_ClickListItemGoodsTitle, PageId.getInstance().Level2_WindGap
                , AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));
        QuoteHomeAct.launchWithGoods(getContext(), goods);
    }

    private void updateDateText() {
        // Unpacks the yyyymmdd integer: a value of Y*10000 + M*100 + D gives year Y, month M and
        // day D. The month is lowered by one because Calendar months start at 0.
        int date = viewModel.getTradeDate();
        int year = date / 10000;
        int month = (date % 10000) / 100;
        int day = (date % 100);
        Calendar calendar;
        calendar = Calendar.getInstance(DateUtils.BEIJI_TIMEZONE);
        calendar.set(year, month - 1, day);
        binding.digitalText.setText(DateUtils.mFormatDayY_M_D.format(calendar.getTime()));
    }

    private void stopRefreshing() {
        // Despite its name, this triggers a refresh of both layouts.
        binding.raiseFallLayout.refresh();
        binding.suspensionCompareLayout.refresh();
    }


    private void updateLevelTip() {
        // Four states: not logged in, the free grant not yet taken for a shared user, access
        // status 2, and any other status except 1. Each sets its own title and a login-labelled
        // action. Only access status 1 hides the title.
        if (!UserManager.getInstance().isLoggedIn()) {
            binding.textTitle.setText(ResUtil.getRString(R.string.fl_login_tip));
            FundExtraTab.bindLevel2Tip(ResUtil.getRString(R.string.fl_login_desc), binding.textTitle, getEMActivity(),
                    PageId.getInstance().Level2_WindGap, ResUtil.getRString(R.string.gotologin));
        } else if (AccessManager.getInstance().getAccessStatus("deeplevel2") != 1) {
            // Checked before status 2, so a shared user who has not taken the free grant sees the
            // "get" tip even when the status is 2.
            if (AccessManager.getInstance().getFreeGained("deeplevel2") == 0 && UserManager.getInstance().isFromShare) {
                binding.textTitle.setText(ResUtil.getRString(R.string.fl_get_tip));
                FundExtraTab.bindLevel2Tip(ResUtil.getRString(R.string.fl_get_llj), binding.textTitle, getEMActivity(),
                        PageId.getInstance().Level2_WindGap, ResUtil.getRString(R.string.gotologin));
            } else if (AccessManager.getInstance().getAccessStatus("deeplevel2") == 2) {
                binding.textTitle.setText(ResUtil.getRString(R.string.fl_have_ruy_tip));
                FundExtraTab.bindLevel2Tip(ResUtil.getRString(R.string.fl_have_ruy), binding.textTitle, getEMActivity(),
                        PageId.getInstance().Level2_WindGap, ResUtil.getRString(R.string.gotologin));
            } else {
                binding.textTitle.setText(ResUtil.getRString(R.string.fl_not_ruy_tip));
                FundExtraTab.bindLevel2Tip(ResUtil.getRString(R.string.fl_not_ruy), binding.textTitle, getEMActivity(),
                        PageId.getInstance().Level2_WindGap, ResUtil.getRString(R.string.gotologin));
            }
        } else {
            binding.textTitle.setVisibility(View.GONE);
        }
    }

    private void bindClickListeners() {
        // The calendar icon and the date label both open the same picker.
        binding.imageLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        binding.digitalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
    }

    private void initRecyclerViews() {
        //右侧页面
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(binding.recyclerRight);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerRight.setLayoutManager(linearLayoutManager);
        binding.recyclerRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The indicator is updated only once scrolling stops, using the first visible item
                // as the page index.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //当前显示的item
                    int first = linearLayoutManager.findFirstVisibleItemPosition();
                    binding.indicatorRight.selectIndex(first);
                }
            }
        });
        // The right indicator is fixed at three dots, with the first one selected.
        binding.indicatorRight.setCountAndSelection(3, 0);

        //左侧页面
        GridSnapHelper gridSnapHelper = new GridSnapHelper();
        gridSnapHelper.attachToRecyclerView(binding.recyclerLeft);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerLeft.setLayoutManager(gridLayoutManager);
        binding.recyclerLeft.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //第一个可见item所在的页
                    int position = gridLayoutManager.findFirstVisibleItemPosition() / 5;
                    binding.indicatorLeft.selectIndex(position);
                }
            }
        });
        // Handles clicks on child views registered by SectorODAdapter.convert, sending each one by
        // view id to the right goods.
        binding.recyclerLeft.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's own data list, so the cast assumes that every
                // item is a WindgapBlock.
                WindgapBlock block = (WindgapBlock) adapter.getData().get(position);
                if (block == null) return;
                switch (view.getId()) {
                    case R.id.item_board_title:
                        if (block.goods != null) {
                            AnalysisUtil.addEventRecord(EventId.getInstance().Level2_WindGap_ClickListItemBoardTitle,
                                    PageId.getInstance().Level2_WindGap, AnalysisUtil.getJsonString("goodsId", block.goods.getGoodsId()));
                            QuoteHomeAct.launchWithGoods(getContext(), block.goods);
                        }
                        break;
                    case R.id.item_goods_title1:
                        // Goods titles 1 to 4 map to stocks indices 0 to 3. Each branch checks the
                        // list size and for null values first, so a block with fewer stocks
                        // ignores clicks on the extra titles.
                        if (block.stocks != null && block.stocks.size() > 0 && block.stocks.get(0) != null && block.stocks.get(0).goods != null) {
                            Goods goods = block.stocks.get(0).goods;
                            openGoods(goods);
                        }
                        break;
                    case R.id.item_goods_title2:
                        if (block.stocks != null && block.stocks.size() > 1 && block.stocks.get(1) != null && block.stocks.get(1).goods != null) {
                            Goods goods = block.stocks.get(1).goods;
                            openGoods(goods);
                        }
                        break;
                    case R.id.item_goods_title3:
                        if (block.stocks != null && block.stocks.size() > 2 && block.stocks.get(2) != null && block.stocks.get(2).goods != null) {
                            Goods goods = block.stocks.get(2).goods;
                            openGoods(goods);
                        }
                        break;
                    case R.id.item_goods_title4:
                        if (block.stocks != null && block.stocks.size() > 3 && block.stocks.get(3) != null && block.stocks.get(3).goods != null) {
                            Goods goods = block.stocks.get(3).goods;
                            openGoods(goods);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // The left indicator starts with no dots until observeSectors knows the block count.
        binding.indicatorLeft.setCountAndSelection(0, 0);
    }

    private void initRefreshButton() {
        // One full turn around the icon's centre, lasting 500 ms; the same animation object is
        // restarted on every click.
        final RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(500);
        binding.imageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.imageRight.startAnimation(rotate);
                AnalysisUtil.addEventRecord(EventId.getInstance().Level2_WindGap_ClickRefresh, PageId.getInstance().Level2_WindGap, null);
                // Resetting tradeDate to 0 makes the refresh load the same state as picking the
                // newest calendar date, whatever date was shown before.
                viewModel.tradeDate = 0;
                refreshData();
            }
        });
    }
}

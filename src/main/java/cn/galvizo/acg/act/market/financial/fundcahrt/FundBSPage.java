/*
 * Shows a fund K-line chart. The page reads a goods item and an optional start period from its
 * arguments, passes them to FundBSViewModel, and sets up the chart view held by
 * PageFundKbsBinding. Period tabs and the custom-period dialog both go through selectPeriod. It
 * saves the choice under key_lastselect_fund_kline_period_v1, resets the view model and chart, and
 * restarts auto refresh; onPageResume reads that key back. Tapping indicator text opens a popup
 * whose choice flows through switchInd and applyInd into the view model's indMap. Four
 * press-and-hold buttons drive scrolling or zooming through one periodic main-thread task kept in
 * repeatDisposable.
 */
package cn.galvizo.acg.act.market.financial.fundcahrt;

import config.AppConfig;

import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.quote.xt.cursor.CursorGestureHandler;
import cn.galvizo.acg.act.market.financial.FundHostPage;
import cn.galvizo.acg.act.quote.ind.IndPopupView;
import cn.galvizo.acg.act.quote.ind.IndicatorConfig;
import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.CollectionUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageFundKbsBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.galvizo.sky.libs.log.Logger;
import ui.UiHelper;

public class FundBSPage extends BindingPageImpl implements View.OnTouchListener
{
    private FundBSViewModel viewModel = new FundBSViewModel();

    private FundHostPage host;
    private PageFundKbsBinding binding;
    private Goods goods;
    /**
     * Recomputed in setupKLineView from login state and the "fundbs" config flag, so this initial
     * true holds only until the first chart setup.
     */
    private boolean showBs = true;
    /**
     * Set on each press; its sign picks the scroll direction in both startScroll and
     * continueScroll.
     */
    private boolean moveRight;
    /**
     * True only for left_move_fast. continueZoom passes the inverse to zoom, so true gives rate
     * 0.9 and false gives 1.1.
     */
    private boolean zoomOut;
    /**
     * Wall-clock time of the current scroll press; continueScroll grows its step from the time
     * elapsed since then.
     */
    private long pressStartTime;
    /**
     * The running repeat task for a held button, or null when none runs; at most one exists
     * because every start cancels the previous one.
     */
    private Disposable repeatDisposable;

    /**
     * Starts at Integer.MAX_VALUE so the first selectPeriod call with any real period code passes
     * its change check.
     */
    private int selectedPeriod = Integer.MAX_VALUE;
    /**
     * Whether the newest bar is on screen. It gates the incremental request in requestKLineData
     * and is forced back to true on a period switch.
     */
    private boolean atRightEdge = true;

    /**
     * Press coordinates; ACTION_MOVE compares against them to tell a drag from a hold.
     */
    float downX;
    float downY;

    /**
     * Static, so every instance shares it; each chart refresh callback overwrites it with the
     * current zoom.
     */
    public static float klineScale;

    static
    {
        new ObservableInt();
    }

    @Override
    protected void onInitViews()
    {
    }

    @Override
    protected void onInitData()
    {
        binding.setViewModel(viewModel);
    }

    private void observeViewModel()
    {
    }

    /**
     * host must already be set through setHost, because host.crossProvider is read here and a null
     * host would throw.
     */
    private void initKLineView()
    {
        binding.klineView.getkSpec().setZoom(1.0f);
        binding.klineView.setCrossProvider(host.crossProvider);
        binding.klineView.getGestureHelper().setScrollable(true);
        binding.klineView.setScrollChangeListener(new CursorGestureHandler.Callback()
        {
            @Override
            public void onDirectionChanged(int type)
            {
                if (type == CursorGestureHandler.DIRECTION_UP)
                {
                    UiHelper.showToast(ResUtil.getRString(R.string.quote_kline_zoom_out));
                }
                else if (type == CursorGestureHandler.DIRECTION_DOWN)
                {
                    UiHelper.showToast(ResUtil.getRString(R.string.quote_ks_lhb_buy));
                }
            }

            @Override
            public void onRefresh()
            {
                klineScale = binding.klineView.getkSpec().getZoom();
            }

            @Override
            public void onEdgeReached()
            {
                // Reaching the data edge issues request type 18, the same request onSideTouched
                // sends.
                Log.d("quotem", "onDataFullDisplay: ");

                // 请求周期数据
                viewModel.requestKLine(18);
            }

            @Override
            public void onPositionChanged(int firstVisiable, int visiableItemCount, int totalCount)
            {
                Logger.log("sky-kpage", "firstVisable:", firstVisiable);
                Logger.log("sky-kpage", "visiableItemCount:", visiableItemCount);
                // kline在最右
                if (firstVisiable + visiableItemCount == totalCount)
                {
                    // Example: first visible 40, 60 visible, 100 in total gives 100 == 100, so
                    // true; scrolling back to first visible 30 gives 90, so false.
                    atRightEdge = true;
                }
                else
                {
                    atRightEdge = false;
                }
            }

            @Override
            public void onSideTouched(int scrollState)
            {
                // Only scroll state 0 triggers the request; any other state is ignored.
                if (scrollState == 0)
                {
                    viewModel.requestKLine(18);
                }
            }
        });
    }

    private void initTouchButtons()
    {
        // All four buttons share onTouch, which tells them apart by view id.
        binding.rightMove.setOnTouchListener(this);
        binding.rightMoveFast.setOnTouchListener(this);
        binding.leftMove.setOnTouchListener(this);
        binding.leftMoveFast.setOnTouchListener(this);
    }

    private void initPeriodTabs()
    {
        // The three tabs map to fixed period codes 10000, 20000 and 30000; the fourth passes -100,
        // which opens the picker instead.
        binding.tabFirstPeriod.setOnClickListener(this::onFirstTabClick);
        binding.tabSecondPeriod.setOnClickListener(this::onSecondTabClick);
        binding.tabThirdPeriod.setOnClickListener(this::onThirdTabClick);
        binding.tabMorePeriod.setOnClickListener(this::onMoreTabClick);
    }

    /**
     * Slot 1 anchors the selector on the main indicator text bounds; any other value uses the
     * sub-indicator text layer.
     */
    private void onIndTextClick(int ind)
    {
        if (ind == 1)
        {
            showIndSelector(binding.klineView.getIndTextLayer().getBounds(), ind);
        }
        else
        {
            showIndSelector(binding.klineView.getSubIndTextLayer().getBounds(), ind);
        }

    }

    private void onFirstTabClick(View v)
    {
        onPeriodClick(10000, v);
    }

    private void onSecondTabClick(View v)
    {
        onPeriodClick(20000, v);
    }

    private void onThirdTabClick(View v)
    {
        onPeriodClick(30000, v);
    }

    private void onMoreTabClick(View v)
    {
        onPeriodClick(-100, v);
    }


    /**
     * Compares against the view model's period, not selectedPeriod. The -100 path returns before
     * auto refresh is stopped, so a dismissed picker leaves refresh running.
     */
    private void onPeriodClick(int period, View v)
    {
        if (viewModel.period.get() == period)
        {
            return;
        }

        //自选
        if (period == -100)
        {
            showPeriodPicker(v);
            return;
        }
        stopAutoRefresh();

        selectPeriod(period);
    }

    /**
     * The persisted value is always indMap slot 1, even when ind is 2, and it is written only if
     * switchInd applied the indicator. The popup is dismissed whether or not it applied.
     */
    private void onIndSelected(int ind, IndPopupView popup, String name)
    {
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_IndPop_SwitchKLineInd, getPageId(),
                AnalysisUtil.getJsonString("goodsId", goods != null ? goods.getGoodsId() : 0, "which", ind == 2 ? "副指标" : "主指标", "name", name));

        if (switchInd(ind, name)) {
            String key = "keyFundCurInd_" + UserManager.getInstance().getUserId();
            Util.getDBHelper().putString(key, viewModel.indMap.get(1));
        }

        popup.dismiss();
    }


    /**
     * Called from the popup's dismiss callback, so each temporary anchor added by showIndSelector
     * is removed again.
     */
    private void removeAnchor(View v)
    {
        binding.container.removeView(v);
    }

    private void showIndPopup(IndPopupView popup, View v)
    {
        popup.showAt(v, 0, 0, () -> removeAnchor(v));
    }

    /**
     * Skips onPeriodClick's equality check; selectPeriod still ignores a period equal to
     * selectedPeriod.
     */
    private void onCustomPeriodSelected(int period)
    {
        stopAutoRefresh();

        selectPeriod(period);

    }

    protected void showPeriodPicker(View v)
    {
        UiHelper.showPeriodDialog(getActivity(), viewModel.periodList, this::onCustomPeriodSelected);
    }


    /**
     * Step is whole elapsed seconds × 3 + 1, capped at 200 bars per tick. Example: held 2.5 s
     * gives 2×3+1 = 7; held 67 s gives 202, clamped to 200. The else branch only runs for a
     * negative elapsed time and keeps the step at 1.
     */
    private void continueScroll()
    {
        int scroll = (int) ((System.currentTimeMillis() - pressStartTime) / 1000);
        scroll = scroll * 3;
        scroll = scroll + 1;
        if (scroll > 0)
        {
            if (scroll > 200)
            {
                scroll = 200;
            }
        }
        else
        {
            scroll = 1;
        }
        binding.klineView.scrollBy(moveRight ? scroll : -scroll);
    }

    private void continueZoom()
    {
        zoom(!zoomOut);
    }


    /**
     * Returns Integer.MAX_VALUE until selectPeriod has run once.
     */
    public int getSelectedPeriod()
    {
        return selectedPeriod;
    }


    /**
     * A null period is left out of the bundle, so initView keeps the view model's default period.
     */
    public static FundBSPage newInstance(Goods goods, Integer period)
    {
        FundBSPage page = new FundBSPage();
        Bundle bundle = new Bundle();

        bundle.putParcelable("key_goods", goods);
        if (period != null) {
            bundle.putInt("key_select_period", period);
        }
        page.setArguments(bundle);
        return page;
    }

    /**
     * Accepts five codes. 40000 and 60000 have no tab here but are still accepted from arguments
     * in initView.
     */
    public static boolean isSupportedPeriod(int period)
    {
        return period == 10000
                || period == 20000
                || period == 30000
                || period == 40000
                || period == 60000;
    }

    public boolean switchInd(int indType, String name)
    {
        return switchInd(indType, name, false);
    }

    /**
     * Clears the crosshair first. With canDel, a locked indicator that has a tracking mapping
     * uploads a source path before being routed to onIndLocked. The switch event is recorded
     * either way, and the return value tells whether the indicator was applied.
     */
    public boolean switchInd(int indType, String name, boolean canDel)
    {
        binding.klineView.selectCross(-1);

        if (canDel && !IndicatorConfig.checkIndAvailable(name))
        {
            String trackId = IndicatorConfig.lookupMapping(name);
            if (Util.isNotEmpty(trackId))
            {
                AdSourceTracker.uploadSourcePath(AdSourceTracker.buildSourceKey(true, "ggzb", trackId), DateUtils.getTimestampFixed());
            }
        }

        boolean applied;
        if (IndicatorConfig.checkIndAvailable(name))
        {
            applyInd(indType, name);
            applied = true;
        }
        else
        {
            onIndLocked(name, canDel);
            applied = false;
        }

        //统计
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_SwitchKLineInd, getPageId(),
                AnalysisUtil.getJsonString("goodsId", goods != null ? goods.getGoodsId() : 0, "name", name));
        return applied;
    }

    private void onIndLocked(String name, boolean canDel)
    {

    }

    /**
     * Does nothing until goods is set. The new name is stored before the old one is checked with
     * isIndInUse, and the old one is released only when that check says it is unused.
     */
    private void applyInd(int ind, String indName)
    {

        if (viewModel.goods.get() == null)
        {
            return;
        }

        String old = viewModel.indMap.get(ind);
        viewModel.indMap.put(ind, indName);

        if (!viewModel.isIndInUse(old))
        {
            viewModel.releaseInd(old);
        }

        binding.klineView.setInd(viewModel.indMap);

        // Support depends on exchange, category and period. refreshKLineView therefore re-runs
        // this for slot 1 after each period change.
        boolean unsupported = IndicatorConfig.isIndNotSupported(indName, viewModel.goods.get().exchange, viewModel.goods.get().category, viewModel.getPeriod());
        if (!unsupported)
        {
            binding.klineView.setIndUnsupportedNotice(ind, false, "");
            viewModel.requestIndData(ind);
        }
        else
        {
            binding.klineView.setIndUnsupportedNotice(ind, true, "当前股票/周期不适用该指标");
        }

        // Notifies in both branches so bindings see the updated indMap and notice state.
        viewModel.dataNotifier.notifyChange();
    }

    /**
     * Builds an invisible anchor as wide as the spinner dimension and as tall as the tapped text
     * bounds. Its top margin is the chart's offset inside the container plus rf.top. Example:
     * container at window y 200, chart at 500, rf.top 30 gives margin 330.
     */
    private void showIndSelector(RectF rf, int ind)
    {
        FrameLayout wv = new FrameLayout(getPageContext());
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ResUtil.getRDimensionPixelSize(R.dimen.page_quote_ind_layer_spinner_width), (int) rf.height());

        lp.topToTop = 2131297696;
        lp.leftToLeft = 2131297696;

        int[] parentLoc = new int[2];
        int[] loc = new int[2];
        binding.container.getLocationInWindow(parentLoc);
        binding.klineView.getLocationInWindow(loc);

        lp.topMargin = (int) ((loc[1] - parentLoc[1] + rf.top));
        wv.setLayoutParams(lp);
        binding.container.addView(wv);

        IndPopupView popup = new IndPopupView(getPageContext());
        // The popup's current selection is taken from slot 1 whatever ind is.
        popup.show(UserSetting.getAllIndList(true), viewModel.indMap.get(1), name -> onIndSelected(ind, popup, name));

        // Posted so the anchor is laid out before the popup measures its position.
        binding.container.post(() -> showIndPopup(popup, wv));
    }

    /**
     * ACTION_DOWN starts a repeat task chosen by view id and stops the parent from intercepting. A
     * move beyond the touch slop hands interception back but does not stop the repeat. ACTION_UP
     * and ACTION_CANCEL stop it. Returning true keeps the whole gesture on the button.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                int id = v.getId();
                if (id == R.id.right_move || id == R.id.right_move_fast)
                {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    moveRight = id == R.id.right_move;
                    startScroll();
                }
                else if (id == R.id.left_move || id == R.id.left_move_fast)
                {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    zoomOut = id == R.id.left_move_fast;
                    binding.klineView.selectCross(-1);
                    startZoom();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float distanceX = Math.abs(downX - event.getX());
                float distanceY = Math.abs(downY - event.getY());
                float max = Math.max(Math.abs(distanceX), Math.abs(distanceY));
                int mTouchSlop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                if (max > mTouchSlop) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Logger.log("sky-kpage", "stopTouchEvent:", event.getAction());
                stopRepeat();
                v.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        return true;
    }

    /**
     * pressStartTime must be set before the task starts. Scrolls one bar at once, then repeats
     * after 100 ms and every 50 ms after that.
     */
    private void startScroll()
    {
        pressStartTime = System.currentTimeMillis();
        binding.klineView.scrollBy(moveRight ? 1 : -1);
        stopRepeat();
        repeatDisposable = AndroidSchedulers.mainThread().schedulePeriodicallyDirect(this::continueScroll, 100, 50, TimeUnit.MILLISECONDS);
    }

    /**
     * Zooms right away (0 ms delay), then every 100 ms while held.
     */
    private void startZoom()
    {
        stopRepeat();
        repeatDisposable = AndroidSchedulers.mainThread().schedulePeriodicallyDirect(this::continueZoom, 0, 100, TimeUnit.MILLISECONDS);
    }

    /**
     * Safe to call repeatedly; it always leaves the field null.
     */
    private void stopRepeat()
    {
        if (repeatDisposable != null && !repeatDisposable.isDisposed())
        {
            repeatDisposable.dispose();
        }
        repeatDisposable = null;
    }

    private void refreshMainInd()
    {
        applyInd(1, viewModel.indMap.get(1));
    }

    /**
     * Resets every chart display option from view model state; the buy/sell layer needs both a
     * logged-in user and the "fundbs" flag.
     */
    private void setupKLineView()
    {
        binding.klineView.selectCross(-1);
        binding.klineView.setInd(viewModel.indMap);
        binding.klineView.setPeriod(viewModel.period.get());
        binding.klineView.setShowQk(false);
        binding.klineView.setShowMinMax(false);
        showBs = UserManager.getInstance().isLogin() && AppConfig.getInstance().isEnabled("fundbs");
        binding.klineView.setShowBs(showBs);
        binding.klineView.setShowLthyIndBg(false);
        binding.klineView.setShowSubInd(false);

        binding.klineView.setKStoryData(null);
        binding.klineView.setIsKStory(false);
        binding.klineView.setShowFhspLayer(false);
        binding.klineView.invalidate();
    }

    /**
     * Runs after every setup so the main indicator is re-checked against the current period and
     * goods.
     */
    private void refreshKLineView()
    {
        setupKLineView();
        refreshMainInd();

        binding.klineView.invalidate();

    }



    /**
     * An empty list loads from scratch with type 1. With data present, type 3 is sent only while
     * the newest bar is visible; otherwise no request goes out.
     */
    public void requestKLineData()
    {
        if (CollectionUtils.isEmpty(viewModel.klineList))
        {
            viewModel.requestKLine(1);

        }
        else
        {
            // kline在最右
            if(atRightEdge){
                viewModel.requestKLine(3);
            }
        }
    }

    public void setHost(FundHostPage host)
    {
        this.host = host;
    }

    /**
     * Acts only on a change from selectedPeriod. State and the stored key are updated even before
     * the binding exists. Once the binding exists, it also resets scroll and the edge flag,
     * redraws, and restarts auto refresh if the page is visible.
     */
    public void selectPeriod(int period)
    {
        if (period != getSelectedPeriod())
        {
            selectedPeriod = period;
            Util.getDBHelper().putInt("key_lastselect_fund_kline_period_v1", period);
            if (viewModel != null)
            {
                viewModel.setPeriod(period);
                viewModel.resetData();
            }

            if (host != null && host.crossProvider != null)
            {
                host.crossProvider.reset();
            }

            if (binding == null)
            {
                return;
            }

            atRightEdge = true;
            binding.klineView.resetScroll();

            refreshKLineView();

            if (isPageVisible())
            {
                stopAutoRefresh();

                startDefaultAutoRefresh();
            }
        }
    }


    @Override
    public List<BaseViewModel> getLifecycleHelpers()
    {
        // Returns an anonymous ArrayList subclass holding only the view model, so it joins the
        // page lifecycle.
        return new ArrayList<BaseViewModel>()
        {
            {
                add(viewModel);
            }
        };
    }


    /**
     * Goods and any argument period are applied before initKLineView and refreshKLineView, so the
     * first chart setup already sees them.
     */
    @Override
    public void initView()
    {
        super.initView();
        binding = (PageFundKbsBinding) inflateBinding(R.layout.page_fund_kbs);

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("key_goods"))
        {
            goods = bundle.getParcelable("key_goods");
        }
        if (bundle != null && bundle.containsKey("key_select_period"))
        {
            int period = bundle.getInt("key_select_period", viewModel.period.get());
            // A supported argument period is also written to the stored key; otherwise
            // onPageResume would read the old stored value and switch back.
            if (isSupportedPeriod(period) && period != viewModel.period.get())
            {
                Util.getDBHelper().putInt("key_lastselect_fund_kline_period_v1", period);

                viewModel.period.set(period);
            }
        }
        viewModel.setGoods(goods);

        observeViewModel();
        initKLineView();
        initTouchButtons();
        refreshKLineView();
        initPeriodTabs();

        binding.klineView.setIndLayerTextClickListener(this::onIndTextClick);
    }

    /**
     * Collects source keys for checked indicators that are locked and have a tracking mapping. CPX
     * is also checked when absent from the list, so it contributes at most one key.
     */
    @Override
    public List<String> getUploadData()
    {
        List<String> list = new ArrayList<>();
        boolean hadCpx = false;
        if (Util.isNotEmpty(UserSetting.checkedIndList))
        {
            for (String indName : UserSetting.checkedIndList)
            {
                if ("CPX".equals(indName))
                {
                    hadCpx = true;
                }

                String trackId = IndicatorConfig.lookupMapping(indName);
                if (Util.isNotEmpty(trackId) && !IndicatorConfig.checkIndAvailable(indName))
                {
                    list.add(AdSourceTracker.buildSourceKey(false, "ggzb", trackId));
                }
            }
        }

        if (!hadCpx)
        {
            String trackId = IndicatorConfig.lookupMapping("CPX");
            if (Util.isNotEmpty(trackId) && !IndicatorConfig.checkIndAvailable("CPX"))
            {
                list.add(AdSourceTracker.buildSourceKey(false, "ggzb", trackId));
            }
        }
        return list;
    }

    public String getPageId()
    {
        return PageId.getInstance().Financial_FundDetail;
    }

    @Override
    public void onPageResume()
    {
        super.onPageResume();
        // Redraws and restarts refresh before reconciling the stored period. A differing stored
        // value (default 10000) then runs selectPeriod, which restarts refresh once more.
        refreshKLineView();
        if (isPageVisible() && !isHidden())
        {
            startDefaultAutoRefresh();
        }
        int fundCahrtPeriod = Util.getDBHelper().getInt(
                "key_lastselect_fund_kline_period_v1", 10000);
        if (fundCahrtPeriod != viewModel.getPeriod()) {
            selectPeriod(fundCahrtPeriod);
        }
    }

    @Override
    public void onPagePause()
    {
        super.onPagePause();
        // Clears the crosshair so a selection does not persist across a pause.
        binding.klineView.selectCross(-1);
    }
    @Override
    public void onAutoRefresh()
    {
        super.onAutoRefresh();
        // Each auto-refresh tick goes through requestKLineData's full-or-incremental choice.
        requestKLineData();
    }

    /**
     * Each tick multiplies zoom by the rate; held for 1 s at 100 ms ticks, about 10 steps give
     * 1.1^10 ≈ 2.59. The analytics call reads goods from the view model, so goods must be set.
     */
    private void zoom(boolean zoomIn)
    {
        float zoomRate = zoomIn ? 1.1f : 0.9f;
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ZoomKLine, getPageId(), AnalysisUtil
                .getJsonString("goodsId", viewModel.goods.get().getGoodsId(), "rate", zoomRate));
        binding.klineView.zoomBy(zoomRate);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        Log.d("quotem", "onDestroyView: ");
    }
}

/*
 * Builds and drives an intraday minute chart page. onPageCreate assembles a main ChartView that
 * stacks a price/average/capital-flow pane between a left price axis and a right percent axis,
 * then a time axis, then an indicator pane. A second chart, binding.chartAuction, receives A-share
 * points stamped before 930. loadData asks TrendViewModel for trend data; updateChartData then
 * fills both charts, centres the price range on the previous close and rescales every axis. A
 * non-zero currentIndicatorIndex swaps the volume bars for layers built by addIndicatorLayers.
 * Shared touch listeners drive the crosshair, horizontal goods switching and indicator cycling,
 * while RxBus subscriptions and DetailCallback methods keep the trade-detail panels current.
 */
package cn.galvizo.acg.act.quote;

import cn.galvizo.emstock.R;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import app.market.sort.ListMoreHelper;

import cn.galvizo.acg.act.market.business.ashare.HuShenTopListMoreAct;
import cn.galvizo.acg.act.market.business.sector.more.SectorMoreHomeAct;
import cn.galvizo.acg.act.market.listmore.ListMoreArgument;
import cn.galvizo.acg.act.quote.ind.IndPopupView;
import cn.galvizo.acg.act.quote.ind.IndicatorData;
import cn.galvizo.acg.act.quote.kanalysis.KAnalysisAct;
import cn.galvizo.acg.act.quote.kline.StockNewsViewModel;
import cn.galvizo.acg.data.QuoteChartType;
import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.GangZiTrendResponse;
import cn.galvizo.acg.helper.BubbleTextBuilder;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.helper.rxbus.AccessRefreshEvent;
import cn.galvizo.acg.helper.rxbus.GoodsSuspendEvent;
import cn.galvizo.acg.helper.rxbus.QuoteTypeChangedEvent;
import cn.galvizo.acg.helper.rxbus.RefreshEvent2;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.rx.EventObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.FontUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.QuoteTradeUtil;
import cn.galvizo.acg.util.QuoteUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.databinding.PageMinuteBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.chart.AimView;
import cn.galvizo.sky.libs.chart.ChartView;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;
import cn.galvizo.sky.libs.chart.layers.container.BorderGridLayer;
import cn.galvizo.sky.libs.chart.layers.container.ChartLayer;
import cn.galvizo.sky.libs.chart.layers.container.GroupLayer;
import cn.galvizo.sky.libs.chart.layers.container.GroupLayerOverlap_count3;
import cn.galvizo.sky.libs.chart.layers.entity.AxisLabelLayer;
import cn.galvizo.sky.libs.chart.layers.entity.AxisLabelLayer2;
import cn.galvizo.sky.libs.chart.layers.entity.ColumnarBarLayer;
import cn.galvizo.sky.libs.chart.layers.entity.ColumnarLineLayer;
import cn.galvizo.sky.libs.chart.layers.entity.LineLayer;
import cn.galvizo.sky.libs.chart.layers.entity.TouchableAxisLayer;
import cn.galvizo.sky.libs.chart.layers.entity.ValueAxisLayer;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.log.Logger;

import com.trello.rxlifecycle3.android.FragmentEvent;

import chart.util.DisplayUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nano.MatrixDataResponse;
import nano.SecuShareResponse;
import nano.TrendLineExtendResponse;
import nano.TrendLineResponse;
import nano.TrendLineWithTransactionResponse;

public class MinutePage extends BindingPageImpl implements QuoteChartType, MinutePageTradeDetailManager.DetailCallback {
    /**
     * Set through setLandscape. It selects the landscape or portrait page id in analytics records,
     * makes checkGangZiRequest fall back to tab 0, and is copied into viewModel.showAuction when
     * the page is created.
     */
    private boolean isLandscape;//横屏？
    /**
     * Recomputed in setGoods. When true, updateChartData adds no points to series 0 of priceLayer,
     * so only the price series is drawn.
     */
    private boolean isForeignQuote;

    private TrendViewModel viewModel;
    private Goods goods;
    private ChartView chartView;
    private AimView aimView;

    /**
     * Lower pane of the main chart. It holds volumeLayer in volume mode, or volumeLayer hidden
     * plus the layers added by addIndicatorLayers when an indicator is selected.
     * setMainLayerVisible empties it and puts volumeLayer back.
     */
    private GroupLayer priceContainer;
    private TouchableAxisLayer priceAxisLeft;
    private TouchableAxisLayer priceAxisRight;
    private ColumnarBarLayer volumeLayer;
    private AxisLabelLayer2 timeAxis;
    private LineLayer priceLayer;
    private LineLayer secondPriceLayer;

    private PageMinuteBinding binding;

    /**
     * Guards showHintOnce. onPageCreate loads it from the "keyMinuteIndHint" preference, or sets
     * it to true when indicatorType is 2, so no bubble appears for goods without an indicator
     * pane.
     */
    private boolean hintShown;
    /**
     * 当前的指标index
     */
    private int currentIndicatorIndex;
    private MinutePageTradeDetailManager tradeDetailManager;
    /**
     * Value from GoodsUtil.getMinuteIndType. 0 enables the indicator popup and tap-to-cycle on the
     * volume bars. 1 forces the stored indicator index back to 0. 2 leaves out the indicator pane
     * and the focus label in updateAimInfo.
     */
    private int indicatorType;
    /**
     * 0 means no horizontal swipe has been decided. Otherwise it holds -1 for a rightward drag or
     * +1 for a leftward drag, set in onPress and cleared once the direction is passed to the host
     * activity. onAutoRefresh skips loading while it is non-zero.
     */
    private int dragDirection = 0;

    /**
     * Trading-session description from QuoteTradeUtil. minuteCount sizes the containers and the
     * time axis; from, to, pauseFrom, pauseTo and firstHalfGap place the time labels and clamp
     * publish times in findCurrentMinuteIndex. It must be set before createPriceContainer runs.
     */
    private QuoteTradeUtil.TradeInfo tradeInfo;
    private AxisLabelLayer percentAxis;
    /**
     * Handle of the GoodsSuspendEvent subscription made in onPageCreate; released in
     * onPageDestroy.
     */
    private Disposable goodsDisposable;
    /**
     * Handle of the QuoteTypeChangedEvent subscription made by subscribeRefresh; disposed before
     * resubscribing and in onPageDestroy.
     */
    private Disposable tradeRefreshDisposable;

    /**
     * Handle of the RefreshEvent2 subscription from subscribeGoodsEvent; disposeGoodsDisposable
     * releases it.
     */
    private Disposable minuteDataDisposable;
    /**
     * Handle of the AccessRefreshEvent subscription from subscribeTradeEvent;
     * disposeTradeDisposable releases it.
     */
    private Disposable tradeInfoDisposable;

    /**
     * Scratch rectangle used by the right-axis draw listener. onBeforeDraw and onAfterDraw both
     * overwrite it, so its contents are meaningful only within a single callback.
     */
    private RectF tmpRect = new RectF();
    /**
     * Time of the last outline request made by checkGangZiRequest. Calls within 10 000 ms of it
     * return at once. It is written only when a request is actually sent.
     */
    private long lastGangZiRequestTime;
    /**
     * True when the last request type in checkGangZiRequest was 1. It chooses the click path in
     * onGangZiBarClick and suppresses the exposure key in getUploadData.
     */
    private boolean gangZiSelected;
    private QuoteListener crosshairListener;
    private ColumnarBarLayer secondVolumeLayer;
    private GroupLayer secondVolumeContainer;
    private AxisLabelLayer2 secondTimeAxis;
    private AxisLabelLayer volumeAxis;
    /**
     * Dereferenced without a null check in onDetailHidden, onPageResume and onPagePause, so
     * setQuoteDataSource must be called before the page resumes.
     */
    private StockNewsViewModel quoteDataSource;
    /**
     * Registered on newsRepo.levelUpdateFlag in onPageResume and removed in onPagePause. On each
     * change it copies the repository's buy and sell levels into the view model through
     * onDetailHidden, unless the deep ten-level view is active.
     */
    private Observable.OnPropertyChangedCallback viewModelPropertyCallback =
            new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int i) {
                    if (viewModel.isDeepTen.get()) {
                        return;
                    }
                    onDetailHidden();
                }
            };

    /**
     * Raw screen position recorded in onDown. onPress compares later positions against it until a
     * direction is decided, then clears it; onMove also clears it.
     */
    private PointF dragStartPoint;
    /**
     * Capital-flow line drawn under priceLayer in the main container. Series 0 holds the flow
     * values; its last or focused point is shown in tvCapitalFlow.
     */
    private LineLayer capitalFlowLayer;

    /**
     * Matches three fixed goods ids. getIndexName maps the same ids to their display names, and
     * onMoreClick and updateRankingButton take the index branch when this returns true.
     */
    private boolean isIndexGoods() {
        return goods.getGoodsId() == 1 || goods.getGoodsId() == 1399001 || goods.getGoodsId() == 1399006;
    }

    /**
     * Label-click listener of the right axis. Only indicatorType 0 opens the indicator popup,
     * positioned from the clicked label rectangle. Returning true consumes the click.
     */
    private boolean onAimPointTouch(int id, MotionEvent event, RectF rect) {

        if (indicatorType == 0) {
            showIndicatorPop(rect);
            return true;
        }
        return false;
    }

    /**
     * 处理点击事件
     */
    private void onBackClick(View view) {
        // Hides the crosshair before the host activity switches orientation.
        clearAim();

        EMActivity activity = getHostActivity();
        if (activity instanceof QuoteHomeAct) {
            ((QuoteHomeAct) activity).switchOrientation();
        }
    }

    private void onMoreClick(View view) {
        // For index goods it opens the ranking list sorted by the first entry of
        // ListMoreHelper.sortNames, using the request and sort options from the built argument.
        // Other goods open the sector page.
        if (isIndexGoods()) {
            final String moreName = getIndexName();
            String sort = ListMoreHelper.sortNames[0];
            int sortOption = ListMoreHelper.sortCodes.get(sort);
            ListMoreArgument argument = ListMoreHelper.createArgument(moreName, sort, sortOption, false);
            HuShenTopListMoreAct.start(getHostActivity(), sort, getIndexName(), argument.requestOption, argument.sortOption);
        } else {
            //打开板块更多页面
            SectorMoreHomeAct.startWithGoods(getContext(), goods);
        }
    }

    /**
     * Acts only when the bar tab (tabIndex 1) is showing and a target URL exists. With isgg true
     * it opens the URL directly. Otherwise it registers an ad source key stamped with the current
     * time, opens the URL with that source path appended, and logs the summary text.
     */
    private void onGangZiBarClick(boolean isgg, View view) {
        if (viewModel.tabIndex.get() == 1 && !Util.isEmpty(viewModel.targetUrl)) {
            if (isgg) {
                AppRouter.openRoute(getHostActivity(), viewModel.targetUrl, PageId.getInstance().Goods_Portrait);
                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ClickGangZiBar, PageId.getInstance().Goods_Portrait,
                        AnalysisUtil.getJsonString("goodsId", viewModel.goods.get().getGoodsId(), "url", viewModel.targetUrl));
            } else {
                String sourcePathKey = AdSourceTracker.buildSourceKey(true, "client", "gggzdx");
                AdSourceTracker.uploadSourcePath(sourcePathKey, DateUtils.getTimestampFixed());
                String fullUrl = AdSourceTracker.appendSourcePath(sourcePathKey, viewModel.targetUrl);
                AppRouter.openRoute(getHostActivity(), fullUrl, PageId.getInstance().Goods_Portrait);
                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ClickFsInfoBar, PageId.getInstance().Goods_Portrait,
                        AnalysisUtil.getJsonString("goodsId", viewModel.goods.get().getGoodsId(), "url", fullUrl, "name", viewModel.summaryText));
            }
        }
    }

    /**
     * Logs the choice with goods id 0 when goods is null, applies the indicator by name, and then
     * closes the popup.
     */
    private void onIndicatorSelected(IndPopupView view, String indicator) {
        String pageId = isLandscape ? PageId.getInstance().Goods_Landscape : PageId.getInstance().Goods_Portrait;
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_IndPop_SwitchKLineInd, pageId,
                AnalysisUtil.getJsonString("goodsId", goods != null ? goods.getGoodsId() : 0, "which", "主指标", "name", indicator));

        selectIndicatorByName(indicator);
        view.dismiss();
    }

    /**
     * Removes the transparent anchor frame that showIndicatorPop added to layoutRoot.
     */
    private void removeOverlayView(View overlayView) {
        binding.layoutRoot.removeView(overlayView);
    }

    private void showPopupAt(IndPopupView popupView, View overlayView) {
        // The dismiss callback removes the anchor frame, so the overlay leaves layoutRoot together
        // with the popup.
        popupView.showAt(overlayView, 0, 0, () -> removeOverlayView(overlayView));
    }

    /**
     * Chooses between two announcement presentations. While showAuxiliary is set (the transaction
     * bubble is up), the announcement goes into announcementView and the zld container stays
     * hidden. Otherwise the zld container is sized to the price pane and shown. In both branches
     * it stays hidden when UserSetting.getAnnouncement reports this goods id and md5 as already
     * seen.
     */
    private void refreshAnnouncement() {
        TrendLineExtendResponse.TrendLineExtend_Response.AnnouncementDetail model;
        model = viewModel.announcementDetail;
        // A null announcementDetail hides both presentations.
        if (model == null) {
            viewModel.zldVisible.set(false);
            binding.announcementView.setVisibility(View.GONE);

        } else {
            if (!TextUtils.isEmpty(model.getArticleTitle())) {
                viewModel.title.set(model.getArticleTitle());
            }
            if (viewModel.showAuxiliary.get()) {
                if (!UserSetting.getAnnouncement(goods.getGoodsId(), model.getDataMd5())) {
                    binding.announcementView.setVisibility(View.VISIBLE);
                } else {
                    binding.announcementView.setVisibility(View.GONE);
                }

                viewModel.zldVisible.set(false);
            } else {
                // priceLayer.getHeight comes from the last chart layout. This method is reached
                // through postAnnouncement, which schedules it on the main thread 1 ms later.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.announcementContainer.getLayoutParams();
                layoutParams.height = (int) priceLayer.getHeight();
                binding.announcementContainer.setLayoutParams(layoutParams);

                if (!UserSetting.getAnnouncement(goods.getGoodsId(), model.getDataMd5())) {
                    viewModel.zldVisible.set(true);
                } else {
                    viewModel.zldVisible.set(false);
                }
            }

        }

    }

    /**
     * 创建交易详情的弹层
     *
     * @param timeIndex 交易详情对应的时间index
     */
    private void showTransactionDetail(int timeIndex, TrendLineWithTransactionResponse.TrendLineWithTransaction_Response.TransactionDetail model) {
        // Forwards the minute index and the detail's md5; the md5 lets showTradeDetailPopup check
        // whether the user has already dismissed this item.
        showTradeDetailPopup(timeIndex, model.getDataMd5());
    }

    private String getIndexName() {
        // Returns an empty string for goods ids outside the three index ids.
        return goods.getGoodsId() == 1 ? "上证" : goods.getGoodsId() == 1399001 ? "深证" : goods.getGoodsId() == 1399006 ? "创业" : "";
    }

    /**
     * Recomputes the shared vertical range of the indicator panes. It takes the container's extra
     * points (min, max) when any layer in the main pane has them, and likewise for the auction
     * pane when the goods is an A share and minute_switch_jhjj is 1. Both ranges are merged and
     * applied to both containers and to volumeAxis, then both charts redraw. Example: main [-2, 5]
     * and auction [-3, 1] give [-3, 5].
     */
    private void updateChartRange() {
        // Scroll offsets follow the capacities of the two panes, maxPoints for the main pane and
        // extraPoints for the auction pane.
        priceContainer.setOffsetX(viewModel.maxPoints);
        secondVolumeContainer.setOffsetX(viewModel.extraPoints);

        //指标中有值则取范围，两个都有则合并
        float[] priceRange = null;
        for (ChartLayer layer : priceContainer.getLayers()) {
            if (layer.getExtraPoints() != null) {
                priceRange = priceContainer.getExtraPoints();
                break;
            }
        }
        float[] secondPriceRange = null;
        if (DataUtils.isA(viewModel.goods.get().exchange, viewModel.goods.get().category) && UserSetting.minute_switch_jhjj == 1) {
            for (ChartLayer layer : secondVolumeContainer.getLayers()) {
                if (layer.getExtraPoints() != null) {
                    secondPriceRange = secondVolumeContainer.getExtraPoints();
                    break;
                }
            }
        }

        float minPrice = 0;
        float maxPrice = 0;
        // With no range available on either side the panes get [0, 0].
        if (priceRange == null && secondPriceRange == null) {
            minPrice = 0;
            maxPrice = 0;
        } else if (priceRange != null && secondPriceRange != null) {
            minPrice = Math.min(priceRange[0], secondPriceRange[0]);
            maxPrice = Math.max(priceRange[1], secondPriceRange[1]);
        } else {
            if (priceRange != null) {
                minPrice = priceRange[0];
                maxPrice = priceRange[1];
            } else {
                minPrice = secondPriceRange[0];
                maxPrice = secondPriceRange[1];
            }
        }

        float[] range = new float[]{minPrice, maxPrice};
        priceContainer.setRange(range);
        secondVolumeContainer.setRange(range);
        // onScrolled takes the top value first, so max is passed before min.
        volumeAxis.onScrolled(range[1], range[0]);

        chartView.refreshLayers();
        chartView.postInvalidate();

        binding.chartAuction.refreshLayers();
        binding.chartAuction.postInvalidate();
    }

    /**
     * Starts one refresh cycle. It shows the spinner when there is no data yet and requests trend
     * data. In parallel, without waiting for that reply, it requests capital flow (for supported
     * goods) and trade details.
     */
    private void loadData() {
        markLoading();

        viewModel.requestTrendExtend(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult apiResult) {
                clearLoading();

                // Code 0 rebuilds the price and volume layers. If an indicator is selected its
                // data is reloaded and the range is set when that reply arrives; otherwise the
                // range is set now. The latest transaction marker and the announcement follow.
                switch (apiResult.code) {
                    case 0: {
                        updateChartData();
                        if (currentIndicatorIndex != 0) {
                            loadMinuteData(viewModel.indicatorNames.get(currentIndicatorIndex));
                        } else {
                            updateChartRange();
                        }

                        showLatestTransaction();

                        postAnnouncement();
                    }
                    break;
                    // Code -3 clears all charts and starts a new cycle through refreshAll.
                    case -3: {
                        refreshAll();
                    }
                    break;
                }
            }


            @Override
            public void onError(Throwable e) {
                clearLoading();
            }

            @Override
            public void onComplete() {

            }
        });

        // 加载资金流向数据
        if (TrendViewModel.isMainFlowSupported(goods)) {
            loadCapitalFlow();
        }
        loadTradeDetails();
    }


    private void loadMinuteData(String indName) {
        // The request is keyed by indicator name so the reply can be checked against the current
        // selection.
        viewModel.requestIndicator(indName, new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {
                // Drops the reply when the user has switched indicators meanwhile, so a slow
                // answer for an earlier choice does not overwrite the newer one.
                if (!indName.equals(viewModel.indicatorNames.get(currentIndicatorIndex))) {
                    return;
                }
                switch (apiResult.code) {
                    case 0:
                        List<IndicatorData> indicatorGroups = (List<IndicatorData>) apiResult.data;
                        renderMinuteData(indicatorGroups);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the charts are still refreshed, so the state left by
                // selectIndicatorIndex (volume hidden) is redrawn.
                e.printStackTrace();

                chartView.refreshLayers();
                chartView.postInvalidate();

                binding.chartAuction.refreshLayers();
                binding.chartAuction.postInvalidate();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Runs only when the trade-detail panel is enabled and its manager exists. With the ten-level
     * view active and the side lists idle it requests the order book through onDetailShown. It
     * then fetches tick history and hands it to handleTradeDetails as non-latest data, and finally
     * triggers the level-two matrix and big-order requests.
     */
    private void loadTradeDetails() {
        if (viewModel.showTradeDetail.get() && tradeDetailManager != null) {
            if (viewModel.isDeepTen.get() && tradeDetailManager.isSideListsIdle()) {
                onDetailShown();
            }
            viewModel.requestBargainHistory(new Observer<ApiResult>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ApiResult apiResult) {
                    if (apiResult.code == 0) {
                        List<IndicatorValue> ticks = (List<IndicatorValue>) apiResult.data;
                        handleTradeDetails(ticks, apiResult.tag, false);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
            onLevelTwoEntered();
            onZlddOpened();
        }
    }

    /**
     * Pairs with markLoading; both the success and the error path of loadData call it.
     */
    private void clearLoading() {
        viewModel.isRefreshing.set(false);
    }

    private void markLoading() {
        // The spinner appears only when trendPoints is empty, so periodic refreshes over an
        // already drawn chart do not flash it.
        if (Util.isEmpty(viewModel.trendPoints)) {
            viewModel.isRefreshing.set(true);
        }
    }

    /**
     * Turns indicator groups into chart layers. second=true targets the auction container with
     * extraPoints capacity and keeps points stamped before 930. second=false targets the main
     * container with maxPoints capacity; for A shares it keeps points at 930 or later, for other
     * goods it keeps them all. group.rowCount picks the style, and groups with other rowCount
     * values are skipped.
     */
    private void addIndicatorLayers(List<IndicatorData> iLevelGroups, boolean second) {
        GroupLayer container = second ? secondVolumeContainer : priceContainer;
        //处理主图叠加指标
        int maxPoints = second ? viewModel.extraPoints : viewModel.maxPoints;

        // Advances only for rowCount 1 groups, so the nth line group becomes series n of the
        // shared LineLayer and takes the nth theme colour.
        int colorIndex = 0;

        for (int i = 0; i < iLevelGroups.size(); i++) {
            final IndicatorData group = iLevelGroups.get(i);

            switch (group.rowCount) {
                case 1: {
                    LineLayer lineLayer = null;
                    //查找是否已经有这个layer了
                    for (int j = 0; j < container.getLayers().size(); j++) {
                        if (container.getLayer(j) instanceof LineLayer) {
                            lineLayer = (LineLayer) container.getLayer(j);
                        }
                    }

                    if (lineLayer == null) {
                        lineLayer = new LineLayer();
                        lineLayer.onIndexChanged(maxPoints);
                        container.addLayer(lineLayer);
                    }
                    LineLayer.LineStyle style = new LineLayer.LineStyle(
                            getTheme().getIndicatorColor(viewModel.indicatorNames.get(currentIndicatorIndex), group.title, colorIndex), ResUtil.dip2px(1.0f));
                    LineLayer.LineSeriesConfig config = new LineLayer.LineSeriesConfig(group.title, colorIndex, style);
                    config.setType(group.rowCount);
                    lineLayer.addSeries(colorIndex, config);
                    // group.values and group.indexes are read in parallel; indexes holds the HHmm
                    // time of each value and decides which pane keeps it.
                    for (int j = 0; j < group.values.size(); j++) {
                        final float value = group.values.get(j);
                        final int rdtime = group.indexes.get(j);
                        final LineLayer.DataPoint point = new LineLayer.DataPoint(value);
                        if (second) {
                            if (rdtime < 930) {
                                lineLayer.addPoint(colorIndex, point);
                            }
                        } else {
                            if (DataUtils.isA(viewModel.goods.get().exchange, viewModel.goods.get().category)) {
                                if (rdtime >= 930) {
                                    lineLayer.addPoint(colorIndex, point);
                                }
                            } else {
                                lineLayer.addPoint(colorIndex, point);
                            }
                        }
                    }
                    colorIndex++;
                }
                break;
                // rowCount 4: bars coloured by the sign of each value through getZDPColor. They
                // are narrower when the trade-detail panel takes part of the width.
                case 4: {
                    final ColumnarBarLayer bar = new ColumnarBarLayer();
                    bar.onIndexChanged(maxPoints);
                    if (viewModel.showTradeDetail.get()) {
                        bar.setColumnWidth(ResUtil.dip2px(0.66f));
                    } else {
                        bar.setColumnWidth(ResUtil.dip2px(1.0f));
                    }
                    bar.setTitle(group.title);
                    bar.setTag(group.rowCount);
                    bar.setDrawCallback(new ChartLayer.DrawCallback() {
                        @Override
                        public void onDraw(Paint paint, int index) {
                            ColumnarAtom atom = bar.getAtom(index);
                            paint.setColor(ColorUtils.getZDPColor(atom.mClose));
                        }
                    });
                    container.addLayer(bar);
                    for (int j = 0; j < group.values.size(); j++) {
                        final float value = group.values.get(j);
                        final int rdtime = group.indexes.get(j);
                        final ColumnarAtom atom = new ColumnarAtom(value);
                        if (second) {
                            if (rdtime < 930) {
                                bar.addAtom(atom);
                            }
                        } else {
                            if (DataUtils.isA(viewModel.goods.get().exchange, viewModel.goods.get().category)) {
                                if (rdtime >= 930) {
                                    bar.addAtom(atom);
                                }
                            } else {
                                bar.addAtom(atom);
                            }
                        }
                    }
                }
                break;
                // rowCount 5: a columnar line layer coloured point by point from the sign of each
                // value, with the same time filtering as the other styles.
                case 5: {
                    final ColumnarLineLayer columnar = new ColumnarLineLayer();
                    columnar.onIndexChanged(maxPoints);
                    columnar.setTitle(group.title);
                    columnar.setTag(group.rowCount);
                    columnar.setDrawCallback(new ChartLayer.DrawCallback() {
                        @Override
                        public void onDraw(Paint paint, int index) {
                            ColumnarAtom atom = columnar.getAtom(index);
                            paint.setColor(ColorUtils.getZDPColor(atom.mClose));
                        }
                    });
                    container.addLayer(columnar);
                    for (int j = 0; j < group.values.size(); j++) {
                        final float value = group.values.get(j);
                        final int rdtime = group.indexes.get(j);
                        final ColumnarAtom atom = new ColumnarAtom(value);
                        if (second) {
                            if (rdtime < 930) {
                                columnar.addAtom(atom);
                            }
                        } else {
                            if (DataUtils.isA(viewModel.goods.get().exchange, viewModel.goods.get().category)) {
                                if (rdtime >= 930) {
                                    columnar.addAtom(atom);
                                }
                            } else {
                                columnar.addAtom(atom);
                            }
                        }
                    }
                }
                break;
                // rowCount 7: a 2 dp columnar line in one theme colour chosen by the group
                // position i, not colorIndex. The empty draw callback leaves the colour from
                // setColor in place.
                case 7: {
                    final ColumnarLineLayer columnar = new ColumnarLineLayer();
                    columnar.onIndexChanged(maxPoints);
                    columnar.setTitle(group.title);
                    columnar.setTag(group.rowCount);
                    columnar.setLineWidth(ResUtil.dip2px(2.0f));
                    columnar.setColor(getTheme().getIndicatorColor(viewModel.indicatorNames.get(currentIndicatorIndex), group.title, i));
                    columnar.setDrawCallback(new ChartLayer.DrawCallback() {
                        @Override
                        public void onDraw(Paint paint, int index) {
                        }
                    });
                    container.addLayer(columnar);
                    for (int j = 0; j < group.values.size(); j++) {
                        final float value = group.values.get(j);
                        final int rdtime = group.indexes.get(j);
                        final ColumnarAtom atom = new ColumnarAtom(value);
                        if (second) {
                            if (rdtime < 930) {
                                columnar.addAtom(atom);
                            }
                        } else {
                            if (DataUtils.isA(viewModel.goods.get().exchange, viewModel.goods.get().category)) {
                                if (rdtime >= 930) {
                                    columnar.addAtom(atom);
                                }
                            } else {
                                columnar.addAtom(atom);
                            }
                        }
                    }
                }
                break;
                // rowCount 3: bars whose colour comes from the atom's colour tag parsed as an
                // integer and mapped through the theme. An empty tag falls back to
                // axisHighlightColor.
                case 3: {
                    final ColumnarBarLayer bar = new ColumnarBarLayer();
                    bar.onIndexChanged(maxPoints);
                    if (viewModel.showTradeDetail.get()) {
                        bar.setColumnWidth(ResUtil.dip2px(0.66f));
                    } else {
                        bar.setColumnWidth(ResUtil.dip2px(1.0f));
                    }
                    bar.setTitle(group.title);
                    bar.setTag(group.rowCount);
                    bar.setDrawCallback(new ChartLayer.DrawCallback() {
                        @Override
                        public void onDraw(Paint paint, int index) {
                            ColumnarAtom atom = bar.getAtom(index);
                            int color = getTheme().axisHighlightColor;
                            paint.setColor(!TextUtils.isEmpty(atom.mColorTag)
                                    ? ColorUtils.getColorByIndexValue(getTheme(), Integer.valueOf(atom.mColorTag).intValue())
                                    : color);
                        }
                    });
                    container.addLayer(bar);
                    for (int j = 0; j < group.values.size(); j++) {
                        final float value = group.values.get(j);
                        final int rdtime = group.indexes.get(j);
                        // Labels are optional and may be shorter than values; a missing or empty
                        // label yields an atom without one.
                        final String label = group.labels.size() > j ? group.labels.get(j) : null;
                        final ColumnarAtom atom;
                        if (!TextUtils.isEmpty(label)) {
                            atom = new ColumnarAtom(value, label);
                        } else {
                            atom = new ColumnarAtom(group.values.get(j).floatValue());
                        }
                        if (second) {
                            if (rdtime < 930) {
                                bar.addAtom(atom);
                            }
                        } else {
                            if (DataUtils.isA(viewModel.goods.get().exchange, viewModel.goods.get().category)) {
                                if (rdtime >= 930) {
                                    bar.addAtom(atom);
                                }
                            } else {
                                bar.addAtom(atom);
                            }
                        }
                    }
                }
                break;
                // rowCount 16: 3 dp marker bars. A zero value yields an empty atom (0, 0) with an
                // empty tag, drawn transparent. A non-zero value v yields atom (v, 4 + v) tagged
                // with String.valueOf(v). Example: v = 1 gives atom (1, 5) with tag "1.0",
                // coloured by getZDPColor("1.0").
                case 16: {
                    final ColumnarBarLayer bar = new ColumnarBarLayer();
                    bar.onIndexChanged(maxPoints);
                    bar.setColumnWidth(ResUtil.dip2px(3.0f));
                    bar.setTitle(group.title);
                    bar.setTag(group.rowCount);
                    bar.setDrawCallback(new ChartLayer.DrawCallback() {
                        @Override
                        public void onDraw(Paint paint, int index) {
                            ColumnarAtom atom = bar.getAtom(index);
                            int color = Util.isNotEmpty(atom.mColorTag) ? ColorUtils.getZDPColor(atom.mColorTag) : Color.TRANSPARENT;
                            paint.setColor(color);
                        }
                    });
                    container.addLayer(bar);
                    for (int j = 0; j < group.values.size(); j++) {
                        final float value = group.values.get(j);
                        final int rdtime = group.indexes.get(j);
                        ColumnarAtom atom;
                        if (value == 0) {
                            atom = new ColumnarAtom(0, 0);
                            atom.mColorTag = "";
                        } else {
                            atom = new ColumnarAtom(value, 4 + value);
                            atom.mColorTag = String.valueOf(value);
                        }
                        if (second) {
                            if (rdtime < 930) {
                                bar.addAtom(atom);
                            }
                        } else {
                            if (DataUtils.isA(viewModel.goods.get().exchange, viewModel.goods.get().category)) {
                                if (rdtime >= 930) {
                                    bar.addAtom(atom);
                                }
                            } else {
                                bar.addAtom(atom);
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Fetches the main capital-flow series. renderCapitalFlow draws a successful reply; on error
     * both charts are redrawn with whatever they already hold.
     */
    private void loadCapitalFlow() {

        viewModel.requestMoneyFlow(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult apiResult) {
                if (apiResult.code == 0) {
                    List<IndicatorData> result = (List<IndicatorData>) apiResult.data;
                    renderCapitalFlow(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                chartView.refreshLayers();
                chartView.postInvalidate();

                binding.chartAuction.refreshLayers();
                binding.chartAuction.postInvalidate();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Hides the crosshair and brings back the right axis, which showAimAt hides while aiming. It
     * also resets tvCapitalFlow to the last flow point and tells the crosshair listener to reset.
     */
    private void clearAim() {
        aimView.setAimVisible(false);
        priceAxisRight.setVisible(true);

        if (chartView != null) {
            chartView.postInvalidate();
        }

        binding.tvCapitalFlow.setText("");
        if (capitalFlowLayer != null) {
            LineLayer.DataPoint point = capitalFlowLayer.getLastPoint(0);
            if (point != null) {
                // The flow value is scaled by 1000 before formatting. Example: 12.5 becomes 12500
                // for DataUtils.formatAmount.
                long value = (long) (point.value * 1000);
                String amountTitle = String.format("主力净流:%s", DataUtils.formatAmount(value));
                binding.tvCapitalFlow.setText(amountTitle);
            }
        }
        if (crosshairListener != null) {
            crosshairListener.onReset();
        }
        aimView.postInvalidate();
    }

    private void bindMoreButton() {
        Util.singleClick(binding.btnMore, view -> onMoreClick(view));
    }

    /**
     * Entry point from onSwipe. It makes the crosshair visible, hides the right axis so the focus
     * label can use that area, and fills in the labels through updateAimInfo.
     */
    private void showAimAt(int viewIndex) {
        aimView.setAimVisible(true);
        priceAxisRight.setVisible(false);

        updateAimInfo(viewIndex);

        if (chartView != null) {
            chartView.postInvalidate();
        }
    }


    /**
     * <p>时间十字线和价量联动的数据更新逻辑，postInvalidate
     *
     * @param viewIndex 小于0表示使用当前的aimScreenPos更新数据，否则需要更新aimScreenPos
     */
    private void updateAimInfo(int viewIndex) {
        if (viewIndex >= 0) {
            //set into valid bound
            final int value = viewIndex - priceLayer.getStartIndex();
            aimView.moveAim(null, value < 0 ? -1 : value);

        }
        //计算真实数据index
        final int realIndex = aimView.getAimScreenPos() + priceLayer.getStartIndex();

        if (realIndex < 0) {
            return;
        }

        PointF p = priceLayer.getPointPosition(1, realIndex);
        LineLayer.DataPoint price = priceLayer.getPoint(1, realIndex);
        float priceValue;
        float priceChaZ = 0.0f;
        float zf = 0.0f;
        String priceStr;
        // When no price point exists at the index, priceValue is treated as 0 and the label reads
        // "-".
        if (price == null) {
            priceValue = 0;
            priceStr = "-";
        } else {
            priceValue = price.value;
            // updateChartData stores prices divided by 10000, so the value is scaled back before
            // formatting. Example: 12.34 becomes about 123400.
            priceStr = DataUtils.formatPrice(String.valueOf(priceValue * 10000), goods.exchange, goods.category);
        }
        // volStr is read from series 0 of priceLayer (the series updateChartData fills with
        // averages), scaled by 10000 and truncated to int. It stays null when that series has no
        // point at the index.
        LineLayer.DataPoint volume = priceLayer.getPoint(0, realIndex);
        String volStr = null;
        if (volume != null) {
            volStr = String.valueOf((int) (volume.value * 10000));
        }

        aimView.setAimPointf(p);

        //价格 浮标
        int color = ColorUtils.getZDPColor(FontUtils.getColorByPrice(viewModel.closePrice, priceValue));
        aimView.setLabel(2131297707, 0, -1, priceAxisLeft.offsetAt(ResUtil.dip2px(13.5f), p.y), -1, -1, color, priceStr);

        //涨跌幅
        int zdfcolor = getTheme().textColorNormal;
        String zdPercent = "";
        // Change figures are computed only when the previous close is positive. Example: close
        // 10.00 and price 10.50 give priceChaZ 0.50, and zf is then derived by
        // DataUtils.calZDFPercent.
        if (viewModel.closePrice > 0) {
            priceChaZ = priceValue - viewModel.closePrice;
            zf = DataUtils.calZDFPercent(priceChaZ, viewModel.closePrice);
            zdPercent = DataUtils.formatFloat2Percent(zf);
            zdfcolor = ColorUtils.getZDPColor(FontUtils.getColorByZDF(zf));

        }

        // Goods with indicatorType 2 have no indicator pane, so no focus label is drawn.
        if (indicatorType != 2) {
            //焦点数据点
            aimView.setHtmlLabel(2131297705, 0, -1, priceAxisRight.offsetAt(-1.0f, priceAxisRight.getTop()) + 2, -1, -1, buildFocusText(realIndex));
        }

        //涨跌幅
        aimView.setLabel(2131298239, -1, 0, percentAxis.computeY(ResUtil.dip2px(13.5f), p.y), -1, -1, zdfcolor, zdPercent);

        //时间
        String timeStr = "--:--";
        LineLayer.DataPoint aimTime = priceLayer.getPoint(1, realIndex);
        if (aimTime != null) {
            // Point tags hold the minute as an HHmm integer. "00" is appended to form HHmmss, e.g.
            // 930 becomes "93000". When session info exists, the time is first shifted by its time
            // zone, shift and DST settings.
            int tag = (Integer) aimTime.tag;
            if (tradeInfo != null) {
                timeStr = DateUtils.formatTimeH_M(QuoteTradeUtil.fixTimeZoneShiftDST(String.valueOf(tag), tradeInfo.timeZone, tradeInfo.timeShift, tradeInfo.DST) + "00");
            } else {
                timeStr = DateUtils.formatTimeH_M(tag + "00");
            }
        }

        Point bPoint = timeAxis.clampedPoint(ResUtil.dip2px(38.5f), p.x);
        aimView.setLabel(2131296422,
                bPoint.x, -1
                , bPoint.y
                , -1, -1, getTheme().aimTimeTextColor, timeStr);
        aimView.postInvalidate();
        // tvCapitalFlow follows the crosshair. It is emptied when the flow layer is missing or has
        // no point at this index.
        if (capitalFlowLayer != null) {
            LineLayer.DataPoint point = capitalFlowLayer.getPoint(0, realIndex);
            if (point != null) {
                long value = (long) (point.value * 1000);
                String amountTitle = String.format("主力净流:%s", DataUtils.formatAmount(value));
                binding.tvCapitalFlow.setText(amountTitle);
            } else {
                binding.tvCapitalFlow.setText("");
            }
        } else {
            binding.tvCapitalFlow.setText("");
        }
        // The listener receives price, change and change percent multiplied by 10000 and truncated
        // to int, together with the raw volume from the volume bar at the same index.
        if (crosshairListener != null) {
            final ColumnarAtom atom = volumeLayer.getAtom(realIndex);
            long volumLong = 0;
            if (atom != null) {
                volumLong = (long) atom.mClose;
            }
            crosshairListener.onUpdate(timeStr, String.valueOf((int) (priceValue * 10000)), String.valueOf((int) (priceChaZ * 10000)), String.valueOf((int) (zf * 10000)), volStr, String.valueOf(volumLong), String.valueOf((int) (viewModel.closePrice * 10000)));
        }
    }

    /**
     * 切换到下一个指标
     */
    private void switchToNextIndicator() {
        // Cycles through the indicators and wraps to 0 after the last. Example: with 3 names and
        // index 2 the next index is 0.
        if (currentIndicatorIndex < viewModel.indicatorNames.size() - 1) {
            currentIndicatorIndex++;
        } else {
            currentIndicatorIndex = 0;
        }

        selectIndicatorIndex(currentIndicatorIndex);
    }

    /**
     * Ignores out-of-range indexes. A valid index is persisted and logged. Index 0 restores the
     * volume bars and recomputes the range at once. Any other index hides the volume bars, resets
     * viewModel.dataOffset and fetches that indicator, whose layers appear when the reply arrives.
     */
    private void selectIndicatorIndex(int index) {
        if (index < 0 || index > viewModel.indicatorNames.size() - 1) {
            return;
        }
        currentIndicatorIndex = index;

        Util.getDBHelper().putInt("curMinuteIndPos", index);

        String pageId = isLandscape ? PageId.getInstance().Goods_Landscape : PageId.getInstance().Goods_Portrait;
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_SwitchMinuteInd, pageId,
                AnalysisUtil.getJsonString("goodsId", goods == null ? 0 : goods.getGoodsId(), "name", viewModel.indicatorNames.get(index)));

        if (index == 0) {
            setMainLayerVisible(true);
            setSubLayerVisible(true);
            updateChartRange();
        } else {
            setMainLayerVisible(false);
            setSubLayerVisible(false);
            viewModel.dataOffset = 0;
            final String indName = viewModel.indicatorNames.get(index);
            loadMinuteData(indName);
        }
    }

    private void requestDisallowIntercept(boolean disallow) {
        // The page may not be attached to a parent yet, hence the null checks before asking the
        // parent to stop or resume intercepting touches.
        if (getView() != null && getView().getParent() != null)
            getView().getParent().requestDisallowInterceptTouchEvent(disallow);
    }

    private void selectIndicatorByName(String indicatorName) {
        if (Util.isNotEmpty(viewModel.indicatorNames)) {
            // Unknown names, and an empty name list, leave the selection unchanged.
            int index = viewModel.indicatorNames.indexOf(indicatorName);
            if (index == -1) {
                return;
            }

            selectIndicatorIndex(index);
        }
    }

    /**
     * Clears every chart, redraws the empty state and starts a fresh load through onAutoRefresh.
     */
    private void refreshAll() {
        resetCharts();
        chartView.postInvalidate();
        binding.chartAuction.postInvalidate();
        onAutoRefresh();

    }

    private void bindGangZiBar(boolean isgg) {
        // Util.singleClick wraps the listener; isgg is captured now and decides the click path
        // later.
        Util.singleClick(binding.gangZiBar, view -> onGangZiBarClick(isgg, view));
    }

    /**
     * Empties the price, volume and capital-flow data. setMainLayerVisible and setSubLayerVisible
     * also strip indicator layers, leaving only the volume layers, which stay visible only in
     * volume mode.
     */
    private void resetCharts() {
        clearAim();

        volumeLayer.clearAtoms();
        priceLayer.clearData();
        capitalFlowLayer.clearData();

        binding.tvCapitalFlow.setText("");

        setMainLayerVisible(currentIndicatorIndex == 0);
        setSubLayerVisible(currentIndicatorIndex == 0);

        if (tradeDetailManager != null) {
            tradeDetailManager.clearViews();
        }
    }

    /**
     * 显示指标切换的弹窗
     */
    private void showIndicatorPop(RectF buttonRect) {
        if (Util.isEmpty(viewModel.indicatorNames)) {
            return;
        }

        final FrameLayout overlayView = new FrameLayout(getHostActivity());
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ResUtil.getRDimensionPixelSize(2131166561), (int) buttonRect.height());

        int[] iPos = new int[2];
        int[] thisPos = new int[2];
        binding.layoutRoot.getLocationInWindow(iPos);
        binding.chartMain.getLocationInWindow(thisPos);

        lp.topMargin = (int) (thisPos[1] - iPos[1] + buttonRect.top);
        overlayView.setLayoutParams(lp);

        binding.layoutRoot.addView(overlayView);
        final IndPopupView popupView = new IndPopupView(getHostActivity());

        List<String> indicatorNames = viewModel.indicatorNames;
        popupView.show(indicatorNames, indicatorNames.get(currentIndicatorIndex), s -> onIndicatorSelected(popupView, s));
        binding.layoutRoot.post(() -> showPopupAt(popupView, overlayView));
    }

    /**
     * clearLayers drops any indicator layers, then volumeLayer is added back, so the main pane
     * always ends up holding volumeLayer, shown or hidden. renderMinuteData calls this before
     * adding new indicator layers so they do not pile up across refreshes.
     */
    private void setMainLayerVisible(boolean visible) {
        volumeLayer.setVisible(visible);
        priceContainer.clearLayers();
        priceContainer.addLayer(volumeLayer);
    }

    /**
     * Same reset for the auction pane: secondVolumeContainer ends up with only secondVolumeLayer,
     * at the given visibility.
     */
    private void setSubLayerVisible(boolean visible) {
        secondVolumeLayer.setVisible(visible);
        secondVolumeContainer.clearLayers();
        secondVolumeContainer.addLayer(secondVolumeLayer);
    }

    /**
     * The bubble pointing at indHintAnchor appears once. The persisted flag keeps it hidden in
     * later sessions.
     */
    private void showHintOnce() {
        if (!hintShown) {
            new BubbleTextBuilder(getHostActivity())
                    .setFillColor(ResUtil.getRColor(2131100464))
                    .setTextFromString(getHostActivity().getString(R.string.click_to_change_ind))
                    .showAt(binding.indHintAnchor);

            Util.getDBHelper().putBoolean("keyMinuteIndHint", true);
            hintShown = true;
        }
    }

    /**
     * Wraps the auction indicator pane in a grid. It restores the saved indicator index:
     * indicatorType 1 forces 0, and indicatorType 0 resets an index beyond the name list to 0,
     * saving the correction. secondVolumeLayer is made visible only in volume mode.
     */
    private BorderGridLayer createSubContainer() {
        BorderGridLayer container = new BorderGridLayer();
        container.addLayer(secondVolumeContainer);
        container.setGridRows(ResUtil.getRInteger(2131361822));
        // The chained assignment writes the stored index into both savedIndex and the field.
        int savedIndex = currentIndicatorIndex = Util.getDBHelper().getInt("curMinuteIndPos", 0);
        if (indicatorType == 1 && savedIndex != 0) {
            currentIndicatorIndex = 0;
            Util.getDBHelper().putInt("curMinuteIndPos", currentIndicatorIndex);
        }
        if (indicatorType == 0 && currentIndicatorIndex >= viewModel.indicatorNames.size()) {
            currentIndicatorIndex = 0;
            Util.getDBHelper().putInt("curMinuteIndPos", currentIndicatorIndex);
        }
        secondVolumeContainer.addLayer(secondVolumeLayer);
        if (currentIndicatorIndex == 0) {
            secondVolumeLayer.setVisible(true);
        }
        return container;
    }

    /**
     * Builds the main indicator pane as three parts: the right axis on the left side, the
     * indicator container in the centre and the volume axis on the right. It applies the same
     * saved-index restoration as createSubContainer; volumeLayer is made visible only when the
     * resulting index is 0.
     */
    private GroupLayerOverlap_count3 createMainOverlay() {
        final GroupLayerOverlap_count3 overlap = new GroupLayerOverlap_count3();

        overlap.setLeftLayer(priceAxisRight);
        overlap.setCenterLayer(priceContainer);
        overlap.setRightLayer(volumeAxis);
        overlap.setGridRows(ResUtil.getRInteger(2131361822));
        int savedIndex = currentIndicatorIndex = Util.getDBHelper().getInt("curMinuteIndPos", 0);
        if (indicatorType == 1 && savedIndex != 0) {
            currentIndicatorIndex = 0;
            Util.getDBHelper().putInt("curMinuteIndPos", currentIndicatorIndex);
        }
        if (indicatorType == 0 && currentIndicatorIndex >= viewModel.indicatorNames.size()) {
            currentIndicatorIndex = 0;
            Util.getDBHelper().putInt("curMinuteIndPos", currentIndicatorIndex);
        }
        priceContainer.addLayer(volumeLayer);
        if (currentIndicatorIndex == 0) {
            volumeLayer.setVisible(true);
        }
        return overlap;
    }

    /**
     * Disposes any previous subscription first so repeated calls keep one handler. RefreshEvent2
     * refreshes the level flags and resets the trade-detail data through refreshOnEvent.
     */
    private void subscribeGoodsEvent() {
        disposeGoodsDisposable();
        RxBus.getDefault().toObservable(RefreshEvent2.class)
                .subscribe(new EventObserver<RefreshEvent2>() {
                    @Override
                    public void onEvent(RefreshEvent2 event) {
                        refreshOnEvent();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        minuteDataDisposable = d;
                    }
                });
    }

    /**
     * Two-label axis whose formatter ignores the value and prints the current indicator name, so
     * it acts as a clickable indicator title. The draw listener paints a background behind label 0
     * and an icon to its right; label clicks go to onAimPointTouch.
     */
    private TouchableAxisLayer createRightAxis() {
        final TouchableAxisLayer axis = new TouchableAxisLayer();
        axis.setColor(getTheme().axisTextColor);
        axis.setLabelCount(2);
        axis.onScrolled(0.0f, 0.0f);
        axis.setTextAlign(Paint.Align.LEFT);
        axis.setPadding(10.0f, 5.0f, 0.0f, 5.0f);
        axis.setSampleText("99999.99");
        axis.setMinAxisWidth(ResUtil.getRDimensionPixelSize(2131167624));
        axis.setShowEdgeLabels(false);
        // 显示当前指标名称
        axis.setValueFormatter(new ValueAxisLayer.ValueFormatter() {
            @Override
            public String format(float value) {
                return viewModel.indicatorNames.get(currentIndicatorIndex);
            }
        });
        axis.setDrawListener(new ValueAxisLayer.ItemDrawListener() {
            @Override
            public void onBeforeDraw(Canvas canvas, int index, float left, float top, float right, float bottom) {
                if (index == 0) {
                    Paint paint = new Paint();
                    paint.setColor(ThemeUtil.getTheme().indicatorLabelBackground);
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    // The background spans from the axis's left and top to the label's right plus
                    // 4 and bottom plus 6, inset by 1 on each side.
                    tmpRect.set(axis.getLeft(), axis.getTop(), right + 4.0f, bottom + 6.0f);
                    tmpRect.inset(1.0f, 1.0f);
                    canvas.drawRect(tmpRect, paint);
                }
            }

            @Override
            public void onAfterDraw(Canvas canvas, int index, float left, float top, float right, float bottom) {
                if (index == 0) {
                    // The icon rectangle starts at the label's right edge, is one dimension
                    // resource wide, and is shifted 8 right and 4 down.
                    tmpRect.set(right, top, ResUtil.getRDimensionPixelSize(2131166610) + right, bottom);
                    tmpRect.offset(8.0f, 4.0f);
                    DisplayUtils.drawIcon(getHostActivity(), canvas, 2131232080, tmpRect,
                            ResUtil.getRDimensionPixelSize(2131166577), ResUtil.getRDimensionPixelSize(2131167209));
                }
            }
        });
        axis.setOnLabelClickListener((id, event, rect) -> onAimPointTouch(id, event, rect));
        return axis;
    }

    /**
     * Same pattern as subscribeGoodsEvent for AccessRefreshEvent, so a change in access rights
     * reloads the level flags and trade details.
     */
    private void subscribeTradeEvent() {
        disposeTradeDisposable();
        RxBus.getDefault().toObservable(AccessRefreshEvent.class)
                .subscribe(new EventObserver<AccessRefreshEvent>() {
                    @Override
                    public void onEvent(AccessRefreshEvent event) {
                        refreshOnEvent();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        tradeInfoDisposable = d;
                    }
                });
    }

    private void disposeGoodsDisposable() {
        if (minuteDataDisposable != null && !minuteDataDisposable.isDisposed()) {
            minuteDataDisposable.dispose();
        }
    }

    /**
     * Subscription ends automatically at fragment DESTROY through bindUntilEvent. A quote type
     * change hides the crosshair.
     */
    private void subscribeRefresh() {
        if (tradeRefreshDisposable != null && !tradeRefreshDisposable.isDisposed())
            tradeRefreshDisposable.dispose();

        RxBus.getDefault().toObservable(QuoteTypeChangedEvent.class).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new EventObserver<QuoteTypeChangedEvent>() {

            @Override
            public void onEvent(QuoteTypeChangedEvent event) {
                clearAim();
            }

            @Override
            public void onSubscribe(Disposable d) {
                tradeRefreshDisposable = d;
            }
        });
    }

    /**
     * Right axis of the indicator pane, three labels drawn inside. Labels are blank in volume mode
     * (index 0); otherwise values are formatted as focus prices for the goods' exchange and
     * category. updateChartRange and updateChartData set its range.
     */
    private AxisLabelLayer createVolumeAxis() {
        AxisLabelLayer axis = new AxisLabelLayer();
        axis.setBorderSide(0);
        axis.setColor(getTheme().axisTextColor);
        axis.setLabelCount(3);
        axis.onScrolled(0.0f, 0.0f);
        axis.setShowEdgeLabels(false);
        axis.setTextAlign(Paint.Align.RIGHT);
        axis.setSampleText("99999.99");
        axis.setMinWidth(ResUtil.getRDimensionPixelSize(2131167631));
        axis.setLabelInside(true);
        axis.setPadding(0.0f, ResUtil.getRDimensionPixelSize(2131166655), 10.0f, 3.0f);
        axis.setFormatter(new AxisLabelLayer.LabelFormatter() {
            @Override
            public String format(float value) {
                if (currentIndicatorIndex == 0) {
                    return "";
                }
                return QuoteUtil.formatFocusPrice(value, goods.exchange, goods.category, true);
            }
        });
        return axis;
    }

    private void disposeTradeDisposable() {
        if (tradeInfoDisposable != null && !tradeInfoDisposable.isDisposed()) {
            tradeInfoDisposable.dispose();
        }
    }

    /**
     * Main indicator container, sized to the session's minute count. Goods carrying either of the
     * two category flags get a single X division at tradeInfo.firstHalfGap, the position where the
     * time axis puts the pause label; other goods use divide mode 3 with no explicit divisions.
     */
    private GroupLayer createPriceContainer() {
        GroupLayer container = new GroupLayer();
        container.setXMode(1);
        container.setPadding(0.0f, ResUtil.getRDimensionPixelSize(2131166766), 0.0f, 3.0f);
        container.setShowXGrid(false);
        container.setShowYGrid(false);
        container.setShowBorder(true);
        container.setBorderColor(getTheme().borderColor);
        container.setBorderSide(1);
        container.setGridLines(29);
        container.setMaxCount(tradeInfo.minuteCount);
        if (!DataUtils.isCategory(goods.category, 8388608L) && !DataUtils.isCategory(goods.category, 2147483648L)) {
            container.getXDivisions().clear();
            container.setXDivideMode(3);
        } else {
            container.setXDivideMode(0);
            container.getXDivisions().clear();
            container.getXDivisions().add(Integer.valueOf(tradeInfo.firstHalfGap));
        }
        return container;
    }

    /**
     * Auction-pane indicator container with a translucent (alpha 80) auction background and divide
     * mode 1; it receives no maxCount.
     */
    private GroupLayer createVolumeContainer() {
        GroupLayer container = new GroupLayer();
        container.setBackgroundColor(ColorUtils.formatColor(80, ThemeUtil.getTheme().auctionBackgroundColor));
        container.setXMode(1);
        container.setPadding(0.0f, ResUtil.getRDimensionPixelSize(2131166766), 0.0f, 3.0f);
        container.setShowXGrid(false);
        container.setShowYGrid(false);
        container.setShowBorder(true);
        container.setBorderColor(getTheme().borderColor);
        container.setBorderSide(1);
        container.setGridLines(25);
        container.setXDivideMode(1);
        return container;
    }

    private void postAnnouncement() {
        // Deferred by 1 ms on the main thread, after the charts have been refreshed.
        AndroidSchedulers.mainThread().scheduleDirect(() -> refreshAnnouncement(), 1, TimeUnit.MILLISECONDS);
    }

    /**
     * Builds the main volume bars. A bar's colour compares its minute's price with the previous
     * minute's, or with the previous close for index 0; an unchanged price counts as 1.
     * Zero-volume bars get colour 0. For indicatorType 0, ending a drag cycles to the next
     * indicator, unless the crosshair is visible, in which case it is only cleared.
     */
    private ColumnarBarLayer createVolumeLayer() {
        final ColumnarBarLayer bar = new ColumnarBarLayer();
        bar.onIndexChanged(viewModel.maxPoints);
        if (viewModel.showTradeDetail.get()) {
            bar.setColumnWidth(ResUtil.dip2px(0.66f));
        } else {
            bar.setColumnWidth(ResUtil.dip2px(1.0f));
        }
        bar.setDrawCallback(new ChartLayer.DrawCallback() {
            @Override
            public void onDraw(Paint paint, int index) {
                int color;
                if (bar.getAtom(index).mClose != 0) {
                    // Reads priceLayer at the same index. updateChartData adds a price point and a
                    // volume atom in the same loop pass, which keeps the indices aligned.
                    float currentPrice = priceLayer.getPoint(1, index).value;
                    int colorByPrice = FontUtils.getColorByPrice(index > 0 ? priceLayer.getPoint(1, index - 1).value
                            : viewModel.closePrice, currentPrice);
                    int zd = colorByPrice != 0 ? colorByPrice : 1;
                    color = ColorUtils.getColorByZD(getTheme(), String.valueOf(zd));
                } else {
                    color = 0;
                }
                paint.setColor(color);
            }
        });
        if (indicatorType == 0) {
            bar.setDragListener(new ChartLayer.DragListener() {
                @Override
                public boolean onDragEnd(int index, MotionEvent event) {
                    if (aimView.isAimVisible()) {
                        clearAim();
                        return false;
                    }
                    switchToNextIndicator();
                    return true;
                }

                @Override
                public boolean onDragStart(int index, MotionEvent event) {
                    return false;
                }
            });
        }
        bar.setTouchListener(createTouchListener(false));
        return bar;
    }

    /**
     * Mirror of createVolumeLayer for the auction pane. It colours bars from secondPriceLayer,
     * which updateChartData fills in step with secondVolumeLayer.
     */
    private ColumnarBarLayer createSecondVolumeLayer() {
        final ColumnarBarLayer bar = new ColumnarBarLayer();
        bar.onIndexChanged(viewModel.extraPoints);
        if (viewModel.showTradeDetail.get()) {
            bar.setColumnWidth(ResUtil.dip2px(0.66f));
        } else {
            bar.setColumnWidth(ResUtil.dip2px(1.0f));
        }
        bar.setDrawCallback(new ChartLayer.DrawCallback() {
            @Override
            public void onDraw(Paint paint, int index) {
                int color;
                if (bar.getAtom(index).mClose != 0) {
                    float currentPrice = secondPriceLayer.getPoint(1, index).value;
                    int colorByPrice = FontUtils.getColorByPrice(index > 0 ? secondPriceLayer.getPoint(1, index - 1).value
                            : viewModel.closePrice, currentPrice);
                    int zd = colorByPrice != 0 ? colorByPrice : 1;
                    color = ColorUtils.getColorByZD(getTheme(), String.valueOf(zd));
                } else {
                    color = 0;
                }
                paint.setColor(color);
            }
        });
        if (indicatorType == 0) {
            bar.setDragListener(new ChartLayer.DragListener() {
                @Override
                public boolean onDragEnd(int index, MotionEvent event) {
                    if (aimView.isAimVisible()) {
                        clearAim();
                        return false;
                    }
                    switchToNextIndicator();
                    return true;
                }

                @Override
                public boolean onDragStart(int index, MotionEvent event) {
                    return false;
                }
            });
        }
        bar.setTouchListener(createTouchListener(false));
        return bar;
    }

    /**
     * Ignores empty results. Otherwise it resets both panes to hidden volume layers, adds the
     * indicator layers to the auction pane (A shares only) and to the main pane, then recomputes
     * the shared range.
     */
    private void renderMinuteData(List<IndicatorData> indicatorData) {
        if (indicatorData == null || indicatorData.size() == 0) {
            return;
        }

        setMainLayerVisible(false);
        setSubLayerVisible(false);

        if (DataUtils.isA(viewModel.goods.get().exchange, viewModel.goods.get().category)) {
            addIndicatorLayers(indicatorData, true);
        }
        addIndicatorLayers(indicatorData, false);

        updateChartRange();

        showHintOnce();
    }

    /**
     * Shared gesture handler. enableAim is true only for priceLayer, so only the price line shows
     * and moves the crosshair. onDown records the start and stops the parent from intercepting.
     * onPress decides the drag direction; onMove resets the state; onSwipe shows the crosshair.
     */
    private ChartLayer.TouchListener createTouchListener(boolean enableAim) {
        return new ChartLayer.TouchListener() {
            @Override
            public boolean onPress(int index, MotionEvent event) {
                if (dragStartPoint != null && dragDirection == 0) {
                    float diffX = event.getRawX() - dragStartPoint.x;
                    float diffY = event.getRawY() - dragStartPoint.y;
                    Logger.log("MP Drag", "touch move:" + event.getX() + "," + event.getY());

                    // Movement beyond 20 px decides the direction. Example: diffX 35, diffY 10 is
                    // horizontal and gives dragDirection -1. A mainly vertical move beyond 20 px
                    // hands the gesture back to the parent.
                    if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > 20.0f) {
                        dragStartPoint = null;
                        dragDirection = -(int) (diffX / Math.abs(diffX));
                    }
                    if (Math.abs(diffY) > Math.abs(diffX) && Math.abs(diffY) > 20.0f) {
                        dragDirection = 0;
                        requestDisallowIntercept(false);
                        dragStartPoint = null;
                    }
                }

                // Once a horizontal direction is set, a visible crosshair follows the finger.
                // Otherwise the direction is consumed and passed to QuoteHomeAct when its goods
                // list has more than one entry.
                if (dragDirection != 0) {
                    if (aimView.isAimVisible()) {
                        if (enableAim) {
                            updateAimInfo(index);
                        }
                    } else {
                        int dir = dragDirection;
                        dragDirection = 0;

                        Context context = getContext();
                        if (context instanceof QuoteHomeAct) {
                            QuoteHomeAct actHome = (QuoteHomeAct) context;
                            if (actHome.getGoodsJson() != null && actHome.getGoodsJson().size() > 1) {
                                actHome.notifyIndexChanged(dir);
                                Logger.log("sky-minutemove");
                                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_SwipeMinutePage_SwitchGoods, PageId.getInstance().Goods_Portrait,
                                        AnalysisUtil.getJsonString("goodsId", goods == null ? 0 : goods.getGoodsId()));
                            }
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onMove(MotionEvent event) {
                // 重置拖动状态和开始位置记录
                dragStartPoint = null;
                dragDirection = 0;
                requestDisallowIntercept(false);
                return false;
            }

            @Override
            public boolean onSwipe(int index, MotionEvent event) {
                // A long press (onSwipe) with a valid index shows the crosshair only on the layer
                // created with enableAim.
                if (enableAim && index >= 0) {
                    showAimAt(index);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDown(MotionEvent event) {
                // 阻止父view捕获touch事件
                requestDisallowIntercept(true);
                // 记录开始位置
                dragStartPoint = new PointF(event.getRawX(), event.getRawY());
                return false;
            }

            @Override
            public boolean onRelease(int index, MotionEvent event) {
                return false;
            }
        };
    }

    /**
     * Decides which tab the bar area shows. Calls within 10 s of the last request return early.
     * Landscape, missing goods and non-A goods get tab 0; board and index goods get the ranking
     * tab. For A shares the request type is 1 when isSGT or isHGT holds and the "gzdx" permission
     * is granted, 2 for users who are neither VIP nor trial, and 0 otherwise. The reply selects
     * tab 1 when summaryText is non-empty.
     */
    private void checkGangZiRequest() {
        if ((DateUtils.getTimestampFixed() - lastGangZiRequestTime) < 10 * 1000) {
            return;
        }

        if (isLandscape) {
            viewModel.tabIndex.set(0);
            return;
        }

        ObservableField<Goods> goodsField = viewModel.goods;
        if (goodsField == null || goodsField.get() == null) {
            viewModel.tabIndex.set(0);
            return;
        }

        final Goods goods = viewModel.goods.get();

        // Board and index goods skip the outline request and show the ranking button instead.
        if (isBoardGoods() || isIndexGoods()) {
            updateRankingButton();
            bindMoreButton();
            return;
        }

        if (!DataUtils.isA(goods.exchange, goods.category)) {
            viewModel.tabIndex.set(0);
            return;
        }

        boolean hasAccess = AccessManager.getInstance().hasPermission("gzdx");
        // 0: 不请求，1: 港资，2: 分时资讯
        int requestType;
        if ((!DataUtils.isSGT(goods.exchange, goods.category) && !DataUtils.isHGT(goods.exchange, goods.category))
                || !hasAccess) {
            if (!UserManager.getInstance().isVip() && !UserManager.getInstance().isTrialUser()) {
                requestType = 2;
            } else {
                viewModel.tabIndex.set(0);
                requestType = 0;
            }
        } else {
            requestType = 1;
        }

        if (requestType > 0) {
            lastGangZiRequestTime = DateUtils.getTimestampFixed();

            viewModel.requestGangZiOutline(new SimpleObserver<GangZiTrendResponse>() {
                @Override
                public void onNext(GangZiTrendResponse gangZiTrendResponse) {
                    if ((viewModel.summaryText != null) && Util.isNotEmpty(viewModel.summaryText.get())) {
                        viewModel.tabIndex.set(1);
                    } else {
                        viewModel.tabIndex.set(0);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    viewModel.tabIndex.set(0);
                }
            });
            // Records which bar variant was requested and binds its click handler before the reply
            // arrives.
            gangZiSelected = requestType == 1;
            bindGangZiBar(gangZiSelected);
        }
    }

    /**
     * Returns NaN when there is no goods, no simulated position, or a zero holding (frozen plus
     * usable amount). Otherwise it parses the formatted dilute cost price. updateChartData treats
     * NaN as having no cost line.
     */
    private float getCostPrice() {
        if (goods == null) {
            return Float.NaN;
        }
        SecuShareResponse.SecuShare_Response.SecuShare bean = SimulateInfo.getInstance().getPosInfo(goods.getGoodsId());
        if (bean != null) {
            if (bean.getFrozenamount() + bean.getUsableamount() == 0) {
                return Float.NaN;
            }
            return Float.valueOf(DataUtils.formatPrice(bean.getDilucostprice(), bean.getExchange(), bean.getCategory()));
        }
        return Float.NaN;
    }

    /**
     * Rebuilds the price and volume data from viewModel.trendPoints. Raw prices are divided by
     * 10000; for A shares, points stamped before 930 go to the auction layers. It then derives a
     * vertical range centred on the previous close, sets the percent axis, places the cost line,
     * merges the volume ranges and redraws both charts.
     */
    private void updateChartData() {
        try {
            priceLayer.clearData();
            volumeLayer.clearAtoms();
            secondPriceLayer.clearData();
            secondVolumeLayer.clearAtoms();
        } catch (Exception e) {
            return;
        }
        for (TrendLineResponse.TrendLine_Response.TrendLine.TrendPoint item : viewModel.trendPoints) {
            final float newPrice = Util.uint2long(item.getPrice()) / 10000.0f;
            final float newAverage = Util.uint2long(item.getAverage()) / 10000.0f;
            final int time = item.getTime();
            final long vol = item.getVolume();
            // Only points placed in the main price layer count toward maxPoints; auction points do
            // not.
            if (priceLayer.getPointCount() >= viewModel.maxPoints) {
                break;
            }

            // A股 9:30 之前的数据放到集合竞价图中
            if (DataUtils.isA(viewModel.goods.get().exchange, viewModel.goods.get().category) && time < 930) {
                secondPriceLayer.addPoint(1, new LineLayer.DataPoint(newPrice, Integer.valueOf(time)));
                secondVolumeLayer.addAtom(new ColumnarAtom(vol));
                continue;
            }

            priceLayer.addPoint(1, new LineLayer.DataPoint(newPrice, Integer.valueOf(time)));
            if (!isForeignQuote) {
                priceLayer.addPoint(0, new LineLayer.DataPoint(newAverage, Integer.valueOf(time)));
            }
            volumeLayer.addAtom(new ColumnarAtom(vol));

        }


        float[] priceRange = priceLayer.getExtraPoints();
        float[] secondPriceRange = null;
        if (DataUtils.isA(viewModel.goods.get().exchange, viewModel.goods.get().category) && UserSetting.minute_switch_jhjj == 1) {
            secondPriceRange = secondPriceLayer.getExtraPoints();
        }


        float dataPercent = 0.1f;
        float minPrice;
        float maxPrice;
        if (priceRange == null && secondPriceRange == null) {
            minPrice = 0;
            maxPrice = 0;
        } else {
            float minPrice1 = 0;
            float maxPrice1 = 0;
            if (priceRange != null) {
                minPrice1 = priceRange[0];
                maxPrice1 = priceRange[1];
            }
            float minPrice2 = 0;
            float maxPrice2 = 0;
            if (secondPriceRange != null) {
                minPrice2 = secondPriceRange[0];
                maxPrice2 = secondPriceRange[1];
            }
            // An empty main range ([0, 0]) takes the auction range. A non-empty auction range is
            // merged with the main one; an empty one is ignored.
            if (minPrice1 == 0 && maxPrice1 == 0) {
                maxPrice1 = maxPrice2;
                minPrice1 = minPrice2;
            } else if (minPrice2 != 0 || maxPrice2 != 0) {
                minPrice1 = Math.min(minPrice1, minPrice2);
                maxPrice1 = Math.max(maxPrice1, maxPrice2);
            }

            float closePrice = viewModel.closePrice;
            // A flat day whose range equals the close gets a ±10% band. Example: close 10 gives 9
            // to 11 with the percent axis left at ±0.1.
            if (minPrice1 == closePrice && maxPrice1 == closePrice) {
                // 显示一个边界值
                minPrice = 0.9f * closePrice;
                maxPrice = closePrice * 1.1f;
            } else {
                // 定位使用 closePrice
                float abs = Math.abs(maxPrice1 - closePrice);
                float abs2 = Math.abs(minPrice1 - viewModel.closePrice);
                // Takes the larger deviation from the close so the close sits at mid-height.
                // Example: close 10, range 9.6 to 10.3 gives abs 0.4, range 9.6 to 10.4,
                // dataPercent 0.04.
                if (!(abs > abs2)) {
                    abs = abs2;
                }
                minPrice = viewModel.closePrice - abs;
                maxPrice = viewModel.closePrice + abs;

                // 显示涨跌幅
                BigDecimal bdD1 = new BigDecimal(abs);
                if (viewModel.closePrice > 0) {
                    // Rounds the ratio to 4 decimals, half up; with a non-positive close
                    // dataPercent keeps its default 0.1.
                    dataPercent = bdD1.divide(new BigDecimal(viewModel.closePrice), 4, BigDecimal.ROUND_HALF_UP).floatValue();
                }
            }
        }

        priceAxisLeft.onScrolled(maxPrice, minPrice);
        percentAxis.onScrolled(dataPercent, -dataPercent);
        priceLayer.onScrolled(maxPrice, minPrice);
        secondPriceLayer.onScrolled(maxPrice, minPrice);
        float costPrice = getCostPrice();
        if (!Float.isNaN(costPrice)) {
            // The cost label is made visible only when the simulate-trade switch is 1, but its
            // text is updated in any case.
            if (UserSetting.minute_switch_simulateTrade == 1) {
                binding.tvCostPrice.setVisibility(View.VISIBLE);
            }
            binding.tvCostPrice.setText(ResUtil.getRString(R.string.fs_cost_price) + costPrice);
            // The cost line, series 2 on both price layers, is drawn only when the cost lies
            // inside the visible range; otherwise the series is cleared.
            if (costPrice <= maxPrice && costPrice >= minPrice) {
                if (!priceLayer.hasSeries(2)) {
                    LineLayer.LineStyle style = new LineLayer.LineStyle(getTheme().costLineColor, ResUtil.dip2px(1.0f));
                    priceLayer.addSeries(2, new LineLayer.LineSeriesConfig(1, style, true, true));
                }
                if (!secondPriceLayer.hasSeries(2)) {
                    LineLayer.LineStyle style = new LineLayer.LineStyle(getTheme().costLineColor, ResUtil.dip2px(1.0f));
                    secondPriceLayer.addSeries(2, new LineLayer.LineSeriesConfig(1, style, true, true));
                }
                // Series 2 holds a single point, replaced only when the stored cost differs.
                LineLayer.DataPoint headPoint = priceLayer.getPoint(2, 0);
                if (headPoint == null || headPoint.value != costPrice) {
                    priceLayer.clearSeries(2);
                    priceLayer.addPoint(2, new LineLayer.DataPoint(costPrice));
                }
                headPoint = secondPriceLayer.getPoint(2, 0);
                if (headPoint == null || headPoint.value != costPrice) {
                    secondPriceLayer.clearSeries(2);
                    secondPriceLayer.addPoint(2, new LineLayer.DataPoint(costPrice));
                }
            } else {
                priceLayer.clearSeries(2);
                secondPriceLayer.clearSeries(2);
            }
        } else {
            priceLayer.clearSeries(2);
            secondPriceLayer.clearSeries(2);
            binding.tvCostPrice.setVisibility(View.GONE);
        }
        float[] volumeRange = volumeLayer.getExtraPoints();
        float[] secondVolumeRange = secondVolumeLayer.getExtraPoints();
        float minVolume = 0;
        float maxVolume = 0;
        if (volumeRange != null) {
            minVolume = volumeRange[0];
            maxVolume = volumeRange[1];
        }
        float minVolume2 = 0;
        float maxVolume2 = 0;
        if (secondVolumeRange != null) {
            minVolume2 = secondVolumeRange[0];
            maxVolume2 = secondVolumeRange[1];
        }
        // Volume ranges merge the same way as prices: an empty main range takes the auction range,
        // and a non-empty auction range widens the main one. Both bar layers share the result so
        // bar heights are comparable.
        float min = Math.min(minVolume, minVolume2);
        float max = Math.max(maxVolume, maxVolume2);
        if (minVolume == 0 && maxVolume == 0) {
            maxVolume = maxVolume2;
            minVolume = minVolume2;
        } else if (minVolume2 != 0 || maxVolume2 != 0) {
            minVolume = min;
            maxVolume = max;
        }

        volumeLayer.onScrolled(maxVolume, minVolume);
        secondVolumeLayer.onScrolled(maxVolume, minVolume);
        if (currentIndicatorIndex == 0) {
            // In volume mode the axis runs from 0 to the main layer's maximum.
            volumeAxis.onScrolled(volumeLayer.getMaxValue(), 0.0f);
        }
        chartView.refreshLayers();
        binding.chartAuction.refreshLayers();
        chartView.postInvalidate();
        binding.chartAuction.postInvalidate();
        showHintOnce();
    }

    /**
     * Builds the HTML focus label. In volume mode it shows the first indicator name and the bar
     * volume. Otherwise it shows the indicator name and then one coloured value per bar layer and
     * per line series at viewIndex. Titles starting with "_" show the value without a name, and
     * non-zero tag-16 bars show 1. Indexes past a layer's data are skipped.
     */
    private String buildFocusText(int viewIndex) {
        GroupLayer container = priceContainer;
        ColumnarBarLayer volume = volumeLayer;
        // Copies the field into a local that shadows it, so the whole label uses one index.
        int currentIndicatorIndex = this.currentIndicatorIndex;

        StringBuilder sb = new StringBuilder();
        if (viewIndex < 0) {
            return sb.toString();
        }
        if (currentIndicatorIndex == 0) {
            if (viewIndex < volume.getAtomCount()) {
                String indicatorValue = viewModel.indicatorNames.get(0) + ":" + QuoteUtil.formatFocusVolume(volume.getAtom(viewIndex).mClose, goods.exchange, goods.category);

                sb = new StringBuilder(String.format("<font color=\"%s\">%s</font>", Integer.valueOf(getTheme().axisTextColor), indicatorValue));
            }
        } else {
            //多个指标
            int layerSize = container.getLayers().size();
            if (layerSize == 0) {
                return sb.toString();
            }
            //add indicator name
            sb = new StringBuilder(String.format("<font color=\"%s\">%s</font>", Integer.valueOf(getTheme().axisTextColor), viewModel.indicatorNames.get(currentIndicatorIndex)) + "&nbsp&nbsp");

            for (int j = 0; j < layerSize; j++) {
                ChartLayer layer = container.getLayer(j);
                if (layer instanceof ColumnarBarLayer) {
                    ColumnarBarLayer barLayer = (ColumnarBarLayer) layer;
                    String title = barLayer.getTitle();
                    String name = "";
                    if (!TextUtils.isEmpty(title) && viewIndex < barLayer.getAtomCount()) {
                        if (!title.startsWith("_")) {
                            name = title + ":";
                        }
                        float value = barLayer.getAtom(viewIndex).mClose;
                        if (value != 0 && barLayer.getTag() == 16) {
                            value = 1f;
                        }
                        String indicatorValue = name + QuoteUtil.formatFocusPrice(value, goods.exchange, goods.category, false);

                        sb.append(String.format("<font color=\"%s\">%s</font>", getTheme().getIndicatorColorText(viewModel.indicatorNames.get(currentIndicatorIndex), title, j), indicatorValue));
                        sb.append("&nbsp&nbsp");
                    }
                } else if (layer instanceof LineLayer) {
                    LineLayer lineLayer = (LineLayer) layer;
                    for (int i = 0; i < lineLayer.getSeriesCount(); i++) {
                        LineLayer.LineSeriesConfig config = lineLayer.getSeries(i);
                        String title = config.getTitle();
                        if (TextUtils.isEmpty(config.getTitle()) || viewIndex >= config.getPoints().size()) {
                            continue;
                        }

                        String name = title.startsWith("_") ? "" : title + ":";
                        float value = config.getPoints().get(viewIndex).value;
                        String indicatorValue = name + QuoteUtil.formatFocusPrice(value, goods.exchange, goods.category, false);

                        sb.append(String.format("<font color=\"%s\">%s</font>", getTheme().getIndicatorColorText(viewModel.indicatorNames.get(currentIndicatorIndex), title, i), indicatorValue));
                        sb.append("&nbsp&nbsp");
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * dataKey is the tag of the request that produced the ticks. Latest ticks are accepted only
     * when the tag matches the current first tick index. History is accepted for tag "0" or the
     * current last tick index. Replies for positions that have moved on are dropped, as are empty
     * lists and empty tags.
     */
    private void handleTradeDetails(List<IndicatorValue> ticks, String dataKey, boolean latest) {
        if (TextUtils.isEmpty(dataKey) || Util.isEmpty(ticks)) {
            return;
        }
        if (latest) {
            if (dataKey.equals(String.valueOf(viewModel.getFirstTickIndex()))) {
                if (tradeDetailManager != null) {
                    tradeDetailManager.appendTradeRecords(ticks, true);
                }
            }
        } else {
            if (dataKey.equals("0") || dataKey.equals(String.valueOf(viewModel.getLastTickIndex()))) {
                if (tradeDetailManager != null) {
                    tradeDetailManager.appendTradeRecords(ticks, false);
                }
            }
        }
    }

    /**
     * 查找当前需要停留的时间坐标，返回index
     *
     * @return 返回-1表示没找到有效的时间坐标，不可用
     */
    private int findCurrentMinuteIndex() {
        Calendar calendar = Calendar.getInstance(DateUtils.BEIJI_TIMEZONE);
        calendar.setTimeInMillis(viewModel.transactionDetail.getPublishTime());
        int publishAt = calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE);

        if (publishAt <= tradeInfo.from) {
            publishAt = tradeInfo.from + 1;
        }

        if (tradeInfo.pauseFrom != -1 && tradeInfo.pauseTo != -1
                && (publishAt > tradeInfo.pauseFrom && publishAt < tradeInfo.pauseTo)) {
            // 在休息时间里面
            publishAt = tradeInfo.pauseFrom;
        }

        if (publishAt > tradeInfo.to) {
            publishAt = tradeInfo.to;
        }

        if (priceLayer.getSeriesSize(1) > 0) {
            for (int i = 0; i < priceLayer.getPointCount(); i++) {
                if (publishAt == ((Integer) priceLayer.getPoint(1, i).tag).intValue()) {
                    return i;
                }
            }
        }
        // -1 also results when the data has not reached that minute yet; showLatestTransaction
        // then hides the bubble.
        return -1;
    }

    /**
     * Positions the transaction marker. The container matches the price pane height; tradeStatus
     * is 1 at or above the close, else -1. The dot is centred on the price point. The tip goes
     * below the point when up and above it when down. The bubble is right-aligned when it would
     * overflow the chart, otherwise centred on the point; near the left edge its previous gravity
     * and margin stay.
     */
    private void showTradeDetailPopup(int index, String itemMd5) {

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.transactionContainer.getLayoutParams();
        layoutParams.height = (int) priceLayer.getHeight();
        binding.transactionContainer.setLayoutParams(layoutParams);

        PointF pointF;

        //index 是实际点index; 实际点index = 视窗点index + OffsetX
        LineLayer.DataPoint point = priceLayer.getPoint(1, index);
        // Dereferences the price point; the index comes from findCurrentMinuteIndex, which returns
        // only indices where that point exists.
        if (point.value >= viewModel.closePrice) {
            viewModel.tradeStatus.set(1);
        } else {
            viewModel.tradeStatus.set(-1);
        }


        pointF = priceLayer.getPointPosition(1, index);

        layoutParams = (FrameLayout.LayoutParams) binding.transactionDot.getLayoutParams();
        layoutParams.leftMargin = (int) (pointF.x - binding.transactionDot.getMeasuredWidth() / 2);
        layoutParams.topMargin = (int) (pointF.y - binding.transactionDot.getMeasuredHeight() / 2);
        binding.transactionDot.setLayoutParams(layoutParams);


        LinearLayout.LayoutParams prams;
        if (viewModel.tradeStatus.get() == 1) {
            // 红色
            prams = (LinearLayout.LayoutParams) binding.transactionTipUp.getLayoutParams();
            prams.leftMargin = (int) (pointF.x);
            prams.topMargin = (int) (pointF.y + ResUtil.dip2px(2));
            binding.transactionTipUp.setLayoutParams(prams);
        } else {
            prams = (LinearLayout.LayoutParams) binding.transactionTipDown.getLayoutParams();
            prams.leftMargin = (int) (pointF.x);
            prams.bottomMargin = (int) (priceLayer.getHeight() - pointF.y + ResUtil.dip2px(2));
            binding.transactionTipDown.setLayoutParams(prams);
        }
        prams = (LinearLayout.LayoutParams) binding.transactionBubble.getLayoutParams();
        if (pointF.x - binding.transactionBubble.getMeasuredWidth() / 2 > 0) {
            if (pointF.x + binding.transactionBubble.getMeasuredWidth() >= chartView.getWidth()) {
                prams.gravity = Gravity.RIGHT;
                prams.leftMargin = 0;
            } else {
                prams.gravity = Gravity.LEFT;
                prams.leftMargin = (int) (pointF.x - binding.transactionBubble.getMeasuredWidth() / 2);
            }


        }
        binding.transactionBubble.setLayoutParams(prams);

        // 显示
        viewModel.showAuxiliary.set(true);

        // The entry stays hidden when this goods id and md5 were already dismissed through the
        // bubble click.
        if (!UserSetting.getTransaction(goods.getGoodsId(), itemMd5)) {
            viewModel.showDeepLevelEntry.set(true);
        }
    }

    private void showLatestTransaction() {
        if (viewModel.transactionDetail == null) {
            return;
        }

        // Needs priceLayer filled, which is why loadData calls this after updateChartData.
        final int timeIndex = findCurrentMinuteIndex();
        if (timeIndex == -1) {
            viewModel.showAuxiliary.set(false);
            viewModel.showDeepLevelEntry.set(false);
            // 时间不对
            return;
        }

        final TrendLineWithTransactionResponse.TrendLineWithTransaction_Response.TransactionDetail model;
        model = viewModel.transactionDetail;
        if (!TextUtils.isEmpty(model.getArticleTitle())) {
            // The title is prefixed with the publish time in HH:mm format.
            viewModel.changeText.set(DateUtils.formatInfoDate(model.getPublishTime(), DateUtils.mFormatHM) + " " + model.getArticleTitle());
        }
        if (!TextUtils.isEmpty(model.getArticleReason())) {
            viewModel.amountText.set(model.getArticleReason());
        }

        // 稍微延迟显示数据
        AndroidSchedulers.mainThread().scheduleDirect(
                () -> showTransactionDetail(timeIndex, model), 1, TimeUnit.MILLISECONDS);
    }

    /**
     * Board goods and index goods both select tab 2; only the button text differs.
     */
    private void updateRankingButton() {
        if (isBoardGoods()) {
            viewModel.tabIndex.set(2);
            binding.tvMore.setText("查看成份股排名");
        } else if (isIndexGoods()) {
            viewModel.tabIndex.set(2);
            binding.tvMore.setText("查看分类排名");
        }
    }

    /**
     * Draws the first group only. It rebuilds series 0, drops points stamped before 930 for A
     * shares, and sets a range symmetric around zero so zero sits at mid-height; e.g. [-3, 8]
     * becomes ±8. The text shows the last value unless the crosshair is visible, in which case
     * updateAimInfo sets it.
     */
    private void renderCapitalFlow(List<IndicatorData> indicatorData) {
        if (indicatorData == null || indicatorData.size() == 0) {
            return;
        }

        IndicatorData cf = indicatorData.get(0);

        capitalFlowLayer.clearSeries(0);

        capitalFlowLayer.onIndexChanged(viewModel.maxPoints);
        LineLayer.LineStyle style = new LineLayer.LineStyle(ThemeUtil.getTheme().capitalFlowLineColor, ResUtil.dip2px(1.0f));
        LineLayer.LineSeriesConfig config = new LineLayer.LineSeriesConfig(0, style);

        capitalFlowLayer.addSeries(0, config);
        for (int j = 0; j < cf.values.size(); j++) {
            final float value = cf.values.get(j);
            final int rdtime = cf.indexes.get(j);
            if (!DataUtils.isA(viewModel.goods.get().exchange, viewModel.goods.get().category) || rdtime >= 930) {
                capitalFlowLayer.addPoint(0, new LineLayer.DataPoint(value));
            }
        }
        float[] range = capitalFlowLayer.getExtraPoints();
        float absMax = Math.max(Math.abs(range[0]), Math.abs(range[1]));
        capitalFlowLayer.onScrolled(absMax * 1.0f, -absMax * 1.0f);

        chartView.postInvalidate();

        binding.chartAuction.postInvalidate();

        if (!aimView.isAimVisible()) {
            long value = (long) (capitalFlowLayer.getLastPoint(0).value * 1000);
            String amountTitle = String.format("主力净流:%s", DataUtils.formatAmount(value));
            binding.tvCapitalFlow.setText(amountTitle);
        }
    }

    /**
     * Called for RefreshEvent2 and AccessRefreshEvent; it recomputes the level flags and clears
     * the trade-detail manager's data.
     */
    private void refreshOnEvent() {
        viewModel.updateLevelFlags();
        if (tradeDetailManager != null) {
            tradeDetailManager.resetData();
        }
    }

    /**
     * The dot reopens the deep-level entry. The bubble closes it and stores the transaction md5,
     * plus the announcement md5 when that view is visible, so later refreshes keep them hidden.
     * The close button hides the zld view and stores the announcement md5.
     */
    private void bindClickListeners() {
        binding.transactionDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewModel != null) {
                    viewModel.showDeepLevelEntry.set(true);
                }
            }
        });
        binding.transactionBubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel != null) {
                    viewModel.showDeepLevelEntry.set(false);
                    if (viewModel.transactionDetail != null) {
                        UserSetting.setTransaction(goods.getGoodsId(), viewModel.transactionDetail.getDataMd5());
                    }
                    if (binding.announcementView.getVisibility() == View.VISIBLE && viewModel.announcementDetail != null) {
                        UserSetting.setAnnouncement(goods.getGoodsId(), viewModel.announcementDetail.getDataMd5());
                    }
                }

            }
        });

        binding.btnCloseAnnouncement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel != null) {
                    viewModel.zldVisible.set(false);
                    if (viewModel.announcementDetail != null) {
                        UserSetting.setAnnouncement(goods.getGoodsId(), viewModel.announcementDetail.getDataMd5());
                    }
                }

            }
        });
    }

    /**
     * True for board categories and for three fixed goods ids, which updateRankingButton labels as
     * board goods.
     */
    private boolean isBoardGoods() {
        return DataUtils.isBK(goods.exchange, goods.category) || goods.getGoodsId() == 688 || goods.getGoodsId() == 16 || goods.getGoodsId() == 300;
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    /**
     * Reports the exposure source key only while the information bar variant (not the
     * gangZiSelected one) is showing.
     */
    @Override
    public List<String> getUploadData() {
        List<String> paths = new ArrayList<>();
        if ((viewModel.tabIndex.get() == 1) && !gangZiSelected) {
            paths.add(AdSourceTracker.buildSourceKey(false, "client", "gggzdx"));
        }
        return paths;
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> helperList = new ArrayList<>(1);
        helperList.add(viewModel);
        return helperList;
    }

    /**
     * Ignores null. It must be called before onPageCreate, which reads goods.exchange and
     * goods.category. The ranking button is refreshed only when the view model exists and the page
     * is in portrait.
     */
    public void setGoods(Goods goods) {
        if (goods == null) {
            return;
        }

        this.goods = goods;

        isForeignQuote = DataUtils.isForeignQuote(goods.exchange, goods.category);

        if (viewModel != null && viewModel.tabIndex != null && !isLandscape) {
            updateRankingButton();
        }
    }

    /**
     * Stores the flag and mirrors it into showAuction when the view model already exists;
     * onPageCreate copies it otherwise.
     */
    public void setLandscape(boolean fullscreen) {
        isLandscape = fullscreen;
        if (viewModel != null) {
            viewModel.showAuction.set(fullscreen);
        }
    }

    public void setCrosshairListener(QuoteListener listener) {
        this.crosshairListener = listener;
    }

    @Override
    public void onAutoRefresh() {
        // Returns without loading while a horizontal swipe has been detected but not yet handed to
        // the host activity.
        if (dragDirection != 0) {
            return;
        }
        loadData();
        viewModel.onStart();
    }

    public void setQuoteDataSource(StockNewsViewModel quoteDataSource) {
        this.quoteDataSource = quoteDataSource;
    }

    /**
     * Replaces the view model's buy and sell levels with copies of the repository's lists,
     * restoring the normal order book.
     */
    @Override
    public void onDetailHidden() {
        viewModel.buyLevels.clear();
        viewModel.buyLevels.addAll(quoteDataSource.newsRepo.buyLevels);

        viewModel.sellLevels.clear();
        viewModel.sellLevels.addAll(quoteDataSource.newsRepo.sellLevels);
    }

    /**
     * enableLevelFlow is checked both before sending and on the reply, so a reply arriving after
     * the flag is cleared is dropped.
     */
    @Override
    public void onLevelTwoEntered() {
        if (!viewModel.enableLevelFlow.get()) {
            return;
        }
        viewModel.requestMatrixData(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult response) {
                if (response.code == 0 && tradeDetailManager != null && viewModel.enableLevelFlow.get()) {
                    tradeDetailManager.updateMatrixData((MatrixDataResponse.MatrixData_Response.MatrixData[]) response.data,
                            viewModel.getMatrixClosePrice());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Runs only when level 2 is shown and the manager's tick lists are idle; replies go straight
     * to handleTickData.
     */
    @Override
    public void onZlddOpened() {
        if (!viewModel.showLevel2.get()) {
            return;
        }
        if (tradeDetailManager != null && tradeDetailManager.isTickListsIdle()) {
            viewModel.requestBigOrder(new Observer<ApiResult>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ApiResult response) {
                    tradeDetailManager.handleTickData(response);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Order matters here. The binding and view model come first, then indicatorType and tradeInfo,
     * which size the layers. priceLayer must exist before createVolumeLayer's colour callback
     * runs. createMainOverlay and createSubContainer read the indicator names and restore the
     * saved index. Both charts are stacked top to bottom in addLayer order, and updateVisibility
     * at the end starts the first load.
     */
    @Override
    public void onPageCreate() {
        binding = (PageMinuteBinding) inflateBinding(R.layout.page_minute);

        viewModel = new TrendViewModel();
        viewModel.setGoods(goods);
        viewModel.showAuction.set(isLandscape);

        indicatorType = GoodsUtil.getMinuteIndType(goods.exchange, goods.category);

        tradeInfo = QuoteTradeUtil.getTradeInfoBeijing(goods.exchange, goods.category);
        // The view model's maxPoints follows the session's minute count; the layers and the
        // cut-off in updateChartData use it.
        viewModel.setMaxPoints(tradeInfo.minuteCount);

        chartView = binding.chartMain;
        aimView = binding.aimView;
        aimView.setStrokeWidth(ResUtil.getRDimensionPixelSize(2131166654));
        aimView.setColor(getTheme().aimLineColor);
        aimView.setIsShowHLine(true);
        aimView.setIsShowVLine(true);

        // 右侧涨跌幅坐标
        percentAxis = new AxisLabelLayer();
        percentAxis.setBorderSide(0);
        percentAxis.setColor(getTheme().axisTextColor);
        percentAxis.setLabelCount(3);
        percentAxis.onScrolled(0.0f, 0.0f);
        percentAxis.setTextAlign(Paint.Align.RIGHT);
        percentAxis.setSampleText("-99.99%");
        percentAxis.setMinWidth(ResUtil.getRDimensionPixelSize(2131167631));
        percentAxis.setPadding(0.0f, 5.0f, 10.0f, 5.0f);
        // Labels 0 and 2 (the top and bottom of the three) get highlight colours; the middle label
        // keeps the normal text colour.
        percentAxis.setDrawCallback(new ChartLayer.DrawCallback() {
            @Override
            public void onDraw(Paint paint, int index) {
                if (index == 0) {
                    paint.setColor(getTheme().axisHighlightColor);
                } else if (index == 2) {
                    paint.setColor(getTheme().axisSecondHighlightColor);
                } else {
                    paint.setColor(getTheme().axisTextColor);
                }
            }
        });
        percentAxis.setFormatter(new AxisLabelLayer.LabelFormatter() {
            @Override
            public String format(float value) {

                return DataUtils.formatFloat2Percent(value);
            }
        });

        // 左侧价格坐标
        priceAxisLeft = new TouchableAxisLayer();
        priceAxisLeft.setColor(getTheme().axisTextColor);
        priceAxisLeft.setLabelCount(3);
        priceAxisLeft.setBorderSide(0);
        priceAxisLeft.onScrolled(0.0f, 0.0f);
        priceAxisLeft.setTextAlign(Paint.Align.LEFT);
        priceAxisLeft.setSampleText("99999.99");
        priceAxisLeft.setMinAxisWidth(ResUtil.getRDimensionPixelSize(2131167631));
        priceAxisLeft.setPadding(10.0f, 5.0f, 0.0f, 5.0f);
        priceAxisLeft.setDrawCallback(new ChartLayer.DrawCallback() {
            @Override
            public void onDraw(Paint paint, int index) {
                if (index == 0) {
                    paint.setColor(getTheme().axisHighlightColor);
                } else if (index == 2) {
                    paint.setColor(getTheme().axisSecondHighlightColor);
                } else {
                    paint.setColor(getTheme().axisTextColor);
                }
            }
        });
        priceAxisLeft.setValueFormatter(new ValueAxisLayer.ValueFormatter() {
            @Override
            public String format(float value) {
                // Axis values are stored divided by 10000 and scaled back before formatting.
                return DataUtils.formatPrice(String.valueOf(value * 10000), goods.exchange, goods.category);
            }
        });

        priceLayer = new LineLayer();
        priceLayer.setPadding(0.0f, 0.0f, 1.0f, 0.0f);
        priceLayer.onIndexChanged(viewModel.maxPoints);

        // 均价线
        LineLayer.LineStyle style = new LineLayer.LineStyle(ResUtil.getRColor(2131100299), ResUtil.dip2px(1.0f));
        // Series 0 receives averages and series 1 prices in updateChartData; updateAimInfo reads
        // series 1 for the price and the time tag.
        priceLayer.addSeries(0, new LineLayer.LineSeriesConfig(2, style));

        // 价格线
        LineLayer.LineStyle styleDashed = new LineLayer.LineStyle(getTheme().averageLineColor, ResUtil.dip2px(1.0f)).setDashed(false);
        priceLayer.addSeries(1, new LineLayer.LineSeriesConfig(3, styleDashed));


        // Starting a drag on the price line opens the analysis page in portrait when the goods
        // supports it, and logs it as the double-click entry. Ending a drag hides the crosshair
        // and consumes the event.
        priceLayer.setDragListener(new ChartLayer.DragListener() {
            @Override
            public boolean onDragStart(int index, MotionEvent event) {
                if (Util.isScreenPortrait() && DataUtils.isSupportKAnalysis(viewModel.goods.get().exchange, viewModel.goods.get().category)) {
                    KAnalysisAct.launchFromQuoteHome((QuoteHomeAct) getHostActivity());

                    AnalysisUtil.addEventRecord(EventId.getInstance().Goods_DoubleClick_EnterKAnalysis, PageId.getInstance().Goods_Portrait,
                            AnalysisUtil.getJsonString("goodsId", goods != null ? goods.getGoodsId() : 0, "type", "分时"));
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDragEnd(int index, MotionEvent event) {
                if (aimView.isAimVisible()) {
                    clearAim();
                }

                return true;
            }
        });
        priceLayer.setTouchListener(createTouchListener(true));

        // 主力资金线
        capitalFlowLayer = new LineLayer() {
            @Override
            public boolean onTouchMove(MotionEvent event) {
                super.onTouchMove(event);
                return false;
            }
        };
        capitalFlowLayer.setPadding(0.0f, 0.0f, 1.0f, 0.0f);
        capitalFlowLayer.onIndexChanged(viewModel.maxPoints);
        capitalFlowLayer.setPassThrough(true);


        LineLayer.LineStyle flowStyle = new LineLayer.LineStyle(ThemeUtil.getTheme().capitalFlowLineColor, ResUtil.dip2px(1.0f));
        capitalFlowLayer.addSeries(0, new LineLayer.LineSeriesConfig(0, flowStyle));
        GroupLayer mainContainer = new GroupLayer();
        mainContainer.setPadding(0.0f, 10.0f, 1.0f, 25.0f);
        mainContainer.setShowBorder(true);
        mainContainer.setBorderColor(getTheme().borderColor);
        mainContainer.setBorderSide(1);
        mainContainer.setGridLines(29);
        mainContainer.setShowXGrid(false);
        mainContainer.setGridLineStyle(2);
        mainContainer.setGridLineColor(getTheme().gridLineColor);
        mainContainer.setShowYGrid(false);
        mainContainer.setXMode(3);
        mainContainer.setMaxCount(tradeInfo.minuteCount);
        // Same X-division split as createPriceContainer, so the price pane and the indicator pane
        // line up.
        if (!DataUtils.isCategory(goods.category, 8388608L) && !DataUtils.isCategory(goods.category, 2147483648L)) {
            mainContainer.getXDivisions().clear();
            mainContainer.setXDivideMode(3);
        } else {
            mainContainer.setXDivideMode(0);
            mainContainer.getXDivisions().clear();
            mainContainer.getXDivisions().add(Integer.valueOf(tradeInfo.firstHalfGap));
        }
        mainContainer.addLayer(capitalFlowLayer);
        mainContainer.addLayer(priceLayer);


        // Three-column row: price axis, price container, percent axis.
        final GroupLayerOverlap_count3 rootLayer = new GroupLayerOverlap_count3();

        rootLayer.setLeftLayer(priceAxisLeft);
        rootLayer.setCenterLayer(mainContainer);
        rootLayer.setRightLayer(percentAxis);

        rootLayer.setGridRows(ResUtil.getRInteger(2131361824));
        chartView.addLayer(rootLayer);


        // 时间横轴
        timeAxis = new AxisLabelLayer2();
        timeAxis.setMaxCount(tradeInfo.minuteCount);
        timeAxis.setColor(getTheme().axisTextColor);
        // Labels the open at index 0 and the close at the last minute; Chinese goods with a
        // session pause also get a "pauseFrom/pauseTo" label at firstHalfGap - 1.
        timeAxis.addLabel(DateUtils.formatTimeH_M(tradeInfo.from + "00"), 0);
        if (GoodsUtil.isCnGoods(goods.exchange)) {
            if (tradeInfo.pauseFrom != -1 && tradeInfo.pauseTo != -1) {
                String lable12 = DateUtils.formatTimeH_M(tradeInfo.pauseFrom + "00") + "/" + DateUtils.formatTimeH_M(tradeInfo.pauseTo + "00");
                timeAxis.addLabel(lable12, tradeInfo.firstHalfGap - 1);
            }
        }

        timeAxis.addLabel(DateUtils.formatTimeH_M(tradeInfo.to + "00"), tradeInfo.minuteCount - 1);
        timeAxis.setLabelMinWidth(ResUtil.getRDimensionPixelSize(2131167631));
        timeAxis.setPadding(10.0f, 4.0f, 10.0f, 4.0f);
        timeAxis.setShowBorder(false);
        timeAxis.setBorderSide(1);
        timeAxis.setBorderColor(getTheme().borderColor);
        timeAxis.setMinHeight(ResUtil.getRDimensionPixelSize(2131167575));
        chartView.addLayer(timeAxis);

        volumeLayer = createVolumeLayer();
        priceAxisRight = createRightAxis();
        volumeAxis = createVolumeAxis();
        priceContainer = createPriceContainer();

        // Goods with indicatorType 2 get no indicator pane, and their hint counts as already
        // shown.
        if (indicatorType != 2) {
            chartView.addLayer(createMainOverlay());
            hintShown = Util.getDBHelper().getBoolean("keyMinuteIndHint", false);
        } else {
            hintShown = true;
        }

        if (viewModel.showTradeDetail.get()) {
            tradeDetailManager = new MinutePageTradeDetailManager(this, viewModel);
            tradeDetailManager.setGoods(goods);

            tradeDetailManager.bindPage(binding);
            tradeDetailManager.setCallback(this);
        }

        // 集合竞价价格线
        secondPriceLayer = new LineLayer();
        // The auction price line is sized by extraPoints and uses the same style as the main price
        // line.
        secondPriceLayer.onIndexChanged(viewModel.extraPoints);
        LineLayer.LineStyle secondStyle = new LineLayer.LineStyle(getTheme().averageLineColor, ResUtil.dip2px(1.0f)).setDashed(false);
        secondPriceLayer.addSeries(1, new LineLayer.LineSeriesConfig(3, secondStyle));
        // Same drag behaviour as priceLayer, except that ending a drag does not touch the
        // crosshair.
        secondPriceLayer.setDragListener(new ChartLayer.DragListener() {
            @Override
            public boolean onDragStart(int index, MotionEvent event) {
                if (Util.isScreenPortrait() && DataUtils.isSupportKAnalysis(viewModel.goods.get().exchange, viewModel.goods.get().category)) {
                    KAnalysisAct.launchFromQuoteHome((QuoteHomeAct) getHostActivity());

                    AnalysisUtil.addEventRecord(EventId.getInstance().Goods_DoubleClick_EnterKAnalysis, PageId.getInstance().Goods_Portrait,
                            AnalysisUtil.getJsonString("goodsId", goods != null ? goods.getGoodsId() : 0, "type", "分时"));
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDragEnd(int index, MotionEvent event) {
                return true;
            }
        });
        secondPriceLayer.setTouchListener(createTouchListener(false));

        GroupLayer secondContainer = new GroupLayer();
        secondContainer.setBackgroundColor(ColorUtils.formatColor(80, ThemeUtil.getTheme().auctionBackgroundColor));
        secondContainer.setPadding(0.0f, 10.0f, 0.0f, 25.0f);
        secondContainer.setShowBorder(true);
        secondContainer.setBorderColor(getTheme().borderColor);
        secondContainer.setBorderSide(1);
        secondContainer.setGridLines(25);
        secondContainer.setShowXGrid(false);
        secondContainer.setGridLineStyle(2);
        secondContainer.setGridLineColor(getTheme().gridLineColor);
        secondContainer.setShowYGrid(false);
        secondContainer.setXMode(3);
        secondContainer.setXDivideMode(1);
        secondContainer.addLayer(secondPriceLayer);
        BorderGridLayer secondGrid = new BorderGridLayer();
        secondGrid.addLayer(secondContainer);
        secondGrid.setGridRows(ResUtil.getRInteger(2131361824));
        binding.chartAuction.addLayer(secondGrid);

        // 集合竞价时间横轴
        secondTimeAxis = new AxisLabelLayer2();
        secondTimeAxis.setColor(getTheme().axisTextColor);
        secondTimeAxis.addLabel(DateUtils.formatTimeH_M("91500"), 0);
        // Only a start label is set for the auction axis; the end label is empty.
        secondTimeAxis.setEndLabel("");
        secondTimeAxis.setLabelMinWidth(ResUtil.getRDimensionPixelSize(2131167631));
        secondTimeAxis.setPadding(10.0f, 4.0f, 10.0f, 4.0f);
        secondTimeAxis.setShowBorder(false);
        secondTimeAxis.setBorderSide(1);
        secondTimeAxis.setBorderColor(getTheme().borderColor);
        secondTimeAxis.setMinHeight(ResUtil.getRDimensionPixelSize(2131167575));
        binding.chartAuction.addLayer(secondTimeAxis);

        secondVolumeLayer = createSecondVolumeLayer();

        secondVolumeContainer = createVolumeContainer();
        // The auction indicator pane is added only when the goods has an indicator pane.
        if (indicatorType != 2) {
            binding.chartAuction.addLayer(createSubContainer());
        }

        if (viewModel.showTradeDetail.get()) {
            tradeDetailManager = new MinutePageTradeDetailManager(this, viewModel);
            tradeDetailManager.setGoods(goods);

            tradeDetailManager.bindPage(binding);
            tradeDetailManager.setCallback(this);
        }
        // Applies the visibility switches and starts the first load through onAutoRefresh.
        updateVisibility();

        // 停牌时隐藏价格坐标
        RxBus.getDefault().toObservable(GoodsSuspendEvent.class).subscribe(new EventObserver<GoodsSuspendEvent>() {
            @Override
            public void onEvent(GoodsSuspendEvent event) {
                if (viewModel != null && event != null && event.goodsId == goods.getGoodsId()) {
                    if (viewModel.stockInfo == null) {
                        viewModel.stockInfo = new ObservableField<>();
                    }
                    viewModel.stockInfo.set(event);
                    if (viewModel.stockInfo.get().suspended) {
                        if (priceAxisLeft != null) {
                            priceAxisLeft.setVisible(false);
                        }
                        if (percentAxis != null) {
                            percentAxis.setVisible(false);
                        }
                    } else {
                        if (priceAxisLeft != null) {
                            priceAxisLeft.setVisible(true);
                        }
                        if (percentAxis != null) {
                            percentAxis.setVisible(true);
                        }
                    }
                    chartView.postInvalidate();
                    binding.chartAuction.postInvalidate();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                goodsDisposable = d;
            }
        });

        binding.btnSwitchOrientation.setOnClickListener(view -> onBackClick(view));

        bindClickListeners();

        subscribeTradeEvent();
        subscribeGoodsEvent();
        subscribeRefresh();

        // Decides the bar tab for the first display; onPageResume repeats it within the 10 s
        // throttle.
        checkGangZiRequest();

        if (tradeDetailManager != null) {
            tradeDetailManager.refresh();
        }
    }

    /**
     * Applies user switches. The capital-flow line and its text show when the goods supports main
     * flow and the zjLine switch is 1. The cost series and its label follow the simulate-trade
     * switch. The auction chart shows for A shares unless jhjj is -1, while updateChartRange
     * merges its range only when jhjj is 1. It ends by reloading data.
     */
    public void updateVisibility() {
        boolean enable = TrendViewModel.isMainFlowSupported(viewModel.goods.get())
                && (UserSetting.minute_switch_zjLine == 1);
        if (capitalFlowLayer != null) {
            capitalFlowLayer.setVisible(enable);
        }

        binding.tvCapitalFlow.setVisibility(enable ? View.VISIBLE : View.GONE);

        LineLayer.LineSeriesConfig costConfig = priceLayer.getSeries(2);
        if (costConfig != null) {
            costConfig.setVisible(UserSetting.minute_switch_simulateTrade == 1);
        }

        binding.tvCostPrice.setVisibility(UserSetting.minute_switch_simulateTrade == 1 ? View.VISIBLE : View.GONE);

        if (DataUtils.isA(viewModel.goods.get().exchange, viewModel.goods.get().category) && UserSetting.minute_switch_jhjj != -1) {
            binding.chartAuction.setVisibility(View.VISIBLE);
        } else {
            binding.chartAuction.setVisibility(View.GONE);
        }

        binding.chartMain.invalidate();
        binding.chartAuction.invalidate();

        onAutoRefresh();
    }

    @Override
    public void onPageDestroy() {
        // Releases the suspension and quote-type subscriptions, then the two RxBus subscriptions
        // made in subscribeTradeEvent and subscribeGoodsEvent.
        if (goodsDisposable != null && !goodsDisposable.isDisposed()) {
            goodsDisposable.dispose();
            goodsDisposable = null;
        }
        if (tradeRefreshDisposable != null && !tradeRefreshDisposable.isDisposed()) {
            tradeRefreshDisposable.dispose();
            tradeRefreshDisposable = null;
        }
        disposeTradeDisposable();
        disposeGoodsDisposable();

        super.onPageDestroy();
    }

    @Override
    public void onPagePause() {
        // Unregisters the level-update callback added in onPageResume so it does not fire while
        // paused.
        quoteDataSource.newsRepo.levelUpdateFlag.removeOnPropertyChangedCallback(viewModelPropertyCallback);
        super.onPagePause();
    }

    /**
     * Requests the newest bargains and feeds them to handleTradeDetails with latest set to true;
     * it does nothing without a trade-detail manager.
     */
    @Override
    public void onLoadMoreHistory() {
        if (tradeDetailManager == null) {
            return;
        }

        viewModel.requestBargainLatest(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {
                if (apiResult.code == 0) {
                    List<IndicatorValue> ticks = (List<IndicatorValue>) apiResult.data;
                    handleTradeDetails(ticks, apiResult.tag, true);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Re-checks the bar tab, reapplies visibility (which also reloads) and refreshes trade
     * details. HK goods get one more immediate load; other goods start the default periodic
     * refresh when allowed and not already running. The level-update callback is registered last.
     */
    @Override
    public void onPageResume() {
        super.onPageResume();

        checkGangZiRequest();

        updateVisibility();

        if (tradeDetailManager != null) {
            tradeDetailManager.refresh();
        }

        if (DataUtils.isHK(viewModel.goods.get().exchange, viewModel.goods.get().category)) {
            onAutoRefresh();
        } else if (canAutoRefresh() && !autoRefreshing) {
            startDefaultAutoRefresh();
        }

        quoteDataSource.newsRepo.levelUpdateFlag.addOnPropertyChangedCallback(viewModelPropertyCallback);
    }

    /**
     * Requests the order book from the manager's last time. The reply is applied only while the
     * ten-level view is still active, so a late reply after switching away is ignored.
     */
    @Override
    public void onDetailShown() {
        viewModel.requestBuyingSelling(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult apiResult) {
                if (viewModel.isDeepTen.get()) {
                    tradeDetailManager.handleOrderData(apiResult);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }, tradeDetailManager.getLastTime(), false);
    }

    @Override
    protected void onInitData() {
    }
}

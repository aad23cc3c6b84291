/*
 * Shows the intraday minute chart of one goods. The main chart holds the price line, the average
 * line, an optional capital-flow line, and a lower panel with either volume or a chosen indicator.
 * A separate auction chart holds the points before 930, and the page also manages a crosshair, a
 * transaction marker, an announcement and an info bar. initView builds every layer and ends in
 * applyMinuteSwitches, whose onAutoRefresh call starts loadData: the trend response goes through
 * renderTrend, then through either loadMinuteData/renderMinuteData/buildLayers or
 * updateChartScale. minuteIndex, persisted as "curMinuteIndPos", is shared by formatters, focus
 * text and layer builders. The touch listeners share touchDownPoint and dragDirection to decide
 * between the crosshair and parent scrolling.
 */
package cn.galvizo.acg.act.market.financial.fundcahrt;

import config.AppConfig;

import cn.galvizo.acg.helper.router.AppRouter;

import cn.galvizo.sky.libs.chart.layers.container.ChartLayer;
import cn.galvizo.sky.libs.chart.layers.container.BorderGridLayer;
import cn.galvizo.sky.libs.chart.layers.container.GroupLayer;

import chart.util.DisplayUtils;

import cn.galvizo.acg.helper.rxbus.HideCrosshairData;
import cn.galvizo.acg.helper.rxbus.HideCrosshairEvent;
import cn.galvizo.acg.helper.rxbus.GoodsSuspendEvent;
import cn.galvizo.acg.helper.rxbus.RefreshDataEvent;
import cn.galvizo.acg.helper.rxbus.ReloadDataEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;

import cn.galvizo.sky.libs.log.Logger;

import cn.galvizo.sky.libs.http.ApiResult;

import cn.galvizo.acg.act.quote.IndicatorValue;
import cn.galvizo.acg.act.quote.QuoteListener;
import cn.galvizo.acg.act.quote.GoodsInfo;

import cn.galvizo.acg.helper.rx.RequestObserver;
import cn.galvizo.acg.helper.rx.RxEventSubscriber;

import app.market.sort.ListMoreHelper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.act.market.business.ashare.HuShenTopListMoreAct;
import cn.galvizo.acg.act.market.business.sector.more.SectorMoreHomeAct;
import cn.galvizo.acg.act.market.listmore.ListMoreArgument;
import cn.galvizo.acg.act.quote.ind.IndicatorData;
import cn.galvizo.acg.act.quote.ind.IndPopupView;
import cn.galvizo.acg.data.QuoteChartType;
import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.GangZiTrendResponse;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.share.model.Goods;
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
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageFundMinuteBinding;
import cn.galvizo.sky.libs.chart.AimView;
import cn.galvizo.sky.libs.chart.ChartView;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;
import cn.galvizo.sky.libs.chart.layers.container.GroupLayerOverlap_count3;
import cn.galvizo.sky.libs.chart.layers.entity.ValueAxisLayer;
import cn.galvizo.sky.libs.chart.layers.entity.ColumnarBarLayer;
import cn.galvizo.sky.libs.chart.layers.entity.TouchableAxisLayer;
import cn.galvizo.sky.libs.chart.layers.entity.LineLayer;
import cn.galvizo.sky.libs.chart.layers.entity.AxisLabelLayer;
import cn.galvizo.sky.libs.chart.layers.entity.ColumnarLineLayer;
import cn.galvizo.sky.libs.chart.layers.entity.AxisLabelLayer2;

import com.trello.rxlifecycle3.android.FragmentEvent;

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

/**
 * 基金分时图页面
 */
public class FundMinutePage extends BindingPageImpl implements QuoteChartType, FundMinutePageTradeDetailManager.TradeDetailListener {
    /**
     * Set once in initView from the layout; every later binding access assumes initView has
     * already run.
     */
    private PageFundMinuteBinding binding;

    private AxisLabelLayer2 timeAxisLayer;
    private AxisLabelLayer2 secondTimeAxisLayer;
    private TouchableAxisLayer priceAxisLayer;
    private TouchableAxisLayer indicatorAxisLayer;
    private AxisLabelLayer percentAxisLayer;
    private AxisLabelLayer rightPriceAxisLayer;
    private ColumnarBarLayer volumeLayer;
    private ColumnarBarLayer secondVolumeLayer;
    private LineLayer priceChartLayer;
    private LineLayer secondPriceChartLayer;
    private LineLayer capitalFlowLayer;
    private GroupLayer priceGroupLayer;
    private GroupLayer secondGroupLayer;

    // chart
    private ChartView chartView;
    private AimView aimView;

    private FundMinutePageTradeDetailManager tradeDetailManager;
    private QuoteListener orderBookHelper;

    private Goods goods;
    private QuoteTradeUtil.TradeInfo tradeInfo;

    /**
     * Fixed to 0 in initView; 0 enables the drag-to-switch and label-click features, 1 forces the
     * volume panel, and 2 skips the indicator panel.
     */
    private int pageMode;
    /**
     * Index into viewModel.minuteIndNames; 0 means the lower panel shows plain volume, and any
     * other value means the named indicator built by buildLayers.
     */
    private int minuteIndex;
    /**
     * Becomes -1 or +1 once onPress locks a horizontal drag; onMove and the non-aiming branch of
     * onPress reset it to 0, and onAutoRefresh skips reloading while it is non-zero.
     */
    private int dragDirection = 0;

    private boolean hideAverage;
    private boolean gangZiMode;
    private boolean pageFocused;

    /**
     * Raw screen position of the last ACTION_DOWN; it is cleared as soon as a drag direction is
     * decided, so the direction lock runs only once per gesture.
     */
    private PointF touchDownPoint;

    /**
     * Scratch rectangle that both draw callbacks of the indicator axis overwrite on every call, so
     * it holds no state between frames.
     */
    private RectF highlightRect = new RectF();

    /**
     * Time of the last info bar request; checkGangZiStatus returns early within 10 seconds of it.
     */
    private long lastGangZiRequest;

    /**
     * Subscription to GoodsSuspendEvent, made in initView and disposed in onPageDestroy.
     */
    private Disposable minuteStatusDisposable;
    /**
     * Subscription to HideCrosshairEvent; registerBindEvent disposes any previous one before
     * subscribing again.
     */
    private Disposable clearDisposable;
    /**
     * RefreshDataEvent subscription; disposeSubscription releases it both before a new subscribe
     * and on destroy.
     */
    private Disposable tradeRefreshDisposable;
    /**
     * ReloadDataEvent subscription, managed by disposeDetailSubscription in the same way.
     */
    private Disposable dataRefreshDisposable;

    private FundMinuteViewModel viewModel;

    /**
     * Added in onPageResume and removed in onPagePause. It fires when loadOrderBook calls
     * notifyChange on the order book and copies the new book into the display lists, but it leaves
     * them untouched while the detail panel is open.
     */
    private Observable.OnPropertyChangedCallback propertyCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (viewModel.detailOpen.get()) {
                return;
            }

            showFiveLevelView();
        }
    };

    /**
     * Lower indicator/volume group of the main chart. It reads tradeInfo and goods, so it must run
     * after initView has set both. The group spans tradeInfo.minuteCount slots like the main price
     * group so that the columns line up with the price points above them.
     */
    private GroupLayer createPriceGroupLayer() {
        GroupLayer layer = new GroupLayer();

        layer.setXMode(1);
        layer.setPadding(0, ResUtil.getRDimensionPixelSize(R.dimen.view_offset5_ndp), 0, 3);
        layer.setShowXGrid(false);
        layer.setShowYGrid(false);

        layer.setDrawBorder(true);

        layer.setBorderColor(getTheme().borderColor);
        layer.setBorderWidth(1);
        layer.setGridLines(29);

        layer.setMaxCount(tradeInfo.minuteCount);

        // Goods matching either category flag get one explicit X division at firstHalfGap; every
        // other goods gets divide mode 3 with an empty division list.
        if (DataUtils.isCategory(goods.category, 8388608L)
                || DataUtils.isCategory(goods.category, 2147483648L)) {
            layer.setXDivideMode(0);
            layer.getXDivisions().clear();
            layer.getXDivisions().add(tradeInfo.firstHalfGap);
        } else {
            layer.getXDivisions().clear();
            layer.setXDivideMode(3);
        }

        return layer;
    }

    private void updateCapitalFlow(List<IndicatorData> indicatorDataList) {
        if (indicatorDataList == null || indicatorDataList.size() == 0) {
            return;
        }

        IndicatorData indicatorData = indicatorDataList.get(0);

        // clearLine drops the old points; the line is then installed again with the current theme
        // colour before the new points are added.
        capitalFlowLayer.clearLine(0);
        capitalFlowLayer.setMaxCount(viewModel.mainPointCount);

        // line 0
        LineLayer.LineStyle lineStyle = new LineLayer.LineStyle(ThemeUtil.getTheme().capitalFlowColor, ResUtil.dip2px(1));
        capitalFlowLayer.setLine(0, new LineLayer.Line(0, lineStyle));

        // values and indexes are parallel lists, so indexes must be at least as long as values.
        for (int i = 0; i < indicatorData.values.size(); i++) {
            //价格
            float price = indicatorData.values.get(i);
            int time = indicatorData.indexes.get(i);

            //过滤 时间小于930
            if (DataUtils.isA(viewModel.goodsField.get().exchange, viewModel.goodsField.get().category) && time < 930)
                continue;

            LineLayer.LinePoint lineItem = new LineLayer.LinePoint(price);
            capitalFlowLayer.addPoint(0, lineItem);
        }

        // Makes the range symmetric about zero so that zero sits at mid-height. For example a
        // range of [-3, 5] gives rangeVal 5 and a value range of 5 to -5.
        float[] range = capitalFlowLayer.getValueRange();
        float rangeVal = Math.max(Math.abs(range[0]), Math.abs(range[1]));
        capitalFlowLayer.setValueRange(1f * rangeVal, -1f * rangeVal);

        chartView.postInvalidate();
        binding.auctionChart.postInvalidate();

        // While the crosshair is active, updateCrosshairInfo owns this text and shows the value
        // under the cursor. Otherwise the last point is shown after being multiplied by 1000
        // before formatting, so 12.5 becomes 12500.
        if (aimView.isAiming() == false) {
            String text = String.format("主力净流:%s",
                    DataUtils.formatAmount((long) (capitalFlowLayer.getLastPoint(0).value * 1000)));
            binding.capitalFlowText.setText(text);
        }
    }

    /**
     * Lower indicator/volume group of the auction chart. It has no max count or X divisions of its
     * own; its point count comes from the layers that buildLayers and createSecondChartGroup add
     * to it.
     */
    private GroupLayer createSecondGroupLayer() {
        GroupLayer layer = new GroupLayer();

        layer.setBackgroundColor(ColorUtils.formatColor(80, ThemeUtil.getTheme().amountColor));
        layer.setXMode(1);
        layer.setPadding(0, ResUtil.getRDimensionPixelSize(R.dimen.view_offset5_ndp), 0, 3);
        layer.setShowXGrid(false);
        layer.setShowYGrid(false);

        layer.setDrawBorder(true);

        layer.setBorderColor(getTheme().borderColor);
        layer.setBorderWidth(1);
        layer.setGridLines(25);

        layer.setXDivideMode(1);

        return layer;
    }

    private ColumnarBarLayer createVolumeLayer() {
        final ColumnarBarLayer layer = new ColumnarBarLayer();
        layer.setMaxCount(viewModel.mainPointCount);
        // Full mode uses thinner columns (0.66dp against 1dp), and each indicator bar layer built
        // in buildLayers uses the same rule.
        if (viewModel.fullMode.get()) {
            layer.setColumnWidth(ResUtil.dip2px(0.66f)); // 设置柱宽
        } else {
            layer.setColumnWidth(ResUtil.dip2px(1));
        }
        layer.setDrawCallback(new ChartLayer.DrawCallback() {
            @Override
            public void onDraw(Paint paint, int index) {
                int color;
                // Zero-volume bars get colour 0, so they are drawn invisible.
                if (layer.getAtom(index).mClose != 0) {
                    float price = priceChartLayer.getPoint(1, index).value;
                    // Compares this minute's price with the previous minute's price, or with
                    // preClose for index 0. An unchanged price (priceColor 0) is coloured like
                    // case 1.
                    int priceColor = FontUtils.getColorByPrice(index > 0 ? priceChartLayer.getPoint(1, index - 1).value
                            : viewModel.preClose, price);
                    color = ColorUtils.getColorByZD(getTheme(), String.valueOf(priceColor != 0 ? priceColor : 1));
                } else {
                    color = 0;
                }
                paint.setColor(color);
            }
        });

        // Drag handling exists only in pageMode 0. When a drag ends while the crosshair is shown,
        // it only dismisses the crosshair; otherwise it moves to the next indicator.
        if (pageMode == 0) {
            layer.setDragListener(new ChartLayer.DragListener() {
                @Override
                public boolean onDragEnd(int index, MotionEvent e) {

                    if (aimView.isAiming() == true) {
                        resetCrosshair();
                        return false;
                    }
                    switchNextMinuteInd();
                    return true;
                }

                @Override
                public boolean onDragStart(int index, MotionEvent e) {
                    return false;
                }
            });
        }

        layer.setTouchListener(createTouchListener(false));
        return layer;
    }

    /**
     * Copy of createVolumeLayer for the auction chart. It sizes itself to auctionPointCount and
     * colours bars from secondPriceChartLayer, so bar i must match auction price point i.
     */
    private ColumnarBarLayer createSecondVolumeLayer() {
        final ColumnarBarLayer layer = new ColumnarBarLayer();
        layer.setMaxCount(viewModel.auctionPointCount);
        if (viewModel.fullMode.get()) {
            layer.setColumnWidth(ResUtil.dip2px(0.66f)); // 设置柱宽
        } else {
            layer.setColumnWidth(ResUtil.dip2px(1));
        }
        layer.setDrawCallback(new ChartLayer.DrawCallback() {
            @Override
            public void onDraw(Paint paint, int index) {
                int color;
                if (layer.getAtom(index).mClose != 0) {
                    float price = secondPriceChartLayer.getPoint(1, index).value;
                    int priceColor = FontUtils.getColorByPrice(index > 0 ? secondPriceChartLayer.getPoint(1, index - 1).value
                            : viewModel.preClose, price);
                    color = ColorUtils.getColorByZD(getTheme(), String.valueOf(priceColor != 0 ? priceColor : 1));
                } else {
                    color = 0;
                }
                paint.setColor(color);
            }
        });
        if (pageMode == 0) {
            layer.setDragListener(new ChartLayer.DragListener() {
                @Override
                public boolean onDragEnd(int index, MotionEvent e) {
                    if (aimView.isAiming() == true) {
                        resetCrosshair();
                        return false;
                    }
                    switchNextMinuteInd();
                    return true;
                }

                @Override
                public boolean onDragStart(int index, MotionEvent e) {
                    return false;
                }
            });
        }
        layer.setTouchListener(createTouchListener(false));
        return layer;
    }

    /**
     * isOnTouchMode is true only for priceChartLayer, so only the price line can start the
     * crosshair (onSwipe) or move it while a drag is locked (onPress). The other layers only run
     * the direction lock.
     */
    private ChartLayer.TouchListener createTouchListener(final boolean isOnTouchMode) {

        return new ChartLayer.TouchListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                // Keeps the parent from stealing the gesture until onPress has decided it is
                // vertical.
                requestParentIntercept(true);
                touchDownPoint = new PointF(e.getRawX(), e.getRawY());
                return false;
            }

            @Override
            public boolean onMove(MotionEvent e) {
                // Any move event cancels the pending direction decision and hands interception
                // back to the parent.
                touchDownPoint = null;
                dragDirection = 0;
                requestParentIntercept(false);
                return false;
            }

            @Override
            public boolean onPress(int index, MotionEvent e) {

                // Direction lock with a 20 px threshold on the larger axis. For example dx = 30,
                // dy = 10 locks horizontal with dragDirection = -1 (sign opposite to dx). dx = 5,
                // dy = 25 returns the gesture to the parent for vertical scrolling. Below 20 px on
                // both axes nothing is decided yet.
                if (touchDownPoint != null) {
                    if (dragDirection == 0) {
                        final float dx = e.getRawX() - touchDownPoint.x;
                        final float dy = e.getRawY() - touchDownPoint.y;

                        Logger.log("MP Drag", "touch move:" + e.getX() + "," + e.getY());

                        if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > 20) {
                            touchDownPoint = null;
                            dragDirection = -(int) (dx / Math.abs(dx));
                        }
                        if (Math.abs(dy) > Math.abs(dx) && Math.abs(dy) > 20) {
                            dragDirection = 0;
                            requestParentIntercept(false);
                            touchDownPoint = null;
                        }
                    }
                }

                // While the crosshair is active only the price layer follows the finger; without a
                // crosshair the lock is simply cleared.
                if (dragDirection != 0) {
                    if (aimView.isAiming()) {
                        if (isOnTouchMode) {
                            updateCrosshairInfo(index);
                        }
                    } else {

                        int dir = dragDirection;
                        dragDirection = 0;
                    }
                }

                return false;
            }

            @Override
            public boolean onRelease(int index, MotionEvent e) {
                return false;
            }

            @Override
            public boolean onSwipe(int index, MotionEvent e) {
                // A swipe on the price line with a valid index turns the crosshair on and consumes
                // the event; other layers and negative indexes fall through.
                if (isOnTouchMode && index >= 0) {
                    enableCrosshair(index);
                    return true;
                }

                return false;
            }
        };
    }

    /**
     * Returns NaN when there is no goods, no position, or the frozen plus usable amount is 0;
     * renderTrend treats NaN as "no cost line".
     */
    private float getDilutedCost() {
        // 取当前股票摊薄成本
        if (goods == null) {
            return Float.NaN;
        }

        SecuShareResponse.SecuShare_Response.SecuShare posInfo = SimulateInfo.getInstance().getPosInfo(goods.getGoodsId());

        if (posInfo == null || posInfo.getFrozenamount() + posInfo.getUsableamount() == 0) {
            return Float.NaN;
        }

        //获取的摊薄成本价需要根据价格单位进行转换
        return Float.valueOf(DataUtils.formatPrice(posInfo.getDilucostprice(), posInfo.getExchange(), posInfo.getCategory()));
    }

    /**
     * Builds the HTML label shown above the indicator panel at crosshair index anchor. With index
     * 0 it shows the first name and the formatted volume. Otherwise it shows the indicator name
     * followed by every titled bar layer and every named line that has a value at anchor. Titles
     * starting with "_" show the value with no label, and entries are separated by "&nbsp&nbsp".
     */
    private String buildFocusText(int anchor) {
        final GroupLayer group = priceGroupLayer;
        final ColumnarBarLayer volume = volumeLayer;
        final int minute = minuteIndex;

        final StringBuilder infoText = new StringBuilder();
        // A negative anchor, or an empty group in indicator mode, produces an empty string rather
        // than a partial label.
        if (anchor < 0) {
            return infoText.toString();
        }

        if (minute == 0) {
            if (anchor < volume.getAtomCount()) {
                /* 显示沪深的成交量 */
                String ndr = viewModel.minuteIndNames.get(0) + ":"
                        + QuoteUtil.formatFocusVolume(volume.getAtom(anchor).mClose, goods.exchange, goods.category);
                infoText.append(String.format("<font color=\"%s\">%s</font>", getTheme().axisTextColor, ndr));
            }
        } else {

            int size = group.getLayers().size();
            if (size == 0) {
                return infoText.toString();
            }

            String clz = String.format("<font color=\"%s\">%s</font>", getTheme().axisTextColor,
                    viewModel.minuteIndNames.get(minute));
            infoText.append(clz);
            infoText.append("&nbsp&nbsp");

            for (int index = 0; index < size; index++) {
                ChartLayer jo = group.getLayer(index);

                if (jo instanceof ColumnarBarLayer) {
                    ColumnarBarLayer vol = (ColumnarBarLayer) jo;
                    String jl = vol.getTitle();
                    if (TextUtils.isEmpty(jl) || anchor >= vol.getAtomCount()) {
                        continue;
                    }

                    String name = jl.startsWith("_") ? "" : jl + ":";
                    float close = vol.getAtom(anchor).mClose;
                    // Bar layers tagged 16 (rowCount 16 in buildLayers) show any non-zero value as
                    // 1 instead of the stored value.
                    if (close != 0.0f && vol.getTag() == 16) {
                        close = 1.0f;
                    }

                    String value = name + QuoteUtil.formatFocusPrice(close, goods.exchange, goods.category, false);
                    infoText.append(String.format("<font color=\"%s\">%s</font>",
                            getTheme().getIndicatorColorText(viewModel.minuteIndNames.get(minute), jl, index), value));
                    infoText.append("&nbsp&nbsp");

                } else if (jo instanceof LineLayer) {
                    LineLayer line = (LineLayer) jo;
                    for (int idx = 0; idx < line.getLineCount(); idx++) {

                        LineLayer.Line data = line.getLine(idx);
                        String clo = data.getName();
                        if (TextUtils.isEmpty(data.getName())) {
                            continue;
                        }

                        if (anchor >= data.getPoints().size()) {
                            continue;
                        }

                        String num = clo.startsWith("_") ? "" : clo + ":";
                        float vol = ((LineLayer.LinePoint) data.getPoints().get(anchor)).value;
                        String nodr = num + QuoteUtil.formatFocusPrice(vol, goods.exchange, goods.category, false);
                        infoText.append(String.format("<font color=\"%s\">%s</font>",
                                getTheme().getIndicatorColorText(viewModel.minuteIndNames.get(minute), clo, idx), nodr));
                        infoText.append("&nbsp&nbsp");
                    }
                }
            }
        }
        return infoText.toString();
    }

    /**
     * Maps the transaction publish time to the index of the main-chart point with the same HHMM
     * tag, or -1 when there is none. The time is clamped first: at or before tradeInfo.from it
     * becomes from + 1, so with from 930 a 9:25 publish becomes 931. Inside a pause (for example
     * 1130 to 1300) 1215 becomes 1130, and after tradeInfo.to it becomes to.
     */
    private int findTradeIndex() {
        int hour, min;
        Calendar calendar = Calendar.getInstance(DateUtils.BEIJI_TIMEZONE);
        calendar.setTimeInMillis(viewModel.transactionDetail.getPublishTime());

        hour = calendar.get(Calendar.HOUR_OF_DAY);
        min = calendar.get(Calendar.MINUTE);

        int time = hour * 100 + min;
        if (time <= tradeInfo.from) {
            time = tradeInfo.from + 1;
        }

        if (tradeInfo.pauseFrom != -1 && tradeInfo.pauseTo != -1) {
            if (time > tradeInfo.pauseFrom && time < tradeInfo.pauseTo) {
                time = tradeInfo.pauseFrom;
            }
        }

        if (time > tradeInfo.to) {
            time = tradeInfo.to;
        }

        // The tags compared here are the Integer times that renderTrend stores on each line-1
        // point; the search is linear over the price points.
        if (priceChartLayer.getLinePointCount(1) > 0) {
            for (int i = 0; i < priceChartLayer.getPointCount(); i++) {
                if (time == ((Integer) priceChartLayer.getPoint(1, i).tag).intValue()) {
                    return i;
                }
            }
        }

        return -1;
    }

    private void resetLoadingFlag() {
        viewModel.loading.set(false);
    }

    private void resetGangZiStatus() {
        viewModel.infoBarState.set(0);
    }

    /**
     * Clears the view model's minute data and the trade detail manager; the chart layers keep
     * their data until the next render.
     */
    private void refreshData() {
        viewModel.resetMinuteData();

        if (tradeDetailManager != null) {
            tradeDetailManager.reset();
        }
    }

    private void bindClickListeners() {
        // Tapping the marker only shows the tip again; it does not change the read state.
        binding.transactionMarker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel != null) {
                    viewModel.transactionTipShown.set(true);
                }
            }
        });

        // Dismissing the tip records the transaction's data MD5 as read so that
        // showTransactionMarker does not pop it up automatically again. The announcement is also
        // marked read, but only when its small tip is visible inside this tip.
        binding.transactionTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel != null) {
                    viewModel.transactionTipShown.set(false);

                    if (viewModel.transactionDetail != null) {
                        /* 记录已读取状态 */
                        UserSetting.setTransaction(goods.getGoodsId(), viewModel.transactionDetail.getDataMd5());
                    }

                    /* 记录已读取 */
                    if (binding.tipAnnouncement.getVisibility() == View.VISIBLE) {
                        if (viewModel.announcementDetail != null)
                            UserSetting.setAnnouncement(goods.getGoodsId(), viewModel.announcementDetail.getDataMd5());
                    }
                }
            }
        });

        // Closing the announcement stores its MD5, so updateAnnouncement keeps it hidden on later
        // refreshes.
        binding.announcementClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //公告关闭
                if (viewModel != null) {
                    viewModel.announcementShown.set(false);

                    if (viewModel.announcementDetail != null)
                        UserSetting.setAnnouncement(goods.getGoodsId(), viewModel.announcementDetail.getDataMd5());
                }
            }
        });
    }

    /**
     * True for BK goods and for three fixed goods ids; checkGangZiStatus gives these, like index
     * goods, the more button instead of the info bar.
     */
    private boolean isSpecialGoods() {
        return DataUtils.isBK(goods.exchange, goods.category) ||
                goods.getGoodsId() == 688 ||
                goods.getGoodsId() == 16 ||
                goods.getGoodsId() == 300;
    }

    /**
     * The same three ids that getIndexName maps to names; onMoreClick uses this to choose the
     * destination.
     */
    private boolean isIndexGoods() {
        return goods.getGoodsId() == 1 ||
                goods.getGoodsId() == 1399001 ||
                goods.getGoodsId() == 1399006;
    }

    /**
     * Wired as the indicator axis label click listener. It opens the indicator picker only in
     * pageMode 0, and returning false elsewhere leaves the click unhandled.
     */
    private boolean onMarkerLongPress(int index, MotionEvent e, RectF rect) {
        if (pageMode == 0) {
            showIndicatorPanel(rect);
            return true;
        } else {
            return false;
        }
    }

    private void onIndicatorClick(View v) {
        resetCrosshair();
        getHostActivity();
    }

    /**
     * Index goods open the top list with the first sort name and its code; every other goods opens
     * the sector page for this goods.
     */
    private void onMoreClick(View v) {
        if (isIndexGoods()) {
            String name = getIndexName();
            String[] types = ListMoreHelper.sortNames;
            ListMoreArgument arg = ListMoreHelper.createArgument(name, types[0],
                    ListMoreHelper.sortCodes.get(types[0]), false);
            HuShenTopListMoreAct.start(getHostActivity(), types[0], getIndexName(), arg.requestOption, arg.sortOption);
        } else {
            SectorMoreHomeAct.startWithGoods(getContext(), goods);
        }
    }

    /**
     * Acts only when the bar is shown (state 1) and has a URL. In gangZi mode the URL is opened as
     * is. Otherwise a source key is built, its timestamp uploaded and the key appended to the URL
     * before routing, and the event record then carries the tagged URL and the bar title.
     */
    private void onInfoBarClick(boolean isGangZiMode, View v) {
        if (viewModel.infoBarState.get() == 1 && !Util.isEmpty(viewModel.infoBarUrl)) {
            if (isGangZiMode) {
                AppRouter.openRoute(getHostActivity(), viewModel.infoBarUrl, getPageId());
                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ClickGangZiBar, getPageId(),
                        AnalysisUtil.getJsonString("goodsId", viewModel.goodsField.get().getGoodsId(), "url", viewModel.infoBarUrl));
            } else {
                String key = AdSourceTracker.buildSourceKey(true, "client", "gggzdx");
                AdSourceTracker.uploadSourcePath(key, DateUtils.getTimestampFixed());
                String url = AdSourceTracker.appendSourcePath(key, viewModel.infoBarUrl);

                AppRouter.openRoute(getHostActivity(), url, getPageId());
                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ClickFsInfoBar, getPageId(),
                        AnalysisUtil.getJsonString("goodsId", viewModel.goodsField.get().getGoodsId(), "url", url, "name", viewModel.infoBarTitle));

            }
        }
    }

    /**
     * Records the choice, switches by name (unknown names are ignored by switchMinuteIndByName),
     * and closes the picker.
     */
    private void onIndicatorSelected(IndPopupView controller, String name) {
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_IndPop_SwitchKLineInd, getPageId(),
                AnalysisUtil.getJsonString("goodsId", goods != null ? goods.getGoodsId() : 0,
                        "which", "主指标", "name", name));

        switchMinuteIndByName(name);
        controller.dismiss();
    }

    private void removeIndicatorView(View indView) {
        binding.rootContainer.removeView(indView);
    }

    /**
     * The placeholder view is removed from rootContainer only when the popup dismisses, through
     * the callback passed here.
     */
    private void showIndPopupView(IndPopupView controller, View indView) {
        controller.showAt(indView, 0, 0, () -> removeIndicatorView(indView));
    }

    /**
     * Chooses where the announcement appears. If a transaction marker is shown, the announcement
     * becomes a small tip inside the transaction tip (visible only if unread) and the standalone
     * card is hidden. Otherwise the card container is sized to the price layer height and shown
     * only if unread. With no announcement both are hidden.
     */
    private void updateAnnouncement() {
        TrendLineExtendResponse.TrendLineExtend_Response.AnnouncementDetail entity = viewModel.announcementDetail;
        if (entity != null) {
            //公告标题
            if (!TextUtils.isEmpty(entity.getArticleTitle())) {
                viewModel.announcementTitle.set(entity.getArticleTitle());
            }

            if (viewModel.transactionShown.get()) {
                if (!UserSetting.getAnnouncement(goods.getGoodsId(), entity.getDataMd5())) {
                    binding.tipAnnouncement.setVisibility(View.VISIBLE);
                } else {
                    binding.tipAnnouncement.setVisibility(View.GONE);
                }

                viewModel.announcementShown.set(false);

            } else {
                FrameLayout.LayoutParams layoutParams =
                        (FrameLayout.LayoutParams) binding.announcementContainer.getLayoutParams();
                // The container height follows the price layer's current layout height, so this
                // must run after the chart has been laid out; scheduleAnnouncement defers it for
                // that reason.
                layoutParams.height = (int) priceChartLayer.getLayerHeight();
                binding.announcementContainer.setLayoutParams(layoutParams);

                if (!UserSetting.getAnnouncement(goods.getGoodsId(), entity.getDataMd5())) {
                    viewModel.announcementShown.set(true);
                } else {
                    viewModel.announcementShown.set(false);
                }
            }
        } else {
            viewModel.announcementShown.set(false);
            binding.tipAnnouncement.setVisibility(View.GONE);
        }
    }

    /**
     * Only the marker is placed; data supplies just the MD5 used for the read check.
     */
    private void showTradeDetail(int startIdx, TrendLineWithTransactionResponse.TrendLineWithTransaction_Response.TransactionDetail data) {
        // 显示标记
        showTransactionMarker(startIdx, data.getDataMd5());
    }

    /**
     * The goods is passed under "key_goods", which initView reads back; without it goods stays
     * null and initView fails when it reads goods.exchange.
     */
    public static FundMinutePage newInstance(Goods goods) {
        FundMinutePage page = new FundMinutePage();
        Bundle args = new Bundle();
        args.putParcelable("key_goods", goods);
        page.setArguments(args);
        return page;
    }

    private String getIndexName() {
        if (goods.getGoodsId() == 1) {
            return "上证";
        } else if (goods.getGoodsId() == 1399001) {
            return "深证";
        } else if (goods.getGoodsId() == 1399006) {
            return "创业";
        } else {
            return "";
        }
    }

    /**
     * Gives the main and auction indicator panels one shared Y range, so values at the 930
     * boundary line up, and copies it to the right axis. The auction range is used only for A
     * goods with minute_switch_jhjj == 1. For example main [-2, 5] and auction [-4, 3] give [-4,
     * 5]; with neither range the result is [0, 0].
     */
    private void updateChartScale() {
        // Each group's X offset is set to its own point capacity (main or auction) before the
        // ranges are read.
        priceGroupLayer.setOffsetX(viewModel.mainPointCount);
        secondGroupLayer.setOffsetX(viewModel.auctionPointCount);

        float[] range1 = null;
        // Any single layer having extremes is enough to take the group's combined extremes.
        for (ChartLayer layer : priceGroupLayer.getLayers()) {
            if (layer.getExtraPoints() != null) {
                range1 = priceGroupLayer.getExtraPoints();
                break;
            }
        }

        float[] range2 = null;
        if (DataUtils.isA(viewModel.goodsField.get().exchange, viewModel.goodsField.get().category) && UserSetting.minute_switch_jhjj == 1) {
            for (ChartLayer layer : secondGroupLayer.getLayers()) {
                if (layer.getExtraPoints() != null) {
                    range2 = secondGroupLayer.getExtraPoints();
                    break;
                }
            }
        }

        float min = 0, max = 0;
        if (range1 == null && range2 == null) {

        } else if (range1 != null && range2 != null) {
            min = Math.min(range1[0], range2[0]);
            max = Math.max(range1[1], range2[1]);
        } else if (range1 != null) {
            min = range1[0];
            max = range1[1];
        } else {
            min = range2[0];
            max = range2[1];
        }

        float[] range = new float[]{min, max};

        priceGroupLayer.setRange(range);
        secondGroupLayer.setRange(range);

        rightPriceAxisLayer.setValueRange(range[1], range[0]);

        chartView.refreshLayout();
        chartView.postInvalidate();

        binding.auctionChart.refreshLayout();
        binding.auctionChart.postInvalidate();
    }

    /**
     * Main refresh step, reached through onAutoRefresh. checkGangZi shows loading only when no
     * trend points exist yet, so later refreshes do not flash it. Capital flow and trade detail
     * are requested together with the trend, not after it.
     */
    private void loadData() {
        checkGangZi();

        viewModel.requestTrend(new Observer<ApiResult>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult res) {
                resetLoadingFlag();

                // On success the trend is drawn first, because indicator layers, transaction
                // lookup and the announcement layout all read the price layer. With index 0 only
                // the rescale is needed; otherwise the indicator series is fetched again.
                if (res.code == 0) {
                    renderTrend();
                    if (minuteIndex != 0) {
                        loadMinuteData(viewModel.minuteIndNames.get(minuteIndex));
                    } else {
                        updateChartScale();
                    }

                    // 显示交易提示信息
                    showTransactionInfo();

                    // 更新公告
                    scheduleAnnouncement();
                } else if (res.code == -3) {
                    refreshAll();
                }
            }

            @Override
            public void onError(Throwable e) {
                resetLoadingFlag();
            }

            @Override
            public void onComplete() {
            }
        });

        if (FundMinuteViewModel.supportsCapitalFlow(goods)) {
            loadCapitalFlow();
        }

        loadTradeDetail();
    }

    /**
     * Fetches one indicator series by name and hands it to renderMinuteData.
     */
    private void loadMinuteData(String chartInd) {
        viewModel.observeMinuteSeries(chartInd, new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult result) {

                // 相同的series才更新
                if (!chartInd.equals(viewModel.minuteIndNames.get(minuteIndex))) {
                    return;
                }

                if (result.code == 0) {
                    List<IndicatorData> indicatorDataList = (List<IndicatorData>) result.data;
                    renderMinuteData(indicatorDataList);
                }
            }

            // On failure the charts are still laid out and redrawn so that the layers already
            // reset by switchMinuteInd are shown.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

                chartView.refreshLayout();
                chartView.postInvalidate();

                binding.auctionChart.refreshLayout();
                binding.auctionChart.postInvalidate();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Runs only in full mode, where initView creates the trade detail manager. After the history
     * request it also triggers the matrix and big-order requests, and each of those returns early
     * unless its own panel is open.
     */
    private void loadTradeDetail() {
        if (viewModel.fullMode.get() == false || tradeDetailManager == null) {
            return;
        }

        viewModel.observeTradeHistory(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult result) {
                if (result.code == 0) {
                    List<IndicatorValue> dataList = (List<IndicatorValue>) result.data;
                    dispatchTradeDetail(dataList, result.tag, false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        onDetailOpened();
        onZlddOpened();
    }

    /**
     * Result goes to updateCapitalFlow; errors only relayout and redraw both charts.
     */
    private void loadCapitalFlow() {
        viewModel.observeCapitalFlow(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult result) {

                if (result.code == 0) {
                    List<IndicatorData> indicatorDataList = (List<IndicatorData>) result.data;
                    updateCapitalFlow(indicatorDataList);
                }
            }

            @Override
            public void onError(Throwable e) {
                chartView.refreshLayout();
                chartView.postInvalidate();

                binding.auctionChart.refreshLayout();
                binding.auctionChart.postInvalidate();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void bindMoreButton() {
        Util.singleClick(binding.moreButton, this::onMoreClick);
    }

    /**
     * Passing true stops the parent from intercepting touch events; false lets it scroll again. It
     * does nothing before the root view is attached.
     */
    private void requestParentIntercept(boolean disallowIntercept) {
        if (getRootView() != null && getRootView().getParent() != null) {
            getRootView().getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    private void bindGangZiButton(boolean isGangZiMode) {
        Util.singleClick(binding.infoBar, (v) -> onInfoBarClick(isGangZiMode, v));
    }

    /**
     * Opens the indicator picker next to the clicked label. A placeholder FrameLayout, 48-dp wide
     * and as tall as the label, is added to rootContainer at the label's height, and the popup is
     * anchored to it. For example root at y 100, main chart at y 340 and rect.top 20 give
     * topMargin 260.
     */
    private void showIndicatorPanel(RectF rect) {
        if (Util.isEmpty(viewModel.minuteIndNames)) {
            return;
        }

        View indicatorView = new FrameLayout(getHostActivity());

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ResUtil.getRDimensionPixelSize(R.dimen.view_offset48_ndp), (int) rect.height());

        int[] loci = new int[2];
        int[] locc = new int[2];
        binding.rootContainer.getLocationInWindow(loci);
        binding.mainChart.getLocationInWindow(locc);

        lp.topMargin = (int) (locc[1] - loci[1] + rect.top);
        indicatorView.setLayoutParams(lp);
        binding.rootContainer.addView(indicatorView);

        IndPopupView indController = new IndPopupView(getHostActivity());
        indController.show(viewModel.minuteIndNames, viewModel.minuteIndNames.get(minuteIndex),
                name -> onIndicatorSelected(indController, name));
        // Posting delays showing the popup until after the placeholder has been added and laid
        // out.
        binding.rootContainer.post(() -> showIndPopupView(indController, indicatorView));
    }

    /**
     * Adds one chart layer per series to the main group (fQj false) or the auction group (fQj
     * true), based on rowCount: 1 line, 3 label-coloured bars, 7 column line, 4 sign-coloured
     * bars, 5 sign-coloured column line, 16 wide marker bars; other rowCounts are skipped. Auction
     * layers keep only points with time < 930; main layers keep time >= 930 for A goods and every
     * point otherwise. It appends without clearing, so callers reset the group first.
     */
    private void buildLayers(List<IndicatorData> indicatorDataList, boolean fQj) {
        GroupLayer grouplayer = fQj ? secondGroupLayer : priceGroupLayer;

        int bg = viewModel.mainPointCount;
        if (fQj) {
            bg = viewModel.auctionPointCount;
        }

        int lineIndex = 0;

        for (int i = 0; i < indicatorDataList.size(); i++) {
            IndicatorData data = indicatorDataList.get(i);
            switch (data.rowCount) {
                case 1: {
                    LineLayer layer = null;
                    for (int j = 0; j < grouplayer.getLayers().size(); j++) {
                        if (grouplayer.getLayer(j) instanceof LineLayer) {
                            layer = (LineLayer) grouplayer.getLayer(j);
                        }
                    }

                    if (layer == null) {
                        layer = new LineLayer();
                        layer.setMaxCount(bg);
                        grouplayer.addLayer(layer);
                    }

                    // Line colour is looked up by indicator name, series title and line position,
                    // so the same indicator always gets the same palette.
                    LineLayer.LineStyle lineStyle = new LineLayer.LineStyle(getTheme().getIndicatorColor(viewModel.minuteIndNames.get(minuteIndex), data.title, lineIndex), ResUtil.dip2px(1));
                    LineLayer.LineSeriesConfig line = new LineLayer.LineSeriesConfig(data.title, lineIndex, lineStyle);
                    line.setType(data.rowCount);
                    layer.setLine(lineIndex, line);

                    for (int j = 0; j < data.values.size(); j++) {
                        float value = data.values.get(j);
                        int time = data.indexes.get(j);

                        LineLayer.LinePoint item = new LineLayer.LinePoint(value);

                        if (fQj) {
                            //小于930
                            if (time < 930) {
                                layer.addPoint(lineIndex, item);
                            }
                        } else {
                            //大于等于930
                            if (DataUtils.isA(viewModel.goodsField.get().exchange, viewModel.goodsField.get().category)) {
                                if (time >= 930) {
                                    layer.addPoint(lineIndex, item);
                                }
                            } else {
                                layer.addPoint(lineIndex, item);
                            }
                        }
                    }
                    lineIndex++;
                    break;
                }

                case 3: {
                    final ColumnarBarLayer vLayer = new ColumnarBarLayer();
                    vLayer.setMaxCount(bg);

                    if (viewModel.fullMode.get()) {
                        vLayer.setColumnWidth(ResUtil.dip2px(0.66f)); // 设置柱宽
                    } else {
                        vLayer.setColumnWidth(ResUtil.dip2px(1));
                    }
                    vLayer.setTitle(data.title);
                    vLayer.setTag(data.rowCount);
                    vLayer.setDrawCallback(new ChartLayer.DrawCallback() {
                        @Override
                        public void onDraw(Paint paint, int index) {
                            ColumnarAtom atom = vLayer.getAtom(index);
                            int defaultColor = getTheme().riseColor;
                            // A non-empty colour label must be an integer string because it is
                            // parsed with Integer.valueOf; an empty label falls back to the rise
                            // colour.
                            paint.setColor(!TextUtils.isEmpty(atom.mColorTag)
                                    ? ColorUtils.getColorByIndexValue(getTheme(), Integer.valueOf(atom.mColorTag).intValue())
                                    : defaultColor);
                        }
                    });

                    grouplayer.addLayer(vLayer);

                    for (int j = 0; j < data.values.size(); j++) {
                        float value = data.values.get(j);
                        int time = data.indexes.get(j);

                        String cTag = null;
                        //颜色信息
                        if (data.labels.size() > j) {
                            cTag = data.labels.get(j);
                        }

                        ColumnarAtom atom = !TextUtils.isEmpty(cTag) ? new ColumnarAtom(value, cTag) : new ColumnarAtom(data.values.get(j).floatValue());

                        if (fQj) {
                            //小于930
                            if (time < 930) {
                                vLayer.addAtom(atom);
                            }
                        } else {
                            //大于等于930
                            if (DataUtils.isA(viewModel.goodsField.get().exchange, viewModel.goodsField.get().category)) {
                                if (time >= 930) {
                                    vLayer.addAtom(atom);
                                }
                            } else {
                                vLayer.addAtom(atom);
                            }
                        }
                    }
                    break;
                }

                case 7: {
                    ColumnarLineLayer markLayer = new ColumnarLineLayer();
                    markLayer.setMaxCount(bg);
                    markLayer.setTitle(data.title);
                    markLayer.setTag(data.rowCount);
                    markLayer.setLineWidth(ResUtil.dip2px(2));
                    // Unlike line series, the colour lookup here uses i, the position of the
                    // series in the whole response.
                    markLayer.setColor(getTheme().getIndicatorColor(viewModel.minuteIndNames.get(minuteIndex), data.title, i));

                    markLayer.setDrawCallback(new ChartLayer.DrawCallback() {
                        @Override
                        public void onDraw(Paint paint, int index) {
                        }
                    });

                    grouplayer.addLayer(markLayer);

                    for (int j = 0; j < data.values.size(); j++) {
                        float value = data.values.get(j);
                        int time = data.indexes.get(j);
                        ColumnarAtom atom = new ColumnarAtom(value);

                        if (fQj) {
                            //小于930
                            if (time < 930) {
                                markLayer.addAtom(atom);
                            }
                        } else {
                            //大于等于930
                            if (DataUtils.isA(viewModel.goodsField.get().exchange, viewModel.goodsField.get().category)) {
                                if (time >= 930) {
                                    markLayer.addAtom(atom);
                                }
                            } else {
                                markLayer.addAtom(atom);
                            }
                        }
                    }
                    break;
                }

                case 4: {
                    final ColumnarBarLayer vLayer = new ColumnarBarLayer();
                    vLayer.setMaxCount(bg);

                    if (viewModel.fullMode.get()) {
                        vLayer.setColumnWidth(ResUtil.dip2px(0.66f)); // 设置柱宽
                    } else {
                        vLayer.setColumnWidth(ResUtil.dip2px(1));
                    }
                    vLayer.setTitle(data.title);
                    vLayer.setTag(data.rowCount);
                    vLayer.setDrawCallback(new ChartLayer.DrawCallback() {
                        @Override
                        public void onDraw(Paint paint, int index) {
                            // Colour comes from the value alone, so positive and negative bars are
                            // told apart by sign.
                            paint.setColor(ColorUtils.getZDPColor(vLayer.getAtom(index).mClose));
                        }
                    });

                    grouplayer.addLayer(vLayer);

                    for (int j = 0; j < data.values.size(); j++) {
                        float value = data.values.get(j);
                        int time = data.indexes.get(j);

                        ColumnarAtom atom = new ColumnarAtom(value);

                        if (fQj) {
                            //小于930
                            if (time < 930) {
                                vLayer.addAtom(atom);
                            }
                        } else {
                            //大于等于930
                            if (DataUtils.isA(viewModel.goodsField.get().exchange, viewModel.goodsField.get().category)) {
                                if (time >= 930) {
                                    vLayer.addAtom(atom);
                                }
                            } else {
                                vLayer.addAtom(atom);
                            }
                        }
                    }
                    break;
                }

                case 5: {
                    final ColumnarLineLayer sLayer = new ColumnarLineLayer();
                    sLayer.setMaxCount(bg);
                    sLayer.setTitle(data.title);
                    sLayer.setTag(data.rowCount);
                    sLayer.setDrawCallback(new ChartLayer.DrawCallback() {
                        @Override
                        public void onDraw(Paint paint, int index) {
                            paint.setColor(ColorUtils.getZDPColor(sLayer.getAtom(index).mClose));
                        }
                    });

                    grouplayer.addLayer(sLayer);

                    for (int j = 0; j < data.values.size(); j++) {
                        float value = data.values.get(j);
                        int time = data.indexes.get(j);

                        ColumnarAtom atom = new ColumnarAtom(value);

                        if (fQj) {
                            //小于930
                            if (time < 930) {
                                sLayer.addAtom(atom);
                            }
                        } else {
                            //大于等于930
                            if (DataUtils.isA(viewModel.goodsField.get().exchange, viewModel.goodsField.get().category)) {
                                if (time >= 930) {
                                    sLayer.addAtom(atom);
                                }
                            } else {
                                sLayer.addAtom(atom);
                            }
                        }
                    }
                    break;
                }

                // Fixed 3-dp columns regardless of full mode.
                case 16: {
                    final ColumnarBarLayer vLayer = new ColumnarBarLayer();
                    vLayer.setMaxCount(bg);

                    vLayer.setColumnWidth(ResUtil.dip2px(3)); // 设置柱宽
                    vLayer.setTitle(data.title);
                    vLayer.setTag(data.rowCount);
                    vLayer.setDrawCallback(new ChartLayer.DrawCallback() {
                        @Override
                        public void onDraw(Paint paint, int index) {
                            ColumnarAtom vlat = vLayer.getAtom(index);
                            paint.setColor(Util.isNotEmpty(vlat.mColorTag) ? ColorUtils.getZDPColor(vlat.mColorTag) : 0);
                        }
                    });
                    grouplayer.addLayer(vLayer);

                    for (int j = 0; j < data.values.size(); j++) {
                        float value = data.values.get(j);
                        int time = data.indexes.get(j);

                        ColumnarAtom atom;
                        // A zero value gets an empty colour tag, which the draw callback paints as
                        // colour 0 (invisible). A non-zero value stores its own string as the tag,
                        // and that tag chooses the colour.
                        if (value == 0) {
                            atom = new ColumnarAtom(0f, 0f);
                            atom.mColorTag = "";
                        } else {
                            atom = new ColumnarAtom(value, 4 + value);
                            atom.mColorTag = String.valueOf(value);
                        }

                        if (fQj) {
                            //小于930
                            if (time < 930) {
                                vLayer.addAtom(atom);
                            }
                        } else {
                            //大于等于930
                            if (DataUtils.isA(viewModel.goodsField.get().exchange, viewModel.goodsField.get().category)) {
                                if (time >= 930) {
                                    vLayer.addAtom(atom);
                                }
                            } else {
                                vLayer.addAtom(atom);
                            }
                        }
                    }
                    break;
                }

                default:
                    break;
            }
        }
    }


    /**
     * Hides the crosshair and restores the indicator axis. It puts back the latest capital-flow
     * value, which the crosshair replaced with the value under the cursor, and tells the quote
     * listener to drop its per-point values.
     */
    private void resetCrosshair() {
        aimView.setAiming(false);
        indicatorAxisLayer.setVisible(true);

        if (chartView != null) {
            chartView.postInvalidate();
        }

        binding.capitalFlowText.setText("");

        if (capitalFlowLayer != null) {
            LineLayer.LinePoint entity = capitalFlowLayer.getLastPoint(0);
            if (entity != null) {

                String text = String.format("主力净流:%s", DataUtils.formatAmount((long) (entity.value * 1000)));
                binding.capitalFlowText.setText(text);
            }
        }

        if (orderBookHelper != null) {
            orderBookHelper.onReset();
        }

        aimView.postInvalidate();
    }

    /**
     * Only turns the loading flag on; resetLoadingFlag turns it off from both the success and the
     * error path of requestTrend.
     */
    private void checkGangZi() {
        if (Util.isEmpty(viewModel.trendPoints)) {
            viewModel.loading.set(true);
        }
    }

    /**
     * Main-chart lower panel: indicator axis on the left, indicator/volume group in the centre,
     * right value axis. It also restores minuteIndex from "curMinuteIndPos": pageMode 1 always
     * forces 0, and pageMode 0 resets an index that no longer fits the name list. In both cases
     * the corrected value is written back.
     */
    private GroupLayerOverlap_count3 createOverlapGroup() {
        GroupLayerOverlap_count3 overlapGroup = new GroupLayerOverlap_count3();
        overlapGroup.setLeftLayer(indicatorAxisLayer);
        overlapGroup.setCenterLayer(priceGroupLayer);
        overlapGroup.setRightLayer(rightPriceAxisLayer);
        overlapGroup.setGridRows(ResUtil.getRInteger(R.integer.view_weight3));
        minuteIndex = Util.getDBHelper().getInt("curMinuteIndPos", 0);
        if (pageMode == 1) {
            if (minuteIndex != 0) {
                minuteIndex = 0;
                Util.getDBHelper().putInt("curMinuteIndPos", minuteIndex);
            }
        }

        if (pageMode == 0) {
            if (minuteIndex >= viewModel.minuteIndNames.size()) {
                minuteIndex = 0;
                Util.getDBHelper().putInt("curMinuteIndPos", minuteIndex);
            }
        }

        // The volume layer is always the group's first layer; resetMainLayers keeps this order.
        priceGroupLayer.addLayer(volumeLayer);

        if (minuteIndex == 0) {
            volumeLayer.setVisible(true);
        }

        return overlapGroup;
    }

    /**
     * Rebuilds the price, average and volume data of both charts from viewModel.trendPoints and
     * sets the shared Y ranges. If clearing the layers throws, the method returns without drawing
     * anything.
     */
    private void renderTrend() {
        try {
            /* 分时价格曲线 */
            priceChartLayer.clearData();

            /* 分时成交量 */
            volumeLayer.clearAtoms();

            secondPriceChartLayer.clearData();
            secondVolumeLayer.clearAtoms();
        } catch (Exception e) {
            return;
        }

        for (TrendLineResponse.TrendLine_Response.TrendLine.TrendPoint point : viewModel.trendPoints) {
            // Prices arrive as unsigned integers scaled by 10000, so 123456 becomes 12.3456; the
            // crosshair and axis formatters multiply by 10000 again.
            float price = Util.uint2long(point.getPrice()) / 10000.0f;
            float average = Util.uint2long(point.getAverage()) / 10000.0f;
            int time = point.getTime();
            long vol = point.getVolume();

            // Stops once the main line holds mainPointCount points; extra trend points are
            // ignored.
            if (priceChartLayer.getPointCount() >= viewModel.mainPointCount) {
                break;
            }

            // For A goods points before 930 go only to the auction chart, which draws no average
            // line.
            if (DataUtils.isA(viewModel.goodsField.get().exchange, viewModel.goodsField.get().category) && time < 930) {
                secondPriceChartLayer.addPoint(1, new LineLayer.LinePoint(price, Integer.valueOf(time)));
                secondVolumeLayer.addAtom(new ColumnarAtom(vol));
                continue;
            }

            priceChartLayer.addPoint(1, new LineLayer.LinePoint(price, Integer.valueOf(time)));
            if (!hideAverage) {
                priceChartLayer.addPoint(0, new LineLayer.LinePoint(average, Integer.valueOf(time)));
            }
            volumeLayer.addAtom(new ColumnarAtom(vol));
        }

        float[] range = priceChartLayer.getValueRange();
        float[] range2 = null;

        // The auction range joins the price scale only when the auction chart is enabled
        // (minute_switch_jhjj == 1).
        if (DataUtils.isA(viewModel.goodsField.get().exchange, viewModel.goodsField.get().category) && UserSetting.minute_switch_jhjj == 1) {
            range2 = secondPriceChartLayer.getValueRange();
        }

        float hPray = 0.1f;
        float bottom;
        float top;

        // Each range treats [0, 0] as empty, so a missing main range falls back to the auction
        // range, and the two are merged only when both have data.
        if (range == null && (range2 == null)) {
            bottom = 0;
            top = 0;
        } else {
            float min = range != null ? range[0] : 0;
            float max = range != null ? range[1] : 0;

            float min2 = range2 != null ? range2[0] : 0;
            float max2 = range2 != null ? range2[1] : 0;

            if (min == 0 && max == 0) {
                min = min2;
                max = max2;
            } else if (min2 != 0 || max2 != 0) {
                min = Math.min(min, min2);
                max = Math.max(max, max2);
            }

            // A flat day (every price equal to preClose) gets a fixed plus or minus 10% band, and
            // hPray stays 0.1.
            if (min == viewModel.preClose && max == viewModel.preClose) {
                bottom = 0.9f * viewModel.preClose;
                top = viewModel.preClose * 1.1f;
            } else {
                // Otherwise the band is symmetric around preClose using the larger distance. For
                // example preClose 10, min 9.6 and max 10.3 give diff 0.4, bottom 9.6, top 10.4
                // and hPray 0.04, so the percent axis reads plus or minus 4%.
                float maxDiff = Math.abs(max - viewModel.preClose);
                float minDiff = Math.abs(min - viewModel.preClose);
                float diff = (maxDiff > minDiff) ? maxDiff : minDiff;
                bottom = viewModel.preClose - diff;
                top = viewModel.preClose + diff;
                BigDecimal bMax = new BigDecimal(diff);
                // Percent rounds to 4 decimal places and is computed only when preClose > 0;
                // otherwise hPray keeps its 0.1 default.
                if (viewModel.preClose > 0) {
                    hPray = bMax.divide(new BigDecimal(viewModel.preClose), 4, BigDecimal.ROUND_HALF_UP).floatValue();
                }
            }
        }

        priceAxisLayer.setValueRange(top, bottom);
        percentAxisLayer.setValueRange(hPray, -hPray);
        priceChartLayer.setValueRange(top, bottom);
        secondPriceChartLayer.setValueRange(top, bottom);

        // 计算股票摊薄成本线
        float dilutedCost = getDilutedCost();
        if (!Float.isNaN(dilutedCost)) {

            if (UserSetting.minute_switch_simulateTrade == 1) {
                binding.dilutedCostText.setVisibility(View.VISIBLE);
            }

            binding.dilutedCostText.setText(ResUtil.getRString(R.string.VT_DilutedCost) + dilutedCost);

            if (dilutedCost <= top && dilutedCost >= bottom) {
                if (!priceChartLayer.hasLine(2)) {
                    LineLayer.LineStyle ls = new LineLayer.LineStyle(getTheme().costLineColor, ResUtil.dip2px(1));
                    priceChartLayer.setLine(2, new LineLayer.Line(1, ls, true, true));
                }

                if (!secondPriceChartLayer.hasLine(2)) {
                    LineLayer.LineStyle ls = new LineLayer.LineStyle(getTheme().costLineColor, ResUtil.dip2px(1));
                    secondPriceChartLayer.setLine(2, new LineLayer.Line(1, ls, true, true));
                }

                LineLayer.LinePoint item = priceChartLayer.getPoint(2, 0);
                if (item == null || item.value != dilutedCost) {
                    priceChartLayer.clearLine(2);
                    priceChartLayer.addPoint(2, new LineLayer.LinePoint(dilutedCost));
                }

                item = secondPriceChartLayer.getPoint(2, 0);
                if (item == null || item.value != dilutedCost) {
                    secondPriceChartLayer.clearLine(2);
                    secondPriceChartLayer.addPoint(2, new LineLayer.LinePoint(dilutedCost));
                }
            } else {
                priceChartLayer.clearLine(2);
                secondPriceChartLayer.clearLine(2);
            }
        } else {
            priceChartLayer.clearLine(2);
            secondPriceChartLayer.clearLine(2);

            binding.dilutedCostText.setVisibility(View.GONE);
        }

        // Gives main and auction volume bars one value range so that bar heights compare across
        // the 930 boundary. As with prices, [0, 0] means no data.
        float[] volrange = volumeLayer.getExtraPoints();
        float[] volrange2 = secondVolumeLayer.getExtraPoints();
        float min = volrange != null ? volrange[0] : 0;
        float max = volrange != null ? volrange[1] : 0;
        float min2 = volrange2 != null ? volrange2[0] : 0;
        float max2 = volrange2 != null ? volrange2[1] : 0;
        float tmpMin = Math.min(min, min2);
        float tmpMax = Math.max(max, max2);
        if (min != 0 || max != 0) {
            if (min2 != 0 || max2 != 0) {
                min = tmpMin;
                max = tmpMax;
            }
        } else {
            min = min2;
            max = max2;
        }
        volumeLayer.setValueRange(max, min);
        secondVolumeLayer.setValueRange(max, min);

        // In volume mode the right axis is given the volume scale, although createRightAxis
        // returns blank labels for index 0.
        if (minuteIndex == 0) {
            rightPriceAxisLayer.setValueRange(volumeLayer.getMaxValue(), 0);
        }

        chartView.refreshLayout();
        binding.auctionChart.refreshLayout();

        chartView.postInvalidate();
        binding.auctionChart.postInvalidate();

        notifyLayersChanged();
    }

    /**
     * Auction-chart counterpart of createOverlapGroup, with no side axes. It repeats the same
     * restore and clamp of minuteIndex, so both panels start on the same index.
     */
    private BorderGridLayer createSecondChartGroup() {
        BorderGridLayer mainChart = new BorderGridLayer();
        mainChart.addLayer(secondGroupLayer);
        mainChart.setGridRows(ResUtil.getRInteger(R.integer.view_weight3));

        minuteIndex = Util.getDBHelper().getInt("curMinuteIndPos", 0);
        if (pageMode == 1) {
            if (minuteIndex != 0) {
                minuteIndex = 0;
                Util.getDBHelper().putInt("curMinuteIndPos", minuteIndex);
            }
        }

        if (pageMode == 0) {
            if (minuteIndex >= viewModel.minuteIndNames.size()) {
                minuteIndex = 0;
                Util.getDBHelper().putInt("curMinuteIndPos", minuteIndex);
            }
        }

        secondGroupLayer.addLayer(secondVolumeLayer);

        if (minuteIndex == 0) {
            secondVolumeLayer.setVisible(true);
        }

        return mainChart;
    }

    /**
     * Passes trade lists to the detail manager only when the response tag matches the latest
     * request id, so replies from superseded requests are dropped. Big-order lists must match the
     * zldd request id; history lists also accept the tag "0".
     */
    private void dispatchTradeDetail(List<IndicatorValue> dataList, String key, boolean isZldd) {
        if (TextUtils.isEmpty(key) || Util.isEmpty(dataList)) {
            return;
        }

        if (isZldd) {
            // 大单提示
            if (key.equals(String.valueOf(viewModel.getZlddRequestId()))) {
                if (tradeDetailManager != null) {
                    tradeDetailManager.addTrades(dataList, true);
                }
            }
        } else {
            // 成交点击提示
            if (key.equals("0") || key.equals(String.valueOf(viewModel.getHistoryRequestId()))) {
                if (tradeDetailManager != null) {
                    tradeDetailManager.addTrades(dataList, false);
                }
            }
        }
    }

    /**
     * Builds the label on the left of the indicator panel. The formatter ignores the value and
     * always returns the current indicator name. Label 0 gets a filled background before drawing
     * and an arrow icon after it. A click on the label opens the indicator picker through
     * onMarkerLongPress.
     */
    private TouchableAxisLayer createPriceAxis() {
        final TouchableAxisLayer priceAxis = new TouchableAxisLayer();
        priceAxis.setColor(getTheme().axisTextColor);
        priceAxis.setLabelCount(2);

        priceAxis.setValueRange(0, 0);
        priceAxis.setTextAlign(Paint.Align.LEFT);
        priceAxis.setPadding(10, 5, 0, 5);

        priceAxis.setSampleText("99999.99");
        priceAxis.setTextSize(ResUtil.getRDimensionPixelSize(2131167625));
        priceAxis.setShowEdgeLabels(false);

        priceAxis.setValueFormatter(new ValueAxisLayer.ValueFormatter() {
            @Override
            public String format(float value) {
                return viewModel.minuteIndNames.get(minuteIndex);
            }
        });

        priceAxis.setDrawListener(new ValueAxisLayer.ItemDrawListener() {

            @Override
            public void onBeforeDraw(Canvas canvas, int index, float left, float top, float right, float bottom) {
                if (index == 0) {
                    Paint p = new Paint();
                    p.setColor(ThemeUtil.getTheme().indicatorLabelBgColor);
                    p.setStyle(Paint.Style.FILL_AND_STROKE);
                    highlightRect.set(priceAxis.getLeft(), priceAxis.getTop(), right + 4, bottom + 6);
                    highlightRect.inset(1, 1);
                    canvas.drawRect(highlightRect, p);
                }
            }

            @Override
            public void onAfterDraw(Canvas canvas, int index, float left, float top, float right, float bottom) {
                if (index == 0) {
                    highlightRect.set(right, top, ResUtil.getRDimensionPixelSize(R.dimen.view_offset28_ndp) + right, bottom);
                    highlightRect.offset(8, 4);
                    DisplayUtils.drawIcon(getHostActivity(), canvas, R.drawable.ic_chart_ind_arrow_right, highlightRect, ResUtil.getRDimensionPixelSize(R.dimen.view_offset12_ndp), ResUtil.getRDimensionPixelSize(R.dimen.view_offset20_ndp));
                }
            }
        });

        priceAxis.setOnLabelClickListener(this::onMarkerLongPress);

        return priceAxis;
    }

    /**
     * Places the transaction marker on the price point at startIdx. It must run after layout,
     * because it uses the layer height, point positions and measured view sizes. The direction is
     * 1 when the price at that point is at or above preClose, and -1 otherwise.
     */
    private void showTransactionMarker(int startIdx, String key) {

        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) binding.transactionContainer.getLayoutParams();
        layoutParams.height = (int) priceChartLayer.getLayerHeight();
        binding.transactionContainer.setLayoutParams(layoutParams);

        float value = priceChartLayer.getPoint(1, startIdx).value;

        if (value >= viewModel.preClose) {
            viewModel.transactionDirection.set(1);
        } else {
            viewModel.transactionDirection.set(-1);
        }

        PointF pointF = priceChartLayer.getPointPosition(1, startIdx);
        layoutParams = (FrameLayout.LayoutParams) binding.transactionMarker.getLayoutParams();
        layoutParams.leftMargin = (int) (pointF.x - binding.transactionMarker.getMeasuredWidth() / 2);
        layoutParams.topMargin = (int) (pointF.y - binding.transactionMarker.getMeasuredHeight() / 2);
        binding.transactionMarker.setLayoutParams(layoutParams);

        // Up moves put the arrow below the point, measured from the top. Down moves put it above,
        // with a bottom margin measured from the layer's bottom edge.
        if (viewModel.transactionDirection.get() == 1) {

            LinearLayout.LayoutParams layoutParams2 =
                    (LinearLayout.LayoutParams) binding.arrowBelow.getLayoutParams();
            layoutParams2.leftMargin = (int) pointF.x;
            layoutParams2.topMargin = (int) (pointF.y + ResUtil.dip2px(2));
            binding.arrowBelow.setLayoutParams(layoutParams2);
        } else {

            LinearLayout.LayoutParams layoutParams2 =
                    (LinearLayout.LayoutParams) binding.arrowAbove.getLayoutParams();
            layoutParams2.leftMargin = (int) pointF.x;
            layoutParams2.bottomMargin = (int) (priceChartLayer.getLayerHeight() - pointF.y + ResUtil.dip2px(2));
            binding.arrowAbove.setLayoutParams(layoutParams2);
        }

        LinearLayout.LayoutParams layoutParams2 =
                (LinearLayout.LayoutParams) binding.transactionTip.getLayoutParams();
        int parentCenterX = chartView.getWidth();
        // The tip is centred on the point when that fits. With a 1000 px chart, a 300 px tip and x
        // = 800, the left edge 650 is positive but 800 + 300 >= 1000, so the tip is right-aligned.
        // If the left edge would be negative, the previous gravity and margin are kept.
        if (pointF.x - binding.transactionTip.getMeasuredWidth() / 2 > 0) {

            if (pointF.x + binding.transactionTip.getMeasuredWidth() >= parentCenterX) {
                layoutParams2.gravity = Gravity.RIGHT;
                layoutParams2.leftMargin = 0;
            } else {
                layoutParams2.gravity = Gravity.LEFT;
                layoutParams2.leftMargin = (int) (pointF.x - binding.transactionTip.getMeasuredWidth() / 2);
            }
        }
        binding.transactionTip.setLayoutParams(layoutParams2);

        viewModel.transactionShown.set(true);

        /* 如果在本地读取中没有，则弹出 */
        if (!UserSetting.getTransaction(goods.getGoodsId(), key)) {
            viewModel.transactionTipShown.set(true);
        }
    }

    /**
     * Does nothing without transaction detail. When the publish time has no matching point, marker
     * and tip are both hidden. Title and reason are set only when non-empty, so older text stays
     * when a field is blank.
     */
    private void showTransactionInfo() {
        if (viewModel.transactionDetail == null) {
            return;
        }

        int index = findTradeIndex();
        if (index == -1) {
            viewModel.transactionShown.set(false);
            viewModel.transactionTipShown.set(false);
            return;
        }

        TrendLineWithTransactionResponse.TrendLineWithTransaction_Response.TransactionDetail detail = viewModel.transactionDetail;
        if (!TextUtils.isEmpty(detail.getArticleTitle())) {
            viewModel.transactionTitle.set(DateUtils.formatInfoDate(detail.getPublishTime(), DateUtils.mFormatHM) + " "
                    + detail.getArticleTitle());
        }

        if (!TextUtils.isEmpty(detail.getArticleReason())) {
            viewModel.transactionReason.set(detail.getArticleReason());
        }

        // Marker placement is posted to the main thread as a later task instead of running inline.
        AndroidSchedulers.mainThread().scheduleDirect(() -> showTradeDetail(index, detail), 1, TimeUnit.MILLISECONDS);
    }

    /**
     * Right axis of the indicator panel. It shows three labels inside the chart and is blank while
     * volume (index 0) is shown.
     */
    private AxisLabelLayer createRightAxis() {
        final AxisLabelLayer axis = new AxisLabelLayer();
        axis.setBorderWidth(0);
        axis.setColor(getTheme().axisTextColor);
        axis.setLabelCount(3);

        axis.setValueRange(0, 0);
        axis.setShowEdgeLabels(false);
        axis.setTextAlign(Paint.Align.RIGHT);

        axis.setSampleText("99999.99");
        axis.setTextSize2(ResUtil.getRDimensionPixelSize(R.dimen.view_font12_ndp));

        axis.setLabelInside(true);
        axis.setPadding(0, ResUtil.getRDimensionPixelSize(R.dimen.view_offset8_ndp), 10, 3);

        axis.setFormatter(new AxisLabelLayer.LabelFormatter() {

            @Override
            public String format(float value) {
                if (minuteIndex == 0) {
                    return "";
                }

                return QuoteUtil.formatFocusPrice(value, goods.exchange, goods.category, true);
            }
        });

        return axis;
    }

    @Override
    protected void onInitData() {
        binding.setViewModel(viewModel);
    }

    /**
     * Reports the info bar source key only when the bar is shown in non-gangZi mode, the case in
     * which onInfoBarClick tags its URL with that key.
     */
    @Override
    public List<String> getUploadData() {
        List<String> keys = new ArrayList<>();

        if (viewModel.infoBarState.get() == 1 && (gangZiMode == false)) {
            keys.add(AdSourceTracker.buildSourceKey(false, "client", "gggzdx"));
        }

        return keys;
    }

    public String getPageId() {
        return PageId.getInstance().Financial_FundDetail;
    }

    /**
     * Fetches the quote and rebuilds both sides of the order book; the level2Mode flag is passed
     * negated. notifyChange then fires propertyCallback, which copies the book into the display
     * lists while the page is resumed.
     */
    public void loadOrderBook() {
        viewModel.observeOrderBook(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult result) {
                if (result.code == 0 && result.data != null) {

                    Goods goods = (Goods) result.data;

                    List<GoodsInfo> buyData = QuoteUtil.getBuyData(goods, !viewModel.level2Mode.get());
                    List<GoodsInfo> sellData = QuoteUtil.getSellData(goods, !viewModel.level2Mode.get());

                    viewModel.orderBook.buyList.clear();
                    viewModel.orderBook.buyList.addAll(buyData);

                    viewModel.orderBook.sellList.clear();
                    viewModel.orderBook.sellList.addAll(sellData);

                    viewModel.orderBook.changeNotifier.notifyChange();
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

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> modes = new ArrayList<>(1);
        modes.add(viewModel);
        return modes;
    }

    @Override
    public void showFiveLevelView() {
        viewModel.displayBuyList.clear();
        viewModel.displayBuyList.addAll(viewModel.orderBook.buyList);

        viewModel.displaySellList.clear();
        viewModel.displaySellList.addAll(viewModel.orderBook.sellList);
    }

    /**
     * Requests matrix data only while the matrix panel is open. The flag and the manager are
     * checked again when the response arrives, because either can change while the request is in
     * flight.
     */
    @Override
    public void onDetailOpened() {
        if (viewModel.matrixOpen.get() == false) {
            return;
        }

        viewModel.observeMatrix(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult result) {
                if (result.code == 0) {

                    if (tradeDetailManager == null) {
                        return;
                    }

                    if (viewModel.matrixOpen.get() == false) {
                        return;
                    }

                    MatrixDataResponse.MatrixData_Response.MatrixData[] dataEntities = (MatrixDataResponse.MatrixData_Response.MatrixData[]) result.data;
                    tradeDetailManager.updateTrades(dataEntities, viewModel.getMatrixParam());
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
     * Requests big-order trades only when that panel is open and its list is scrolled to the top.
     * The response goes to the manager without a code check.
     */
    @Override
    public void onZlddOpened() {
        if (viewModel.zlddOpen.get() == false) {
            return;
        }
        if (tradeDetailManager == null || !tradeDetailManager.isAtListTop()) {
            return;
        }

        viewModel.observeTickTrades(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult result) {
                tradeDetailManager.handleZlddData(result);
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
     * Loads older big-order trades through dispatchTradeDetail, which drops replies whose tag no
     * longer matches.
     */
    @Override
    public void loadMoreHistory() {
        if (tradeDetailManager == null) {
            return;
        }

        viewModel.observeZlddTrades(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult result) {
                if (result.code == 0) {
                    List<IndicatorValue> dataList = (List<IndicatorValue>) result.data;
                    dispatchTradeDetail(dataList, result.tag, true);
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
     * Can be called before initView; the value is kept in pageFocused and copied into the new view
     * model there. While focused, checkGangZiStatus hides the info bar.
     */
    public void setFocusState(boolean focus) {
        pageFocused = focus;
        if (viewModel != null) {
            viewModel.focusState.set(focus);
        }
    }

    /**
     * Dereferences tradeDetailManager directly, so this listener callback assumes full mode. It
     * passes the manager's last timestamp to the request and applies the result only while the
     * detail panel is open.
     */
    @Override
    public void showTenLevelView() {
        viewModel.requestBuyingSelling(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult result) {
                if (viewModel.detailOpen.get()) {
                    tradeDetailManager.handleTradeData(result);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }, tradeDetailManager.getLastTimestamp(), false);
    }

    public void setQuoteListener(QuoteListener orderBookHelper) {
        this.orderBookHelper = orderBookHelper;
    }

    /**
     * Skipped while a horizontal drag is locked, so a reload cannot redraw under the finger.
     */
    @Override
    public void onAutoRefresh() {
        if (dragDirection != 0) {
            return;
        }

        loadData();

        viewModel.loadOtherData();

        loadOrderBook();
    }

    /**
     * Build order matters here. goods and tradeInfo come first because every layer factory reads
     * them. The main chart layers and time axis follow, then the indicator axis, volume and groups
     * that createOverlapGroup needs, then the auction chart. applyMinuteSwitches ends in
     * onAutoRefresh and so starts the first load; the bus subscriptions and the info bar check
     * come last.
     */
    @Override
    public void initView() {
        binding = (PageFundMinuteBinding) setDataBindingView(R.layout.page_fund_minute);

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("key_goods")) {
            goods = (Goods) bundle.getParcelable("key_goods");
        }

        viewModel = new FundMinuteViewModel();
        viewModel.bindGoods(goods);
        viewModel.focusState.set(pageFocused);

        pageMode = 0;
        tradeInfo = QuoteTradeUtil.getTradeInfoBeijing(goods.exchange, goods.category);

        viewModel.setMinuteCount(tradeInfo.minuteCount);

        chartView = binding.mainChart;

        aimView = binding.aimView;
        aimView.setStrokeWidth(ResUtil.getRDimensionPixelSize(R.dimen.crosshair_stroke));
        aimView.setColor(getTheme().crosshairColor);
        aimView.setIsShowHLine(true);
        aimView.setIsShowVLine(true);

        percentAxisLayer = new AxisLabelLayer();
        percentAxisLayer.setBorderWidth(0);
        percentAxisLayer.setColor(getTheme().axisTextColor);
        percentAxisLayer.setLabelCount(3);

        percentAxisLayer.setValueRange(0, 0);
        percentAxisLayer.setTextAlign(Paint.Align.RIGHT);

        percentAxisLayer.setSampleText("-99.99%");
        percentAxisLayer.setTextSize2(ResUtil.getRDimensionPixelSize(R.dimen.view_font12_ndp));

        percentAxisLayer.setPadding(0, 5, 10, 5);

        percentAxisLayer.setDrawCallback(new ChartLayer.DrawCallback() {

            @Override
            public void onDraw(Paint paint, int index) {
                // Label 0 uses the rise colour and label 2 the fall colour; every other label uses
                // the axis text colour. The price axis below uses the same scheme.
                if (index == 0) {
                    paint.setColor(getTheme().riseColor);
                } else if (index == 2) {
                    paint.setColor(getTheme().fallColor);
                } else {
                    paint.setColor(getTheme().axisTextColor);
                }
            }
        });

        percentAxisLayer.setFormatter(new AxisLabelLayer.LabelFormatter() {
            @Override
            public String format(float value) {
                return DataUtils.formatFloat2Percent(value);
            }
        });

        priceAxisLayer = new TouchableAxisLayer();
        priceAxisLayer.setColor(getTheme().axisTextColor);
        priceAxisLayer.setLabelCount(3);

        priceAxisLayer.setBorderWidth(0);
        priceAxisLayer.setValueRange(0, 0);
        priceAxisLayer.setTextAlign(Paint.Align.LEFT);
        priceAxisLayer.setSampleText("99999.99");
        priceAxisLayer.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.view_font12_ndp));

        priceAxisLayer.setPadding(10, 5, 0, 5);

        priceAxisLayer.setDrawCallback(new ChartLayer.DrawCallback() {
            @Override
            public void onDraw(Paint paint, int index) {
                if (index == 0) {
                    paint.setColor(getTheme().riseColor);
                } else if (index == 2) {
                    paint.setColor(getTheme().fallColor);
                } else {
                    paint.setColor(getTheme().axisTextColor);
                }
            }
        });

        priceAxisLayer.setValueFormatter(new ValueAxisLayer.ValueFormatter() {
            @Override
            public String format(float rawValue) {
                // Chart values were divided by 10000 in renderTrend, so they are scaled back
                // before price formatting; 12.34 is passed as "123400.0".
                return DataUtils.formatPrice(
                        String.valueOf(rawValue * 10000), goods.exchange, goods.category);
            }
        });

        priceChartLayer = new LineLayer();
        priceChartLayer.setPadding(0, 0, 1, 0);
        priceChartLayer.setMaxCount(viewModel.mainPointCount);

        LineLayer.LineStyle avgStyle = new LineLayer.LineStyle(ResUtil.getRColor(R.color.optional_topic_type_yellow),
                ResUtil.dip2px(1));
        priceChartLayer.setLine(0, new LineLayer.Line(2, avgStyle));

        LineLayer.LineStyle curStyle = new LineLayer.LineStyle(getTheme().priceLineColor,
                ResUtil.dip2px(1)).setDashed(false);
        priceChartLayer.setLine(1, new LineLayer.Line(3, curStyle));

        // Ending a drag on the price line only dismisses the crosshair; unlike the volume layers
        // it never switches indicator.
        priceChartLayer.setDragListener(new ChartLayer.DragListener() {
            @Override
            public boolean onDragEnd(int index, MotionEvent e) {
                if (aimView.isAiming() == true) {
                    resetCrosshair();
                }

                return true;
            }

            @Override
            public boolean onDragStart(int index, MotionEvent e) {
                return false;
            }
        });

        priceChartLayer.setTouchListener(createTouchListener(true));

        // Returns false from onTouchMove and enables pass-through so the capital-flow line does
        // not take moves meant for the price line drawn over it.
        capitalFlowLayer = new LineLayer() {
            @Override
            public boolean onTouchMove(MotionEvent e) {
                super.onTouchMove(e);
                return false;
            }
        };
        capitalFlowLayer.setPadding(0, 0, 1, 0);
        capitalFlowLayer.setMaxCount(viewModel.mainPointCount);
        capitalFlowLayer.setTouchPassThrough(true);
        LineLayer.LineStyle flowStyle = new LineLayer.LineStyle(ThemeUtil.getTheme().capitalFlowColor,
                ResUtil.dip2px(1));
        capitalFlowLayer.setLine(0, new LineLayer.Line(0, flowStyle));

        GroupLayer mainGroup = new GroupLayer();
        mainGroup.setPadding(0, 10, 1, 25);
        mainGroup.setDrawBorder(true);
        mainGroup.setBorderColor(getTheme().borderColor);
        mainGroup.setBorderWidth(1);
        mainGroup.setGridLines(29);
        mainGroup.setShowXGrid(false);
        mainGroup.setGridLineStyle(2);
        mainGroup.setGridLineColor(getTheme().gridLineColor);
        mainGroup.setShowYGrid(false);
        mainGroup.setXMode(3);
        mainGroup.setMaxCount(tradeInfo.minuteCount);
        if (DataUtils.isCategory(goods.category, 8388608L)
                || DataUtils.isCategory(goods.category, 2147483648L)) {
            mainGroup.setXDivideMode(0);
            mainGroup.getXDivisions().clear();
            mainGroup.getXDivisions().add(tradeInfo.firstHalfGap);
        } else {
            mainGroup.getXDivisions().clear();
            mainGroup.setXDivideMode(3);
        }
        // Capital flow is added before the price line, so the price line is drawn on top.
        mainGroup.addLayer(capitalFlowLayer);
        mainGroup.addLayer(priceChartLayer);

        GroupLayerOverlap_count3 mainOverlap = new GroupLayerOverlap_count3();
        mainOverlap.setLeftLayer(priceAxisLayer);
        mainOverlap.setCenterLayer(mainGroup);
        mainOverlap.setRightLayer(percentAxisLayer);
        mainOverlap.setGridRows(ResUtil.getRInteger(2131361824));
        chartView.addLayer(mainOverlap);

        timeAxisLayer = new AxisLabelLayer2();
        timeAxisLayer.setMaxCount(tradeInfo.minuteCount);

        timeAxisLayer.setColor(getTheme().axisTextColor);
        // Time labels: the start at slot 0; the pause range for CN goods at firstHalfGap - 1 (for
        // example "11:30/13:00"); the end at minuteCount - 1. Times are HHMM with "00" appended as
        // seconds before formatting.
        timeAxisLayer.addLabel(DateUtils.formatTimeH_M(
                tradeInfo.from + "00"), 0);

        if (GoodsUtil.isCnGoods(goods.exchange)) {

            if (tradeInfo.pauseFrom != -1 && tradeInfo.pauseTo != -1) {
                String text = DateUtils.formatTimeH_M(tradeInfo.pauseFrom + "00")
                        + "/"
                        + DateUtils.formatTimeH_M(tradeInfo.pauseTo + "00");

                timeAxisLayer.addLabel(text, tradeInfo.firstHalfGap - 1);
            }
        }
        timeAxisLayer.addLabel(
                DateUtils.formatTimeH_M(tradeInfo.to + "00"),
                tradeInfo.minuteCount - 1);

        timeAxisLayer.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.view_font12_ndp));
        timeAxisLayer.setPadding(10, 4, 10, 4);
        timeAxisLayer.setDrawBorder(false);
        timeAxisLayer.setBorderWidth(1);
        timeAxisLayer.setBorderColor(getTheme().borderColor);

        timeAxisLayer.setMinHeight(ResUtil.getRDimensionPixelSize(R.dimen.view_offset18_ndp));

        chartView.addLayer(timeAxisLayer);

        volumeLayer = createVolumeLayer();
        indicatorAxisLayer = createPriceAxis();
        rightPriceAxisLayer = createRightAxis();
        priceGroupLayer = createPriceGroupLayer();

        if (pageMode != 2) {
            GroupLayerOverlap_count3 overlapGroup = createOverlapGroup();
            chartView.addLayer(overlapGroup);

            // Hint flag cleared whenever the indicator panel is added.
            Util.getDBHelper().putBoolean("keyMinuteIndHint", false);
        }

        if (viewModel.fullMode.get()) {
            tradeDetailManager = new FundMinutePageTradeDetailManager(this, viewModel);
            tradeDetailManager.setGoods(goods);
            tradeDetailManager.bindBinding(binding);
            tradeDetailManager.setListener(this);
        }

        secondPriceChartLayer = new LineLayer();
        secondPriceChartLayer.setMaxCount(viewModel.auctionPointCount);

        LineLayer.LineStyle ls = new LineLayer.LineStyle(getTheme().priceLineColor, ResUtil.dip2px(1)).setDashed(false);
        secondPriceChartLayer.setLine(1, new LineLayer.Line(3, ls));

        secondPriceChartLayer.setDragListener(new ChartLayer.DragListener() {
            @Override
            public boolean onDragStart(int index, MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDragEnd(int index, MotionEvent e) {
                return true;
            }
        });

        secondPriceChartLayer.setTouchListener(createTouchListener(false));

        GroupLayer secondGroup = new GroupLayer();
        secondGroup.setBackgroundColor(ColorUtils.formatColor(80, ThemeUtil.getTheme().amountColor));
        secondGroup.setPadding(0, 10, 0, 25);
        secondGroup.setDrawBorder(true);
        secondGroup.setBorderColor(getTheme().borderColor);
        secondGroup.setBorderWidth(1);
        secondGroup.setGridLines(25);
        secondGroup.setShowXGrid(false);
        secondGroup.setGridLineStyle(2);
        secondGroup.setGridLineColor(getTheme().gridLineColor);
        secondGroup.setShowYGrid(false);
        secondGroup.setXMode(3);
        secondGroup.setXDivideMode(1);
        secondGroup.addLayer(secondPriceChartLayer);

        BorderGridLayer secondContainer = new BorderGridLayer();
        secondContainer.addLayer(secondGroup);
        secondContainer.setGridRows(ResUtil.getRInteger(2131361824));
        binding.auctionChart.addLayer(secondContainer);

        secondTimeAxisLayer = new AxisLabelLayer2();
        secondTimeAxisLayer.setColor(getTheme().axisTextColor);
        // The auction axis has a fixed "91500" start label and an empty end label.
        secondTimeAxisLayer.addLabel(DateUtils.formatTimeH_M("91500"), 0);
        secondTimeAxisLayer.setEndLabel("");
        secondTimeAxisLayer.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.view_font12_ndp));
        secondTimeAxisLayer.setPadding(10, 4, 10, 4);
        secondTimeAxisLayer.setDrawBorder(false);
        secondTimeAxisLayer.setBorderWidth(1);
        secondTimeAxisLayer.setBorderColor(getTheme().borderColor);

        secondTimeAxisLayer.setMinHeight(
                ResUtil.getRDimensionPixelSize(R.dimen.view_offset18_ndp));

        binding.auctionChart.addLayer(secondTimeAxisLayer);

        secondVolumeLayer = createSecondVolumeLayer();
        secondGroupLayer = createSecondGroupLayer();

        if (pageMode != 2) {
            binding.auctionChart.addLayer(createSecondChartGroup());
        }

        if (viewModel.fullMode.get()) {
            tradeDetailManager = new FundMinutePageTradeDetailManager(this, viewModel);
            tradeDetailManager.setGoods(goods);
            tradeDetailManager.bindBinding(binding);
            tradeDetailManager.setListener(this);
        }

        applyMinuteSwitches();

        // 响应分时状态变化
        RxBus.getInstance().toObservable(GoodsSuspendEvent.class).subscribe(new RxEventSubscriber<GoodsSuspendEvent>() {
            @Override
            public void onEvent(GoodsSuspendEvent ms) {

                if (viewModel == null) {
                    return;
                }

                if (ms == null) {
                    return;
                }

                if (ms.goodsId != goods.getGoodsId()) {
                    return;
                }

                if (viewModel.minuteStatus == null) {
                    viewModel.minuteStatus = new ObservableField<>();
                }

                viewModel.minuteStatus.set(ms);

                if (viewModel.minuteStatus.get().suspended) {

                    if (priceAxisLayer != null) {
                        priceAxisLayer.setVisible(false);
                    }

                    if (percentAxisLayer != null) {
                        percentAxisLayer.setVisible(false);
                    }

                } else {
                    if (priceAxisLayer != null) {
                        priceAxisLayer.setVisible(true);
                    }

                    if (percentAxisLayer != null) {
                        percentAxisLayer.setVisible(true);
                    }
                }
                chartView.postInvalidate();

                binding.auctionChart.postInvalidate();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                minuteStatusDisposable = disposable;
            }
        });

        binding.indicatorButton.setOnClickListener(this::onIndicatorClick);

        bindClickListeners();

        registerOtherEvent();

        registerTradeDetailEvent();

        registerBindEvent();

        checkGangZiStatus();

        if (tradeDetailManager != null) {
            tradeDetailManager.updateLayout();
        }
    }

    /**
     * Releases every bus subscription the page holds before the base class tears down.
     */
    @Override
    public void onPageDestroy() {
        if (minuteStatusDisposable != null && (!minuteStatusDisposable.isDisposed())) {
            minuteStatusDisposable.dispose();
            minuteStatusDisposable = null;
        }

        if (clearDisposable != null && (!clearDisposable.isDisposed())) {
            clearDisposable.dispose();
            clearDisposable = null;
        }
        disposeSubscription();
        disposeDetailSubscription();

        super.onPageDestroy();
    }

    /**
     * Paired with the add in onPageResume, so order book changes stop updating display lists while
     * paused.
     */
    @Override
    public void onPagePause() {
        viewModel.orderBook.changeNotifier.removeOnPropertyChangedCallback(propertyCallback);
        super.onPagePause();
    }

    @Override
    protected void onInitViews() {

    }

    /**
     * Applies user display switches. Capital flow shows only for supported goods with
     * minute_switch_zjLine == 1. The cost line and text follow minute_switch_simulateTrade, and
     * the auction chart appears only for A goods when minute_switch_jhjj is not -1. Every call
     * ends with onAutoRefresh, so it also reloads data.
     */
    public void applyMinuteSwitches() {
        boolean isFund = FundMinuteViewModel.supportsCapitalFlow(viewModel.goodsField.get());
        boolean nIs = isFund && UserSetting.minute_switch_zjLine == 1;

        if (capitalFlowLayer != null) {
            capitalFlowLayer.setVisible(nIs);
        }

        binding.capitalFlowText.setVisibility(nIs ? View.VISIBLE : View.GONE);

        LineLayer.Line line = priceChartLayer.getLine(2);
        if (line != null) {
            line.setVisible(UserSetting.minute_switch_simulateTrade == 1);
        }

        binding.dilutedCostText.setVisibility(UserSetting.minute_switch_simulateTrade == 1 ? View.VISIBLE : View.GONE);

        if (!DataUtils.isA(viewModel.goodsField.get().exchange, viewModel.goodsField.get().category) || UserSetting.minute_switch_jhjj == -1) {
            binding.auctionChart.setVisibility(View.GONE);
        } else {

            binding.auctionChart.setVisibility(View.VISIBLE);
        }

        binding.mainChart.invalidate();
        binding.auctionChart.invalidate();
        onAutoRefresh();
    }

    /**
     * Resume checks the info bar again, applies switches (which reloads once), and refreshes
     * layout. HK goods reload once more immediately; other goods start the default auto refresh
     * when it is enabled and not already running.
     */
    @Override
    public void onPageResume() {
        super.onPageResume();

        checkGangZiStatus();

        applyMinuteSwitches();

        if (tradeDetailManager != null) {
            tradeDetailManager.updateLayout();
        }

        if (DataUtils.isHK(viewModel.goodsField.get().exchange, viewModel.goodsField.get().category)) {
            onAutoRefresh();
        } else if (isAutoRefreshEnabled() && !autoRefreshing) {
            startDefaultAutoRefresh();
        }

        viewModel.orderBook.changeNotifier.addOnPropertyChangedCallback(propertyCallback);
    }


    /**
     * Moves to the next indicator and wraps to 0 after the last; with three names, index 2 moves
     * to 0.
     */
    private void switchNextMinuteInd() {
        if (minuteIndex < viewModel.minuteIndNames.size() - 1) {
            minuteIndex++;
        } else {
            minuteIndex = 0;
        }

        switchMinuteInd(minuteIndex);
    }

    /**
     * Subscription ends on fragment DESTROY; a HideCrosshairEvent from anywhere on the bus closes
     * this page's crosshair.
     */
    private void registerBindEvent() {
        if (clearDisposable != null && (!clearDisposable.isDisposed())) {
            clearDisposable.dispose();
        }

        RxBus.getInstance().toObservable(HideCrosshairEvent.class)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new RxEventSubscriber<HideCrosshairEvent>() {
                    @Override
                    public void onEvent(HideCrosshairEvent e) {
                        resetCrosshair();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        clearDisposable = d;
                    }
                });
    }

    /**
     * Out-of-range indexes are ignored. The choice is persisted so the layer factories restore it
     * next time. Index 0 restores the volume layers and rescales at once; other indexes hide
     * volume, reset the request counter and wait for loadMinuteData to rebuild the panel.
     */
    private void switchMinuteInd(int index) {
        if (index < 0 || index > viewModel.minuteIndNames.size() - 1) {
            return;
        }

        minuteIndex = index;
        Util.getDBHelper().putInt("curMinuteIndPos", index);

        AnalysisUtil.addEventRecord(
                EventId.getInstance().Goods_SwitchMinuteInd,
                getPageId(),
                AnalysisUtil.getJsonString(
                        "goodsId", goods == null ? 0 : goods.getGoodsId(),
                        "name", viewModel.minuteIndNames.get(index)));

        if (index == 0) {
            resetMainLayers(true);
            resetSecondLayers(true);
            updateChartScale();

        } else {
            resetMainLayers(false);
            resetSecondLayers(false);
            viewModel.indicatorRequestIndex = 0;
            loadMinuteData(viewModel.minuteIndNames.get(index));
        }
    }

    /**
     * RefreshDataEvent and ReloadDataEvent (below) both call refreshData; each keeps its own
     * disposable so it can be replaced separately.
     */
    private void registerOtherEvent() {
        disposeSubscription();

        RxBus.getInstance().toObservable(RefreshDataEvent.class).subscribe(new RxEventSubscriber<RefreshDataEvent>() {
            @Override
            public void onEvent(RefreshDataEvent res) {
                refreshData();
            }

            @Override
            public void onSubscribe(Disposable d) {
                tradeRefreshDisposable = d;
            }
        });
    }

    private void registerTradeDetailEvent() {
        disposeDetailSubscription();

        RxBus.getInstance().toObservable(ReloadDataEvent.class).subscribe(new RxEventSubscriber<ReloadDataEvent>() {
            @Override
            public void onEvent(ReloadDataEvent res) {
                refreshData();
            }

            @Override
            public void onSubscribe(Disposable d) {
                dataRefreshDisposable = d;
            }
        });
    }

    /**
     * Moves the crosshair to pos, a data index. It converts pos to a screen position relative to
     * the layer's start index and back again, so with start 10 and pos 25 the aim position is 15
     * and the data index is 25. It then updates the price, percent, time and indicator labels and
     * the capital-flow text, and sends the values to the quote listener.
     */
    private void updateCrosshairInfo(int pos) {
        if (pos >= 0) {
            int aimPos = pos - priceChartLayer.getStartIndex();
            // A position left of the visible start is stored as -1, and the method then returns
            // without updating labels.
            aimView.setAimIndex(null, aimPos < 0 ? -1 : aimPos);
        }

        int index = aimView.getAimScreenPos() + priceChartLayer.getStartIndex();

        if (index < 0) {
            return;
        }

        PointF cp = priceChartLayer.getPointPosition(1, index);
        LineLayer.LinePoint cur = priceChartLayer.getPoint(1, index);

        float pval = 0;
        String current = "-";
        if (cur != null) {
            pval = cur.value;
            current = DataUtils.formatPrice(String.valueOf(pval * 10000), goods.exchange, goods.category);
        }

        LineLayer.LinePoint avg = priceChartLayer.getPoint(0, index);
        // The average is passed as a whole number in units of 1/10000 (10.25 becomes "102500"), or
        // null when there is no average point.
        String avgStr = avg != null ? String
                .valueOf((int) (avg.value * 10000)) : null;

        aimView.setAimPointf(cp);

        int rightTextColor = ColorUtils.getZDPColor(FontUtils.getColorByPrice(viewModel.preClose, pval));

        aimView.setLabel(
                R.id.line1,
                0,
                -1,
                priceAxisLayer.offsetAt(
                        ResUtil.dip2px(13.5f), cp.y),
                -1,
                -1,
                rightTextColor,
                current);

        String per = "";
        float prr = 0;
        float percent = 0;
        int color = getTheme().crosshairColor;

        // Without a positive preClose the percent label stays empty and the crosshair colour is
        // used.
        if (viewModel.preClose > 0) {
            prr = pval - viewModel.preClose;
            percent = DataUtils.calZDFPercent(prr, viewModel.preClose);
            per = DataUtils.formatFloat2Percent(percent);

            color = ColorUtils.getZDPColor(FontUtils.getColorByZDF(percent));
        }

        if (pageMode != 2) {
            String indicateTxt = buildFocusText(index);
            aimView.setHtmlLabel(2131297784, 0, -1, indicatorAxisLayer.offsetAt(-1, indicatorAxisLayer.getTop()) + 2,
                    -1, -1, indicateTxt);
        }

        // 右边显示涨跌幅
        aimView.setLabel(
                2131298336,
                -1,
                0,
                percentAxisLayer.computeY(
                        ResUtil.dip2px(13.5f), cp.y),
                -1,
                -1,
                color, per);

        cur = priceChartLayer.getPoint(1, index);
        String timeStr = "--:--";
        if (cur != null) {
            // Point tags are HHMM times; with tradeInfo present they are adjusted for time zone,
            // shift and DST before formatting.
            int time = (Integer) cur.tag;
            if (tradeInfo != null) {
                timeStr = DateUtils.formatTimeH_M(QuoteTradeUtil.fixTimeZoneShiftDST(
                                String.valueOf(time),
                                tradeInfo.timeZone, tradeInfo.timeShift,
                                tradeInfo.DST)
                        + "00");
            } else {
                timeStr = DateUtils.formatTimeH_M(time + "00");
            }
        }
        Point tcp = timeAxisLayer.clampedPoint(ResUtil.dip2px(38.5f), cp.x);
        aimView.setLabel(R.id.btn3, tcp.x, -1, tcp.y,
                -1, -1, getTheme().aimTimeTextColor, timeStr);

        aimView.postInvalidate();

        if (capitalFlowLayer != null) {
            LineLayer.LinePoint entity = capitalFlowLayer.getPoint(0, index);
            if (entity != null) {

                String text = String.format("主力净流:%s", DataUtils.formatAmount((long) (entity.value * 1000)));
                binding.capitalFlowText.setText(text);
            } else {
                binding.capitalFlowText.setText("");
            }
        } else {
            binding.capitalFlowText.setText("");
        }

        // All values sent to the listener are scaled by 10000 and truncated to int strings; the
        // volume comes from the bar at the same index, or 0 when there is none.
        if (orderBookHelper != null) {
            ColumnarAtom atom = volumeLayer.getAtom(index);
            long volBytes = 0;
            if (atom != null) {
                volBytes = (long) atom.mClose;
            }
            orderBookHelper.onUpdate(timeStr,
                    String.valueOf((int) (pval * 10000)),
                    String.valueOf((int) (prr * 10000)),
                    String.valueOf((int) (percent * 10000)),
                    avgStr, String.valueOf(volBytes),
                    String.valueOf((int) (viewModel.preClose * 10000)));
        }
    }

    /**
     * The indicator axis is hidden while aiming so the focus text drawn by updateCrosshairInfo
     * takes its place.
     */
    private void enableCrosshair(int index) {
        aimView.setAiming(true);
        indicatorAxisLayer.setVisible(false);

        updateCrosshairInfo(index);

        if (chartView != null) {
            chartView.postInvalidate();
        }
    }

    private void disposeSubscription() {
        if (tradeRefreshDisposable != null && !tradeRefreshDisposable.isDisposed()) {
            tradeRefreshDisposable.dispose();
        }
    }

    /**
     * Clears everything and reloads through onAutoRefresh; loadData uses it for response code -3.
     */
    private void refreshAll() {
        resetChart();

        chartView.postInvalidate();

        binding.auctionChart.postInvalidate();

        onAutoRefresh();
    }

    private void disposeDetailSubscription() {
        if (dataRefreshDisposable != null && !dataRefreshDisposable.isDisposed()) {
            dataRefreshDisposable.dispose();
        }
    }

    /**
     * Names not in the list leave the current indicator unchanged.
     */
    private void switchMinuteIndByName(String series) {
        if (Util.isNotEmpty(viewModel.minuteIndNames)) {
            int index = viewModel.minuteIndNames.indexOf(series);
            if (index == -1) {
                return;
            }

            switchMinuteInd(index);
        }
    }

    /**
     * Announcement layout reads the price layer height, so it is posted to run after the current
     * render.
     */
    private void scheduleAnnouncement() {
        AndroidSchedulers.mainThread().scheduleDirect(this::updateAnnouncement, 1, TimeUnit.MILLISECONDS);
    }

    /**
     * Clears the crosshair, price, volume and capital-flow data and the indicator panels, keeping
     * volume visible only in mode 0, plus the trade detail lists.
     */
    private void resetChart() {
        resetCrosshair();

        volumeLayer.clearAtoms();
        priceChartLayer.clearData();
        capitalFlowLayer.clearData();

        binding.capitalFlowText.setText("");

        resetMainLayers(minuteIndex == 0);
        resetSecondLayers(minuteIndex == 0);

        if (tradeDetailManager != null) {
            tradeDetailManager.clearData();
        }
    }

    private void notifyLayersChanged() {
    }

    /**
     * After this the main group holds only the volume layer; vex decides whether volume is drawn.
     */
    private void resetMainLayers(boolean vex) {
        volumeLayer.setVisible(vex);

        priceGroupLayer.clearLayers();
        priceGroupLayer.addLayer(volumeLayer);
    }

    /**
     * Rebuilds the indicator panels from a fresh response. Empty data leaves the current panels
     * alone. Both groups are reset first, since buildLayers only appends; auction layers are built
     * only for A goods, and both panels are then rescaled together.
     */
    private void renderMinuteData(List<IndicatorData> indicatorDataList) {
        if (indicatorDataList == null || indicatorDataList.size() == 0) {
            return;
        }

        resetMainLayers(false);
        resetSecondLayers(false);

        if (DataUtils.isA(viewModel.goodsField.get().exchange, viewModel.goodsField.get().category)) {
            buildLayers(indicatorDataList, true);
        }

        buildLayers(indicatorDataList, false);

        updateChartScale();

        notifyLayersChanged();
    }

    /**
     * Auction counterpart of resetMainLayers.
     */
    private void resetSecondLayers(boolean vex) {
        secondVolumeLayer.setVisible(vex);

        secondGroupLayer.clearLayers();
        secondGroupLayer.addLayer(secondVolumeLayer);
    }

    /**
     * Decides whether to show the info bar and what to load into it. The 10-second throttle is
     * checked first, so within it nothing changes, even focus. Focused pages, goods without data
     * and non-A goods hide the bar; special and index goods hide it and get the more button. SGT
     * or HGT goods with "gzdx" enabled use gangZi mode (flag 1). Users who are neither level2 nor
     * VIP use the info bar mode (flag 2); anyone else gets no bar.
     */
    private void checkGangZiStatus() {
        if (DateUtils.getTimestampFixed() - lastGangZiRequest < 10 * 1000) {
            return;
        }

        if (pageFocused) {
            viewModel.infoBarState.set(0);
            return;
        }

        if (viewModel.goodsField == null || viewModel.goodsField.get() == null) {
            viewModel.infoBarState.set(0);
            return;
        }

        Goods goods = viewModel.goodsField.get();

        int flag = 0;

        if (isSpecialGoods() || isIndexGoods()) {
            resetGangZiStatus();
            bindMoreButton();
            return;
        }

        if (!DataUtils.isA(goods.exchange, goods.category)) {
            viewModel.infoBarState.set(0);
            return;
        }

        boolean gEnable = AppConfig.getInstance().isEnabled("gzdx");
        if ((DataUtils.isSGT(goods.exchange, goods.category) || DataUtils.isHGT(goods.exchange, goods.category)) && gEnable) {
            flag = 1;
        } else if (!UserManager.getInstance().isLevel2User() && !UserManager.getInstance().isVipUser()) {
            flag = 2;
        } else {
            viewModel.infoBarState.set(0);
        }

        if (flag > 0) {
            // The throttle timestamp is set only when a request is actually sent.
            lastGangZiRequest = DateUtils.getTimestampFixed();

            viewModel.requestGangZi(new RequestObserver<GangZiTrendResponse>() {
                @Override
                public void onNext(GangZiTrendResponse res) {
                    // The bar shows only if the response left a non-empty title; errors hide it.
                    if (viewModel.infoBarTitle != null && Util.isNotEmpty(viewModel.infoBarTitle.get())) {
                        viewModel.infoBarState.set(1);
                    } else {
                        viewModel.infoBarState.set(0);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    viewModel.infoBarState.set(0);
                }
            });

            gangZiMode = flag == 1;
            bindGangZiButton(flag == 1);
        }
    }

}

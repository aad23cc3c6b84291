/*
 * Draws a five-day intraday chart for one goods item. It shows a price line and an average line
 * with price and percent axes, a row of date labels and, for most indicator types, a volume bar
 * panel. onPageCreate builds the layers and requires setGoods to have been called first. Each
 * refresh runs loadData, and onDataLoaded fills the earlier days once and then the live day
 * through fillTrendLine before rescaling the axes around the base price. Touches on the line and
 * volume layers share the touchDownPoint and swipeDirection state. That state decides between
 * moving the crosshair, letting the parent scroll, and asking QuoteHomeAct to switch to a
 * neighbouring goods item.
 */
package cn.galvizo.acg.act.quote;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import cn.galvizo.acg.act.quote.kanalysis.KAnalysisAct;
import cn.galvizo.acg.data.QuoteChartType;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.rxbus.QuoteTypeChangedEvent;
import cn.galvizo.acg.helper.rxbus.RefreshEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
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
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageMinute5DayBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.chart.AimView;
import cn.galvizo.sky.libs.chart.ChartView;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;
import cn.galvizo.sky.libs.chart.layers.container.ChartLayer;
import cn.galvizo.sky.libs.chart.layers.container.GroupLayer;
import cn.galvizo.sky.libs.chart.layers.container.GroupLayerOverlap_count3;
import cn.galvizo.sky.libs.chart.layers.entity.AxisLabelLayer;
import cn.galvizo.sky.libs.chart.layers.entity.AxisLabelLayer2;
import cn.galvizo.sky.libs.chart.layers.entity.ColumnarBarLayer;
import cn.galvizo.sky.libs.chart.layers.entity.LineLayer;
import cn.galvizo.sky.libs.chart.layers.entity.TouchableAxisLayer;
import cn.galvizo.sky.libs.chart.layers.entity.ValueAxisLayer;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.log.Logger;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import nano.TrendLineResponse;

public class CN5DayMinutePage extends BindingPageImpl implements QuoteChartType {
    private PageMinute5DayBinding binding;
    private TrendLineViewModel viewModel;


    private ChartView chartView = null;
    private AimView aimView = null;
    private TouchableAxisLayer priceAxis = null;
    private LineLayer lineLayer = null;
    private AxisLabelLayer percentAxis = null;
    private ColumnarBarLayer columnLayer = null;
    private AxisLabelLayer2 dateAxis = null;

    /**
     * Set only when history is filled in onDataLoaded. It also serves as the slot index for the
     * live day's date label, so four history days put the live date in the fifth slot.
     */
    int dayCount; //加载完成时 数据真正的天数
    /**
     * Running total of points used by history days, growing by dayBarCount per day. With 48 points
     * per day, four days end at 192, and each step marks a day separator one point earlier.
     */
    int dayOffset;//加载完成时 X轴位置偏移

    /**
     * Derived in onPageCreate as tradeInfo.minuteCount / 5. A minuteCount of 240 gives 48 points
     * per day.
     */
    private int dayBarCount; // 一天条数
    /**
     * Five times dayBarCount (240 in the example above); fillTrendLine stops adding points once
     * the line holds more than this.
     */
    private int maxPointCount;

    /**
     * A value of 2 means the volume panel is never added, and the crosshair then skips its volume
     * label.
     */
    private int indicatorType;

    //volume
    private GroupLayer volumeColumnGroup;
    private AxisLabelLayer volumeAxis;
    private TouchableAxisLayer volumeTitleLayer;

    private Goods goods;

    /**
     * Kept so setCacheEnabled can run before the view model exists; onPageCreate copies it into
     * priceVisible.
     */
    private boolean cacheEnabled;
    /**
     * Holds the QuoteTypeChangedEvent subscription so re-registration and onPageDestroy can
     * dispose it.
     */
    private Disposable eventDisposable;

    /**
     * Supplies minuteCount for sizing and the time-zone, shift and DST data used to format
     * crosshair times.
     */
    private QuoteTradeUtil.TradeInfo tradeInfo;

    private QuoteListener infoListener;
    /**
     * Raw screen point of the last finger-down. It is cleared to null once a direction has been
     * decided or the gesture is handed back to the parent.
     */
    private PointF touchDownPoint;
    /**
     * 0 while undecided. Otherwise it holds the opposite sign of the horizontal drag, so a drag to
     * the right gives -1 and a drag to the left gives 1.
     */
    private int swipeDirection = 0;


    /**
     * Also tells the info listener to reset, so any external readout clears together with the
     * crosshair.
     */
    private void hideCrosshair() {
        aimView.setAimVisible(false);
        if (infoListener != null) {
            infoListener.onReset();
        }
        aimView.postInvalidate();
    }

    private void showCrosshair(int index) {
        aimView.setAimVisible(true);
        updateCrosshairInfo(index);
    }

    /**
     * Reads series 1 (price) and series 0 (average) at the touched index, then places the price,
     * volume and time labels and pushes the same values to the listener. If the price point is
     * NaN, as in padding slots, it returns before moving the crosshair, so the previous position
     * stays.
     */
    private void updateCrosshairInfo(int touchedIndex) {
        PointF pf = lineLayer
                .getPointPosition(1, touchedIndex);

        LineLayer.DataPoint dp = lineLayer
                .getDataPoint(1, touchedIndex);
        float price = 0;
        String priceStr = "-";
        if (dp != null) {
            price = dp.value;
            if (Float.isNaN(price)) return;
            // formatPrice takes the price scaled by 10000 as a string, so 12.34 is passed as
            // "123400.0".
            priceStr = DataUtils.formatPrice((price * 10000) + "", goods.exchange, goods.category);
        }

        // 均线
        dp = lineLayer
                .getDataPoint(0, touchedIndex);
        float averagePrice = 0;
        if (dp != null) {
            averagePrice = dp.value;
        }
        // The reference close depends on which day the index falls in, so change figures are
        // measured per day, not against the first day.
        float closePrice = getPreClose(touchedIndex);

        aimView.setAimPointf(pf);
        // left y map to price
        aimView.setTextLabel(2131297707,
                0,
                -1,
                priceAxis.computeY(ResUtil.dip2px(13.5f), pf.y),
                -1, -1,
                ColorUtils.getZDPColor(FontUtils.getColorByPrice(closePrice, price)),
                priceStr);

        int color = getTheme().priceColor;
        float zde = 0;
        float zdf = 0;
        // With no positive reference close, the change and change percent stay 0 instead of
        // dividing by zero.
        if (closePrice > 0) {
            zde = price - closePrice;
            zdf = DataUtils.calZDFPercent(zde, closePrice);
            DataUtils.formatFloat2Percent(zdf);
            color = ColorUtils.getZDPColor(FontUtils.getColorByZDF(zdf));
        }

        // right y map to volume
        if (indicatorType != 2) {
            aimView.setHtmlLabel(2131297702,
                    0,
                    -1,
                    volumeTitleLayer.computeY(-1, volumeTitleLayer
                            .getTop()) + 9,
                    -1, -1,
                    buildVolumeText(touchedIndex));
        }

        // x axis date
        String dateStr = "--:--";

        LineLayer.DataPoint dp2 = lineLayer.getDataPoint(1, touchedIndex);
        if (dp2 != null) {
            // The point time has "00" appended before formatting. When trade info exists, the time
            // is first passed through fixTimeZoneShiftDST so the label follows the market's clock
            // rules.
            int d = (Integer) dp2.time;
            if (tradeInfo != null) {
                dateStr = DateUtils.formatTimeH_M(QuoteTradeUtil.fixTimeZoneShiftDST(String.valueOf(d), tradeInfo.timeZone, tradeInfo.timeShift, tradeInfo.DST) + "00");
            } else {
                dateStr = DateUtils.formatTimeH_M(d + "00");
            }
        }

        Point ptLeft = dateAxis
                .computeLabelPoint(ResUtil.dip2px(38.5f), pf.x);
        aimView.setTextLabel(2131296422,
                ptLeft.x,
                -1,
                ptLeft.y,
                -1, -1,
                getTheme().timeTextColor,
                dateStr);


        aimView.postInvalidate();

        // The listener receives every amount as an integer string scaled by 10000, so a price of
        // 12.34 becomes "123400". Volume is sent unscaled, and 0 is sent when no bar exists at the
        // index.
        if (infoListener != null) {
            ColumnarAtom columnarAtom = columnLayer
                    .getAtom(touchedIndex);
            long volume = 0;
            if (columnarAtom != null) {
                volume = (long) columnarAtom.mClose;
            }
            infoListener.onUpdate(dateStr,
                    String.valueOf((int) (price * 10000)),
                    String.valueOf((int) (zde * 10000)),
                    String.valueOf((int) (zdf * 10000)),
                    String.valueOf((int) (averagePrice * 10000)),
                    String.valueOf(volume),
                    String.valueOf((int) (closePrice * 10000))
            );
        }
    }

    /**
     * verticalTouch is true for the line layer and false for the volume layer. Only the line layer
     * can open or move the crosshair, while both can trigger a goods switch.
     */
    private ChartLayer.TouchListener createTouchListener(boolean verticalTouch) {
        return new ChartLayer.TouchListener() {
            @Override
            public boolean onPress(int index, MotionEvent argMotionEvent) {
                float difX;
                float difY;
                // 当手指按下后，判断滑动方向
                if (touchDownPoint != null && swipeDirection == 0) {
                    difX = argMotionEvent.getRawX() - touchDownPoint.x;
                    difY = argMotionEvent.getRawY() - touchDownPoint.y;
                    Logger.log("MP Drag", "touch move:" + argMotionEvent.getX() + "," + argMotionEvent.getY());
                    if (Math.abs(difX) > Math.abs(difY) && Math.abs(difX) > 20) {
                        touchDownPoint = null;
                        swipeDirection = -(int) (difX / Math.abs(difX));
                    }
                    // 如果检测到y轴方向滑动，则停止滑动判断，允许父容器滑动
                    if (Math.abs(difY) > Math.abs(difX) && Math.abs(difY) > 20) {
                        swipeDirection = 0;
                        requestDisallowIntercept(false);
                        touchDownPoint = null;
                    }
                }

                // 切换代码响应
                if (swipeDirection != 0) {
                    // While the crosshair is shown, a horizontal swipe moves the crosshair instead
                    // of switching goods.
                    if (aimView.isAimVisible()) {
                        if (verticalTouch) {
                            updateCrosshairInfo(index);
                        }
                    } else {
                        // The direction is cleared before notifying the activity, so one gesture
                        // switches goods at most once.
                        int tmpsd = swipeDirection;
                        swipeDirection = 0;
                        Context context = getContext();
                        if (context instanceof QuoteHomeAct) {
                            QuoteHomeAct act = ((QuoteHomeAct) context);
                            // Switching is skipped when the activity holds one goods item or
                            // fewer, so there is nothing to move to.
                            if (act.getGoodsJson() != null && act.getGoodsJson().size() > 1) {
                                act.notifyIndexChanged(tmpsd);
                                Logger.log("sky-minutemove");
                                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_Swipe5MinutePage_SwitchGoods, PageId.getInstance().Goods_Portrait, AnalysisUtil.getJsonString("goodsId", goods == null ? 0 : goods.getGoodsId()));
                            }
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onSwipe(int index, MotionEvent argMotionEvent) {
                // A negative index means the touch is outside the data, so the event is not
                // consumed.
                if (verticalTouch && index >= 0) {
                    showCrosshair(index);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onRelease(int index, MotionEvent argMotionEvent) {
                return false;
            }

            // Any event reported here ends direction tracking and returns touch interception to
            // the parent.
            @Override
            public boolean onMove(MotionEvent argMotionEvent) {
                touchDownPoint = null;
                swipeDirection = 0;
                requestDisallowIntercept(false);
                return false;
            }

            @Override
            public boolean onDown(MotionEvent argMotionEvent) {
                // Blocks parent interception at finger-down so the first movement can be
                // classified in onPress before the parent takes the gesture.
                requestDisallowIntercept(true);
                touchDownPoint = new PointF(argMotionEvent.getRawX(), argMotionEvent.getRawY());//手指首次接触屏点
                return false;
            }
        };
    }

    /**
     * The line layer maps point i to its day, and that day's entry in closePrices is used. Days
     * past the end of the list, such as the live day when only history closes are stored, fall
     * back to the single closePrice. With four stored closes, day index 4 uses closePrice.
     */
    private float getPreClose(int i) {
        int k = lineLayer.getDayIndex(i);
        if (k > viewModel.closePrices.size() - 1) {
            return viewModel.closePrice;
        }
        return viewModel.closePrices.get(k).floatValue();
    }

    /**
     * Builds an HTML snippet for the crosshair's volume label, coloured with the theme text color.
     */
    private String buildVolumeText(int touchedIndex) {
        ColumnarAtom item = columnLayer
                .getAtom(touchedIndex);
        String volume =
                DataUtils.formatVolume((long) (item.mClose), goods.exchange, goods.category);
        String label = "成交量：" + volume;
        label = String.format("<font color=\"%s\">%s</font>", getTheme().textColor, label);
        return label;
    }


    @Override
    protected void onInitViews() {
        // Binds the view model to the layout; the binding and view model are created in
        // onPageCreate.
        binding.setViewModel(viewModel);
    }

    /**
     * A null argument is ignored, so the previously set goods stays in place.
     */
    public void setGoods(Goods goods) {
        if (goods == null) {
            return;
        }
        this.goods = goods;
    }

    /**
     * Before onPageCreate the view model is null; the flag is stored here and applied when the
     * view model is created.
     */
    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        if (viewModel != null) {
            viewModel.priceVisible.set(cacheEnabled);
        }
    }

    public void setInfoListener(QuoteListener listener) {
        this.infoListener = listener;
    }

    private void stopLoading() {
        viewModel.loading.set(false);
    }

    /**
     * tick is false for a finished history day, which is appended and padded to a full day. tick
     * is true for the live day, where the first point of a refresh may replace the last bar. At
     * most dayBarCount points are read from one response.
     */
    private void fillTrendLine(TrendLineResponse.TrendLine_Response.TrendLine tl, boolean tick) {

        int count = tl.trendLines.length;
        if (count <= 0) {
            return;
        }

        if (count > dayBarCount) {
            count = dayBarCount;
        }
        for (int i = 0; i < count; i++) {
            TrendLineResponse.TrendLine_Response.TrendLine.TrendPoint point = tl.trendLines[i];
            // Prices arrive as unsigned integers scaled by 10000, so 123400 becomes 12.34.
            float curPrice = Util.uint2long(point.getPrice()) / 10000.f;
            float avePrice = Util.uint2long(point.getAverage()) / 10000.f;
            int time = point.getTime();
            long amount = point.getAmount();
            long volume = point.getVolume();
            // Guard against running past the five-day capacity of the chart.
            if (lineLayer.getPointCount() > maxPointCount) {
                break;
            }

            if (!tick) {
                // A history day with a zero close price is drawn as NaN points, which leaves a gap
                // while still using the slots.
                lineLayer.addPoint(1, new LineLayer.DataPoint(tl.getClosePrice() == 0 ? Float.NaN : curPrice, time));
                lineLayer.addPoint(0, new LineLayer.DataPoint(tl.getClosePrice() == 0 ? Float.NaN : avePrice, time));
                columnLayer.addAtom(new ColumnarAtom(volume));

            } else {

                // On a refresh after data exists, the first incoming point is checked against the
                // last stored time in five-unit buckets counted from bufferedCount. With
                // bufferedCount 930 and lastTime 933, time 934 gives bucket (934-931)/5 = 0, the
                // same as lastTime's bucket, so the last bar is replaced. Time 936 gives bucket 1,
                // and the whole response is dropped.
                if (viewModel.lastTime > 0 && i == 0) {
                    if ((time - viewModel.bufferedCount - 1) / 5 != (viewModel.lastTime - viewModel.bufferedCount - 1) / 5) {
                        Logger.log("垃圾数据 " + time + " | " + viewModel.bufferedCount + " ===== " + viewModel.lastTime);
                        return;
                    }
                    // realtime
                    lineLayer.replaceLastPoint(1, new LineLayer.DataPoint(curPrice, time));
                    lineLayer.replaceLastPoint(0, new LineLayer.DataPoint(avePrice, time));
                    columnLayer.replaceLast(new ColumnarAtom(volume));
                } else {
                    lineLayer.addPoint(1, new LineLayer.DataPoint(curPrice, time));
                    lineLayer.addPoint(0, new LineLayer.DataPoint(avePrice, time));
                    columnLayer.addAtom(new ColumnarAtom(volume));
                }
            }

            // Only live data advances lastTime, which the next tick compares against and
            // markLoadStart uses to detect a first load.
            if (tick) {
                viewModel.lastTime = time;
            }
        }

        //若是历史数据 但原始请求数据长度少于一天数据，则用nan填满空缺
        if (!tick && count < dayBarCount) {
            Logger.log("五日数据不全~~:" + count + "," + dayBarCount);
            for (int i = 0; i < dayBarCount - count; i++) {
                lineLayer.addPoint(1, new LineLayer.DataPoint(Float.NaN));
                lineLayer.addPoint(0, new LineLayer.DataPoint(Float.NaN));
                columnLayer.addAtom(new ColumnarAtom(0.0f));
            }
        }

    }

    /**
     * History is drawn only while the line is empty, so later refreshes append or replace only
     * live points. After the data is filled, the price range is made symmetric around the base
     * price, and the percent axis shows the same spread as a ratio.
     */
    private void onDataLoaded(TrendLineViewModel.TrendLineData data) {

        //是否有历史数据
        boolean hasHistory = false;
        if (data.historyData != null) {
            hasHistory = data.historyData.length > 0;
        }

        //第一次加载
        if (viewModel.lastTime <= 0) {
            //若有过历史数据则清理原有点
            if (hasHistory) {
                lineLayer.clearPoints();
                columnLayer.clearAtoms();
            }
        }
        //历史数据处理
        if (hasHistory && lineLayer.getPointCount() == 0) {
            dayCount = data.historyData.length;
            dayOffset = 0;
            // historyEnabled is set to false once history has been laid out.
            viewModel.historyEnabled = false;
            for (int i = 0; i < dayCount; i++) {
                TrendLineResponse.TrendLine_Response.TrendLine tl = data.historyData[i];
                fillTrendLine(tl, false);
                dateAxis
                        .setLabelAt(i,
                                DateUtils.formatInfoDate(tl.getTradeDate() + "",
                                        DateUtils.mFormatDay,
                                        DateUtils.mFormatDayY_M_D_TRENDDATE));
                dayOffset += dayBarCount;
                // The separator goes on the last slot of each day. With 48 points per day, the
                // separators fall at 47, 95, 143 and 191.
                lineLayer.addDaySeparator(dayOffset - 1);
            }
        }
        //日期
        dateAxis
                .setLabelAt(dayCount,
                        DateUtils.formatInfoDate(data.lastData.getTradeDate() + "",
                                DateUtils.mFormatDay,
                                DateUtils.mFormatDayY_M_D_TRENDDATE));

        //缓冲初始K线
        if (viewModel.bufferedCount == 0 && data.lastData.trendLines.length > 0
                && viewModel.lastTime == 0) {
            TrendLineResponse.TrendLine_Response.TrendLine.TrendPoint point = data.lastData.trendLines[0];
            viewModel.bufferedCount = point.getTime();
        }

        //最新数据处理
        fillTrendLine(data.lastData, true);

        float[] preData = lineLayer.calcRange();
        float riseAndFall = 0.1f;
        float[] val = {0.f, 0.f};

        if (preData != null) {
            val[0] = preData[0];
            val[1] = preData[1];

            // A flat chart, where high and low both equal the base price, gets a fixed band of 10%
            // either side. Otherwise the larger distance from base sets both ends. With base 10,
            // low 9.5 and high 10.8, n is 0.8, the range becomes 9.2 to 10.8, and the percent axis
            // shows ±0.08.
            if (val[0] == viewModel.basePrice
                    && val[1] == viewModel.basePrice) {
                val[0] = viewModel.basePrice * 0.9f;
                val[1] = viewModel.basePrice * 1.1f;
            } else {
                float up = Math.abs(val[1] - viewModel.basePrice);
                float down = Math.abs(val[0] - viewModel.basePrice);
                float n = up > down ? up : down;
                val[1] = viewModel.basePrice + n;
                val[0] = viewModel.basePrice - n;
                // A base price of 0 or less keeps the default ±0.1 percent range instead of
                // dividing by it.
                if (viewModel.basePrice > 0) {
                    riseAndFall = new BigDecimal(n).divide(new BigDecimal(viewModel.basePrice), 4, BigDecimal.ROUND_HALF_UP).floatValue();
                }
            }
        }
        // Ranges are passed as (top, bottom). The line layer shares the price axis range so labels
        // line up with the plotted points.
        priceAxis.setRange(val[1], val[0]);
        percentAxis
                .setRange(riseAndFall, -riseAndFall);
        lineLayer.setRange(val[1], val[0]);

        // 交易量
        columnLayer.calcRange();
        // Volume bars always start from zero at the bottom.
        volumeAxis
                .setRange(columnLayer.getMaxValue(),
                        0);

        chartView.notifyDataChanged();
        chartView.postInvalidate();
    }


    /**
     * Each call requests the trend data through the view model; results are drawn on onNext and
     * handled on onError.
     */
    private void loadData() {

        markLoadStart();

        viewModel
                .loadTrendLine(new Observer<ApiResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResult o) {

                        stopLoading();

                        // Any non-zero result code is ignored after hiding the loading state,
                        // leaving the chart as it was.
                        if (o.code == 0) {

                            onDataLoaded((TrendLineViewModel.TrendLineData) o.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {


                        // On stale data, pending requests are cancelled, the view model is reset,
                        // the layers and five date labels are cleared, and a fresh load starts.
                        // Other errors only hide the loading indicator.
                        if (e instanceof TrendLineViewModel.StaleDataException) {
                            viewModel.cancelAll();
                            viewModel.reset();
                            lineLayer.clearPoints();
                            columnLayer.clearAtoms();
                            for (int i = 0; i < 5; i++) {
                                dateAxis
                                        .setLabelAt(i, "");
                            }

                            //查询五日走势图
                            loadData();
                        } else {
                            stopLoading();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Both the content view and its parent are checked first, because touches may arrive while the
     * page is detached.
     */
    private void requestDisallowIntercept(boolean disallowIntercept) {
        if (getContentView() != null && getContentView().getParent() != null) {
            // 是否请求父类处理触摸事件
            getContentView().getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }


    /**
     * Only the first load shows the loading indicator. Refreshes after live data exists update
     * silently.
     */
    private void markLoadStart() {

        if (viewModel.lastTime <= 0) {
            // first loading
            viewModel.loading.set(true);
        }
    }

    /**
     * Any earlier subscription is disposed first, so repeated calls keep a single listener. The
     * stream is also bound to fragment destruction.
     */
    private void registerRefreshEvent() {

        if (eventDisposable != null && !eventDisposable.isDisposed()) {
            eventDisposable.dispose();
        }

        RxBus.getInstance().toObservable(QuoteTypeChangedEvent.class)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ActionObserver<QuoteTypeChangedEvent>() {

                    @Override
                    public void handleValue(QuoteTypeChangedEvent refreshEvent) {
                        // A quote type change hides the crosshair so no stale label stays on
                        // screen.
                        hideCrosshair();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        eventDisposable = d;
                    }

                });
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> vms = new ArrayList<>(1);
        vms.add(this.viewModel);
        return vms;
    }

    @Override
    public void onPageCreate() {

        binding = (PageMinute5DayBinding) inflateBinding(R.layout.page_minute_5_day);
        tradeInfo = QuoteTradeUtil.getTradeInfoBeijing(goods.exchange, goods.category);
        dayBarCount = tradeInfo.minuteCount / 5;
        maxPointCount = dayBarCount * 5;

        viewModel = new TrendLineViewModel();
        viewModel.setGoods(goods);
        viewModel.priceVisible.set(cacheEnabled);

        indicatorType = GoodsUtil.getMinuteIndType(goods.exchange, goods.category);

        chartView = binding.chartView;

        aimView = binding.aimView;
        aimView.setStrokeWidth(ResUtil.getRDimensionPixelSize(2131166654));
        aimView.setColor(getTheme().aimColor);
        aimView.setIsShowHLine(true);
        aimView.setIsShowVLine(true);
        aimView.setLabelEnabled(R.id.guide_aim_x_axis, true);

        percentAxis = new AxisLabelLayer();
        percentAxis.setBorderWidth(0);
        percentAxis.setDefaultColor(getTheme().textColor);
        percentAxis.setTickCount(3);
        percentAxis.setRange(0, 0);
        percentAxis.setAlign(Paint.Align.RIGHT);
        percentAxis.setLabel("-99.99%");
        percentAxis.setTextSize2(ResUtil.getRDimensionPixelSize(2131167631));

        percentAxis.setPadding(0, 5, 10, 5);
        // Style 0 is drawn in the up color and style 2 in the down color. Any other style uses the
        // plain text color.
        percentAxis.setDrawCallback(new ChartLayer.DrawCallback() {

            @Override
            public void onDraw(Paint paint, int style) {

                if (style == 0) {
                    paint.setColor(getTheme().upColor);
                } else if (style == 2) {
                    paint.setColor(getTheme().downColor);
                } else {
                    paint.setColor(getTheme().textColor);
                }
            }
        });

        percentAxis.setFormatter(new AxisLabelLayer.LabelFormatter() {

            @Override
            public String format(float value) {
                return DataUtils.formatFloat2Percent(value);
            }
        });

        priceAxis = new TouchableAxisLayer();
        priceAxis.setDefaultColor(getTheme().textColor);
        priceAxis.setTickCount(3);
        percentAxis.setBorderWidth(0);
        priceAxis.setRange(0, 0);
        priceAxis.setAlign(Paint.Align.LEFT);
        priceAxis.setLabel("99999.99");
        priceAxis.setTextSize(ResUtil.getRDimensionPixelSize(2131167631));
        priceAxis.setPadding(10, 5, 0, 5);
        priceAxis.setDrawCallback(new ChartLayer.DrawCallback() {

            @Override
            public void onDraw(Paint paint, int style) {

                if (style == 0) {
                    paint.setColor(getTheme().upColor);
                } else if (style == 2) {
                    paint.setColor(getTheme().downColor);
                } else {
                    paint.setColor(getTheme().textColor);
                }
            }
        });
        // Tick values are scaled by 10000 to match formatPrice's input, as in the crosshair label.
        priceAxis.setValueFormatter(new ValueAxisLayer.ValueFormatter() {

            @Override
            public String format(float value) {
                return DataUtils.formatPrice((value * 10000) + "", goods.exchange, goods.category);
            }
        });

        // line
        lineLayer = new LineLayer();
        lineLayer.setPadding(0, 10, 0, 1);
        lineLayer.setHighlighted(true);

        lineLayer.setBorderColor(getTheme().axisColor);
        lineLayer.setEdgeFlags(29);
        lineLayer.setTouchable(false);
        lineLayer.setHoverIndex(2);
        lineLayer.setSelectedColor(getTheme().gridColor);
        lineLayer.setVisible(true);
        lineLayer.setBorderWidth(1);
        lineLayer.setLeftOffset(3);
        lineLayer.setRightOffset(4);
        // The line layer and the column layer both receive maxPointCount. updateCrosshairInfo
        // reads line point i and volume bar i for the same touch index.
        lineLayer.onIndexChanged(maxPointCount);

        LineLayer.LineStyle ls = new LineLayer.LineStyle(ResUtil.getRColor(2131100299),
                ResUtil.dip2px(1));
        // Series 0 is the average line with a fixed color. Series 1 is the price line with a
        // gradient fill. updateCrosshairInfo and fillTrendLine rely on these series numbers.
        lineLayer.setSeriesConfig(0,
                new LineLayer.LineSeriesConfig(1,
                        ls));
        ls = new LineLayer.LineStyle(
                getTheme().lineColor,
                ResUtil.dip2px(1)).setCurved(false)
                .setGradient(558272751, 16777215);
        lineLayer.setSeriesConfig(1,
                new LineLayer.LineSeriesConfig(2,
                        ls));

        // Price labels go on the left, the lines in the middle and percent labels on the right.
        GroupLayerOverlap_count3 grp = new GroupLayerOverlap_count3();
        grp.setLeftLayer(priceAxis);
        grp.setCenterLayer(lineLayer);
        grp.setRightLayer(percentAxis);

        grp.setWeight(ResUtil
                .getRInteger(2131361824));
        chartView.addLayer(grp);

        dateAxis = new AxisLabelLayer2();
        dateAxis.setDefaultColor(getTheme().textColor);
        dateAxis.setEvenlySpaced(true);
        // Five empty placeholders reserve the date slots that onDataLoaded fills with setLabelAt
        // and that a stale-data reload clears again.
        for (int i = 0; i < 5; i++) {
            dateAxis.addLabel("");
        }

        dateAxis.setTextSize(ResUtil
                .getRDimensionPixelSize(2131167631));
        dateAxis.setPadding(0, 4, 0, 4);
        dateAxis.setHighlighted(false);
        dateAxis.setBorderWidth(1);
        dateAxis.setBorderColor(getTheme().axisColor);
        dateAxis.setHeight(ResUtil
                .getRDimensionPixelSize(2131167575));
        chartView.addLayer(dateAxis);

        // volume layer
        //columns
        columnLayer = new ColumnarBarLayer();
        columnLayer.onIndexChanged(maxPointCount);
        columnLayer.setColumnWidth(ResUtil.dip2px(1));
        // false means touches on the volume bars can switch goods but never open the crosshair.
        columnLayer.setTouchListener(createTouchListener(false));
        columnLayer.setDragListener(new ChartLayer.DragListener() {

            @Override
            public boolean onDragStart(int index, MotionEvent argMotionEvent) {

                return false;
            }

            @Override
            public boolean onDragEnd(int index, MotionEvent argMotionEvent) {

                if (aimView.isAimVisible()) {
                    hideCrosshair();
                }
                return false;
            }
        });

        columnLayer.setDrawCallback(new ChartLayer.DrawCallback() {

            @Override
            public void onDraw(Paint paint, int style) {

                int color = 0; // hide the color
                // The callback's style argument is the bar index. Bars with zero volume, including
                // padding slots, get color 0. Other bars compare their price with the previous
                // point, or with basePrice for the first bar. A flag of 0 is replaced by 1 before
                // the color lookup.
                if (columnLayer.getAtom(style).mClose != 0) {

                    float curPrice = lineLayer.getDataPoint(1,
                            style).value;
                    float preClose = style > 0 ? lineLayer.getDataPoint(1,
                            style - 1).value : viewModel.basePrice;
                    int flag = FontUtils.getColorByPrice(preClose, curPrice);
                    if (flag == 0) {
                        flag = 1;
                    }
                    color = ColorUtils.getColorByZD(
                            getTheme(),
                            String.valueOf(flag));
                }
                paint.setColor(color);
            }
        });

        // title
        volumeTitleLayer = new TouchableAxisLayer();
        volumeTitleLayer.setDefaultColor(getTheme().textColor);
        volumeTitleLayer.setTickCount(2);
        volumeTitleLayer.setRange(0, 0);
        volumeTitleLayer.setAlign(Paint.Align.LEFT);
        volumeTitleLayer.setPadding(10, 5, 0, 5);
        volumeTitleLayer.setLabel("99999.99");
        volumeTitleLayer.setTextSize(ResUtil
                .getRDimensionPixelSize(2131167624));
        volumeTitleLayer.setShowLastLabel(false);
        // The title layer always shows the fixed volume caption whatever the tick value.
        volumeTitleLayer.setValueFormatter(new ValueAxisLayer.ValueFormatter() {

            @Override
            public String format(float value) {

                return "成交量";
            }
        });

        volumeAxis = new AxisLabelLayer();
        volumeAxis.setBorderWidth(0);
        volumeAxis.setDefaultColor(getTheme().textColor);
        volumeAxis.setTickCount(3);
        volumeAxis.setRange(0, 0);
        volumeAxis.setShowLastLabel(false);
        volumeAxis.setAlign(Paint.Align.RIGHT);
        volumeAxis.setLabel("99999.99");
        volumeAxis.setTextSize2(ResUtil
                .getRDimensionPixelSize(2131167631));
        volumeAxis.setShowLabels(true);

        volumeAxis.setPadding(0, 5, 10, 5);

        // The volume axis keeps its layout but every tick label is blank.
        volumeAxis.setFormatter(new AxisLabelLayer.LabelFormatter() {

            @Override
            public String format(float value) {

                return "";
            }
        });

        volumeColumnGroup = new GroupLayer();
        volumeColumnGroup.setPadding(0, 3, 0, 1);
        volumeColumnGroup.addLayer(columnLayer);
        volumeColumnGroup.setTouchable(false);
        volumeColumnGroup.setVisible(false);
        volumeColumnGroup.setHighlighted(true);
        volumeColumnGroup.setLeftOffset(1);
        volumeColumnGroup.setRightOffset(4);
        volumeColumnGroup.setBorderColor(getTheme().axisColor);
        volumeColumnGroup.setBorderWidth(1);
        volumeColumnGroup.setEdgeFlags(29);

        final GroupLayerOverlap_count3 volumeGroup = new GroupLayerOverlap_count3();
        volumeGroup.setLeftLayer(volumeTitleLayer);
        volumeGroup.setCenterLayer(volumeColumnGroup);
        volumeGroup.setRightLayer(volumeAxis);

        volumeGroup.setWeight(ResUtil
                .getRInteger(2131361822));

        // chart volume & legend
        if (indicatorType != 2) {
            // has volume
            chartView.addLayer(volumeGroup);
        }

        lineLayer.setDragListener(new ChartLayer.DragListener() {

            @Override
            public boolean onDragStart(int index, MotionEvent argMotionEvent) {
                // Opening the analysis screen is limited to portrait mode and to goods that
                // DataUtils marks as supported. In other cases the drag start is not consumed.
                if (Util.isScreenPortrait() && DataUtils.isSupportKAnalysis(viewModel.goods.exchange, viewModel.goods.category)) {
                    KAnalysisAct.launchFromQuoteHome((QuoteHomeAct) getEMActivity());
                    AnalysisUtil.addEventRecord(EventId.getInstance().Goods_DoubleClick_EnterKAnalysis, PageId.getInstance().Goods_Portrait, AnalysisUtil.getJsonString("goodsId", goods == null ? 0 : goods.getGoodsId(), "type", "五日"));
                    return true;
                }

                return false;
            }

            @Override
            public boolean onDragEnd(int index, MotionEvent argMotionEvent) {

                if (aimView.isAimVisible()) {
                    hideCrosshair();
                }
                return true;
            }
        });

        // true lets swipes on the price area show and move the crosshair.
        lineLayer.setTouchListener(createTouchListener(true));


        // The image button asks the hosting QuoteHomeAct to toggle orientation; other hosts ignore
        // the click.
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EMActivity activity = getEMActivity();
                if (activity instanceof QuoteHomeAct) {
                    ((QuoteHomeAct) activity).switchOrientation();
                }
            }
        });

        // register rx event
        registerRefreshEvent();
    }

    @Override
    public void onPageDestroy() {
        // The event subscription is disposed before the base class tears down the page.
        if (eventDisposable != null && !eventDisposable.isDisposed()) {
            eventDisposable.dispose();
        }
        super.onPageDestroy();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();

        // HK goods load once right away on every resume. Other goods start the default auto
        // refresh, but only when the page is active and no refresh is already running.
        if (DataUtils.isHK(goods.exchange, goods.category)) {
            onAutoRefresh();
        } else {
            if (isPageActive() && !autoRefreshing) {
                startDefaultAutoRefresh();
            }
        }
    }


    @Override
    public void onAutoRefresh() {

        loadData();
    }

}

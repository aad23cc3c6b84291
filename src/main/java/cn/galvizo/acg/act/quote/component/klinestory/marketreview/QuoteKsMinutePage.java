/*
 * Shows the intraday minute chart, the main-force net-flow text and the order lists for one goods
 * on the trade date held in model.reasonRepo.tradeDate. initWith has to run before onPageCreate,
 * because setupCharts reads the goods' exchange and category and observeDateChange registers on
 * the model. setupCharts builds three chart rows sized to the trading day's minute count, and
 * onAutoRefresh requests minute history and buy/sell data through MarketDetailVm. The response
 * handlers fill the series and lists only when the response's date still matches the selected one.
 * prevClose is shared between the minute response handler and the per-bar volume coloring.
 */
package cn.galvizo.acg.act.quote.component.klinestory.marketreview;

import cn.galvizo.emstock.R;
import android.graphics.Paint;

import androidx.databinding.Observable;

import cn.galvizo.acg.act.quote.component.klinestory.QuoteKsStoryViewModel;
import cn.galvizo.acg.act.quote.GoodsInfo;
import cn.galvizo.acg.act.quote.kline.StockNewsViewModel;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.FontUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.QuoteTradeUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.databinding.PageQuoteKsMinuteBinding;
import cn.galvizo.sky.libs.chart.ChartView;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;
import cn.galvizo.sky.libs.chart.layers.container.GroupLayer;
import cn.galvizo.sky.libs.chart.layers.container.GroupLayerOverlap_count3;
import cn.galvizo.sky.libs.chart.layers.container.PairLayer;
import cn.galvizo.sky.libs.chart.layers.entity.AxisLabelLayer;
import cn.galvizo.sky.libs.chart.layers.entity.AxisLabelLayer2;
import cn.galvizo.sky.libs.chart.layers.entity.ColumnarBarLayer;
import cn.galvizo.sky.libs.chart.layers.entity.LineLayer;
import cn.galvizo.sky.libs.chart.layers.entity.TouchableAxisLayer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nano.BuyingSellingResponse;
import nano.HisMinResponse;

public class QuoteKsMinutePage extends BindingPageImpl {

    /**
     * Holds the goods, the line count and the observable buying and selling lists bound to the
     * layout; onBuySellingResponse replaces the contents of those lists.
     */
    private MarketDetailVm viewModel = new MarketDetailVm();

    /**
     * Default day length. setupCharts replaces it with the trade info's minute count before any
     * series is sized, and requestHisMin compares the loaded point count against it.
     */
    private int minuteCount = 240;

    private PageQuoteKsMinuteBinding binding;
    private QuoteTradeUtil.TradeInfo tradeInfo;

    /**
     * Previous close in display units (raw value divided by 10000). Each minute response sets it,
     * and it is used as the centre of the price axis and as the comparison price for the first
     * volume bar.
     */
    private float prevClose = 0;

    private StockNewsViewModel model;

    /**
     * Returns this so the page can be created and configured in one chain.
     */
    public QuoteKsMinutePage initWith(Goods goods, StockNewsViewModel model) {
        viewModel.setGoods(goods);
        this.model = model;
        return this;
    }

    @Override
    protected void onInitViews() {
        binding.setReviewModel(viewModel);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return Arrays.asList(new BaseViewModel[]{viewModel});
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void onAutoRefresh() {
        // Both requests read the same current trade date, and each one returns early on its own
        // checks.
        requestHisMin(model.reasonRepo.tradeDate.get());
        requestBuySelling(model.reasonRepo.tradeDate.get());
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();

        setBgColor(-2);

        // setupCharts takes chartView from this binding, so inflation has to come before it.
        binding = (PageQuoteKsMinuteBinding) inflateBinding(R.layout.page_quote_ks_minute);


        setupCharts();
        observeDateChange();

    }

    @Override
    public void onPageDestroy() {
        super.onPageDestroy();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // The autoRefreshing check keeps a resume from starting the refresh cycle again while it
        // is already running.
        if (isAutoRefreshEnabled() && !autoRefreshing) {
            startDefaultAutoRefresh();
        }
    }


    private ChartView chartView;

    private AxisLabelLayer rightAxis;
    private TouchableAxisLayer leftAxis;

    private GroupLayer volumeGroup;

    private LineLayer priceSeries;
    private LineLayer amountSeries;
    private ColumnarBarLayer volumeSeries;

    private AxisLabelLayer2 timeAxis;

    /**
     * Builds the rows in order: the price row (price axis on the left, percent axis on the right,
     * price/average and amount lines in the middle), then the time axis, then the volume row.
     * Every series gets minuteCount as its max count, so one point or bar maps to one minute of
     * the session.
     */
    private void setupCharts() {
        tradeInfo = QuoteTradeUtil.getTradeInfoBeijing(viewModel.goods.exchange, viewModel.goods.category);
        minuteCount = tradeInfo.minuteCount;

        viewModel.setLineCount(minuteCount);

        chartView = binding.chartView;

        rightAxis = new AxisLabelLayer();

        rightAxis.setBorderWidth(0);
        rightAxis.setDefaultColor(getTheme().labelColor);
        rightAxis.setTickCount(3);
        rightAxis.onScrolled(0, 0);
        rightAxis.setAlign(Paint.Align.RIGHT);

        rightAxis.setLabel("-99.99%");
        rightAxis.setTextSize2(ResUtil.getRDimensionPixelSize(2131167631));
        rightAxis.setPadding(0, 5, 10, 5);
        // Right-axis values are fractions of prevClose set by onHisMinResponse (for example
        // ±0.05), and formatFloat2Percent turns them into percent labels.
        rightAxis.setColorListener((paint, lineIndex) -> applyRightAxisColor(paint, lineIndex));
        rightAxis.setFormatter(value -> {
            return DataUtils.formatFloat2Percent(value);
        });

        leftAxis = new TouchableAxisLayer();
        leftAxis.setDefaultColor(getTheme().labelColor);
        leftAxis.setTickCount(3);
        leftAxis.setBorderWidth(0);
        leftAxis.onScrolled(0, 0);
        leftAxis.setAlign(Paint.Align.LEFT);
        leftAxis.setLabel("99999.99");
        leftAxis.setLabelTextSize(ResUtil.getRDimensionPixelSize(2131167631));
        leftAxis.setPadding(10, 5, 0, 5);
        leftAxis.setColorListener((paint, lineIndex) -> applyLeftAxisColor(paint, lineIndex));
        // Left-axis values are display prices; formatLeftAxisPrice scales them back to raw units
        // before formatting.
        leftAxis.setValueFormatter(value -> {
            return formatLeftAxisPrice(value);
        });

        // Series 1 holds minute prices and series 0 average prices, as added in onHisMinResponse.
        // setVolumeBarColor reads series 1.
        priceSeries = new LineLayer();
        priceSeries.setMaxCount(minuteCount);

        LineLayer.LineStyle priceStyle = new LineLayer.LineStyle(ResUtil.getRColor(2131100299),
                ResUtil.dip2px(1.0f));
        priceSeries.setSeriesConfig(0, new LineLayer.LineSeriesConfig(2,
                priceStyle));

        LineLayer.LineStyle aveStyle = new LineLayer.LineStyle(getTheme().minuteLineColor,
                ResUtil.dip2px(1.0f)).setFillEnabled(false);
        priceSeries.setSeriesConfig(1, new LineLayer.LineSeriesConfig(3, aveStyle));

        // The amount line shares the price group but is scrolled to its own range, symmetric
        // around zero, in onHisMinResponse.
        amountSeries = new LineLayer();
        amountSeries.setPadding(0, 0, 1, 0);
        amountSeries.setAutoScroll(true);
        amountSeries.setMaxCount(minuteCount);
        amountSeries.setNeedsRedraw(true);

        LineLayer.LineStyle amountStyle = new LineLayer.LineStyle(ThemeUtil.getTheme().amountLineColor,
                ResUtil.dip2px(1.0f));
        amountSeries.setSeriesConfig(0, new LineLayer.LineSeriesConfig(0, amountStyle));

        GroupLayer priceSeriesGroup = new GroupLayer();
        priceSeriesGroup.setPadding(0, 10, 1, 25);
        priceSeriesGroup.setHighlighted(true);
        priceSeriesGroup.setBorderColor(getTheme().borderColor);
        priceSeriesGroup.setBorderWidth(1);
        priceSeriesGroup.setEdgeFlags(29);
        priceSeriesGroup.setTouchable(false);

        priceSeriesGroup.setHoverIndex(2);
        priceSeriesGroup.setSelectedIndex(getTheme().gridColor);

        priceSeriesGroup.setVisible(false);

        priceSeriesGroup.setLeftOffset(1);
        priceSeriesGroup.setZIndex(tradeInfo.minuteCount);

        // Goods matching either category flag get no right offset, and their selected indexes hold
        // only firstHalfGap. For all other goods the selected indexes are emptied.
        if (DataUtils.isCategory(viewModel.goods.category, 8388608L) ||
                DataUtils.isCategory(viewModel.goods.category, 2147483648L)) {

            priceSeriesGroup.setRightOffset(0);

            priceSeriesGroup.getSelectedIndexes().clear();

            priceSeriesGroup.getSelectedIndexes().add(tradeInfo.firstHalfGap);

        } else {
            priceSeriesGroup.getSelectedIndexes().clear();
            priceSeriesGroup.setRightOffset(3);
        }

        priceSeriesGroup.addLayer(priceSeries);
        priceSeriesGroup.addLayer(amountSeries);


        GroupLayerOverlap_count3 row1 = new GroupLayerOverlap_count3();

        row1.setLeftLayer(leftAxis);
        row1.setCenterLayer(priceSeriesGroup);
        row1.setRightLayer(rightAxis);

        row1.setMargin(ResUtil.getRInteger(2131361823));

        chartView.addRowLayer(row1);

        timeAxis = new AxisLabelLayer2();
        timeAxis.setRangeSize(tradeInfo.minuteCount);

        timeAxis.setDefaultColor(getTheme().labelColor);

        // Time labels are placed by minute index within a range of minuteCount: the session start
        // goes at 0 and the end at minuteCount - 1. "00" is appended to each trade time before
        // formatting.
        timeAxis.addLabel(DateUtils.formatTimeH_M(tradeInfo.from +"00"), 0);

        if (GoodsUtil.isCnGoods(viewModel.goods.exchange)) {
            // The pause label joins pause start and end with "/". It is added only for goods on a
            // CN exchange, and only when both pause times are set (not -1). It sits at
            // firstHalfGap - 1, the index just before the gap index.
            if (tradeInfo.pauseFrom != -1 && tradeInfo.pauseTo != -1) {
                String pTime = DateUtils.formatTimeH_M(tradeInfo.pauseFrom + "00") + "/" + DateUtils.formatTimeH_M(tradeInfo.pauseTo + "00");
                timeAxis.addLabel(pTime, tradeInfo.firstHalfGap - 1);
            }
        }

        timeAxis.addLabel(DateUtils.formatTimeH_M(tradeInfo.to + "00"), tradeInfo.minuteCount - 1);

        timeAxis.setTextSize(ResUtil.getRDimensionPixelSize(2131167631));
        timeAxis.setPadding(10, 4, 10, 4);

        timeAxis.setHighlighted(false);
        timeAxis.setBorderWidth(1);
        timeAxis.setBorderColor(getTheme().borderColor);

        timeAxis.setLabelMargin(ResUtil.getRDimensionPixelSize(2131167575));

        chartView.addRowLayer(timeAxis);

        volumeSeries = new ColumnarBarLayer();
        volumeSeries.setMaxCount(minuteCount);
        volumeSeries.setBarSpacing(ResUtil.dip2px(0.66f));
        // Bar colors are computed per index at draw time from the price series, so bars and price
        // points must stay index-aligned.
        volumeSeries.setColorListener((paint, index) -> setVolumeBarColor(paint, index));

        TouchableAxisLayer volumeLeftAxis = new TouchableAxisLayer();
        volumeLeftAxis.setDefaultColor(getTheme().labelColor);
        volumeLeftAxis.setTickCount(2);
        volumeLeftAxis.onScrolled(0, 0);
        volumeLeftAxis.setAlign(Paint.Align.LEFT);
        volumeLeftAxis.setPadding(10, 5, 0, 5);
        volumeLeftAxis.setLabel("99999.99");
        volumeLeftAxis.setLabelTextSize(ResUtil.getRDimensionPixelSize(2131167631));
        volumeLeftAxis.setShowLastLabel(false);
        // Every tick of this axis shows the fixed text "成交量" (volume) instead of a number.
        volumeLeftAxis.setValueFormatter(value -> "成交量");

        volumeGroup = new GroupLayer();
        volumeGroup.setPadding(0, 3, 0, 1);
        volumeGroup.addLayer(volumeSeries);
        volumeGroup.setTouchable(false);

        volumeGroup.setVisible(false);
        volumeGroup.setHighlighted(true);

        volumeGroup.setLeftOffset(1);
        volumeGroup.setRightOffset(4);

        volumeGroup.setBorderColor(getTheme().borderColor);
        volumeGroup.setBorderWidth(1);
        volumeGroup.setEdgeFlags(29);

        // The volume row pairs the label axis with the bar group and is the last of the three rows
        // added to the chart.
        PairLayer pair = new PairLayer();
        pair.setFirstLayer(volumeLeftAxis);
        pair.setSecondLayer(volumeGroup);
        pair.setMargin(ResUtil.getRInteger(2131361821));

        chartView.addRowLayer(pair);
    }

    private void observeDateChange() {
        // Clears all chart data, the net-flow text and both order lists before refreshing. Without
        // this, requestHisMin would still see a full point count and requestBuySelling would see
        // non-empty lists, and both would skip loading the new date.
        model.reasonRepo.tradeDate.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                priceSeries.clearPoints();
                amountSeries.clearPoints();
                volumeSeries.clearAtoms();
                chartView.postInvalidate();
                binding.textView.setText("");
                viewModel.sellingList.clear();
                viewModel.buyingList.clear();


                onAutoRefresh();
            }
        });
    }

    private void requestHisMin(int date) {
        // A non-positive date stops the request before anything is checked or loaded.
        if (date <= 0) {
            return;
        }

        QuoteKsStoryViewModel.isTradeDateToday(date);
        // all minute points of the day are already loaded
        if (priceSeries.getPointCount() == minuteCount) {
            return;
        }

        // The response goes to onHisMinResponse, which drops it if the selected date changed while
        // the request was in flight.
        viewModel.loadHisMin(date, new SimpleObserver<HisMinResponse.HisMin_Response>() {
            @Override
            public void onNext(HisMinResponse.HisMin_Response response) {
                onHisMinResponse(response);
            }
        });
    }

    private void requestBuySelling(int date) {
        if (date <= 0) {
            return;
        }

        // Today's order data keeps changing, so it is reloaded on every refresh. For a past date
        // it is requested only while both lists are empty.
        boolean isToday = QuoteKsStoryViewModel.isTradeDateToday(date);

        if (!isToday) {
            if (Util.isNotEmpty(viewModel.sellingList) || Util.isNotEmpty(viewModel.buyingList)) {
                return;
            }
        }

        viewModel.loadBuySell(date, new SimpleObserver<BuyingSellingResponse.BuyingSelling_Response>() {
            @Override
            public void onNext(BuyingSellingResponse.BuyingSelling_Response response) {
                onBuySellingResponse(response);
            }
        });
    }

    private void onHisMinResponse(HisMinResponse.HisMin_Response rsp) {
        // Responses for a previously selected date are ignored so they cannot overwrite the
        // current chart.
        if (rsp.output.getTradeDate() != model.reasonRepo.tradeDate.get()) {
            return;
        }

        HisMinResponse.HisMin_Response.his_ln.his_pt[] data = rsp.output.dataLine;
        int size = Util.lengthEx(data);
        if (size < 0) {
            return;
        }

        // Series are cleared before they are refilled, so a refresh replaces the whole day instead
        // of appending duplicate minutes.
        priceSeries.clearPoints();
        amountSeries.clearPoints();
        volumeSeries.clearAtoms();

        // 收盘价
        prevClose = rsp.output.getClosePrice() / 10000f;

        // Raw prices are scaled by 10000, so a raw 105000 becomes 10.5; volume and amount stay
        // raw. Each minute adds one point to both price series and to the amount series, plus one
        // volume bar, which keeps all indexes aligned.
        for (int i = 0; i < size; i++) {
            HisMinResponse.HisMin_Response.his_ln.his_pt item = data[i];
            float prc = item.getPrc() / 10000f;
            float avg = item.getAve() / 10000f;
            int time = item.getTime();

            long vol = item.getVol();
            long amt = item.getAmt();

            priceSeries.addPoint(1, new LineLayer.DataPoint(prc, Integer.valueOf(time)));
            priceSeries.addPoint(0, new LineLayer.DataPoint(avg, Integer.valueOf(time)));
            amountSeries.addPoint(0, new LineLayer.DataPoint(amt, Integer.valueOf(time)));
            volumeSeries.addAtom(new ColumnarAtom(vol));
        }

        // The price axis is symmetric around prevClose. If every price equals prevClose, the range
        // is ±10% and rangePercent stays 0.1. Otherwise the larger distance of either extreme from
        // prevClose sets both ends: prevClose 10.00, max 10.50 and min 9.80 give diff 0.50, an
        // axis from 9.50 to 10.50, and rangePercent 0.50 / 10.00 = 0.0500. With no range, upper
        // and lower stay 0.
        float rangePercent = 0.1f;
        float upper = 0, lower = 0;
        float[] priceRange = priceSeries.calculateMaxMin();
        if (priceRange != null) {
            if (priceRange[0] == prevClose && priceRange[1] == prevClose) {
                upper = prevClose * 1.1f;
                lower = prevClose * 0.9f;
            } else {
                float diffLower = Math.abs(priceRange[1] - prevClose);
                float diffUpper = Math.abs(priceRange[0] - prevClose);
                float diff = (diffLower > diffUpper) ? diffLower : diffUpper;
                upper = prevClose + diff;
                lower = prevClose - diff;

                // BigDecimal division rounds the ratio half up to four decimals. A prevClose of
                // zero or less leaves rangePercent at 0.1.
                BigDecimal diffBig = new BigDecimal(diff);
                if (prevClose > 0) {
                    rangePercent = diffBig.divide(new BigDecimal(prevClose), 4, BigDecimal.ROUND_HALF_UP).floatValue();
                }
            }
        }

        // The left price axis, the right percent axis and the price series get matching ranges, so
        // each percent label lines up with its price.
        leftAxis.onScrolled(upper, lower);
        rightAxis.onScrolled(rangePercent, -rangePercent);
        priceSeries.onScrolled(upper, lower);

        float[] amountRange = amountSeries.calculateMaxMin();
        // The amount axis is symmetric around zero and uses the larger absolute extreme: a max of
        // 3,000,000 and a min of -5,000,000 give ±5,000,000.
        float amountUpper = Math.max(Math.abs(amountRange[0]), Math.abs(amountRange[1]));
        amountSeries.onScrolled(amountUpper * 1, -amountUpper * 1);

        volumeSeries.calculateMaxMin();

        chartView.postInvalidate();


        // 主力净流
        String MLNet = String.format("主力净流:%s", DataUtils.formatAmount((long) amountSeries.getLastPoint(0).value));
        // The net-flow label shows the amount at the latest loaded minute, truncated to long
        // before formatAmount.
        binding.textView.setText(MLNet);


    }

    private void onBuySellingResponse(BuyingSellingResponse.BuyingSelling_Response rsp) {
        // getGoodsTime is cast to int and compared with the selected trade date; responses for
        // another date are dropped.
        if ((int) rsp.getGoodsTime() != model.reasonRepo.tradeDate.get()) {
            return;
        }
        BuyingSellingResponse.BuyingSelling_Response.BuyingAndSelling data = rsp.outputParams;
        if (Util.isNotEmpty(data.selling)) {
            List<GoodsInfo> list = new ArrayList<>();
            for (int i = 0; i < data.selling.length; i++) {
                BuyingSellingResponse.BuyingSelling_Response.BuyingAndSelling.MarketData origin = data.selling[i];
                GoodsInfo goodsInfo = buildOrderRow(origin, i, rsp.getClosePrice(), true);
                list.add(goodsInfo);
            }
            viewModel.buyingList.clear();
            viewModel.buyingList.addAll(list);
        }

        if (Util.isNotEmpty(data.buying)) {
            List<GoodsInfo> list = new ArrayList<>();
            for (int i = 0; i < data.buying.length; i++) {
                BuyingSellingResponse.BuyingSelling_Response.BuyingAndSelling.MarketData origin = data.buying[i];
                GoodsInfo goodsInfo = buildOrderRow(origin, i, rsp.getClosePrice(), false);
                list.add(goodsInfo);
            }
            viewModel.sellingList.clear();
            viewModel.sellingList.addAll(list);
        }
    }

    /**
     * The row code is the localized sell or buy label plus a one-based position, so index 0 gives
     * the label followed by "1". The entry's price and volume are copied only when the entry is
     * not null; the close price is stored on every row.
     */
    private GoodsInfo buildOrderRow(BuyingSellingResponse.BuyingSelling_Response.BuyingAndSelling.MarketData data, int i, int yesClose, boolean isBuy) {
        GoodsInfo info = new GoodsInfo();
        info.code = (isBuy ? ResUtil.getRString(R.string.quote_minute_sell) : ResUtil.getRString(R.string.quote_minute_buy))
                + (i + 1);
        if (data != null) {
            info.category = data.getPrice();
            info.volume = data.getVolume();
        }

        info.decimals = yesClose;

        return info;
    }

    private String formatLeftAxisPrice(float val) {
        // Axis values are in display units, so multiplying by 10000 restores the raw scale before
        // formatting: 10.5 becomes "105000.0".
        String srcFormat = String.valueOf(val * 10000);
        return DataUtils.formatPrice(srcFormat, viewModel.goods.exchange, viewModel.goods.category);
    }

    private void setVolumeBarColor(Paint paint, int index) {
        int color = 0;
        // The minute's price is compared with the previous minute's price, or with prevClose for
        // index 0. A result of 0 (unchanged) is replaced by 1 so that such minutes still get a
        // color. When the atom's mClose is 0, the color stays 0, which Android draws as fully
        // transparent.
        if (volumeSeries.getAtom(index).mClose != 0) {
            float curClose = priceSeries.getPoint(1, index).value;
            float aboveClose = index > 0 ? priceSeries.getPoint(1, index - 1).value : prevClose;
            int res = FontUtils.getColorByPrice(aboveClose, curClose);
            res = (res == 0) ? 1 : res;
            color = ColorUtils.getColorByZD(getTheme(), String.valueOf(res));

        }
        paint.setColor(color);
    }

    private void applyRightAxisColor(Paint paint, int lineIndex) {
        // With three ticks, index 0 gets the rise color, index 2 the fall color, and the middle
        // index 1 the neutral label color.
        if (lineIndex == 0) {
            paint.setColor(getTheme().riseColor);
        } else if (lineIndex == 2) {
            paint.setColor(getTheme().fallColor);
        } else {
            paint.setColor(getTheme().labelColor);
        }
    }

    private void applyLeftAxisColor(Paint paint, int lineIndex) {
        // Uses the same tick-index coloring as the right axis, so price and percent labels on one
        // line share a color.
        if (lineIndex == 0) {
            paint.setColor(getTheme().riseColor);
        } else if (lineIndex == 2) {
            paint.setColor(getTheme().fallColor);
        } else {
            paint.setColor(getTheme().labelColor);
        }
    }

}

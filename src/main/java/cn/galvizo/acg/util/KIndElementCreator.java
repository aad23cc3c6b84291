/*
 * Turns one K-line snapshot into the ordered renderer lists that a chart draws: lstElemK for the
 * price layer, lstElemInd for the main indicator and lstElemSubInd for the sub indicator. Callers
 * chain the setters to store the data, viewport, flags, group map and layer rectangles, then call
 * build once. build creates the candle renderer and its decorations, converts each indicator row
 * into a renderer chosen by its shape number, and fills that renderer with entries. It then places
 * each renderer in a list by indicator name and the groups in currentInd. Most renderers share the
 * one viewport, and build appends to the lists without clearing them.
 */
package cn.galvizo.acg.util;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.SparseArray;

import cn.galvizo.acg.act.multistock.kline.KlineSnapshot;
import cn.galvizo.acg.act.quote.ind.IndicatorConfig;
import cn.galvizo.acg.act.quote.ind.IndicatorData;
import cn.galvizo.acg.act.quote.xt.overlay.AreaLinePainter;
import cn.galvizo.acg.act.quote.xt.overlay.BandRenderer;
import cn.galvizo.acg.act.quote.xt.overlay.BarRegionPainter;
import cn.galvizo.acg.act.quote.xt.overlay.IconMarkPainter;
import cn.galvizo.acg.act.quote.xt.overlay.LabelRenderer;
import cn.galvizo.acg.act.quote.xt.overlay.MarkerRenderer;
import cn.galvizo.acg.act.quote.xt.overlay.RangeBandPainter;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.widget.chart.point.PointData;
import cn.galvizo.ind.Indicator;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;

import app.chart.Viewport;
import app.chart.format.LabelFormatter;
import app.chart.model.DataEntry;
import app.chart.model.RangeEntry;
import app.chart.renderer.AreaRenderer;
import app.chart.renderer.BaselineBarRenderer;
import app.chart.renderer.CandleRenderer;
import app.chart.renderer.ChartRenderer;
import app.chart.renderer.EmptyRenderer;
import app.chart.renderer.RangeBarRenderer;
import app.chart.renderer.RangeRenderer;
import app.chart.renderer.RangeValue;
import app.chart.renderer.ScatterRenderer;
import app.chart.renderer.StripeRenderer;
import app.chart.renderer.VerticalLineRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 类似于建造者模式，对象创建功能在这里实现，这里对图表基础元素做一次整理。
 */

public class KIndElementCreator {
    /**
     * Titles that build looks for among the rows of the 买卖频谱 indicator, to pair its buy row and
     * sell row into one band.
     */
    public static final String NAME_IND_MMPP_BUYLINE = "买线";
    public static final String NAME_IND_MMPP_SELLLINE = "卖线";

    /**
     * Keys handed to setKey that tag each renderer with the layer it belongs to; RangeRenderer
     * rows may instead get the literal key "range".
     */
    public static final String GROUP_KPRICE = "kprice";//k线价格层
    public static final String GROUP_IND = "groupind";//主指标层
    public static final String GROUP_IND_SUB = "groupind_sub";//副指标层
    public static final String GROUP_KOVERLAY = "kOverLay";//overlay层

    private Context context;
    private KlineSnapshot kIndData;
    /**
     * These three public lists are the output of build; they start empty and build only appends to
     * them, so a second build on the same instance adds a second set of renderers.
     */
    public List<ChartRenderer> lstElemK = new ArrayList<>();//k线层
    public List<ChartRenderer> lstElemInd = new ArrayList<>();//主指标（group）层
    public List<ChartRenderer> lstElemSubInd = new ArrayList<>();//副指标层
    private CandleRenderer elemKline;
    private MarkerRenderer elementCL;
    private IconMarkPainter elementSimulateBS;
    private boolean isShowMA = true;
    private boolean isShowQK = false;
    private boolean isShowBs = false;
    private boolean isShowSubInd = false;
    /**
     * Maps a group id to the indicator name shown there: key 1 is compared for the main layer and
     * key 2 for the sub layer. build reads it without a null check whenever there are indicator
     * lines, so it must be set first.
     */
    private SparseArray<String> currentInd;
    /**
     * Assigned to most renderers created in build, so they all map values through one viewport.
     */
    private Viewport kCoorSpec;
    private boolean isShowMinMax;
    private LabelFormatter priceFormatter;
    /**
     * Right margin handed to the price and overlay candle renderers; setBsMask sets it to 30 or
     * -1.
     */
    private int bsMaskCount;
    private MarkerRenderer.MarkerData clData;
    /**
     * Read only inside build, so changing it later does not add or remove the simulated buy/sell
     * marker painter.
     */
    private boolean isSHowSimulateBS = true;//是否显示模拟买卖点
    private boolean isShowLthyIndBg = false;

    /**
     * The owned rectangles are changed in place by setLayerRect; kRect, indRect and subIndRect are
     * passed to a shape-19 background painter.
     */
    private RectF kRect = new RectF();//多layer显示时，k线所在区域
    private RectF indRect = new RectF();//主指标所在区域
    private RectF subIndRect = new RectF();//副指标所在区域
    private RectF timeRect = new RectF();//时间标签所在区域

    public KIndElementCreator(Context context) {
        this.context = context;
    }

    /**
     * Adds a second candle renderer for kIndData.extraCandles at the end of lstElemK. It uses the
     * same icons, sizes and colours as the main candles, but with an outline and the kOverlay key.
     */
    private void buildKOverlay() {
        // No overlay renderer is added when the extra list is null or empty.
        if (CollectionUtils.isEmpty(kIndData.extraCandles)) {
            return;
        }

        CandleRenderer candle = new CandleRenderer(context)
                .setBuyIconRes(2131231545)
                .setSellIconRes(2131231547)
                .setMarkerHeight(
                        ResUtil.getRDimensionPixelSize(2131166788))
                .setBarWidth(
                        ResUtil.getRDimensionPixelSize(2131166599))
                .setColors(new int[]{
                        ThemeUtil.getTheme().z,
                        ThemeUtil.getTheme().z,
                        ThemeUtil.getTheme().candleFallColor,
                        ThemeUtil.getTheme().candleFallColor,
                        ThemeUtil.getTheme().B,
                        ThemeUtil.getTheme().B});
        candle.setTitle("kOverlay");
        candle.setKey(GROUP_KOVERLAY);
        candle.showSignals = isShowBs;
        candle.showOutline = true;
        // Shares the margin and viewport with the main candles, so the overlay candles line up
        // with them bar for bar.
        candle.rightMargin = bsMaskCount;
        candle.viewport = kCoorSpec;

        for (ColumnarAtom kIndDatum : kIndData.extraCandles) {
            // A null atom becomes a null entry rather than being skipped, so entry index i still
            // matches bar i of the main series.
            if (kIndDatum == null) {
                candle.entries.add(null);
                continue;
            }
            CandleRenderer.Candle tempK = new CandleRenderer.Candle();
            tempK.high = kIndDatum.mHigh;
            tempK.open = kIndDatum.mOpen;
            tempK.low = kIndDatum.mLow;
            tempK.close = kIndDatum.mClose;
            tempK.volume = kIndDatum.mAmount;
            tempK.count = kIndDatum.mVolume;
            tempK.amount = kIndDatum.mShares;
            tempK.signal = kIndDatum.mBSFlag;
            tempK.reserved = kIndDatum.mTime;
            candle.entries.add(tempK);
        }
        lstElemK.add(candle);
    }

    /**
     * Needs kIndData to be set, or it returns with nothing built. The candle renderer and its
     * decorations come first, then one renderer per indicator row, then the min/max labels and the
     * overlay candles. Flags and setters read here (show MA, QK, BS, sub indicator, simulated BS,
     * CL data, margin, viewport, rects) must be set before this call.
     */
    public KIndElementCreator build() {
        if (kIndData == null) {
            return this;
        }

        // The main price candles; the same configuration is repeated below for a copy that is only
        // used as a template for cloning.
        elemKline = new CandleRenderer(context)
                .setBuyIconRes(2131231545)
                .setSellIconRes(2131231547)
                .setMarkerHeight(
                        ResUtil.getRDimensionPixelSize(2131166788))
                .setBarWidth(
                        ResUtil.getRDimensionPixelSize(2131166599))
                .setColors(new int[]{
                        ThemeUtil.getTheme().z,
                        ThemeUtil.getTheme().z,
                        ThemeUtil.getTheme().candleFallColor,
                        ThemeUtil.getTheme().candleFallColor,
                        ThemeUtil.getTheme().B,
                        ThemeUtil.getTheme().B});

        //副窗口内copy 主图数据
        CandleRenderer tempElemKline = new CandleRenderer(context)
                .setBuyIconRes(2131231545)
                .setSellIconRes(2131231547)
                .setMarkerHeight(
                        ResUtil.getRDimensionPixelSize(2131166788))
                .setBarWidth(
                        ResUtil.getRDimensionPixelSize(2131166599))
                .setColors(new int[]{
                        ThemeUtil.getTheme().z,
                        ThemeUtil.getTheme().z,
                        ThemeUtil.getTheme().candleFallColor,
                        ThemeUtil.getTheme().candleFallColor,
                        ThemeUtil.getTheme().B,
                        ThemeUtil.getTheme().B});

        // tempElemKline gets none of these settings, so clones made from it carry no key until one
        // is set on the clone.
        elemKline.setKey(GROUP_KPRICE);
        elemKline.showSignals = isShowBs;
        elemKline.rightMargin = bsMaskCount;
        elemKline.viewport = kCoorSpec;

        // The band painter is added before the candles and reads them from elemKline.
        if (isShowQK) {
            RangeBandPainter bandPainter = new RangeBandPainter(context).setModel(elemKline);
            lstElemK.add(bandPainter);
        }
        lstElemK.add(elemKline);

        // With no CL data, elementCL is reset to null so getElementCL does not return a marker
        // from an earlier build.
        if (clData != null) {
            elementCL = new MarkerRenderer(context).setData(elemKline);
            elementCL.viewport = kCoorSpec;
            elementCL.setKey(GROUP_KPRICE);

            elementCL.entries.add(clData);
            lstElemK.add(elementCL);
        } else {
            elementCL = null;
        }

        // elementSimulateBS is created here, so setSimulateBSData only reaches a painter when it
        // is called after build.
        if (isSHowSimulateBS) {
            elementSimulateBS = new IconMarkPainter(context).setModel(elemKline);
            elementSimulateBS.setKey(GROUP_KPRICE);
            elementSimulateBS.viewport = kCoorSpec;
            lstElemK.add(elementSimulateBS);
        } else {
            elementSimulateBS = null;
        }

        // Each atom is converted once and the same Candle object goes into both the main renderer
        // and the template, so both lists hold the same objects in the same order.
        if (kIndData.candles != null && kIndData.candles.size() > 0) {
            for (int i = 0; i < kIndData.candles.size(); i++) {
                ColumnarAtom kIndDatum = kIndData.candles.get(i);
                CandleRenderer.Candle tempK = new CandleRenderer.Candle();
                tempK.high = kIndDatum.mHigh;
                tempK.open = kIndDatum.mOpen;
                tempK.low = kIndDatum.mLow;
                tempK.close = kIndDatum.mClose;
                tempK.volume = kIndDatum.mAmount;
                tempK.count = kIndDatum.mVolume;
                tempK.amount = kIndDatum.mShares;
                tempK.signal = kIndDatum.mBSFlag;
                tempK.reserved = kIndDatum.mTime;

                elemKline.entries.add(tempK);
                tempElemKline.entries.add(tempK);
            }
        }

        // With no indicator lines build ends here, so neither the min/max label renderer nor the
        // overlay candles get added.
        if (kIndData.indicatorLines == null || kIndData.indicatorLines.size() == 0) {
            return this;
        }

        int idxAreaColor;
        int clr;
        ChartRenderer indRender;
        // Each map entry is one indicator name with its rows; one indicator can produce several
        // renderers.
        for (Map.Entry<String, List<IndicatorData>> kvInd : kIndData.indicatorLines.entrySet()) {
            String indName = kvInd.getKey();

            List<IndicatorData> lstInd = kvInd.getValue();

            if (lstInd == null || lstInd.size() == 0) {
                continue;
            }
            //一个指标可以能包含多个图元
            idxAreaColor = 0;
            // idxAreaColor counts AreaRenderer rows within one indicator only: the first area row
            // asks the theme for colour index 0, the next for 1, and so on.
            for (int i = 0; i < lstInd.size(); i++) {
                IndicatorData ind = lstInd.get(i);

                // A shape number with no case in createElemByShape gives null and that row is
                // skipped, with no other trace.
                indRender = createElemByShape(ind.rowCount);
                if (indRender == null) {
                    continue;
                }
                indRender.setSubtitle(indName);
                indRender.viewport = kCoorSpec;
                if (indRender instanceof AreaRenderer) {
                    clr = ThemeUtil.getTheme().getIndicatorLineColor(indName, ind.title, idxAreaColor);
                    idxAreaColor++;
                } else {
                    // Rows that are not areas ask with Integer.MAX_VALUE as the index, and a
                    // result of Integer.MIN_VALUE falls back to the theme's t colour.
                    clr = ThemeUtil.getTheme().getIndicatorLineColor(indName, ind.title, Integer.MAX_VALUE);
                    if (clr == Integer.MIN_VALUE) {
                        clr = ThemeUtil.getTheme().t;
                    }
                }
                indRender.color = clr;

                if (!TextUtils.isEmpty(ind.title)) {
                    indRender.setTitle(ind.title);
                }

                // A shape-6 row outside MA draws no data of its own. For each group in currentInd
                // whose name passes Indicator.isMasterOverlay, it adds a clone of the template
                // candles with signals and flags off. Group 2 receives a sub-layer clone and every
                // other group a main-layer clone; then continue discards the row's own renderer.
                if (ind.rowCount == 6 && !indName.equals("MA")) {
                    for (int j = 0; j < currentInd.size(); j++) {
                        int groupId = currentInd.keyAt(j);
                        String name = currentInd.valueAt(j);
                        boolean isMasterOverlay = Indicator.isMasterOverlay(name);
                        if (isMasterOverlay) {
                            try {
                                CandleRenderer indRenderer;
                                if (groupId == 2) {
                                    indRenderer = (CandleRenderer) tempElemKline.clone();
                                    indRenderer.showSignals = false;
                                    indRenderer.showFlags = false;
                                    indRenderer.setKey(GROUP_IND_SUB);
                                    lstElemSubInd.add(indRenderer);
                                } else {
                                    indRenderer = (CandleRenderer) tempElemKline.clone();
                                    indRenderer.showSignals = false;
                                    indRenderer.showFlags = false;
                                    indRenderer.setKey(GROUP_IND);
                                    lstElemInd.add(indRenderer);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    // Skips the placement below, so this row's renderer never reaches any list.
                    continue;
                }
                // For the shape-20 row of 买卖频谱, the entries come from the rows titled with the buy
                // and sell constants, not from this row's values. The shorter of the two lists
                // sets the count, and if either row is missing or empty the renderer stays empty.
                if (ind.rowCount == 20 && indName.equals("买卖频谱")) {
                    IndicatorData buyLine = null;
                    IndicatorData sellLine = null;
                    for (IndicatorData ida : lstInd) {
                        if (ida.title.equals(NAME_IND_MMPP_BUYLINE)) {
                            buyLine = ida;
                        } else if (ida.title.equals(NAME_IND_MMPP_SELLLINE)) {
                            sellLine = ida;
                        }
                    }
                    if (buyLine != null && sellLine != null && Util.isNotEmpty(buyLine.values) && Util.isNotEmpty(sellLine.values)) {
                        for (int idxInd = 0; idxInd < buyLine.values.size() && idxInd < sellLine.values.size(); idxInd++) {
                            float fHighData = buyLine.values.get(idxInd);
                            float fLowData = sellLine.values.get(idxInd);

                            // Each bar becomes a band from the lower to the higher value, with a
                            // direction of 1 when buy is above sell and -1 otherwise. For example,
                            // buy 12.5 and sell 10 give (1, 12.5, 10), while buy 8 and sell 9 give
                            // (-1, 9, 8).
                            indRender.entries.add(new RangeEntry(fHighData > fLowData ? 1 : -1, Math.max(fHighData, fLowData), Math.min(fHighData, fLowData)));
                        }
                    }
                } else {
                    if (ind.values != null && ind.values.size() > 0) {
                        for (int cnt = 0; cnt < ind.values.size(); cnt++) {
                            float value = ind.values.get(cnt);
                            int color;
                            // A label at the same index picks the colour when one exists;
                            // otherwise the value itself is passed to getZDPColor.
                            if (ind.labels != null && cnt < ind.labels.size()) {
                                color = ColorUtils.getZDPColor(ind.labels.get(cnt));
                            } else {
                                color = ColorUtils.getZDPColor(value);
                            }

                            if (indRender instanceof RangeBarRenderer) {
                                // For shape 16, a zero value leaves a null gap. Any other value
                                // becomes a fixed-height bar from value to value + 4, in theme
                                // colour z when positive and B when negative; a value of 3 gives
                                // the range 3 to 7.
                                if (ind.rowCount == 16) {
                                    if (value == 0f) {
                                        indRender.entries.add(null);
                                    } else {
                                        indRender.entries.add(new RangeEntry(value > 0 ? ThemeUtil.getTheme().z : ThemeUtil.getTheme().B, value, value + 4));
                                    }
                                } else {
                                    // Bars for 黄金回踩 use the theme line colour at index 0 and are
                                    // added with setVisible(false). Other bars run from the value
                                    // down to 0 in the per-value colour.
                                    if (indName.equals("黄金回踩")) {
                                        indRender.entries.add(new RangeEntry(ThemeUtil.getTheme().getIndicatorLineColor(indName, ind.title, 0), value, 0).setVisible(false));
                                    } else {
                                        indRender.entries.add(new RangeEntry(color, value, 0));
                                    }
                                }
                            } else if (indRender instanceof StripeRenderer) {
                                // The two stripe colours are set again for every value, which has
                                // the same effect as setting them once.
                                StripeRenderer tempRender = (StripeRenderer) indRender;
                                tempRender.setColorA(ThemeUtil.getTheme().z);
                                tempRender.setColorB(0xFFE871E9);

                                // 取形状为0的数据决定颜色
                                IndicatorData tempInd = null;
                                // The colour comes from the first row in the same indicator whose
                                // shape is 0, read at the same index cnt.
                                for (IndicatorData indicatorData : lstInd) {
                                    if (indicatorData.rowCount == 0) {
                                        tempInd = indicatorData;
                                        break;
                                    }
                                }

                                // 防止数据对不上会崩溃
                                if (tempInd.values.size() > cnt) {
                                    // The value is truncated to int. Values of -1, 0 or 1 go
                                    // through getZDPColor; any other value is used directly as the
                                    // colour. When the shape-0 row is shorter than cnt, the
                                    // per-value colour from above is kept.
                                    int tempColor = tempInd.values.get(cnt).intValue();
                                    if (tempColor == 0 || tempColor == -1 || tempColor == 1)
                                        tempColor = ColorUtils.getZDPColor(tempColor);

                                    color = tempColor;
                                }

                                RangeEntry en = new RangeEntry(color, value, 0);
                                indRender.entries.add(en);

                            } else if (indRender instanceof BaselineBarRenderer) {
                                // Baseline bars take the raw float and no colour.
                                indRender.entries.add(value);
                            } else if (indRender instanceof VerticalLineRenderer) {
                                indRender.entries.add(new RangeEntry(color, value, 0));
                            } else if (indRender instanceof ScatterRenderer) {
                                indRender.entries.add(new DataEntry(value, color));
                            } else if (indRender instanceof RangeRenderer) {
                                // This key is set again for every value. A later setKey(GROUP_IND)
                                // still replaces it when the indicator is the main one.
                                indRender.setKey("range");
                                indRender.entries.add(
                                        new RangeValue(
                                                value,
                                                0,
                                                ThemeUtil.getTheme().getIndicatorLineColor(indName, ind.title, 0)));
                            } else {
                                // Line-type renderers take the plain float; a value equal to this
                                // constant is stored as null instead.
                                indRender.entries.add(value == -9.223372E18F ? null : value);
                            }
                        }
                    }
                }

                //k线蜡烛添加 MA线
                if (indName.equals("MA")) {
                    // MA rows go on the price layer, and setShowMA decides only whether they draw,
                    // not whether they are added.
                    indRender.setKey(GROUP_KPRICE);
                    indRender.setDrawing(isShowMA);
                    lstElemK.add(indRender);
                } else if (ind.rowCount == 19 && indRender instanceof BarRegionPainter) {
                    // 设置背景绘制区域
                    BarRegionPainter bar = (BarRegionPainter) indRender;
                    // A shape-19 background gets kRect as its clip and the indicator and
                    // sub-indicator rectangles as its two segments, in that order.
                    bar.setClipRect(kRect);
                    ArrayList<RectF> rects = new ArrayList<>(2);
                    rects.add(indRect);
                    rects.add(subIndRect);
                    bar.setSegments(rects);
                    indRender.setDrawing(isShowLthyIndBg);
                    // Inserted at index 0, so it comes before the candles and every renderer added
                    // to lstElemK so far.
                    lstElemK.add(0, bar);
                } else {
                    ChartRenderer indRenderSub = null;
                    //主副指标对比加入elements（lstElemInd、lstElemSubInd）
                    if (isShowSubInd && indName.equals(currentInd.get(2))) {
                        // The sub copy is cloned after the entries are filled and before the main
                        // key is set, so it keeps GROUP_IND_SUB. A failed clone is ignored and
                        // simply leaves no sub copy.
                        try {
                            indRenderSub = (ChartRenderer) indRender.clone();
                            lstElemSubInd.add(indRenderSub);
                            indRenderSub.setKey(GROUP_IND_SUB);
                        } catch (Exception e) {
                        }
                    }

                    // A renderer whose name matches neither group stays out of every list, though
                    // it was filled.
                    if (indName.equals(currentInd.get(1))) {
                        indRender.setKey(GROUP_IND);
                        lstElemInd.add(indRender);
                    }

                    // These three indicators get fixed value ranges instead of ranges taken from
                    // data, applied to both the main renderer and its sub copy. For example, 强势区间
                    // is always scaled from 0 to 100.
                    switch (indName) {
                        case "深跌":
                            indRender.setMinMax(new float[]{0, 1});
                            if (indRenderSub != null) {
                                indRenderSub.setMinMax(new float[]{0, 1});
                            }
                            break;
                        case "强势区间":
                            indRender.setMinMax(new float[]{0, 100});
                            if (indRenderSub != null) {
                                indRenderSub.setMinMax(new float[]{0, 100});
                            }
                            break;
                        case "伏击活跃股":
                            indRender.setMinMax(new float[]{0, 2});
                            if (indRenderSub != null) {
                                indRenderSub.setMinMax(new float[]{0, 2});
                            }
                            break;
                    }
                }
            }
        }

        // The label renderer reads the price candles and formats with priceFormatter. It is added
        // after all indicator renderers, so it comes after them in lstElemK.
        if (isShowMinMax) {
            lstElemK.add(new LabelRenderer(context).setData(elemKline).setFormatter(priceFormatter));
        }

        // Runs last, so the overlay candles end up at the tail of lstElemK.
        buildKOverlay();

        return this;
    }

    /**
     * Maps an indicator row's shape number to a fresh renderer: shapes 3, 4 and 16 share
     * RangeBarRenderer, and 17 and 18 share AreaLinePainter, which differ only in the fromEnd
     * flag. Any number without a case returns null. The shape number is also passed to setAxis, so
     * renderers of the same class can still tell their shapes apart.
     */
    private ChartRenderer createElemByShape(int shape) {
        ChartRenderer chartRenderer = null;
        switch (shape) {
            case 0:
                chartRenderer = new EmptyRenderer(context);
                break;
            case 1:
                chartRenderer = new AreaRenderer(context);
                break;
            case 2:
                chartRenderer = new ScatterRenderer(context);
                break;
            case 3:
            case 4:
                chartRenderer = new RangeBarRenderer(context);
                break;
            case 5:
                chartRenderer = new VerticalLineRenderer(context);
                break;
            case 6:
                chartRenderer = new CandleRenderer(context);
                break;
            case 13:
                chartRenderer = new RangeRenderer(context);
                break;
            case 16:
                chartRenderer = new RangeBarRenderer(context);
                break;
            case 11:
                chartRenderer = new StripeRenderer(context);
                break;
            case 18: {
                AreaLinePainter painter = new AreaLinePainter(context);
                chartRenderer = painter;
                painter.setFromEnd(false);
                break;
            }
            case 17: {
                AreaLinePainter painter = new AreaLinePainter(context);
                chartRenderer = painter;
                painter.setFromEnd(true);
                break;
            }
            case 19:
                chartRenderer = new BarRegionPainter(context);
                break;
            case 20:
                chartRenderer = new BandRenderer(context);
                break;
            case 21:
                chartRenderer = new BaselineBarRenderer(context);
                break;
        }

        if (chartRenderer != null) {
            chartRenderer.setAxis(shape);
        }

        return chartRenderer;
    }

    public KIndElementCreator setkCoorSpec(Viewport kCoorSpec) {
        this.kCoorSpec = kCoorSpec;
        return this;
    }

    /**
     * Only stores the snapshot; nothing is converted until build runs.
     */
    public KIndElementCreator setKIndData(KlineSnapshot kIndData) {
        this.kIndData = kIndData;
        return this;
    }

    public KIndElementCreator setShowMinMax(boolean showMinMax) {
        isShowMinMax = showMinMax;
        return this;
    }

    public KIndElementCreator setPriceFormatter(LabelFormatter priceFormatter) {
        this.priceFormatter = priceFormatter;
        return this;
    }

    /**
     * Null before the first build, and also when build returned early because kIndData was null.
     */
    public CandleRenderer getElemKline() {
        return elemKline;
    }

    public KIndElementCreator setShowMA(boolean showMA) {
        isShowMA = showMA;
        return this;
    }

    public KIndElementCreator setShowQk(boolean showQK) {
        isShowQK = showQK;
        return this;
    }

    public KIndElementCreator setShowSubInd(boolean showSubInd) {
        isShowSubInd = showSubInd;
        return this;
    }

    public KIndElementCreator setCurrentInd(SparseArray<String> currentInd) {
        this.currentInd = currentInd;
        return this;
    }

    public KIndElementCreator setShowBs(boolean showBs) {
        isShowBs = showBs;
        return this;
    }

    public KIndElementCreator setBsMask(int bsMask, Goods goods) {
        // Ignores both arguments and reads isShowBs, so setShowBs must come first. With signals
        // shown and "CPX" not available the margin is 30; in every other case it is -1.
        bsMaskCount = isShowBs && !IndicatorConfig.checkIndAvailable("CPX") ? 30 : -1;
        return this;
    }

    /**
     * Null until build runs, and also when no CL data was set at that time.
     */
    public MarkerRenderer getElementCL() {
        return elementCL;
    }

    public KIndElementCreator setClData(MarkerRenderer.MarkerData clData) {
        this.clData = clData;
        return this;
    }

    public KIndElementCreator setShowSimulateBS(boolean showSimulateBS) {
        isSHowSimulateBS = showSimulateBS;
        return this;
    }

    public IconMarkPainter getElementSimulateBS() {
        return elementSimulateBS;
    }

    /**
     * Does nothing before build, or when simulated BS display was off during build, because the
     * painter is then null.
     */
    public KIndElementCreator setSimulateBSData(HashMap<Integer, List<PointData>> data) {
        if (elementSimulateBS != null) {
            elementSimulateBS.setMarkers(data);
        }
        return this;
    }

    public KIndElementCreator setShowLthyIndBg(boolean showLthyIndBg) {
        isShowLthyIndBg = showLthyIndBg;
        return this;
    }

    /**
     * Copies each non-null rectangle into the creator's own RectF with set; a null argument leaves
     * the earlier value unchanged. timeRect is stored but not read by build.
     */
    public KIndElementCreator setLayerRect(RectF kRect, RectF indRect, RectF subIndRect, RectF timeRect) {
        if (kRect != null) {
            this.kRect.set(kRect);
        }
        if (indRect != null) {
            this.indRect.set(indRect);
        }
        if (subIndRect != null) {
            this.subIndRect.set(subIndRect);
        }
        if (timeRect != null) {
            this.timeRect.set(timeRect);
        }
        return this;
    }
}

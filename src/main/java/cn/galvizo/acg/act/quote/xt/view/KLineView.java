/*
 * Draws a stock candlestick chart as one custom View built from stacked ChartComponent layers: a
 * header text row, the price area with moving averages and an optional comparison overlay, a time
 * band, and up to two indicator panes, all sharing one Viewport for scrolling and zoom. initLayers
 * builds every layer once, layoutElements gives them rectangles after layout, and setData rebuilds
 * their series from a KlineSnapshot, so data passed before the first measure is dropped. Touches
 * go first to the user drawing manager, then to the interval statistics controller, then to
 * GestureHandler, whose listener drives scrolling, scaling, taps and long-press cursor selection.
 * Cursor and key-story selection refresh the header and indicator texts and the tips layer, and
 * notify the CursorModel and KLineDataStore providers.
 */
package cn.galvizo.acg.act.quote.xt.view;

import cn.galvizo.emstock.R;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import app.chart.format.TimeLabelFormat;
import app.chart.widget.GridLayer;
import app.chart.widget.TextLabelView;
import app.chart.widget.SpanTextView;
import app.chart.widget.TimeAxisView;

import cn.galvizo.acg.act.multistock.kline.KlineSnapshot;
import cn.galvizo.acg.feedback.utils.ArrayUtils;
import cn.galvizo.acg.act.quote.xt.cursor.AutoScroller;
import cn.galvizo.acg.act.quote.xt.cursor.CursorGestureHandler;
import cn.galvizo.acg.act.quote.xt.cursor.CursorModel;
import cn.galvizo.acg.act.quote.xt.cursor.IndicatorValueResolver;
import cn.galvizo.acg.act.quote.xt.cursor.KLineDataStore;
import cn.galvizo.acg.act.quote.chart.overlay.KeyStoryLayer;
import cn.galvizo.acg.act.quote.chart.overlay.TipsLayer;
import cn.galvizo.acg.act.quote.xt.overlay2.OverlayController;
import cn.galvizo.acg.act.quote.xt.overlay.AreaLinePainter;
import cn.galvizo.acg.act.quote.xt.overlay.BandRenderer;
import cn.galvizo.acg.act.quote.xt.overlay.BarRegionPainter;
import cn.galvizo.acg.act.quote.xt.overlay.IconMarkPainter;
import cn.galvizo.acg.act.quote.xt.overlay.MarkerRenderer;
import cn.galvizo.acg.act.quote.xt.drawing.BaseDragPainter;
import cn.galvizo.acg.act.quote.xt.drawing.PaintManager;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.data.protocol.webapi.kstory.KStoryKeyDays;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.CollectionUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.KIndElementCreator;
import cn.galvizo.acg.util.QuoteUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.SafeExec;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.chart.point.PointData;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;

import app.chart.GestureHandler;
import app.chart.Viewport;
import app.chart.format.LabelFormatter;
import app.chart.model.DataEntry;
import app.chart.model.RangeEntry;
import app.chart.renderer.AreaRenderer;
import app.chart.renderer.CandleRenderer;
import app.chart.renderer.ChartRenderer;
import app.chart.renderer.RangeValue;
import chart.util.DisplayUtils;
import app.chart.view.ChartComponent;
import app.chart.view.ChartContainer;
import app.chart.view.PointerIndicator;
import app.chart.view.ValueAxis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class KLineView extends View {

    /**
     * Pixel height of the time band between the price area and the first indicator pane;
     * layoutElements places it right below the price area.
     */
    public static final int sectionGap = ResUtil.getRDimensionPixelSize(2131167575);
    /**
     * Pixel height of the header text row above the price area, and of the text row at the top of
     * each indicator pane.
     */
    public static final int axisGap = ResUtil.getRDimensionPixelSize(2131166766);
    /**
     * Amounts in dp, converted with dip2px when layers are built: labelMarginTop pads the value
     * axes at top and bottom, labelMarginEnd on their side.
     */
    public static int labelMarginTop = 5;
    public static int labelMarginEnd = 5;
    /**
     * Pixel inset kept on the left and right of every pane; topPadding is the matching inset at
     * the top and bottom of the whole view.
     */
    public static final int leftPadding = ResUtil.dip2px(4);
    public static final int topPadding = ResUtil.dip2px(2);


    /**
     * Top padding in dp of the price container, the key-story layer and the interval statistics
     * layer.
     */
    public static int textMarginTop = 8;// 文字版与layer的间隔
    /**
     * Bottom padding in dp of the same three layers; it also narrows the range in which the cursor
     * shows a price label.
     */
    public static int layerOffset = 15;
    /**
     * Top padding in dp of both indicator containers, applied at construction and again by setData
     * for ordinary indicators.
     */
    public static int axisLabelWidth = 8;
    /**
     * Bottom padding in dp of both indicator containers.
     */
    public static int bottomMargin = 2;
    public static int layerMarginLeft = 8;// 画布与layer的间隔
    /**
     * Security whose exchange and category select the price, volume and time formats; until
     * setGoods sets it, formatIndValue returns empty strings.
     */
    private Goods goods;
    //<editor-fold desc="业务界面元素">
    private int period;
    /**
     * Pane rectangles computed by layoutElements; they stay null until the first layout with a
     * nonzero width.
     */
    private RectF headerRect;
    private RectF klineRect;// k线图矩形
    private RectF dateTimeRect;
    private RectF subIndRect;// 副指标图矩形
    private RectF subIndTextRect;
    private RectF indRect;// 指标图矩形
    private RectF indTextRect;
    /**
     * Price-area container holding candles, moving averages, the overlay and user drawings;
     * setData replaces its series list each time.
     */
    public ChartContainer kLayer;
    private ChartContainer subIndLayer;
    private ChartContainer indLayer;
    private SpanTextView maTextLayer;
    private ValueAxis kPriceLayer;// k线图Y坐标
    private ValueAxis subIndYAxisLayer;//副指标画布y轴
    private ValueAxis indYAxisLayer;//指标画布Y轴
    /**
     * Grid drawn behind the price area, bounded to klineRect.
     */
    private GridLayer volBgLayer;// K线图背景网格
    //</editor-fold>
    private GridLayer subIndBgLayers[] = new GridLayer[2];
    /**
     * Touch point last passed to showCross, in view pixels; null when the cursor was selected by
     * index only.
     */
    private float[] lastCrossPoint;
    private GestureHandler gestureHelper;// 触摸事件处理
    /**
     * Single Viewport shared by every container, axis and grid, so offset and zoom stay in step
     * across all panes.
     */
    private Viewport kSpec;// k线坐标参数实例
    private SpanTextView subIndTextLayer;
    private SpanTextView indTextLayer;
    private MarkerRenderer clLayer;
    /**
     * Drawing order: onDraw walks this list from first to last, and addLayer keeps it ordered by
     * gravity.
     */
    private List<ChartComponent> layers = new ArrayList<>();
    private CursorGestureHandler scrollHelper;// 光标滑动帮助类
    private PaintManager userPaintHelper;// 画线管理类
    private OverlayController kIntervalStatisticsHelper;//区域统计管理类
    /**
     * Edge auto-scroll driver started by checkEdgeScroll; each tick shifts the chart by the given
     * bar count and redraws.
     */
    private AutoScroller scrollCallback = new AutoScroller() {
        @Override
        public void onScroll(int offset) {
            scrollToOffset(offset);
            invalidate();
        }
    };
    private TimeAxisView kDateTimeLayer;
    /**
     * Must be set before the first onDraw, which dereferences it without a null check.
     */
    private CursorModel crossProvider;// 十字光标显示数据提供者
    /**
     * -1 means no cursor; otherwise it is the bar index under the cursor.
     */
    private int crossIndex = -1;// 十字光标点击位置
    private PointerIndicator crossLayer;// 光标图层
    /**
     * Together with isKStory, decides whether layoutElements reserves the sub-indicator band.
     */
    private boolean showSubInd;// 是否显示副指标
    private KLineDataStore kStoryProvider;
    private View.OnClickListener onShowCurrFsClickListener;
    private TextLabelView indUnSupportNotice;// 指标不支持提示
    private TextLabelView subIndUnSupportNotice;// 指标不支持提示

    private boolean showBs = true;
    private boolean showMA = true;
    //<editor-fold desc="图层显隐状态">
    private HashMap<Integer, KStoryKeyDays.KeyStoryItem> kStoryItems;
    private KeyStoryLayer kStoryLayer;
    private boolean isKStory;
    private boolean showQk;
    private boolean showMinMax;
    public boolean showCl = true;
    /**
     * Last marker data given to setClData; setData passes it to the element creator only while
     * showCl is true.
     */
    private MarkerRenderer.MarkerData clData;
    //</editor-fold>
    private TipsLayer fhspLayer;
    private IconMarkPainter simulateBsLayer;// 模拟买卖点
    /**
     * Kept so it can be applied again to the new simulate layer that each setData obtains.
     */
    private HashMap<Integer, List<PointData>> elementSimulateBs;
    private ScaleListener onPosChangeListener;// 滑动选中k线监听

    /**
     * True when the latest ACTION_DOWN landed in the box around both indicator panes; horizontal
     * drags then become indicator swipes instead of scrolling.
     */
    private boolean touchOnKLine;
    private String customCrossLabel;// 自定义光标垂直方向标签

    private OnLayerRectListener layerRectListener;

    /**
     * Indicator names by pane: key 1 is the lower main indicator pane (indRect), key 2 the
     * sub-indicator pane (subIndRect).
     */
    private SparseArray<String> indNames = new SparseArray<>();
    private OnIndSwipeListener onIndSwipeListener;
    private boolean showLthyIndBg = false;
    //画笔显隐状态
    private boolean showPaintLine = true;
    private DoubleTapListener doubleTapCallback;
    /**
     * Responds to selectedTime changes on the story provider, but acts only right after a data
     * reset flagged by isDataReset; the flag is cleared first, so later selections from the
     * provider do not scroll again.
     */
    private Observable.OnPropertyChangedCallback propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            if (kStoryLayer != null && kStoryLayer.isVisible() && kStoryProvider != null) {
                if (kStoryProvider.isDataReset) {//同步数据重置后状态
                    kStoryProvider.isDataReset = false;
                    // -1 means no time is selected; the reset flag stays consumed in that case.
                    if (kStoryProvider.selectedTime.get() != -1) {
                        boolean find = false;
                        int selectedTime = kStoryProvider.selectedTime.get();
                        // Linear search for the bar whose time equals the selected time; the first
                        // match is scrolled into view with animation and then selected.
                        for (int j = 0; j < kStoryProvider.getAtoms().size(); j++) {
                            if (selectedTime == kStoryProvider.getAtoms().get(j).mTime) {
                                scrollToIndex(j, true);
                                selectKStoryIndex(j);
                                find = true;
                                break;
                            }
                        }

                        // No bar in the new data has the selected time, so the cursor and text
                        // rows go back to their cleared state.
                        if (!find) {
                            hideCross();
                        }
                        invalidate();
                    }
                }
            }
        }
    };

    /**
     * Seeds pane 1 with the volume indicator name before the layers are built, so its axis formats
     * volume until setInd replaces the map.
     */
    public KLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        indNames.put(1, "成交量");
        initLayers();
    }

    public KLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        indNames.put(1, "成交量");
        initLayers();
    }

    /**
     * Applies an absolute pixel offset to all three containers and informs the cursor helper; the
     * gesture helper's stored offset is not changed here.
     */
    private void setScrollOffset(int offset) {
        kLayer.setOffset(offset);
        indLayer.setOffset(offset);
        subIndLayer.setOffset(offset);
        scrollHelper.onDrag(offset);
    }

    /**
     * Animates a scroll by a bar count over 250 ms. Bars become pixels through zoom times scaleX,
     * and the target is clamped between kSpec.offsetX and 0, so offsets never become positive.
     * Example: raw offset -100, 2 bars, zoom 1, scaleX 5 give target -110, so the scroller moves
     * by -10; computeScroll advances it frame by frame.
     */
    private void animateScrollBy(int offset) {

        float rawOffset = gestureHelper.getOffset();

        float tempOffset = Math.min(rawOffset - offset * kSpec.getZoom() * kSpec.scaleX, 0);// Zoom和scaleX用来换算屏幕长度代表缩放后的长度
        tempOffset = Math.max(tempOffset, kSpec.offsetX);

        offset = (int) (tempOffset - rawOffset);

        gestureHelper.scroller.startScroll((int) rawOffset, 0, offset, 0, 250);

    }

    /**
     * Uses the same clamp as animateScrollBy but jumps at once; the result is also written back to
     * the gesture helper so the next drag continues from it. Example: raw offset -20, offset -10
     * bars, zoom 1, scaleX 5 give -20 + 50 = 30, clamped to 0.
     */
    private void scrollToOffset(int offset) {
        float rawOffset = gestureHelper.getOffset();

        float tempOffset = Math.min(rawOffset - offset * kSpec.getZoom() * kSpec.scaleX, 0);// Zoom和scaleX用来换算屏幕长度代表缩放后的长度
        tempOffset = Math.max(tempOffset, kSpec.offsetX);


        offset = (int) tempOffset;

        setScrollOffset(offset);
        gestureHelper.setOffsetRaw(offset);
    }

    /**
     * Volume and turnover indicators ("成交量", "成交额") have their own formatters; any other name,
     * null included, is formatted as a price of the current goods. inYAxis is only passed on to
     * the price formatter.
     */
    private String formatIndValue(String indicator, float value, boolean inYAxis) {

        if (goods == null) {
            return "";
        }

        if ("成交量".equals(indicator)) {
            return QuoteUtil.formatFocusVolume(value, goods.exchange, goods.category);
        } else if ("成交额".equals(indicator)) {
            return QuoteUtil.formatFocusAmount(value);
        }

        return QuoteUtil.formatFocusPrice(value, goods.exchange, goods.category, inYAxis);
    }

    /**
     * Returns an up or down arrow for the change from pre to cur, or an empty string when pre is
     * not a Float, is NaN, or equals cur. Example: pre 1.50 and cur 1.72 give "↑".
     */
    private String trendArrow(Object pre, float cur) {
        String arrow = "";
        if (pre instanceof Float && !Float.isNaN((Float) pre)) {
            float diff = cur - (Float) pre;
            if (diff != 0) {
                arrow = diff > 0 ? "↑" : "↓";
            }
        }
        return arrow;
    }

    /**
     * Reduces an entry of any supported series to one number: a range entry gives its low and a
     * candle its close. Null or an unknown type gives 0.
     */
    private float toFloatValue(Object cur) {
        float v = 0;
        if (cur instanceof Float) {
            v = (float) cur;
        } else if (cur instanceof RangeEntry) {
            v = ((RangeEntry) cur).low;
        } else if (cur instanceof CandleRenderer.Candle) {
            v = ((CandleRenderer.Candle) cur).close;
        } else if (cur instanceof DataEntry) {
            v = ((DataEntry) cur).value;
        } else if (cur instanceof RangeValue) {
            v = ((RangeValue) cur).getValue();
        }
        return v;
    }

    /**
     * Creates the viewport, the gesture handling and every layer, registering each through
     * addLayer, which places it by gravity.
     */
    private void initLayers() {
        float lineWidth = DisplayUtils.dp2px(getContext(), 1);
        float kLineWidth = DisplayUtils.dp2px(getContext(), 5);
        // Lower limit for setMinRange is a 400th of the screen width, e.g. 2.7 px on a 1080 px
        // wide screen; the upper limit is 20 dp.
        float minBarWidth = DataModule.SCREEN_WIDTH / 400f;
        kSpec = new Viewport()
                .setScaleX(kLineWidth)
                .setMaxRange(DisplayUtils.dp2px(getContext(), 20))
                .setMinRange(minBarWidth)
                .setScaleY(lineWidth)
                .setBarGap(lineWidth * 2f)
                .setZoom(1);

        // On API 16 and older the view draws through a software layer.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        scrollHelper = new CursorGestureHandler(kSpec);
        gestureHelper = new GestureHandler(this);
        gestureHelper.setViewport(kSpec);
        // lastPos and scrolling hold the swipe detection state across the onOffsetChanged calls of
        // one drag.
        gestureHelper.setListener(new GestureHandler.Listener() {
            Integer lastPos = null;
            boolean scrolling = false;

            @Override
            public void onScaleChanged(float f) {
                applyScale(f);
            }

            @Override
            public void onOffsetChanged(int offset) {

                // Drags that began on the indicator panes report a direction once instead of
                // scrolling. The first offset is only recorded; the next different one gives dir =
                // diff / |diff|, e.g. lastPos 100 and offset 112 give 1, and scrolling then blocks
                // further reports.
                if (touchOnKLine && onIndSwipeListener != null) {
                    if (!scrolling) {
                        if (lastPos == null) {
                            lastPos = offset;
                            return;
                        }
                        int diff = offset - lastPos;
                        if (diff != 0) {
                            int dir = diff / Math.abs(diff);
                            onIndSwipeListener.onIndSwipe(dir);
                            scrolling = true;
                        }
                    }

                    return;
                }

                // Ordinary scroll: swipe state and cursor are cleared, then all panes move to the
                // new offset.
                scrolling = false;
                lastPos = null;
                selectCross(-1);
                setScrollOffset(offset);
                Log.v("tag", "onScroll" + offset);
            }

            @Override
            protected void onTouchEnd(MotionEvent ev) {
                super.onTouchEnd(ev);
                // Stops any edge auto-scroll started while a long press was dragging.
                scrollCallback.stop(true);
            }

            @Override
            public void onSingleTap(MotionEvent event) {
                // Tap handlers run in this order and the first that returns true ends the tap;
                // handleClTap returns false in both of its branches, so a tap on the marker label
                // goes on to the next handlers.
                if (handleClTap(event)) return;// 点击清除机构线按钮
                if (handleSubIndTextTap(event)) return;// 点击指标文字
                if (handleIndTextTap(event)) return;// 点击指标文字
                if (handleCurrFsTap(event)) return;// 点击分时K线


                // Maps the tap to a bar index; in key-story mode a tap on the candles selects that
                // bar, otherwise any tap dismisses a shown cursor.
                float[] point = new float[]{event.getX(), event.getY()};
                CandleRenderer kPrice = getKPriceSeries();
                if (kPrice == null) return;
                int index = kPrice.findIndexAt(point);
                if (kStoryLayer != null && kStoryLayer.isVisible()) {// k线故事图
                    if (handleKStoryTap(event)) return;// 点击K线故事图标
                    if (index >= 0) {
                        selectKStoryIndex(index);
                    }
                    invalidate();
                    return;
                }

                if (crossLayer.isVisible() && crossIndex != -1) {// 显示光标的情况
                    selectCross(-1);// 取消光标
                }
                invalidate();
            }

            @Override
            public void onDoubleTap2(MotionEvent event) {
                if (doubleTapCallback != null) {
                    doubleTapCallback.onDoubleTap(event);
                }
            }

            // A long press selects the bar under the finger. The cursor follows only while the
            // interval statistics layer is hidden and the cross layer is visible; near or beyond
            // the price area's edges auto-scroll starts and redraws by itself, so invalidate runs
            // only otherwise.
            @Override
            public void onLongPressAt(float x, float y) {
                Log.v("tag", "onLongPress" + x + "," + y);
                if (CollectionUtils.isEmpty(kLayer.getSeries())) return;

                float[] point = new float[]{x, y};
                CandleRenderer kPrice = getKPriceSeries();
                if (kPrice == null) return;
                int lastIndex = kPrice.findIndexAt(point);
                if (lastIndex < 0) return;
                if (null != onPosChangeListener) {
                    onPosChangeListener.onScale(lastIndex);
                }
                boolean showPaint = getKIntervalStatisticsHelper().getLayer().isVisible();// 区间统计图层是否显示
                if (!showPaint && crossLayer.isVisible()) {
                    showCross(lastIndex, new float[]{point[0], y});
                }
                if (kStoryLayer != null && kStoryLayer.isVisible()) {
                    selectKStoryIndex(lastIndex);
                }
                if (!checkEdgeScroll(x)) {
                    invalidate();
                }
            }
        });

        // Grids are registered first, then the header text row, the price container and the price
        // axis.
        initIndLayers();
        maTextLayer = new SpanTextView(getContext());
        maTextLayer.setName("maTextLayer");
        // Header colours: the primary text colour for the "MA" title, then the theme's
        // moving-average colours.
        maTextLayer.setValueColors(ArrayUtils.concat(new int[]{ThemeUtil.getTheme().textColorPrimary}, ThemeUtil.getTheme().maLineColors));
        maTextLayer.setLeftPadding(DisplayUtils.dp2px(getContext(), 3));
        maTextLayer.setTextSize(DisplayUtils.dp2px(getContext(), 10));
        addLayer(maTextLayer);

        kPriceLayer = new ValueAxis(getContext());
        kPriceLayer.setTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));
        kPriceLayer.setTextGravity(1048576);
        kPriceLayer.setUnit("kprice");
        kPriceLayer.setColorMapper(value -> ThemeUtil.getTheme().textColorSecondary);
        kPriceLayer.setTextSize(ResUtil.getRDimensionPixelSize(2131167631));
        kPriceLayer.setViewport(kSpec);
        kPriceLayer.setTopPadding(ResUtil.dip2px(labelMarginTop));
        kPriceLayer.setBottomPadding(ResUtil.dip2px(labelMarginTop));
        kPriceLayer.setLeftPadding(ResUtil.dip2px(labelMarginEnd));
        // While a comparison overlay is drawn, price labels show percent change instead. The base
        // is the close of the bar before the first visible one, or the first bar's open; the
        // change is scaled by 10000, e.g. base 10.00 and value 10.25 give 250, which
        // DataUtils.formatZDF turns into text.
        kPriceLayer.setLabelFormatter(new LabelFormatter() {
            @Override
            public String format(float value) {
                ChartRenderer kOverlay = getKOverlaySeries();
                if (kOverlay != null && kOverlay.isDrawing()) {// 显示对比商品的涨幅
                    ChartRenderer kPrice = getKPriceSeries();
                    float open;
                    if (kPrice.viewport.getFirstIndex() > 0) {
                        open = ((CandleRenderer.Candle) kPrice.getEntry(kPrice.viewport.getFirstIndex() - 1)).close;
                    } else {
                        open = ((CandleRenderer.Candle) kPrice.getEntry(0)).open;
                    }
                    int zdf = Math.round((value - open) / open * 10000);
                    return DataUtils.formatZDF(zdf);
                } else {
                    return formatPriceLabel(value);
                }
            }
        });

        kLayer = new ChartContainer(getContext());
        kLayer.setRightAligned(false);
        kLayer.setViewport(kSpec);
        kLayer.setName("klayer");
        kLayer.setRightPadding(ResUtil.dip2px(layerMarginLeft));
        kLayer.setTopPadding(ResUtil.dip2px(textMarginTop));
        kLayer.setBottomPadding(ResUtil.dip2px(layerOffset));
        // On each data pass of the price container, the overlay is rescaled so price and overlay
        // share one percent range.
        kLayer.setDataListener(data -> normalizeOverlaySafe(data));
        addLayer(kLayer);
        addLayer(kPriceLayer);

        // Sub-pane value axis, placed at the right edge of subIndRect by layoutElements, with two
        // ticks and labels formatted for the indicator under key 2.
        subIndYAxisLayer = new ValueAxis(getContext());
        subIndYAxisLayer.setTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));
        subIndYAxisLayer.setName("indVolYAxisLayer");
        subIndYAxisLayer.setUnit("groupind_sub");
        subIndYAxisLayer.setTickCount(2);
        subIndYAxisLayer.setShowLastLabel(false);
        subIndYAxisLayer.setTextGravity(65536);
        subIndYAxisLayer.setViewport(kSpec);
        subIndYAxisLayer.setLabelFormatter(value -> formatSubIndYAxis(value));
        subIndYAxisLayer.setColorMapper(value -> ThemeUtil.getTheme().textColorTertiary);
        subIndYAxisLayer.setTextSize(ResUtil.getRDimensionPixelSize(2131167631));
        subIndYAxisLayer.setTopPadding(ResUtil.dip2px(labelMarginTop));
        subIndYAxisLayer.setBottomPadding(ResUtil.dip2px(labelMarginTop));
        subIndYAxisLayer.setRightPadding(ResUtil.dip2px(labelMarginEnd));

        subIndLayer = new ChartContainer(getContext());
        subIndLayer.setRightAligned(false);
        subIndLayer.setViewport(kSpec);
        subIndLayer.setRightPadding(ResUtil.dip2px(layerMarginLeft));
        subIndLayer.setTopPadding(ResUtil.dip2px(axisLabelWidth));
        subIndLayer.setBottomPadding(ResUtil.dip2px(bottomMargin));

        subIndTextLayer = new SpanTextView(getContext());
        subIndTextLayer.setName("indVolTextLayer");
        subIndTextLayer.setPadding(2);
        subIndTextLayer.setTextSize(ResUtil.getRDimensionPixelSize(2131167631));

        // Notice drawn over a pane whose indicator cannot be shown; it starts hidden and is
        // switched by setIndUnsupportedNotice and setShowSubInd.
        subIndUnSupportNotice = new TextLabelView(getContext());
        subIndUnSupportNotice.setName("indUnSupportNotice");
        subIndUnSupportNotice.setGravity(4352);
        subIndUnSupportNotice.setTextSize(ResUtil.getRDimensionPixelSize(2131167632));
        subIndUnSupportNotice.setTextColor(ThemeUtil.getTheme().textColorSecondary);
        subIndUnSupportNotice.setText(ResUtil.getRString(R.string.nonsupport_ind));
        subIndUnSupportNotice.setVisible(false);

        addLayer(subIndLayer);
        addLayer(subIndYAxisLayer);
        addLayer(subIndTextLayer);
        addLayer(subIndUnSupportNotice);

        // Main indicator pane axis, formatted for the indicator under key 1.
        indYAxisLayer = new ValueAxis(getContext());
        indYAxisLayer.setTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));
        indYAxisLayer.setName("indYAxisLayer");
        indYAxisLayer.setUnit("groupind");
        indYAxisLayer.setTickCount(2);
        indYAxisLayer.setShowLastLabel(false);
        indYAxisLayer.setTextGravity(65536);
        indYAxisLayer.setViewport(kSpec);
        indYAxisLayer.setLabelFormatter(value -> formatIndYAxis(value));
        indYAxisLayer.setColorMapper(value -> ThemeUtil.getTheme().textColorTertiary);
        indYAxisLayer.setTextSize(ResUtil.getRDimensionPixelSize(2131167631));
        indYAxisLayer.setTopPadding(ResUtil.dip2px(labelMarginTop));
        indYAxisLayer.setBottomPadding(ResUtil.dip2px(labelMarginTop));
        indYAxisLayer.setRightPadding(ResUtil.dip2px(labelMarginEnd));

        indLayer = new ChartContainer(getContext());
        indLayer.setRightAligned(false);
        indLayer.setViewport(kSpec);
        indLayer.setRightPadding(ResUtil.dip2px(layerMarginLeft));
        indLayer.setTopPadding(ResUtil.dip2px(axisLabelWidth));
        indLayer.setBottomPadding(ResUtil.dip2px(bottomMargin));

        indTextLayer = new SpanTextView(getContext());
        indTextLayer.setName("indTextLayer");
        indTextLayer.setPadding(2);
        indTextLayer.setTextSize(ResUtil.getRDimensionPixelSize(2131167631));

        indUnSupportNotice = new TextLabelView(getContext());
        indUnSupportNotice.setName("indUnSupportNotice");
        indUnSupportNotice.setGravity(4352);
        indUnSupportNotice.setTextSize(ResUtil.getRDimensionPixelSize(2131167632));
        indUnSupportNotice.setTextColor(ThemeUtil.getTheme().textColorSecondary);
        indUnSupportNotice.setText(ResUtil.getRString(R.string.nonsupport_ind));
        indUnSupportNotice.setVisible(false);

        addLayer(indLayer);
        addLayer(indYAxisLayer);
        addLayer(indTextLayer);
        addLayer(indUnSupportNotice);

        // Time axis along dateTimeRect; setData gives it the snapshot's candles.
        kDateTimeLayer = new TimeAxisView(getContext());
        kDateTimeLayer.setViewport(kSpec);
        kDateTimeLayer.setTextSize(DisplayUtils.dp2px(getContext(), 11));
        addLayer(kDateTimeLayer);

        // Key-story layer uses the price container's paddings; it stays hidden until
        // setIsKStory(true).
        kStoryLayer = new KeyStoryLayer(getContext());
        kStoryLayer.setVisible(false);
        kStoryLayer.setName("kStory");
        kStoryLayer.setRightPadding(ResUtil.dip2px(layerMarginLeft));
        kStoryLayer.setTopPadding(ResUtil.dip2px(textMarginTop));
        kStoryLayer.setBottomPadding(ResUtil.dip2px(layerOffset));
        addLayer(kStoryLayer);

        // Tips layer over the time band that highlights the selected bar index, showing up to nine
        // lines.
        fhspLayer = new TipsLayer(getContext());
        fhspLayer.setTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));
        fhspLayer.textSize = ResUtil.getRDimensionPixelSize(2131167624);
        fhspLayer.fillColor = ThemeUtil.getTheme().bgColor;
        fhspLayer.strokeColor = ThemeUtil.getTheme().accentColor;
        fhspLayer.strokeWidth = ResUtil.getRDimensionPixelSize(2131166654);
        fhspLayer.textColor = ThemeUtil.getTheme().textColorPrimary;
        fhspLayer.highlightColor = ThemeUtil.getTheme().accentColor;
        fhspLayer.setMaxLines(9);
        addLayer(fhspLayer);

        crossLayer = new PointerIndicator(getContext());
        crossLayer.setTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));
        crossLayer.lineColor = ThemeUtil.getTheme().crossLineColor;
        crossLayer.lineWidth = ResUtil.getRDimensionPixelSize(2131166654);
        crossLayer.bubbleFillColor = ThemeUtil.getTheme().accentColor;
        crossLayer.bubbleTextColor = ThemeUtil.getTheme().textColorOnAccent;
        crossLayer.bubbleTextSize = ResUtil.getRDimensionPixelSize(2131167631);
        crossLayer.axisFillColor = ThemeUtil.getTheme().bgColor;
        crossLayer.axisStrokeColor = ThemeUtil.getTheme().textColorPrimary;
        crossLayer.axisTextColor = ThemeUtil.getTheme().textColorPrimary;
        crossLayer.axisTextSize = ResUtil.getRDimensionPixelSize(2131167631);
        addLayer(crossLayer);

        // Drawing manager and interval statistics controller both operate on kLayer; the
        // statistics layer starts hidden and uses the same paddings as the price container.
        userPaintHelper = new PaintManager(this);
        userPaintHelper.setLayer(kLayer);
        if (goods != null) {
            userPaintHelper.setLimit(goods.exchange);
            userPaintHelper.setMinInterval(goods.category);
        }
        kIntervalStatisticsHelper = new OverlayController(this);
        kIntervalStatisticsHelper.setChart(kLayer);
        kIntervalStatisticsHelper.setVisible(false);
        kIntervalStatisticsHelper.getLayer().setRightPadding(ResUtil.dip2px(layerMarginLeft));
        kIntervalStatisticsHelper.getLayer().setTopPadding(ResUtil.dip2px(textMarginTop));
        kIntervalStatisticsHelper.getLayer().setBottomPadding(ResUtil.dip2px(layerOffset));
        addLayer(kIntervalStatisticsHelper.getLayer());
    }

    /**
     * Creates the grid layers with their line sets: five horizontal and two vertical lines for the
     * price area, three horizontal and two vertical for each indicator pane. They are registered
     * before any other layer.
     */
    private void initIndLayers() {
        volBgLayer = new GridLayer(getContext());
        volBgLayer.setPadding(1);
        volBgLayer.setViewport(kSpec);

        for (int i = 0; i < subIndBgLayers.length; i++) {
            subIndBgLayers[i] = new GridLayer(getContext());
            subIndBgLayers[i].setPadding(1);
            subIndBgLayers[i].setViewport(kSpec);
        }

        // K线图背景
        ArrayList<GridLayer.GridLine> mainLines1 = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            int t;
            int c = ThemeUtil.getTheme().gridLineColor;

            // Outer lines (0 and 4) get type 1, the inner ones type 2; the middle line (2) also
            // gets 2 as its third argument.
            switch (i) {
                case 0:
                case 4:
                    t = 1;
                    break;
                default:
                    t = 2;
                    break;
            }
            GridLayer.GridLine axisLine = new GridLayer.GridLine(t, c, i == 2 ? 2 : 1);
            mainLines1.add(axisLine);
        }
        volBgLayer.setHorizontalLines(mainLines1);

        ArrayList<GridLayer.GridLine> subLines = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            GridLayer.GridLine axisLine = new GridLayer.GridLine(1, ThemeUtil.getTheme().gridLineColor, 1);
            subLines.add(axisLine);
        }
        volBgLayer.setVerticalLines(subLines);

        for (int i = 0; i < subIndBgLayers.length; i++) {
            ArrayList<GridLayer.GridLine> mainLines = new ArrayList<>();
            for (int j = 0; j < 3; j++) {
                int t;
                int c = ThemeUtil.getTheme().gridLineColor;

                // Top and bottom lines get type 1, the middle line type 2.
                switch (j) {
                    default:
                    case 0:
                    case 2:
                        t = 1;
                        break;
                    case 1:
                        t = 2;
                        break;
                }
                GridLayer.GridLine axisLine = new GridLayer.GridLine(t, c, 1);
                mainLines.add(axisLine);
            }

            ArrayList<GridLayer.GridLine> subLines2 = new ArrayList<>();
            for (int j = 0; j < 2; j++) {
                GridLayer.GridLine axisLine = new GridLayer.GridLine(1, ThemeUtil.getTheme().gridLineColor, 1);
                subLines2.add(axisLine);
            }

            subIndBgLayers[i].setVerticalLines(subLines2);
            subIndBgLayers[i].setHorizontalLines(mainLines);
        }

        addLayer(volBgLayer);
        addLayer(subIndBgLayers[0]);
        addLayer(subIndBgLayers[1]);
    }

    /**
     * 计算并设置主副图的最大最小涨幅比例
     */
    private void normalizeOverlay(Viewport vp) {
        // Gives the price series and the comparison overlay one shared percent-change span. Each
        // base is the close before the first visible bar, or an opening price; both min/max ranges
        // become ratios, the extremes over both are taken, and the widened bounds are written back
        // into the arrays from getMinMax. Example: base 10 with range 9..12 and base 50 with range
        // 48..55 give -10%..+20%, so the ranges become 9..12 and 45..60.
        ChartRenderer kPrice = getKPriceSeries();
        ChartRenderer kOverlay = getKOverlaySeries();
        if (kPrice == null || kOverlay == null) return;
        float[] vRangeV = vp.getMinMax(kPrice.getKey());
        float[] vRangeCmp = vp.getMinMax(kOverlay.getKey());

        float open;
        if (vp.getFirstIndex() > 0) {
            open = ((CandleRenderer.Candle) kPrice.entries.get(vp.getFirstIndex() - 1)).close;
        } else {
            open = ((CandleRenderer.Candle) kPrice.entries.get(0)).open;
        }

        // First non-null overlay entry at or after the first visible bar; when there is none, both
        // ranges are left unchanged.
        int openIndex = -1;
        for (int i = vp.getFirstIndex(); i < kOverlay.entries.size(); i++) {
            if (kOverlay.getEntry(i) != null) {
                openIndex = i;
                break;
            }
        }
        if (openIndex == -1) {
            return;
        }
        // Nearest earlier non-null overlay entry, searched down to index 1; its close becomes the
        // overlay base, else the open of the entry found above.
        int cmpOpenIndex = -1;
        for (int i = openIndex - 1; i > 0; i--) {
            if (kOverlay.getEntry(i) != null) {
                cmpOpenIndex = i;
                break;
            }
        }
        float cmpOpen = cmpOpenIndex != -1 ? ((CandleRenderer.Candle) kOverlay.getEntry(cmpOpenIndex)).close
                : ((CandleRenderer.Candle) kOverlay.getEntry(openIndex)).open;
        float cmpVMin = (vRangeV[0] - open) / open;
        float cmpV2Min = (vRangeCmp[0] - cmpOpen) / cmpOpen;
        float cmpVal = Math.min(cmpVMin, cmpV2Min);
        float cmpV2Max = (vRangeCmp[1] - cmpOpen) / cmpOpen;
        float cmpV2Val = Math.max((vRangeV[1] - open) / open, cmpV2Max);
        vRangeV[0] = open * (cmpVal + 1);
        vRangeV[1] = open * (cmpV2Val + 1);
        vRangeCmp[0] = cmpOpen * (cmpVal + 1);
        vRangeCmp[1] = cmpOpen * (cmpV2Val + 1);
    }

    /**
     * Runs normalizeOverlay through SafeExec.run for the price container's data listener.
     */
    private void normalizeOverlaySafe(Viewport v) {
        SafeExec.run(() -> normalizeOverlay(v));
    }

    /**
     * Axis labels use the indicator name of their own pane: key 2 here, key 1 in formatIndYAxis.
     */
    private String formatSubIndYAxis(float value) {
        String indName = indNames.get(2);
        return formatIndValue(indName, value, true);
    }

    private String formatIndYAxis(float value) {
        String indName = indNames.get(1);
        return formatIndValue(indName, value, true);
    }

    /**
     * Reads goods without a null check, so goods must be set before price labels are drawn or data
     * is set.
     */
    private String formatPriceLabel(float price) {
        return DataUtils.formatPrice(price, goods.exchange, goods.category);
    }

    /**
     * Splits the view into header, price area, time band and up to two indicator panes. Of the
     * height left after the header and time band, the price area takes 68% when the sub band is
     * reserved and 80% otherwise, and each indicator pane 16%, or the single pane 20%, so the
     * panes end at the bottom inset. Example: 992 px after insets, axisGap 30 and sectionGap 40
     * leave 922 px, a 737.6 px price area without the sub band.
     */
    private void layoutElements() {
        if (getMeasuredWidth() <= 0) {
            return;
        }
        // Width of the value axis label strips: 44 dp times 1.2.
        int labelWidth = (int) (DisplayUtils.dp2px(getContext(), 44) * 1.2f);
        int lPad = leftPadding;
        int tPad = topPadding;
        int right = getMeasuredWidth() - lPad;
        int bottom = getMeasuredHeight() - tPad;
        int height = bottom - tPad;
        // 副指标区域是否占位
        boolean onSubStory = showSubInd || isKStory;

        float top1 = tPad;
        float bottom1 = axisGap + top1;
        int chartHeight = height - axisGap - sectionGap;
        float bottom2 = chartHeight * (onSubStory ? .68f : .80f) + bottom1;
        float bottom3 = sectionGap + bottom2;
        float bottom4 = onSubStory ? chartHeight * 0.16f + bottom3 : bottom3;
        float subIndTextBottom = onSubStory ? axisGap + bottom3 : bottom3;
        float bottom5 = (onSubStory ? chartHeight * 0.16f : chartHeight * 0.2f) + bottom4;
        float indTextBottom = axisGap + bottom4;

        headerRect = new RectF(lPad, top1, right, bottom1);
        klineRect = new RectF(lPad, bottom1, right, bottom2);
        dateTimeRect = new RectF(lPad, bottom2, right, bottom3);
        subIndRect = new RectF(lPad, bottom3, right, bottom4);// 副指标矩形图
        subIndTextRect = new RectF(lPad, bottom3, right, subIndTextBottom);// 副指标文字图
        // In key-story mode the main indicator pane takes the sub band's place, so both indicator
        // rectangles coincide.
        if (isKStory) {
            indRect = new RectF(subIndRect);
            indTextRect = new RectF(subIndTextRect);
        } else {
            indRect = new RectF(lPad, bottom4, right, bottom5);// 指标矩形图
            indTextRect = new RectF(lPad, bottom4, right, indTextBottom);//指标文字图
        }

        volBgLayer.setBounds(klineRect.left, klineRect.top, klineRect.right, klineRect.bottom);
        subIndBgLayers[0].setBounds(subIndRect.left, subIndRect.top, subIndRect.right, subIndRect.bottom);
        subIndBgLayers[1].setBounds(indRect.left, indRect.top, indRect.right, indRect.bottom);
        maTextLayer.setBounds(headerRect.left, headerRect.top, headerRect.right, headerRect.bottom);

        // The price axis gets labelWidth as its right edge, an absolute x, so it sits at the left
        // end of the price area.
        kPriceLayer.setBounds(klineRect.left, klineRect.top, labelWidth, klineRect.bottom);
        kLayer.setBounds(klineRect.left, klineRect.top, klineRect.right, klineRect.bottom);
        kStoryLayer.setBounds(klineRect.left, klineRect.top, klineRect.right, klineRect.bottom);
        kIntervalStatisticsHelper.getLayer().setBounds(klineRect.left, klineRect.top, klineRect.right, klineRect.bottom);
        kDateTimeLayer.setBounds(dateTimeRect.left, dateTimeRect.top, dateTimeRect.right, dateTimeRect.bottom);
        subIndTextLayer.setBounds(subIndTextRect.left, subIndTextRect.top, subIndTextRect.right, subIndTextRect.bottom);
        subIndYAxisLayer.setBounds(subIndRect.right - labelWidth, subIndRect.top, subIndRect.right, subIndRect.bottom);
        subIndLayer.setBounds(subIndRect.left, subIndRect.top, subIndRect.right, subIndRect.bottom);
        subIndUnSupportNotice.setBounds(subIndRect.left, subIndRect.top, subIndRect.right, subIndRect.bottom);
        indTextLayer.setBounds(indTextRect.left, indTextRect.top, indTextRect.right, indTextRect.bottom);
        indYAxisLayer.setBounds(indRect.right - labelWidth, indRect.top, indRect.right, indRect.bottom);
        indLayer.setBounds(indRect.left, indRect.top, indRect.right, indRect.bottom);
        indUnSupportNotice.setBounds(indRect.left, indRect.top, indRect.right, indRect.bottom);
        // The cursor spans from below the header to the bottom of the last pane; its time bubble
        // is kept inside the time band.
        crossLayer.setBounds(lPad, bottom1, right, bottom5);
        crossLayer.bubbleTop = bottom2;
        crossLayer.bubbleBottom = bottom3;

        fhspLayer.setBounds(klineRect.left, klineRect.bottom, right, indRect.bottom);
        fhspLayer.setBounds(dateTimeRect);

        // The cursor shows a price label only for y within the padded price area, widened by 1 px
        // at each end.
        crossLayer.axisRange = new float[]{
                klineRect.top + kLayer.getTopPadding() - 1,
                klineRect.bottom - kLayer.getBottomPadding() + 1};

        // Reports the inset drawing bounds to the listener and hands the price rectangle to both
        // drawing helpers.
        OnLayerRectListener l = layerRectListener;
        if (null != l) {
            l.onLayerRect(lPad, tPad, right, bottom);
        }
        PaintManager pm = userPaintHelper;
        if (pm != null) {
            pm.setBounds(klineRect);
        }
        OverlayController ksh = kIntervalStatisticsHelper;
        if (ksh != null) {
            ksh.setBounds(klineRect);
        }
    }

    /**
     * -1 becomes Integer.MAX_VALUE, which updateIndLayerTexts takes as no selection and answers
     * with only the pane's title and icon.
     */
    private void updateIndTexts(int index) {
        index = index == -1 ? Integer.MAX_VALUE : index;


        //副指标
        ChartContainer subIndLayer = this.subIndLayer;
        SpanTextView subIndTextLayer = this.subIndTextLayer;
        String subIndName = indNames.get(2);

        updateIndLayerTexts(subIndLayer, subIndTextLayer, subIndName, index);


        //指标

        ChartContainer indLayer = this.indLayer;
        SpanTextView indTextLayer = this.indTextLayer;
        String indName = indNames.get(1);

        updateIndLayerTexts(indLayer, indTextLayer, indName, index);

    }

    /**
     * Rebuilds one pane's text row: slot 0 holds the indicator name, followed by a title and value
     * for each line series at the bar index, each coloured from the theme. With no series at all,
     * the row keeps its old content.
     */
    private void updateIndLayerTexts(ChartContainer indLayer, SpanTextView indTextLayer, String indName, int index) {

        if (index == Integer.MAX_VALUE) {
            indTextLayer.setTitleColors(new int[]{ThemeUtil.getTheme().indTitleColor});
            indTextLayer.setValueColors(new int[]{ThemeUtil.getTheme().textColorSecondary});

            indTextLayer.setTitles(new String[]{indName});

            indTextLayer.setIcons(new int[]{2131232080});
            indTextLayer.setValues(new String[]{""});
            return;
        }

        int lineCount = indLayer.getSeries().size();

        if (lineCount > 0) {
            String[] values = new String[lineCount];
            String[] titles = new String[lineCount];
            int[] valueColors = new int[lineCount];
            ChartRenderer renderer;
            Object cur, prev;
            int areaIndex = 0;
            for (int i = 0; i < lineCount; i++) {
                renderer = indLayer.getSeries().get(i);
                // Candles, filled areas, bar regions, bands and empty series are skipped; their
                // slots stay null in the arrays.
                if (renderer instanceof CandleRenderer
                        || renderer instanceof AreaLinePainter
                        || renderer instanceof BarRegionPainter
                        || renderer instanceof BandRenderer
                        || renderer.entries.size() == 0) {// 只显示线类型
                    continue;
                }
                // An index past the end shows the last entry and its predecessor.
                if (index < renderer.entries.size()) {
                    cur = renderer.getEntry(index);
                    prev = renderer.getEntry(index - 1);
                } else {
                    cur = renderer.getEntry(renderer.entries.size() - 1);
                    prev = renderer.getEntry(renderer.entries.size() - 2);
                }

                if (cur == null) {
                    continue;
                }
                // prev is turned into a float before trendArrow, so a missing previous entry is
                // compared against 0.
                float v = toFloatValue(cur);
                float v2 = toFloatValue(prev);

                String key = renderer.getTitle();
                // Titles that start with "_" are hidden; the resolver may still map the title for
                // the indicator.
                if (!TextUtils.isEmpty(key) && !key.startsWith("_")) {// "_"开头的标题不显示
                    titles[i] = key;
                } else {
                    titles[i] = "";
                }

                titles[i] = IndicatorValueResolver.resolveValue(indName, titles[i]);


                if (!Float.isNaN(v)) {
                    // Series whose axis is 16 show the value 1 instead of their entry.
                    float shown = renderer.getAxis() == 16 ? 1 : v;
                    // A colon separates title and value only when a title is present.
                    values[i] = (TextUtils.isEmpty(titles[i]) ? "" : ":") + formatIndValue(indName, shown, false);
                    values[i] = values[i] + trendArrow(v2, v);
                } else {
                    values[i] = TextUtils.isEmpty(titles[i]) ? "" : ": ";
                }


                int color = ThemeUtil.getTheme().textColorPrimary;
                // Area series take colours by their order among areas; other series look up by
                // title, and Integer.MIN_VALUE from the theme means keep the primary text colour.
                if (renderer instanceof AreaRenderer) {
                    color = ThemeUtil.getTheme().getIndLineColor(indName, key, areaIndex);
                    areaIndex++;
                } else {
                    int c = ThemeUtil.getTheme().getIndLineColor(indName, key, Integer.MAX_VALUE);
                    color = c != Integer.MIN_VALUE ? c : color;
                }

                valueColors[i] = color;
            }


            indTextLayer.setTitleColors(new int[]{ThemeUtil.getTheme().indTitleColor});
            indTextLayer.setValueColors(ArrayUtils.concat(new int[]{ThemeUtil.getTheme().textColorSecondary}, valueColors));
            indTextLayer.setTitles(ArrayUtils.concat(new String[]{indName}, titles));
            indTextLayer.setIcons(null);
            indTextLayer.setValues(ArrayUtils.concat(new String[]{""}, values));
        }
    }

    /**
     * Integer.MIN_VALUE resets the header to a bare "MA"; -1 becomes Integer.MAX_VALUE, which
     * reads the last entry of every average. Values have two decimals, formatted with
     * Locale.CHINA.
     */
    private void updateMaTexts(int index) {
        if (index == Integer.MIN_VALUE) {
            maTextLayer.setTitles(new String[]{"MA"});
            maTextLayer.setValues(new String[]{""});
            return;
        }
        index = index == -1 ? Integer.MAX_VALUE : index;
        // Moving averages are taken as the AreaRenderer series of the price container, in series
        // order.
        List<ChartRenderer> series = new ArrayList<>();
        for (int i = 0; i < kLayer.getSeries().size(); i++) {
            if (kLayer.getSeries().get(i) instanceof AreaRenderer) {
                series.add(kLayer.getSeries().get(i));
            }
        }
        int lineCount = series.size();

        if (lineCount > 0) {
            String[] values = new String[lineCount];
            int[] valueColors = UserSetting.indMap.get("MA");
            String[] titles = new String[lineCount];
            ChartRenderer renderer;
            Object cur, prev;
            for (int i = 0; i < lineCount; i++) {
                renderer = series.get(i);
                // A single empty average ends the whole update, leaving the header as it was.
                if (renderer.entries.size() == 0) {
                    return;
                }
                if (index < renderer.entries.size()) {
                    cur = renderer.getEntry(index);
                    prev = renderer.getEntry(index - 1);
                } else {
                    cur = renderer.getEntry(renderer.entries.size() - 1);
                    prev = renderer.getEntry(renderer.entries.size() - 2);
                }

                // Only Float entries produce text; other entries leave null slots.
                if (cur instanceof Float) {
                    float v = ((float) cur);
                    if (!Float.isNaN(v)) {
                        values[i] = ":" + String.format(Locale.CHINA, "%.2f", (v));
                        values[i] = values[i] + trendArrow(prev, (Float) cur);
                    } else {
                        values[i] = ": ";
                    }

                    // Each title holds the decimal text of the configured MA setting at the same
                    // position, when one exists.
                    if (valueColors.length > i) {
                        titles[i] = "" + valueColors[i];
                    }
                }
            }

            maTextLayer.setTitles(ArrayUtils.concat(new String[]{"MA"}, titles));
            maTextLayer.setValues(ArrayUtils.concat(new String[]{""}, values));
        }
    }

    private void setParentDisallowInterceptTouchEvent(boolean disallow) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }

    /**
     * A tap inside the marker label sets showCl false, so later setData calls pass no marker data,
     * and clears the marker's entries at once.
     */
    private boolean handleClTap(MotionEvent event) {
        if (clLayer == null) {
            return false;
        }
        RectF rect = clLayer.getLabelRect();
        if (rect.contains(event.getX(), event.getY())) {
            showCl = false;
            clLayer.entries.clear();
            invalidate();
        }
        return false;
    }

    // 点击分时K线
    private boolean handleCurrFsTap(MotionEvent ev) {
        // Fires the listener when the tap lands on the cursor's time bubble, enlarged on every
        // side by Util.px of a dimension resource; it needs a visible cursor and a non-null
        // crossProvider.
        if (onShowCurrFsClickListener != null && crossProvider.cursorVisible.get()) {
            RectF hitRect = new RectF(crossLayer.getBubbleRect());
            int min = Util.px(2131166766);
            hitRect.left -= min;
            hitRect.top -= min;
            hitRect.right += min;
            hitRect.bottom += min;
            if (hitRect.contains(ev.getX(), ev.getY())) {
                onShowCurrFsClickListener.onClick(this);
                return true;
            }
        }
        return false;
    }

    // 指标区域左右划线控制
    private void recordTouchDown(MotionEvent ev) {
        // Only ACTION_DOWN updates touchOnKLine, so a whole gesture keeps the choice made at its
        // start; the area is the bounding box of both indicator rectangles, which must already be
        // laid out.
        if (onIndSwipeListener == null) {
            return;
        }

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            RectF areaRect = new RectF(
                    Math.min(this.indRect.left, this.subIndRect.left),
                    Math.min(this.indRect.top, this.subIndRect.top),
                    Math.max(this.indRect.right, this.subIndRect.right),
                    Math.max(this.indRect.bottom, this.subIndRect.bottom)
            );

            touchOnKLine = areaRect.contains(ev.getX(), ev.getY());
        }
    }

    /**
     * Hit area is the text row enlarged by 15 dp up and down, with its right edge set to the text
     * width plus 15 dp as an absolute x; a hit reports pane type 1.
     */
    private boolean handleIndTextTap(MotionEvent event) {
        if (indLayerTextClickListener == null || !indTextLayer.isVisible()) {
            return false;
        }
        RectF rect = indTextLayer.getBounds();
        RectF hitRect = new RectF(rect);// 点击区域扩大
        int res = DisplayUtils.dp2px(getContext(), 15);
        hitRect.top -= res;
        hitRect.bottom += res;
        hitRect.right = indTextLayer.getWidth() + res;
        if (hitRect.contains(event.getX(), event.getY())) {
            indLayerTextClickListener.onIndLayerTextClick(1);
            return true;
        }
        return false;
    }

    /**
     * The first value from mapToPixel, cast to int, is used as the bar index; a hit on that bar's
     * story icon selects it and informs the provider.
     */
    private boolean handleKStoryTap(MotionEvent ev) {
        if (kStoryLayer.isVisible()) {
            CandleRenderer kPrice = getKPriceSeries();
            if (kPrice == null) {
                return false;
            }
            float[] temp = kPrice.mapToPixel(ev.getX(), ev.getY());
            if (kStoryLayer.isHit((int) temp[0], ev.getX(), ev.getY())) {
                selectKStoryIndex((int) temp[0]);
                invalidate();
                if (kStoryProvider != null) kStoryProvider.selectIndex(((int) temp[0]));
                return true;
            }
        }
        return false;
    }

    /**
     * Same hit test as handleIndTextTap, but it reports type 2 and only while the sub pane is
     * shown.
     */
    private boolean handleSubIndTextTap(MotionEvent event) {
        if (indLayerTextClickListener == null || !subIndTextLayer.isVisible()) {
            return false;
        }
        RectF rect = subIndTextLayer.getBounds();
        RectF hitRect = new RectF(rect);// 点击区域扩大
        int res = DisplayUtils.dp2px(getContext(), 15);
        hitRect.top -= res;
        hitRect.bottom += res;
        hitRect.right = subIndTextLayer.getWidth() + res;
        if (hitRect.contains(event.getX(), event.getY()) && showSubInd) {
            indLayerTextClickListener.onIndLayerTextClick(2);
            return true;
        }
        return false;
    }

    /**
     * Applies an absolute scale to all three containers, drops the cursor values and redraws;
     * callers keep the gesture helper's scale in step.
     */
    private void applyScale(float value) {
        scrollHelper.update();
        crossLayer.setValues(null);
        kLayer.setScaleFactor(value);
        indLayer.setScaleFactor(value);
        subIndLayer.setScaleFactor(value);
        invalidate();
    }

    /**
     * Multiplies the current scale by the clamped factor and scales the stored offset by the same
     * factor. Example: scale 1, offset -200 and a factor of 1.5 left unchanged by the clamp give
     * scale 1.5 and offset -300.
     */
    public void zoomBy(float factor) {
        float rawScale = gestureHelper.getScale();
        factor = gestureHelper.clampScale(factor);
        float scale = rawScale * factor;
        applyScale(scale);
        gestureHelper.setScale(scale);
        gestureHelper.setOffsetRaw(gestureHelper.getOffset() * factor);
    }

    /**
     * First candle series keyed "kprice"; null until setData has loaded one.
     */
    public CandleRenderer getKPriceSeries() {
        for (ChartRenderer renderer : kLayer.getSeries()) {
            if (renderer instanceof CandleRenderer && "kprice".equals(renderer.getKey())) {
                return (CandleRenderer) renderer;
            }
        }
        return null;
    }

    /**
     * First candle series keyed "kOverLay", the comparison overlay; null when none is loaded.
     */
    public CandleRenderer getKOverlaySeries() {
        for (ChartRenderer renderer : kLayer.getSeries()) {
            if (renderer instanceof CandleRenderer & "kOverLay".equals(renderer.getKey())) {
                return (CandleRenderer) renderer;
            }
        }
        return null;
    }

    /**
     * Scrolls by a bar count and shifts the cursor index by the opposite amount, clamped to the
     * visible window. Example: cursor 50, delta 5 and window 40..80 give 45.
     */
    public void scrollBy(int delta) {
        scrollToOffset(delta);

        if (crossIndex != -1) {
            crossIndex = crossIndex - delta;
            crossIndex = Math.max(crossIndex, kSpec.getFirstIndex());
            crossIndex = Math.min(crossIndex, kSpec.getLastIndex());
            // The layout refresh comes before pointAt, so the cursor pixel is computed after it.
            kLayer.refreshLayout();
            if (crossLayer.isVisible()) {
                CandleRenderer kPrice = getKPriceSeries();
                if (kPrice != null) {
                    showCross(crossIndex, kPrice.pointAt(crossIndex));
                }
            }
        }
        invalidate();
    }

    /**
     * Left of the price area starts auto-scroll with +1, within half of zoom times scaleX of its
     * right edge with -1; anywhere else auto-scroll stops. Returns whether auto-scroll is active.
     */
    public boolean checkEdgeScroll(float x) {
        boolean startScroll;
        if (x < kLayer.getBounds().left) {
            if (!scrollCallback.isRunning()) {
                scrollCallback.start(1);
            }
            startScroll = true;
        } else if (x > kLayer.getBounds().right - kSpec.getZoom() * kSpec.scaleX / 2) {
            if (!scrollCallback.isRunning()) {
                scrollCallback.start(-1);
            }
            startScroll = true;
        } else {
            scrollCallback.stop(true);
            startScroll = false;
        }
        return startScroll;
    }

    /**
     * Does nothing when the index is already visible; otherwise scrolls by the bars between the
     * window centre and the index. Example: window 100..140 and index 60 give delta 120 - 60 = 60.
     */
    public void scrollToIndex(int index, boolean anim) {
        int oldFirst = kSpec.getFirstIndex();
        int oldLast = kSpec.getLastIndex();

        if (index >= oldFirst && index <= oldLast) {
            // 在当前窗口内不滑动
        } else {
            int delta = (oldFirst + oldLast) / 2 - index;
            if (anim) {
                animateScrollBy(delta);
            } else {
                scrollBy(delta);
            }
        }
    }

    /**
     * Returns all panes to offset 0, the upper end of the scroll clamp, and resets the key-story
     * selection.
     */
    public void resetScroll() {
        getGestureHelper().setOffsetRaw(0);
        kLayer.setOffset(0);
        indLayer.setOffset(0);
        subIndLayer.setOffset(0);
        clearKStory();
    }

    public void clearKStory() {
        if (kStoryLayer != null) {
            kStoryLayer.updateSelectedIndex();
        }
    }

    /**
     * Advances the scroller started by animateScrollBy on every frame.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        gestureHelper.computeScroll();
    }

    /**
     * indType 1 targets the main indicator pane and 2 the sub pane; other values change nothing.
     * The pane's text row is cleared whatever visible is.
     */
    public void setIndUnsupportedNotice(int indType, boolean visible, String txt) {
        TextLabelView noticeLayer = null;
        SpanTextView indTextLayer = null;
        if (1 == indType) {
            noticeLayer = indUnSupportNotice;
            indTextLayer = this.indTextLayer;
        } else if (2 == indType) {
            noticeLayer = subIndUnSupportNotice;
            indTextLayer = subIndTextLayer;
        }
        if (indTextLayer != null) {
            indTextLayer.clear();
        }
        if (noticeLayer != null) {
            noticeLayer.setVisible(visible);
            noticeLayer.setText(txt);
        }
    }

    //<editor-fold desc="对外接口">


    public KLineView setLayerRectListener(OnLayerRectListener l) {
        layerRectListener = l;
        return this;
    }

    /**
     * Receives the inset drawing bounds after every layout pass.
     */
    public interface OnLayerRectListener {
        void onLayerRect(int left, int top, int right, int bottom);
    }

    /**
     * Selects by index without a touch point, so the cursor y is 0 and the price label is not
     * refreshed.
     */
    public void selectCross(int index) {
        showCross(index, null);
    }

    public GestureHandler getGestureHelper() {
        return gestureHelper;
    }

    public Goods getGoods() {
        return goods;
    }

    public ChartContainer getIndLayer() {
        return indLayer;
    }

    public SpanTextView getIndTextLayer() {
        return indTextLayer;
    }

    public OverlayController getKIntervalStatisticsHelper() {
        return kIntervalStatisticsHelper;
    }

    /**
     * Stored touch point run through the price series' mapToPixel; null without a point or without
     * a price series.
     */
    public float[] getLastCrossPoint() {
        if (lastCrossPoint == null) return null;
        CandleRenderer kPrice = getKPriceSeries();
        if (kPrice == null) return null;
        return kPrice.mapToPixel(lastCrossPoint[0], lastCrossPoint[1]);
    }

    public int getPeriod() {
        return period;
    }

    public ChartContainer getSubIndLayer() {
        return subIndLayer;
    }

    public SpanTextView getSubIndTextLayer() {
        return subIndTextLayer;
    }

    public PaintManager getUserPaintHelper() {
        return userPaintHelper;
    }

    public TimeAxisView getkDateTimeLayer() {
        return kDateTimeLayer;
    }

    public Viewport getkSpec() {
        return kSpec;
    }

    public DoubleTapListener getkViewDoubleTapCallback() {
        return doubleTapCallback;
    }

    /**
     * With the cross layer hidden, clears the cursor and returns. Otherwise stores point and
     * index, then updates the tips layer and both text rows; index -1 clears the cursor. The
     * vertical line sits at the bar's x and the horizontal one at the touch y.
     */
    public void showCross(int index, float[] point) {
        if (!crossLayer.isVisible()) {
            crossIndex = -1;
            crossLayer.setValues(null);
            if (crossProvider != null) {
                crossProvider.reset();
            }
            return;
        }
        lastCrossPoint = point;
        crossIndex = index;
        fhspLayer.setSelectedIndex(crossIndex);
        this.updateMaTexts(index);
        this.updateIndTexts(index);
        if (crossIndex == -1) {// 清空十字光标指示
            crossLayer.setValues(null);
            if (crossProvider != null) {
                crossProvider.reset();
            }
            return;
        }

        CandleRenderer kPrice = getKPriceSeries();
        if (kPrice == null) return;

        float y = 0;

        if (lastCrossPoint != null) {
            y = lastCrossPoint[1];

            float[] mapY = kPrice.mapToPixel(0, y);
            if (y <= crossLayer.axisRange[1] && y >= crossLayer.axisRange[0]) {
                // The second value returned by mapToPixel for the touch y is formatted as the
                // price; goods must be set.
                crossLayer.setAxisText(DataUtils.formatPrice(mapY[1], goods.exchange, goods.category));
            }
        }

        crossLayer.setValues(new float[]{kPrice.pointAt(crossIndex)[0], y});
        CandleRenderer.Candle candle = kPrice.getEntry(crossIndex);
        // A label from setCustomCrossVerticalLabel keeps the bubble text from being replaced with
        // the bar's time.
        if (candle != null && customCrossLabel == null) {
            crossLayer.setBubbleText(TimeLabelFormat.format(goods, period, "" + candle.reserved));
        }
        if (crossProvider != null) {
            crossProvider.select(index);
        }
    }

    /**
     * Resets the story highlight with Integer.MAX_VALUE, the tips selection and both text rows;
     * crossIndex and the cursor values are left unchanged.
     */
    public void hideCross() {
        if (isKStory && kStoryLayer.isVisible()) {
            kStoryLayer.setSelectedIndex(Integer.MAX_VALUE);
        }
        fhspLayer.setSelectedIndex(-1);
        this.updateMaTexts(Integer.MIN_VALUE);
        this.updateIndTexts(-1);
    }

    /**
     * Outside key-story mode the selection is cleared instead, in the layer and in the provider.
     */
    public void selectKStoryIndex(int index) {
        if (isKStory && kStoryLayer.isVisible()) {
            fhspLayer.setSelectedIndex(index);
            kStoryLayer.setSelectedIndex(index);
            if (kStoryProvider != null) {
                kStoryProvider.selectIndex(index);
            }
            this.updateMaTexts(index);
            this.updateIndTexts(index);
        } else {
            kStoryLayer.setSelectedIndex(-1);
            if (kStoryProvider != null) {
                kStoryProvider.clear();
            }
        }
    }

    //</editor-fold>

    //<editor-fold desc="绘制">
    @Override
    protected void onDraw(Canvas canvas) {
        // Visible layers are drawn in list order, later ones on top; crossProvider's story item is
        // then notified, so a provider must be set before drawing.
        super.onDraw(canvas);

        for (ChartComponent layer : layers) {
            if (layer.isVisible()) {
                layer.draw(canvas);
            }
        }
        crossProvider.storyItem.notifyChange();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rectangles are recomputed only when the layout bounds changed.
        if (changed) {
            layoutElements();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event first updates the swipe area flag; the drawing manager (while drawings are
        // shown) and then the statistics controller may consume it, and only otherwise does
        // GestureHandler get it. Every event is reported as handled.
        recordTouchDown(event);
        if (showPaintLine && userPaintHelper.onTouchEvent(event)) {
            return true;
        }
        if (kIntervalStatisticsHelper.onTouchEvent(event)) {
            return true;
        }
        gestureHelper.onTouch(event);
        return true;
    }

    public KLineView addLayer(ChartComponent layer) {
        // Scans from the end: each layer whose gravity is at least the new one moves the insert
        // point before it, and the scan stops at the first gravity not above the new one; gravity
        // -1 entries are skipped. Example: gravities 0,0,5 plus 3 give 0,0,3,5, while a new 0
        // lands between the two zeros.
        int g = layer.getGravity();
        int insertAt = layers.size();
        for (int i = layers.size() - 1; i >= 0; i--) {
            int cmp = layers.get(i).getGravity();
            if (cmp == -1) continue;// -1不参与排序
            if (g <= cmp) {
                insertAt = i;
            }
            if (g >= cmp) {
                break;
            }
        }
        layers.add(insertAt, layer);
        return this;
    }
    //</editor-fold>

    //<editor-fold desc="数据同步">
    public void setClData(MarkerRenderer.MarkerData clData) {
        // Stores the marker for the next setData and, when a marker layer exists, replaces its
        // entries with just this one.
        this.clData = clData;
        if (clLayer != null) {
            clLayer.entries.clear();
            clLayer.entries.add(clData);
        }
    }

    public void setCrossProvider(CursorModel provider) {
        // Hands the shared viewport to the provider's story item, which onDraw notifies after
        // every draw.
        crossProvider = provider;
        if (crossProvider != null) {
            crossProvider.storyItem.set(kSpec);
        }
    }

    public void setCustomCrossVerticalLabel(String label) {
        customCrossLabel = label;
        crossLayer.setBubbleText(label);
    }

    public void setData(KlineSnapshot snapshot) {
        // Rebuilds every series from the snapshot through KIndElementCreator using the current
        // flags, indicator names and rectangles. Null data or a view with no measured width makes
        // it return early, so data must be set again after layout.
        if (snapshot == null) {
            return;
        }

        if (getMeasuredWidth() <= 0) {
            // 先执行onLayout再设置数据
            return;
        }

        KIndElementCreator kIndElementCreator = new KIndElementCreator(getContext())
                .setLayerRect(klineRect, indRect, subIndRect, dateTimeRect)
                .setkCoorSpec(kSpec)
                .setKIndData(snapshot)
                .setShowBs(showBs)
                .setShowMA(showMA)
                .setBsMask(period, goods)
                .setShowSubInd(showSubInd)
                .setCurrentInd(indNames)
                .setPriceFormatter(this::formatPriceLabel)
                .setShowMinMax(showMinMax)
                .setShowQk(showQk)
                .setClData(showCl ? clData : null)
                .setShowSimulateBS(UserSetting.mnccStatus == 1)
                .setShowLthyIndBg(showLthyIndBg)
                .build();

        String midIndName = indNames.get(1);
        // These two indicator names get zero top and bottom padding; every other name gets the
        // standard paddings back, so switching away restores them.
        if ("深跌".equals(midIndName) || "强势区间".equals(midIndName)) {
            indLayer.setPadding(0);
            indLayer.setRightPadding(ResUtil.dip2px(layerMarginLeft));
            indLayer.setBounds(indRect.left, indRect.top, indRect.right, indRect.bottom);
        } else {
            indLayer.setRightPadding(ResUtil.dip2px(layerMarginLeft));
            indLayer.setTopPadding(ResUtil.dip2px(KLineView.axisLabelWidth));
            indLayer.setBottomPadding(ResUtil.dip2px(KLineView.bottomMargin));
            indLayer.setBounds(indRect.left, indRect.top, indRect.right, indRect.bottom);
        }

        String subIndName = indNames.get(2);
        if ("深跌".equals(subIndName) || "强势区间".equals(subIndName)) {
            subIndLayer.setPadding(0);
            subIndLayer.setRightPadding(ResUtil.dip2px(layerMarginLeft));
            subIndLayer.setBounds(subIndRect.left, subIndRect.top, subIndRect.right, subIndRect.bottom);
        } else {
            subIndLayer.setRightPadding(ResUtil.dip2px(layerMarginLeft));
            subIndLayer.setTopPadding(ResUtil.dip2px(KLineView.axisLabelWidth));
            subIndLayer.setBottomPadding(ResUtil.dip2px(KLineView.bottomMargin));
            subIndLayer.setBounds(subIndRect.left, subIndRect.top, subIndRect.right, subIndRect.bottom);
        }

        // New marker and simulate layers come from the creator; the stored simulate markers are
        // applied to the new layer.
        clLayer = kIndElementCreator.getElementCL();
        simulateBsLayer = kIndElementCreator.getElementSimulateBS();
        setElementSimulateBSData(elementSimulateBs);
        // Price series are replaced, then the user's drawings are appended with their current
        // visibility.
        kLayer.getSeries().clear();
        kLayer.addAllSeries(kIndElementCreator.lstElemK);
        if (userPaintHelper != null) {
            userPaintHelper.refreshCanvas();
            List<BaseDragPainter> shapes = userPaintHelper.getShapes();
            for (BaseDragPainter shape : shapes) {
                shape.setDrawing(showPaintLine);
            }
            kLayer.addAllSeries(shapes);

        }

        // Statistics and key-story layers take the new candle series' viewport.
        if (kIntervalStatisticsHelper != null) {
            kIntervalStatisticsHelper.getLayer().setViewport(kIndElementCreator.getElemKline().viewport);
            kIntervalStatisticsHelper.bindSeries();
        }

        if (isKStory && kStoryLayer != null && kStoryLayer.isVisible()) {
            kStoryLayer.setViewport(kIndElementCreator.getElemKline().viewport);
            kStoryLayer.setMatrix(kIndElementCreator.getElemKline().valueMatrix);
            kStoryLayer.setAtoms(snapshot.candles);
            kStoryLayer.setKeyStoryItems(kStoryItems);
            kStoryLayer.setBounds(klineRect, indRect);
        }

        indLayer.getSeries().clear();
        indLayer.addAllSeries(kIndElementCreator.lstElemInd);
        subIndLayer.getSeries().clear();
        subIndLayer.addAllSeries(kIndElementCreator.lstElemSubInd);

        kDateTimeLayer.setAtoms(snapshot.candles);
        if (crossProvider != null) {
            crossProvider.updateAtoms(goods, snapshot.candles);
        }

        if (isKStory && kStoryLayer != null && kStoryLayer.isVisible() && kStoryProvider != null) {
            kStoryProvider.setAtoms(snapshot.candles);
        }
        // Bar shown by texts and tips: the story selection when valid, but a visible cursor's
        // index wins; -1 means none.
        int itemIndex = -1;
        if (isKStory && kStoryLayer != null && kStoryLayer.isVisible()) {
            int selectedIndex = kStoryLayer.getSelectedIndex();
            // A negative story selection is reset through clearKStory and read again;
            // Integer.MAX_VALUE counts as no selection.
            if (selectedIndex < 0) {
                clearKStory();
                selectedIndex = kStoryLayer.getSelectedIndex();
            }
            if (selectedIndex >= 0 && selectedIndex != Integer.MAX_VALUE) {
                selectKStoryIndex(selectedIndex);
                itemIndex = selectedIndex;
            }
        }
        if (crossLayer != null && crossLayer.isVisible()) {
            itemIndex = crossIndex;
        }
        this.updateMaTexts(itemIndex);
        this.updateIndTexts(itemIndex);

        fhspLayer.setViewport(kIndElementCreator.getElemKline().viewport);
        fhspLayer.setMatrix(kIndElementCreator.getElemKline().valueMatrix);
        fhspLayer.setSelectedIndex(itemIndex);
        fhspLayer.setAtoms(snapshot.candles);
        // Redraws only when the snapshot has candles.
        if (! CollectionUtils.isEmpty(snapshot.candles)) {
            invalidate();
        }
    }

    public void setElementSimulateBSData(HashMap<Integer, List<PointData>> map) {
        // Stored so setData can apply it to the simulate layer it creates next.
        this.elementSimulateBs = map;
        if (simulateBsLayer != null) {
            simulateBsLayer.setMarkers(map);
        }
    }

    public void setGoods(Goods item) {
        // Null is ignored. A new security resets the cursor scroll helper and the time axis
        // formats for it.
        if (item == null) {
            return;
        }
        goods = item;
        kDateTimeLayer.setGoods(item);
        scrollHelper.reset();
    }

    public void setInd(SparseArray<String> indMap) {
        // Replaces the map as a whole, so a missing key 1 or 2 leaves that pane's name null; both
        // text rows get a fixed first colour followed by the theme's indicator colours.
        this.indNames = indMap;
        indTextLayer.setValueColors(ArrayUtils.concat(new int[]{ResUtil.getRColor(2131100468)}, ThemeUtil.getTheme().indLineColors));
        subIndTextLayer.setValueColors(ArrayUtils.concat(new int[]{ResUtil.getRColor(2131100468)}, ThemeUtil.getTheme().indLineColors));
    }

    public void setIndLayerTextClickListener(OnIndLayerTextClickListener indLayerTextClickListener) {
        this.indLayerTextClickListener = indLayerTextClickListener;
    }

    public void setInitScale(float initScale) {
        // Applies the scale to the panes and records it in the gesture helper so later pinches
        // start from it.
        applyScale(initScale);
        gestureHelper.setScale(initScale);
    }

    public void setIsKStory(boolean isKStory) {
        // Key-story mode and the cursor layer exclude each other. Turning it on hides every
        // sub-pane layer; turning it off leaves them to setShowSubInd. Layout runs again because
        // the mode changes pane sizes.
        this.isKStory = isKStory;
        kStoryLayer.setVisible(isKStory);
        crossLayer.setVisible(!this.isKStory);
        if (isKStory) {
            subIndLayer.setVisible(false);
            subIndTextLayer.setVisible(false);
            subIndUnSupportNotice.setVisible(false);
            subIndYAxisLayer.setVisible(false);
            subIndBgLayers[0].setVisible(false);
        }
        layoutElements();
    }

    public void setKStoryData(Map<Integer, KStoryKeyDays.KeyStoryItem> map) {
        // Copies the entries into kStoryItems, and null empties it; the key-story layer receives
        // that same map.
        if (kStoryItems == null) {
            kStoryItems = new HashMap<>();
        }
        kStoryItems.clear();
        if (map != null) {
            kStoryItems.putAll(map);
        }
        if (kStoryLayer != null) {
            kStoryLayer.setKeyStoryItems(kStoryItems);
        }
    }

    public void setKStoryProvider(KLineDataStore provider) {
        // Removing before adding keeps a single registration when the same provider is set again;
        // provider must not be null.
        this.kStoryProvider = provider;
        provider.selectedTime.removeOnPropertyChangedCallback(propertyChangedCallback);
        this.kStoryProvider.selectedTime.addOnPropertyChangedCallback(propertyChangedCallback);
    }

    public void setOnIndSwipeListener(OnIndSwipeListener onIndSwipeListener) {
        this.onIndSwipeListener = onIndSwipeListener;
    }

    public void setOnPosChangeListener(ScaleListener onPosChangeListener) {
        this.onPosChangeListener = onPosChangeListener;
    }

    public void setOnShowCurrFsListener(View.OnClickListener onShowCurrFsClickListener) {
        this.onShowCurrFsClickListener = onShowCurrFsClickListener;
    }

    public void setPeriod(int period) {
        // Also sets the time axis format, and showCross reads it for the bubble text.
        this.period = period;
        kDateTimeLayer.setTimeFormat(period);
    }

    public void setScrollChangeListener(CursorGestureHandler.Callback callback) {
        scrollHelper.setCallback(callback);
    }

    /**
     * 显隐买卖点信号
     */
    public void setShowBs(boolean show) {
        // Takes effect at once on the loaded price and overlay series and is kept for the next
        // setData.
        showBs = show;
        CandleRenderer kPrice = getKPriceSeries();
        if (kPrice != null) {
            kPrice.showSignals = show;
        }
        CandleRenderer kOverlay = getKOverlaySeries();
        if (kOverlay != null) {
            kOverlay.showSignals = show;
        }
    }

    public void setShowFhspLayer(boolean show) {
        // Shows or hides the tips layer in the time band.
        fhspLayer.setVisible(show);
    }

    public void setShowLthyIndBg(boolean showLthyIndBg) {
        // Only stored; it takes effect at the next setData.
        this.showLthyIndBg = showLthyIndBg;
    }

    /**
     * 更新主图均线显隐
     */
    public void setShowMA(boolean show) {
        // Series with subtitle "MA" are toggled together with the header text row.
        showMA = show;
        for (ChartRenderer renderer : kLayer.getSeries()) {
            if ("MA".equals(renderer.getSubtitle())) {
                renderer.setDrawing(show);
            }
        }

        maTextLayer.setVisible(showMA);
    }

    public void setShowMinMax(boolean showMinMax) {
        // Only stored; it takes effect at the next setData.
        this.showMinMax = showMinMax;
    }

    public void setShowPaintLine(boolean showPaintLine) {
        // Toggles the manager's shapes and every drawing series in the price area; hiding also
        // clears the selected shape.
        this.showPaintLine = showPaintLine;
        if (userPaintHelper != null) {
            List<BaseDragPainter> shapes = userPaintHelper.getShapes();
            for (BaseDragPainter shape : shapes) {
                shape.setDrawing(showPaintLine);
            }

            for (ChartRenderer renderer : kLayer.getSeries()) {
                if (renderer instanceof BaseDragPainter) {
                    renderer.setDrawing(showPaintLine);
                }
            }

            if (!showPaintLine) {
                userPaintHelper.select(null);
            }
        }
    }

    public void setShowQk(boolean show) {
        // Only stored; it takes effect at the next setData.
        showQk = show;
    }

    public void setShowSubInd(boolean showSubInd) {
        // Layout runs first so the panes resize, then all sub-pane layers follow the flag,
        // including the unsupported notice.
        this.showSubInd = showSubInd;
        layoutElements();
        subIndLayer.setVisible(this.showSubInd);
        subIndTextLayer.setVisible(this.showSubInd);
        subIndYAxisLayer.setVisible(this.showSubInd);
        subIndUnSupportNotice.setVisible(this.showSubInd);
        subIndBgLayers[0].setVisible(this.showSubInd);
    }

    public void setkViewDoubleTapCallback(DoubleTapListener callback) {
        this.doubleTapCallback = callback;
    }

    /**
     * Receives 1 or 2 when the text row of the main or the sub indicator pane is tapped.
     */
    private OnIndLayerTextClickListener indLayerTextClickListener;

    public interface OnIndLayerTextClickListener {
        void onIndLayerTextClick(int indType);
    }

    /**
     * Receives +1 or -1 once per drag that begins on the indicator panes.
     */
    public interface OnIndSwipeListener {
        void onIndSwipe(int offset);
    }
    //</editor-fold>

}

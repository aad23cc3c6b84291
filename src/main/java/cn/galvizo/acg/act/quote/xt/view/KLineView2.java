/*
 * Draws a scrollable, zoomable candlestick chart as a stack of layer objects: an MA text strip,
 * the main price area, a time axis band, and zero or more indicator panels below it. init builds
 * the fixed layers once and addLayer keeps them ordered by gravity. setInd creates the indicator
 * panels, onLayout calls layoutLayers to assign bounds, and setData sends a KlineSnapshot through
 * KIndElementCreator2 to fill the series of kLayer and of each panel. onDraw then paints every
 * visible layer in list order. Touches go first to the drawing tools, then to interval statistics,
 * then to GestureHandler, whose listener scrolls, scales, moves the crosshair and handles taps.
 * One Viewport, kSpec, is the coordinate model of every layer; the horizontal offset is held both
 * by the layers and by the gesture handler, so each scroll path updates both. setData does nothing
 * until the view has been measured, and price formatting reads goods, so setGoods is expected
 * before data is shown.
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
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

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
import cn.galvizo.acg.act.quote.xt.overlay.KGameRecordHelper;
import cn.galvizo.acg.act.quote.xt.overlay.MarkerRenderer;
import cn.galvizo.acg.act.quote.xt.drawing.BaseDragPainter;
import cn.galvizo.acg.act.quote.xt.drawing.PaintManager;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.data.protocol.webapi.kstory.KStoryKeyDays;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.CollectionUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.KIndElementCreator2;
import cn.galvizo.acg.util.QuoteUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.SafeExec;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.chart.point.PointData;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;

import app.chart.format.TimeLabelFormat;
import app.chart.widget.TimeAxisView;
import app.chart.widget.GridLayer;
import app.chart.widget.TextLabelView;
import app.chart.widget.SpanTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds only settings flags and references to its layers; everything drawn lives in the layers
 * list, and its order is the drawing order.
 */
public class KLineView2 extends View {
	/**
	 * Both panel heights are read once from dimension resources and shared by all instances: the
	 * top panel is the MA text strip and the bottom panel is the time axis band, as layoutLayers
	 * stacks them.
	 */
	public static final int bottomPanelHeight = ResUtil.getRDimensionPixelSize(2131167575);
	public static final int topPanelHeight = ResUtil.getRDimensionPixelSize(2131166766);

	/**
	 * The padding values below are in dp and go through ResUtil.dip2px where they are used; they
	 * are mutable statics, so a change affects every instance at its next setup.
	 */
	public static int axisPadding = 5; // top bottom padding
	public static int axisPaddingBottom = 5;
	public static final int leftMargin = ResUtil.dip2px(4.0F);
	public static final int topMargin = ResUtil.dip2px(2.0F);

	/**
	 * klinePaddingLeft is applied as the right padding of the main, story and statistics layers,
	 * and priceTextWidth as the top padding of the indicator layers.
	 */
	public static int klinePaddingTop = 8;
	public static int klinePaddingBottom = 15;
	public static int priceTextWidth = 8;
	public static int layerGap = 2;

	public static int klinePaddingLeft = 8;
	/**
	 * Story behaviour needs both this flag and kStoryLayer being visible; most checks below test
	 * both.
	 */
	private boolean kStoryMode;
	private KeyStoryLayer kStoryLayer;
	private View.OnClickListener showCurrFsListener;
	private String customCrossLabel;
	private IndSwipeListener indSwipeListener;
	// 绘制交叉线的特定位置
	private float[] crossPoint;
	/**
	 * Filled only by layoutLayers, so they stay null until the view has a measured width.
	 */
	private RectF topRect, mainRect, bottomRect; // 顶部区域，主区域，时间区域
	private HashMap<Integer, KStoryKeyDays.KeyStoryItem> kStoryItems;
	private SpanTextView maTextLayer;
	private TimeAxisView kDateTimeLayer;
	private TipsLayer fhspLayer;
	private Goods goods;
	private int period;
	private CursorGestureHandler scrollHelper; // 滚动辅助
	private MarkerRenderer elementCL;
	private IconMarkPainter elementSimulateBS;
	/**
	 * Cached so that setData can reapply it to the marker element that each build creates anew.
	 */
	private HashMap<Integer, List<PointData>> simulateBsData;
	private PaintManager userPaintHelper;
	private OverlayController kIntervalStatisticsHelper;
	private DoubleTapListener kViewDoubleTapCallback;
	/**
	 * Recomputed only on ACTION_DOWN and only when an indicator swipe listener is set, so it holds
	 * for the whole gesture.
	 */
	private boolean touchInIndRegion;
	private boolean showMinMax;
	private ScaleListener posChangeListener;
	private LayoutListener layoutListener;
	/**
	 * Kept so every setData can pass it to the creator while useClData is still true.
	 */
	private MarkerRenderer.MarkerData clData;
	private GridLayer tickLayer;
	private IndTextClickListener indLayerTextClickListener;
	private ValueAxis priceLayer;
	public ChartContainer kLayer; // 主图区域=CANDLE+主图指标
	/**
	 * The shared coordinate model: bar width (scaleX), zoom, the scroll limit offsetX, and the
	 * first and last visible indices read by the scroll helpers.
	 */
	private Viewport kSpec;
	private GestureHandler gestureHelper;
	private PointerIndicator crossLayer;
	/**
	 * Optional; when it is null, updateCross and onDraw skip the cursor notifications.
	 */
	private CursorModel crossProvider;
	private KLineDataStore kStoryProvider;
	private boolean showQk;
	private List<GridLayer> gridLayers = new ArrayList<>(); // 网格线
	private List<ChartComponent> layers = new ArrayList<>(); // 图层列表
	private List<IndicatorHolder> indicators = new ArrayList<>();
	private List<String> indNames = new ArrayList<>();
	private boolean showLthyIndBg = false;
	private boolean showPaintLine = true;
	/**
	 * Number of indicator panels that are laid out and added to layers; setInd sets it to the
	 * number of names.
	 */
	private int indCount = 1;
	private boolean showBs = true;
	private boolean showMA = true;
	private boolean showMAValue = true;
	private boolean showIndValue = true;
	private boolean showCrossDate = true;
	/**
	 * Values above zero give the main area's share of the usable height; -1 keeps the resource
	 * height.
	 */
	private float kLineHeightRatio = -1;
	private KGameRecordHelper kGameRecordHelper;
	/**
	 * Cleared when the user taps the marker label, after which setData passes null instead of
	 * clData.
	 */
	public boolean useClData = true;
	/**
	 * Drives auto-scrolling while a long-press crosshair sits at the chart edge; each tick shifts
	 * by whole bars through scrollByOffset and redraws.
	 */
	private AutoScroller crossScrollCallback = new AutoScroller() {
		@Override
		public void onScroll(int offset) {
			scrollByOffset(offset);
			invalidate();
		}
	};
	/**
	 * Bar index under the crosshair, or -1 for none; scrollByAndSync keeps it inside the visible
	 * range.
	 */
	private int selectedIndex = -1;
	// 关键故事选中时间变化后，定位并选中对应K线
	private Observable.OnPropertyChangedCallback kStoryChangedCallback = new Observable.OnPropertyChangedCallback() {
		@Override
		public void onPropertyChanged(Observable observable, int propertyId) {
			// isDataReset is consumed once, so a change not flagged by the provider does not
			// move the chart.
			if (kStoryLayer != null && kStoryLayer.isVisible() && kStoryProvider != null
					&& kStoryProvider.isDataReset) {
				kStoryProvider.isDataReset = false;
				// -1 means the provider has no selected time.
				if (kStoryProvider.selectedTime.get() != -1) {
					int time = kStoryProvider.selectedTime.get();
					boolean found = false;
					// Linear search by bar time; the first bar whose mTime matches is used.
					for (int i = 0; i < kStoryProvider.getAtoms().size(); i++) {
						if (time == kStoryProvider.getAtoms().get(i).mTime) {
							// Scrolls with animation before selecting, so the bar is brought into
							// view when it lies outside the window.
							scrollToIndex(i, true);
							selectIndex(i);
							found = true;
							break;
						}
					}
					// A time missing from the loaded bars clears every selection display rather
					// than keeping a stale one.
					if (!found) {
						clearSelection();
					}
					invalidate();
				}
			}
		}
	};

	/**
	 * indNames is seeded with the volume indicator, but indicators is still empty when init runs,
	 * so no indicator panel exists until setInd is called.
	 */
	public KLineView2(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		indNames.clear();
		indNames.add(0, "成交量");
		init();
	}

	public KLineView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		indNames.clear();
		indNames.add(0, "成交量");
		init();
	}

	/**
	 * Any crosshair is dropped because its pixel position no longer matches a bar; the same factor
	 * goes to the main layer and to every panel so bars stay aligned vertically.
	 */
	private void applyScale(float scale) {
		scrollHelper.update();
		crossLayer.setValues(null);
		kLayer.setScaleFactor(scale);
		for (IndicatorHolder layer : indicators) {
			layer.indLayer.setScaleFactor(scale);
		}
		invalidate();
	}

	/**
	 * Only the layers are moved; callers that bypass GestureHandler must also call setOffsetRaw,
	 * or the next drag starts from the old offset.
	 */
	private void applyScrollOffset(int offset) {
		kLayer.setOffset(offset);
		for (IndicatorHolder layer : indicators) {
			layer.indLayer.setOffset(offset);
		}
		scrollHelper.onDrag(offset);
	}

	/**
	 * delta is in bars, and a positive value moves toward earlier bars. Example: offset -100,
	 * delta 3, zoom 1, scaleX 10 gives target -130, clamped between kSpec.offsetX and 0, so the
	 * Scroller is asked to move -30 px over 250 ms.
	 */
	private void smoothScrollBy(int delta) {
		float intialoffset = gestureHelper.getOffset();
		float u = intialoffset - delta * kSpec.getZoom() * kSpec.scaleX;
		// 0 is the latest end and kSpec.offsetX the earliest, so the target is clamped into
		// [offsetX, 0].
		u = Math.min(u, 0);
		u = Math.max(u, kSpec.offsetX);
		u = u - intialoffset;

		gestureHelper.scroller.startScroll((int) intialoffset, 0, (int) u, 0, 250);
	}

	/**
	 * Same bar-to-pixel conversion as smoothScrollBy, but applied at once; the value is truncated
	 * to int before clamping.
	 */
	private void scrollByOffset(int delta) {
		// calc logical offset
		float u = gestureHelper.getOffset() - delta * kSpec.getZoom() * kSpec.scaleX;
		int offset = (int) u;
		offset = Math.min(offset, 0);
		offset = (int) Math.max(offset, kSpec.offsetX);
		applyScrollOffset(offset);
		// Keeps the gesture handler's own offset in step so the next drag or fling continues from
		// here.
		gestureHelper.setOffsetRaw(offset);
	}

	/**
	 * The indicator title picks volume, amount or price formatting; an empty string is returned
	 * while goods is unset.
	 */
	private String formatIndValue(String title, float value, boolean axis) {
		if (goods == null) {
			return "";
		}

		if ("成交量".equals(title)) {
			return QuoteUtil.formatFocusVolume(value, goods.exchange, goods.category);
		} else if ("成交额".equals(title)) {
			return QuoteUtil.formatFocusAmount(value);
		} else {
			return QuoteUtil.formatFocusPrice(value, goods.exchange, goods.category, axis);
		}
	}

	/**
	 * An arrow appears only when prevObj is a non-NaN Float that differs from value; for example,
	 * prev 10.0 and value 10.5 give the up arrow, and equal values give "".
	 */
	private String trendArrow(Object prevObj, float value) {
		float prev;
		if (prevObj instanceof Float) {
			prev = (Float) prevObj;
			if (!Float.isNaN(prev)) {
				float trend = value - prev;
				if (trend != 0) {
					return trend > 0 ? "↑" : "↓";
				} else {
					return "";
				}
			}
		}
		return "";
	}

	/**
	 * Reduces any entry type to one number: a range gives its low, a candle its close, and null or
	 * unknown types give 0.
	 */
	private float toFloatValue(Object entry) {
		if (entry instanceof Float) {
			return (Float) entry;
		} else if (entry instanceof RangeEntry) {
			return ((RangeEntry) entry).low;
		} else if (entry instanceof CandleRenderer.Candle) {
			return ((CandleRenderer.Candle) entry).close;
		} else if (entry instanceof DataEntry) {
			return ((DataEntry) entry).value;
		} else if (entry instanceof RangeValue) {
			return ((RangeValue) entry).getValue();
		}
		return 0;
	}

	private void init() {
		// All bar sizes are in pixels; the narrowest bar scales with screen width, so a 1080-px
		// screen allows 2.7 px.
		float mainStrokeWidth = DisplayUtils.dipToPx(getContext(), 1f);
		float intervalScalex = DisplayUtils.dipToPx(getContext(), 5f);
		float maxWidth = DisplayUtils.dipToPx(getContext(), 20);
		float minWidth = DataModule.SCREEN_WIDTH / 400f;

		kSpec = new Viewport().setScaleX(intervalScalex).setMaxRange(maxWidth)
				.setMinRange(minWidth)
				.setScaleY(mainStrokeWidth).setBarGap(mainStrokeWidth * 2).setZoom(1);

		// Software layer rendering on JELLY_BEAN and older.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
			// 低版本关闭硬件加速
			this.setLayerType(LAYER_TYPE_SOFTWARE, null);
		}

		scrollHelper = new CursorGestureHandler(kSpec);

		gestureHelper = new GestureHandler(this);
		gestureHelper.setViewport(kSpec);
		// anchorIndex and scrollStarted track one swipe in the indicator panels; both are cleared
		// only when an offset arrives with the touch outside those panels.
		gestureHelper.setListener(new GestureHandler.Listener() {
			Integer anchorIndex = null;
			boolean scrollStarted = false;

			@Override
			public void onDoubleTap2(MotionEvent event) {
				if (kViewDoubleTapCallback != null) {
					kViewDoubleTapCallback.onDoubleTap(event);
				}
			}

			@Override
			public void onLongPressAt(float x, float y) {
				Log.v("tag", "onLongPress" + x + "," + y);

				if (CollectionUtils.isEmpty(kLayer.getSeries())) {
					return;
				}

				float[] valueMapped = {x, y};
				CandleRenderer ser = getPriceSeries();
				if (ser == null) {
					return;
				}
				int idx = ser.findIndexAt(valueMapped);
				if (idx < 0) {
					return;
				}
				if (posChangeListener != null) {
					posChangeListener.onScale(idx);
				}
				// Touch coordinates go to updateCross, which snaps x to the bar and keeps y as the
				// finger height.
				if (!getKIntervalStatisticsHelper().getLayer().isVisible() && crossLayer.isVisible()) {
					updateCross(idx, new float[]{valueMapped[0], y});
				}

				if (kStoryLayer != null && kStoryLayer.isVisible()) {
					selectIndex(idx);
				}
				// While the edge auto-scroller runs, its own callback invalidates, so a redraw is
				// only needed here when it does not.
				if (!checkEdgeScroll(x)) {
					invalidate();
				}
			}

			@Override
			protected void onTouchEnd(MotionEvent event) {
				super.onTouchEnd(event);
				// Ends edge auto-scrolling when the finger lifts, so the chart does not keep
				// moving.
				crossScrollCallback.stop(true);
			}

			@Override
			public void onScaleChanged(float scale) {
				applyScale(scale);
			}

			/**
			 * 滑动宽度
			 *
			 * @param delta
			 */
			@Override
			public void onOffsetChanged(int delta) {
				// 在指标区域横向滑动时切换指标
				if (touchInIndRegion && indSwipeListener != null) {
					// delta is the absolute offset, as the later applyScrollOffset call shows. The
					// first callback records it, and the next different one fires a single swipe
					// of +1 or -1; for example, anchor -200 then -190 gives onSwipe(1). Later
					// offsets in the same swipe are ignored.
					if (!scrollStarted) {
						if (anchorIndex == null) {
							anchorIndex = delta;
						} else {
							int offset = delta - anchorIndex;
							if (offset == 0) {
								return;
							} else {
								scrollStarted = true;
							}
							indSwipeListener.onSwipe(offset / Math.abs(offset));
						}
					}
					// While in the indicator region the chart itself never scrolls.
					return;
				}

				scrollStarted = false;
				anchorIndex = null;

				// Any horizontal move hides the crosshair before shifting the layers.
				selectCrossIndex(-1);
				applyScrollOffset(delta);

				Log.v("tag", "onScroll" + delta);
			}

			/**
			 * 单击K线区选中指定K线
			 *
			 * @param event
			 */
			@Override
			public void onSingleTap(MotionEvent event) {
				// 点击了叉，消失tag
				if (handleTouchDismiss(event)) {
					// handleTouchDismiss always returns false, so a tap on the marker label also
					// reaches the handlers below.
					return;
				}

				if (handleIndTextClick(event)) {
					return;
				}
				if (handleCurrFsClick(event)) {
					return;
				}

				float[] valueMapped = {event.getX(), event.getY()};
				CandleRenderer ser = getPriceSeries();
				if (ser == null) {
					return;
				}
				// idx is negative when the tap misses every bar.
				int idx = ser.findIndexAt(valueMapped);

				if (kStoryLayer != null && kStoryLayer.isVisible()) {
					if (handleKStoryTouch(event)) {
						return;
					}
					if (idx >= 0) {
						selectIndex(idx);
					}

					invalidate();
				} else {
					// Outside story mode a plain tap only hides an existing crosshair.
					if (crossLayer.isVisible() && selectedIndex != -1) {
						selectCrossIndex(-1);
					}

					invalidate();
				}
			}
		});
		initTickLayer();

		//吸顶布局，MA区域
		maTextLayer = new SpanTextView(getContext());
		maTextLayer.setLabel("maTextLayer");
		// The first colour is for the "MA" title; the MA line colours follow in series order.
		maTextLayer.setTextColors(ArrayUtils.concatInts(new int[]{ThemeUtil.getTheme().textColor}, ThemeUtil.getTheme().maColors));
		maTextLayer.setLeftPadding(DisplayUtils.dipToPx(getContext(), 3));
		maTextLayer.setTextSize(DisplayUtils.dipToPx(getContext(), 10));
		addLayer(maTextLayer);

		//主图左侧坐标
		priceLayer = new ValueAxis(getContext())
				.setTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));
		priceLayer.setTextGravity(1048576);
		priceLayer.setUnit("kprice");
		priceLayer.setColorMapper(v -> ThemeUtil.getTheme().secondaryTextColor);
		priceLayer.setTextSize(ResUtil.getRDimensionPixelSize(2131167631));
		priceLayer.setModel(kSpec);
		priceLayer.setTopPadding(ResUtil.dip2px(axisPadding));
		priceLayer.setBottomPadding(ResUtil.dip2px(axisPadding));
		priceLayer.setLeftPadding(ResUtil.dip2px(axisPaddingBottom));

		// 有叠加对比时显示涨跌幅，否则显示价格
		priceLayer.setLabelFormatter(new LabelFormatter() {
			@Override
			public String format(float value) {
				ChartRenderer fpSeries = getOverlaySeries();
				if (fpSeries != null && fpSeries.isDrawing()) {
					float firstPrice;
					CandleRenderer mChartRenderer = getPriceSeries();
					if (mChartRenderer.viewport.getFirstIndex() > 0) {
						firstPrice = mChartRenderer.getEntry(
								mChartRenderer.viewport.getFirstIndex() - 1).close;
					} else {
						firstPrice = mChartRenderer.getEntry(0).open;
					}
					int rate = Math.round((value - firstPrice) / firstPrice * 10000);
					return DataUtils.formatZDF(rate);
				} else {
					return formatPrice(value);
				}
			}
		});

		kLayer = new ChartContainer(getContext()).setRightAligned(false);
		kLayer.setModel(kSpec);//坐标
		kLayer.setLabel("klayer");
		kLayer.setRightPadding(ResUtil.dip2px(klinePaddingLeft));
		kLayer.setTopPadding(ResUtil.dip2px(klinePaddingTop));
		kLayer.setBottomPadding(ResUtil.dip2px(klinePaddingBottom));
		// 主数据源改变，跟随调整Y轴的范围
		kLayer.setDataListener(viewport -> safeAdjustYRange(viewport));
		addLayer(kLayer);

		addLayer(priceLayer);

		//副图、指标区域
		setupIndLayers();
		//副图网格
		setupGridLayers();

		kDateTimeLayer = new TimeAxisView(getContext());
		kDateTimeLayer.setModel(kSpec);
		kDateTimeLayer.setTextSize(DisplayUtils.dipToPx(getContext(), 11));
		addLayer(kDateTimeLayer);

		// Hidden until setIsKStory(true); its padding matches kLayer so markers line up with the
		// candles.
		kStoryLayer = new KeyStoryLayer(getContext());
		kStoryLayer.setVisible(false);
		kStoryLayer.setLabel("kStory");
		kStoryLayer.setRightPadding(ResUtil.dip2px(klinePaddingLeft));
		kStoryLayer.setTopPadding(ResUtil.dip2px(klinePaddingTop));
		kStoryLayer.setBottomPadding(ResUtil.dip2px(klinePaddingBottom));
		addLayer(kStoryLayer);

		fhspLayer = new TipsLayer(getContext());
		fhspLayer.setTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));
		fhspLayer.textSize = ResUtil.getRDimensionPixelSize(2131167624);
		fhspLayer.fillColor = ThemeUtil.getTheme().panelFillColor;
		fhspLayer.strokeColor = ThemeUtil.getTheme().accentColor;
		fhspLayer.strokeWidth = ResUtil.getRDimensionPixelSize(2131166654);
		fhspLayer.textColor = ThemeUtil.getTheme().textColor;
		fhspLayer.highlightColor = ThemeUtil.getTheme().accentColor;
		fhspLayer.setAlignment(9);
		addLayer(fhspLayer);

		crossLayer = new PointerIndicator(getContext());
		crossLayer.setTypeface(TypefaceUtils.getTypeface(
				TypefaceUtils.PATH_HelveticaLTStd_Roman));

		crossLayer.lineColor = ThemeUtil.getTheme().crossLineColor;
		crossLayer.lineWidth = ResUtil.getRDimensionPixelSize(2131166654);
		crossLayer.bubbleFillColor = ThemeUtil.getTheme().accentColor;
		crossLayer.bubbleTextColor = ThemeUtil.getTheme().bubbleTextColor;
		crossLayer.bubbleTextSize = ResUtil.getRDimensionPixelSize(2131167631);
		crossLayer.axisFillColor = ThemeUtil.getTheme().panelFillColor;
		crossLayer.axisStrokeColor = ThemeUtil.getTheme().textColor;
		crossLayer.axisTextColor = ThemeUtil.getTheme().textColor;
		crossLayer.axisTextSize = ResUtil.getRDimensionPixelSize(2131167631);

		addLayer(crossLayer);

		userPaintHelper = new PaintManager(this);
		userPaintHelper.setLayer(kLayer);
		if (goods != null) {
			userPaintHelper.setLimit(goods.exchange);
			userPaintHelper.setMinInterval(goods.category);
		}

		// Its padding matches kLayer so the statistics overlay covers the same plot area.
		kIntervalStatisticsHelper = new OverlayController(this);
		kIntervalStatisticsHelper.setChart(kLayer);
		kIntervalStatisticsHelper.setVisible(false);
		kIntervalStatisticsHelper.getLayer().setRightPadding(ResUtil.dip2px(klinePaddingLeft));
		kIntervalStatisticsHelper.getLayer().setTopPadding(ResUtil.dip2px(klinePaddingTop));
		kIntervalStatisticsHelper.getLayer().setBottomPadding(ResUtil.dip2px(klinePaddingBottom));
		addLayer(kIntervalStatisticsHelper.getLayer());
	}

	/**
	 * Five horizontal lines: the outer two are width 1 and the inner three width 2, and only the
	 * middle line uses path effect 2. There are also two vertical lines, all in the theme grid
	 * colour.
	 */
	private void initTickLayer() {
		tickLayer = new GridLayer(getContext());
		tickLayer.setGravity(1);
		tickLayer.setModel(kSpec);
		List<GridLayer.Line> lines = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			int width = (i == 0 || i == 4) ? 1 : 2;
			int pathEffect = (i == 0 || i == 4) ? 1 : (i == 2) ? 2 : 1;
			lines.add(new GridLayer.Line(width, ThemeUtil.getTheme().gridLineColor, pathEffect));
		}
		tickLayer.setHorizontalLines(lines);
		lines = new ArrayList<>();
		for (int i = 0; i < 2; i++) {
			lines.add(new GridLayer.Line(1, ThemeUtil.getTheme().gridLineColor, 1));
		}
		tickLayer.setVerticalLines(lines);
		addLayer(tickLayer);
	}

	/**
	 * Reads the holder's name at format time, so after updateInd renames a panel its axis formats
	 * with the new name.
	 */
	private String formatIndAxis(int index, float v) {
		return formatIndValue(indicators.get(index).name, v, true);
	}

	// 按涨跌幅统一主图与叠加图的纵轴范围
	private void adjustYRange(Viewport viewport) {
		CandleRenderer kSeries = getPriceSeries();
		CandleRenderer fSeries = getOverlaySeries();
		if (kSeries == null || fSeries == null) {
			return;
		}
		float[] minmaxK = viewport.getMinMax(kSeries.getKey());
		float[] minmaxF = viewport.getMinMax(fSeries.getKey());
		float startK, startF;
		if (viewport.getFirstIndex() > 0) {
			startK = kSeries.entries.get(viewport.getFirstIndex() - 1).close;
		} else {
			startK = kSeries.entries.get(0).open;
		}
		int startIndexF = -1, startIndexF2 = -1;
		int idx = viewport.getFirstIndex();
		for (; idx < fSeries.entries.size(); idx++) {
			if (fSeries.getEntry(idx) != null) {
				startIndexF = idx;
				break;
			}
		}
		if (startIndexF != -1) {
			idx = startIndexF - 1;
			for (; idx > 0; idx--) {
				if (fSeries.getEntry(idx) != null) {
					startIndexF2 = idx;
					break;
				}
			}

			if (startIndexF2 != -1) {
				startF = fSeries.getEntry(startIndexF2).close;
			} else {
				startF = fSeries.getEntry(startIndexF).open;
			}
		} else {
			// Nothing is realigned when the overlay has no entry at or after the first visible
			// bar.
			return;
		}
		float min = Math.min((minmaxK[0] - startK) / startK, (minmaxF[0] - startF) / startF);
		float max = Math.max((minmaxK[1] - startK) / startK, (minmaxF[1] - startF) / startF);

		minmaxK[0] = startK * (1 + min);
		minmaxK[1] = startK * (1 + max);

		minmaxF[0] = startF * (1 + min);
		minmaxF[1] = startF * (1 + max);

	}

	private void safeAdjustYRange(Viewport viewport) {
		SafeExec.run(() -> {
			adjustYRange(viewport);
		});
	}

	/**
	 * Dereferences goods, so price labels need setGoods first.
	 */
	private String formatPrice(float value) {
		return DataUtils.formatPrice(value, goods.exchange, goods.category);
	}

	/**
	 * 布局各个图
	 */
	private void layoutLayers() {
		// Before measurement nothing is laid out, and the rects stay null.
		if (getMeasuredWidth() <= 0) {
			return;
		}
		int yAxisWidth = (int) (DisplayUtils.dipToPx(getContext(), 44) * 1.2f);
		int mainHeight = ResUtil.getRDimensionPixelSize(2131167155);
		int left = leftMargin;
		int top = topMargin;
		int right = getMeasuredWidth() - leftMargin;
		int bottom = getMeasuredHeight() - topMargin;
		// A positive ratio replaces the resource height with a share of the usable height; 0.5 on
		// 800 px gives 400.
		if (kLineHeightRatio > 0) {
			mainHeight = (int) ((bottom - top) * kLineHeightRatio);
		}

		float topRectBottom = top + topPanelHeight;
		float mainRectBottom = topRectBottom + mainHeight;
		float bottomRectBottom = mainRectBottom + bottomPanelHeight;

		topRect = new RectF(left, top, right, topRectBottom);
		mainRect = new RectF(left, topRectBottom, right, mainRectBottom);
		bottomRect = new RectF(left, mainRectBottom, right, bottomRectBottom);

		tickLayer.setBounds(mainRect.left, mainRect.top, mainRect.right, mainRect.bottom);
		maTextLayer.setBounds(topRect.left, topRect.top, topRect.right, topRect.bottom);

		// The right edge is yAxisWidth as an absolute x, so the left axis is narrower than
		// yAxisWidth by leftMargin.
		priceLayer.setBounds(mainRect.left, mainRect.top, yAxisWidth, mainRect.bottom);
		kLayer.setBounds(mainRect.left, mainRect.top, mainRect.right, mainRect.bottom);
		kStoryLayer.setBounds(mainRect.left, mainRect.top, mainRect.right, mainRect.bottom);
		kIntervalStatisticsHelper.getLayer().setBounds(mainRect.left, mainRect.top, mainRect.right, mainRect.bottom);
		kDateTimeLayer.setBounds(bottomRect.left, bottomRect.top, bottomRect.right, bottomRect.bottom);

		float groupHeight = (bottom - bottomRectBottom) / indCount;
		// Bounded by all three lists, so panels without a holder or grid are skipped rather than
		// indexed.
		for (int i = 0; i < indCount && i < indicators.size() && i < gridLayers.size(); i++) {
			float groupTop = i * groupHeight + bottomRectBottom;
			RectF rect = new RectF(left, groupTop, right, (i + 1) * groupHeight + bottomRectBottom);
			// Each panel's title strip is topPanelHeight tall at the panel's top.
			RectF axis = new RectF(left, groupTop, right, topPanelHeight + groupTop);
			gridLayers.get(i).setBounds(rect.left, rect.top, rect.right, rect.bottom);
			indicators.get(i).indTextLayer.setBounds(axis.left, axis.top, axis.right, axis.bottom);
			indicators.get(i).priceAxis.setBounds(rect.right - yAxisWidth, rect.top, rect.right, rect.bottom);
			indicators.get(i).indLayer.setBounds(rect.left, rect.top, rect.right, rect.bottom);
			indicators.get(i).indNoticeLayer.setBounds(rect.left, rect.top, rect.right, rect.bottom);
			indicators.get(i).rect.set(rect.left, rect.top, rect.right, rect.bottom);
			indicators.get(i).rect.set(rect.left, rect.top, rect.right, rect.bottom);
		}
		// The crosshair spans from the main area down through every panel; its date bubble sits in
		// the time band.
		crossLayer.setBounds(left, topRectBottom, right, bottom);
		crossLayer.bubbleTop = mainRectBottom;
		crossLayer.bubbleBottom = bottomRectBottom;

		fhspLayer.setBounds(mainRect.left, mainRect.bottom, right, bottomRect.bottom);
		fhspLayer.setBounds(bottomRect);

		// The price range of kLayer widened by 1 px each way; updateCross writes axis text only
		// when the finger is inside it.
		crossLayer.axisRange = new float[]{mainRect.top + kLayer.getTopPadding() - 1,
				mainRect.bottom - kLayer.getBottomPadding() + 1};

		if (layoutListener != null) {
			layoutListener.onLayoutChanged(left, top, right, bottom);
		}
		if (userPaintHelper != null) {
			userPaintHelper.setBounds(mainRect);
		}

		if (kIntervalStatisticsHelper != null) {
			kIntervalStatisticsHelper.setBounds(mainRect);
		}
	}

	/**
	 * @param ix 数据下标
	 */
	private void updateIndLayers(int ix) {
		// Integer.MAX_VALUE acts as the reset marker that updateIndValues turns into title-only
		// text.
		if (ix == -1 || !showIndValue) {
			// reset to beyond right range
			ix = Integer.MAX_VALUE;
		}
		for (IndicatorHolder holder : indicators) {
			updateIndValues(holder.indLayer, holder.indTextLayer, holder.name, ix);
		}
	}

	/**
	 * Builds one label and one value per series, at that series' position; skipped series leave
	 * null slots. The panel title is then put in front with its own colour. An index past the end
	 * of a series shows its last entry.
	 */
	private void updateIndValues(ChartContainer layer, SpanTextView textLayer, String curtitle, int ix) {
		if (ix == Integer.MAX_VALUE) {
			// reset values
			textLayer.setIconColors(new int[]{ThemeUtil.getTheme().iconColor});
			textLayer.setTextColors(new int[]{ThemeUtil.getTheme().secondaryTextColor});
			textLayer.setTitles(new String[]{curtitle});
			textLayer.setIconRes(new int[]{2131232080});
			textLayer.setValues(new String[]{""});
			return;
		}
		int count = layer.getSeries().size();
		if (count > 0) {
			String[] values = new String[count];
			String[] labels = new String[count];
			int[] labelColors = new int[count];
			float curVal, prevVal;
			// k counts only AreaRenderer series, so they take the configured line colours in
			// order.
			int k = 0;
			Object cur, prev;
			for (int i = 0; i < count; i++) {
				ChartRenderer ser = layer.getSeries().get(i);
				// ignore K ser
				if (ser instanceof CandleRenderer) {
					continue;
				}
				// ignore area ser
				if (ser instanceof AreaLinePainter) {
					continue;
				}

				if (ser instanceof BarRegionPainter) {
					continue;
				}

				if (ser instanceof BandRenderer) {
					continue;
				}
				if (ser.entries.size() == 0) {
					continue;
				}
				if (ix < ser.entries.size()) {
					cur = ser.getEntry(ix);
					prev = ser.getEntry(ix - 1);
				} else {
					cur = ser.getEntry(ser.entries.size() - 1);
					prev = ser.getEntry(ser.entries.size() - 2);
				}

				if (cur == null) {
					continue;
				}

				curVal = toFloatValue(cur);
				prevVal = toFloatValue(prev);

				String title = ser.getTitle();
				// Empty titles and titles starting with "_" show no label.
				if (TextUtils.isEmpty(title) || title.startsWith("_")) {
					labels[i] = "";
				} else {
					labels[i] = title;
				}
				labels[i] = IndicatorValueResolver.resolveValue(curtitle, labels[i]);
				if (!Float.isNaN(curVal)) {
					float shownVal = ser.getAxis() == 16 ? 1 : curVal;
					// The colon is added only when a label precedes the value.
					values[i] = (TextUtils.isEmpty(labels[i]) ? "" : ":") + formatIndValue(curtitle, shownVal, false);
					// curVal is a primitive, so trendArrow receives the previous value boxed as
					// Float.
					values[i] += trendArrow(prevVal, curVal);
				} else {
					values[i] = TextUtils.isEmpty(labels[i]) ? "" : ": ";
				}

				int labelColor = ThemeUtil.getTheme().textColor;
				if (ser instanceof AreaRenderer) {
					// color from settings
					labelColor = ThemeUtil.getTheme().getIndLineColor(curtitle, title, k++);
				} else {
					labelColor = ThemeUtil.getTheme().getIndLineColor(curtitle, title, Integer.MAX_VALUE);
					// Integer.MIN_VALUE from getIndLineColor means no colour is set, and the
					// default text colour is used.
					if (labelColor == Integer.MIN_VALUE) {
						labelColor = ThemeUtil.getTheme().textColor;
					}
				}
				labelColors[i] = labelColor;
			}

			textLayer.setIconColors(new int[]{ThemeUtil.getTheme().iconColor});
			textLayer.setTextColors(ArrayUtils.concatInts(new int[]{ThemeUtil.getTheme().secondaryTextColor}, labelColors));
			textLayer.setTitles(ArrayUtils.concatStrings(new String[]{curtitle}, labels));
			textLayer.setIconRes(null);
			textLayer.setValues(ArrayUtils.concatStrings(new String[]{""}, values));
		}
	}

	/**
	 * @param curIndex 数据下标，Integer.MIN_VALUE 时只显示标题
	 */
	private void updateMaValues(int curIndex) {
		if (!showMAValue) {
			curIndex = Integer.MIN_VALUE;
		}
		if (curIndex == Integer.MIN_VALUE) {
			maTextLayer.setTitles(new String[]{"MA"});
			maTextLayer.setValues(new String[]{""});
			return;
		}

		if (curIndex == -1) {
			curIndex = Integer.MAX_VALUE;
		}

		// Only AreaRenderer series in the main layer count as MA lines.
		List<ChartRenderer> series = new ArrayList<>();
		for (int i = 0; i < kLayer.getSeries().size(); i++) {
			if (kLayer.getSeries().get(i) instanceof AreaRenderer) {
				series.add(kLayer.getSeries().get(i));
			}
		}

		int count = series.size();
		if (count > 0) {
			String[] values = new String[count];
			int[] customColor = UserSetting.indMap.get("MA");
			String[] labels = new String[count];

			Object curval, prev;
			float cur;
			for (int i = 0; i < count; i++) {
				ChartRenderer ser = series.get(i);
				// One empty series returns at once and leaves the strip as it was.
				if (ser.entries.size() == 0) {
					return;
				}
				if (curIndex < ser.entries.size()) {
					curval = ser.entries.get(curIndex);
					prev = ser.getEntry(curIndex - 1);
				} else {
					curval = ser.entries.get(ser.entries.size() - 1);
					prev = ser.getEntry(ser.entries.size() - 2);
				}

				if (curval instanceof Float) {
					cur = (Float) curval;
					if (!Float.isNaN(cur)) {
						// Locale.CHINA gives a '.' decimal point and two places, so 12.3 shows
						// ":12.30".
						values[i] = ":" + String.format(Locale.CHINA, "%.2f", cur);
						values[i] += trendArrow(prev, cur);
					} else {
						values[i] = ": ";
					}

					// Labels are the integers stored under "MA" in UserSetting.indMap, matched by
					// position; series beyond that array keep a null label.
					if (customColor.length > i) {
						labels[i] = "" + customColor[i];
					}
				}
			}
			maTextLayer.setTitles(ArrayUtils.concatStrings(new String[]{"MA"}, labels));
			maTextLayer.setValues(ArrayUtils.concatStrings(new String[]{""}, values));
		}
	}

	// 点击标签区域时隐藏标签，不消费事件
	private boolean handleTouchDismiss(MotionEvent event) {
		if (elementCL == null) {
			return false;
		}
		RectF rect = elementCL.getLabelRect();
		if (rect.contains(event.getX(), event.getY())) {
			// Clearing the flag keeps the marker away from later setData calls as well.
			useClData = false;
			elementCL.entries.clear();
			invalidate();
		}
		return false;
	}

	private void setParentDisallowInterceptTouchEvent(boolean disallow) {
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(disallow);
		}
	}

	/**
	 * 点击（十字线）分时图tag
	 *
	 * @param event
	 * @return
	 */
	private boolean handleCurrFsClick(MotionEvent event) {
		if (showCurrFsListener != null && crossProvider.cursorVisible.get()) {
			RectF rect = new RectF(crossLayer.getBubbleRect());
			int p = Util.px(2131166766);
			rect.left -= p;
			rect.top -= p;
			rect.right += p;
			rect.bottom += p;
			if (rect.contains(event.getX(), event.getY())) {
				showCurrFsListener.onClick(KLineView2.this);
				return true;
			}
		}

		return false;
	}

	/**
	 * Uses the union of all panel rects, so a touch in any panel counts as an indicator-region
	 * touch.
	 */
	private void updateTouchRegion(MotionEvent event) {
		if (indSwipeListener == null) {
			return;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN && Util.isNotEmpty(indicators)) {
			RectF rect = new RectF(indicators.get(0).rect.left, indicators.get(0).rect.top,
					indicators.get(0).rect.right, indicators.get(0).rect.bottom);
			for (IndicatorHolder layer : indicators) {
				rect.left = Math.min(rect.left, layer.rect.left);
				rect.top = Math.min(rect.top, layer.rect.top);
				rect.right = Math.max(rect.right, layer.rect.right);
				rect.bottom = Math.max(rect.bottom, layer.rect.bottom);
			}

			touchInIndRegion = rect.contains(event.getX(), event.getY());
		}
	}

	/**
	 * Only holders marked visible are tested, and the first hit wins. The hit area grows 15 dp
	 * above and below, and its right edge is the end of the text plus 15 dp.
	 */
	private boolean handleIndTextClick(MotionEvent event) {
		if (indLayerTextClickListener == null) {
			return false;
		}

		for (int i = 0; i < indicators.size(); i++) {
			if (indicators.get(i).visible) {
				RectF rs = indicators.get(i).indTextLayer.getBounds();
				rs = new RectF(rs);

				int p = DisplayUtils.dipToPx(getContext(), 15);
				rs.top -= p;
				rs.bottom += p;
				rs.right = indicators.get(i).indTextLayer.getTextRight() + p;
				if (rs.contains(event.getX(), event.getY())) {
					indLayerTextClickListener.onIndTextClick(i);
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * 点击关键故事标记时选中对应K线
	 *
	 * @param event
	 */
	private boolean handleKStoryTouch(MotionEvent event) {
		if (kStoryLayer.isVisible()) {
			CandleRenderer ser = getPriceSeries();
			if (ser == null) {
				return false;
			}
			// The first element of the mapped result is truncated to a bar index for the hit test
			// and for selection.
			float[] valueMapped = ser.mapToPixel(event.getX(), event.getY());
			if (kStoryLayer.isHit((int) valueMapped[0], event.getX(), event.getY())) {
				selectIndex((int) valueMapped[0]);

				invalidate();

				if (kStoryProvider != null) {
					kStoryProvider.selectIndex((int) valueMapped[0]);
				}
				return true;
			}
		}
		return false;
	}

	// 副图坐标轴网格
	private void setupGridLayers() {
		for (int i = 0; i < indicators.size(); i++) {
			List<GridLayer.Line> horizontal = new ArrayList<>();
			for (int n = 0; n < 3; n++) {
				int width = (n == 1) ? 2 : 1;
				horizontal.add(new GridLayer.Line(width, ThemeUtil.getTheme().gridLineColor, 1));
			}
			List<GridLayer.Line> vertical = new ArrayList<>();
			for (int n = 0; n < 2; n++) {
				vertical.add(new GridLayer.Line(1, ThemeUtil.getTheme().gridLineColor, 1));
			}
			GridLayer layer = new GridLayer(getContext());
			layer.setLabel("XIndLayer:indGridLayer:" + i);
			layer.setVerticalLines(vertical);
			layer.setHorizontalLines(horizontal);
			layer.setGravity(1);
			layer.setModel(kSpec);
			if (i < this.indCount) {
				gridLayers.add(layer);
			}
		}

		for (GridLayer layer : this.gridLayers) {
			addLayer(layer);
		}
	}

	/**
	 * Configures all four layers of every holder but adds only the first indCount to layers. The
	 * axis formatter captures the panel index, and every label uses the "XIndLayer:" prefix so
	 * removeIndLayers can find them.
	 */
	private void setupIndLayers() {
		for (int i = 0; i < indicators.size(); i++) {
			ValueAxis axisLayer = indicators.get(i).priceAxis;
			axisLayer.setLabel("XIndLayer:indYAxisLayer:" + i);
			axisLayer.setUnit("groupind:" + i);
			// Two ticks with the last label hidden, so each panel axis shows a single value.
			axisLayer.setTickCount(2);
			axisLayer.setShowLastLabel(false);
			axisLayer.setTextGravity(65536);
			axisLayer.setModel(kSpec);
			final int index = i;
			axisLayer.setLabelFormatter(v -> formatIndAxis(index, v));
			axisLayer.setColorMapper(v -> ThemeUtil.getTheme().axisTextColor);
			axisLayer.setTextSize(ResUtil.getRDimensionPixelSize(2131167631));
			axisLayer.setTopPadding(ResUtil.dip2px(axisPadding));
			axisLayer.setBottomPadding(ResUtil.dip2px(axisPadding));
			axisLayer.setRightPadding(ResUtil.dip2px(axisPaddingBottom));

			ChartContainer layer = indicators.get(i).indLayer;
			layer.setLabel("XIndLayer:indLayer:" + i);
			layer.setModel(kSpec);
			layer.setRightPadding(ResUtil.dip2px(klinePaddingLeft));
			layer.setTopPadding(ResUtil.dip2px(priceTextWidth));
			layer.setBottomPadding(ResUtil.dip2px(layerGap));

			SpanTextView textLayer = indicators.get(i).indTextLayer;
			textLayer.setLabel("XIndLayer:indTextLayer:" + i);
			textLayer.setGravity(2); // 副图文字
			textLayer.setTextSize(ResUtil.getRDimensionPixelSize(2131167631));

			TextLabelView noticeLayer = indicators.get(i).indNoticeLayer;
			noticeLayer.setLabel("XIndLayer:indUnSupportNotice:" + i);
			noticeLayer.setDrawFlags(4352);
			noticeLayer.setTextSize(ResUtil.getRDimensionPixelSize(2131167632));
			noticeLayer.setTextColor(ThemeUtil.getTheme().secondaryTextColor);
			noticeLayer.setText(ResUtil.getRString(R.string.nonsupport_ind));
			noticeLayer.setVisible(false);

			if (i < indCount) {
				addLayer(layer);
				addLayer(axisLayer);
				addLayer(textLayer);
				addLayer(noticeLayer);
			}

		}
	}

	/**
	 * returns primary kline layer series main stock
	 *
	 * @return k线系列
	 */
	public CandleRenderer getPriceSeries() {
		ChartRenderer primarySer;
		for (int i = 0; i < kLayer.getSeries().size(); i++) {
			primarySer = kLayer.getSeries().get(i);
			if (primarySer instanceof CandleRenderer) {
				if ("kprice".equals(primarySer.getKey())) {
					return (CandleRenderer) kLayer.getSeries().get(i);
				}
			}

		}
		return null;
	}

	/**
	 * returns overlay kline series
	 *
	 * @return 对比k线系列
	 */
	public CandleRenderer getOverlaySeries() {
		ChartRenderer primarySer;
		for (int i = 0; i < kLayer.getSeries().size(); i++) {
			primarySer = kLayer.getSeries().get(i);
			if (primarySer instanceof CandleRenderer & "kOverLay".equals(primarySer.getKey())) {
				return (CandleRenderer) kLayer.getSeries().get(i);
			}

		}
		return null;
	}

	/**
	 * Returns null past the end; the index must not be negative.
	 */
	public SpanTextView getIndTextLayer(int index) {
		if (indicators.size() > index) {
			return indicators.get(index).indTextLayer;
		}
		return null;
	}

	/**
	 * clampScale applies to the factor, which then multiplies the current scale. The offset is
	 * scaled the same way to keep the position in bars; scale 1, offset -300 and factor 2 give
	 * scale 2 and offset -600.
	 */
	public void zoom(float factor) {
		float lastfactor = gestureHelper.getScale();
		factor = gestureHelper.clampScale(factor);
		float scaleFactor = lastfactor * factor;
		applyScale(scaleFactor);
		gestureHelper.setScale(scaleFactor);

		float angcular = gestureHelper.getOffset() * factor;
		gestureHelper.setOffsetRaw(angcular);
	}

	/**
	 * dx is in bars. The selected index moves by -dx and is clamped into the visible range;
	 * selected 50 with dx 5 becomes 45.
	 */
	public void scrollByAndSync(int dx) {
		scrollByOffset(dx);
		if (selectedIndex != -1) {
			selectedIndex -= dx;
			selectedIndex = Math.max(selectedIndex, kSpec.getFirstIndex());
			selectedIndex = Math.min(selectedIndex, kSpec.getLastIndex());

			// The layout is refreshed before pointAt so the crosshair uses pixel positions after
			// the scroll.
			kLayer.refreshLayout();
			if (crossLayer.isVisible()) { // update cross xy value by scrolled index
				CandleRenderer series = this.getPriceSeries();
				if (series != null) {
					updateCross(selectedIndex, series.pointAt(selectedIndex));
				}
			}
		}
		invalidate();
	}

	/**
	 * Starts auto-scrolling with direction 1 left of the chart and -1 within half a bar of its
	 * right edge; anywhere else it stops. It returns whether auto-scrolling is active.
	 */
	public boolean checkEdgeScroll(float clampedX) {
		int direction;
		boolean scroller = true;
		if (clampedX < kLayer.getBounds().left) {
			direction = 1;
			if (!crossScrollCallback.isRunning()) {
				crossScrollCallback.start(direction);
			}
		} else if (clampedX > kLayer.getBounds().right - kSpec.getZoom() * kSpec.scaleX / 2) {
			direction = -1;
			if (!crossScrollCallback.isRunning()) {
				crossScrollCallback.start(direction);
			}
		} else {
			crossScrollCallback.stop(true);
			scroller = false;
		}
		return scroller;

	}

	/**
	 * Does nothing if the bar is visible; otherwise it centres it. Example: first 100, last 160
	 * gives middle 130, and index 40 gives delta 90, which scrolls 90 bars toward earlier data.
	 * islimit picks the animated path.
	 */
	public void scrollToIndex(int index, boolean islimit) {
		int first = kSpec.getFirstIndex();
		int last = kSpec.getLastIndex();
		if (index >= first && index <= last) {
			// already in range
		} else {
			int movetoIndex = first + last;
			movetoIndex /= 2;
			int delta = movetoIndex - index;
			if (islimit) {
				smoothScrollBy(delta);
			} else {
				scrollByAndSync(delta);
			}
		}
	}

	/**
	 * Offset 0 is the latest end; the gesture handler and every layer are reset together so they
	 * stay in step.
	 */
	public void resetScroll() {
		getGestureHelper().setOffsetRaw(0);
		kLayer.setOffset(0);
		for (IndicatorHolder indLayer : indicators) {
			indLayer.indLayer.setOffset(0);
		}
		clearKStory();
	}

	public void clearKStory() {
		if (kStoryLayer != null) {
			kStoryLayer.updateSelectedIndex();
		}
	}

	/**
	 * Forwarding here lets the Scroller started by smoothScrollBy advance on each frame.
	 */
	@Override
	public void computeScroll() {
		super.computeScroll();
		gestureHelper.computeScroll();
	}

	/**
	 * Throws when the index is past the panels created by setInd.
	 */
	public ChartContainer getIndLayer(int index) {
		return indicators.get(index).indLayer;
	}

	/**
	 * Created on first request; once it exists, every setData adds it to the main layer after the
	 * base series.
	 */
	public KGameRecordHelper getKGameRecordHelper() {
		if (kGameRecordHelper == null) {
			kGameRecordHelper = new KGameRecordHelper(getContext());
		}
		return kGameRecordHelper;
	}

	/** 固定显示 count 根K线（缩放随之铺满宽度）；-1 不再固定，保留当前缩放 */
	public void setFixShowKLineCount(int count) {
		// Needs a laid-out main layer and count > 0. Scale is width / (count × scaleX), so 600 px,
		// 60 bars and scaleX 10 give 1; 0 does nothing.
		float width = kLayer.getBounds().width();
		if (count > 0 && width > 0) {
			setInitScale(width / (count * kSpec.scaleX));
			kSpec.setFirstIndex(count);
		} else if (count < 0) {
			kSpec.releaseFirstIndex();
		}
	}

	/** 按整根K线移动：正数看更早的K线，负数看更新的，到两头为止 */
	public void moveKLine(int count) {
		// Bars from the latest end = round(-offset / barWidth) + count, clamped to the scroll
		// limit and snapped to whole bars. Example: barWidth 10, offset -123 and count 3 give 15
		// bars, so offset -150.
		float barWidth = kSpec.getZoom() * kSpec.scaleX;
		int bars = Math.round(-gestureHelper.getOffset() / barWidth) + count;
		bars = Math.max(0, Math.min(bars, Math.round(-kSpec.offsetX / barWidth)));
		int offset = -(int) (bars * barWidth);
		applyScrollOffset(offset);
		gestureHelper.setOffsetRaw(offset);
		invalidate();
	}

	public void setkLineHeightRatio(float ratio) {
		kLineHeightRatio = ratio;
		// Lays out at once; values of 0 or less bring back the resource height.
		layoutLayers();
	}

	public void setShowTimeBar(boolean show) {
		kDateTimeLayer.setVisible(show);
	}

	public void setShowCrossLayer(boolean show) {
		crossLayer.setVisible(show);
	}

	public void setShowCrossDate(boolean show) {
		showCrossDate = show;
		// Hiding clears the current bubble, and updateCross stops writing dates afterwards.
		if (!show) {
			crossLayer.setBubbleText(null);
		}
	}

	public void setShowIndValue(boolean show) {
		// Read at the next crosshair or data update, not applied at once.
		showIndValue = show;
	}

	public void setShowMAValue(boolean show) {
		showMAValue = show;
	}

	public void setShowLeftYAlias(boolean show) {
		priceLayer.setVisible(show);
	}

	public void stopScroll() {
		// Stops both the animated scroll and edge auto-scrolling.
		gestureHelper.scroller.forceFinished(true);
		crossScrollCallback.stop(true);
	}

	/** 回到最新位置并去掉十字线 */
	public void resetView() {
		resetScroll();
		selectCrossIndex(-1);
		invalidate();
	}

	public void clearData() {
		// After this the price series lookups return null, so long presses and taps on bars return
		// early.
		kLayer.getSeries().clear();
		for (IndicatorHolder holder : indicators) {
			holder.indLayer.getSeries().clear();
		}
		kDateTimeLayer.setAtoms(new ArrayList<>());
		invalidate();
	}

	/** 换指标名称（个数不变时不重建图层） */
	public void updateInd(List<String> names) {
		if (names == null) {
			return;
		}
		// A different count rebuilds all panels through setInd; the same count only renames them.
		// Series change at the next setData.
		if (names.size() != indicators.size()) {
			setInd(names);
			return;
		}
		indNames.clear();
		indNames.addAll(names);
		for (int i = 0; i < names.size(); i++) {
			indicators.get(i).name = names.get(i);
		}
	}

	/**
	 * Clears the panel's text strip and sets the notice text and visibility; an index past the end
	 * is ignored.
	 */
	public void setIndNotice(int index, boolean show, String text) {
		if (indicators.size() > index) {
			TextLabelView layer = indicators.get(index).indNoticeLayer;
			SpanTextView indLayer = indicators.get(index).indTextLayer;
			if (indLayer != null)
				indLayer.clear();
			if (layer != null) {
				layer.setVisible(show);
				layer.setText(text);
			}
		}
	}

	public KLineView2 setLayoutListener(LayoutListener listener) {
		layoutListener = listener;
		return this;
	}

	/**
	 * Passing -1 hides the crosshair and resets the text strips to titles.
	 */
	public void selectCrossIndex(int index) {
		updateCross(index, null);
	}

	public GestureHandler getGestureHelper() {
		return gestureHelper;
	}

	public Goods getGoods() {
		return goods;
	}

	public OverlayController getKIntervalStatisticsHelper() {
		return kIntervalStatisticsHelper;
	}

	public int getPeriod() {
		return period;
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
		return kViewDoubleTapCallback;
	}

	/**
	 * If the crosshair is hidden, the selection is reset and nothing else is done. Otherwise the
	 * index and point are stored, the tips, MA and indicator texts are refreshed, and -1 clears
	 * the crosshair values. A null point leaves the axis text alone and uses y 0.
	 */
	public void updateCross(int index, float[] value) {
		if (!crossLayer.isVisible()) {
			selectedIndex = -1;
			crossLayer.setValues(null);
			if (crossProvider != null) {
				crossProvider.reset();
			}
			return;
		}
		crossPoint = value;
		selectedIndex = index;

		fhspLayer.setSelectedIndex(index);
		updateMaValues(index);
		updateIndLayers(index);
		if (index == -1) {
			crossLayer.setValues(null);
			if (crossProvider != null) {
				crossProvider.reset();
			}
			return;
		}
		CandleRenderer series = getPriceSeries();
		if (series == null) {
			return;
		}
		float realValue = 0;
		if (crossPoint != null) {
			realValue = crossPoint[1];
			// The finger's pixel y is mapped back through the price series, and element 1 is
			// formatted as the price for the axis label.
			float[] amplified = series.mapToPixel(0, realValue);
			if (realValue <= crossLayer.axisRange[1] && realValue >= crossLayer.axisRange[0]) {
				crossLayer.setAxisText(DataUtils.formatPrice((double) amplified[1], goods.exchange, goods.category));
			}
		}

		// x snaps to the bar's point while y stays at the finger.
		crossLayer.setValues(new float[]{series.pointAt(index)[0], realValue});

		CandleRenderer.Candle cand = series.getEntry(index);
		// A custom label blocks the date bubble; the date comes from the candle's reserved field,
		// formatted for goods and period.
		if (cand != null && customCrossLabel == null && showCrossDate) {
			crossLayer.setBubbleText(TimeLabelFormat.format(goods, period, "" + cand.reserved));
		}

		if (crossProvider != null) {
			crossProvider.select(index);
		}
	}

	/**
	 * Renames panels up to the smaller of the two counts; indNames keeps the full list that
	 * setData passes to the creator.
	 */
	public void setIndNames(List<String> nowInds) {
		indNames.clear();
		indNames.addAll(nowInds);
		for (int i = 0; i < indNames.size() && i < indicators.size(); i++) {
			indicators.get(i).name = indNames.get(i);
		}
	}

	/**
	 * Integer.MAX_VALUE is the story layer's no-selection marker, Integer.MIN_VALUE shows MA
	 * titles only, and -1 resets the indicator strips.
	 */
	public void clearSelection() {
		if (kStoryMode && kStoryLayer.isVisible()) {
			kStoryLayer.setSelectedIndex(Integer.MAX_VALUE);
		}
		fhspLayer.setSelectedIndex(-1);
		updateMaValues(Integer.MIN_VALUE);
		updateIndLayers(-1);
	}

	/**
	 * Acts only in story mode with the layer visible; otherwise it clears the story selection in
	 * both the layer and the provider.
	 */
	public void selectIndex(int index) {
		if (kStoryMode && kStoryLayer.isVisible()) {
			fhspLayer.setSelectedIndex(index);
			kStoryLayer.setSelectedIndex(index);
			if (kStoryProvider != null) {
				kStoryProvider.selectIndex(index);
			}

			updateMaValues(index);
			updateIndLayers(index);

		} else {
			kStoryLayer.setSelectedIndex(-1);
			if (kStoryProvider != null) {
				kStoryProvider.clear();
			}
		}

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// List order is drawing order, so later layers are drawn on top.
		for (ChartComponent layer : layers) {
			if (layer.isVisible()) {
				layer.draw(canvas);
			}
		}
		// Notifies observers of the cursor model after every frame (a host without one, as the K-line game, has none).
		if (crossProvider != null) {
			crossProvider.storyItem.notifyChange();
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Only a size change triggers layout; setters that change the stack call layoutLayers
		// directly.
		if (changed) {
			layoutLayers(); // refresh layer bounds
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The region must be known before the gesture handler sees ACTION_DOWN, since its offset
		// callback reads it.
		updateTouchRegion(event);
		if (showPaintLine && userPaintHelper.onTouchEvent(event)) {
			return true;
		}
		if (kIntervalStatisticsHelper.onTouchEvent(event)) {
			return true;
		}

		gestureHelper.onTouch(event);
		// Always consumes the event, so the parent gets no touches unless it intercepts.
		return true;
	}

	// 按层级插入图层，层级为 -1 的图层不参与比较
	public KLineView2 addLayer(ChartComponent layer) {
		// Walks from the end to put the layer after smaller gravities and before larger ones; with
		// an equal gravity it lands just before the last such layer. Example: gravities [0,2,2]
		// and a new 1 give [0,1,2,2].
		int gravity = layer.getGravity();
		int insertPos = layers.size();
		for (int i = layers.size() - 1; i >= 0; i--) {
			// walk down
			ChartComponent lay = layers.get(i);
			int fg = lay.getGravity();
			if (fg == -1) {
				continue;
			}
			if (gravity <= fg) {
				insertPos = i;
			}
			if (gravity >= fg) {
				break;
			}
		}
		layers.add(insertPos, layer);
		return this;
	}

	/**
	 * The marker shows only this data from now on; the value is also kept for the next setData.
	 */
	public void setClData(MarkerRenderer.MarkerData data) {
		this.clData = data;
		if (elementCL != null) {
			elementCL.entries.clear();
			elementCL.entries.add(data);
		}
	}

	public void setCrossProvider(CursorModel provider) {
		crossProvider = provider;
		if (crossProvider != null) {
			// Hands the shared viewport to the provider, which onDraw then notifies after each
			// frame.
			crossProvider.storyItem.set(kSpec);
		}
	}

	public void setCustomCrossVerticalLabel(String label) {
		customCrossLabel = label;
		// Any non-null label stops updateCross from writing dates; null lets dates show again.
		crossLayer.setBubbleText(label);
	}

	/**
	 * Returns early for null data or an unmeasured view, since the rects from layoutLayers are
	 * needed. It then replaces all series and works out which bar the text strips should describe.
	 */
	public void setData(final KlineSnapshot data) {
		if (data == null) {
			return;
		}
		if (getMeasuredWidth() <= 0) {
			return;
		}

		//布局图形
		List<RectF> lstRect = new ArrayList<>(indicators.size());//副图矩形
		for (IndicatorHolder item : indicators) {
			lstRect.add(item.rect);
		}

		KIndElementCreator2 creator = new KIndElementCreator2(getContext()).setLayerRect(mainRect, bottomRect,
				lstRect)
				.setkCoorSpec(kSpec)//K线图坐标
				.setKIndData(data)
				.setShowBs(showBs)
				.setShowMA(showMA)//MA线
				.setBsMask(period, goods)
				.setLstCurrentInd(indNames)//主图、副图指标
				.setPriceFormatter(fv -> formatPrice(fv))
				.setShowMinMax(showMinMax)
				.setShowQk(showQk)
				.setClData(useClData ? clData : null)
				.setShowSimulateBS(UserSetting.mnccStatus == 1)
				.setShowLthyIndBg(showLthyIndBg)

				.build();

		for (IndicatorHolder indicator : indicators) {
			// These two named indicators take gravity 0 and keep their top and bottom padding;
			// every other panel gets the standard padding again.
			if (!"深跌".equals(indicator.name) && !"强势区间".equals(indicator.name)) {
				indicator.indLayer.setRightPadding(ResUtil.dip2px(klinePaddingLeft));
				indicator.indLayer.setTopPadding(ResUtil.dip2px(priceTextWidth));
				indicator.indLayer.setBottomPadding(ResUtil.dip2px(layerGap));
				indicator.indLayer.setBounds(indicator.rect.left, indicator.rect.top, indicator.rect.right, indicator.rect.bottom);
			} else {
				indicator.indLayer.setGravity(0);
				indicator.indLayer.setRightPadding(ResUtil.dip2px(klinePaddingLeft));
				indicator.indLayer.setBounds(indicator.rect.left, indicator.rect.top, indicator.rect.right, indicator.rect.bottom);
			}
		}

		// Both marker elements are new on each build, so the cached BS data is reapplied.
		elementCL = creator.getElementCL();
		elementSimulateBS = creator.getElementSimulateBS();
		setElementSimulateBSData(simulateBsData);

		// Base series go in first; the game helper and drawing shapes are added after so they are
		// drawn on top.
		kLayer.getSeries().clear();
		kLayer.addAllSeries(creator.lstElemK);
		if (kGameRecordHelper != null) {
			kGameRecordHelper.viewport = kSpec;
			kGameRecordHelper.setModel(getPriceSeries());
			kLayer.addSeries(kGameRecordHelper);
		}

		if (userPaintHelper != null) {
			userPaintHelper.refreshCanvas();

			// keep drawing status , hidden or shown
			for (BaseDragPainter shape : userPaintHelper.getShapes()) {
				shape.setDrawing(showPaintLine);
			}
			kLayer.addAllSeries(userPaintHelper.getShapes());
		}
		// 区间统计
		if (kIntervalStatisticsHelper != null) {
			// Statistics and story layers use the viewport of the candle element just built.
			kIntervalStatisticsHelper.getLayer().setModel(creator.getElemKline().viewport);
			kIntervalStatisticsHelper.bindSeries();
		}
		// 关键故事层
		if (kStoryMode && (kStoryLayer != null && kStoryLayer.isVisible())) {
			kStoryLayer.setModel(creator.getElemKline().viewport);
			kStoryLayer.setMatrix(creator.getElemKline().valueMatrix);
			kStoryLayer.setAtoms(data.candles);
			kStoryLayer.setKeyStoryItems(kStoryItems);
			// Needs at least one indicator panel.
			kStoryLayer.setBounds(mainRect, indicators.get(0).rect);
		}

		for (int i = 0; i < indicators.size() && i < creator.lstIndEleList.size(); i++) {
			indicators.get(i).indLayer.getSeries().clear();
			indicators.get(i).indLayer.addAllSeries(creator.lstIndEleList.get(i));
		}
		kDateTimeLayer.setAtoms(data.candles);

		if (crossProvider != null) {
			crossProvider.updateAtoms(goods, data.candles);
		}
		if (kStoryMode && (kStoryLayer != null && kStoryLayer.isVisible())) {
			if (kStoryProvider != null) {
				kStoryProvider.setAtoms(data.candles);
			}
		}

		// -1 means no bar, which shows the latest values. A valid story selection (not
		// Integer.MAX_VALUE) is used next, and a visible crosshair overrides it with
		// selectedIndex.
		int modeIndex = -1;
		if (kStoryMode && (kStoryLayer != null && kStoryLayer.isVisible())) {
			int storyIndex = kStoryLayer.getSelectedIndex();
			if (storyIndex < 0) {
				clearKStory();
				storyIndex = kStoryLayer.getSelectedIndex();
			}
			if (storyIndex >= 0 && storyIndex != Integer.MAX_VALUE) {
				selectIndex(storyIndex);
				modeIndex = storyIndex;
			}
		}

		if (crossLayer != null && crossLayer.isVisible()) {
			modeIndex = selectedIndex;
		}

		updateMaValues(modeIndex);
		updateIndLayers(modeIndex);
		fhspLayer.setModel(creator.getElemKline().viewport);
		fhspLayer.setMatrix(creator.getElemKline().valueMatrix);
		fhspLayer.setSelectedIndex(modeIndex);
		fhspLayer.setAtoms(data.candles);


		// Only redraws when bars were delivered.
		if (!CollectionUtils.isEmpty(data.candles)) {
			invalidate();
		}

	}

	/**
	 * Cached so that a later setData can reapply it to the new marker element.
	 */
	public void setElementSimulateBSData(HashMap<Integer, List<PointData>> map) {
		this.simulateBsData = map;
		if (elementSimulateBS != null) {
			elementSimulateBS.setMarkers(map);
		}
	}

	/**
	 * A null goods is ignored, and the previous one stays in effect.
	 */
	public void setGoods(final Goods goods) {
		if (goods == null) {
			return;
		}

		this.goods = goods;
		kDateTimeLayer.setGoods(goods);
		scrollHelper.reset();
	}

	/**
	 * Replaces every panel: the old "XIndLayer:" layers are removed, one holder is made per name,
	 * and everything is configured, added and laid out. An empty list leaves indCount 0 and no
	 * panels.
	 */
	public void setInd(List<String> nextgroup) {
		if (nextgroup == null) {
			return;
		}

		indNames.clear();
		indNames.addAll(nextgroup);

		indCount = indNames.size();
		removeIndLayers();
		for (String ind : indNames) {
			IndicatorHolder holder = new IndicatorHolder(ind, getContext());
			holder.indTextLayer.setTextColors(ArrayUtils.concatInts(new int[]{
					ResUtil.getRColor(2131100468)
			}, ThemeUtil.getTheme().indColors));
			indicators.add(holder);
		}

		setupIndLayers();
		setupGridLayers();
		layoutLayers();
	}

	public void setIndLayerTextClickListener(IndTextClickListener callback) {
		this.indLayerTextClickListener = callback;
	}

	/**
	 * Sets the layers and the gesture handler to the same scale so later pinches start from it.
	 */
	public void setInitScale(float scale) {
		applyScale(scale);
		gestureHelper.setScale(scale);
	}

	public void setIsKStory(boolean iskstory) {
		kStoryMode = iskstory;
		kStoryLayer.setVisible(iskstory);
		// Story mode and the crosshair are shown one at a time. Entering story mode hides each
		// panel's layers but not its grid, and leaving it does not show them again;
		// setShowIndCount does.
		crossLayer.setVisible(!kStoryMode); // complementary
		if (iskstory) {
			for (int i = 0; i < indicators.size(); i++) {
				indicators.get(i).indLayer.setVisible(false);
				indicators.get(i).indTextLayer.setVisible(false);
				indicators.get(i).indNoticeLayer.setVisible(false);
				indicators.get(i).priceAxis.setVisible(false);
			}
		}

		layoutLayers();
	}

	/**
	 * Copies the map, so later changes by the caller are not seen; null leaves it empty.
	 */
	public void setKStoryData(Map<Integer, KStoryKeyDays.KeyStoryItem> dic) {
		if (kStoryItems == null) {
			kStoryItems = new HashMap<>();
		}

		kStoryItems.clear();
		if (dic != null) {
			kStoryItems.putAll(dic);
		}

		if (kStoryLayer != null) {
			kStoryLayer.setKeyStoryItems(kStoryItems);
		}
	}

	public void setKStoryProvider(KLineDataStore provider) {
		kStoryProvider = provider;
		// Removing before adding keeps a single registration on this provider; the provider must
		// not be null.
		provider.selectedTime.removeOnPropertyChangedCallback(kStoryChangedCallback);
		kStoryProvider.selectedTime.addOnPropertyChangedCallback(kStoryChangedCallback);

	}

	public void setOnIndSwipeListener(IndSwipeListener callback) {
		indSwipeListener = callback;
	}

	public void setOnPosChangeListener(ScaleListener posChangeListener) {
		this.posChangeListener = posChangeListener;
	}

	public void setOnShowCurrFsListener(View.OnClickListener listener) {
		showCurrFsListener = listener;
	}

	public void setPeriod(int period) {
		this.period = period;
		kDateTimeLayer.setTimeFormat(period);
	}

	public void setScrollChangeListener(CursorGestureHandler.Callback callback) {
		scrollHelper.setCallback(callback);
	}

	public void setShowBs(boolean show) {
		// Applied at once to the loaded candle and overlay series, and used by the creator on the
		// next setData.
		showBs = show;
		CandleRenderer ser = getPriceSeries();
		if (ser != null) {
			ser.showSignals = show;
		}

		ser = getOverlaySeries();
		if (ser != null) {
			ser.showSignals = show;
		}
	}

	public void setShowFhspLayer(boolean show) {
		fhspLayer.setVisible(show);
	}

	public void setShowIndCount(int count) {
		// Lays out first, then shows only the first count panels; a notice stays visible only if
		// it already was.
		indCount = count;
		layoutLayers();
		for (int i = 0; i < indicators.size(); i++) {
			indicators.get(i).indLayer.setVisible(i < indCount);
			indicators.get(i).indTextLayer.setVisible(i < indCount);
			indicators.get(i).priceAxis.setVisible(i < indCount);
			indicators.get(i).indNoticeLayer.setVisible(i < indCount
					&& indicators.get(i).indNoticeLayer.isVisible());
			gridLayers.get(i).setVisible(i < indCount);
		}
	}

	public void setShowLthyIndBg(boolean showBg) {
		showLthyIndBg = showBg;
	}

	public void setShowMA(boolean show) {
		showMA = show;
		// Only main-layer series whose subtitle is "MA" are toggled.
		for (ChartRenderer col : kLayer.getSeries()) {
			if ("MA".equals(col.getSubtitle())) {
				col.setDrawing(show);
			}
		}

		maTextLayer.setVisible(showMA);
	}

	public void setShowMinMax(boolean show) {
		showMinMax = show;
	}

	public void setShowPaintLine(boolean show) {
		// Applies to shapes the helper holds and to drag painters already in the main layer;
		// hiding also clears the selected shape.
		showPaintLine = show;
		if (userPaintHelper != null) {
			List<BaseDragPainter> shapes = userPaintHelper.getShapes();
			for (BaseDragPainter shape : shapes) {
				shape.setDrawing(showPaintLine);
			}
			for (ChartRenderer ser : kLayer.getSeries()) {
				if (ser instanceof BaseDragPainter) {
					ser.setDrawing(showPaintLine);
				}
			}
			if (!show) {
				userPaintHelper.select(null);
			}
		}
	}

	public void setShowQk(boolean show) {
		showQk = show;
	}

	public void setkViewDoubleTapCallback(DoubleTapListener callback) {
		kViewDoubleTapCallback = callback;
	}

	public void clearLayerContents() {
		for (ChartComponent layer : layers) {
			layer.getSeries().clear();
		}
	}

	/**
	 * Removes the layers by label prefix, then drops the holders and grids, so indicator lookups
	 * fail until setInd runs again.
	 */
	public void removeIndLayers() {
		Iterator<ChartComponent> iter = layers.iterator();
		while (iter.hasNext()) {
			ChartComponent layer = iter.next();
			if (layer.getLabel() != null && layer.getLabel().startsWith("XIndLayer:")) {
				iter.remove();
			}
		}
		gridLayers.clear();
		indicators.clear();
	}

	public interface IndSwipeListener {
		/**
		 * Receives +1 or -1, the sign of the finger's movement during the swipe.
		 */
		void onSwipe(int i);
	}

	public interface IndTextClickListener {
		void onIndTextClick(int i);
	}

	public interface LayoutListener {
		void onLayoutChanged(int left, int top, int right, int bottom);
	}

	/**
	 * Four layers for one indicator panel. rect is filled by layoutLayers and passed to the
	 * creator; visible gates title taps.
	 */
	public static class IndicatorHolder {
		public RectF rect = new RectF();
		public boolean visible = true;
		public String name;
		public ValueAxis priceAxis;
		public ChartContainer indLayer;
		public SpanTextView indTextLayer;
		public TextLabelView indNoticeLayer;

		public IndicatorHolder(String name, Context context) {
			this.name = name;
			priceAxis = new ValueAxis(context);
			indLayer = new ChartContainer(context);
			indTextLayer = new SpanTextView(context);
			indNoticeLayer = new TextLabelView(context);
			indNoticeLayer.setVisible(false);
		}
	}

}

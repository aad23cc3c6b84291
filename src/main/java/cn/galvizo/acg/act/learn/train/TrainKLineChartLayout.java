/*
 * Renders a candlestick chart for the training screen, with buy/sell marks, an optional
 * target/stop price box and indicator lines. A price axis is paired with a container that holds
 * the candle layer and the indicator layer. Shared state is chartData, which holds the goods and
 * the number of candles that fit. Setting goods with setData only configures the layers.
 * reloadData then fetches candles and indicators, sets the Y range and redraws. Whenever the view
 * is resized, the candle count is recomputed and the range is refreshed.
 */
package cn.galvizo.acg.act.learn.train;

import cn.galvizo.emstock.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.quote.ind.IndicatorData;
import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.FontUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.chart.candle.TradeLayer;
import cn.galvizo.emstock.databinding.LayoutLearnTrainKlinechartBinding;
import cn.galvizo.sky.libs.chart.ChartView;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;
import cn.galvizo.sky.libs.chart.layers.ValueFormatter;
import cn.galvizo.sky.libs.chart.layers.container.ChartLayer;
import cn.galvizo.sky.libs.chart.layers.container.GroupLayer;
import cn.galvizo.sky.libs.chart.layers.container.PairLayer;
import cn.galvizo.sky.libs.chart.layers.entity.LineLayer;
import cn.galvizo.sky.libs.chart.layers.entity.TouchableAxisLayer;
import cn.galvizo.sky.libs.chart.layers.entity.ValueAxisLayer;
import cn.galvizo.sky.libs.http.ApiResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class TrainKLineChartLayout extends AbsTrainKlineScrollEnhance {
	private static final int labelTextSize = ResUtil.getRDimensionPixelSize(2131167631);

	private Context context;
	/**
	 * Holds the current goods, the visible candle count and the enabled flag; the price formatters
	 * read goods from it on every format call.
	 */
	private CandleViewModel chartData;
	private LayoutLearnTrainKlinechartBinding binding;
	private ChartView chartView = null;

	private Typeface typeface;

	private float barSpacing = 0;
	private float barWidth = 0;
	private TouchableAxisLayer priceAxisLayer;
	private TradeLayer candleLayer;
	private LineLayer indicatorLayer;
	private GroupLayer layerContainer;
	private int chartWidth = 0;

	// page 调用时设置不显示左侧的y轴，默认是显示
	private boolean showLeftYAxis = true;

	public TrainKLineChartLayout(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initLayout(context);
	}

	public TrainKLineChartLayout(Context context, @Nullable AttributeSet attrs,
								 int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initLayout(context);
	}

	/**
	 * The binding is inflated and attached to this view first, because initChart reads chartView
	 * from it.
	 */
	private void initLayout(Context context) {
		this.context = context;
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_learn_train_klinechart, this, true);
		chartData = new CandleViewModel();
		chartView = binding.chartView;
		typeface = TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman);
		initChart();
	}

	private void initChart() {
		barSpacing = ResUtil.dip2px(4.0F);
		barWidth = ResUtil.dip2px(5.0F);

		// On each resize the number of candles that fit is recomputed from the width. For example,
		// a 1000 px wide chart with a 10 px barWidth holds 100 candles. The Y range and date range
		// are then refreshed for that count.
		chartView.setOnChangeSizeListener(rect -> {
			if (rect != null) {
				chartWidth = (int) (rect.right - rect.left);
				chartData.candleCount = (int) (chartWidth / barWidth);
				refreshLayers();
			}
		});
		priceAxisLayer = new TouchableAxisLayer();
		priceAxisLayer.setLabelCount(2);
		priceAxisLayer.setAlternateOffset(false);
		// Starts the axis with an empty range; updateYRange later passes the real maximum and
		// minimum.
		priceAxisLayer.onScrolled(0, 0);
		priceAxisLayer.setDefaultColor(ThemeUtil.getTheme().secondaryTextColor);
		priceAxisLayer.setAlign(Paint.Align.LEFT);
		priceAxisLayer.setSampleText("99999.99");
		priceAxisLayer.setTextSize(labelTextSize);
		priceAxisLayer.setPadding(5, 5, 0, 5);
		priceAxisLayer.setValueFormatter(new ValueAxisLayer.ValueFormatter() {
			@Override
			public String format(float value) {
				// When the host page hides the left axis, every label becomes an empty string, so
				// the axis still takes its place but shows no text.
				if (showLeftYAxis) {
					// The value is scaled by 10000 and passed as text, so a price of 1.5 reaches
					// formatPrice as "15000.0", together with the goods' exchange and category.
					return DataUtils.formatPrice(String.valueOf(value * 10000), chartData.goods.exchange, chartData.goods.category);
				}
				return "";
			}
		});

		candleLayer = new TradeLayer();
		candleLayer.setPadding(10, 40, 10, 40);
		candleLayer.setAutoScroll(true);
		candleLayer.onIndexChanged(chartData.candleCount);
		candleLayer.setColumnWidth(barSpacing);
		candleLayer.setLineWidth(2);
		candleLayer.setLevelStrokeWidth(2);
		candleLayer.setLevelTextSize(ResUtil.getRDimensionPixelSize(2131167632));
		candleLayer.setBoxColor(ThemeUtil.getTheme().boxColor);
		candleLayer.setTargetLineColor(ThemeUtil.getTheme().targetLineColor);
		candleLayer.setTargetTextColor(ThemeUtil.getTheme().riseColor);
		candleLayer.setCostTextColor(ThemeUtil.getTheme().secondaryTextColor);
		candleLayer.setStopTextColor(ThemeUtil.getTheme().stopTextColor);
		candleLayer.setLevelFormatter(new ValueFormatter() {
			@Override
			public String format(float value) {
				return DataUtils.formatPrice(String.valueOf(value * 10000), chartData.goods.exchange, chartData.goods.category);
			}
		});
		candleLayer.setShowLevels(true);
		Bitmap bitmapBuy = BitmapFactory.decodeResource(Util.getApplicationContext().getResources(), 2131231546);
		Bitmap bitmapSell = BitmapFactory.decodeResource(Util.getApplicationContext().getResources(), 2131231548);
		candleLayer.setBitmaps(bitmapBuy, bitmapSell);
		candleLayer.setShowBsMarks(true);

		// Runs before each candle is drawn to set the paint colour. It also writes fields back
		// into the atom, so a resolved flag stays resolved on later draws.
		candleLayer.setDrawCallback(new ChartLayer.DrawCallback() {
			@Override
			public void onDraw(Paint paint, int index) {
				// Skips indexes that are out of range, which can occur while the atom list is
				// being reset or refilled.
				if (candleLayer.getAtomCount() <= 0 || index >= candleLayer.getAtomCount()) {
					return;
				}
				ColumnarAtom atom = candleLayer.getAtom(index);
				int status = FontUtils.getColorByPrice(atom.mOpen, atom.mClose);
				atom.isHollow = false;
				atom.mIsShowBSFlag = true;
				// mBSFlag 为 -39321 时，按上一个蜡烛的买卖标记决定当前的标记
				if (atom.mBSFlag == -39321) {
					// The previous candle decides the flag. If it is also the sentinel, or is
					// zero, both flags become 0. If it is positive, this candle gets 2; if it is
					// negative, this candle gets -2. Candles at index 0 or 1 get 0.
					if (index > 1) {
						ColumnarAtom atomLast = candleLayer.getAtom(index - 1);

						if (atomLast.mBSFlag == -39321) {
							atomLast.mBSFlag = 0;
							atom.mBSFlag = 0;
						} else if (atomLast.mBSFlag > 0) {
							atom.mBSFlag = 2;
						} else if (atomLast.mBSFlag < 0) {
							atom.mBSFlag = -2;
						} else {
							atomLast.mBSFlag = 0;
							atom.mBSFlag = 0;
						}
					}else {
						atom.mBSFlag = 0;
					}
				}

				// With marks shown, rising candles are hollow, and the colour follows only the
				// flag's sign: a flag of 0 or below takes the fall colour, and a positive flag
				// takes the rise colour.
				if (candleLayer.isShowBsMarks()) {
					if (atom.mClose > atom.mOpen) {
						atom.isHollow = true;
					}
					if (atom.mBSFlag <= 0) {
						paint.setColor(ThemeUtil.getTheme().fallColor);
					} else {
						paint.setColor(ThemeUtil.getTheme().riseColor);
					}
				} else {
					// 平盘时与上一个蜡烛的收盘价比较
					float rate = 1;
					float lastClose = 0;
					// For a candle with status 0, the colour comes from comparing with the
					// previous close. A lower close gives rate -1; an equal or higher close, or
					// the first candle, keeps rate 1.
					if (status == 0) {
						if (index >= 1) {
							lastClose = candleLayer.getAtom(index - 1).mClose;
							if (atom.mClose < lastClose) {
								rate = -1;
							}
						}
						paint.setColor(ColorUtils.getZDPColor(rate));
					} else {
						paint.setColor(ColorUtils.getZDPColor(status));
					}
				}
			}
		});
		// This is the initial label setting; setData replaces it with its isZgzd argument.
		candleLayer.setShowLabels(UserSetting.zgzdStatus == 1);
		candleLayer.setTextSize(ResUtil.getRDimensionPixelSize(2131167624));
		candleLayer.setTextColor(ThemeUtil.getTheme().labelTextColor);

		candleLayer.setLineWidth2(2);
		candleLayer.setLineColor(ThemeUtil.getTheme().lineColor);
		candleLayer.setFillColor2(ThemeUtil.getTheme().fillColor);
		candleLayer.setPriceFormatter(new TradeLayer.PriceFormatter() {
			@Override
			public String format(float value) {
				return DataUtils.formatPrice(String.valueOf(value * 10000), chartData.goods.exchange, chartData.goods.category);
			}
		});

		indicatorLayer = new LineLayer();
		indicatorLayer.onIndexChanged(chartData.candleCount);

		// Candles are added before indicators, so the indicator lines are drawn over the candles
		// in the same coordinate range.
		layerContainer = new GroupLayer();
		layerContainer.setPadding(0, 30, 0, 30);
		layerContainer.setHighlighted(true);
		layerContainer.setBorderWidth(1);
		layerContainer.setLocked(false);
		layerContainer.setBorderColor(ThemeUtil.getTheme().borderColor);
		layerContainer.setTouchable(false);
		layerContainer.setHoverIndex(1);
		layerContainer.setSelectedIndex(ThemeUtil.getTheme().borderColor);

		layerContainer.setVisible(true);
		layerContainer.setLeftOffset(3);
		priceAxisLayer.setRightOffset(0);
		layerContainer.setEdgeFlags(24);
		layerContainer.addLayer(candleLayer);
		layerContainer.addLayer(indicatorLayer);
		// The container draws when no container key is set, or when no stored state exists for
		// that key. Otherwise the stored Boolean from the parent class decides.
		layerContainer.setCondition(new ChartLayer.Condition() {
			@Override
			public boolean check() {
				Boolean flag = AbsTrainKlineScrollEnhance.getContainerState(getContainerObjString());
				if (Util.isNotEmpty(getContainerObjString())) {
					if (flag == null) {
						return true;
					}
					return flag;
				} else {
					return true;
				}
			}
		});

		// The axis is the first layer and the chart container the second; only this pair is added
		// to the chart view.
		PairLayer pairLayer = new PairLayer();
		pairLayer.setShowBitmap(false);
		pairLayer.setFirstLayer(priceAxisLayer);
		pairLayer.setSecondLayer(layerContainer);
		chartView.addLayer(pairLayer);
	}

	/**
	 * Recomputes the Y range for the new candle count, then recomputes the date range from the
	 * candle layer's current trade levels.
	 */
	private void refreshLayers() {
		updateYRange();
		chartData.updateDateRange(candleLayer.getLevels());
	}

	/**
	 * 加载k线数据
	 */
	private void loadData() {
		// A successful result carries an Object[] of exactly two entries: the candle list, then
		// the indicator list. Any other shape, a non-zero code or an error skips the data update,
		// but the chart is still refreshed.
		chartData.loadCandles(new Observer<ApiResult>() {
			@Override
			public void onSubscribe(Disposable d) {}
			@Override
			public void onNext(ApiResult result) {
				if (result.code == 0) {
					Object[] list = (Object[]) result.data;
					if (list != null && list.length == 2) {
						setCandleData((List<ColumnarAtom>) list[0]);
						setIndicatorData((List<IndicatorData>) list[1]);
						updateYRange();
					}
				}
				refreshChart();
			}
			@Override
			public void onError(Throwable e) {
				refreshChart();
			}
			@Override
			public void onComplete() {}
		});
	}

	/**
	 * 重新设置Y轴显示
	 */
	private void updateYRange() {
		// The container is told how many candles are visible before its extreme values are read,
		// so the range covers only those candles.
		layerContainer.setOffsetX(chartData.candleCount);
		float[] range = layerContainer.getExtraPoints();
		// A flat range would give a zero-height scale, so it is widened from zero. For example,
		// 5..5 becomes 0..10.
		if(range[0] == range[1]){
			range[1] = range[0] * 2;
			range[0] = 0;
		}
		layerContainer.setRange(range);
		// The axis takes the maximum first and the minimum second.
		priceAxisLayer.onScrolled(range[1], range[0]);
	}

	/**
	 * An empty or null list leaves the previous candles untouched. Otherwise the layer is cleared
	 * before the new atoms are added.
	 */
	private void setCandleData(List<ColumnarAtom> data) {
		if (data != null && data.size() > 0) {
			candleLayer.reset();
			candleLayer.addAtoms(data);
			// 加载数据完成后，重置买卖区间的结束时间
			TradeLayer.TradeLevels levels = candleLayer.getLevels();
			if (levels != null && levels.startTime > 0) {
				if (levels.isLong) {
					// For a long position whose end is not after its start, the end is moved
					// forward from the start candle. If the start candle is at index 20 and
					// direction is 5, the end becomes the time at index 24, provided that index
					// lies inside the list.
					if (levels.startTime >= levels.endTime) {
						for (int i = 0; i < data.size(); i++) {
							if (data.get(i).mTime == levels.startTime) {
								int index = i + levels.direction - 1;//当前蜡烛所在索引+预计天数的索引
								if (index > 0 && index < data.size()) {
									levels.endTime = data.get(index).mTime;
								}
								break;
							}
						}
					}
				} else {
					// 结束时间取最后一个蜡烛的时间
					levels.endTime = data.get(data.size() - 1).mTime;
				}
			}
		}
	}

	/**
	 * Each call replaces all series. Series i uses theme colour indicatorColors[i + 3] and takes
	 * every value of entry i as one point, in order.
	 */
	private void setIndicatorData(List<IndicatorData> indicatorData) {
		if (indicatorData == null || indicatorData.size() == 0) {
			return;
		}
		indicatorLayer.clearSeries();
		int size = indicatorData.size();
		for (int i = 0; i < size; i++) {
			LineLayer.LineStyle style = new LineLayer.LineStyle(ThemeUtil.getTheme().indicatorColors[i + 3], ResUtil.dip2px(1.0F));
			indicatorLayer.addSeries(i, new LineLayer.LineSeriesConfig(indicatorData.get(i).title, i, style));
			List<Float> data = indicatorData.get(i).values;
			for (float data1 : data) {
				indicatorLayer.addPoint(i, new LineLayer.DataPoint(data1));
			}
		}

	}

	/**
	 * Clearing goods turns reloadData into a no-op until setData supplies new goods.
	 */
	public void clearChart() {
		chartData.goods = null;
		candleLayer.reset();
		indicatorLayer.clearSeries();
		candleLayer.setLevels(null);
		chartView.postInvalidate();
	}

	public void setShowLeftYAxis(boolean showLeftYAxis) {
		this.showLeftYAxis = showLeftYAxis;
	}

	public void reloadData() {
		if(chartData.goods != null) {
			this.loadData();
		}
	}

	/**
	 * Only configures the layers and the date range for the new goods; the candles load when
	 * reloadData is called.
	 */
	public void setData(Goods goods, boolean isAddTarget, boolean isDefaultBsFlag, boolean isZgzd, TradeLayer.TradeLevels levels) {
		// 更新数据
		chartData.goods = goods;
		chartData.enabled = isAddTarget;
		candleLayer.setShowLevels(isAddTarget);
		candleLayer.setShowBsMarks(isDefaultBsFlag);
		candleLayer.setLevels(levels);
		candleLayer.setShowLabels(isZgzd);
		chartData.updateDateRange(levels);
	}

	/**
	 * Refreshes the chart, then schedules a redraw that is safe to call from any thread.
	 */
	private void refreshChart() {
		chartView.refresh();
		chartView.postInvalidate();
		onChartRefreshed();
	}

	private void onChartRefreshed() {
	}

}

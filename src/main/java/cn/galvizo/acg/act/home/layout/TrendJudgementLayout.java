/*
 * Builds and feeds a two-pane chart for one fixed index. The upper pane pairs an axis whose labels
 * are always blank with a group holding a trade layer and indicator lines. The lower pane pairs a
 * second axis with column bars. Loading runs in two steps through the loader: load returns the
 * trade atoms and indicator series, and when atoms arrived, a second request computes the column
 * values from those same atoms. The request handlers end, directly or through the second request,
 * in finishLoading. A size change recomputes how many bars fit and re-derives both panes' ranges,
 * while the theme methods only recolor and redraw.
 */
package cn.galvizo.acg.act.home.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.quote.ind.IndicatorData;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.chart.candle.TradeLayer;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutTrendJudgementBinding;
import cn.galvizo.sky.libs.chart.ChartView;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;
import cn.galvizo.sky.libs.chart.layers.container.ChartLayer;
import cn.galvizo.sky.libs.chart.layers.container.GroupLayer;
import cn.galvizo.sky.libs.chart.layers.container.PairLayer;
import cn.galvizo.sky.libs.chart.layers.entity.ColumnarBarLayer;
import cn.galvizo.sky.libs.chart.layers.entity.LineLayer;
import cn.galvizo.sky.libs.chart.layers.entity.TouchableAxisLayer;
import cn.galvizo.sky.libs.chart.layers.entity.ValueAxisLayer;
import cn.galvizo.sky.libs.http.ApiResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * All chart layers are created once, from the constructors, and are only refilled with data
 * afterwards.
 */
public class TrendJudgementLayout extends FrameLayout {

    /**
     * Inflated and attached to this view in initView; onThemeChanged treats a non-null binding as
     * the sign that the chart exists.
     */
    private LayoutTrendJudgementBinding binding;

    /**
     * The one fixed goods, shared by the tap listener, the loader and the trade layer's price
     * formatter, so all three refer to the same object.
     */
    private Goods goods;

    //bar的单位宽度，包含间距
    private float barUnitWidth = ResUtil.dip2px(6.0F);
    //间隔
    private float barGap = ResUtil.dip2px(5.0F);

    /**
     * Resolved once when the class loads and used as the text size of both axes.
     */
    private static final  int BAR_SIZE = ResUtil.getRDimensionPixelSize(R.dimen.sdw_dimen_20);

    /**
     * Width of the chart rect in pixels, set on each size change and used only to derive barCount.
     */
    private int chartWidth = 0;


    private GroupLayer mainContainer;
    private TouchableAxisLayer priceAxis;

    private TradeLayer volumeLayer;
    private LineLayer indicatorLines;

    /**
     * Number of bars that fit across the chart; it stays 0 until the first size callback, so the
     * layers built in initCharts start with a window of 0.
     */
    private int barCount = 0;

    private GroupLayer volumeContainer;
    private ColumnarBarLayer volumeEntity;

    /**
     * Issues both loading requests; it is given the same goods as this view before any load.
     */
    private KLineIndexLoader viewModel;

    /**
     * Both constructors run initView, so the binding, goods and all layers exist as soon as
     * construction returns.
     */
    public TrendJudgementLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrendJudgementLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 应用成交量主题和颜色
     */
    private void applyVolumeTheme() {
        // Guarded so it does nothing before the lower group exists; it runs once during setup and
        // again from onThemeChanged.
        if (volumeContainer != null) {
            volumeContainer.setBorderColor(ThemeUtil.getTheme().chartBorderColor);
            volumeContainer.setSelectedIndex(ThemeUtil.getTheme().chartBorderColor);
        }
    }

    /**
     * Replaces all atoms of the trade layer and recomputes its band. A null or empty list leaves
     * the previous atoms and band in place, which also decides whether loadData goes on to
     * loadVolumeData.
     */
    private void setVolumeData(List<ColumnarAtom> data) {
        if (data != null && data.size() > 0) {
            volumeLayer.clearAtoms();
            volumeLayer.addAtoms(data);
            volumeLayer.computePriceBand();
        }
    }

    /**
     * Adds one line series per indicator, keyed by its position in the list, then appends each
     * value as a point. Every series gets the same theme line color at 1dp width, and null or
     * empty input adds nothing.
     */
    private void setIndicatorData(List<IndicatorData> indicators) {
        if (indicators != null && indicators.size() != 0) {
            for (int i = 0; i < indicators.size(); i++) {
                LineLayer.LineStyle lineStyle = new LineLayer.LineStyle(ThemeUtil.getTheme().lineColors[1], ResUtil.dip2px(1.0F));
                indicatorLines.addSeries(i, new LineLayer.LineSeriesConfig(indicators.get(i).title, i, lineStyle));

                for (Float f : indicators.get(i).values) {
                    indicatorLines.addPoint(i, new LineLayer.DataPoint(f));
                }
            }
        }
    }

    /**
     * Refills the column layer from indicators whose rowCount is exactly 3. The reset happens only
     * for a non-empty list, so null or empty input keeps the old columns; if several entries
     * qualify, their atoms are appended one after another and the last one's title wins.
     */
    private void setColumnarData(List<IndicatorData> indicators) {
        if (indicators != null && indicators.size() != 0) {
            volumeEntity.reset();
            for (int i = 0; i < indicators.size(); i++) {
                IndicatorData data = indicators.get(i);
                if (data.rowCount == 3) {
                    volumeEntity.setTitle(data.title);
                    for (int j = 0; j < data.values.size(); j++) {
                        ColumnarAtom columnarAtom;
                        // A column gets a label only when one exists at the same position and is
                        // non-empty; with 5 values and 3 labels, columns 3 and 4 are built from
                        // the value alone.
                        if (j < data.labels.size() && !TextUtils.isEmpty(data.labels.get(j))) {
                            columnarAtom = new ColumnarAtom(data.values.get(j), data.labels.get(j));
                        } else {
                            columnarAtom = new ColumnarAtom(data.values.get(j));
                        }

                        volumeEntity.addAtom(columnarAtom);
                    }
                }
            }
        }
    }

    /**
     * Second loading step: asks the loader to compute the named indicator from the atoms now in
     * the trade layer, so it must run after setVolumeData has filled them.
     */
    private void loadVolumeData() {
        viewModel.calculateIndicator("成交量", volumeLayer.getAtoms(), new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult result) {
                // Only a zero code with data fills the columns and rescales the lower pane; any
                // other code still reaches finishLoading, leaving the previous columns drawn.
                if (result.code == 0) {
                    if (result.data != null) {
                        setColumnarData((List<IndicatorData>) result.data);
                        updateVolumeRange();
                    }
                }
                finishLoading();
            }

            @Override
            public void onError(Throwable e) {
                finishLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Ends a load: refresh is called on the chart before postInvalidate schedules a redraw on the
     * UI thread, then the loader's request id is cleared.
     */
    private void finishLoading() {
        binding.chartView.refresh();
        binding.chartView.postInvalidate();
        viewModel.clearRequestId();
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_trend_judgement, this, true);
        // The chart is pinned to one goods built here with id 300; the same object goes to the
        // loader and to the tap handler.
        final int id = 300;
        goods = new Goods(id, "沪深300", "000300", 0, 1L);
        // A single tap opens the quote chart page for the pinned goods.
        binding.chartView.setOnChartSingleTapListener(new ChartView.OnChartSingleTapListener() {
            @Override
            public void onChartSingleTap() {
                QuoteHomeAct.launchChart(context, goods, 10000);
            }
        });
        viewModel = new KLineIndexLoader();
        viewModel.setGoods(goods);


        // Must come after inflation, since initCharts adds its panes to binding.chartView.
        initCharts();
    }

    /**
     * Builds the upper and lower panes, adds both to the chart view, draws them empty once and
     * registers the size listener that later sets barCount.
     */
    private void initCharts() {
        priceAxis = new TouchableAxisLayer();
        priceAxis.setLabelCount(3);
        priceAxis.setAlternateOffset(false);
        priceAxis.onScrolled(0, 0);
        priceAxis.setDefaultColor(ThemeUtil.getTheme().axisTextColor);
        priceAxis.setAlign(Paint.Align.LEFT);
        priceAxis.setPadding(10, 5, 0, 5);
        priceAxis.setSampleText("99999.99");
        priceAxis.setTextSize(BAR_SIZE);
        // Every axis value formats to an empty string, so the axis shows no label text; its range
        // still comes from onScrolled in updatePriceRange.
        priceAxis.setValueFormatter(new ValueAxisLayer.ValueFormatter() {
            @Override
            public String format(float v) {
                return "";
            }
        });

        volumeLayer = new TradeLayer();
        // barCount is still 0 here, because the size listener has not fired yet.
        volumeLayer.updateWindow(barCount, 0);
        // barGap, not barUnitWidth, is used as the column width for both bar layers.
        volumeLayer.setColumnWidth(barGap);
        volumeLayer.setLineWidth(2);
        volumeLayer.setBandColor(ThemeUtil.getTheme().bandColor);
        volumeLayer.setShowBand(false);
        volumeLayer.setShowBsMarks(true);
        volumeLayer.setShowPoints(false);
        Bitmap up_mark_bmp = BitmapFactory.decodeResource(Util.getApplicationContext().getResources(), R.drawable.ic_trade_buy);
        Bitmap down_mark_bmp = BitmapFactory.decodeResource(Util.getApplicationContext().getResources(), R.drawable.ic_trade_sell);
        volumeLayer.setBitmaps(up_mark_bmp, down_mark_bmp);
        // Runs per atom while drawing and rewrites atom state in place, so later draws see the
        // already resolved flags. An atom flagged -39321 takes its value from the atom before it,
        // and the flag then picks the paint color.
        volumeLayer.setDrawCallback(new ChartLayer.DrawCallback() {
            @Override
            public void onDraw(Paint paint, int indexOfAtom) {
                // Indices at or past the atom count are ignored and leave the paint untouched.
                if (volumeLayer.getAtomCount() > 0 && indexOfAtom < volumeLayer.getAtomCount()) {
                    ColumnarAtom atom = volumeLayer.getAtom(indexOfAtom);
                    atom.mIsShowBSFlag = true;
                    // If both atoms carry -39321, both become 0; a positive previous flag gives 2,
                    // a negative one gives -2, and 0 gives 0 for both. For example, a previous
                    // flag of 1 turns the current -39321 into 2, drawn in upColor.
                    if (atom.mBSFlag == -39321) {
                        // Only indices from 2 upward compare with their predecessor; a -39321 at
                        // index 0 or 1 simply becomes 0.
                        if (indexOfAtom > 1) {
                            ColumnarAtom prev = volumeLayer.getAtom(indexOfAtom - 1);
                            if (prev.mBSFlag == -39321) {
                                prev.mBSFlag = 0;
                                atom.mBSFlag = 0;
                            } else if (prev.mBSFlag > 0) {
                                atom.mBSFlag = 2;
                            } else if (prev.mBSFlag < 0) {
                                atom.mBSFlag = -2;
                            } else {
                                prev.mBSFlag = 0;
                                atom.mBSFlag = 0;
                            }
                        } else {
                            atom.mBSFlag = 0;
                        }
                    }
                    // A close above the open marks the atom hollow; nothing here sets it back to
                    // false.
                    if (atom.mClose > atom.mOpen) {
                        atom.isHollow = true;
                    }


                    // Zero and negative flags, including the resolved 0 and -2, use downColor;
                    // only positive flags use upColor.
                    if (atom.mBSFlag <= 0) {
                        paint.setColor(ThemeUtil.getTheme().downColor);
                    } else {
                        paint.setColor(ThemeUtil.getTheme().upColor);
                    }
                }
            }
        });

        volumeLayer.setShowLabels(true);
        volumeLayer.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.sdw_dimen_20));
        volumeLayer.setLineWidth2(1);

        // Called before mainContainer exists; applyVolumeColors touches only the trade layer.
        applyVolumeColors();

        volumeLayer.setPriceFormatter(new TradeLayer.PriceFormatter() {
            @Override
            public String format(float v) {
                // Scales the value by 10000 before formatting with the goods' exchange and
                // category; for example 1.5 becomes the string 15000.0 passed to formatPrice.
                return DataUtils.formatPrice(String.valueOf(v * 10000), goods.exchange, goods.category);
            }
        });

        indicatorLines = new LineLayer();
        indicatorLines.setBarCount(barCount);

        volumeLayer.setUseHighPrice(true);
        //主要的价格曲线
        mainContainer = new GroupLayer();
        mainContainer.setPadding(0, 30, 0, 30);
        mainContainer.setHighlighted(true);
        mainContainer.setBorderWidth(1);
        mainContainer.setLocked(false);

        // Placed after mainContainer is assigned, otherwise the null guard in applyPriceTheme
        // would skip the colors.
        applyPriceTheme();

        mainContainer.setTouchable(false);

        mainContainer.setHoverIndex(1);
        mainContainer.setVisible(true);
        mainContainer.setLeftOffset(3);
        mainContainer.setEdgeFlags(24);

        // Both layers sit in the group whose range updatePriceRange sets from getExtraPoints.
        mainContainer.addLayer(volumeLayer);
        mainContainer.addLayer(indicatorLines);

        // Pairs the price axis with the upper group; this pane is added to the chart view before
        // the lower one.
        PairLayer pl2 = new PairLayer();
        pl2.setShowBitmap(false);
        pl2.setFirstLayer(priceAxis);
        pl2.setSecondLayer(mainContainer);
        pl2.setMargin(240.0f);

        binding.chartView.addLayer(pl2);


        //成交量柱子部分
        TouchableAxisLayer volumeAxis = new TouchableAxisLayer();
        // The lower axis also formats every value to empty text and hides its last label.
        volumeAxis.setDefaultColor(ThemeUtil.getTheme().axisTextColor);
        volumeAxis.setLabelCount(2);
        volumeAxis.onScrolled(0, 0);
        volumeAxis.setAlign(Paint.Align.LEFT);
        volumeAxis.setPadding(10, 5, 0, 5);
        volumeAxis.setSampleText("99999.99");
        volumeAxis.setTextSize(BAR_SIZE);
        volumeAxis.setShowLastLabel(false);
        volumeAxis.setValueFormatter(new ValueAxisLayer.ValueFormatter() {
            @Override
            public String format(float v) {
                return "";
            }
        });

        volumeEntity = new ColumnarBarLayer();
        volumeEntity.updateWindow(barCount, 0);
        volumeEntity.setColumnWidth(barGap);
        // Colors each column from its color tag when one is set, otherwise upColor; a non-empty
        // tag must be a decimal integer, since Integer.valueOf throws on anything else.
        volumeEntity.setDrawCallback(new ChartLayer.DrawCallback() {
            @Override
            public void onDraw(Paint paint, int indexOfAtom) {


                ColumnarAtom atom = volumeEntity.getAtom(indexOfAtom);

                int color = ThemeUtil.getTheme().upColor;

                if (!TextUtils.isEmpty(atom.mColorTag)) {
                    color = ColorUtils.getColorByIndexValue(ThemeUtil.getTheme(), Integer.valueOf(atom.mColorTag));
                }

                paint.setColor(color);

            }
        });
        volumeContainer = new GroupLayer();
        volumeContainer.setPadding(0, 10, 0, 0);
        volumeContainer.setLocked(false);
        volumeContainer.setHighlighted(true);
        volumeContainer.setBorderWidth(1);
        volumeContainer.setTouchable(false);
        volumeContainer.setVisible(true);
        volumeContainer.setLeftOffset(1);

        // Runs after volumeContainer is assigned so its null guard passes.
        applyVolumeTheme();

        volumeContainer.setEdgeFlags(8);


        volumeContainer.addLayer(volumeEntity);

        PairLayer pl1 = new PairLayer();
        pl1.setFirstLayer(volumeAxis);
        pl1.setSecondLayer(volumeContainer);
        pl1.setMargin(80.0f);

        binding.chartView.addLayer(pl1);

        // Draws the empty panes once; data arrives only through loadData.
        binding.chartView.refresh();
        binding.chartView.postInvalidate();

        binding.chartView.setOnChangeSizeListener(new ChartView.OnChangeSizeListener() {
            @Override
            public void onChangeSize(RectF chartRect) {
                if (null != chartRect) {
                    chartWidth = (int)(chartRect.right - chartRect.left);
                    // Integer truncation: with a 600px rect and a barUnitWidth of 18px, 600 / 18 =
                    // 33.3 gives 33 bars. A null rect leaves the previous width and count
                    // untouched.
                    barCount = (int)(chartWidth / barUnitWidth);
                    refreshLayers();
                }
            }
        });
    }

    /**
     * Called on each size change so both panes pick up the new barCount before the redraw.
     */
    private void refreshLayers() {
        updatePriceRange();
        updateVolumeRange();
        binding.chartView.refresh();
        binding.chartView.postInvalidate();
    }



    /**
     * Sends barCount to the upper group, reads back its extreme points, sets them as its range and
     * mirrors both ends onto the price axis in reverse index order.
     */
    private void updatePriceRange() {
        mainContainer.setOffsetX(barCount);
        float[] range = mainContainer.getExtraPoints();

        // A flat range is widened to run from 0 to twice the value: [5, 5] becomes [0, 10]. The
        // upper end is written before the lower one is zeroed because it is computed from it, so
        // [0, 0] stays [0, 0].
        if(range[0]==range[1]) {
            range[1]=range[0]*2.0f;
            range[0]=0;
        }
        mainContainer.setRange(range);
        priceAxis.onScrolled(range[1], range[0]);
    }

    /**
     * Sends barCount to the lower group, offsets it by the trade layer's start index and applies
     * the group's own extreme points as its range; it runs on size changes and after column data
     * arrives.
     */
    private void updateVolumeRange() {
        volumeContainer.setOffsetX(barCount);
        volumeContainer.setOffsetY(volumeLayer.getStartIndex());
        float[] range = volumeContainer.getExtraPoints();
        volumeContainer.setRange(range);
    }


    /**
     * Guarded for a null trade layer; text and line share chartTextColor, and nothing is redrawn
     * here.
     */
    private void applyVolumeColors() {
        if (volumeLayer != null) {
            volumeLayer.setTextColor(ThemeUtil.getTheme().chartTextColor);
            volumeLayer.setLineColor(ThemeUtil.getTheme().chartTextColor);
            volumeLayer.setFillColor2(ThemeUtil.getTheme().chartFillColor);
        }
    }

    /**
     * 应用价格主题和颜色
     */
    private void applyPriceTheme() {
        // Guarded so it does nothing before mainContainer is created in initCharts.
        if (mainContainer != null) {
            mainContainer.setBorderColor(ThemeUtil.getTheme().chartBorderColor);
            mainContainer.setSelectedIndex(ThemeUtil.getTheme().chartBorderColor);
        }
    }

    /** Reloads the data and the theme, under the names the market info page calls. */
    public void refresh() {
        // Delegates only to loadData; colors are reapplied separately through applyTheme.
        loadData();
    }

    public void applyTheme() {
        onThemeChanged();
    }

    /**
     * Recolors the three themed parts and schedules a redraw, with no refresh or range update;
     * nothing runs before the binding is inflated.
     */
    public void onThemeChanged() {
        if (binding != null) {
            applyVolumeColors();
            applyPriceTheme();
            applyVolumeTheme();
            binding.chartView.postInvalidate();
        }
    }

    /**
     * First loading step; a successful result is expected to be an array of exactly two elements,
     * trade atoms first and indicator series second.
     */
    public void loadData() {
        viewModel.load(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult result) {
                if (result.code == 0) {
                    Object[] data = (Object[]) result.data;
                    // Any other length, null data or a nonzero code skips straight to
                    // finishLoading.
                    if (data != null && data.length == 2) {
                        //volume
                        setVolumeData((List<ColumnarAtom>) data[0]);
                        //indicators
                        setIndicatorData((List<IndicatorData>) data[1]);

                        // The upper range is rebuilt from the new data before the second request
                        // starts.
                        updatePriceRange();

                        // When atoms arrived, the return hands finishing over to loadVolumeData,
                        // so finishLoading runs once, after the column data, instead of twice.
                        if (volumeLayer.getAtomCount() > 0) {
                            loadVolumeData();
                            return;
                        }
                    }
                }
                finishLoading();
            }

            @Override
            public void onError(Throwable e) {
                // A failed first request still redraws and clears the request id, and the second
                // request is not attempted.
                finishLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }


}

/*
 * Draws a basis chart for one goods item: an upper panel of bars and two connected point series
 * between a value axis on each side, a start and end date axis, and a lower panel that shows
 * either colour-tagged bars or one held-volume line. setGoods must come before onPageCreate, which
 * reads goods while building every layer. loadData asks the view model for data once the bars are
 * empty, and bindData fills all layers from one eight-element array and sets their shared value
 * ranges. Touch on the bar layer drives a cursor through onDragStart, onDragMove and onDragEnd
 * into updateAim, which places the date, a price bubble and the lower indicator value on the
 * AimView.
 */
package cn.galvizo.acg.act.quote;

import cn.galvizo.emstock.R;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;

import cn.galvizo.acg.act.quote.ind.IndicatorConfig;
import cn.galvizo.acg.data.QuoteChartType;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.QuoteTradeUtil;
import cn.galvizo.acg.util.QuoteUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.databinding.PageBasisBinding;
import cn.galvizo.sky.libs.chart.AimView;
import cn.galvizo.sky.libs.chart.ChartView;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;
import cn.galvizo.sky.libs.chart.layers.container.ChartLayer;
import cn.galvizo.sky.libs.chart.layers.container.GroupLayer;
import cn.galvizo.sky.libs.chart.layers.container.GroupLayerOverlap_count3;
import cn.galvizo.sky.libs.chart.layers.entity.ValueAxisLayer;
import cn.galvizo.sky.libs.chart.layers.entity.ColumnarBarLayer;
import cn.galvizo.sky.libs.chart.layers.entity.LineLayer;
import cn.galvizo.sky.libs.chart.layers.entity.PointLayer;
import cn.galvizo.sky.libs.chart.layers.entity.AxisLabelLayer2;
import cn.galvizo.sky.libs.http.ApiResult;

import com.cpiz.android.bubbleview.BubbleStyle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 一览 基差 页面
 */
public class BasisPage extends BindingPageImpl implements QuoteChartType
{
    /**
     * Set only through setGoods; read by onPageCreate, the axis formatters, the analytics record
     * and the cursor text, so most of these need it non-null.
     */
    private Goods goods;
    private FutureBasisViewModel viewModel;
    private PageBasisBinding binding;
    private ChartView chartView;
    private AimView aimView;
    /**
     * Pixel width of the chart's content rect, updated by the size listener and used only to
     * derive barWidth.
     */
    private int chartWidth;
    /**
     * Kept here so that a value set before onPageCreate can be copied into the view model later;
     * it also picks the analytics page id in switchBasisInd.
     */
    private boolean landscape;

    /**
     * The top axis labels the upper panel with the preClose ± maxValue range from bindData. The
     * bottom axis hides its labels, but updateAim uses its content rect and computeY to place the
     * lower tag.
     */
    private ValueAxisLayer topAxisLayer, bottomAxisLayer;
    /**
     * The right axis shows the symmetric change range from bindData. The bottom right axis mirrors
     * the lower panel's range, which switchBasisInd and bindData keep in step with the visible
     * layer.
     */
    private ValueAxisLayer rightAxisLayer, bottomRightAxisLayer;
    /**
     * Filled from element 2 of the bound array; updateAim reads its value as the sell figure and
     * its point position to place the bubble.
     */
    private PointLayer pointLayerOne;
    /**
     * Filled from element 3 of the bound array; updateAim reads its value as the buy figure.
     */
    private PointLayer pointLayerTwo;
    /**
     * Basis bars and the only touch target. Its atom count also serves as the "has data" test in
     * onAutoRefresh, showLoadingIfEmpty and updateAim.
     */
    private ColumnarBarLayer columnLayer;
    /**
     * Holds the single held-volume series; it is visible only while basisIndPos is 1.
     */
    private LineLayer indicatorLayer;
    /**
     * Visible only while basisIndPos is 0; each atom's mColorTag picks its bar colour.
     */
    private ColumnarBarLayer colorColumnLayer;
    private AxisLabelLayer2 timeAxisLayer;
    private GroupLayer topGroupLayer;
    private GroupLayer bottomGroupLayer;
    /**
     * Looked up in setGoods and passed to QuoteTradeUtil when the cursor date is formatted; it
     * stays null if no non-null goods was ever set.
     */
    private QuoteTradeUtil.TradeInfo tradeInfo;

    /**
     * A null argument is ignored, so any earlier goods and trade info are kept.
     */
    public void setGoods(Goods goods)
    {
        if (goods == null)
        {
            return;
        }

        this.goods = goods;

        tradeInfo = QuoteTradeUtil.getTradeInfoLocal(goods.exchange, goods.category);
    }

    @Override
    protected void onInitViews()
    {

        // Both binding and viewModel are assigned in onPageCreate.
        binding.setViewModel(viewModel);

    }

    /**
     * Safe to call before the view model exists. In that case only the field changes, and
     * onPageCreate copies it into the view model.
     */
    public void setLandscape(boolean isLandscape)
    {
        landscape = isLandscape;

        if (viewModel != null)
        {
            viewModel.landscape.set(landscape);
        }
    }

    /**
     * Number of slots given to every bar and point layer, and the divisor when barWidth is derived
     * from the chart width.
     */
    private static int barCount = 20; // 数据个数

    @Override
    protected void onInitData()
    {

    }

    /**
     * Set by onDown and cleared by onDragEnd; onDragMove ignores any move that was not preceded by
     * a down.
     */
    private boolean touchDown = false;
    private boolean dragging = false; // 游标线是否在拖拽中

    @Override
    public List<BaseViewModel> getLifecycleHelpers()
    {
        // The view model is the page's only lifecycle helper.
        List<BaseViewModel> helper = new ArrayList<BaseViewModel>(1);

        helper.add(viewModel);

        return helper;
    }

    @Override
    public void onAutoRefresh()
    {
        // Data is requested only while no bars are bound. Once a load has filled the bars, later
        // refresh ticks do nothing; a load that returned no bars is retried on the next tick.
        if (columnLayer.getAtomCount() == 0)
        {
            loadData();
        }
    }

    /**
     * Starts at 10dp and is recomputed from the real chart width whenever the chart area changes
     * size.
     */
    private float barWidth = ResUtil.dip2px(10);

    @Override
    public void onPageCreate()
    {
        // The view model is created here, after the binding is inflated. It receives the goods and
        // the landscape flag that were stored before this call.
        binding = (PageBasisBinding) inflateBinding(R.layout.page_basis);
        binding.bubbleView.setFillColor(getTheme().colorBubbleFill);

        viewModel = new FutureBasisViewModel();
        viewModel.setGoods(goods);
        viewModel.landscape.set(landscape);

        // Decides whether a saved indicator position other than 0 is honoured and whether tapping
        // the lower panel toggles the indicator.
        basisIndType = GoodsUtil.getBasisIndType(goods.exchange, goods.category);

        chartView = binding.chartView;
        aimView = binding.aimView;
        aimView.setColor(getTheme().colorAimLine);
        aimView.setIsShowHLine(false);

        aimView.setIsShowVLine(true);

        // The saved position indexes volumeIndNames directly; switchBasisInd only ever stores 0 or
        // 1.
        basisIndPos = Util.getDBHelper().getInt("curBasisIndPos", 0);
        basisIndName = IndicatorConfig.volumeIndNames[basisIndPos];

        // Every layer, and the listeners that use them, is created inside this block.
        if (chartView != null)
        {

            // 图形区域变化
            chartView.setOnChangeSizeListener(new ChartView.OnChangeSizeListener()
            {

                @Override
                public void onChangeSize(RectF rectF)
                {
                    if (rectF != null)
                    {
                        chartWidth = (int) (rectF.right - rectF.left);
                        // chartWidth and barCount are both ints, so the division truncates before
                        // the factor is applied. For example, a width of 1000 gives (980 / 20) =
                        // 49, times 0.52 = 25.48, which is cast to a 25 px bar, about half of each
                        // slot.
                        barWidth = (int) ((chartWidth - 20) / barCount * 0.52f);

                        columnLayer.setColumnWidth(barWidth);
                        colorColumnLayer.setColumnWidth(barWidth);

                        // Half a bar plus the bar layer's 10 px side padding lines each point up
                        // with the centre of its bar.
                        pointLayerOne.setPadding(barWidth / 2f + 10, 0, barWidth / 2f + 10, 0);
                        pointLayerTwo.setPadding(barWidth / 2f + 10, 0, barWidth / 2f + 10, 0);
                    }

                }
            });

            // 顶部坐标轴
            topAxisLayer = new ValueAxisLayer();
            topAxisLayer.setColor(getTheme().colorAxisText);
            topAxisLayer.setLabelCount(3);
            topAxisLayer.setGravity(0);
            // A placeholder range; bindData sets the real one once data with at least one bar
            // arrives.
            topAxisLayer.setValueRange(0, 0);
            topAxisLayer.setTextAlign(Paint.Align.LEFT);
            topAxisLayer.setSampleText("99999.99");
            topAxisLayer.setTextSize(ResUtil.getRDimensionPixelSize(2131167631));
            topAxisLayer.setPadding(10f, 5f, 0, 5f);
            // An empty setter leaves every label with the colour set above.
            topAxisLayer.setPaintSetter(new ChartLayer.PaintSetter()
            {
                @Override
                public void setPaint(Paint paint, int index)
                {

                }
            });

            topAxisLayer.setValueFormatter(new ValueAxisLayer.ValueFormatter()
            {
                @Override
                public String format(float f)
                {
                    // 转成元
                    return DataUtils.formatPrice(String.valueOf(f * 10000), goods.exchange, goods.category);
                }
            });

            // 右侧坐标轴
            rightAxisLayer = new ValueAxisLayer();
            rightAxisLayer.setGravity(0);
            rightAxisLayer.setColor(getTheme().colorAxisText);
            rightAxisLayer.setLabelCount(3);
            rightAxisLayer.setValueRange(0, 0);
            rightAxisLayer.setTextAlign(Paint.Align.RIGHT);
            rightAxisLayer.setSampleText("99999.99");
            rightAxisLayer.setTextSize(ResUtil.getRDimensionPixelSize(2131167631));
            rightAxisLayer.setPadding(0f, 5f, 10f, 5f);
            rightAxisLayer.setPaintSetter(new ChartLayer.PaintSetter()
            {
                @Override
                public void setPaint(Paint paint, int index)
                {
                    // Of the three labels, the first takes the rise colour, the last takes the
                    // fall colour and the middle one keeps the axis colour. With the symmetric
                    // range bindData sets, the middle label falls at zero when labels are evenly
                    // spaced.
                    if (index == 0)
                    {
                        paint.setColor(getTheme().colorRise);
                    }
                    else if (index == 2)
                    {
                        paint.setColor(getTheme().colorFall);
                    }
                    else
                    {
                        paint.setColor(getTheme().colorAxisText);
                    }
                }
            });

            rightAxisLayer.setValueFormatter(new ValueAxisLayer.ValueFormatter()
            {
                @Override
                public String format(float number)
                {
                    return DataUtils.mDecimalFormat.format(number);
                }
            });

            // 基差柱图层
            columnLayer = new ColumnarBarLayer();
            // columnLayer, both point layers and colorColumnLayer all get a fixed count and a
            // maximum of barCount. updateAim and buildFocusText read the same index from several
            // of them.
            columnLayer.setFixedCount(true);
            columnLayer.setPadding(10, 0, 10, 0);
            columnLayer.setTouchable(true);
            columnLayer.setMaxCount(barCount);
            columnLayer.setColumnWidth(barWidth);
            columnLayer.setPaintSetter(new ChartLayer.PaintSetter()
            {

                @Override
                public void setPaint(Paint paint, int index)
                {
                    paint.setColor(getTheme().colorBasisBar);

                }
            });

            // onDown only records touchDown. onFocusStart starts the cursor and stops the parent
            // from intercepting, so an enclosing scroller does not take the drag. onFocusEnd hides
            // the cursor and releases the parent. Every callback returns false.
            columnLayer.setOnLayerTouchListener(new ChartLayer.OnLayerTouchListener()
            {

                @Override
                public boolean onFocusStart(int focusIndex, MotionEvent event)
                {
                    onDragStart(focusIndex, event);

                    requestParentDisallowIntercept(true);
                    return false;
                }

                @Override
                public boolean onFocusMove(int focusIndex, MotionEvent event)
                {
                    // updateAim returns false on every path, so this callback does too.
                    return onDragMove(focusIndex, event);
                }

                @Override
                public boolean onFocusEnd(MotionEvent e)
                {
                    // 拖拽结束
                    onDragEnd();
                    requestParentDisallowIntercept(false);
                    return false;
                }

                @Override
                public boolean onDown(MotionEvent e)
                {
                    touchDown = true;
                    return false;
                }

                @Override
                public boolean onFocusTap(int focusIndex, MotionEvent event)
                {
                    return false;
                }
            });

            // 点位图层1
            pointLayerOne = new PointLayer();
            // The same colour resource is set here and again in the paint setter, so the line and
            // the filled points match.
            pointLayerOne.setFixedCount(true);
            pointLayerOne.setPadding(10, 0, 10, 0);
            pointLayerOne.setMaxCount(barCount);
            pointLayerOne.setDrawLine(true);
            pointLayerOne.setPointRadius(6f);
            pointLayerOne.setColor(ResUtil.getRColor(2131100301));
            pointLayerOne.setLineWidth(ResUtil.dip2px(1));
            pointLayerOne.setPaintSetter(new ChartLayer.PaintSetter()
            {
                @Override
                public void setPaint(Paint paint, int index)
                {
                    paint.setColor(ResUtil.getRColor(2131100301));
                    paint.setStyle(Paint.Style.FILL);

                }
            });

            // 点位图层2
            pointLayerTwo = new PointLayer();
            // Configured like pointLayerOne; only its colour resource differs.
            pointLayerTwo.setFixedCount(true);
            pointLayerTwo.setPadding(10, 0, 10, 0);
            pointLayerTwo.setMaxCount(barCount);
            pointLayerTwo.setDrawLine(true);
            pointLayerTwo.setPointRadius(6f);
            pointLayerTwo.setColor(ResUtil.getRColor(2131100300));
            pointLayerTwo.setLineWidth(ResUtil.dip2px(1));
            pointLayerTwo.setPaintSetter(new ChartLayer.PaintSetter()
            {
                @Override
                public void setPaint(Paint paint, int index)
                {
                    paint.setColor(ResUtil.getRColor(2131100300));
                    paint.setStyle(Paint.Style.FILL);
                }
            });

            // 上部组合图层
            topGroupLayer = new GroupLayer();
            // Three rows with uneven division and a solid grid. The bars are added first and then
            // the two point layers, which are both placed over the same range in bindData.
            topGroupLayer.setPadding(0, 20F, 0, 20F);
            topGroupLayer.setDrawBorder(true); // 绘制外框
            topGroupLayer.setGravity(1);
            topGroupLayer.setBorderColor(getTheme().colorBorder);
            topGroupLayer.setEdgeFlags(29);

            topGroupLayer.setDashedGrid(false);
            topGroupLayer.setGridLineWidth(2);
            topGroupLayer.setGridLineColor(getTheme().colorGridLine);

            topGroupLayer.setEvenlyDivided(false);
            topGroupLayer.setColumnCount(1);
            topGroupLayer.setRowCount(3);

            topGroupLayer.addLayer(columnLayer);
            topGroupLayer.addLayer(pointLayerTwo);
            topGroupLayer.addLayer(pointLayerOne);

            // 叠加容器，将坐标系和图层组合在一起
            GroupLayerOverlap_count3 container = new GroupLayerOverlap_count3();
            container.setLeftLayer(topAxisLayer);
            container.setCenterLayer(topGroupLayer);
            container.setRightLayer(rightAxisLayer);
            container.setWeight(ResUtil.getRInteger(2131361824));
            chartView.addLayer(container);

            // 底部时间轴图层
            timeAxisLayer = new AxisLabelLayer2();

            timeAxisLayer.setColor(getTheme().colorAxisText);
            timeAxisLayer.setTextSize(ResUtil.getRDimensionPixelSize(2131167631));
            timeAxisLayer.setPadding(10, 4f, 10, 4f);
            timeAxisLayer.setDrawBorder(false);
            timeAxisLayer.setGravity(1);
            timeAxisLayer.setBorderColor(getTheme().colorBorder);
            timeAxisLayer.setLabelMargin(ResUtil.getRDimensionPixelSize(2131167575));
            chartView.addLayer(timeAxisLayer);

            // 底部坐标轴
            bottomAxisLayer = new ValueAxisLayer();
            bottomAxisLayer.setColor(getTheme().colorAxisText);
            bottomAxisLayer.setLabelCount(2);
            bottomAxisLayer.setValueRange(0, 0);
            bottomAxisLayer.setTextAlign(Paint.Align.LEFT);
            bottomAxisLayer.setPadding(10f, 5f, 0, 5f);
            bottomAxisLayer.setSampleText("99999.99");
            bottomAxisLayer.setTextSize(ResUtil.getRDimensionPixelSize(2131167631));
            bottomAxisLayer.setShowLabels(false);
            bottomAxisLayer.setValueFormatter(new ValueAxisLayer.ValueFormatter()
            {
                @Override
                public String format(float f)
                {
                    return basisIndName;
                }
            });

            // 底部右侧坐标轴
            bottomRightAxisLayer = new ValueAxisLayer();
            bottomRightAxisLayer.setGravity(0);
            bottomRightAxisLayer.setColor(getTheme().colorAxisText);
            bottomRightAxisLayer.setLabelCount(3);
            bottomRightAxisLayer.setValueRange(0, 0);
            bottomRightAxisLayer.setShowLabels(false);
            bottomRightAxisLayer.setTextAlign(Paint.Align.RIGHT);
            bottomRightAxisLayer.setSampleText("99999.99");
            bottomRightAxisLayer.setTextSize(ResUtil.getRDimensionPixelSize(2131167631));
            bottomRightAxisLayer.setInsideLabel(true);
            bottomRightAxisLayer.setPadding(0f, 5f, 10f, 5f);
            // Returns nothing for position 0. Otherwise it scales by 10000 like the top axis,
            // though labels are hidden on this axis as well.
            bottomRightAxisLayer.setValueFormatter(new ValueAxisLayer.ValueFormatter()
            {
                @Override
                public String format(float number)
                {
                    if (basisIndPos == 0)
                    {
                        return "";
                    }

                    // 转成元
                    return DataUtils.formatPrice(String.valueOf(number * 10000), goods.exchange, goods.category);
                }
            });

            // 指标图层
            indicatorLayer = new LineLayer();
            // Only the maximum count is set here; its series is attached later in bindData.
            indicatorLayer.setMaxCount(barCount);

            colorColumnLayer = new ColumnarBarLayer();
            colorColumnLayer.setFixedCount(true);
            colorColumnLayer.setPadding(10, 3, 10, 0);
            colorColumnLayer.setMaxCount(barCount);
            colorColumnLayer.setColumnWidth(barWidth);
            colorColumnLayer.setPaintSetter(new ChartLayer.PaintSetter()
            {

                @Override
                public void setPaint(Paint paint, int index)
                {
                    // A tag that converts to 0 is passed on as 1, so every bar gets some colour
                    // from getZDPColor.
                    int indColor = DataUtils.convertToInt(colorColumnLayer.getAtom(index).mColorTag);
                    paint.setColor(ColorUtils.getZDPColor(indColor == 0 ? 1 : indColor));

                }
            });

            // 底部组合图层
            bottomGroupLayer = new GroupLayer();
            bottomGroupLayer.setColumnCount(1);
            bottomGroupLayer.setRowCount(3);
            bottomGroupLayer.setPadding(0, 3, 0, 0);
            bottomGroupLayer.addLayer(indicatorLayer);
            bottomGroupLayer.addLayer(colorColumnLayer);
            bottomGroupLayer.setDashedGrid(false);
            bottomGroupLayer.setEvenlyDivided(false);
            bottomGroupLayer.setDrawBorder(true); // 绘制外框
            bottomGroupLayer.setBorderColor(getTheme().colorBorder);
            bottomGroupLayer.setGravity(1);
            bottomGroupLayer.setEdgeFlags(29);

            GroupLayerOverlap_count3 container_volume = new GroupLayerOverlap_count3();
            container_volume.setLeftLayer(bottomAxisLayer);
            container_volume.setCenterLayer(bottomGroupLayer);
            container_volume.setRightLayer(bottomRightAxisLayer);
            container_volume.setWeight(ResUtil.getRInteger(2131361822));
            chartView.addLayer(container_volume);

            // 检查上次查看的指标，普通合约只显示第一个指标
            if (basisIndType != 0 || basisIndPos == 0)
            {
                switchBasisInd(basisIndPos);
            }
            else
            {
                switchBasisInd(0);
            }

            // For type 1 only, a tap on the lower bars passes -1, which makes switchBasisInd
            // toggle between the two positions.
            if (basisIndType == 1)
            {
                // 持仓合约，点击切换指标
                colorColumnLayer.setOnLayerClickListener(new ChartLayer.OnLayerClickListener()
                {
                    @Override
                    public boolean onClick(int index, MotionEvent e)
                    {
                        switchBasisInd(-1);
                        return true;
                    }

                    @Override
                    public boolean onLongClick(int index, MotionEvent e)
                    {
                        return false;
                    }
                });

            }

            chartView.refreshLayout();
        }

    }

    /**
     * Positions 0 and 1 are taken as given. Any other value, such as the -1 from the tap handler,
     * steps 0 to 1 and 1 back to 0. The result is saved, sets the displayed name, is recorded as
     * an analytics event, and then picks which lower layer is shown.
     */
    private void switchBasisInd(int pos)
    {
        // 加1，并做检查
        if (pos >= 0 && pos <= 1)
        {
            basisIndPos = pos;
        }
        else if (basisIndPos < 1)
        {
            basisIndPos += 1;
        }
        else
        {
            basisIndPos = 0;
        }

        Util.getDBHelper().putInt("curBasisIndPos", basisIndPos);
        basisIndName = IndicatorConfig.volumeIndNames[basisIndPos];

        // 打点
        {
            // The page id follows the current landscape flag.
            String pageId = landscape ? PageId.getInstance().Goods_Landscape : PageId.getInstance().Goods_Portrait;

            // goodsId falls back to 0 when no goods was set.
            AnalysisUtil.addEventRecord(EventId.getInstance().Goods_SwitchMinuteInd, pageId,
                    AnalysisUtil.getJsonString("goodsId", goods == null ? 0 : goods.getGoodsId(), "name", basisIndName));
        }

        // 切换指标图层是否显示
        if (basisIndPos == 0)
        {
            colorColumnLayer.setVisible(true);
            indicatorLayer.setVisible(false);
            // The range is recomputed from the layer that just became visible, and its max and min
            // go to the group and the right axis so the grid and labels match the drawn data.
            colorColumnLayer.calcValueRange();

            bottomGroupLayer.setValueRange(colorColumnLayer.getMaxValue(), colorColumnLayer.getMinValue());
            bottomRightAxisLayer.setValueRange(colorColumnLayer.getMaxValue(), colorColumnLayer.getMinValue());

            chartView.refreshLayout();
            chartView.postInvalidate();
        }
        else
        {
            colorColumnLayer.setVisible(false);
            indicatorLayer.setVisible(true);
            indicatorLayer.calcValueRange();

            bottomGroupLayer.setValueRange(indicatorLayer.getMaxValue(), indicatorLayer.getMinValue());
            bottomRightAxisLayer.setValueRange(indicatorLayer.getMaxValue(), indicatorLayer.getMinValue());

            chartView.refreshLayout();
            chartView.postInvalidate();
        }
    }

    /**
     * Expects exactly eight elements: 0 a Float preClose, 1 an Integer maxValue, 2 and 3 the point
     * lists, 4 the ColumnarAtom bars that also give the dates, 5 the held-volume points, 6 the
     * ColumnarAtom colour bars, and 7 an Integer chgMaxValue. A null array or any other length is
     * ignored. Wrong element types throw ClassCastException.
     */
    public void bindData(Object[] data)
    {
        if (data == null || data.length != 8)
        {
            return;
        }

        float preClose = (Float) data[0];

        int maxValue = (Integer) data[1];

        List buyColumn = (List) data[3];
        List sellColumn = (List) data[2];

        @SuppressWarnings("unchecked")
        List<ColumnarAtom> columnData = (List<ColumnarAtom>) data[4];

        List sfcData = (List) data[5];

        @SuppressWarnings("unchecked")
        List<ColumnarAtom> chgValue = (List<ColumnarAtom>) data[6];

        int chgMaxValue = (Integer) data[7];

        int dataCount = columnData.size();

        // Each layer is cleared before it is refilled, so a rebind replaces the data instead of
        // adding to it.
        pointLayerTwo.clearEntries();
        pointLayerTwo.addEntries(0, buyColumn);

        pointLayerOne.clearEntries();
        pointLayerOne.addEntries(0, sellColumn);

        columnLayer.clearAtoms();
        columnLayer.addAtoms(columnData);

        {
            indicatorLayer.clearSeries();

            // 持仓量
            LineLayer.LineStyle sfcIndexLayerPaint = new LineLayer.LineStyle(ResUtil.getRColor(2131100283),
                    ResUtil.dip2px(1));

            // A single series in slot 0; buildFocusText shows it under this name.
            LineLayer.LineSeriesConfig sfcHold = new LineLayer.LineSeriesConfig("持仓量", sfcData, 0, sfcIndexLayerPaint);
            indicatorLayer.setLine(0, sfcHold);
        }

        colorColumnLayer.clearAtoms();
        colorColumnLayer.addAtoms(chgValue);

        // Labels are cleared even when the new data is empty. In that case the value ranges keep
        // their previous values.
        timeAxisLayer.clearLabels(); // 默认清除

        if (dataCount >= 1)
        {
            // Only the first and last bar dates become labels.
            String startTime = DateUtils.formatDateM_D(columnData.get(0).mTime + "", null);
            String endTime = DateUtils.formatDateM_D(columnData.get(dataCount - 1).mTime + "", null);

            // 先把刻度文字集合整理完毕
            timeAxisLayer.addLabel(startTime);
            timeAxisLayer.addLabel(endTime);

            // The upper panel is centred on preClose. For example, preClose 100 and maxValue 5
            // give 105 to 95 for the group, both point layers, the bars and the left axis.
            topGroupLayer.setValueRange(preClose + maxValue, preClose - maxValue);
            pointLayerTwo.setValueRange(preClose + maxValue, preClose - maxValue);
            pointLayerOne.setValueRange(preClose + maxValue, preClose - maxValue);
            columnLayer.setValueRange(preClose + maxValue, preClose - maxValue);

            topAxisLayer.setValueRange(preClose + maxValue, preClose - maxValue);

            float valueScale = viewModel.barScale;
            // A symmetric range around zero. For example, chgMaxValue 300 with a barScale of 100
            // gives 3 to -3.
            rightAxisLayer.setValueRange(chgMaxValue / valueScale, -chgMaxValue / valueScale);

            // Throughout this class setValueRange takes the max first, so range[1] is passed as
            // the max and range[0] as the min. A null result leaves the lower ranges unchanged.
            float[] range = bottomGroupLayer.calcValueRange();
            if (range != null)
            {
                colorColumnLayer.setValueRange(range[1], range[0]);
                indicatorLayer.setValueRange(range[1], range[0]);

                bottomGroupLayer.setValueRange(range[1], range[0]);
                bottomRightAxisLayer.setValueRange(range[1], range[0]);
            }

        }
        // Relayout and redraw run even when the data was empty, so the cleared labels take effect.
        chartView.refreshLayout();
        chartView.postInvalidate();

    }

    private void loadData()
    {
        // 检查是否有图表数据，没有就显示正在加载
        showLoadingIfEmpty();

        viewModel.requestBasis(new Observer<ApiResult>()
        {

            @Override
            public void onSubscribe(Disposable d)
            {

            }

            @Override
            public void onNext(ApiResult value)
            {
                // 取消正在加载
                endLoading();
                // Only code 0 binds the payload, which must be an Object[]. Any other code, or an
                // error, just ends loading and keeps the chart as it was.
                if (value.code == 0)
                {
                    Object[] basisData = (Object[]) value.data;
                    bindData(basisData);
                }
            }

            @Override
            public void onError(Throwable e)
            {
                // 取消正在加载
                endLoading();
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    private void requestParentDisallowIntercept(boolean disallow)
    {
        // Both the content view and its parent are checked, since the page may not be attached
        // yet.
        if (getContentView() != null && getContentView().getParent() != null)
        {
            getContentView().getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }

    private void showLoadingIfEmpty()
    {
        // Only raised when no bars are bound, so a reload over existing data shows no spinner.
        if (columnLayer.getAtomCount() <= 0)
        {
            viewModel.loading.set(true);
        }
    }

    /**
     * Called on success, on error and on pause, so the loading flag is never left set by this
     * page.
     */
    private void endLoading()
    {
        viewModel.loading.set(false);
    }

    /**
     * touchDown is not set here; it comes from onDown, which onDragMove also checks.
     */
    private void onDragStart(int barIndex, MotionEvent event)
    {
        dragging = true;
        aimView.setAimVisible(true);
        updateAim(barIndex);
    }

    private boolean onDragMove(int barIndex, MotionEvent event)
    {

        // A move needs both an earlier down and a started drag; otherwise it is ignored.
        if (!touchDown)
        {
            return false;
        }
        if (dragging)
        {
            return updateAim(barIndex);
        }
        else
        {
            return false;
        }
    }

    private void onDragEnd()
    {
        // Both flags are reset, so the next drag again needs a fresh down and focus start.
        touchDown = false;
        dragging = false;
        aimView.setAimVisible(false);
        aimView.postInvalidate();
    }

    private int basisIndPos;
    private int basisIndType = 0; // 0--普通 1--持仓合约
    private String basisIndName = "";

    /**
     * An index at or past the bar count changes nothing. Every path returns false, so the touch
     * event is never reported as consumed.
     */
    private boolean updateAim(int index)
    {

        if (columnLayer.getAtomCount() <= index)
        {
            return false;
        }

        PointF point = columnLayer.getColumnPoint(index);
        aimView.setAimPointf(point);

        // 横向文字
        String dateStr = QuoteTradeUtil.fixTimeToBeijing(String.valueOf(columnLayer.getAtom(index).mTime), false,
                "yyyy/MM/dd", tradeInfo);
        // The date tag is centred on the cursor x using a label width of 59dp.
        Point pointAxis = timeAxisLayer.computeLabelPoint(ResUtil.dip2px(59), point.x);
        aimView.setTextTag(2131296422, pointAxis.x, -1, pointAxis.y, -1, -1, getTheme().colorAimTagText,
                dateStr);

        // 竖向文字
        PointF topPoint = pointLayerOne.getPointPosition(index);
        // The bubble's fixed size in pixels, used to keep it inside the upper panel and to lift it
        // above the point.
        int width = ResUtil.dip2px(39);
        int height = ResUtil.dip2px(44);

        RectF groupRect = topGroupLayer.getContentRect();

        // 弹窗超出图层左右边界时，移回边界内并调整箭头位置
        int x = 0;
        int deltaX = 0;
        // The bubble is clamped to the panel width, and deltaX moves the arrow so it still points
        // at the cursor. With width 100 and point.x 30: x = -20, so deltaX = 30 and x = 0, putting
        // the arrow at 30. With panel width 1000 and point.x 980: x = 930 overflows, so deltaX =
        // 80 and x = 900, again putting the arrow at 980.
        if ((x = (int) (point.x - width / 2)) < 0)
        {
            deltaX = x + width / 2;
            x = 0;
        }
        else if (x + width > groupRect.right - groupRect.left)
        {
            deltaX = (int) (width / 2 + (x + width - (groupRect.right - groupRect.left)));
            x = (int) (groupRect.right - groupRect.left - width);
        }
        if (deltaX != 0)
        {
            binding.bubbleView.setArrowPosPolicy(BubbleStyle.ArrowPosPolicy.SelfBegin);
            binding.bubbleView.setArrowPosDelta(deltaX);
        }
        else
        {
            binding.bubbleView.setArrowPosPolicy(BubbleStyle.ArrowPosPolicy.TargetCenter);
        }

        // The bubble sits 24 px plus its own height above pointLayerOne's point at this index.
        aimView.setTagPosition(2131296529, x, -1, (int) (topPoint.y - height - 24.0f), -1);

        // The buy value comes from pointLayerTwo and the sell value from pointLayerOne.
        float buy = pointLayerTwo.getEntry(index).value / 1;
        float sell = pointLayerOne.getEntry(index).value / 1;

        // Three lines in fixed colours: buy, sell, and sell minus buy. For example, buy 10 and
        // sell 12.5 show a third line of 2.5, in the layout DataUtils.mDecimalFormat1 gives.
        String content = String
                .format("<font color=\"#eb333b\">%s</font><br/>" + "<font color=\"#0b9bff\">%s</font><br/>"
                        + "<font color=\"#646464\">%s</font>", DataUtils.mDecimalFormat1.format(buy),
                        DataUtils.mDecimalFormat1.format(sell), DataUtils.mDecimalFormat1.format(sell - buy));
        aimView.setHtmlTag(2131296529, x, -1, (int) (topPoint.y - height - 24.0f), -1, -1, content);

        // 下部指标值
        aimView.setHtmlTag(2131297703, 0, -1,
                bottomAxisLayer.computeY(-1f, bottomAxisLayer.getContentRect().top) + 9, -1, -1,
                buildFocusText(index));

        // 触发绘制
        aimView.postInvalidate();

        // Returning false lets the chart layer keep handling the touch.
        return false;
    }

    /**
     * 构造当前触摸位置下的指标值
     */
    private String buildFocusText(int index)
    {
        String focusText = "";

        if (basisIndPos == 0)
        {
            String volumeS = IndicatorConfig.volumeIndNames[0];
            float volumeV = colorColumnLayer.getAtom(index).mClose;
            volumeS += ":" + QuoteUtil.formatFocusVolume(volumeV, goods.exchange, goods.category);
            focusText += String.format("<font color=\"" + "%s" + "\">%s</font>",
                    getTheme().colorsIndLine[0], volumeS);

        }
        else
        {
            // 技术指标
            int indCount = indicatorLayer.getLineCount();
            if (indCount == 0)
            {
                // With no series bound the tag is left empty, not just a bare name.
                return "";
            }

            // 先添加指标名字
            focusText += String.format("<font color=\"" + "%s" + "\">%s</font>",
                    getTheme().colorIndName, basisIndName);
            // A non-breaking space pair separates the name from the values and each value from the
            // next.
            focusText += "&nbsp&nbsp";

            for (int i = 0; i < indCount; i++)
            {
                LineLayer.LineSeriesConfig indexInfo = indicatorLayer.getSeries(i);

                if (TextUtils.isEmpty(indexInfo.getName()))
                {
                    // Series without a name are skipped, but the colour index still counts them.
                    continue;
                }

                // A series shorter than the bar list simply has no entry at this index.
                if (index < indexInfo.getPoints().size())
                {
                    String valueS = indexInfo.getName() + ":";
                    float valueV = indexInfo.getPoints().get(index).value;

                    valueS += QuoteUtil.formatFocusPrice(valueV, goods.exchange, goods.category, false);

                    focusText += String.format("<font color=\"" + "%s" + "\">%s</font>",
                            getTheme().colorsIndLine[i], valueS);
                    focusText += "&nbsp&nbsp";
                }
            }
        }

        return focusText;
    }

    @Override
    public void onPagePause()
    {
        // Clears the loading flag so a request still running when the page pauses does not leave
        // the spinner showing.
        endLoading();

        super.onPagePause();
    }

    @Override
    public void onPageResume()
    {
        super.onPageResume();

        // 是否重新加载数据
        if (canAutoRefresh() && !autoRefreshing)
        {
            startDefaultAutoRefresh();
        }
    }

}

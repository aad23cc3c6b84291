/*
 * Draws one candlestick chart as a stack of layers that share one Viewport, so grids, candles,
 * indicator series and both axes map values the same way. initLayers builds the layers once, in
 * drawing order. layoutLayers places them on each changed layout in one of two arrangements chosen
 * by the large flag: a full-size chart with price axis, time axis and candles only, or a compact
 * chart that adds an indicator panel, its grid, a title label and a notice. updateData takes a
 * snapshot, rebuilds the candle and indicator series through KIndElementCreator, feeds the time
 * axis and redraws. The setters store values and request no redraw.
 */
package cn.galvizo.acg.act.multistock.kline;

import cn.galvizo.emstock.R;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import app.chart.widget.GridLayer;
import app.chart.widget.SpanTextView;
import app.chart.widget.TextLabelView;
import app.chart.widget.TimeAxisView;

import app.chart.Viewport;
import chart.util.DisplayUtils;
import app.chart.view.ChartComponent;
import app.chart.view.ChartContainer;
import app.chart.view.ValueAxis;

import cn.galvizo.acg.act.quote.ind.IndicatorConfig;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.KIndElementCreator;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;

import java.util.ArrayList;
import java.util.List;

public class MultiKlineView extends View {

    /**
     * Areas set by layoutLayers: mainRect for the candles, indRect for the time axis strip and
     * noticeRect for the indicator panel; all stay null until the first changed layout.
     */
    private RectF mainRect;
    private RectF indRect;
    private RectF noticeRect;

    /**
     * Shared coordinate model; every layer given it through setModel maps values with the same
     * scale and zoom.
     */
    private Viewport coordSpec;
    private TimeAxisView periodLayer;
    private ValueAxis priceLayer;
    private GridLayer mainLayer;
    private ChartContainer candleLayer;
    private GridLayer volumeLayer;
    private ChartContainer indicatorLayer;
    private TextLabelView noticeLayer;
    private SpanTextView indTextLayer;

    /**
     * Drawing order for onDraw, so later entries paint over earlier ones.
     */
    private List<ChartComponent> layers = new ArrayList<>();

    /**
     * Grid line sets for the two modes; layoutLayers puts the main list on mainLayer as horizontal
     * lines and the sub list as vertical lines.
     */
    private List<GridLayer.GridLine> largeMainAtoms = new ArrayList<>();
    private List<GridLayer.GridLine> largeSubAtoms = new ArrayList<>();
    private List<GridLayer.GridLine> smallMainAtoms = new ArrayList<>();
    private List<GridLayer.GridLine> smallSubAtoms = new ArrayList<>();

    /**
     * Until the container sets them, large is false, ind is null and period and scale are 0.
     */
    private boolean large;
    private String ind;
    private int period;
    private float scale;

    private boolean showBs = true;
    private Goods goods;

    public MultiKlineView(Context context) {
        super(context);
        initLayers();
    }

    public MultiKlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayers();
    }

    public MultiKlineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayers();
    }

    private void initLayers() {
        coordSpec = new Viewport().setScaleY(2f)
                .setZoom(getScale());

        // On API 16 and lower the view draws in software.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Five horizontal lines in both modes' main lists, five vertical for large and two for
        // small; in each list only the last entry passes 2 as its third argument.
        largeMainAtoms.add(new GridLayer.GridLine(1, ThemeUtil.getTheme().I, 1));
        largeMainAtoms.add(new GridLayer.GridLine(1, ThemeUtil.getTheme().I, 1));
        largeMainAtoms.add(new GridLayer.GridLine(1, ThemeUtil.getTheme().I, 1));
        largeMainAtoms.add(new GridLayer.GridLine(1, ThemeUtil.getTheme().I, 1));
        largeMainAtoms.add(new GridLayer.GridLine(1, ThemeUtil.getTheme().I, 2));

        smallMainAtoms.add(new GridLayer.GridLine(1, ThemeUtil.getTheme().I, 1));
        smallMainAtoms.add(new GridLayer.GridLine(1, ThemeUtil.getTheme().I, 1));
        smallMainAtoms.add(new GridLayer.GridLine(1, ThemeUtil.getTheme().I, 1));
        smallMainAtoms.add(new GridLayer.GridLine(1, ThemeUtil.getTheme().I, 1));
        smallMainAtoms.add(new GridLayer.GridLine(1, ThemeUtil.getTheme().I, 2));

        largeSubAtoms.add(new GridLayer.GridLine(1, ThemeUtil.getTheme().I, 1));
        largeSubAtoms.add(new GridLayer.GridLine(1, ThemeUtil.getTheme().I, 1));
        largeSubAtoms.add(new GridLayer.GridLine(1, ThemeUtil.getTheme().I, 1));
        largeSubAtoms.add(new GridLayer.GridLine(1, ThemeUtil.getTheme().I, 1));
        largeSubAtoms.add(new GridLayer.GridLine(1, ThemeUtil.getTheme().I, 2));

        smallSubAtoms.add(new GridLayer.GridLine(1, ThemeUtil.getTheme().I, 1));
        smallSubAtoms.add(new GridLayer.GridLine(1, ThemeUtil.getTheme().I, 2));

        mainLayer = new GridLayer(getContext());
        // large is still false here, so the small sets are applied first, and layoutLayers
        // replaces them.
        mainLayer.setHorizontalLines(isLarge() ? largeMainAtoms : smallMainAtoms);
        mainLayer.setVerticalLines(isLarge() ? largeSubAtoms : smallSubAtoms);
        mainLayer.setModel(coordSpec);
        layers.add(mainLayer);

        // The volume grid gets its own two-line lists for horizontal and vertical lines, kept the
        // same in both modes.
        List<GridLayer.GridLine> tempMainGuys = new ArrayList<>();
        GridLayer.GridLine r = new GridLayer.GridLine(1, ThemeUtil.getTheme().I, 1);
        GridLayer.GridLine g = new GridLayer.GridLine(1, ThemeUtil.getTheme().I, 2);
        tempMainGuys.add(r);
        tempMainGuys.add(g);


        // 副图
        List<GridLayer.GridLine> tempSubGuys = new ArrayList<>();
        r = new GridLayer.GridLine(1, ThemeUtil.getTheme().I, 1);
        g = new GridLayer.GridLine(1, ThemeUtil.getTheme().I, 2);
        tempSubGuys.add(r);
        tempSubGuys.add(g);

        volumeLayer = new GridLayer(getContext());
        volumeLayer.setHorizontalLines(tempMainGuys);
        volumeLayer.setVerticalLines(tempSubGuys);
        volumeLayer.setModel(coordSpec);
        layers.add(volumeLayer);

        // The candle and indicator containers start empty, and updateData fills their series.
        candleLayer = new ChartContainer(getContext());
        candleLayer.setModel(coordSpec);
        layers.add(candleLayer);


        // 创建一个
        indicatorLayer = new ChartContainer(getContext());
        indicatorLayer.setModel(coordSpec);
        layers.add(indicatorLayer);

        priceLayer = new ValueAxis(getContext());
        // Five tick colors from the theme; labels go through formatPrice, and every label color
        // maps to one theme color.
        priceLayer.tickColors = new int[]{ThemeUtil.getTheme().z,
                ThemeUtil.getTheme().z,
                ThemeUtil.getTheme().v,
                ThemeUtil.getTheme().B,
                ThemeUtil.getTheme().B};
        priceLayer.setModel(coordSpec);
        priceLayer.setUnit("kprice");
        priceLayer.setLabelFormatter(this::formatPrice);
        priceLayer.setColorMapper(value -> ThemeUtil.getTheme().v);
        layers.add(priceLayer);

        periodLayer = new TimeAxisView(getContext());
        periodLayer.setModel(coordSpec);
        // Period is still 0 here; updateData resets the time format.
        periodLayer.setTimeFormat(getPeriod());
        layers.add(periodLayer);

        // Title label showing the current indicator name, filled by setInd.
        indTextLayer = new SpanTextView(getContext());
        indTextLayer.setName("indTextLayer");
        indTextLayer.setLineCount(2);
        indTextLayer.setTextSize(ResUtil.getRDimensionPixelSize(2131167624));
        layers.add(indTextLayer);

        // Notice for an indicator that does not apply; it starts hidden with the nonsupport_ind
        // string, and updateData overwrites the text.
        noticeLayer = new TextLabelView(getContext());
        noticeLayer.setName("indUnSupportNotice");
        noticeLayer.setDrawFlags(4352);
        noticeLayer.setTextSize(ResUtil.getRDimensionPixelSize(2131167624));
        noticeLayer.setTextColor(ThemeUtil.getTheme().u);
        noticeLayer.setText(ResUtil.getRString(R.string.nonsupport_ind));
        noticeLayer.setVisible(false);
        layers.add(noticeLayer);
    }

    /**
     * Multiplies back by the container's 10000 to get the scaled long the formatter takes, so 2.5
     * becomes 25000; before updateData supplies goods it prints the float as is.
     */
    private String formatPrice(float value) {
        long scaledValue = (long) (value * 10000);
        if (goods != null) {
            return DataUtils.formatPrice(scaledValue, goods.exchange, goods.category);
        }
        return value + "";
    }

    /**
     * Runs only from onLayout when bounds changed, and reads the measured size, so it must follow
     * measurement.
     */
    private void layoutLayers() {
        if (isLarge()) {
            // Large mode: resource margins, a 36dp price column on the left and a time axis strip
            // at the bottom.
            int top = DisplayUtils.dpToPx(getContext(), 13);
            int right = getMeasuredWidth() - Util.px(2131166655);
            int left = Util.px(2131166655);
            int bottom = getMeasuredHeight() - Util.px(2131166655);

            // 指标标题占据的高度
            int contentBottomSpacing = DisplayUtils.dpToPx(getContext(), 16);
            // 价格刻度占据的宽度
            int priceWidth = DisplayUtils.dpToPx(getContext(), 36);

            priceLayer.setTickCount(4);
            priceLayer.setTextGravity(65536);

            // 全屏
            mainLayer.setHorizontalLines(largeMainAtoms);
            mainLayer.setVerticalLines(largeSubAtoms);

            // The time axis starts where the price column ends and fills the last 16dp plus 2px
            // above the bottom margin; candles fill the rest above and to the right.
            priceLayer.setBounds(left, top, left + priceWidth, bottom - contentBottomSpacing - 2);
            periodLayer.setBounds(priceLayer.getBounds().right, bottom - contentBottomSpacing - 2, right, bottom);

            mainRect = new RectF(priceLayer.getBounds().right, top, right, periodLayer.getBounds().top);
            // indRect and noticeRect have zero height here because this mode shows no indicator
            // panel.
            indRect = new RectF(priceLayer.getBounds().right, periodLayer.getBounds().top, right, periodLayer.getBounds().top);
            noticeRect = new RectF(priceLayer.getBounds().right, periodLayer.getBounds().top, right, periodLayer.getBounds().top);

            candleLayer.setBounds(mainRect.left, mainRect.top, mainRect.right, mainRect.bottom);
            mainLayer.setBounds(priceLayer.getBounds().right, top, right, periodLayer.getBounds().top);


            indicatorLayer.setVisible(false);
            volumeLayer.setVisible(false);

            indTextLayer.setVisible(false);
            noticeLayer.setVisible(false);

        } else {
            // Small mode, from top to bottom: candle area, a 16dp strip for the time axis, and an
            // indicator panel of fixed resource height.
            int top = DisplayUtils.dpToPx(getContext(), 4);
            int right = getMeasuredWidth() - Util.px(2131166599);
            int left = Util.px(2131166599);
            int bottom = getMeasuredHeight() - Util.px(2131167320);
            int indModuleHeight = Util.px(2131167099);
            // 指标标题占据的高度
            int contentBottomSpacing = DisplayUtils.dpToPx(getContext(), 16);
            // 价格刻度占据的宽度
            int priceWidth = DisplayUtils.dpToPx(getContext(), 36);

            priceLayer.setTickCount(2);
            priceLayer.setTextGravity(1048576);

            mainLayer.setHorizontalLines(smallMainAtoms);
            mainLayer.setVerticalLines(smallSubAtoms);

            // Example: with bottom 500, panel height 100 and 16dp as 40px, mainRect ends at 360,
            // indRect spans 360 to 400 and noticeRect 400 to 500.
            mainRect = new RectF(left, top, right, bottom - indModuleHeight - contentBottomSpacing);
            indRect = new RectF(left, mainRect.bottom, right, bottom - indModuleHeight);
            noticeRect = new RectF(left, indRect.bottom, right, bottom);

            priceLayer.setBounds(left + Util.px(2131167320), top, priceWidth, (int) (mainRect.bottom - Util.px(2131166654)));
            periodLayer.setBounds(indRect.left, indRect.top, indRect.right, indRect.bottom);

            candleLayer.setBounds(mainRect.left, mainRect.top, mainRect.right, mainRect.bottom);
            // Each grid copies its series' bounds: the main grid the candles', the volume grid the
            // indicator panel's.
            mainLayer.applyBounds(candleLayer.getBounds());

            indicatorLayer.setBounds(noticeRect.left, noticeRect.top, noticeRect.right, noticeRect.bottom);
            volumeLayer.applyBounds(indicatorLayer.getBounds());

            // The title overlays the top of the indicator panel, and the notice sits below an
            // offset in the same panel.
            indTextLayer.setBounds(noticeRect.left, noticeRect.top, noticeRect.right, noticeRect.top + Util.px(2131166766));
            noticeLayer.setBounds(noticeRect.left, noticeRect.top + Util.px(2131166566),
                    noticeRect.right, noticeRect.bottom);

            indicatorLayer.setVisible(true);
            volumeLayer.setVisible(true);
            // When ind is set this reads goods, which only updateData assigns; with a null ind the
            // notice stays hidden.
            noticeLayer.setVisible(ind != null && (!IndicatorConfig.isIndNotSupported(ind, goods.exchange, goods.category, period)));
        }
    }

    /**
     * 是否是全屏的样式，默认false
     */
    public boolean isLarge() {
        return large;
    }

    /**
     * 刷新数据
     */
    public void updateData(Goods goods, MultiKlineContainer.KlineResult result) {
        // goods is kept even when the snapshot is null, so formatPrice and the notice checks use
        // it from here on.
        this.goods = goods;

        KlineSnapshot snapshot = result.snapshot;
        if (snapshot == null) {
            return;
        }

        // Only slot 1 is filled, with the current indicator; the sub indicator is switched off
        // below.
        SparseArray<String> currentInds = new SparseArray<>();
        currentInds.put(1, getInd());

        // Series are placed with the rectangles from the last layout and the shared viewport; buy
        // and sell marks need both CPX access and showBs.
        KIndElementCreator builder = new KIndElementCreator(getContext())
                .setLayerRect(mainRect, noticeRect, null, indRect)
                .setkCoorSpec(coordSpec)
                .setKIndData(snapshot)
                .setCurrentInd(currentInds)
                .setShowBs(AccessManager.getInstance().hasCpxAccess() && showBs)
                .setShowSubInd(false)
                .build();

        // remove previous, add current
        candleLayer.getSeries().clear();
        candleLayer.addAllSeries(builder.lstElemK);
        // The candle zoom follows the stored scale on each update.
        candleLayer.setScaleFactor(getScale());

        indicatorLayer.getSeries().clear();
        indicatorLayer.addAllSeries(builder.lstElemInd);

        // The time axis takes the current period and goods and reads its times from the snapshot
        // candles.
        periodLayer.setTimeFormat(getPeriod());
        periodLayer.setGoods(goods);
        periodLayer.setAtoms(snapshot.candles);

        // With no indicator, or one IndicatorConfig marks as not applying to this exchange,
        // category and period, the notice gets a fixed message; otherwise its text is cleared.
        if (ind == null || IndicatorConfig.isIndNotSupported(ind, goods.exchange, goods.category, period)) {
            noticeLayer.setText("\u5f53\u524d\u80a1\u7968/\u5468\u671f\u4e0d\u9002\u7528\u8be5\u6307\u6807");
        } else {
            noticeLayer.setText("");
        }

        // The only redraw request in this class; the setters do not make one.
        invalidate();
    }

    public String getInd() {
        return ind;
    }

    public int getPeriod() {
        return period;
    }

    public float getScale() {
        return scale;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Each layer draws itself onto the canvas in list order.
        for (ChartComponent component : layers) {
            component.draw(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Layers are repositioned only when the view's bounds change.
        if (changed) {
            layoutLayers();
        }
    }

    /**
     * set kline view indicator
     */
    public void setInd(String ind) {
        // Also resets the title label to one entry, the indicator name with an empty suffix, in
        // theme text and background colors.
        this.ind = ind;

        indTextLayer.setColors(new int[]{ThemeUtil.getTheme().i});
        indTextLayer.setBackgroundColors(new int[]{ThemeUtil.getTheme().u});

        indTextLayer.setLabels(new String[]{ind});
        indTextLayer.setSuffixes(new String[]{""});
    }

    /**
     * 是否全屏样式
     */
    public void setLarge(boolean large) {
        // Only stores the flag; the arrangement switches on the next layout whose bounds changed.
        this.large = large;
    }

    /**
     * set kline period
     */
    public void setPeriod(int period) {
        // Read by updateData for the time format and by the container when it requests candles.
        this.period = period;
    }

    /**
     * 设置缩放系数
     */
    public void setScale(float scale) {
        // Applied to the candle layer on the next updateData.
        this.scale = scale;
    }

    /**
     * Takes effect on the next updateData.
     */
    public void setShowBs(boolean showBs) {
        this.showBs = showBs;
    }
}

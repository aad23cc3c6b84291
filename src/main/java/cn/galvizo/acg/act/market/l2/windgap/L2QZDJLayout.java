/*
 * Draws an intraday line chart of price change ratios for the view model's index goods and the
 * selected overlay goods, with block markers and name labels beside the lines, above a list of
 * blocks and a tip text. Public loadData goes through requestData to the view model, and each
 * result lands in setData, which refills the list adapter, rebuilds the line series, places
 * markers, rescales the axis and relays the labels. The overlay popup edits
 * viewModel.selectedGoods and triggers a fresh request when it closes. The items list must stay in
 * step with the points added to markLineLayer, because marker rows are resolved by position in it.
 * The constructor builds all chart layers before any data can arrive.
 */
package cn.galvizo.acg.act.market.l2.windgap;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.market.l2.FundExtraTab;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.QuoteTradeUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.PopupListMenu;
import cn.galvizo.acg.widget.chart.candle.LabelClickListener;
import cn.galvizo.acg.widget.chart.candle.MarkLabel;
import cn.galvizo.acg.widget.chart.candle.MarkLabelLayer;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemListQzdjPopBinding;
import cn.galvizo.emstock.databinding.LayoutL2WindgapQzdjBinding;
import cn.galvizo.sky.libs.chart.ChartView;
import cn.galvizo.sky.libs.chart.layers.container.ChartLayer;
import cn.galvizo.sky.libs.chart.layers.container.GroupLayer;
import cn.galvizo.sky.libs.chart.layers.container.GroupLayerOverlap_count3;
import cn.galvizo.sky.libs.chart.layers.entity.AxisLabelLayer;
import cn.galvizo.sky.libs.chart.layers.entity.LineLayer;
import cn.galvizo.sky.libs.chart.layers.entity.MarkLayer;
import cn.galvizo.sky.libs.chart.layers.entity.TouchableAxisLayer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nano.IndexTrendResponse;

/**
 * Compound view that owns the binding, its own view model and all chart layers, and reacts to
 * clicks on the list, the chart and the overlay popup.
 */
public class L2QZDJLayout extends FrameLayout {

    // 标记线padding
    private final static int markerPadding = ResUtil.dip2px(2);

    /**
     * Point cap per series; initChart replaces the default with the trading-day minute count, and
     * fillTrendData stops adding points at this size.
     */
    private int minuteCount = 240; // 默认分钟数
    /**
     * Blocks whose marker was actually placed, in the same order as their points were added to
     * markLineLayer, so a marker row index maps to an entry here.
     */
    private List<WindgapBlock> items = new ArrayList<>(); // 已打标记的板块

    private LayoutL2WindgapQzdjBinding binding;
    private WindgapViewModel viewModel;

    // 图表Layers
    private AxisLabelLayer yAxisLayer;
    private TouchableAxisLayer gridLayer;
    private LineLayer chartData;
    private GroupLayer layerContainer;
    private MarkLabelLayer markLineLayer;

    private int labelTextSize = ResUtil.getRDimensionPixelSize(R.dimen.x31);
    /**
     * Label row slots rebuilt by resetRects for every layout pass; true once a label has claimed
     * that row.
     */
    private HashMap<RectF, Boolean> rectUsage = new HashMap<>(); // 位置占用情况 key-位置 value- 是否占用

    /**
     * Line colour palette indexed by position in viewModel.goodsList; filled in init before any
     * colour lookup can run.
     */
    private List<Integer> colors;

    /**
     * Built lazily by showBoardPopup and kept across openings; set to null by dismissPopup or
     * release so the next opening rebuilds its rows.
     */
    private PopupListMenu popup;

    public L2QZDJLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public L2QZDJLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Opens the overlay popup and records the click event.
     */
    private void onDiejiaClick(View v) {
        showBoardPopup();
        AnalysisUtil.addEventRecord(EventId.getInstance().Level2_Windgap_ClickDiejiaBtn, PageId.getInstance().Level2_WindGap, null);
    }

    /**
     * 构造走势图附近的标签，只有名字
     */
    private TextView createLabel(int goodsId) {
        // Lets the label shrink its font in steps of 1 down to 3 so long names fit the full-width
        // row.
        AutoShrinkTextView label = new AutoShrinkTextView(getContext());
        label.setMinSize(3);
        label.setShrinkStep(1);
        label.setMaxTextSizePx(labelTextSize);
        label.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        label.setText(getGoodsName(goodsId));
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        label.setTextColor(getColorForGoods(goodsId));
        return label;
    }

    /**
     * 向服务器请求数据
     */
    private void requestData(List<Integer> subGoods) {
        // Skips the request while the popup is open so list and chart do not change under a
        // selection in progress; the result arrives asynchronously in setData.
        if (popup == null || !popup.isShowing()) {
            // 请求数据
            viewModel.loadData(subGoods, new SimpleObserver<WindgapViewModel.WindgapResult>() {
                @Override
                public void onNext(WindgapViewModel.WindgapResult result) {
                    setData(result);
                }
            });
        }
    }

    /**
     * 刷新走势图旁的名称标签
     */
    private void refreshLabels() {
        // Old labels are removed first, so the label area is left empty when there is no series
        // data.
        binding.labelsLayout.removeAllViews();
        if (chartData == null) {
            return;
        }
        if (Util.isEmpty(chartData.getSeriesMap())) {
            return;
        }
        // 添加名字Labels
        Map<Integer, TextView> labels = new LinkedHashMap<>();
        // Each series gives a label keyed by its rounded current value; two series that round to
        // the same key keep only the later label, because the map overwrites it.
        for (Map.Entry<Integer, LineLayer.LineSeriesConfig> item : chartData.getSeriesMap().entrySet()) {
            final int goodsId = item.getKey();
            // 走势点
            float value = chartData.getValueAt(goodsId);
            int k = Math.round(value);
            final TextView label = createLabel(goodsId);
            labels.put(k, label);
        }
        // Keys are laid out in ascending order by layoutLabels, each on the free row nearest to
        // its key.
        layoutLabels(binding.labelsLayout, labels);
    }

    private void bindListeners() {

        // Overlay button and list child clicks are the only user inputs wired here; chart marker
        // taps are wired in initChart.
        binding.overlayButton.setOnClickListener(this::onDiejiaClick);
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
                    @Override
                    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The adapter position is resolved against the view model's adapter, which
                        // setData refills with result.blocks.
                        WindgapBlock item = viewModel.adapter.getItem(position);
                        if (item == null) {
                            return;
                        }
                        switch (view.getId()) {
                            // Board title cell opens the block's own goods and records its goods
                            // id.
                            case R.id.l2_windgap_qzdj_goods:
                                if (item.goods != null) {
                                    QuoteHomeAct.launchWithGoods(L2QZDJLayout.this.getContext(), item.goods);
                                    AnalysisUtil.addEventRecord(EventId.getInstance().Level2_WindGap_ClickQzdjListItemBoardTitle,
                                            PageId.getInstance().Level2_WindGap,
                                            AnalysisUtil.getJsonString("goodsId", item.goods.getGoodsId()));
                                }
                                break;
                            // Cells goods1 to goods4 open stocks at index 0 to 3 of the block,
                            // each only when the list is long enough and that entry and its goods
                            // are non-null, so short lists ignore the extra cells.
                            case R.id.l2_windgap_qzdj_goods1:
                                if (item.stocks != null && item.stocks.size() > 0 && item.stocks.get(0) != null && item.stocks.get(0).goods != null) {
                                    Goods goods = item.stocks.get(0).goods;
                                    QuoteHomeAct.launchWithGoods(L2QZDJLayout.this.getContext(), goods);
                                    AnalysisUtil.addEventRecord(EventId.getInstance().Level2_WindGap_ClickQzdjListItemGoodsTitle,
                                            PageId.getInstance().Level2_WindGap,
                                            AnalysisUtil.getJsonString("goodsId", goods));
                                }
                                break;
                            case R.id.l2_windgap_qzdj_goods2:
                                if (item.stocks != null && item.stocks.size() > 1 && item.stocks.get(1) != null && item.stocks.get(1).goods != null) {
                                    Goods goods = item.stocks.get(1).goods;
                                    QuoteHomeAct.launchWithGoods(L2QZDJLayout.this.getContext(), goods);
                                    AnalysisUtil.addEventRecord(EventId.getInstance().Level2_WindGap_ClickQzdjListItemGoodsTitle,
                                            PageId.getInstance().Level2_WindGap,
                                            AnalysisUtil.getJsonString("goodsId", goods));
                                }
                                break;
                            case R.id.l2_windgap_qzdj_goods3:
                                if (item.stocks != null && item.stocks.size() > 2 && item.stocks.get(2) != null && item.stocks.get(2).goods != null) {
                                    Goods goods = item.stocks.get(2).goods;
                                    QuoteHomeAct.launchWithGoods(L2QZDJLayout.this.getContext(), goods);
                                    AnalysisUtil.addEventRecord(EventId.getInstance().Level2_WindGap_ClickQzdjListItemGoodsTitle,
                                            PageId.getInstance().Level2_WindGap,
                                            AnalysisUtil.getJsonString("goodsId", goods));
                                }
                                break;
                            case R.id.l2_windgap_qzdj_goods4:
                                if (item.stocks != null && item.stocks.size() > 3 && item.stocks.get(3) != null && item.stocks.get(3).goods != null) {
                                    Goods goods = item.stocks.get(3).goods;
                                    QuoteHomeAct.launchWithGoods(L2QZDJLayout.this.getContext(), goods);
                                    AnalysisUtil.addEventRecord(EventId.getInstance().Level2_WindGap_ClickQzdjListItemGoodsTitle,
                                            PageId.getInstance().Level2_WindGap,
                                            AnalysisUtil.getJsonString("goodsId", goods));
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
        );
    }

    /**
     * 显示叠加板块选择弹窗
     */
    private void showBoardPopup() {
        // Nothing to choose from, so a toast is shown and no popup is created.
        if (Util.isEmpty(viewModel.goodsList)) {
            DialogHelper.showToast("暂无叠加板块数据");
            return;
        }

        // Rows are built only when no popup exists; a kept popup reopens with its previous check
        // states.
        if (popup == null) {
            popup = new PopupListMenu(getContext())
                    .setBackgroundColor(ThemeUtil.getTheme().popupBgColor)
                    .setDividerColor(ThemeUtil.getTheme().popupDividerColor)
                    .setDismissOnClick(false);

            List<PopupListMenu.ListItem> listItems = new ArrayList<>();
            // Each row is keyed by its position in goodsList and coloured with the same palette
            // entry the chart line uses.
            for (int i = 0; i < viewModel.goodsList.size(); i++) {
                Goods item = viewModel.goodsList.get(i);

                PopupListMenu.ListItem li = new PopupListMenu.ListItem(i, "");
                // checked
                ObservableBoolean checked = new ObservableBoolean(false);
                // A row starts checked when its goods id matches any goods already in
                // selectedGoods.
                for (Goods goods : viewModel.selectedGoods) {
                    if (goods.getGoodsId() == item.getGoodsId()) {
                        checked.set(true);
                        break;
                    }
                }

                // 记录选中状态和商品
                li.tag = new Object[]{checked, item};

                ItemListQzdjPopBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_list_qzdj_pop, null, false);
                binding.setText(item.getName());
                binding.setTextColor(getColorForGoods(item.getGoodsId()));
                binding.setChecked(i == viewModel.goodsList.size() - 1);
                binding.setCheckedState(checked);
                li.view = binding.getRoot();

                listItems.add(li);
            }
            // Clicks only toggle the row's flag; since dismissOnClick is false, several rows can
            // be toggled before the popup closes.
            popup.setOnItemClickListener(new PopupListMenu.ItemClickListener() {
                @Override
                public void onItemClick(View v, PopupListMenu.ListItem item, int position) {
                    // checked
                    ObservableBoolean checked = (ObservableBoolean) ((Object[]) item.tag)[0];
                    checked.set(!checked.get());
                }
            });
            // On close, the checked goods are compared with the current selection; only a real
            // change replaces selectedGoods and starts a new request with a null subscription
            // list.
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // 选择项目变动，执行改变、请求
                    List<Goods> selectedGoods = collectSelectedGoods(popup.getItems());
                    if (!viewModel.isSameGoods(selectedGoods, viewModel.selectedGoods)) {
                        viewModel.selectedGoods.clear();
                        viewModel.selectedGoods.addAll(selectedGoods);
                        requestData(null);
                    }
                }
            });
            popup.setItems(listItems);
        }
        // Shown at the popup anchor with offsets taken from dimension resources.
        popup.showAt(binding.popupAnchor, 0,
                ResUtil.getRDimensionPixelSize(R.dimen.x_48),
                ResUtil.getRDimensionPixelSize(R.dimen.x_48),
                0,
                ResUtil.getRDimensionPixelSize(R.dimen.x_35));
    }

    /**
     * 跳转到商品
     */
    private void jumpToGoods(Goods goods, String event) {
        // The event is recorded with the goods id before the quote page is launched.
        AnalysisUtil.addEventRecord(event, PageId.getInstance().Level2_WindGap, AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));
        QuoteHomeAct.launchWithGoods(getContext(), goods);
    }

    /**
     * 绘制标记线标签，会筛选出匹配的时刻
     */
    private void markItems(List<WindgapBlock> blocks) {
        // For each block, at most one marker point is placed: on the first point of that block's
        // series whose time tag equals the block time after clamping.
        for (WindgapBlock block : blocks) {
            Goods goods = getGoods(block);
            // Blocks without a rank-1 stock are skipped, because that stock gives the marker
            // colours and label text.
            if (goods == null) {
                continue;
            }
            // The series lookup uses block.goods, so a block whose board has no line on the chart
            // gets no marker.
            if (!chartData.containsSeries(block.goods.getGoodsId())) {
                continue;
            }
            // blockType is read as a time in HHMM form and clamped to the times the axis shows:
            // 925 becomes 931, 1200 or 1300 becomes 1301, and 1510 becomes 1500; 1000 stays as is.
            int time = block.blockType;
            if (time < 931) { // 横轴显示>931
                time = 931;
            } else if (time > 1130 && time < 1301) { // 午休时段归到1301
                time = 1301;
            } else if (time > 1500) {
                time = 1500;
            }

            // 该标签所属的走势的所有的点
            List<LineLayer.DataPoint> points = chartData.getSeriesConfig(block.goods.getGoodsId()).getPoints();
            if (Util.isNotEmpty(points)) {
                List<WindgapBlock> tps = new ArrayList<>();
                for (int i = 0; i < points.size(); i++) {
                    LineLayer.DataPoint point = points.get(i);
                    // The point index i becomes the marker's horizontal position and the point's
                    // value its vertical one.
                    if (point.tag instanceof Integer && (int) point.tag == time) {
                        // 创建markerPoint
                        MarkLayer.MarkPoint mp = new MarkLayer.MarkPoint(i, point.value, markerPadding, 1.0f);
                        markLineLayer.addPoint(mp);
                        // 添加标签
                        tps.add(block);
                        // 找到一个即退出
                        break;
                    }
                }
                // tps holds at most this one block, so items grows in lockstep with the points
                // added to markLineLayer.
                items.addAll(tps);
            }
        }
    }

    /**
     * 更新坐标轴范围，同时更新标签绘制范围
     */
    private void updateAxisRange() {
        // Builds a range centred on zero from the series' max and min, then feeds it to the data,
        // marker and axis layers.
        float[] range = chartData.getValueRange();
        float yAxisMaskTick = 0.1f;

        float max = 0f;
        float min = 0f;

        if (range != null) {
            float maxv = range[0];
            float minv = range[1];
            // When both ends are zero or the range is null, max and min stay 0 and the axis keeps
            // the 0.1 tick.
            if (minv != 0f || maxv != 0f) {
                final float diffUp = Math.abs(maxv - 0f);
                final float diffDown = Math.abs(minv - 0f);
                // The larger absolute end sets both bounds; for max 320 and min -150 the range
                // becomes 320 to -320, so zero stays in the middle.
                max = diffUp > diffDown ? diffUp : diffDown;
                max = 0 + max;
                min = 0 - max;

                final int mask = 10000;
                // Axis labels get the same bound divided by 10000: 320 gives plus and minus 0.032
                // on the axis while the data layer uses plus and minus 320.
                yAxisMaskTick = max / mask;
            }
        }

        yAxisLayer.onScrolled(yAxisMaskTick, -yAxisMaskTick);
        chartData.setValueRange(max, min);
        markLineLayer.onScrolled(max, min);

        // postInvalidate lets this also be called from the size-change callback.
        binding.chartView.postInvalidate();
    }

    /**
     * 初始化位置Rect集合
     */
    private void resetRects(int viewWidth, int viewHeight, int rowHeight) {
        // Splits the label area into full-width rows of rowHeight pixels; any leftover height
        // smaller than one row gets no slot.
        rectUsage.clear();
        int rowCount = viewHeight / rowHeight;
        final float padding = 0f;
        for (int i = 0; i < rowCount; i++) {
            // For height 120 and rowHeight 34, rowCount is 3 and the rows span 0 to 34, 34 to 68
            // and 68 to 102.
            RectF rect = new RectF(padding, i * rowHeight, viewWidth, (i + 1) * rowHeight);
            rectUsage.put(rect, false);
        }
    }

    /**
     * 对外loadData
     */
    public void loadData(List<Integer> subscribeGoods) {
        // Requests data first, then refreshes the tip text for the current login and access state.
        requestData(subscribeGoods);
        updateTipText();
    }

    private void dismissPopup() {
        if (popup == null) {
            return;
        }
        // An open popup has its click listener removed, is dismissed and then rebuilt at once, so
        // its rows follow the new goodsList.
        if (popup.isShowing()) {
            popup.setOnItemClickListener(null);
            popup.dismiss();
            popup = null;
            // 重新打开
            showBoardPopup();
        } else {
            // A closed popup is only dropped; the next showBoardPopup rebuilds it.
            popup = null;
        }
    }

    /**
     * 填充走势数据
     */
    private void fillTrendData(Goods goods, IndexTrendResponse.IndexTrend_Response.TrendData.LineData[] data) {
        // Each price is turned into a change ratio against the goods' field 106 as the base, and
        // the point is tagged with its minute time.
        long pclose = DataUtils.convertToLong(goods.getValue(106));
        for (IndexTrendResponse.IndexTrend_Response.TrendData.LineData item : data) {
            int k = DataUtils.calculateChangeRatio(item.getPrice(), pclose);

            int time = item.getTime();
            // Stops once the series holds minuteCount points; with 240 minutes and 250 lines only
            // the first 240 are added.
            if (chartData.getPointCount(goods.getGoodsId()) >= minuteCount) {
                return;
            }
            chartData.addPoint(goods.getGoodsId(), new LineLayer.DataPoint(k, time));
        }
    }

    /**
     * 布局标签
     */
    private void layoutLabels(FrameLayout chartLabelsLayout, Map<Integer, TextView> labels) {
        List<Integer> sortKeys = new ArrayList<>();
        for (Integer key : labels.keySet()) {
            sortKeys.add(key);
        }
        Collections.sort(sortKeys);

        // Each row is 3 pixels taller than the label font.
        int rowHeight = labelTextSize + 3;

        // Before the first layout the container reports 0, so dimension resources stand in as the
        // size.
        int height = chartLabelsLayout.getHeight();
        if (height == 0) {
            height = ResUtil.getRDimensionPixelSize(R.dimen.x146);
        }

        int width = chartLabelsLayout.getWidth();
        if (width == 0) {
            width = ResUtil.getRDimensionPixelSize(R.dimen.x503);
        }

        resetRects(width, height, rowHeight);

        // Ascending keys claim rows in turn, so a later key can be pushed to a farther row when
        // its nearest one is taken.
        for (Integer k : sortKeys) {
            RectF rect = allocateRect(k);
            TextView label = labels.get(k);

            // Top padding puts the text at the row's top minus half the spare row height; with top
            // 34, row height 34 and font 31 it is round(32.5), which is 33.
            int paddingV = Math.round(rect.top - (rect.height() - labelTextSize) / 2f);
            label.setPadding(0, paddingV, 0, 0);
            chartLabelsLayout.addView(label);
        }
    }

    /**
     * y 坐标移动到离y 最近的Rect
     */
    private RectF allocateRect(final float y) {
        // Rows are ranked by the distance between their centre and y, and the nearest free row is
        // claimed.
        List<RectF> keys = new ArrayList<>(rectUsage.keySet());

        // 按与y的距离由近到远排序
        Collections.sort(keys, (left, right) -> (int) (Math.abs(left.centerY() - y) - Math.abs(right.centerY() - y)));
        for (RectF rect : keys) {
            Boolean used = rectUsage.get(rect);
            if (used != null && used) {
                continue;
            }
            rectUsage.put(rect, true);
            return rect;
        }
        // When every row is taken, the nearest row is returned again and is shared by two labels.
        return keys.get(0);
    }

    /**
     * Goods in the current request come first; otherwise the name is looked up by goods id.
     */
    private String getGoodsName(int goodsId) {
        // 找到goodsId,返回GoodsName
        List<Goods> goodsList = viewModel.getRequestGoods();
        for (Goods goods : goodsList) {
            if (goods.getGoodsId() == goodsId) {
                return goods.getName();
            }
        }
        // 未找到时按goodsId查名称
        return GoodsUtil.getGoodsNameByGoodsId(goodsId);
    }

    /**
     * item的颜色
     */
    private int[] getItemColors(WindgapBlock windgapBlock) {
        // Colour pair for a block's marker: a stroke or text colour and a second colour derived
        // from it by formatColor; both are 0 when the block has no rank-1 stock.
        int[] itemColors = new int[]{0, 0};
        Goods goods = getGoods(windgapBlock);
        if (goods != null) {
            // The colour comes from the rank-1 stock's rise or fall state via ColorUtils with
            // field 84.
            int color = ColorUtils.getColorByZD(ThemeUtil.getTheme(), goods, 84);
            itemColors = new int[]{color, ColorUtils.formatColor(0x0a, color)};
        }
        return itemColors;
    }

    /**
     * 获取goods的颜色
     */
    private int getColorForGoods(int goodsId) {
        // The index goods always uses the theme's index line colour.
        if (goodsId == viewModel.indexGoods.get().getGoodsId()) {
            return ThemeUtil.getTheme().indexLineColor;
        } else {
            // Other goods use the palette entry at their goodsList position; positions past the
            // palette size and unknown ids fall back to white.
            for (int i = 0; i < viewModel.goodsList.size(); i++) {
                if (i >= colors.size()) {
                    break;
                }
                if (goodsId == viewModel.goodsList.get(i).getGoodsId()) {
                    return colors.get(i);
                }
            }
        }
        return ResUtil.getRColor(R.color.white);
    }

    /**
     * 获取WindgapBlock里的Goods
     */
    private Goods getGoods(WindgapBlock windgapBlock) {
        // Returns the first stock with rank 1, or null when stocks is empty or none has that rank.
        if (Util.isNotEmpty(windgapBlock.stocks)) {
            for (WindgapBlock.WindgapBlockStock windgapBlockStock : windgapBlock.stocks) {
                if (windgapBlockStock.rank == 1) {
                    return windgapBlockStock.goods;
                }
            }
        }
        return null;
    }

    /**
     * 初始化操作
     */
    private void init(@NonNull Context context) {
        // The layout is inflated straight into this view, and the view model is created here and
        // bound to it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_l2_windgap_qzdj, this, true);
        viewModel = new WindgapViewModel();
        binding.setViewModel(viewModel);

        // Seven palette colours, so only the first seven overlay goods get distinct colours.
        colors = new ArrayList<>();
        colors.add(ResUtil.getRColor(R.color.red_alert));
        colors.add(ResUtil.getRColor(R.color.orange));
        colors.add(ResUtil.getRColor(R.color.blue_ggl3));
        colors.add(ResUtil.getRColor(R.color.blue_ggl6));
        colors.add(ResUtil.getRColor(R.color.main_red));
        colors.add(ResUtil.getRColor(R.color.main_violet));
        colors.add(ResUtil.getRColor(R.color.main_cyan));

        // Chart layers are built inside initRecycler, before listeners are bound, so any click or
        // data handling finds them in place.
        initRecycler();

        bindListeners();
    }

    /**
     * 更新提示文字
     */
    private void updateTipText() {
        // Chooses the tip by login and access state for "deeplevel2": guests get the guest prompt;
        // without status 1, the share prompt is used when nothing free was gained and the user
        // came from a share, the expired prompt for status 2, otherwise the default prompt.
        if (!UserManager.getInstance().isLoggedIn()) {
            binding.tipText.setText(ResUtil.getRString(R.string.guest_prompt));
            FundExtraTab.bindLevel2Tip(ResUtil.getRString(R.string.guest_prompt_gain), binding.tipText, getContext(), PageId.getInstance().Level2_WindGap, ResUtil.getRString(R.string.deeplevel2_regain));
        } else if (AccessManager.getInstance().getAccessStatus("deeplevel2") != 1) {
            if (AccessManager.getInstance().getFreeGained("deeplevel2") == 0 && UserManager.getInstance().isFromShare) {
                binding.tipText.setText(ResUtil.getRString(R.string.share_prompt));
                FundExtraTab.bindLevel2Tip(ResUtil.getRString(R.string.share_prompt_gain), binding.tipText, getContext(), PageId.getInstance().Level2_WindGap, ResUtil.getRString(R.string.deeplevel2_regain));
            } else if (AccessManager.getInstance().getAccessStatus("deeplevel2") == 2) {
                binding.tipText.setText(ResUtil.getRString(R.string.expired_prompt));
                FundExtraTab.bindLevel2Tip(ResUtil.getRString(R.string.expired_prompt_gain), binding.tipText, getContext(), PageId.getInstance().Level2_WindGap, ResUtil.getRString(R.string.deeplevel2_regain));
            } else {
                binding.tipText.setText(ResUtil.getRString(R.string.default_prompt));
                FundExtraTab.bindLevel2Tip(ResUtil.getRString(R.string.default_prompt_gain), binding.tipText, getContext(), PageId.getInstance().Level2_WindGap, ResUtil.getRString(R.string.deeplevel2_regain));
            }
        } else {
            // Status 1 hides the tip.
            binding.tipText.setVisibility(GONE);
        }
    }

    /**
     * 初始化表格绘制Layers
     */
    private void initChart() {
        // The minute count for the current trading day sets both the point cap and the marker
        // layer's index range.
        minuteCount = QuoteTradeUtil.getTradeInfoBeijing(0, 1L).minuteCount;

        // y轴
        yAxisLayer = new AxisLabelLayer();
        yAxisLayer.setBorderWidth(0);
        yAxisLayer.setDefaultColor(ThemeUtil.getTheme().axisTextColor);
        // Three y-axis ticks, coloured by position in the draw callback: 0 with the rise colour, 2
        // with the fall colour, and the middle with the axis colour.
        yAxisLayer.setTickCount(3);
        yAxisLayer.onScrolled(0, 0);
        yAxisLayer.setAlign(Paint.Align.RIGHT);
        yAxisLayer.setLabel("-99.99%");
        yAxisLayer.setTextSize2(ResUtil.getRDimensionPixelSize(R.dimen.x31));
        yAxisLayer.setPadding(0, 5, 10, 5);
        yAxisLayer.setDrawCallback(new ChartLayer.DrawCallback() {
            @Override
            public void onDraw(Paint paint, int position) {
                if (position == 0) {
                    paint.setColor(ThemeUtil.getTheme().riseColor); // 涨
                } else if (position == 2) {
                    paint.setColor(ThemeUtil.getTheme().fallColor); // 跌
                } else {
                    paint.setColor(ThemeUtil.getTheme().axisTextColor); // 平
                }
            }
        });
        yAxisLayer.setFormatter(new AxisLabelLayer.LabelFormatter() {

            @Override
            public String format(float v) {
                // Axis values receive the scaled bound set in updateAxisRange and are shown as
                // percentages.
                return DataUtils.formatFloat2Percent(v);
            }
        });

        // 走势图
        chartData = new LineLayer();
        chartData.setMinuteCount(minuteCount);

        // 标记点
        markLineLayer = new MarkLabelLayer();
        markLineLayer.onIndexChanged(minuteCount);
        // Marker labels take two rows; collisions are resolved through the line layer's index
        // lookup, and styles and texts come from items by row.
        markLineLayer.setRowCount(2);
        markLineLayer.setMinRowHeight(ResUtil.getRDimension(R.dimen.x16));
        markLineLayer.setCollisionResolver(this::getIndexAt);
        markLineLayer.setStyler(this::fillMarkerStyle);
        markLineLayer.setLabelProvider(this::buildMarkerLabel);
        markLineLayer.setRowTapListener(new LabelClickListener() {
            @Override
            public void onLabelPress(int index) {

            }

            @Override
            public void onLabelTap(int index) {
                // Taps open the block's rank-1 stock, and only when the row exists in items and
                // the block's own goods has a non-zero id.
                if (items.size() > 0 && index < items.size() && items.get(index).goods != null && items.get(index).goods.getGoodsId() != 0) {
                    jumpToGoods(getGoods(items.get(index)), EventId.getInstance().Level2_WindGap_ClickQzdjChartBoardTitle);
                }
            }
        });

        // 网格层
        gridLayer = new TouchableAxisLayer();
        gridLayer.setDrawBorder(false);

        // 布局
        layerContainer = new GroupLayer();
        // The centre container stacks the line layer under the marker layer and is drawn with
        // theme border and grid colours.
        layerContainer.setPadding(0, 10f, 1, 10);
        layerContainer.setHighlighted(true);
        layerContainer.setBorderColor(ThemeUtil.getTheme().borderColor);
        layerContainer.setBorderWidth(1);
        layerContainer.setEdgeFlags(29);
        layerContainer.setTouchable(false);
        layerContainer.setHoverIndex(2);
        layerContainer.setSelectedIndex(ThemeUtil.getTheme().gridLineColor);
        layerContainer.setVisible(false);
        layerContainer.setLeftOffset(1);
        layerContainer.setRightOffset(3);

        layerContainer.addLayer(chartData);
        layerContainer.addLayer(markLineLayer);

        // Grid on the left, lines and markers in the centre and the y axis on the right, with
        // relative weights 2, 4 and 1.
        GroupLayerOverlap_count3 layer = new GroupLayerOverlap_count3();
        layer.setWeights(2, 4, 1);
        layer.setLeftLayer(gridLayer);
        layer.setCenterLayer(layerContainer);
        layer.setRightLayer(yAxisLayer);
        layer.setMaxCount(ResUtil.getRInteger(R.integer.overlap_quote_maxcount));
        binding.chartView.addLayer(layer); // 表格绘图

        //需要在尺寸变化的时候重置Y轴范围
        binding.chartView.setOnChangeSizeListener(new ChartView.OnChangeSizeListener() {
            @Override
            public void onChangeSize(RectF rectF) {
                updateAxisRange();
            }
        });
    }

    private void initRecycler() {
        // The chart must exist before the adapter is bound, since setData writes to both.
        initChart();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewModel.adapter.bindToRecyclerView(binding.recyclerView);
    }

    /**
     * 使用数据
     */
    private void setData(WindgapViewModel.WindgapResult result) {
        // The list adapter's data is replaced with the new blocks in place.
        viewModel.adapter.getData().clear();
        viewModel.adapter.getData().addAll(result.blocks);
        viewModel.adapter.notifyDataSetChanged();

        // A changed result rebuilds the popup so its rows follow the new goods list.
        if (result.changed) {
            dismissPopup();
        }

        // 写入表格数据
        chartData.clearData();
        chartData.setMinuteCount(minuteCount);

        // Series follow request goods order, and the loop index is passed to each series config;
        // request goods without a matching trend get no line.
        for (int i = 0; i < viewModel.getRequestGoods().size(); i++) {
            Goods reqGoods = viewModel.getRequestGoods().get(i);

            WindgapSectorData findTrend = null;
            for (WindgapSectorData item : result.trends) {
                if (item.goods != null && item.goods.getGoodsId() == reqGoods.getGoodsId()) {
                    findTrend = item;
                    break;
                }
            }

            if (findTrend == null) {
                continue;
            }
            int color = getColorForGoods(findTrend.goods.getGoodsId());

            LineLayer.LineStyle ls = new LineLayer.LineStyle(color, ResUtil.dip2px(1.0F)).setDrawPoints(false);

            LineLayer.LineSeriesConfig config = new LineLayer.LineSeriesConfig(i, ls);
            chartData.addSeries(findTrend.goods.getGoodsId(), config);

            fillTrendData(findTrend.goods, findTrend.lineData);
        }

        // 填标记点到表格区
        items.clear();
        markLineLayer.clearPoints();
        if (Util.isNotEmpty(result.blocks)) {
            markItems(result.blocks);
        }
        // Axis range and labels come last, since both read the finished series values.
        updateAxisRange();

        refreshLabels();
    }

    /**
     * Collision resolver for the marker layer, delegating to the line layer.
     */
    private int getIndexAt(RectF rect) {
        return chartData.indexAt(rect);
    }

    /**
     * Leaves the style untouched for rows outside items.
     */
    private void fillMarkerStyle(MarkLayer.MarkStyle style, int row) {
        if (items.size() <= 0 || row >= items.size()) {
            return;
        }
        WindgapBlock item = items.get(row);
        // 标记颜色
        int[] colors = getItemColors(item);
        style.strokeColor = colors[0];
        style.fillColor = colors[1];
    }

    /**
     * Returns null for rows outside items; otherwise the text shows the rank-1 stock's name and
     * change figure for field 85, coloured by getItemColors.
     */
    private MarkLabel buildMarkerLabel(int row) {
        if (items.size() <= 0 || row >= items.size()) {
            return null;
        }

        WindgapBlock item = items.get(row);
        Goods itemGoods = getGoods(item);

        MarkLabel label = new MarkLabel();
        label.text = "  " + itemGoods.getName() + "  " + DataUtils.formatZDF(itemGoods, 85) + "  ";
        int[] colors = getItemColors(item);
        label.textColor = colors[0];
        label.lineColor = colors[1];
        label.borderColor = colors[0];
        return label;
    }

    /**
     * Closes and drops the popup, re-applies theme colours to the axis and grid, and redraws the
     * chart and labels.
     */
    public void release() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        popup = null;

        // 重新应用主题颜色
        if (yAxisLayer != null) {
            yAxisLayer.setDefaultColor(ThemeUtil.getTheme().axisTextColor);
        }

        if (layerContainer != null) {
            layerContainer.setBorderColor(ThemeUtil.getTheme().borderColor);
            layerContainer.setSelectedIndex(ThemeUtil.getTheme().gridLineColor);
        }

        if (binding != null && binding.chartView != null) {
            binding.chartView.invalidate();
        }
        refreshLabels();
    }

    /**
     * 收集选中的目标列表
     */
    public List<Goods> collectSelectedGoods(List<PopupListMenu.ListItem> items) {
        // Returns the goods of every row whose check flag is set, in row order; an empty or null
        // list gives an empty result.
        List<Goods> goods = new ArrayList<>();
        if (Util.isNotEmpty(items)) {
            for (PopupListMenu.ListItem item : popup.getItems()) {
                Object[] obj = (Object[]) item.tag;
                ObservableBoolean checked = (ObservableBoolean) obj[0];
                Goods g = (Goods) obj[1];
                if (checked.get()) {
                    goods.add(g);
                }
            }
        }
        return goods;
    }
}

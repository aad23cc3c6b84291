/*
 * Draws a small fund net-value line chart with a gradient area fill over a dashed reference line,
 * as a DrawableCell that a host lays out and draws. setData reads the cached net-value series for
 * the goods and builds the chart entries. It sets a value range centered on the first value and
 * picks line and fill colors from the sign of last minus first. layout gives the chart its inset
 * bounds, and draw paints the dashed midline and then the chart.
 */
package cn.galvizo.acg.act.fund.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import cn.galvizo.acg.act.multistock.MultiStockCache;
import cn.galvizo.acg.act.multistock.cache.TextValueStore;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.DrawableCell;

import app.chart.Viewport;
import app.chart.renderer.AreaRenderer;
import chart.util.DisplayUtils;
import app.chart.view.ChartContainer;

import java.util.List;

public class FundFsChartPainter extends DrawableCell {
	/**
	 * Both sizes are pixels converted from dp. strokeWidth (1dp) is used by the dashed line and
	 * the series line, and inset (2dp) trims the chart's top and bottom.
	 */
	private final int strokeWidth;
	private final int inset;
	private Viewport dataModel = new Viewport();
	private Paint dashPaint = new Paint();
	private final ChartContainer chart;
	private final AreaRenderer series;

	public FundFsChartPainter(Context ctx) {
		super(ctx);

		// The dash pattern is 4 px drawn, then 4 px gap, with no phase.
		dashPaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));
		strokeWidth = DisplayUtils.dpToPx(ctx, 1);
		inset = DisplayUtils.dpToPx(ctx, 2);
		dashPaint.setStrokeWidth(strokeWidth);

		chart = new ChartContainer(ctx);
		chart.setModel(dataModel);
		series = new AreaRenderer(ctx).setLineWidth(strokeWidth);
		chart.addSeries(series);
	}

	private int trendColor(Goods goods) {
		final float change = navChange(goods);
		return change > 0 ? ThemeUtil.getTheme().riseColor : change == 0 ? ThemeUtil.getTheme().flatColor : ThemeUtil.getTheme().fallColor;
	}

	private static final int[] GRADIENT_COLORS = new int[]{0xFF646464, 0xFF8C8C8C};

	/**
	 * The gradient stops are chosen like trendColor, by the sign of navChange. Null goods and a
	 * zero change share the neutral-to-transparent pair. A rise uses riseFillColor through
	 * formatColor with 60 then 10, and a fall uses fallFillColor with 80 then 30.
	 */
	private int[] fillColors(Goods goods) {
		if (goods == null) {
			return new int[]{ColorUtils.formatColor(60, ThemeUtil.getTheme().neutralColor), Color.TRANSPARENT};
		}
		final float change = navChange(goods);
		if (change > 0) {
			return new int[]{ColorUtils.formatColor(60, ThemeUtil.getTheme().riseFillColor), ColorUtils.formatColor(10, ThemeUtil.getTheme().riseFillColor)};
		} else if (change == 0) {
			return new int[]{ColorUtils.formatColor(60, ThemeUtil.getTheme().neutralColor), Color.TRANSPARENT};
		} else {
			return new int[]{ColorUtils.formatColor(80, ThemeUtil.getTheme().fallFillColor), ColorUtils.formatColor(30, ThemeUtil.getTheme().fallFillColor)};
		}
	}

	/**
	 * Returns the last EX_UNIT_NV value minus the first, or 0 when the cached list has fewer than
	 * two entries. For example, a first value of 1.20 and a last of 1.25 give 0.05, which counts
	 * as a rise.
	 */
	private float navChange(Goods goods) {
		final List<TextValueStore> groupList = MultiStockCache.getGroupList(goods.getGoodsId());
		float change = 0;
		if (Util.isNotEmpty(groupList) && groupList.size() > 1) {
			final TextValueStore f = groupList.get(0);
			final float value = DataUtils.convertToFloat(f.getValue(TextValueStore.TextKey.EX_UNIT_NV));
			final TextValueStore l = groupList.get(groupList.size() - 1);
			final float lv = DataUtils.convertToFloat(l.getValue(TextValueStore.TextKey.EX_UNIT_NV));
			change = lv - value;
		}
		return change;
	}

	@Override
	public void setData(Object data, int position) {
		super.setData(data, position);
		final Goods goods = (Goods) data;
		// Clearing both the entry list and the series state keeps a reused painter from showing
		// the previous goods' points.
		series.entries.clear();
		series.reset();
		final List<TextValueStore> groupList = MultiStockCache.getGroupList(goods.getGoodsId());
		// mid is the first entry's net value, or 1.0 when the list is empty or that value is null.
		// The range below is centered on it.
		float mid = 1.0f;
		if (Util.isNotEmpty(groupList)) {
			if (groupList.get(0).getValue(TextValueStore.TextKey.EX_UNIT_NV) != null) {
				mid = DataUtils.convertToFloat(groupList.get(0).getValue(TextValueStore.TextKey.EX_UNIT_NV));
			}
		}

		dataModel.setFirstIndex(groupList.size());
		float offset = 0f;
		for (int i = 0; i < groupList.size(); i++) {
			final TextValueStore store = groupList.get(i);
			float f = DataUtils.convertToFloat(store.getValue(TextValueStore.TextKey.EX_UNIT_NV));
			// offset tracks the largest distance from mid, and a zero value is stored as a null
			// entry.
			offset = Math.max(Math.abs(f - mid), offset);
			series.entries.add(f == 0 ? null : f);
		}

		// A series equal to mid everywhere would give an empty range, so 0.1 is used instead. For
		// example, mid 1.0 then spans 0.9 to 1.1.
		if (offset == 0.0f) {
			offset = 0.1f;
		}

		// The symmetric range keeps mid at the chart's vertical center. For example, mid 1.20 with
		// values 1.18 and 1.25 gives offset 0.05 and a range of 1.15 to 1.25.
		float[] minMax = {mid - offset, mid + offset};
		series.setMinMax(minMax);
		series.color = trendColor(goods);

		series.gradientColors = fillColors(goods);
		chart.updateSeriesCount();
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);

		dashPaint.setColor(ThemeUtil.getTheme().neutralColor);
		// The dashed line sits at half the bounds height, the level of mid when the bounds start
		// at 0. It is drawn before the chart so the series lies on top.
		canvas.drawLine(bounds.left, bounds.height() / 2f, bounds.right, bounds.height() / 2f, dashPaint);

		chart.draw(canvas);
	}

	@Override
	public void layout(RectF bounds) {
		super.layout(bounds);
		// Insetting a copy leaves the bounds stored by super unchanged. Trimming top and bottom by
		// the same amount keeps the chart's center level with the dashed line.
		final RectF b0 = new RectF(bounds);
		b0.top += this.inset;
		b0.bottom -= this.inset;
		this.chart.applyBounds(b0);
		this.boundLeft = (int) bounds.left;
		this.boundRight = (int) bounds.right;
	}
}

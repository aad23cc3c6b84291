/*
 * Hosts a FundFsChartPainter in a View. setGoods stores the goods and rebuilds the chart, size
 * changes lay it out and load it again, and onDraw hands the canvas to the painter.
 */
package cn.galvizo.acg.act.fund.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import cn.galvizo.acg.share.model.Goods;

public class FundFsChartView extends View {
	private FundFsChartPainter painter;
	private Goods goods;

	public FundFsChartView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initPainter(context);
	}

	private void initPainter(Context context) {
		painter = new FundFsChartPainter(context);
	}

	/**
	 * Does nothing until goods is set and the view has a non-zero size. layout runs before setData
	 * so the painter already has bounds when the data arrive.
	 */
	private void updateChart() {
		if (goods == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		painter.layout(new RectF(0, 0, getWidth(), getHeight()));
		painter.setData(goods, 0);
	}

	public void refresh() {
		updateChart();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// With no goods, the view draws nothing of its own.
		if (goods != null) {
			painter.draw(canvas);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateChart();
	}

	public void setGoods(Goods goods) {
		this.goods = goods;
		refresh();
	}

	public FundFsChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPainter(context);
	}
}

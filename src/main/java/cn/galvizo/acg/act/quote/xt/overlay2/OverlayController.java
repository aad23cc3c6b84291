/*
 * Links a touch-driven range selection over a chart's candle series to an observable range for
 * observers. setChart finds the first CandleRenderer in the chart and binds it to a
 * SelectionLayer, and showOverlay makes the layer visible with a default span. onTouchEvent
 * decides whether a gesture belongs to a handle or the indicator icon and forwards it to the
 * layer. On every draw the layer reports list positions through its listener into refreshRange,
 * which publishes one shared Range2 through rangeObservable, or null when the selection is hidden
 * or not usable.
 */
package cn.galvizo.acg.act.quote.xt.overlay2;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ObservableField;

import app.chart.renderer.CandleRenderer;
import app.chart.renderer.ChartRenderer;
import chart.util.DisplayUtils;
import app.chart.view.ChartContainer;
import cn.galvizo.acg.helper.PairHolder;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import app.chart.widget.TextLabelView;

public class OverlayController
{
	// 区间选择层
	private SelectionLayer layer;

	private ChartContainer chart;

	/**
	 * Holds currentRange, or null when the layer is hidden, has no data or its start is not before
	 * its end; start and end are positions in the candle entry list, not entry keys.
	 */
	public ObservableField<Range2> rangeObservable;

	private View view;

	public static class Range2
	{
		public int start = 0;
		public int end = 0;

		public void setRange(int a, int b)
		{
			start = a;
			end = b;
		}
	}

	/**
	 * One instance is mutated in place on every refresh and published again, so observers must
	 * read it inside the notification.
	 */
	private Range2 currentRange;

	// 显示"叠加股票"的文本层
	private TextLabelView textLayer;

	private void onRangeChanged(Integer startIndex, Integer endIndex)
	{
		refreshRange(startIndex, endIndex);
	}

	/**
	 * The layer passes null for both values when its draw finds the span unusable; in that case
	 * the stored keys are turned into list positions here with findIndex, for example keys 100 and
	 * 120 over entries keyed 90, 95, 100, … give positions 2 and 6.
	 */
	private void refreshRange(Integer startIndex, Integer endIndex)
	{
		if (layer == null || layer.isVisible() == false || this.layer.getData() == null)
		{
			// set null, 以表达不合法或者不存在的情况
			rangeObservable.set(null);
			return;
		}

		final PairHolder<Integer, Integer> range = this.layer.getIndexRange();
		if (range.first >= range.second)
		{
			// 肯定是不合法的
			rangeObservable.set(null);
			return;
		}

		// 如果没有钩子给的index, 自己找
		if (startIndex == null || endIndex == null)
		{
			tempEntry.reserved = range.first;
			startIndex = layer.findIndex(tempEntry);
			tempEntry.reserved = range.second;
			endIndex = layer.findIndex(tempEntry);
		}

		this.currentRange.setRange(startIndex, endIndex);

		// ObservableField.set notifies only when the reference changes, so after the first publish
		// the same mutated instance needs an explicit notifyChange.
		if (this.rangeObservable.get() != this.currentRange)
		{
			this.rangeObservable.set(this.currentRange);
		}
		else
		{
			// 手动通知
			this.rangeObservable.notifyChange();
		}
	}

	public void reset()
	{
		layer.reset();
		setVisible(false);
	}

	/**
	 * Starts hidden, so rangeObservable stays null until showOverlay; the listener routes every
	 * draw-time report from the layer into refreshRange.
	 */
	public OverlayController(View view)
	{
		this.view = view;
		layer = new SelectionLayer(getContext());

		rangeObservable = new ObservableField<Range2>();
		currentRange = new Range2();

		textLayer = new TextLabelView(getContext());
		textLayer.setLabel("overlayTextLayer");
		textLayer.setGravity(1048832);
		textLayer.setCornerRadius(DisplayUtils.dp(getContext(), 3.0F));
		textLayer.setTextSize(ResUtil.getRDimensionPixelSize(2131167632));
		textLayer.setTextColor(ColorUtils.getZDPColor(2.1311004E09F));
		textLayer.setText("叠加股票");
		textLayer.setBackgroundColor(ThemeUtil.getTheme().backgroundFillColor);

		setVisible(false);

		layer.setListener((startIndex, endIndex) -> {
			onRangeChanged(startIndex, endIndex);
		});
	}

	public Context getContext()
	{
		if (view != null)
		{
			return view.getContext();
		}
		return null;
	}

	/**
	 * Dereferences chart, so setChart must run before touch handling or bindSeries; returns null
	 * when the chart has no candle series.
	 */
	private CandleRenderer findSeries()
	{
		for (ChartRenderer ch : chart.getSeries())
		{
			if (ch instanceof CandleRenderer)
			{
				return (CandleRenderer) ch;
			}
		}
		return null;
	}

	// ============================================================
	private boolean touching = false;
	private int activeHandle = -1;

	public boolean isTouching()
	{
		return touching;
	}

	public SelectionLayer getLayer()
	{
		return layer;
	}

	public void show()
	{
		showOverlay();
	}

	public void showOverlay()
	{
		setVisible(true);
		layer.setDefaultRange();
	}

	private MotionEvent lastEvent;

	/**
	 * Consumes only gestures that start on a handle or the indicator while the layer is visible
	 * with a valid range; anything else returns false so the parent keeps handling it.
	 */
	public boolean onTouchEvent(MotionEvent event)
	{
		CandleRenderer cr = findSeries();
		if (cr == null || cr.rect == null)
		{
			return false;
		}

		if (layer.isVisible() == false || layer.isRangeValid() == false)
		{
			return false;
		}

		// 只有DOWN开始的触摸序列才处理
		if (event.getAction() != MotionEvent.ACTION_DOWN && !touching)
		{
			return false;
		}

		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				lastEvent = MotionEvent.obtain(event);
				activeHandle = layer.hitTestHandle(event);
				// hitTestHandle returns -1 on a miss and 1 to 3 on a hit, so only a miss gives the
				// gesture back to the parent.
				if (activeHandle <= 0)
				{
					// touch layer等于父消费了, 重置锁; 以后也不应该接收其他事件类型了, 除DOWN开始的
					view.getParent().requestDisallowInterceptTouchEvent(false);
					touching = false;
					return false;
				}

				touching = true;

				// touchlayer 接管父layout的并行touch事件.
				view.getParent().requestDisallowInterceptTouchEvent(true);

				break;
			case MotionEvent.ACTION_MOVE:
				break;
			case MotionEvent.ACTION_UP:
				// The layer gets the UP so it can clear its drag state; a press that starts and
				// ends within reach of the indicator icon clears the selection and hides it.
				if (activeHandle > 0)
				{
					layer.onTouch(event);
				}
				// 在指示图标上抬起时关闭选区
				if (activeHandle == 3 && layer.hitTestHandle(event) == activeHandle)
				{
					reset();
				}
				activeHandle = -1;
				touching = false;

				// touch layer等于父消费了, 重置锁; 以后也不应该接收其他事件类型了, 除DOWN开始的
				view.getParent().requestDisallowInterceptTouchEvent(false);
				view.invalidate();
				return true;
			case MotionEvent.ACTION_CANCEL:
				if (activeHandle > 0)
				{
					layer.onTouch(event);
				}
				activeHandle = -1;
				touching = false;
				view.invalidate();
				return true;
			// Any other action, such as a second pointer, is consumed and only triggers a redraw.
			default:
				view.invalidate();
				return true;
		}

		// 点到指示图标时不拖动把手
		if (activeHandle != 3)
		{
			// DOWN and MOVE arrive here; on DOWN the layer runs its own rectangle test to pick the
			// handle it drags.
			layer.onTouch(event);
		}

		view.invalidate();

		return true;
	}

	public void setBounds(RectF bounds)
	{
		this.layer.setTouchBounds(bounds);
	}

	public void setChart(ChartContainer chartContainer)
	{
		this.chart = chartContainer;

		bindSeries();
	}

	/**
	 * Hiding clears the published range at once instead of waiting for the next draw report.
	 */
	public void setVisible(boolean visible)
	{
		layer.setVisible(visible);

		if (visible == false)
		{
			this.rangeObservable.set(null);
		}
	}

	/**
	 * If no candle series exists the layer gets null, draws nothing and reports an unusable range.
	 */
	public void bindSeries()
	{
		CandleRenderer cr = findSeries();

		this.layer.setData(cr);
	}

	/**
	 * Reused search key: only its reserved field is set before each findIndex call.
	 */
	private CandleRenderer.Candle tempEntry = new CandleRenderer.Candle();
}

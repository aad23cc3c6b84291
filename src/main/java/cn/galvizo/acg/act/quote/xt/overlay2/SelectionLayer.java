/*
 * Draws and edits a selected span of candles, storing its two ends as entry keys (the reserved
 * field) instead of list positions. drawContent converts the keys to positions by binary search,
 * maps their centers to screen x, and then draws a filled band, dashed edges, two handles and an
 * indicator icon inside the touch bounds. It records the handle and icon rectangles while drawing,
 * and hitTestHandle and onTouch read them. A drag on a handle becomes a new key through
 * moveHandle. Each draw reports the positions, or nulls, to the RangeListener. setData and
 * setTouchBounds must come before drawing for anything to appear.
 */
package cn.galvizo.acg.act.quote.xt.overlay2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;

import app.chart.Viewport;
import app.chart.renderer.CandleRenderer;
import chart.util.DisplayUtils;
import app.chart.view.ChartComponent;
import cn.galvizo.acg.act.quote.xt.drawing.GeometryUtil;
import cn.galvizo.acg.helper.PairHolder;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;

import java.util.Collections;

/** 选定一段区间 */
public class SelectionLayer extends ChartComponent
{

	// 手势热力范围
	private RectF leftHandle;
	/**
	 * These rectangles are rewritten on each successful draw, so hit tests match the last frame;
	 * before the first draw they are empty and no test can match them.
	 */
	private RectF rightHandle;
	private RectF indicatorRect;

	public SelectionLayer(Context context)
	{
		super(context);

		init();
	}

	private void init()
	{
		this.handleColor = ThemeUtil.getTheme().selectionHandleColor;
		this.indicatorIconId = 2131232100;

		this.leftHandle = new RectF();
		this.rightHandle = new RectF();
		this.indicatorRect = new RectF();

		this.paint2 = new Paint();
		paint2.setAntiAlias(true);
		paint2.setStrokeWidth(2);
	}

	/**
	 * 1 while the left handle is dragged, 2 for the right, -1 otherwise; only a DOWN inside a
	 * handle rectangle sets it.
	 */
	private int dragHandle = -1;

	/**
	 * Turns the touch x into a list position through the inverse value matrix, clamps it so the
	 * handle stays inside the visible candles and at least one position away from the other end,
	 * then stores that entry's key; returns true only when the key changed.
	 */
	private boolean moveHandle(MotionEvent event)
	{
		if (this.getData() == null || this.getData().rect == null || getData().rect.isEmpty() == true)
		{
			return false;
		}

		if (this.getData().entries.size() < 2)
		{
			return false;
		}

		// 将触摸x坐标限制在数据区域内
		final float width = 3;

		// The x is held 3 px inside the data rectangle so the inverted value stays inside the
		// plotted data.
		float controlX = Math.min(Math.max(event.getX(), this.getData().rect.left + width), this.getData().rect.right - width);

		float[] p1 = Viewport.invertPoint(this.getData().valueMatrix, controlX, 0);
		final int left = (int) this.getData().viewport.toValueX(p1[0]);
		switch (this.dragHandle)
		{
			case 1:
				searchKey.reserved = this.endIndex;
				int rightIndex = findIndex(searchKey);
				// With the first visible position at 10 and the end at position 30, a drag to 35
				// gives 29 and a drag to 5 gives 10.
				int checkLeftIndex = Math.min(Math.max(left, this.getData().viewport.getFirstIndex()), rightIndex - 1);
				CandleRenderer.Candle ce = this.getData().getEntry(checkLeftIndex);
				if (this.startIndex != ce.reserved)
				{
					this.startIndex = ce.reserved;
					return true;
				}
				break;
			case 2:
				searchKey.reserved = this.startIndex;
				int leftIndex = findIndex(searchKey);
				int checkRightIndex = Math.max(Math.min(left, this.getData().viewport.getLastIndex()), leftIndex + 1);
				CandleRenderer.Candle ce2 = this.getData().getEntry(checkRightIndex);
				if (this.endIndex != ce2.reserved)
				{
					this.endIndex = ce2.reserved;
					return true;
				}
				break;
		}

		return false;
	}

	/** 处理把手的按下与拖动事件 */
	public boolean onTouch(android.view.MotionEvent event)
	{
		// Does nothing until touch bounds are set, since the band and handles are laid out inside
		// them.
		if (getData() == null || this.bounds4.isEmpty() == true)
		{
			return false;
		}
		// 非DOWN事件只在拖动把手时处理
		if (event.getAction() != MotionEvent.ACTION_DOWN && dragHandle == -1)
		{
			return false;
		}

		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				if (leftHandle.contains(event.getX(), event.getY()) == true)
				{
					this.dragHandle = 1;
					return true;
				}
				else if (rightHandle.contains(event.getX(), event.getY()) == true)
				{
					this.dragHandle = 2;
					return true;
				}

				this.dragHandle = -1;
				return false;
			case MotionEvent.ACTION_MOVE:
				return this.moveHandle(event);
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				this.dragHandle = -1;
				return true;
		}

		return true;
	}

	/**
	 * 点击手势测试
	 *
	 * @return 1表示点到开始手势, 2表示点到结束手势, 3表示点到覆盖层本身
	 */
	public int hitTestHandle(MotionEvent event)
	{
		// Matches within a circle whose radius is twice the rectangle width, so a 24 px handle
		// accepts touches up to 48 px from its center; when areas overlap, the left handle wins,
		// then the right, then the icon.
		if (GeometryUtil.distance(this.leftHandle.centerX(), this.leftHandle.centerY(), event.getX(), event.getY()) < leftHandle.width() * 2)
		{
			return 1;
		}
		else if (GeometryUtil.distance(this.rightHandle.centerX(), this.rightHandle.centerY(), event.getX(), event.getY()) < rightHandle.width() * 2)
		{
			return 2;
		}

		// 检测是不是点到指示图标上了
		if (GeometryUtil.distance(indicatorRect.centerX(), this.indicatorRect.centerY(), event.getX(), event.getY()) < indicatorRect.width() * 2)
		{
			return 3;
		}

		return -1;
	}

	/** 绑定的data源 */
	private CandleRenderer data;

	public CandleRenderer getData()
	{
		return data;
	}

	private RangeListener listener;

	private int handleColor;

	private Paint paint2;

	private int indicatorIconId;

	/**
	 * first: 开始位置, second: 结束位置
	 */
	public PairHolder<Integer, Integer> getIndexRange()
	{
		return new PairHolder<>(startIndex, endIndex);
	}

	/**
	 * Collections.binarySearch requires entries sorted by ascending reserved value; a missing key
	 * gives a negative result, and null entries sort first.
	 */
	public int findIndex(CandleRenderer.Candle candle)
	{
		if (this.data == null || Util.isEmpty(this.data.entries))
		{
			return -1;
		}

		return Collections.binarySearch(this.data.entries, candle, (o1, o2) ->
		{
			if (o1 == null && o2 == null)
			{
				return 0;
			}
			else if (o1 == null)
			{
				return -1;
			}
			else if (o2 == null)
			{
				return 1;
			}

			return Integer.compare(o1.reserved, o2.reserved);
		});
	}

	/**
	 * Ends at the last visible entry and starts up to 20 positions earlier, but not before the
	 * first visible one: visible 5 to 40 gives 20 to 40, and 30 to 40 gives 30 to 40.
	 */
	public void setDefaultRange()
	{
		if (this.data == null || Util.isEmpty(this.data.entries))
		{
			return;
		}

		int firstIndex = this.data.viewport.getFirstIndex();
		int lastIndex = this.data.viewport.getLastIndex();
		if (firstIndex >= lastIndex)
		{
			return;
		}

		this.endIndex = this.data.getEntry(lastIndex).reserved;
		this.startIndex = this.data.getEntry(Math.max(firstIndex, lastIndex - 20)).reserved;
	}

	/** 开始和结束条目的key值 */
	private int startIndex = -1;
	/**
	 * Both at -1 means no selection, which makes start not less than end, so drawContent reports
	 * nulls.
	 */
	private int endIndex = -1;

	/**
	 * 虚线段样式
	 */
	private DashPathEffect dashEffect = new DashPathEffect(new float[]{10, 6, 10, 6}, 1);

	/**
	 * 绘制与触摸区域
	 */
	private RectF bounds4 = new RectF();

	public void setData(CandleRenderer cr)
	{
		this.data = cr;
	}

	public void setTouchBounds(RectF rect)
	{
		if (rect != null)
		{
			this.bounds4.set(rect.left, rect.top, rect.right, rect.bottom);
		}
	}

	public void setListener(RangeListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Read once when the class loads.
	 */
	private static final float handleSize = ResUtil.getRDimensionPixelSize(2131166988);

	private static final float indicatorSize = ResUtil.getRDimensionPixelSize(2131166699);

	Path path = new Path();

	private CandleRenderer.Candle searchKey = new CandleRenderer.Candle();

	/**
	 * Each call reports to the listener, so the published range follows every redraw; any early
	 * return reports nulls.
	 */
	@Override
	protected void drawContent(Canvas canvas)
	{
		if (this.model == null || this.data == null || this.data.valueMatrix == null || Util.isEmpty(this.data.entries) == true)
		{
			if (listener != null)
			{
				listener.onRangeChanged(null, null);
			}
			return;
		}

		if (this.startIndex >= this.endIndex)
		{
			if (listener != null)
			{
				listener.onRangeChanged(null, null);
			}
			return;
		}

		searchKey.reserved = startIndex;
		int firstIndex = this.findIndex(searchKey);
		searchKey.reserved = endIndex;
		int lastIndex = this.findIndex(searchKey);

		if (firstIndex >= lastIndex)
		{
			if (listener != null)
			{
				listener.onRangeChanged(null, null);
			}
			return;
		}

		// The band edges sit at the centers of the first and last selected candles.
		float[] leftP0 = Viewport.mapPoint(this.data.valueMatrix, this.data.viewport.getCenterX(firstIndex), 0);

		float[] rightP1 = Viewport.mapPoint(this.data.valueMatrix, this.data.viewport.getCenterX(lastIndex), 0);

		paint2.setColor(ColorUtils.formatColor(30, ThemeUtil.getTheme().E));
		paint2.setStyle(Paint.Style.FILL);
		path.reset();
		path.moveTo(leftP0[0], this.bounds4.top);
		path.lineTo(leftP0[0], this.bounds4.bottom);
		path.lineTo(rightP1[0], this.bounds4.bottom);

		path.lineTo(rightP1[0], this.bounds4.top);
		path.close();

		canvas.drawPath(path, paint2);

		// 先画虚线边, 再画手势
		paint2.setColor(ThemeUtil.getTheme().D);
		paint2.setStrokeWidth(2);
		paint2.setStyle(Paint.Style.STROKE);
		paint2.setPathEffect(this.dashEffect);

		path.reset();
		path.moveTo(leftP0[0], this.bounds4.top);
		path.lineTo(leftP0[0], this.bounds4.bottom);

		path.moveTo(rightP1[0], this.bounds4.top);
		path.lineTo(rightP1[0], this.bounds4.bottom);

		canvas.drawPath(path, paint2);

		// 画2个圆点

		final float size = handleSize;

		// With bounds from 0 to 300 in height, the left handle is centered at y 100 and the right
		// at y 200, so they never overlap even when both edges are close.
		float pointAy = bounds4.top + this.bounds4.height() / 3;
		float pointBy = bounds4.top + this.bounds4.height() / 3 * 2;
		// 右拉
		leftHandle.set(leftP0[0] - size / 2, pointAy - size / 2, leftP0[0] + size / 2, pointAy + size / 2);
		DisplayUtils.drawImage(this.context, canvas, this.handleColor, leftHandle, size, size);

		// 左拉
		rightHandle.set(rightP1[0] - size / 2, pointBy - size / 2, rightP1[0] + size / 2, pointBy + size / 2);
		DisplayUtils.drawImage(this.context, canvas, this.handleColor, rightHandle, size, size);

		// 画左顶的指示器
		indicatorRect.set(0, 0, indicatorSize, indicatorSize);
		// The icon sits 20 px right of and below the top of the left edge, and a tap on it is
		// reported as hit 3.
		indicatorRect.offsetTo(leftP0[0] + 20, this.bounds4.top + 20);
		DisplayUtils.drawImage(this.context, canvas, indicatorIconId, indicatorRect, indicatorSize, indicatorSize);

		if (listener != null)
		{
			listener.onRangeChanged(firstIndex, lastIndex);
		}
	}

	public void reset()
	{
		startIndex = -1;
		endIndex = -1;

	}

	/**
	 * Needs the start key below the end key and above zero; after reset both are -1, so the
	 * controller ignores touches.
	 */
	public boolean isRangeValid()
	{
		return this.startIndex < this.endIndex && this.startIndex > 0 ;
	}
}

/*
 * Draws a marker above or below every visible candle of a linked CandleRenderer whose reserved
 * value equals the type of this renderer's first MarkerData entry. Each marker is a dot, a stem, a
 * text box with a background, and a smaller background strip at the box's far edge. setData must
 * be called first. Candles in the upper half of rect get markers below them and others above, and
 * the box opens toward the horizontal centre.
 */
package cn.galvizo.acg.act.quote.xt.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.chart.Viewport;
import app.chart.renderer.CandleRenderer;
import app.chart.renderer.ChartRenderer;
import chart.util.DisplayUtils;
import cn.galvizo.acg.util.ResUtil;

public class MarkerRenderer extends ChartRenderer <MarkerRenderer.MarkerData> {

	public static class MarkerData {
		public int position;
		public String text;
		public int type;

		public MarkerData(int position, String text, int type) {
			this.position = position;
			this.text = text;
			this.type = type;
		}
	}

	// 先要与candle对应
	private CandleRenderer data;

	private int radius;
	private int stemLength;
	private int boxWidth;
	private int boxHeight;
	private int boxMargin;
	private float strokeWidth;
	private int textSize;

	private Paint paint = new Paint();

	private RectF labelRect = new RectF();
	private RectF hitRect = new RectF();

	public MarkerRenderer(Context context) {
		super(context);
		initDimens();
	}

	private void initDimens() {
		radius = ResUtil.getRDimensionPixelSize(2131166987);
		stemLength = (ResUtil.getRDimensionPixelSize(2131167087));
		boxWidth = ResUtil.getRDimensionPixelSize(2131166589);
		boxHeight = ResUtil.getRDimensionPixelSize(2131166877);
		boxMargin = ResUtil.getRDimensionPixelSize(2131166655);
		strokeWidth = ResUtil.dip2px(1);
		textSize = ResUtil.getRDimensionPixelSize(2131167631);

	}

	@Override
	public void draw(Canvas canvas) {
		// Only entry 0 is read; its text is drawn on every matching candle, and with no entry
		// nothing is drawn.
		MarkerData marker = getEntry(0);
		if (marker == null) {
			return;
		}
		for (int i = viewport.getFirstIndex(); i <= viewport.getLastIndex(); i++) {
			CandleRenderer.Candle entry = data.getEntry(i);
			if (entry == null)
				continue;
			if (entry.reserved != marker.type)
				continue;
			float x = (viewport.getBarLeft(i) + viewport.getBarRight(i)) / 2;
			float y = entry.high;
			float[] point = Viewport.mapPoint(valueMatrix, x, viewport.negateY(y));
			float[] point2 = Viewport.mapPoint(valueMatrix, x, viewport.negateY(entry.low));
			boolean isTopShow = (point[1] + point2[1]) / 2 < rect.centerY();
			float pointX = point2[0];
			boolean isRightShow = pointX < rect.centerX();
			// Screen y grows downward, so below the candle means low plus two radii. With radius
			// 4, stemLength 10 and boxHeight 20, a low mapped to y 100 puts the dot at 108, the
			// stem end at 118 and the box from 118 to 138.
			float pointY = isTopShow ? point2[1] + radius * 2 : point[1] - radius * 2;

			// 绘制点
			paint.setStrokeWidth(strokeWidth);
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			paint.setColor(ResUtil.getRColor(2131100480));
			canvas.drawCircle(pointX, pointY, radius, paint);

			// 绘制线
			float lineEndY = isTopShow ? pointY + stemLength : pointY - stemLength;
			canvas.drawLine(pointX, pointY, pointX, lineEndY, paint);

			// 绘制文本底部bg
			float l = pointX - (isRightShow ? strokeWidth * 2 : boxWidth);
			float t = isTopShow ? lineEndY : lineEndY - boxHeight;
			float r = pointX + (isRightShow ? boxWidth : 2 * strokeWidth);
			// Above the candle the box ends 2 pixels past the stem tip rather than exactly at it.
			float b = isTopShow ? lineEndY + boxHeight : lineEndY + 2;
			labelRect.set(l, t, r, b);
			// hitRect is boxWidth wide and centred on the stem, and boxMargin tall and centred on
			// the box edge farthest from the candle.
			hitRect.set(pointX - boxWidth/2f, (isTopShow ? labelRect.bottom : labelRect.top) - boxMargin/2f, pointX + boxWidth/2f,
					(isTopShow ? labelRect.bottom : labelRect.top) + boxMargin/2f);
			DisplayUtils.drawBackground(context, canvas, isRightShow ? 2131623943
					: 2131623944, labelRect, boxWidth, boxHeight);

			// 绘制文本
			paint.setColor(Color.WHITE);
			paint.setAntiAlias(true);
			paint.setTextSize(textSize);
			paint.setStrokeWidth(1);
			// Text settings stay on the shared paint; the next candle restores color and stroke
			// width before its dot, but anti-aliasing stays on once set.
			DisplayUtils.drawText(canvas, marker.text, paint, labelRect, 4352, true);

			DisplayUtils.drawBackground(context, canvas, 2131623942, hitRect, boxMargin, boxMargin);
		}

	}

	/**
	 * labelRect is overwritten for each marker drawn, so this returns the box of the last marker
	 * in the latest draw call.
	 */
	public RectF getLabelRect() {
		return labelRect;
	}

	@Override
	public float[] computeRange() {
		return null;
	}

	public MarkerRenderer setData(CandleRenderer data) {
		this.data = data;
		return this;
	}

}

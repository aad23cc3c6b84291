/*
 * Draws each visible range entry as a gradient-filled band between its low and its high.
 * computeRange runs first, filling pooled rectangles in value space and returning the min and max.
 * draw then maps those rectangles to the screen through valueMatrix, so it relies on rectCount and
 * rects from the last computeRange call. Entries with type 1 get the up colors and all others the
 * down colors.
 */
package cn.galvizo.acg.act.quote.xt.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import app.chart.Viewport;
import app.chart.model.RangeEntry;
import app.chart.renderer.ChartRenderer;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;

import java.util.ArrayList;
import java.util.List;

public class BandRenderer extends ChartRenderer<RangeEntry> {
	public Paint paint = new Paint();
	private List<Path> paths = new ArrayList<>();
	private int rectCount = 0;
	private List<RectF> rects = new ArrayList<>();
	private int skippedCount = 0;
	/**
	 * Built once per renderer from resources and the current theme, so a theme switched later is
	 * not picked up by an existing instance.
	 */
	private int[] upColors = {ResUtil.getRColor(2131100463)
			, ThemeUtil.getTheme().bandUpEndColor};
	private int[] downColors = {ThemeUtil.getTheme().bandDownStartColor
			, ResUtil.getRColor(2131100475)};

	public BandRenderer(Context context) {
		super(context);
		paint.setAntiAlias(true);
	}

	@Override
	public void draw(Canvas canvas) {
		for (int i = 0; i < rectCount && i < rects.size(); i++) {
			RectF rect = rects.get(i);
			Path path = getPath(i);
			path.addRect(rect, Path.Direction.CCW);
			path.transform(valueMatrix);
			// The gradient runs vertically through the band's centre, so its start and end points
			// are mapped to the screen separately from the path.
			float[] pointTop = Viewport.mapPoint(valueMatrix, rect.centerX(), rect.top);
			float[] pointBottom = Viewport.mapPoint(valueMatrix, rect.centerX(), rect.bottom);
			// 类型1用上涨配色，其余用下跌配色
			Shader shader = getEntry(viewport.getFirstIndex() + i + skippedCount).type == 1
					? new LinearGradient(pointTop[0], pointTop[1], pointBottom[0], pointBottom[1], upColors[0]
							, upColors[1], Shader.TileMode.CLAMP)
					: new LinearGradient(pointTop[0], pointTop[1], pointBottom[0], pointBottom[1], downColors[0]
							, downColors[1], Shader.TileMode.CLAMP);
			paint.setShader(shader);
			paint.setStrokeWidth(viewport.scaleY);
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			canvas.drawPath(path, paint);
			path.transform(inverseMatrix);
		}
	}

	@Override
	public float[] computeRange() {
		float max = -Float.MAX_VALUE;
		float min = Float.MAX_VALUE;
		rectCount = 0;
		skippedCount = 0;

		for (int i = viewport.getFirstIndex(); i <= viewport.getLastIndex(); i++) {
			RangeEntry entry = getEntry(i);
			// Null or NaN entries add no rectangle and are counted in skippedCount, which draw
			// adds to its entry index.
			if(entry == null || Float.valueOf(entry.high).isNaN() || Float.valueOf(entry.low).isNaN()){
				skippedCount++;
				continue;
			}
			float valueT = viewport.negateY(entry.high);
			float valueB = viewport.negateY(entry.low);
			RectF rect = getRect(rectCount++);
			rect.left = viewport.getBarLeft(i);
			rect.top = valueB;
			rect.right = viewport.getBarRight(i);
			rect.bottom = valueT;

			max = Math.max(max, Math.max(entry.low, entry.high));
			min = Math.min(min, Math.min(entry.high, entry.low));
		}
		// With no usable entries the result is {Float.MAX_VALUE, -Float.MAX_VALUE}, with min above
		// max.
		return new float[] { min, max };
	}

	/**
	 * Pool that reuses and resets the path at index, or appends a new one; like getRect, it only
	 * grows, so frames allocate nothing once it is large enough.
	 */
	public Path getPath(int index) {
		Path path;
		if (paths.size() > index) {
			path = paths.get(index);
			path.reset();
		} else {
			path = new Path();
			paths.add(path);
		}
		return path;
	}
	public RectF getRect(int index) {
		RectF rect;
		if (rects.size() > index) {
			rect = rects.get(index);
			rect.setEmpty();
		} else {
			rect = new RectF();
			rects.add(rect);
		}
		return rect;
	}
}

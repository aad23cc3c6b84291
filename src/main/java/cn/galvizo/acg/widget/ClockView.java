/*
 * Draws a simple analog clock: an outer circle plus hour and minute hands from the center, all
 * with one round-capped stroke paint. onSizeChanged caches the size and onDraw does nothing until
 * it is nonzero. setTime parses an "H:M" string into the hand positions and redraws.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;

/**
 * 当前时间显示
 */
public class ClockView extends View {

	public int lineColor = ThemeUtil.getTheme().v;
	public int lineWidth = ResUtil.getRDimensionPixelSize(2131166654);

	private int viewWidth;
	private int viewHeight;

	private Paint paint;


	private int hour = 7;
	private int minute = 55;

	public ClockView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initPaint(context);
	}

	public ClockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaint(context);
	}

	private void initPaint(Context context) {
		paint = new Paint();

		paint.setAntiAlias(true);

		paint.setStyle(Paint.Style.STROKE);

		paint.setColor(lineColor);

		paint.setStrokeWidth(lineWidth);

		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		if (viewWidth == 0 || viewHeight == 0) {
			return;
		}

		float halfWidth = viewWidth / 2f;
		float halfHeight = viewHeight / 2f;

		// Half the stroke width is subtracted so the stroke stays inside the view. For a 100x80
		// view with a 4px stroke, the radius is 40 - 2 = 38.
		float radius = Math.min(viewWidth, viewHeight) / 2f - lineWidth / 2f;

		// 画外圆圈
		canvas.drawCircle(halfWidth, halfHeight, radius, paint);

		// Angle zero points right in screen space, so -90 turns 12 o'clock to point up. For 7:55:
		// (7 + 55/60) / 12 * 360 - 90 = 147.5 degrees. hour % 12 folds 19 onto 7.
		double hourAngle = (hour % 12 + minute / 60.0) / 12.0 * 360.0 - 90.0;
		float hourLineLength = 0.6f * radius;

		// 画时针
		canvas.drawLine(halfWidth, halfHeight, halfWidth + hourLineLength * (float) Math.cos(Math.toRadians(hourAngle)), halfHeight + hourLineLength * (float) Math.sin(Math.toRadians(hourAngle)), paint);


		// For 55 minutes: 55 / 60 * 360 - 90 = 240 degrees, which points toward 11 on the dial.
		double minuteAngle = minute / 60.0 * 360f - 90f;
		float minuteLineLength = 0.75f * radius;
		// 画分针
		canvas.drawLine(halfWidth, halfHeight, halfWidth + minuteLineLength * (float) Math.cos(Math.toRadians(minuteAngle)), halfHeight + minuteLineLength * (float) Math.sin(Math.toRadians(minuteAngle)), paint);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// Zero sizes are ignored, so the last real size is kept.
		if (w == 0 || h == 0) {
			return;
		}

		viewWidth = w;
		viewHeight = h;

	}

	/**
	 * 设置线条颜色
	 */
	public void setLineColor(int color) {
		lineColor = color;
		invalidate();
	}


	/**
	 * 设置线条宽
	 */
	public void setLineWidth(int lineW) {
		lineWidth = lineW;
		invalidate();
	}

	/**
	 * 设置当前时间
	 *
	 * @param time 配置当前时间
	 */
	public void setTime(String time) {
		if (time == null) {
			return;
		}
		String[] split = time.split(":");
		// Only strings with exactly one colon are used. "12:30:00" or "1230" leave the hands
		// unchanged.
		if (split.length != 2) {
			return;
		}
		hour = DataUtils.convertToInt(split[0]);
		minute = DataUtils.convertToInt(split[1]);
		invalidate();
	}

}

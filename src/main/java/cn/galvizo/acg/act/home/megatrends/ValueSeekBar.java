/*
 * Draws a read-only slider: a line across the vertical centre, and a filled circle whose position
 * and colour follow a progress value from 0 to 100. The circle's radius is half the view height,
 * set in onSizeChanged, and its centre stays one radius inside each end. setProgress clamps the
 * value, picks the thumb colour by ten-point band, and schedules a redraw.
 */
package cn.galvizo.acg.act.home.megatrends;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;

public class ValueSeekBar extends View {

	private Paint linePaint;
	private Paint thumbPaint;

	private int strokeWidth;
	private float radius;

	/**
	 * Recomputed on every onDraw from the progress and the current width.
	 */
	private float thumbX;
	private float progress;

	public ValueSeekBar(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ValueSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initPaints(context);
	}

	/**
	 * Round caps add half the stroke width past each line end, so onDraw insets both ends by that
	 * amount to keep them inside the view.
	 */
	private void initPaints(Context context) {
		strokeWidth = ResUtil.getRDimensionPixelSize(2131167098);

		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setStyle(Paint.Style.FILL);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		linePaint.setStrokeWidth(strokeWidth);
		linePaint.setColor(ThemeUtil.getTheme().J);

		thumbPaint = new Paint();
		thumbPaint.setAntiAlias(true);
		thumbPaint.setStyle(Paint.Style.FILL);
		thumbPaint.setColor(ThemeUtil.getTheme().B);
	}

	public float getProgress() {
		return progress;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		//绘制线段
		canvas.drawLine(strokeWidth / 2f, getMeasuredHeight() / 2f,
				getMeasuredWidth() - strokeWidth / 2f, getMeasuredHeight() / 2f,
				linePaint);

		//绘制滑块
		thumbX = radius + (getMeasuredWidth() - radius * 2) * progress / 100f;
		// With width 200, height 20 and progress 50, the radius is 10 and thumbX = 10 + (200 − 20)
		// × 0.5 = 100, which is the exact centre.
		canvas.drawCircle(thumbX, getMeasuredHeight() / 2, radius, thumbPaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// The thumb fills the full height. Until the first size change the radius stays 0, so no
		// visible thumb is drawn.
		radius = getMeasuredHeight() / 2f;
	}

	/**
	 * 设置 进度
	 * 范围为0-100
	 * @param progress
	 */
	public void setProgress(float progress) {
		// Out-of-range input is clamped, so 150 becomes 100 and −5 becomes 0, before the value is
		// stored.
		if (progress > 100) {
			progress = 100;
		}
		if (progress < 0) {
			progress = 0;
		}
		this.progress = progress;
		//刷新 滑块颜色
		int color;
		// Picks a colour per ten-point band: 35 falls in the fourth band. The 50–59 band uses the
		// same theme colour that initPaints gives the thumb, and both 90 and 100 take the last
		// branch.
		if (progress < 10) {
			color = ResUtil.getRColor(2131100458);
		} else if (progress < 20) {
			color = ResUtil.getRColor(2131100469);
		} else if (progress < 30) {
			color = ResUtil.getRColor(2131100477);
		} else if (progress < 40) {
			color = ResUtil.getRColor(2131100478);
		} else if (progress < 50) {
			color = ResUtil.getRColor(2131100463);
		} else if (progress < 60) {
			color = ThemeUtil.getTheme().B;
		} else if (progress < 70) {
			color = ResUtil.getRColor(2131100465);
		} else if (progress < 80) {
			color = ResUtil.getRColor(2131100460);
		} else if (progress < 90) {
			color = ResUtil.getRColor(2131100459);
		} else {
			color = ResUtil.getRColor(2131100484);
		}
		thumbPaint.setColor(color);

		// postInvalidate only schedules a redraw, so setProgress can be called from a non-UI
		// thread.
		postInvalidate();
	}
}

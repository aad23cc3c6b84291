/*
 * Draws a dashed line, horizontal or vertical, by drawing one dash segment repeatedly while moving
 * the canvas forward by one dash plus one gap each time. Dimensions, color and orientation come
 * from attributes. onMeasure sizes the thin side to the stroke width, and onDraw chooses the
 * direction.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import cn.galvizo.emstock.R;

public class DashView extends View {
	//间隔长度
	private float gapLength;
	//粗细
	private float strokeWidth;
	//虚线长度
	private float dashLength;
	//颜色
	private int lineColor;
	//朝向
	private int orientation;

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private int viewHeight;
	private int viewWidth;

	public DashView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DashView);
		gapLength = a.getDimension(1, 100);
		strokeWidth = a.getDimension(3, 10);
		dashLength = a.getDimension(4, 100);
		lineColor = a.getColor(2, 0x9e9e9e);
		orientation = a.getInteger(0, 0);


		paint.setColor(lineColor);
		paint.setStrokeWidth(strokeWidth);
		a.recycle();
	}

	/**
	 * 绘制横向虚线
	 */
	public void drawHorizontalDashes(Canvas canvas) {
		canvas.save();

		float[] pts = new float[]{
				0, 0, dashLength, 0,
		};
		// Moving down by half the stroke centers the stroke in a view that is one stroke thick, so
		// it is not clipped.
		canvas.translate(0, strokeWidth / 2f);
		float gap = 0;

		// The loop stops once the start of the next dash passes the width. With width 300, dash
		// 100 and gap 100, dashes start at 0 and 200; the next start, 400, stops the loop.
		while (gap <= viewWidth) {
			canvas.drawLines(pts, paint);
			gap += (dashLength + gapLength);
			canvas.translate(dashLength + gapLength, 0);
		}
		// restore undoes every translate made in the loop, so later drawing uses the original
		// origin.
		canvas.restore();
	}

	/**
	 * 绘制竖向虚线
	 */
	public void drawVerticalDashes(Canvas canvas) {
		canvas.save();

		float[] pts = new float[]{
				0, 0, 0, dashLength,
		};

		canvas.translate(strokeWidth / 2f, 0);
		float gap = 0;
		while (gap <= viewHeight) {
			canvas.drawLines(pts, paint);
			gap += (dashLength + gapLength);
			canvas.translate(0, dashLength + gapLength);
		}
		canvas.restore();
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Any orientation value other than 1 draws horizontally.
		if (orientation != 1) {
			drawHorizontalDashes(canvas);
		} else {
			drawVerticalDashes(canvas);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		viewWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		viewHeight = MeasureSpec.getSize(heightMeasureSpec - getPaddingTop() - getPaddingBottom());

		// Only orientation 0 gets the horizontal shape; any other value is measured as vertical.
		if (orientation == 0) {
			setMeasuredDimension(viewWidth, (int) strokeWidth);
		} else {
			setMeasuredDimension((int) strokeWidth, viewHeight);
		}
	}

	public void setLineColor(@ColorInt int lineColor) {
		this.lineColor = lineColor;
		paint.setColor(this.lineColor);
		postInvalidate();
	}
}

/*
 * A radio button that centers a single compound drawable together with its text. When only a left
 * drawable is set, it is shifted so icon, padding and text sit centered across the width. When
 * only a top drawable is set, the same centering is done vertically. An iconSize attribute
 * overrides the drawable's intrinsic size. The bounds are recomputed on every draw from the
 * current drawables.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRadioButton;

import cn.galvizo.emstock.R;

public class CustomRadioButton extends AppCompatRadioButton {

	private Drawable leftDrawable;
	private Drawable topDrawable;
	private Drawable rightDrawable;
	private Drawable bottomDrawable;

	private int iconSize;
	private String text;
	private float textWidth;
	private float textHeight;
	private int drawablePadding;

	public CustomRadioButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private float getTextHeight(Paint paint) {
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		return fontMetrics.descent - fontMetrics.ascent;
	}

	private float measureTextWidth(Paint paint, String text) {
		return paint.measureText(text);
	}

	public CustomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttributes(context, attrs);
		initView();
	}

	private void initView() {
		setClickable(true);
		setFocusable(true);
		setGravity(Gravity.CENTER);
		// The text is captured once here, so later text changes are not used in the centering
		// math. Empty text gets a size of 0, so only the icon is shown.
		text = getText().toString();
		if (TextUtils.isEmpty(text)) {
			setTextSize(0);
		}
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRadioButton);
		iconSize = typedArray.getDimensionPixelSize(0, -1);
		// -1 means no override, so the drawable's intrinsic size is used.
		iconSize = iconSize >= 0 ? iconSize : -1;
		typedArray.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {

		Drawable[] compoundDrawables = getCompoundDrawables();
		leftDrawable = compoundDrawables[0];
		topDrawable = compoundDrawables[1];
		rightDrawable = compoundDrawables[2];
		bottomDrawable = compoundDrawables[3];

		textWidth = measureTextWidth(getPaint(), text);

		textHeight = getTextHeight(getPaint());

		drawablePadding = getCompoundDrawablePadding();
		if (leftDrawable != null && topDrawable == null && rightDrawable == null && bottomDrawable == null) {

			int dL_w = iconSize >= 0 ? iconSize : leftDrawable.getIntrinsicWidth();
			int dL_h = iconSize >= 0 ? iconSize : leftDrawable.getIntrinsicHeight();

			// With width 200, a 24px icon, 8px padding and 60px text: (200 - 24 - 8 - 60) / 2 =
			// 54, so the icon starts at x = 54.
			int dP_L = (int) ((getWidth() - dL_w - drawablePadding - textWidth) / 2f);

			// Bounds are set directly because setCompoundDrawables uses each drawable's existing
			// bounds.
			leftDrawable.setBounds(dP_L, 0, dP_L + dL_w, dL_h);
		}

		// Two or more drawables skip both branches and keep their own bounds.
		if (topDrawable != null && leftDrawable == null && rightDrawable == null && bottomDrawable == null) {

			int dT_w = iconSize >= 0 ? iconSize : topDrawable.getIntrinsicWidth();
			int dT_h = iconSize >= 0 ? iconSize : topDrawable.getIntrinsicHeight();

			int dP_T = (int) ((getHeight() - dT_h - drawablePadding - textHeight) / 2f);

			topDrawable.setBounds(0, dP_T, dT_w, dP_T + dT_h);
		}
		// This must run before super.onDraw so the new bounds apply to this frame.
		setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
		super.onDraw(canvas);
	}


	@Override
	public boolean performClick() {
		return super.performClick();
	}
}

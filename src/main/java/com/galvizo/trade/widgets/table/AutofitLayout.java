/*
 * A FrameLayout that gives each child added to it, whether from XML or in code, an AutofitHelper
 * that shrinks its text to fit. The constructors read sizeToFit, minTextSize and precision once
 * from the AutofitTextView styleable. addView then applies those settings to every new child. Each
 * helper is kept in a weak map keyed by its TextView.
 */
package com.galvizo.trade.widgets.table;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.galvizo.trade2.R;

import java.util.WeakHashMap;

import me.grantland.widget.AutofitHelper;

/**
 * Wraps every child TextView in an AutofitHelper configured from the AutofitTextView attributes.
 * Adding a child that is not a TextView throws ClassCastException.
 */
public class AutofitLayout extends FrameLayout {
	/**
	 * Weak keys let a helper be collected once its TextView is no longer referenced elsewhere.
	 */
	private WeakHashMap<View, AutofitHelper> textFitters = new WeakHashMap<View, AutofitHelper>();
	private boolean sizeToFit;
	private float minTextSize;
	private float precision;

	public AutofitLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.readAttributes(context, attrs, defStyle);
	}

	public AutofitLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.readAttributes(context, attrs, 0);
	}

	private void readAttributes(Context context, AttributeSet attrs,
			int defStyle) {
		boolean sizeToFit = true;
		// A value of -1 for minTextSize or precision means unset, and the AutofitHelper keeps its own
		// default.
		int minTextSize = -1;
		float precision = -1.0F;
		if (attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs,
					R.styleable.AutofitTextView, defStyle, 0);
			sizeToFit = ta
					.getBoolean(R.styleable.AutofitTextView_sizeToFit, true);
			// getDimensionPixelSize converts the attribute, for example 10sp, into whole pixels.
			// That is why addView passes COMPLEX_UNIT_PX.
			minTextSize = ta.getDimensionPixelSize(
					R.styleable.AutofitTextView_minTextSize, -1);
			precision = ta.getFloat(R.styleable.AutofitTextView_precision, -1.0F);
			ta.recycle();
		}

		this.sizeToFit = sizeToFit;
		this.minTextSize = (float) minTextSize;
		this.precision = precision;
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		TextView tv = (TextView) child;
		// Each child gets its own helper. When sizeToFit is false the helper is created but left
		// disabled.
		AutofitHelper textFitter = AutofitHelper.create(tv).setEnabled(this.sizeToFit);
		// Only positive values are applied, so the unset value -1, and 0, keep the helper's own
		// precision and minimum size.
		if (this.precision > 0.0F) {
			textFitter.setPrecision(this.precision);
		}

		if (this.minTextSize > 0.0F) {
			textFitter.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, this.minTextSize);
		}

		this.textFitters.put(tv, textFitter);
	}
}

/*
 * Shows a horizontal row of star images in which the first rating stars use the fill drawable and
 * the rest use the empty one. The constructor reads the count (default 5), drawables, gap, start
 * rating and read-only flag, then builds one clickable ImageView per star. Unless the bar is
 * read-only, a click sets the rating, redraws with animation and tells the listener. The value
 * setters store a value and call scheduleRefresh, which later runs updateRating on the UI thread.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;

public class RatingBarView extends LinearLayout {

	private OnRatingListener listener;
	private int rating;
	private int starCount;
	private Drawable starEmpty;
	private Drawable starFill;
	private int starPadding;
	private boolean readOnly;

	/**
	 * Reads the field when it runs, so it applies the latest stored rating rather than one
	 * captured when it was posted.
	 */
	private Runnable updateRunnable = new Runnable() {

		@Override
		public void run() {
			updateRating(rating, false);
		}
	};

	public RatingBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBarView);
		starCount = a.getInteger(2, 5);
		starEmpty = a.getDrawable(3);
		starFill = a.getDrawable(4);
		starPadding = a.getDimensionPixelSize(5, 0);
		rating = a.getInteger(1, 0);
		readOnly = a.getBoolean(0, false);
		a.recycle();
		setupViews(context);
	}

	private ImageView createStarView(Context context, int pos) {
		ImageView iv = new ImageView(context);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		iv.setLayoutParams(lp);
		iv.setPadding(0, 0, pos == starCount - 1 ? 0 : starPadding, 0);
		// pos > rating - 1 means pos >= rating, so with rating 2, positions 0 and 1 get the fill
		// drawable and the rest get the empty one.
		iv.setImageDrawable(pos > rating - 1 ? starEmpty : starFill);
		return iv;
	}

	private void setupViews(Context context) {
		for (int i = 0; i < starCount; i++) {
			ImageView iv = createStarView(context, i);
			iv.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!readOnly) {
						// Stars are added in order from index 0, so clicking the third star gives
						// rating 3.
						rating = indexOfChild(v) + 1;
						updateRating(rating, true);
						if (listener != null) {
							listener.onRatingChanged(RatingBarView.this, rating);
						}
					}
				}
			});
			addView(iv);
		}
	}

	public void scheduleRefresh() {
		// Removing the pending runnable first makes several setter calls before the next frame
		// collapse into a single refresh.
		removeCallbacks(updateRunnable);
		post(updateRunnable);
	}

	public void updateRating(int rating, boolean animation) {
		// Clamps to 0..starCount: with 5 stars, 7 becomes 5 and -2 becomes 0. Stars below the
		// result get the fill drawable and the others the empty one.
		this.rating = rating > starCount ? starCount : rating;
		this.rating = this.rating < 0 ? 0 : this.rating;
		for (int i = 0; i < this.rating; i++) {
			ImageView iv = (ImageView) this.getChildAt(i);
			iv.setImageDrawable(this.starFill);
			if (animation) {
				ScaleAnimation myAnim = new ScaleAnimation(0f, 0f, 1f, 1f);
				getChildAt(i).startAnimation(myAnim);
			}
		}
		for (int i = starCount - 1; i >= this.rating; i--) {
			ImageView iv = (ImageView) this.getChildAt(i);
			iv.setImageDrawable(this.starEmpty);
		}
	}

	public int getRating() {
		return rating;
	}

	public void setOnRatingListener(OnRatingListener l) {
		listener = l;
	}

	public void setRating(int rating) {
		// Stored unclamped, so getRating returns this raw value until the posted refresh clamps
		// it.
		this.rating = rating;
		scheduleRefresh();
	}

	public void setStarCount(int starCount) {
		this.starCount = starCount;
		scheduleRefresh();
	}

	public void setStarEmpty(int starEmptyId) {
		this.starEmpty = ResUtil.getRDrawable(starEmptyId);
		scheduleRefresh();
	}

	public void setStarFill(int starFillId) {
		this.starFill = ResUtil.getRDrawable(starFillId);
		scheduleRefresh();
	}

	public interface OnRatingListener {
		public void onRatingChanged(RatingBarView view, int rating);
	}
}

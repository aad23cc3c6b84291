/*
 * Shows a row or column of dot views, one per item, with the item at currentIndex drawn in the
 * selected style. Attributes are read in the constructor, then initDefaults fills any size still
 * unset with 5dp. setCountAndSelection and setDotCount rebuild every child through updateDots.
 * selectIndex only swaps the backgrounds of existing children. The drawable setters post a full
 * rebuild, which reuses the shared itemCount and currentIndex.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;

public class CircleIndicator extends LinearLayout {

	/**
	 * 点的个数
	 */
	private int itemCount;
	/**
	 * 坐标
	 */
	private int currentIndex = -1;
	/**
	 * 设置圆点间距
	 */
	private int dotMargin = -1;
	/**
	 * 非选中的圆点大小
	 */
	private int unselectedDotSize = -1;
	/**
	 * 选中的圆点大小
	 */
	private int selectedDotSize = -1;
	/**
	 * 圆点大小
	 */
	private int dotSize = -1;
	/**
	 * 选中圆点的样式
	 */
	private int selectedDrawable = ThemeUtil.getTheme().indicatorDotSelectedRes;
	/**
	 * 未选中圆点的样式
	 */
	private int unselectedDrawable = ThemeUtil.getTheme().indicatorDotUnselectedRes;

	public CircleIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}


	/**
	 * Width is the selected or unselected size, and height is always dotSize. Half the margin goes
	 * on each side along the layout axis, so neighbouring dots sit one full dotMargin apart. With
	 * odd values the half is rounded down: a 5px margin gives 2px per side and a 4px gap.
	 */
	private void addDotView(int orientation, @DrawableRes int drawableRes, int dotDimension) {
		View view = new View(getContext());
		view.setBackgroundResource(drawableRes);
		addView(view, dotDimension, dotSize);
		LayoutParams lp = (LayoutParams) view.getLayoutParams();
		if (orientation == LinearLayout.HORIZONTAL) {
			lp.leftMargin = dotMargin / 2;
			lp.rightMargin = dotMargin / 2;
		} else {
			lp.topMargin = dotMargin / 2;
			lp.bottomMargin = dotMargin / 2;
		}
		view.setLayoutParams(lp);
	}

	/**
	 * Runs after readAttributes, so only values that are still negative get the 5dp default. That
	 * covers absent attributes and a null AttributeSet. A drawable of 0, meaning no resource id,
	 * falls back to the theme resource.
	 */
	private void initDefaults(Context context) {
		unselectedDotSize = unselectedDotSize < 0 ? dpToPx(5) : unselectedDotSize;
		dotSize = dotSize < 0 ? dpToPx(5) : dotSize;
		dotMargin = dotMargin < 0 ? dpToPx(5) : dotMargin;
		selectedDotSize = selectedDotSize < 0 ? dpToPx(5) : selectedDotSize;
		selectedDrawable = selectedDrawable == 0 ? ThemeUtil.getTheme().indicatorDotSelectedRes : selectedDrawable;
		unselectedDrawable = unselectedDrawable == 0 ? ThemeUtil.getTheme().indicatorDotUnselectedRes : unselectedDrawable;
	}

	private void updateDots(int count, int selectIndex) {
		// itemCount is recorded even when the count is 0 or negative, so a zero count clears all
		// dots and getCount reports the value it was given.
		itemCount = count;
		removeAllViews();

		if (count <= 0) {
			return;
		}

		int orientation = getOrientation();

		for (int i = 0; i < count; i++) {
			// If selectIndex matches no position, for example -1, every dot is drawn unselected.
			if (selectIndex == i) {
				addDotView(orientation, selectedDrawable, selectedDotSize);
			} else {
				addDotView(orientation, unselectedDrawable, unselectedDotSize);
			}
		}
	}

	public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		if (attrs == null) {
			return;
		}
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator);

		// An absent value reads as -1, so initDefaults can tell it apart from a real size.
		unselectedDotSize = typedArray.getDimensionPixelSize(8, -1);
		// If no selected size is given, it falls back to the unselected size.
		selectedDotSize = typedArray.getDimensionPixelSize(9, unselectedDotSize);

		dotSize = typedArray.getDimensionPixelSize(5, -1);

		dotMargin = typedArray.getDimensionPixelSize(6, -1);

		selectedDrawable = typedArray.getResourceId(2, ThemeUtil.getTheme().indicatorDotSelectedRes);
		unselectedDrawable = typedArray.getResourceId(3, ThemeUtil.getTheme().indicatorDotUnselectedRes);

		int orientation = typedArray.getInt(7, -1);
		// A value of 1 gives vertical; any other value, including absent, gives horizontal.
		setOrientation(orientation == 1 ? VERTICAL : HORIZONTAL);

		int gravity = typedArray.getInt(4, -1);
		// A negative or absent gravity centers the dots.
		setGravity(gravity >= 0 ? gravity : Gravity.CENTER);
		typedArray.recycle();
	}

	private void init(Context context, AttributeSet attrs) {
		readAttributes(context, attrs);
		initDefaults(context);
	}


	/**
	 * Both refresh methods rebuild every dot, because the new drawable has to reach whichever
	 * children use it.
	 */
	private void refreshSelectedDot() {
		setCountAndSelection(itemCount, currentIndex);
	}

	private void refreshUnselectedDot() {
		setCountAndSelection(itemCount, currentIndex);
	}

	// Update bind dot count.
	public void setDotCount(int dotCount) {
		// Compares against the real child count rather than itemCount, so setting the same number
		// again keeps the current dots and selection.
		int currentSize = getChildCount();
		if (dotCount == currentSize) {
			return;
		}

		// Clamps the selection to the last dot. A count of 0 leaves currentIndex at -1.
		if (currentIndex >= dotCount) {
			currentIndex = dotCount - 1;
		}

		updateDots(dotCount, currentIndex);
	}

	/**
	 * dp转px
	 */
	public int dpToPx(float dp) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Rounds to the nearest pixel: at density 2.75, 5dp becomes 13.75, which rounds to 14px.
		return Math.round(dp * metrics.density);
	}


	public int getCount() {
		return itemCount;
	}

	public void setCi_drawable(int ci_drawable) {
		selectedDrawable = ci_drawable;
		// With no dots, the drawable is only stored and the next rebuild picks it up. Otherwise
		// the rebuild is posted to the view's message queue.
		if (itemCount <= 0) {
			return;
		}
		post(() -> CircleIndicator.this.refreshSelectedDot());
	}

	public void setCi_drawable_unselected(int ci_drawable_unselected) {
		unselectedDrawable = ci_drawable_unselected;
		if (itemCount <= 0) {
			return;
		}
		post(() -> CircleIndicator.this.refreshUnselectedDot());
	}


	public void selectIndex(int index) {
		if (currentIndex >= 0) {
			// getChildAt returns null for an out-of-range index, so a stale or invalid index is
			// skipped here. The new index is stored even when it is invalid.
			View currentDot = getChildAt(currentIndex);
			if (currentDot != null) {
				currentDot.setBackgroundResource(unselectedDrawable);
			}
		}
		View selectedDot = getChildAt(index);
		if (selectedDot != null) {
			selectedDot.setBackgroundResource(selectedDrawable);
		}

		currentIndex = index;
	}

	public void setCountAndSelection(int count, int selection) {
		// currentIndex is set before the rebuild so later refreshes and selectIndex use the same
		// selection.
		currentIndex = selection;
		updateDots(count, selection);
	}
}

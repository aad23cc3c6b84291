/*
 * Builds a horizontally scrolling menu bar: items are inflated from a layout and laid out in a row
 * inside a scroll view, and one item at a time is highlighted. initView must run first, because it
 * inflates the bar, finds the arrows, row container and scroll view, and creates the parallel
 * lists that addImageItem and addTextItem append to. Tapping an item, calling clickItem, or
 * calling selectIndex highlights that item's mark view, grays the others and smooth-scrolls the
 * bar toward it. The size setters then resize every icon or title already added.
 */
package com.galvizo.trade.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvizo.trade.common.TradeDrawableIds;
import com.galvizo.trade.common.TradeLayoutIds;
import com.galvizo.trade.common.TradeViewIds;

import java.util.Vector;

/**
 * 类功能描述：仿画廊视图控件 ClassName: CGalleryMenuBar <br/>
 */
public class CGalleryMenuBar extends RelativeLayout {

	private ImageView leftArrow;
	private ImageView rightArrow;
	private LinearLayout itemContainer;
	private HorizontalScrollView scrollView;

	/**
	 * itemViews, itemBackgrounds and itemTags grow together, so index i names the same item in all
	 * three. itemImages and itemTexts hold only their own kind, so their indices match itemViews
	 * only when image and text items are not mixed.
	 */
	private Vector<ViewGroup> itemViews;
	private Vector<ImageView> itemImages;
	private Vector<TextView> itemTexts;
	private Vector<ViewGroup> itemBackgrounds;
	private Vector<Integer> itemTags;

	/**
	 * Sets every reference to null. The other constructors leave them at Java's null default, so
	 * each path needs initView before items are added.
	 */
	public CGalleryMenuBar(Context context) {
		super(context);
		leftArrow = null;
		rightArrow = null;
		itemContainer = null;
		scrollView = null;

		itemViews = null;
		itemImages = null;
		itemTexts = null;
		itemBackgrounds = null;
		itemTags = null;
	}

	public CGalleryMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CGalleryMenuBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Reads the display width and height in pixels. The cast means the bar must be created with an
	 * Activity as its context, or a ClassCastException follows.
	 */
	private int[] getScreenSize() {
		DisplayMetrics dm = new DisplayMetrics();
		Activity ac = (Activity) getContext();
		ac.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return new int[] { dm.widthPixels, dm.heightPixels };
	}

	public void initView() {
		// Inflated with no parent, so the bar only gains this view at the addView call at the end.
		ViewGroup thisView = (ViewGroup) inflate(getContext(), TradeLayoutIds.getGallerymenubar(getContext()), null);

		if (thisView != null) {
			ViewGroup thisViewGroup = thisView;
			ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			thisViewGroup.setLayoutParams(layoutParams);
			// On a repeat call, these null checks keep the views found the first time, while the
			// lists below are emptied.
			if (leftArrow == null) {
				leftArrow = (ImageView) thisViewGroup
						.findViewById(TradeViewIds.getMenubarNavileft(getContext()));
			}

			if (rightArrow == null) {
				rightArrow = (ImageView) thisViewGroup
						.findViewById(TradeViewIds.getMenubarNaviright(getContext()));
			}

			if (itemContainer == null) {
				itemContainer = (LinearLayout) thisViewGroup
						.findViewById(TradeViewIds.getMenubarContent(getContext()));
			}

			if (scrollView == null) {
				scrollView = (HorizontalScrollView) thisViewGroup
						.findViewById(TradeViewIds.getMenubarScroll(getContext()));
			}

			if (itemViews == null)
				itemViews = new Vector<ViewGroup>();
			else
				itemViews.clear();

			if (itemBackgrounds == null)
				itemBackgrounds = new Vector<ViewGroup>();
			else
				itemBackgrounds.clear();

			if (itemTags == null)
				itemTags = new Vector<Integer>();
			else
				itemTags.clear();
		}
		
		this.addView(thisView);
	}

	/**
	 * Out-of-range indices are ignored. A valid index runs the item's click listener, so selection
	 * and the caller's listener fire as if the item were tapped. initView must run first, since
	 * itemViews starts null.
	 */
	public void clickItem(int index) {
		if (index >= 0 && index < itemViews.size()) {
			ViewGroup thisiView = itemViews.get(index);
			thisiView.performClick();
		}
	}

	/**
	 * Gives every title and icon added so far the same width and height; items added later keep
	 * their layout sizes. The cast assumes each title and icon sits inside a LinearLayout.
	 */
	public void setItemSize(int width, int height) {
		int i = 0;
		if (itemTexts != null) {
			for (i = 0; i < itemTexts.size(); i++) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemTexts
						.get(i).getLayoutParams();
				params.height = height;
				params.width = width;
				itemTexts.get(i).setLayoutParams(params);
			}
		}

		if (itemImages != null) {
			for (i = 0; i < itemImages.size(); i++) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemImages
						.get(i).getLayoutParams();
				params.height = height;
				params.width = width;
				itemImages.get(i).setLayoutParams(params);
			}
		}
	}

	/**
	 * A null item changes nothing. Otherwise, only the item held in itemViews gets the shape
	 * background and every other mark turns gray.
	 */
	public void selectItem(ViewGroup item) {
		if (item != null) {
			for (int i = 0; i < itemViews.size(); i++) {
				if (itemViews.get(i).equals(item))
					itemBackgrounds.get(i).setBackgroundResource(
							TradeDrawableIds.getShape3(getContext()));
				else
					itemBackgrounds.get(i).setBackgroundColor(
							Color.GRAY);
			}

			int scrWidth = getScreenSize()[0];
			// Example: a screen 720 pixels wide gives scrMid = (720 - 480) / 2 = 120, so an item
			// whose left edge is at 500 scrolls the bar to x = 500 - 194 - 120 = 186. The scroll
			// view clamps targets outside its range.
			int scrMid = (scrWidth - 480) / 2;

			int right = item.getLeft();
			scrollView.smoothScrollTo(right - 194 - scrMid,
					scrollView.getScrollY());
		}
	}

	public void addImageItem(final boolean selectOnClick, int tag,
			int resourceId, final OnClickListener listener) {
		ViewGroup newItem = (ViewGroup) inflate(getContext(), TradeLayoutIds.getGallerymenuItem(getContext()), null);

		LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		newItem.setPadding(1, 1, 1, 1);
		
		newItem.setLayoutParams(layoutParams);
		newItem.setClickable(true);
		// Selection runs before the caller's listener, so the listener already sees the new
		// highlight. With selectOnClick false, the highlight is left to the caller.
		newItem.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (selectOnClick)
					selectItem((ViewGroup) v);
				if (listener != null)
					listener.onClick(v);
			}
		});

		ImageView image = (ImageView) newItem.findViewById(TradeViewIds.getMenuitemTitleIcon(getContext()));
		image.setBackgroundResource(resourceId);

		LinearLayout selectMark = (LinearLayout)newItem.findViewById(TradeViewIds.getMenuitemMark(getContext()));
		// Appended to the three parallel lists in the same order as the row, which keeps index i
		// in clickItem and selectIndex pointing at the i-th item shown.
		this.itemViews.add(newItem);
		this.itemBackgrounds.add(selectMark);
		this.itemTags.add(tag);

		itemContainer.addView(newItem);
		
		// Created on first use rather than in initView, so it stays null until an image item is
		// added.
		if (itemImages == null)
			itemImages = new Vector<ImageView>();
		
		this.itemImages.add(image);
	}

	public void addTextItem(final boolean selectOnClick, int tag, String title,
			final OnClickListener listener) {
		ViewGroup newItem = (ViewGroup) inflate(getContext(), TradeLayoutIds.getGallerymenuItem(getContext()), null);

		LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		newItem.setPadding(1, 1, 1, 1);
		
		newItem.setLayoutParams(layoutParams);
		newItem.setClickable(true);
		newItem.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (selectOnClick)
					selectItem((ViewGroup) v);
				if (listener != null)
					listener.onClick(v);
			}
		});

		TextView titleView = (TextView) newItem.findViewById(TradeViewIds.getMenuitemTitleStr(getContext()));
		titleView.setText(title);

		LinearLayout selectMark = (LinearLayout)newItem.findViewById(TradeViewIds.getMenuitemMark(getContext()));
		this.itemViews.add(newItem);
		this.itemBackgrounds.add(selectMark);
		this.itemTags.add(tag);

		itemContainer.addView(newItem);
		
		// Likewise stays null until the first text item, which is why the size setters check it
		// before looping.
		if (itemTexts == null)
			itemTexts = new Vector<TextView>();
		
		this.itemTexts.add(titleView);
	}

	public void selectIndex(int pos) {
		// A null or empty list does nothing. A pos outside the list grays every item and skips
		// scrolling. Scrolling uses the same offset arithmetic as selectItem, and unlike clickItem
		// this never runs the item's listener.
		if (this.itemViews != null && this.itemViews.size() != 0) {
			ViewGroup item = null;
			for (int i = 0; i < this.itemViews.size(); i++) {
				if (pos == i) {
					item = this.itemViews.get(i);
					itemBackgrounds.get(i).setBackgroundResource(
							TradeDrawableIds.getShape3(getContext()));
				} else
					itemBackgrounds.get(i).setBackgroundColor(
							Color.GRAY);
			}

			if (item != null) {
				int scrWidth = getScreenSize()[0];
				int scrMid = (scrWidth - 480) / 2;

				int right = item.getLeft();
				scrollView.smoothScrollTo(right - 194 - scrMid,
						scrollView.getScrollY());
			}
		}
	}

	/**
	 * Changes only heights, leaving each width as set before, and covers titles as well as icons.
	 */
	public void setItemImageHeight(int height) {
		int i=0;
		if (itemTexts != null) {
			for (i = 0; i < itemTexts.size(); i++) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemTexts
						.get(i).getLayoutParams();
				params.height = height;
				itemTexts.get(i).setLayoutParams(params);
			}
		}

		if (itemImages != null) {
			for (i = 0; i < itemImages.size(); i++) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemImages
						.get(i).getLayoutParams();
				params.height = height;
				itemImages.get(i).setLayoutParams(params);
			}
		}
	}

	/**
	 * Width-only counterpart of setItemImageHeight, applied to titles and icons alike.
	 */
	public void setItemImageWidth(int width) {
		int i=0;
		if (itemTexts != null) {
			for (i = 0; i < itemTexts.size(); i++) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemTexts
						.get(i).getLayoutParams();
				params.width = width;
				itemTexts.get(i).setLayoutParams(params);
			}
		}

		if (itemImages != null) {
			for (i = 0; i < itemImages.size(); i++) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemImages
						.get(i).getLayoutParams();
				params.width = width;
				itemImages.get(i).setLayoutParams(params);
			}
		}
	}
}

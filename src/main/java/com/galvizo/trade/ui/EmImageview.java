/*
 * Builds a clickable image control inside the EmInputCtrl row. buildView picks a wrap-content or
 * fill-width layout from the scale type, then chooses the drawable from the style attribute
 * storage and adds the image view. When the bitmap key is present and the nav bar is not hidden,
 * the image is stretched to the screen width, and getAspectRatio sets its height from the
 * drawable's proportions. Clicks are forwarded to triggerAction as a "click" action.
 */
package com.galvizo.trade.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.config.xml.ThemeManager;
import app.data.pages.DataTable;

public class EmImageview extends EmInputCtrl {

	protected ImageView imageView = null;

	public EmImageview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmImageview(Context context) {
		super(context);
	}

	@Override
	public Object getAttrObject(String key) {
		return super.getAttrObject(key);
	}

	/**
	 * Only the resource's bounds are read (inJustDecodeBounds), so no pixel data is decoded; the
	 * result is width divided by height, e.g. a 720x360 resource gives 2.0.
	 */
	public float getAspectRatio(int activityIcon) {

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(), activityIcon, options);

		return (float) options.outWidth / options.outHeight;
	}
	
	@Override
	public void setDataStorage(DataTable s) {
		super.setDataStorage(s);
	}

	@Override
	public void buildView() {
		super.buildView();

		// Without ctrlInfo no image view is created, so imageView stays null.
		if (ctrlInfo == null)
			return;

		// Screen width in pixels from the hosting Activity; the context is cast, so this control
		// has to live in an Activity.
		int screenWidth = ((Activity) getContext()).getWindowManager()
				.getDefaultDisplay().getWidth();// 得到屏幕的宽度
		LinearLayout.LayoutParams imageParam;
		if ("auto".equals(ctrlInfo.getScaleType())) {
			imageParam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			this.imageView = createImageView(imageParam);
		} else {
			imageParam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			this.imageView = createImageView(imageParam);
		}

		// 应用样式约定
		if (attrStorage != null) {
			if (attrStorage.contains(ThemeManager.imageViewBmpKey)) {
				String imgKey = attrStorage.getString(
						ThemeManager.imageViewBmpKey, getCtrlGroup(), null);
				int imgId = ThemeManager.getDrawableId(getContext(), imgKey);
				// 横向填充
				if (!ctrlInfo.isHideNavBar()) {
					this.imageView.getLayoutParams().width = screenWidth;
					// Height keeps the drawable's proportions, e.g. a 1080 px screen and a ratio
					// of 2.0 give 540 px.
					this.imageView.getLayoutParams().height = (int) (screenWidth / getAspectRatio(imgId));
				}
				this.imageView.setImageResource(imgId);
			} else if (attrStorage.contains(ThemeManager.imageViewPicKey)) {
				// 图片
				String imgKey = attrStorage.getString(
						ThemeManager.imageViewPicKey, getCtrlGroup(), null);
				int imgId = ThemeManager.getDrawableId(getContext(), imgKey);
				this.imageView.setImageResource(imgId);
			} else { 
				// Fallback drawable when neither image key is set; the same drawable is used below
				// when attrStorage is null.
				this.imageView.setImageResource(ThemeManager.getDrawableId(getContext(), "ctrade_tty_index_white"));
			}
		} else {
			this.imageView.setImageResource(ThemeManager.getDrawableId(getContext(), "ctrade_tty_index_white"));
		}

		this.imageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				triggerAction(EmImageview.this, "click");
			}
		});

		// CENTER_CROP fills the view bounds and crops any overflow while keeping proportions.
		this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP); 
		this.addView(this.imageView);
	}

}

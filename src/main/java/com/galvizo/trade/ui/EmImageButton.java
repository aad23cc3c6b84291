/*
 * Shows one clickable image that fires the control's click action, sized by scale type and
 * attribute storage. applyVisibilityAttr later swaps the image or toggles it enabled, and relies
 * on applyStyle having created imageView.
 */
package com.galvizo.trade.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.config.xml.ThemeManager;
import app.data.pages.DataTable;

public class EmImageButton extends EmInputCtrl {

	protected ImageView imageView = null;

	public EmImageButton(Context context) {
		super(context);

	}

	public EmImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public Object getAttrObject(String key) {
		return super.getAttrObject(key);
	}

	@Override
	public void setDataStorage(DataTable source) {
		super.setDataStorage(source);
	}

	@Override
	public void applyStyle() {
		super.applyStyle();

		if (ctrlInfo == null)
			return;

		Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();

		int vwidth = display.getWidth();

		LayoutParams param = null;
		String type = ctrlInfo.getScaleType();
		// "auto" wraps both sides; any other scale type, including null, fills the width.
		if ("auto".equals(type)) {
			param = new LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		} else {
			param = new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		if (attrStorage != null) {
			// Margins and size come from storage as raw ints, each keeping the current value as
			// its default.
			param.topMargin = attrStorage.getInt(ThemeManager.marginTopKey, getCtrlGroup(), param.topMargin);
			param.bottomMargin = attrStorage.getInt(ThemeManager.marginBottomKey, getCtrlGroup(), param.bottomMargin);
			param.leftMargin = attrStorage.getInt(ThemeManager.marginLeftKey, getCtrlGroup(), param.leftMargin);
			param.rightMargin = attrStorage.getInt(ThemeManager.marginRightKey, getCtrlGroup(), param.rightMargin);
			param.width = attrStorage.getInt(ThemeManager.widthKey, getCtrlGroup(), param.width);
			param.height = attrStorage.getInt(ThemeManager.heightKey, getCtrlGroup(), param.height);
		}
		imageView = createImageView(param);

		if (attrStorage != null && attrStorage.contains(ThemeManager.imageKey)) {
			String bname = attrStorage.getString(ThemeManager.imageKey, getCtrlGroup(), null);
			int rsid = ThemeManager.getDrawableId(getContext(), bname);

			imageView.setImageResource(rsid);
		}
		// A null ctrlInfo already returned above, so this branch always runs and the hint's
		// drawable replaces any imageKey image set just before.
		if (ctrlInfo != null) {
			String image = ctrlInfo.getHint();
			int rid = ThemeManager.getDrawableId(getContext(), image);
			imageView.setImageResource(rid);
		}

		imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The outer control, not the ImageView, is passed as the source, with the event
				// "click".
				EmBaseCtrl ctrl = EmImageButton.this;
				ctrl.triggerAction(ctrl, "click");
			}
		});

		// CENTER_INSIDE scales the image down to fit without cropping and never scales it up.
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

		this.addView(imageView);

	}

	@Override
	public boolean applyVisibilityAttr(String key, String value, String ctrlGroup) {
		// Only the ImageView is enabled or disabled, and true is returned, so the base class never
		// receives this key or the image key.
		if (ThemeManager.enabledKey.equals(key)) {
			boolean enabled = ThemeManager.parseFlagValue(value, true);
			if (enabled) {
				imageView.setEnabled(true);
			} else {
				imageView.setEnabled(false);

			}
			return true;
		}

		else if (ThemeManager.imageKey.equals(key)) {
			int imgId = ThemeManager.getDrawableId(getContext(), value);
			imageView.setImageResource(imgId);
			return true;
		}

		return super.applyVisibilityAttr(key, value, ctrlGroup);
	}

}
